package unnamed;

public interface ObjectFunction {
    Object invoke(Object obj);
}
