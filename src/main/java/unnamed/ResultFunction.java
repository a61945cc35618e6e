package unnamed;

import kotlin.jvm.functions.Function1;

public interface ResultFunction<P, R> extends Function1<P, R> {
    /**
     * This is the single abstract method, the same as Function1.invoke.
     */
    R invoke(P p);
}
