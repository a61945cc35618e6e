package unnamed;

public class Task<T> {
}
