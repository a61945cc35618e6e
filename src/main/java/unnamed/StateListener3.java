package unnamed;

public interface StateListener3 {
}
