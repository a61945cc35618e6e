/*
 * Decides from the install channel whether the app is in a blocked or a trusted environment.
 * isBlocked lets a non-null override from the environment config win, and otherwise compares the
 * channel from ChannelUtils against five decoded names. isTrustedEnv checks Keys.channel against a
 * list instead.
 */
package unnamed;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EnvChecker {
    public static boolean isBlocked() {
        // Null means no override is set, so the channel checks decide; true or false is returned
        // at once.
        Boolean b = ComponentManager.Companion.getInstance().getEnvConfig().getBlockedOverride();
        if (b != null) {
            return b;
        }

        String channel = ChannelUtils.getChannel(AppHelper.getApplication());
        // The decoded string is the receiver of equals, so a null channel fails every check and
        // the method ends with false.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return true;
        }

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return true;
        }

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return true;
        }

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return true;
        }

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return true;
        }

        return false;
    }


    public static boolean isTrustedEnv() {
        String channel = Keys.channel;
        // A matching entry returns false at once; only a channel matching no entry reaches the
        // final true.
        for (String item : Arrays.asList(new String[]{})) {
            if (channel.equals(item)) {
                String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
                String msg = StringDecoder.decode(new byte[]{},
                        new byte[]{}) + channel + StringDecoder.decode(new byte[]{}, new byte[]{});
                return false;
            }
        }
        String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
        String msg = StringDecoder.decode(new byte[]{}, new byte[]{})
                + channel + StringDecoder.decode(new byte[]{}, new byte[]{});
        return true;
    }

    public static List<String> getWhitelist() {
        // Each call builds a new mutable list of four decoded entries, so a caller can change it
        // without affecting other callers.
        List<String> whitelist = new ArrayList<>();
        whitelist.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        whitelist.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        whitelist.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        whitelist.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return whitelist;
    }
}
