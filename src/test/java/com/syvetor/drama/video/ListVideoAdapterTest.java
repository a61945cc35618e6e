package com.syvetor.drama.video;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The quiz video list: each item, a video or an info-ad one, gets a page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ListVideoAdapterTest {

    static VideoShowBean item(int id, int type) {
        VideoShowBean b = new VideoShowBean();
        b.setExamId(id);
        b.setType(type);
        b.setPlayUrl("https://example.org/v" + id + ".mp4");
        return b;
    }

    @Test
    public void anInfoAdItemGetsItsPage() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(page);
        list.setLayoutManager(new ViewPagerLayoutManager(page, RecyclerView.VERTICAL, false));
        ListVideoAdapter adapter = new ListVideoAdapter(page, null);
        list.setAdapter(adapter);
        adapter.setData(List.of(item(1, 1), item(2, 2)));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 300);
        list.scrollToPosition(1);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 300);

        assertEquals(ListVideoAdapter.VIEW_TYPE_INFO_AD, list.findViewHolderForAdapterPosition(1).getItemViewType());
    }
}
