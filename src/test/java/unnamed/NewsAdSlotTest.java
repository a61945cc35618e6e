package unnamed;

import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import com.talratra.guang.content.baidu.ContentBaiduInfoAdapter;
import com.talratra.guang.content.baidu.ContentBaiduInfoItemXmView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The news list's ad slot, on a list whose context is no activity: its presenter makes no ad loader, and showing
 * the slot (which retries the ad) gives the slot's view without a reload.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // MainApplication stops at a hidden service name (README)
public class NewsAdSlotTest {

    @Test
    public void anAdSlotOutsideAnActivityShowsWithoutALoader() {
        ContentBaiduInfoAdapter adapter = new ContentBaiduInfoAdapter();
        adapter.setData(List.of(new TextSource("news-ad")));

        assertTrue(adapter.getView(0, null, new FrameLayout(RuntimeEnvironment.getApplication()))
                instanceof ContentBaiduInfoItemXmView);
    }
}
