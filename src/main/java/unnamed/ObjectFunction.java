package unnamed;

/**
 * The raw Function1 lets Java code hand this to Kotlin as a one-argument function.
 */
@SuppressWarnings("rawtypes")
public interface ObjectFunction extends kotlin.jvm.functions.Function1 {
    Object invoke(Object obj);
}
