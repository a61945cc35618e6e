package unnamed;

import androidx.fragment.app.Fragment;

import com.syvetor.drama.review.TabBaiduNewsItemFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Hands the news content fragment and its refresh action to the news item tab. */
public final class FragmentRunnableAction implements Function2<Fragment, Runnable, Unit> {

    public final TabBaiduNewsItemFragment fragment;

    /**
     * Kotlin lambda callers see this as (Fragment, Runnable) -> Unit.
     */
    public FragmentRunnableAction(TabBaiduNewsItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Fragment contentFragment, Runnable refresh) {
        // Both arguments are forwarded unchanged; the tab's Unit is returned.
        return fragment.onDpFragmentReady(contentFragment, refresh);
    }
}
