/*
 * Extends two interfaces and adds one constant decoded at initialization.
 */
package unnamed;

public interface ServiceConstants extends ApplicationHolder2, PrivacyConsentManager {
    public static final String BASE_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
}
