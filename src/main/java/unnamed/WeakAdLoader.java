package unnamed;

public class WeakAdLoader {
}
