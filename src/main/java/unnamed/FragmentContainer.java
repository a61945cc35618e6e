/*
 * Content provider contract that exposes a Fragment and a no-argument startActivity.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public interface FragmentContainer extends ContentProvider {

    Fragment getFragment();

    void startActivity();
}
