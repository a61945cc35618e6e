/*
 * Returns true when a fragment has no host activity, that activity is destroyed, or the fragment
 * is detached or not added.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public class ActivityUtil {
    public static boolean isFragmentUnavailable(Fragment fragment) {
        if (fragment.getActivity() == null) {
            return true;
        }

        if (fragment.getActivity().isDestroyed()) {
            return true;
        }
        if (fragment.isDetached()) {
            return true;
        }
        return !fragment.isAdded();
    }
}
