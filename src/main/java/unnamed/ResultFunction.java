package unnamed;

public interface ResultFunction<P, R> {
    R invoke(P p);
}
