/*
 * Lets an implementer hand out a Fragment to whoever needs one.
 */
package unnamed;

import androidx.fragment.app.Fragment;

/**
 * 提供一个Fragment。
 */
public interface FragmentProvider {
    Fragment getFragment();
}
