package com.syvetor.drama.home;

import static org.junit.Assert.assertNotNull;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.drama.R;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.AppConfigProvider;
import unnamed.AppContext;
import unnamed.ConfigHolder;

/** A home category page whose view its pager destroys and makes again. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // MainApplication stops at a hidden service name (README)
public class DramaHomeDetailFragmentTest {

    @Test
    public void aRecreatedViewGetsItsListSetUpAgain() {
        AppContext.appContext = RuntimeEnvironment.getApplication();
        ConfigHolder.getInstance().setConfig(new AppConfigProvider(RuntimeEnvironment.getApplication()));
        ARouter.init(RuntimeEnvironment.getApplication());
        FragmentManager fm = Robolectric.buildActivity(AppCompatActivity.class).setup().get().getSupportFragmentManager();
        DramaHomeDetailFragment page = DramaHomeDetailFragment.Companion.newInstance("Love");
        page.setDramaList(Collections.emptyList()); // as DramaHomeFragment hands its groups

        fm.beginTransaction().add(android.R.id.content, page).commitNow();
        fm.beginTransaction().detach(page).commitNow();
        fm.beginTransaction().attach(page).commitNow();

        RecyclerView list = page.requireView().findViewById(R.id.recycler_view);
        assertNotNull(list.getAdapter());
        assertNotNull(list.getLayoutManager());
    }
}
