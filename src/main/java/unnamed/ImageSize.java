/*
 * Immutable width and height pair. divide and scale return new instances and drop fractions
 * through integer division or int casts. The three-argument constructor swaps the sides for
 * rotations that are not multiples of 180.
 */
package unnamed;

public class ImageSize {
    private final int width;
    private final int height;

    private static final String SEPARATOR = "";
    private static final int INITIAL_CAPACITY = 9;

    public ImageSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return this.width;
    }

    public ImageSize divide(int divisor) {
        // Integer division truncates, so 1080x1921 divided by 2 gives 540x960; a divisor of zero
        // throws ArithmeticException.
        return new ImageSize(this.width / divisor, this.height / divisor);
    }

    public ImageSize scale(float factor) {
        // The int cast drops the fraction, so a width of 1001 scaled by 0.5f becomes 500.
        return new ImageSize((int) (this.width * factor), (int) (this.height * factor));
    }

    public int getHeight() {
        return this.height;
    }

    @Override
    public String toString() {
        return new StringBuilder(INITIAL_CAPACITY)
                .append(this.width)
                .append(SEPARATOR)
                .append(this.height)
                .toString();
    }

    // Swaps width and height unless the rotation is a multiple of 180 degrees
    public ImageSize(int width, int height, int rotationDegrees) {
        // Java's remainder keeps the sign, so -90 gives -90 and swaps, while -180 gives 0 and
        // keeps the order; 1920x1080 at 90 becomes 1080x1920.
        if (rotationDegrees % 180 == 0) {
            this.width = width;
            this.height = height;
            return;
        }
        this.width = height;
        this.height = width;
    }
}
