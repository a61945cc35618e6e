package unnamed;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;

import com.talratra.guang.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The single-image news ad: the title goes to the layout's title text, the description to its info text. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // MainApplication stops at a hidden service name (README)
public class NewsSingleImageHolderTest {

    @Test
    public void titleAndDescriptionBindTheirOwnTexts() {
        NewsSingleImageHolder holder = new NewsSingleImageHolder(RuntimeEnvironment.getApplication(),
                new FrameLayout(RuntimeEnvironment.getApplication()));

        assertEquals(R.id.news_title, holder.getTitleView().getId());
        assertEquals(R.id.news_info, holder.getDescriptionView().getId());
    }
}
