package com.syvetor.drama.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.AppConfigProvider;
import unnamed.AppContext;
import unnamed.AppStatStore;
import unnamed.ConfigHolder;
import unnamed.DramaItem;
import unnamed.DramaSearchCallback;

/** The search page's history: the keywords it saves come back to the page when it loads its records. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // MainApplication stops at a hidden service name (README)
public class DramaSearchPresenterTest {

    @Test
    public void savedSearchRecordsComeBackToThePage() throws Exception {
        AppContext.appContext = RuntimeEnvironment.getApplication();
        ConfigHolder.getInstance().setConfig(new AppConfigProvider(RuntimeEnvironment.getApplication()));
        List<List<String>> shown = new ArrayList<>();
        DramaSearchPresenter presenter = new DramaSearchPresenter(new DramaSearchCallback() {
            @Override public void allSeeDramaListCallback(List<? extends DramaItem> list) { }
            @Override public void guestYouLikeDramaListCallback(List<? extends DramaItem> list) { }
            @Override public void searchDramaResultCallback(List<? extends DramaItem> list) { }
            @Override public void searchDramaTipCallback(List<? extends DramaItem> list) { }
            @Override public void searchRecordListCallback(List<String> list) {
                shown.add(list);
            }
        });

        presenter.saveSearchRecord(List.of("qing", "ye"));
        long end = System.currentTimeMillis() + 5000;
        while (!AppStatStore.INSTANCE.getCityList().equals(List.of("qing", "ye")) && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        presenter.loadSearchRecord();
        while (shown.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(List.of(List.of("qing", "ye")), shown);
    }
}
