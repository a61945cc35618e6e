package unnamed;

public class Triad {
}
