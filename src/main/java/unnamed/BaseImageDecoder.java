package unnamed;

import android.graphics.Bitmap;

import java.io.IOException;

/** The image loader's default decoder: the stream decoder of {@link WeakReferenceCache}, without its failure log. */
public class BaseImageDecoder extends WeakReferenceCache implements ImageDecoder {
    public BaseImageDecoder() {
        super(false);
    }

    @Override
    public Bitmap decode(ImageLoadInfo info) throws IOException {
        return decodeBitmap(info);
    }
}
