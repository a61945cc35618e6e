package unnamed;

public class ScoredCachedLoader {
}
