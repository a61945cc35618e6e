/*
 * Decides whether a JS interface call should be skipped, applying its own rules first and asking
 * the wrapped callback only when none of them match. The rules combine the blocked package list
 * from SdkConfig with fields read from the JSON value, and three specific interface names get
 * their own conditions.
 */
package unnamed;

import java.util.List;

import org.json.JSONObject;

public class SkipCheckChain implements JsCallback {
    private final JsCallback shouldSkip;

    public SkipCheckChain(JsCallback shouldSkip) {
        this.shouldSkip = shouldSkip;
    }

    @Override
    public boolean handle(String interfaceName, JSONObject value) {
        long startTime = System.currentTimeMillis();
        
        SdkConfig sdkConfig = ModuleManager.get(SdkConfig.class);

        List<String> blockedPackages = sdkConfig.getBlockedPackages();
        int type = value.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean finish = false;
        // finish holds only when the type field is 0 (also the value when it is missing) and the
        // boolean field is false or missing.
        if (type == 0 && !value.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            finish = true;
        }

        boolean skipShare = false;
        // skipShare means the interface name itself appears in the blocked list.
        if (blockedPackages != null && blockedPackages.size() > 0 && blockedPackages.contains(interfaceName)) {
            skipShare = true;
        }

        // A blocked name counts as failed when the status field is anything but 200, including a
        // missing field, which reads as 0.
        boolean shareFail = skipShare && value.optInt(StringDecoder.decode(new byte[]{}, new byte[]{})) != 200;
        boolean insterAction = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(interfaceName);
        boolean backAction = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(interfaceName);
        boolean shareAction = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(interfaceName);

        // backAction skips on finish, shareAction only when blocked with a non-200 status, and
        // insterAction when blocked. When its condition fails, a named interface falls through to
        // shouldSkip instead of the generic blocked rule below.
        if (backAction || shareAction || insterAction) {
            if (backAction && finish || shareAction && shareFail) {
                long endTime = System.currentTimeMillis();
                if ((endTime - startTime) > 1715053718271L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            } else if (insterAction && skipShare) {
                long endTime = System.currentTimeMillis();
                if ((endTime - startTime) > 1715053718271L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        } else if (skipShare) {
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1715053718271L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        // The null check comes first, so a null delegate is never called.
        boolean handled = this.shouldSkip != null && this.shouldSkip.handle(interfaceName, value);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715053718271L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return handled;
    }
}
