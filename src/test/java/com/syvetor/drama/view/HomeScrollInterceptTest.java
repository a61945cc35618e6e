package com.syvetor.drama.view;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import com.syvetor.drama.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.AppConfigProvider;
import unnamed.ConfigHolder;

/** The home page's scroll view takes a vertical drag above the drama list, gesture after gesture. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // MainApplication stops at a hidden service name (README)
public class HomeScrollInterceptTest {

    private Activity page;

    @Before
    public void setUp() {
        // the app's start as MainApplication makes it, up to what these read (AppHelper's application)
        ConfigHolder.getInstance().setConfig(new AppConfigProvider(RuntimeEnvironment.getApplication()));
        page = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void homeNestedScrollViewBTakesADragAgainAfterACancelledOne() {
        HomeNestedScrollViewB view = new HomeNestedScrollViewB(page);
        addDramaList(view);
        view.onFinishInflate();
        assertDragAfterCancelIsTaken(view);
    }

    @Test
    public void homeNestedScrollViewTakesADragAgainAfterACancelledOne() {
        HomeNestedScrollView view = new HomeNestedScrollView(page);
        addDramaList(view);
        view.onFinishInflate();
        assertDragAfterCancelIsTaken(view);
    }

    private void addDramaList(ScrollView view) {
        FrameLayout content = new FrameLayout(page);
        View list = new View(page);
        list.setId(R.id.drama_total_list_ll);
        content.addView(list);
        view.addView(content);
        list.layout(0, 500, 100, 600);
    }

    private static void assertDragAfterCancelIsTaken(ScrollView view) {
        view.onInterceptTouchEvent(event(MotionEvent.ACTION_DOWN, 10));
        assertTrue(view.onInterceptTouchEvent(event(MotionEvent.ACTION_MOVE, 60)));
        view.onInterceptTouchEvent(event(MotionEvent.ACTION_CANCEL, 60));

        view.onInterceptTouchEvent(event(MotionEvent.ACTION_DOWN, 10));
        assertTrue(view.onInterceptTouchEvent(event(MotionEvent.ACTION_MOVE, 60)));
    }

    private static MotionEvent event(int action, float y) {
        return MotionEvent.obtain(0, 0, action, 10, y, 0);
    }
}
