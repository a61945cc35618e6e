/*
 * Supplies weak bitmap references, which do not keep the bitmap from being garbage collected.
 */
package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public class WeakBitmapHolder extends BitmapRefFactory
{

	@Override
	public Reference<Bitmap> createWeakReference(Bitmap bitmap)
	{
		return new WeakReference<>(bitmap);
	}

}
