/*
 * Looks up, creates and deletes entries in the MediaStore Downloads and Images collections. Each
 * lookup queries a collection with a fixed projection and selection, reads column 0 of the first
 * row as the row ID and appends it to the collection URI, closing the cursor afterward. The
 * getOrInsert methods return that URI when a row is found; otherwise they insert a ContentValues
 * built from their arguments and return the resolver's result. Every method reaches the resolver
 * through AppHelper's application.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.annotation.RequiresApi;

/**
 * MediaStore.Downloads exists only from API 29, so the class is limited to that level.
 */
@RequiresApi(api = 29)
public class MediaStoreHelper {
    private static final Uri downloadsUri = MediaStore.Downloads.EXTERNAL_CONTENT_URI;
    private static final Uri imagesUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

    /**
     * Returns the URI of the first row the query finds, and then inserts nothing; only when no row
     * is found is a new row created from the four arguments.
     */
    public static Uri getOrInsertDownload(String displayName, String relativePath, String mimeType, String primary) {
        ContentResolver contentResolver = AppHelper.getApplication().getContentResolver();
        String[] projection = new String[]{};
        String items = StringCipher.decrypt(new byte[]{}, new byte[]{});
        String[] selectionArgs = new String[]{};
        Cursor cursor = contentResolver.query(downloadsUri, projection, items, selectionArgs, null);
        Uri uri = null;
        // moveToFirst is false on an empty cursor, so uri stays null and control falls through to
        // the insert.
        if (cursor != null && cursor.moveToFirst()) {
            long id = cursor.getLong(0);
            uri = ContentUris.withAppendedId(downloadsUri, id);
            StringCipher.decrypt(new byte[]{}, new byte[]{});
            String message = StringCipher.decrypt(new byte[]{}, new byte[]{}) + uri;
        }
        // The cursor is closed on both paths, before the early return and before the insert.
        if (cursor != null) {
            cursor.close();
        }
        if (uri != null) {
            return uri;
        }

        ContentValues values = new ContentValues();
        values.put(
                StringCipher.decrypt(new byte[]{}, new byte[]{}),
                displayName
        );
        values.put(
                StringCipher.decrypt(new byte[]{}, new byte[]{}),
                relativePath
        );
        values.put(
                StringCipher.decrypt(new byte[]{}, new byte[]{}),
                mimeType
        );
        values.put(
                StringCipher.decrypt(new byte[]{}, new byte[]{}),
                primary
        );
        // The resolver can return null when the provider does not create the row, so callers must
        // check the result.
        Uri insert = contentResolver.insert(downloadsUri, values);
        return insert;
    }

    /**
     * Deletes nothing when the lookup finds no row; otherwise it deletes that single row by its
     * URI, so no selection is needed.
     */
    public static void deleteDownload(String displayName) {
        ContentResolver contentResolver = AppHelper.getApplication().getContentResolver();
        Uri downloadUri = findDownloadUri(displayName);
        if (downloadUri != null) {
            contentResolver.delete(downloadUri, null, null);
        }
    }

    /**
     * Returns null when the query gives a null or empty cursor; otherwise it returns the URI of
     * the first row only.
     */
    public static Uri findDownloadUri(String displayName) {
        ContentResolver contentResolver = AppHelper.getApplication().getContentResolver();
        String[] projection = new String[]{};
        String items = StringCipher.decrypt(new byte[]{}, new byte[]{});
        String[] selectionArgs = new String[]{};
        Cursor cursor = contentResolver.query(downloadsUri, projection, items, selectionArgs, null);
        Uri uri = null;
        if (cursor != null && cursor.moveToFirst()) {
            long id = cursor.getLong(0);
            uri = ContentUris.withAppendedId(downloadsUri, id);
            StringCipher.decrypt(new byte[]{}, new byte[]{});
            String message = StringCipher.decrypt(new byte[]{}, new byte[]{}) + uri;
        }
        if (cursor != null) {
            cursor.close();
        }
        return uri;
    }

    /**
     * Same find-or-insert steps as getOrInsertDownload, but on the Images collection; the fourth
     * inserted value does not come from the arguments.
     */
    public static Uri getOrInsertImage(String displayName, String primary, String mimeType) {
        ContentResolver cr = AppHelper.getApplication().getContentResolver();
        String[] projection = new String[]{};
        String items = StringCipher.decrypt(new byte[]{}, new byte[]{});
        String[] selectionArgs = new String[]{};
        android.database.Cursor cursor = cr.query(imagesUri, projection, items, selectionArgs, null);
        Uri uri = null;
        // Only the first matching row is used, even when several match.
        if (cursor != null && cursor.moveToFirst()) {
            long id = cursor.getLong(0);
            uri = ContentUris.withAppendedId(imagesUri, id);
            StringCipher.decrypt(new byte[]{}, new byte[]{});
            String message = StringCipher.decrypt(new byte[]{}, new byte[]{}) + uri;
        }
        if (cursor != null) {
            cursor.close();
        }
        if (uri != null) {
            return uri;
        }

        ContentValues values = new ContentValues();
        values.put(
                StringCipher.decrypt(new byte[]{}, new byte[]{}),
                displayName
        );
        values.put(
                StringCipher.decrypt(new byte[]{}, new byte[]{}),
                primary
        );
        values.put(
                StringCipher.decrypt(new byte[]{}, new byte[]{}),
                mimeType
        );
        values.put(
                StringCipher.decrypt(new byte[]{}, new byte[]{}),
                StringCipher.decrypt(new byte[]{}, new byte[]{})
        );
        // As with downloads, a null result means no row was created.
        Uri insert = cr.insert(imagesUri, values);
        return insert;
    }

    /**
     * Same lookup as findDownloadUri, run against the Images collection; returns null when no row
     * is found.
     */
    public static Uri findImageUri(String displayName) {
        ContentResolver cr = AppHelper.getApplication().getContentResolver();
        String[] projection = new String[]{};
        String items = StringCipher.decrypt(new byte[]{}, new byte[]{});
        String[] selectionArgs = new String[]{};
        Cursor cursor = cr.query(imagesUri, projection, items, selectionArgs, null);
        Uri uri = null;
        if (cursor != null && cursor.moveToFirst()) {
            long id = cursor.getLong(0);
            uri = ContentUris.withAppendedId(imagesUri, id);
            StringCipher.decrypt(new byte[]{}, new byte[]{});
            String message = StringCipher.decrypt(new byte[]{}, new byte[]{}) + uri;
        }
        if (cursor != null) {
            cursor.close();
        }
        return uri;
    }


}
