package unnamed;

public interface ResultFunction {
    Object invoke(Object obj);
}
