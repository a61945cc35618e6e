package unnamed;

public interface SizeAwareView {
    int getWidth();

    int getHeight();
}
