package unnamed;

public interface ViewFilter {
}
