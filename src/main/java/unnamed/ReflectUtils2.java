package unnamed;

/** The same field reader as {@link ReflectUtils}. */
public class ReflectUtils2 extends ReflectUtils {
}
