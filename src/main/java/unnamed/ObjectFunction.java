package unnamed;

public interface ObjectFunction {
}
