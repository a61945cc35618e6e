package unnamed;

public class TagRegistry {
}
