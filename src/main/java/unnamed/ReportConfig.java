/*
 * Registers crash reporting and can save each crash to a local log. reportToServer passes the
 * device model, a component id, the app version and a stack trace to CrashReportHelper, together
 * with a callback. When FeatureFlags.isPushEnabled() is on, that callback writes the error text
 * through MediaStore into Downloads on Android Q and later, or to a file on external storage
 * before that. Every write swallows its exceptions, so logging cannot interrupt crash handling.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.FileUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.Map;

public class ReportConfig {
    private static final int BUFFER_SIZE = 1024 * 512; //0.5m

    public static ReportConfig getInstance() {
        return Holder.getInstance();
    }


    /**
     * Built when Holder is first initialized, so the single instance is created on first use and
     * only once.
     */
    public static class Holder {
        private static final ReportConfig INSTANCE = new ReportConfig();

        private Holder() {

        }

        public static ReportConfig getInstance() {
            return INSTANCE;
        }
    }

    public void reportToServer(final String type, final String versionName, final String stackTraceString) {

        final String deviceName = Build.MODEL;
        final String macAddress = DeviceUtils.getComponentId(AppHelper.getApplication());

        // FeatureFlags.isPushEnabled() is read here at registration and again inside the callback,
        // so the local-log decision follows the flag's value at crash time.
        CrashReportHelper.initCrashReport(AppHelper.getApplication(), type, macAddress, deviceName, versionName, stackTraceString, FeatureFlags.isPushEnabled(), new CrashReportHelper.CrashHandleCallback() {

            @Override
            public Map<String, String> onCrashHandleStart2(int crashType, String errorType, String errorMessage, String errorStack) {
                //开关打开时把错误写入本地日志
                if (FeatureFlags.isPushEnabled()) {
                    String errorMeg = errorType + "\n" + errorMessage + "\n" + errorStack + "\n";
                    // From Android Q, scoped storage blocks direct writes to shared external
                    // storage, so those versions go through MediaStore.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        writeToDownloads(ReportConfig.this, errorMeg);
                    } else {
                        writeToFile(ReportConfig.this, errorMeg);
                    }
                }
                // Returning null adds no extra key-value data to the crash report.
                return null;
            }
        });
    }

    private void writeToExternalFile(String res) {
        try {
            // The file name embeds System.currentTimeMillis(), so each crash normally gets its own
            // file. Append mode matters only when two writes fall in the same millisecond.
            String path = Environment.getExternalStorageDirectory() + File.separator + Keys.APP_DIR + File.separator +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + File.separator
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis() + StringDecoder.decode(new byte[]{}, new byte[]{});
            File file = new File(path);
            FileUtils.createOrExistsFile(file);
            FileOutputStream fileOutputStream = new FileOutputStream(file, true);
            // Matches of a decoded pattern are replaced with newlines before writing, and
            // replaceAll treats that pattern as a regular expression.
            writeLogEntry(fileOutputStream, res.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "\n"));
            // writeLogEntry only flushes its writer, so the underlying stream is flushed and
            // closed here.
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (Exception e) {
        }
    }

    public static void writeToFile(ReportConfig reportConfig, String res) {
        reportConfig.writeToExternalFile(res);
    }

    /**
     * 通过 MediaStore 写入 Download/ 目录
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    private void writeToMediaStore(String res) {
        // Places the file under Downloads, then APP_DIR, then a decoded subfolder.
        String path = Environment.DIRECTORY_DOWNLOADS + File.separator + Keys.APP_DIR + File.separator
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        String displayName = StringDecoder.decode(new byte[]{}, new byte[]{})
                + System.currentTimeMillis() + StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            Uri uri;
            String title = displayName; // title 和 displayName 是一样的
            // When getOrInsertDownload returns null, nothing is written.
            if ((uri = MediaStoreHelper.getOrInsertDownload(title, displayName,
                    path, StringDecoder.decode(new byte[]{}, new byte[]{}))) != null) {
                ContentResolver resolver = AppHelper.getApplication().getContentResolver();
                OutputStream outputStream = resolver.openOutputStream(uri);
                BufferedOutputStream bos = new BufferedOutputStream(outputStream);
                OutputStreamWriter os = new OutputStreamWriter(bos, StandardCharsets.UTF_8);
                try {
                    os.write(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    os.write(new Date().toString());
                    os.write("\n");
                    os.write(res);
                    os.flush();
                } catch (IOException ef1) {
                } finally {
                    try {
                        // Closing the writer also closes the buffered stream and the MediaStore
                        // output stream beneath it.
                        os.close();
                    } catch (IOException ef2) {
                    }
                }
            }
        } catch (Exception e) {
        }

    }

    public static void writeToDownloads(ReportConfig reportConfig, String res) {
        reportConfig.writeToMediaStore(res);
    }

    private void writeLogEntry(OutputStream mOutputStream, String entry) throws IOException {
        if (entry == null)
            return;
        // The line separator comes from a system property named by a decoded key, with "\n" used
        // when that property is unset.
        String newline = System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (newline == null) newline = "\n";
        // An unsupported charset name throws here, and the caller's catch swallows it, so that
        // entry is lost.
        OutputStreamWriter os = new OutputStreamWriter(mOutputStream, StringDecoder.decode(new byte[]{}, new byte[]{}));
        os.write(StringDecoder.decode(new byte[]{}, new byte[]{}));
        os.write(new Date().toString());
        os.write(newline);
        os.write(entry);
        os.flush();
    }
}
