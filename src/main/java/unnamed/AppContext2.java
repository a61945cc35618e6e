package unnamed;

/** The SDK's application context under the name some callers use: the same as {@link SdkCore}. */
public class AppContext2 extends SdkCore {
}
