/*
 * A final Lifecycle3 implementation that declares no fields or methods.
 */
package unnamed;

public final class EmptyImpl implements Lifecycle3 {}
