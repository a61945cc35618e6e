package unnamed;

import java.util.List;

//字符串列表来源
public interface StringListSource2 {
    List<String> getStrings();

    /** Extra information handed on with the files. */
    String getExtraInfo();
}
