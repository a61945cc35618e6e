package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentUtil {
    /** A fragment is invalid once it is detached, removed or its activity is finishing. */
    public static boolean isInvalid(Fragment fragment) {
        // A null fragment counts as invalid. The activity check also covers a fragment that is
        // added but whose activity is finishing.
        return fragment == null || !fragment.isAdded() || fragment.isRemoving() || fragment.isDetached()
                || fragment.getActivity() == null || fragment.getActivity().isFinishing();
    }
}
