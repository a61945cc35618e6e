package com.syvetor.drama.play;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.ContextThemeWrapper;

import com.syvetor.drama.R;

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
import unnamed.ClassAliasRegistry;
import unnamed.ConfigHolder;
import unnamed.LaunchConfig;
import unnamed.ModuleManager;
import unnamed.RouteRegistry;
import unnamed.SdkConfigManager;
import unnamed.SdkCore;
import unnamed.SdkInitializer;

/**
 * The play page's red-packet pieces: the double-it ring ends without its end callback when cancelled, and the radar
 * scan queued before a stop does not run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // MainApplication stops at a hidden service name (README)
public class RedPacketRadarTest {

    private final List<String> events = new ArrayList<>();
    private Context context;

    @Before
    public void setUp() {
        // the app's start as MainApplication makes it, up to what these read (AppHelper's application)
        AppContext.appContext = RuntimeEnvironment.getApplication();
        ConfigHolder.getInstance().setConfig(new AppConfigProvider(RuntimeEnvironment.getApplication()));
        context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void aCancelledDoubleItRingCallsNoEndCallback() {
        DoubleItRedEnvelopeCirqueView ring = new DoubleItRedEnvelopeCirqueView(context);
        ring.startAnimation(1, 3, () -> { events.add("turn"); return Unit.INSTANCE; },
                () -> { events.add("end"); return Unit.INSTANCE; });
        ring.cancelAnimation(); // as DoubleItRedEnvelopeView.release does
        idle(5);
        assertEquals(List.of(), events);
    }

    @Test
    public void aScanQueuedBeforeStopDoesNotRun() {
        // the start's SDK part, which the ad pool's loads read (as AdPositionRequestTest makes it)
        RouteRegistry.registerAll();
        ClassAliasRegistry.registerAll();
        ModuleManager.init(RuntimeEnvironment.getApplication());
        SdkCore.init(RuntimeEnvironment.getApplication(), SdkConfigManager.getInstance().getConfig(new LaunchConfig()));
        SdkInitializer.startAll();
        RadarRedPacketsCenter center = RadarRedPacketsCenter.Companion.getInstance();
        center.startScanRedPacked(); // scans now and queues the next scan a minute on
        center.setOnRedPacketsChanged(caches -> { events.add("scan"); return Unit.INSTANCE; });
        center.stop();
        idle(61);
        assertEquals(List.of(), events);
    }
}
