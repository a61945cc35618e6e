package unnamed;

import kotlin.jvm.functions.Function1;

/** A one-argument callback that Kotlin callers see as a function. */
public interface Invokable extends Function1<Object, Object> {
}
