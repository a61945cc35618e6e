package unnamed;

public class TimeoutTask<T> {
}
