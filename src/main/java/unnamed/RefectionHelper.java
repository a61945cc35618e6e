package unnamed;

public class RefectionHelper {
}
