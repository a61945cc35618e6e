package unnamed;

public class RoundedBitmapDisplayer {
}
