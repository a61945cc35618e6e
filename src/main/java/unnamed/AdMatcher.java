/*
 * Declares one check that says whether a given ad configuration matches.
 */
package unnamed;

import androidx.annotation.NonNull;

/**
 * 广告匹配接口
 */
public interface AdMatcher {
    boolean matches(@NonNull AdConfig7 config);
}
