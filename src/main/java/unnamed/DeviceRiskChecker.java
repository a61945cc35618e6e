/*
 * Classifies the running app by distribution channel and device. Some checks read the build-time
 * Keys.channel field, while others read the channel that ChannelUtils.getChannel returns for a
 * Context. Each channel check is an exact, case-sensitive String.equals against decoded constants.
 * resolveBrand and resolveVendor map a channel to one value from a table. The boolean checks test
 * membership in fixed groups. isBlockedEnvironment ORs six group checks, and isEnvironmentUnsafe
 * ANDs four conditions. The class holds no state beyond the constants and the list filled when the
 * class loads.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.ArrayList;
import java.util.List;

public class DeviceRiskChecker {
    /**
     * Filled once by the static block below. isBlockedEnvironment tests the context channel
     * against it with contains, which uses equals and so needs an exact match.
     */
    private static final List<String> blockedNames = new ArrayList<>();

    /**
     * buildCheckList puts this value in its result, and matchesPrimaryValue compares the context
     * channel with it.
     */
    public static final String primaryValue            = StringDecoder.decode(new byte[] {}, new byte[] {});
    /**
     * Compared with the context channel only by matchesSecondaryValue.
     */
    public static final String secondaryValue            = StringDecoder.decode(new byte[] {}, new byte[] {});
    /**
     * Compared with the context channel only by matchesTertiaryValue.
     */
    public static final String tertiaryValue            = StringDecoder.decode(new byte[] {}, new byte[] {});

    static {
        // Runs once when the class loads, after blockedNames has been assigned on its earlier
        // declaration line. Static initialisation follows textual order, so this block must stay
        // below that field.
        blockedNames.add(StringDecoder.decode(new byte[] {}, new byte[] {}));
        blockedNames.add(StringDecoder.decode(new byte[] {}, new byte[] {}));
        blockedNames.add(StringDecoder.decode(new byte[] {}, new byte[] {}));
        blockedNames.add(StringDecoder.decode(new byte[] {}, new byte[] {}));

        // The list ends up with twelve entries. A duplicate entry would do no harm, since contains
        // only asks whether any entry is equal.
        blockedNames.add(StringDecoder.decode(new byte[] {}, new byte[] {}));
        blockedNames.add(StringDecoder.decode(new byte[] {}, new byte[] {}));
        blockedNames.add(StringDecoder.decode(new byte[] {}, new byte[] {}));
        blockedNames.add(StringDecoder.decode(new byte[] {}, new byte[] {}));
        blockedNames.add(StringDecoder.decode(new byte[] {}, new byte[] {}));
        blockedNames.add(StringDecoder.decode(new byte[] {}, new byte[] {}));
        blockedNames.add(StringDecoder.decode(new byte[] {}, new byte[] {}));
        blockedNames.add(StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * Builds a new two-element list on every call, so the caller may change it freely. Index 0
     * holds the brand resolved from Keys.channel, using the Application as the context. Index 1
     * holds primaryValue.
     */
    public static List<String> buildCheckList() {
        List<String> nameList = new ArrayList<>();
        nameList.add(resolveBrand(AppHelper.getApplication()));
        nameList.add(primaryValue);
        return nameList;
    }

    // 根据 Keys.channel 返回对应的值，未匹配时返回默认值
    public static String resolveBrand(Context context) {
        // The decoded constant sits on the left of each equals, so a null Keys.channel matches no
        // branch and falls through to the default instead of throwing. The branches are tried in
        // order and the first match wins. For example, a channel equal to the third candidate
        // returns the third result without the later candidates being checked.
        String currentBrand = Keys.channel;
        if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(currentBrand)) {
            return StringDecoder.decode(new byte[] {}, new byte[] {});
        } else if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(currentBrand)) {
            return StringDecoder.decode(new byte[] {}, new byte[] {});
        } else if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(currentBrand)) {
            return StringDecoder.decode(new byte[] {}, new byte[] {});
        } else if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(currentBrand)) {
            return StringDecoder.decode(new byte[] {}, new byte[] {});
        } else if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(currentBrand)) {
            return StringDecoder.decode(new byte[] {}, new byte[] {});
        } else if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(currentBrand)) {
            return StringDecoder.decode(new byte[] {}, new byte[] {});
        } else if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(currentBrand)) {
            return StringDecoder.decode(new byte[] {}, new byte[] {});
        }
        // Returned when none of the seven candidates equals the channel.
        return StringDecoder.decode(new byte[] {}, new byte[] {});
    }

    // 根据 Keys.channel 返回对应的值，未匹配时返回默认值
    public static String resolveVendor() {
        // Has the same first-match-wins structure and null handling as resolveBrand, with its own
        // seven pairs. The two tables are independent, so changing one does not affect the other.
        String vendor = Keys.channel;

        if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(vendor)) {
            return StringDecoder.decode(new byte[] {}, new byte[] {});
        } else if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(vendor)) {
            return StringDecoder.decode(new byte[] {}, new byte[] {});
        } else if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(vendor)) {
            return StringDecoder.decode(new byte[] {}, new byte[] {});
        } else if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(vendor)) {
            return StringDecoder.decode(new byte[] {}, new byte[] {});
        } else if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(vendor)) {
            return StringDecoder.decode(new byte[] {}, new byte[] {});
        } else if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(vendor)) {
            return StringDecoder.decode(new byte[] {}, new byte[] {});
        } else if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(vendor)) {
            return StringDecoder.decode(new byte[] {}, new byte[] {});
        }
        // Default result when no pair matches.
        return StringDecoder.decode(new byte[] {}, new byte[] {});
    }

    public static boolean isSpecialChannel(Context context) {
        // The channel is on the left of equals, so a null result from ChannelUtils.getChannel
        // would throw a NullPointerException. The method is true only for one exact value.
        String channel = ChannelUtils.getChannel(context);
        if (channel.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            StringDecoder.decode(new byte[] {}, new byte[] {});
            String message = StringDecoder.decode(new byte[] {}, new byte[] {}) + channel;
            return true;
        }
        return false;
    }

    public static boolean matchesSecondaryList(Context context) {
        String channel = ChannelUtils.getChannel(context);
        // Up to eight candidates are tested with short-circuit OR, so evaluation stops at the
        // first equal one. With a non-matching channel, all eight are decoded and compared.
        boolean resultSecondary = channel.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))
                || channel.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))
                || channel.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))
                || channel.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))
                || channel.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))
                || channel.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))
                || channel.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))
                || channel.equals(StringDecoder.decode(new byte[] {}, new byte[] {}));
        // A miss returns false right away.
        if (!resultSecondary) {
            return false;
        }
        StringDecoder.decode(new byte[] {}, new byte[] {});
        String message = StringDecoder.decode(new byte[] {}, new byte[] {}) + channel;
        return true;
    }

    public static boolean matchesTertiaryValue(Context context) {
        // Puts the constant first, so a null channel gives false here rather than an exception.
        return tertiaryValue.equals(ChannelUtils.getChannel(context));
    }

    /**
     * Follows the same eight-candidate pattern as matchesSecondaryList, with its own values.
     * isBlockedEnvironment checks this group second.
     */
    public static boolean matchesExtraList(Context context) {
        String channel = ChannelUtils.getChannel(context);
        boolean resultExtra = channel.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))
                || channel.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))
                || channel.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))
                || channel.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))
                || channel.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))
                || channel.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))
                || channel.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))
                || channel.equals(StringDecoder.decode(new byte[] {}, new byte[] {}));
        if (!resultExtra) {
            return false;
        }
        StringDecoder.decode(new byte[] {}, new byte[] {});
        String message = StringDecoder.decode(new byte[] {}, new byte[] {}) + channel;
        return true;
    }

    public static boolean matchesPrimaryValue(Context context) {
        // Unlike matchesTertiaryValue, this puts the channel first, so a null channel throws
        // instead of returning false.
        boolean isPrimaryValue = ChannelUtils.getChannel(context).equals(primaryValue);

        return isPrimaryValue;
    }

    public static boolean isComponentEnabled() {
        // Reads the ComponentManager singleton's config on every call. Nothing is cached, so a
        // config change shows up on the next call.
        return ComponentManager.Companion.getInstance().getConfig().isEnabled();
    }

    public static boolean isKnownModel() {
        // Compares the build-time Keys.channel, not any Build field, against four values.
        // Constant-first comparison makes a null channel return false.
        String currentBrand = Keys.channel;
        if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(currentBrand)) {
            return true;
        } else if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(currentBrand)) {
            return true;
        } else if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(currentBrand)) {
            return true;
        } else if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(currentBrand)) {
            return true;
        }
        return false;
    }

    public static boolean isManufacturerTarget() {
        // Exact, case-sensitive match against Build.MANUFACTURER. A value that differs only in
        // letter case does not match.
        return StringDecoder.decode(new byte[] {}, new byte[] {}).equals(Build.MANUFACTURER);
    }

    // 所有条件同时满足时返回 true
    public static boolean isEnvironmentUnsafe(Context context) {
        // The flag is read once and then reused by both expressions below.
        boolean sensitiveEnabled = SettingsManager2.getInstance().isFlagEnabled();
        StringDecoder.decode(new byte[] {}, new byte[] {});
        StringBuilder levelOneBuilder = new StringBuilder();
        levelOneBuilder.append(StringDecoder.decode(new byte[] {}, new byte[] {}))
                .append(isKnownModel()).append(StringDecoder.decode(new byte[] {}, new byte[] {}))
                .append(sensitiveEnabled).append(StringDecoder.decode(new byte[] {}, new byte[] {}))
                .append(matchesSecondaryList(context)).append(StringDecoder.decode(new byte[] {}, new byte[] {}))
                .append(isManufacturerTarget());
        // True only when all four conditions hold. && evaluates left to right and stops at the
        // first false. For example, with a known model, the flag on and no secondary-list match,
        // the result is false and isManufacturerTarget is not reached.
        boolean needRisk = isKnownModel() && sensitiveEnabled && matchesSecondaryList(context) && isManufacturerTarget();
        return needRisk;
    }

    /**
     * @return 渠道命中任一名单时为 true
     */
    public static boolean isBlockedEnvironment(Context context) {
        // The checks run in order and the first hit returns true. Each matches call fetches the
        // channel again. contains(null) returns false, but the next call, matchesExtraList,
        // invokes equals on the channel, so a null channel throws there.
        if (blockedNames.contains(ChannelUtils.getChannel(context))) {
            return true;
        }
        if (matchesExtraList(context)) {
            return true;
        }
        if (matchesSecondaryList(context)) {
            return true;
        }
        if (matchesAlternateList(context)) {
            return true;
        }
        if (matchesAdditionalList(context)) {
            return true;
        }
        if (matchesRootList(context)) {
            return true;
        }
        // False only after the twelve-entry list and all five groups miss. The single-value checks
        // and isSpecialChannel are not part of this result.
        return false;
    }

    public static boolean matchesSecondaryValue(Context context) {
        // Constant-first comparison, so a null channel yields false.
        boolean isSecondaryValue = secondaryValue.equals(ChannelUtils.getChannel(context));

        return isSecondaryValue;
    }

    public static boolean matchesRootList(Context context) {
        String channel = ChannelUtils.getChannel(context);
        // Has the same short-circuit, eight-candidate shape as the other group checks.
        // isBlockedEnvironment consults this group last.
        boolean resultRoot = channel.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))
                || channel.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))
                || channel.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))
                || channel.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))
                || channel.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))
                || channel.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))
                || channel.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))
                || channel.equals(StringDecoder.decode(new byte[] {}, new byte[] {}));
        if (!resultRoot) {
            return false;
        }
        StringDecoder.decode(new byte[] {}, new byte[] {});
        String message = StringDecoder.decode(new byte[] {}, new byte[] {}) + channel;
        return true;
    }

    public static boolean matchesAlternateList(Context context) {
        String channel = ChannelUtils.getChannel(context);
        // This group is checked fourth by isBlockedEnvironment, so a channel listed here and in an
        // earlier group is reported by the earlier one. The boolean result is the same either way.
        boolean resultAlternate = channel.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))
                || channel.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))
                || channel.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))
                || channel.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))
                || channel.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))
                || channel.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))
                || channel.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))
                || channel.equals(StringDecoder.decode(new byte[] {}, new byte[] {}));
        if (!resultAlternate) {
            return false;
        }
        StringDecoder.decode(new byte[] {}, new byte[] {});
        String message = StringDecoder.decode(new byte[] {}, new byte[] {}) + channel;
        return true;
    }

    public static boolean matchesAdditionalList(Context context) {
        String channel = ChannelUtils.getChannel(context);
        // This is the fifth group in isBlockedEnvironment. A non-null channel is required, since
        // equals is called on it.
        boolean resultAdditional = channel.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))
                || channel.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))
                || channel.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))
                || channel.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))
                || channel.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))
                || channel.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))
                || channel.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))
                || channel.equals(StringDecoder.decode(new byte[] {}, new byte[] {}));
        if (!resultAdditional) {
            return false;
        }
        StringDecoder.decode(new byte[] {}, new byte[] {});
        String message = StringDecoder.decode(new byte[] {}, new byte[] {}) + channel;
        return true;
    }

}
