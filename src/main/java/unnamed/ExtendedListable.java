/*
 * Declares a plugin type whose nested Impl takes all its behavior from Plugin.DefaultInfo.
 */
package unnamed;

public interface ExtendedListable extends Plugin {

    final class Impl extends Plugin.DefaultInfo implements ExtendedListable {
    }
}
