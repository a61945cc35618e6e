package unnamed;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** A bitmap drawable drawn into a 100x100 area in each of BitmapUtils' modes; the 4x2 bitmap is red on its left half and blue on its right. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // MainApplication stops at a hidden service name (README)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BitmapDrawModeTest {

    @Test
    public void stretchScalesTheBitmapOverTheArea() {
        Bitmap area = draw(BitmapUtils.MODE_STRETCH);

        assertEquals(Color.RED, area.getPixel(11, 50));
        assertEquals(Color.BLUE, area.getPixel(89, 50));
    }

    @Test
    public void centerLeavesASmallBitmapUnscaledInTheMiddle() {
        Bitmap area = draw(BitmapUtils.MODE_CENTER);

        assertEquals(Color.TRANSPARENT, area.getPixel(5, 5));
        assertEquals(Color.RED, area.getPixel(49, 49));
    }

    @Test
    public void fitScalesTheBitmapInProportionToCoverTheArea() {
        Bitmap area = draw(BitmapUtils.MODE_FIT);

        assertEquals(Color.RED, area.getPixel(5, 5));
        assertEquals(Color.BLUE, area.getPixel(95, 95));
    }

    private static Bitmap draw(int mode) {
        Bitmap source = Bitmap.createBitmap(new int[]{Color.RED, Color.RED, Color.BLUE, Color.BLUE,
                Color.RED, Color.RED, Color.BLUE, Color.BLUE}, 4, 2, Bitmap.Config.ARGB_8888);
        Bitmap area = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        BitmapUtils.drawWithMode(new Canvas(area), new BitmapDrawable(RuntimeEnvironment.getApplication().getResources(), source),
                mode, 0, 0, 100, 100, new Paint());
        return area;
    }
}
