/*
 * Defines a content delegate that can be attached to a FragmentHost, supply its Fragment and take
 * visibility hints; StubContentView is a do-nothing implementation.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.talratra.guang.content.base.ContentType;

public interface FragmentPresenterContract extends ContentDelegate {
    void attach(FragmentHost fragmentHost);

    Fragment getFragment();

    void setUserVisibleHint(boolean isVisibleToUser);

    final class StubContentView implements FragmentPresenterContract {
        @Override
        public ContentType getType() {
            return ContentType.UNKNOWN;
        }

        @Override
        public void attach(FragmentHost fragmentHost) {
        }

        @Override
        public Fragment getFragment() {
            // Each call returns a new, empty Fragment, never null and never the same instance
            // twice.
            return new Fragment();
        }

        @Override
        public void onDestroy() {
        }

        @Override
        public void setUserVisibleHint(boolean isVisibleToUser) {
        }
    }
}
