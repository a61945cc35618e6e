/*
 * Static methods that take nothing or a single int or String and return at once, discarding any
 * argument.
 */
package unnamed;

public class NoOps {
	public static void ignoreNothing() {
		// no operation
	}

	public static void ignoreAll() {
		// no operation
	}

	public static void ignoreIndex(int val) {

	}

	public static void ignoreText(String val) {

	}

	public static void ignoreSize(int val) {

	}

	public static void ignoreFlag(int val) {

	}
}
