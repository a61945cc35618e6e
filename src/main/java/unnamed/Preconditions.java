package unnamed;

public class Preconditions {
}
