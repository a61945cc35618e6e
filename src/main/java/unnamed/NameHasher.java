package unnamed;

public class NameHasher {
}
