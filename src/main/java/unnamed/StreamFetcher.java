package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Opens an image's stream by its URI: http(s), file, content or assets. */
public class StreamFetcher {
    private static final int TIMEOUT_MS = 20000;
    private static final String ASSETS = "assets://";
    private final Context context;

    public StreamFetcher(Context context) {
        this.context = context.getApplicationContext();
    }

    public InputStream openStream(String imageUri, Object extra) throws IOException {
        if (imageUri == null) {
            throw new IOException("No image URI");
        }
        if (imageUri.startsWith("http://") || imageUri.startsWith("https://")) {
            HttpURLConnection connection = (HttpURLConnection) new URL(imageUri).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            return new BufferedInputStream(connection.getInputStream());
        }
        if (imageUri.startsWith("file://")) {
            return new BufferedInputStream(new FileInputStream(Uri.parse(imageUri).getPath()));
        }
        if (imageUri.startsWith("content://")) {
            InputStream in = context.getContentResolver().openInputStream(Uri.parse(imageUri));
            if (in == null) {
                throw new IOException("Cannot open " + imageUri);
            }
            return in;
        }
        if (imageUri.startsWith(ASSETS)) {
            return context.getAssets().open(imageUri.substring(ASSETS.length()));
        }
        throw new IOException("Unsupported image URI: " + imageUri);
    }
}
