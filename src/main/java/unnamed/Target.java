package unnamed;

public interface Target<T> {
}
