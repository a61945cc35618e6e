package com.syvetor.drama.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The search page's history: a keyword searched before the loaded history is shown takes the first place and drops
 * the tenth. (The tag views themselves are not built here: their text colour is hidden.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // MainApplication stops at a hidden service name (README)
public class SearchRecordTagsTest {

    @Test
    public void aKeywordAddedBeforeTheHistoryIsShownTakesTheFirstPlace() {
        SearchFlowLayout layout = new SearchFlowLayout(RuntimeEnvironment.getApplication());
        List<String> history = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            history.add("drama" + i);
        }
        layout.setTags(history);

        assertTrue(layout.addTag("new"));

        List<String> expected = new ArrayList<>(Arrays.asList("new"));
        expected.addAll(history.subList(0, 9));
        assertEquals(expected, layout.getTags());
    }
}
