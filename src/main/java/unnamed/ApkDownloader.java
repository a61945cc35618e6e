/*
 * Queues file downloads through the system DownloadManager, hands each finished file's local path
 * to AppHelper.installApk, and calls AppUtils2.launchApp when a matching package broadcast arrives
 * for keys flagged for auto-launch. One lazily created instance holds thread-safe state shared by
 * two broadcast receivers. downloadId maps DownloadManager ids to caller keys, downloadingKeys
 * holds keys still downloading, and installKeys holds keys waiting for their launch. downloadAsync
 * runs startDownload on a new thread, which enqueues the request and records the key; each
 * receiver removes keys as its events arrive. When a receiver event leaves both key lists empty,
 * the receivers are unregistered and the singleton is cleared, so the next getInstance builds and
 * registers a fresh one.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class ApkDownloader {

    /**
     * Application context taken in the constructor, so the long-lived singleton does not keep an
     * Activity; both receivers are registered and unregistered on it.
     */
    private Context context;
    /**
     * Volatile for the double-checked locking in getInstance; unregisterAll resets it to null.
     */
    private static volatile ApkDownloader ins;
    /**
     * Fetched on the first startDownload and reused afterwards; the download receiver queries it
     * for the finished file's path.
     */
    private DownloadManager downloadManager;
    /**
     * Synchronized because startDownload adds from a worker thread while the receivers remove on
     * the main thread.
     */
    private List<String> downloadingKeys;
    /**
     * Keys that stay here after their download completes, until a package broadcast with the same
     * name launches them.
     */
    private List<String> installKeys;
    /**
     * The completion broadcast carries only the id, so this map is the way back to the caller's
     * key.
     */
    private ConcurrentHashMap<Long, String> downloadId;
    private BroadcastReceiver packageReceiver;
    private BroadcastReceiver downloadReceiver;
    /**
     * Relative folder under the app's external files directory: the standard downloads folder plus
     * a decoded sub-folder name.
     */
    private static final String DIR_DOWNLOAD = Environment.DIRECTORY_DOWNLOADS
            + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Private so instances come only from getInstance; both receivers are registered here, before
     * any download can be queued.
     */
    private ApkDownloader(Context context) {
        this.context = context.getApplicationContext();
        downloadingKeys = Collections.synchronizedList(new ArrayList<String>());
        installKeys = Collections.synchronizedList(new ArrayList<String>());
        downloadId = new ConcurrentHashMap<>();
        registerReceivers();
    }

    /**
     * The outer check skips locking once the instance exists; the inner one stops two threads that
     * both saw null from creating two instances. The context matters only on creation and is
     * ignored on later calls.
     */
    public static ApkDownloader getInstance(Context context) {
        if (ins == null) {
            synchronized (ApkDownloader.class) {
                if (ins == null) {
                    ins = new ApkDownloader(context);
                }
            }
        }
        return ins;
    }

    /**
     * unregisterAll must later unregister exactly the two receiver objects created here.
     */
    private void registerReceivers() {
        packageReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                // Runs before the action check, so every delivered broadcast reaches
                // PushAutoTrackHelper.
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                if (intent.getAction().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    // The scheme-specific part of the data URI is compared with the stored keys,
                    // so auto-launch fires only when the caller's key equals that package name.
                    String pkg = intent.getData().getSchemeSpecificPart();
                    if (installKeys.contains(pkg)) {
                        AppUtils2.launchApp(context, pkg);
                        // Removing the key after launching stops a repeated broadcast from
                        // launching the app again.
                        installKeys.remove(pkg);
                        checkIdle();
                    }
                }
            }
        };
        // A filter that names a data scheme only matches intents whose data uses that scheme.
        IntentFilter pkgFilter = new IntentFilter();
        pkgFilter.addAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
        pkgFilter.addDataScheme(StringDecoder.decode(new byte[]{}, new byte[]{}));
        context.registerReceiver(packageReceiver, pkgFilter);
        downloadReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                if (intent.getAction().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    // -1 is the fallback when the extra is missing.
                    long id = intent.getLongExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    DownloadManager.Query query = new DownloadManager.Query();
                    query.setFilterById(id);
                    Cursor cursor = null;
                    String path = null;
                    // Any failure here is printed and leaves path null; the finally closes the
                    // cursor in every case.
                    try {
                        cursor = downloadManager.query(query);
                        if (cursor.moveToFirst()) {
                            path = cursor.getString(cursor
                                    .getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                    // With no path the install is skipped, but the key is still removed below so
                    // the download no longer counts as pending.
                    if (path != null) {
                        AppHelper.installApk(path, context);
                    }
                    // The id entry stays in downloadId; only unregisterAll clears that map.
                    String key = downloadId.get(id);
                    downloadingKeys.remove(key);
                    checkIdle();
                }
            }
        };
        context.registerReceiver(downloadReceiver,
                new IntentFilter(StringDecoder.decode(new byte[]{}, new byte[]{})));
    }

    /**
     * Unregisters both receivers, clears all tracking and nulls the singleton, after which
     * getInstance creates a new instance.
     */
    private void unregisterAll() {
        context.unregisterReceiver(packageReceiver);
        context.unregisterReceiver(downloadReceiver);
        downloadingKeys.clear();
        installKeys.clear();
        downloadId.clear();
        ins = null;
    }

    /**
     * Does nothing when no instance exists.
     */
    public static void destroy() {
        if (ins != null) {
            ins.unregisterAll();
        }
    }

    /**
     * Example: a key queued with autoLaunch true is still in installKeys after its download
     * completes, so the receivers stay registered until its package broadcast arrives.
     */
    private void checkIdle() {
        if (downloadingKeys.isEmpty() && installKeys.isEmpty()) {
            unregisterAll();
        }
    }

    /**
     * Returns at once; the key is recorded only when the new thread reaches the end of
     * startDownload.
     */
    public void downloadAsync(final String title, final String uri, final String key, final boolean autoLaunch) {
        new Thread(new Runnable() {

            @Override
            public void run() {
                startDownload(title, uri, key, autoLaunch);
            }
        }).start();
    }

    /**
     * Runs on the worker thread from downloadAsync. With a null or empty key the download is still
     * queued and the receiver still installs it, but nothing is tracked or launched.
     */
    private void startDownload(final String title, final String uri, final String key, final boolean autoInstall) {
        if (downloadManager == null) {
            downloadManager = (DownloadManager) context
                    .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        try {
            Uri url = Uri.parse(uri);
            DownloadManager.Request request = new DownloadManager.Request(url);
            // Without a title, the current time in milliseconds becomes the file name.
            String name = title == null ? String.valueOf(System.currentTimeMillis()) : title;
            // The decoded suffix is appended only when missing, so it is never doubled.
            if (!name.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                name = name + StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            // An existing entry at the target path is deleted so the download can write under the
            // same name.
            File file = context.getExternalFilesDir(DIR_DOWNLOAD + File.separator + name);
            if (file.exists()) {
                file.delete();
            }
            request.setDestinationInExternalFilesDir(context, DIR_DOWNLOAD, name);
            request.setDescription((title == null ? "" : title)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setMimeType(StringDecoder.decode(new byte[]{}, new byte[]{}));
            request.allowScanningByMediaScanner();
            request.setVisibleInDownloadsUi(true);
            // Keys are recorded only after enqueue succeeds, so a failure earlier in this block
            // leaves no tracking entry.
            long id = downloadManager.enqueue(request);
            if (!TextUtils.isEmpty(key)) {
                downloadId.put(id, key);
                downloadingKeys.add(key);
                // Adding to installKeys keeps the receivers registered after the download until
                // the app is launched.
                if (autoInstall) {
                    installKeys.add(key);
                }
            }
        } catch (Exception e) {
            // A toast must be shown on the main looper, and this method runs on a worker thread.
            new Handler(Looper.getMainLooper()).post(new Runnable() {

                @Override
                public void run() {
                    ToastHelper.makeText(context, title + StringDecoder.decode(new byte[]{},
                            new byte[]{}), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
