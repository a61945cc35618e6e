package unnamed;

public interface AdListener6 {
}
