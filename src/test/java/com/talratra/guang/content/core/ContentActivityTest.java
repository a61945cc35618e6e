package com.talratra.guang.content.core;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;

import com.talratra.guang.content.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The news / hot-search detail page: its title bar's back button closes the page. (What it loads is asked for
 * under hidden extra names and fetched from a hidden address, so that part is not tested.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // MainApplication stops at a hidden service name (README)
public class ContentActivityTest {

    @Test
    public void theTitleBarsBackButtonClosesThePage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContentActivity.class); // as ContentJumpHandler
        ContentActivity page = Robolectric.buildActivity(ContentActivity.class, intent).setup().get();

        ((ViewGroup) page.findViewById(R.id.content_sdk_content_layout_actionbar)).getChildAt(0).performClick();
        assertTrue(page.isFinishing());
    }
}
