/*
 * Holds fixed SDK constants: a name, channel and base URL decoded when the class loads, version
 * code 1000200, and debug mode switched off.
 */
package unnamed;

public final class SdkConfig2 {
  public static final String sdkName = StringDecoder.decode(new byte[]{},
    new byte[]{});
  public static final String sdkChannel = StringDecoder.decode(new byte[]{},
    new byte[]{});
  public static final int versionCode = 1000200;
  public static final String sdkBaseUrl = StringDecoder.decode(new byte[]{},
    new byte[]{});
  public static final boolean debugMode = false;
}
