package unnamed;

public class RefreshLayout {
}
