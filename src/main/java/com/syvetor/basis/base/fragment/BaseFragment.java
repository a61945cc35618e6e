package com.syvetor.basis.base.fragment;

import androidx.fragment.app.Fragment;

/**
 * Root of the app's fragments: a plain androidx fragment that tab lists hold.
 */
public class BaseFragment extends Fragment {

    /** Lets the fragment take the back press; false hands it on to the host. */
    public boolean onBackPressed() {
        // The default passes every back press to the host.
        return false;
    }
}
