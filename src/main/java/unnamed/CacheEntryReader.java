/*
 * Opens a cached HTTP response body from a directory whose entries are named by the MD5 hex of the
 * URL. The header file is scanned first to decide whether the body is gzip-compressed. If it is,
 * the body is wrapped in a gunzipping Okio source; otherwise the raw file stream is returned. An
 * empty URL, either file missing, or any read failure yields null.
 */
package unnamed;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.InputStream;

import okio.BufferedSource;
import okio.ByteString;
import okio.GzipSource;
import okio.Okio;
import okio.Source;

public class CacheEntryReader {

    private static final int IDENTITY_ENCODING = 0;

    private static final int GZIP_ENCODING = 1;

    public static InputStream openCacheEntry(File baseDir, String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        // The key is the lowercase hex MD5 of the URL's UTF-8 bytes, 32 characters, and it names
        // both entry files.
        String hash = ByteString.encodeUtf8(url.toString()).md5().hex();

        int contentEncoding = IDENTITY_ENCODING;

        // ".0" holds the response headers, ".1" the response body.
        File entryHead = new File(baseDir.getAbsolutePath(), hash + ".0");

        File entryBody = new File(baseDir.getAbsolutePath(), hash + ".1");

        if (entryHead.exists() && entryBody.exists()) {

            try {
                BufferedReader bufferedReader = new BufferedReader(new FileReader(entryHead), 1024);
                while (true) {
                    String line = bufferedReader.readLine();
                    if (line == null) break;
                    // Any header line containing both words selects gzip, and the scan stops at
                    // the first such line or at end of file.
                    if (line.contains("Content-Encoding") && line.contains("gzip")) {
                        contentEncoding = GZIP_ENCODING;
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }

            InputStream clientResponseStream = null;
            try {
                clientResponseStream = new FileInputStream(entryBody);
                if (contentEncoding == IDENTITY_ENCODING) {
                    return clientResponseStream;
                } else {
                    // Gzip bodies are reopened through Okio so the returned stream yields
                    // decompressed bytes, not the stored compressed ones.
                    Source source = Okio.source(entryBody);
                    BufferedSource bufferedSource = Okio.buffer(new GzipSource(source));
                    return bufferedSource.inputStream();
                }
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        } else {
            return null;
        }
    }
}
