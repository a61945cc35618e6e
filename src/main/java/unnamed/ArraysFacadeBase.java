package unnamed;

/** Base of the array helpers' facade class. */
public class ArraysFacadeBase {
}
