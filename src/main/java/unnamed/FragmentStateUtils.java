package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentStateUtils {
    /** Invalid when the fragment or its parent fragment is no longer usable. */
    public static boolean isInvalid(Fragment fragment, Fragment parent) {
        // A null parent means there is no parent to check.
        return FragmentUtil.isInvalid(fragment) || (parent != null && FragmentUtil.isInvalid(parent));
    }
}
