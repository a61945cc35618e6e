package unnamed;

import java.util.List;

/** The drama home detail page as its presenter sees it. */
public interface DramaHomeDetailView {
    void allDramaListByHeatTypeCallback(List<DramaGroup> dramaList);
}
