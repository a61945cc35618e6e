package com.hh.pangle.center;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.bytedance.sdk.dp.DPDrama;
import com.bytedance.sdk.dp.IDPWidgetFactory;
import com.syvetor.basis.componentprovider.ComponentManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.AppConfigProvider;
import unnamed.AppContext;
import unnamed.ConfigHolder;
import unnamed.DramaInfo;
import unnamed.LaunchConfig;

/**
 * The Pangle drama requests that the data centre makes (DataCenter itself cannot be made here: its creation needs a
 * hidden URL, so the tests make its calls): the details of drama ids, through the drama provider, and all the dramas
 * of the home list, through PangleContentADHelper, come back as the app's DramaInfo once the app's launch has ended
 * and the content SDK has started.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // MainApplication stops at a hidden service name (README)
public class PangleDramaRequestTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startAppAndFillTheSdk() {
        // the app's start as MainApplication makes it, up to the end of the launch (AppInitializer2.trackLaunch)
        AppContext.appContext = app;
        // Set before the SDK service starts, in the same order as the app's start.
        ConfigHolder.getInstance().setConfig(new AppConfigProvider(app));
        ComponentManager.Companion.getInstance().getSdkService().init(app, new LaunchConfig());
        // DRAMAS is static, so it is cleared to keep one test's dramas out of the next.
        IDPWidgetFactory.DRAMAS.clear();
        // Drama 7 has 30 episodes and is at episode 3; drama 8 has 12 and is at 4.
        IDPWidgetFactory.DRAMAS.add(drama(7, "Qing", 30, 3));
        IDPWidgetFactory.DRAMAS.add(drama(8, "Ye", 12, 4));
    }

    @Test
    public void theDetailsOfTheAskedIdsComeBackAsDramaInfo() {
        List<List<Object>> answers = new ArrayList<>();
        // as DataCenter.requestDramaDetailByDramaId asks
        ComponentManager.Companion.getInstance().getDramaProvider().requestDramaDetail(app, List.of(8L), list -> {
            for (DramaInfo info : list) {
                // dramaId comes back as a String, so the expected value is "8", not 8L.
                answers.add(List.of(info.dramaId, info.title, info.totalEpisodes, info.currentEpisode));
            }
            // The callback is a Kotlin function, so it must return Unit.
            return Unit.INSTANCE;
        });
        // Answers arrive on the main looper; idling for 2 s runs them and any delayed posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // Only id 8 was asked for, so only Ye comes back, with 12 episodes, at episode 4.
        assertEquals(List.of(List.of("8", "Ye", 12, 4)), answers);
    }

    @Test
    public void allTheDramasComeBackForTheHomeList() {
        List<List<String>> answers = new ArrayList<>();
        // as DataCenter asks for the home list
        ComponentManager.Companion.getCoreService().userFeatureProvider().requestAllDrama(app, list -> {
            List<String> titles = new ArrayList<>();
            for (DramaInfo info : list) {
                titles.add(info.title);
            }
            answers.add(titles);
            return Unit.INSTANCE;
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // One answer holds every drama, in the order of DRAMAS: Qing, then Ye.
        assertEquals(List.of(List.of("Qing", "Ye")), answers);
    }

    /**
     * Sets only id, title, total and index; total comes back as totalEpisodes and index as
     * currentEpisode.
     */
    private static DPDrama drama(long id, String title, int total, int index) {
        DPDrama drama = new DPDrama();
        drama.id = id;
        drama.title = title;
        drama.total = total;
        drama.index = index;
        return drama;
    }
}
