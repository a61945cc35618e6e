package unnamed;

public class ResultHolder<T> {
}
