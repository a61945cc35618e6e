package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

/** Puts a file on an intent as its data: a FileProvider uri from Android N on, a file uri before. */
public final class FileUriHelper {
    /**
     * Grants read access to the receiver always, and write access only when writeAble is set.
     */
    public static void setIntentDataAndType(Context context, Intent intent, String type, File file, boolean writeAble) {
        // From Android N, passing a file uri to another app throws FileUriExposedException, so a
        // content uri is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority must match the provider declared for the app. A file outside its
            // configured paths throws.
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            intent.setDataAndType(uri, type);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (writeAble) intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            // No grant flags are needed before Android N.
            intent.setDataAndType(Uri.fromFile(file), type);
        }
    }
}
