/*
 * Static helpers that turn a null string into an empty string and return any other string
 * unchanged, timing the check like the rest of the package.
 */
package unnamed;

public class NullSafe {
  public static String orEmpty(String value) {
    long startTime = System.currentTimeMillis();
    if (value == null) {
      value = "";
    }
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1715053719314L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return value;
  }

  public static String orRoot(String value) { return orEmpty(value); }
}
