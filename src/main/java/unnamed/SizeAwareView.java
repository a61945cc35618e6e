package unnamed;

public class SizeAwareView {
}
