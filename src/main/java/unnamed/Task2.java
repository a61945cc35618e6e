package unnamed;

public class Task2<T> {
}
