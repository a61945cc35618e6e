package com.syvetor.drama.review;

import static org.junit.Assert.assertEquals;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.syvetor.drama.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The news page's fixed tabs, when its view is destroyed and made again (as on return from the back stack). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // MainApplication stops at a hidden service name (README)
public class TabNewsFragmentTest {

    @Test
    public void aRecreatedViewShowsEachTabOnce() {
        FragmentManager fm = Robolectric.buildActivity(AppCompatActivity.class).setup().get().getSupportFragmentManager();
        TabNewsFragment page = TabNewsFragment.newInstance();
        fm.beginTransaction().add(android.R.id.content, page).commitNow();
        int tabs = ((ViewPager) page.requireView().findViewById(R.id.tab_news_view_pager)).getAdapter().getCount();

        fm.beginTransaction().detach(page).commitNow();
        fm.beginTransaction().attach(page).commitNow();

        assertEquals(11, tabs);
        assertEquals(tabs, ((ViewPager) page.requireView().findViewById(R.id.tab_news_view_pager)).getAdapter().getCount());
        assertEquals(tabs, ((TabLayout) page.requireView().findViewById(R.id.news_top_tab)).getTabCount());
    }
}
