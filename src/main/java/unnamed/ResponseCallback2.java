package unnamed;

public class ResponseCallback2<T> {
}
