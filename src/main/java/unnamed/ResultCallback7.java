package unnamed;

public class ResultCallback7<T> {
}
