/*
 * Static helpers for local files on Android: saving bitmaps to a file or to the shared image
 * collection, appending lines, reading text, measuring and deleting files and folders, and finding
 * a cache folder. The class keeps no state. saveBitmapToGallery relies on PermissionUtils,
 * AppHelper and ToastHelper, and appendLogWithTime builds on appendLine. Size and deletion work
 * recursively: getFileSize and calculateSize call each other, and deleteDirectory calls deleteFile
 * for files and itself for subfolders. Most failures are caught and printed or logged, and callers
 * learn of them only through a return value or not at all.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;

public class FileUtils2 {


    /**
     * Writes the bitmap at quality 100 only when PermissionUtils reports the decoded permission as
     * granted; otherwise it shows a short toast. From Q on, it inserts a MediaStore row and
     * streams into the returned Uri. On older releases it writes a file under external storage,
     * adds a MediaStore row for it and broadcasts its Uri. hasCallback is checked only before the
     * success toast of the older path.
     */
    public static void saveBitmapToGallery(Context context, Bitmap btp, boolean hasCallback, String fileName, Bitmap.CompressFormat format) {
        boolean granted = PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (granted) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentResolver resolver = AppHelper.getApplication().getContentResolver();
                ContentValues values = new ContentValues();
                String rightType;
                // PNG gets one type suffix and every other format, such as JPEG or WEBP, gets the
                // second; both the display name and the type value below are built from it.
                if (format == Bitmap.CompressFormat.PNG) {
                    rightType = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    rightType = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                values.put(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        fileName + StringDecoder.decode(new byte[]{}, new byte[]{}) + rightType
                );
                values.put(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + rightType
                );
                values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fileName);
                values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Environment.DIRECTORY_PICTURES);
                // insert returns null when the provider refuses the row, and that case shows a
                // toast instead of writing.
                Uri url = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                if (url != null) {
                    // try-with-resources closes the stream even if compress throws; an IOException
                    // ends the method silently with no toast.
                    try (OutputStream outputStream = resolver.openOutputStream(url)) {
                        if (outputStream != null) {
                            btp.compress(format, 100, outputStream);
                            ToastHelper.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    } catch (IOException e) {
                    }
                } else {
                    ToastHelper.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                // The default path is the external storage root plus decoded segments around
                // fileName. The two brand checks below can replace it, and because they run in
                // order, the second match wins.
                String fileRoot = Environment.getExternalStorageDirectory().getPath() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        fileName +
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                // Build.BRAND is compared with equals, so the match is exact and case-sensitive.
                String brantName = Build.BRAND;
                if (brantName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    fileRoot = Environment.getExternalStorageDirectory().getPath() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            fileName +
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                if (brantName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    fileRoot = Environment.getExternalStorageDirectory().getPath() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            fileName +
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                File fileLocal = new File(fileRoot);
                try {
                    // Missing parent folders and an empty file are created first. Errors here are
                    // printed, and the write below is still attempted.
                    File bufileLocal = fileLocal.getParentFile();
                    if (!bufileLocal.exists() && !bufileLocal.isDirectory()) {
                        bufileLocal.mkdirs();
                    }
                    if (!fileLocal.exists()) {
                        fileLocal.createNewFile();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // Holds the result of compress, so the toast appears only when encoding
                    // succeeded and the caller asked for it.
                    boolean orientation = false;
                    FileOutputStream fos = new FileOutputStream(fileLocal);
                    orientation = btp.compress(format, 100, fos);

                    try {
                        // The file is flushed and closed before it is registered, so the row added
                        // below points at a complete file.
                        fos.flush();
                        fos.close();
                    } catch (FileNotFoundException exception) {
                        exception.printStackTrace();
                    } catch (IOException execption) {
                        execption.printStackTrace();
                    }

                    if (orientation && hasCallback) {
                        ToastHelper.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    try {
                        // Adds a MediaStore image row that holds the file's absolute path and a
                        // second decoded value; a failed insert is printed and does not stop the
                        // broadcast.
                        ContentValues galleryValues = new ContentValues();
                        galleryValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fileLocal.getAbsolutePath());
                        galleryValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, galleryValues);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Broadcasts an intent whose action is decoded at runtime and that carries a
                    // file Uri for the saved path.
                    context.sendBroadcast(new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            Uri.fromFile(new File(fileLocal.getPath()))));
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
        } else {
            ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 追加写入文件
     *
     * @param aimFilePath
     */
    public static void appendLine(String aimFilePath, String userInfo) {
        // Creates the file if it is missing, but not its parent folders; a failed creation is
        // logged and the write is still tried.
        File aimFile = new File(aimFilePath);
        if (!aimFile.exists()) {
            try {
                aimFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        BufferedWriter buffWrite = null;
        try {
            // The true flag opens the file in append mode, so existing content stays and each call
            // adds userInfo followed by the platform line separator. A null userInfo throws here
            // and is only logged.
            buffWrite = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(aimFile, true)));
            buffWrite.write(userInfo, 0, userInfo.length());
            buffWrite.newLine();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        } finally {
            // close also flushes the buffer; without it the line could stay in memory and never
            // reach the file.
            if (buffWrite != null) {
                try {
                    buffWrite.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }

    /**
     * 获取文件的大小
     *
     * @param f
     * @return
     */
    public static long getFileSize(File f) {
        // Passes no filter, so every entry counts. calculateSize calls back here for each child,
        // so a caller's filter applies only to the top-level listing.
        return calculateSize(f, null);
    }

    /**
     * 删除文件
     *
     * @param path
     * @return
     */
    public static boolean deleteFile(String path) {
        // A null, empty or whitespace-only path returns false without touching the disk.
        if (path == null || "".equals(path.trim())) {
            return false;
        }

        File file = new File(path);
        if (file.exists()) {
            // File.delete removes a file or an empty directory; for a non-empty directory it
            // returns false.
            return file.delete();
        } else {
            return false;
        }
    }

    /**
     * 根据文件过滤器计算文件夹的大小
     *
     * @param dir
     * @param fileter
     * @return
     */
    public static long calculateSize(File dir, FilenameFilter fileter) {
        // A null or missing dir gives 0, a plain file gives its length, and a directory sums its
        // entries. Example: with a filter that rejects names ending in .log, a top-level a.txt of
        // 10 bytes and a folder sub holding b.log of 5 bytes give 15, because getFileSize lists
        // sub without the filter.
        long fileSize = 0L;

        if (dir != null && dir.exists()) {
            if (!dir.isDirectory()) {
                fileSize = dir.length();
            } else {
                File[] files = dir.listFiles(fileter);

                // listFiles returns null when the folder cannot be read, and that folder then adds
                // 0.
                if (files != null) {
                    for (File file : files) {
                        fileSize += getFileSize(file);
                    }
                }
            }
        }

        return fileSize;
    }

    /**
     * 按分隔符拆分后取最后一段作为文件名
     *
     * @param url
     * @return
     */
    public static String getNameFromPath(String url) {
        // The decoded separator acts as a regular expression for String.split, which drops
        // trailing empty segments; url must not be null.
        String[] urlStrings = url.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // split never returns null. An empty url gives one empty segment, so the result is an
        // empty string; a url made only of separators gives an empty array, so the result is null.
        if (urlStrings != null && urlStrings.length > 0) {
            return urlStrings[urlStrings.length - 1];
        }

        return null;
    }

    public static void appendLogWithTime(String filePath, String userInfo) {
        // Prefixes the text with DateUtils2.formatNowShort() and a space, then appends the result
        // as one line.
        appendLine(filePath, DateUtils2.formatNowShort() + " " + userInfo);
    }

    /**
     * Creates any missing parent folders and the file, then encodes at quality 100, which lossless
     * PNG ignores. The result of compress is discarded and every exception is printed, so callers
     * get no sign of failure. The finally block flushes and closes whatever stream was opened.
     */
    public static void saveBitmap(Bitmap b, String strFilePath, Bitmap.CompressFormat format) {
        FileOutputStream fos = null;

        try {
            try {
                File file = new File(strFilePath);
                if (!file.exists()) {
                    try {
                        File parentFile = file.getParentFile();
                        if (parentFile != null && !parentFile.exists()) {
                            parentFile.mkdirs();
                        }

                        file.createNewFile();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                fos = new FileOutputStream(strFilePath);
                b.compress(format, 100, fos);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } finally {
            if (fos != null) {
                try {
                    fos.flush();
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
    }


    /**
     * Uses the app's external cache folder when the storage state equals the decoded value or
     * storage is not removable, and only if that folder exists; otherwise it falls back to the
     * internal cache. Returns null if neither folder exists.
     */
    public static String getCacheDirectory(Context context) {
        String appCacheDir = null;
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            File externalCacheDir = context.getExternalCacheDir();
            if (externalCacheDir != null && externalCacheDir.exists()) {
                appCacheDir = externalCacheDir.getPath();
            }
        }

        if (appCacheDir == null) {
            File cacheDir = context.getCacheDir();
            if (cacheDir != null && cacheDir.exists()) {
                appCacheDir = cacheDir.getPath();
            }
        }

        return appCacheDir;
    }

    /**
     * Returns every line followed by "\n", so "a\r\nb" reads back as "a\nb\n". A directory or a
     * missing file gives an empty string, and a read error logs its message and keeps the lines
     * read so far. Bytes are decoded with the platform default charset.
     */
    public static String readFileToString(String path) {
        String text = "";
        File file = new File(path);
        if (!file.isDirectory()) {
            InputStream instream = null;

            try {
                instream = new FileInputStream(file);
                InputStreamReader isr = new InputStreamReader(instream);
                BufferedReader buffReader = new BufferedReader(isr);

                // The loop body is empty: the condition reads a line and stops at end of stream,
                // and the update clause appends that line.
                for (String mimeTypeLine = ""; (mimeTypeLine = buffReader.readLine()) != null; text = text + mimeTypeLine + "\n") {
                    ;
                }
            } catch (Exception e) {
                Log.d(StringDecoder.decode(new byte[]{}, new byte[]{}), e.getMessage());
            } finally {
                if (instream != null) {
                    try {
                        instream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }
        }

        return text;
    }

    /**
     * 删除目录（文件夹）以及目录下的文件
     *
     * @param sPath 被删除目录的文件路径
     * @return 目录删除成功返回true，否则返回false
     */
    public static boolean deleteDirectory(String sPath) {
        //如果sPath不以文件分隔符结尾，自动添加文件分隔符
        if (!sPath.endsWith(File.separator)) {
            sPath = sPath + File.separator;
        }
        File dirFile = new File(sPath);
        //如果dir对应的文件不存在，或者不是一个目录，则退出
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            return false;
        }
        // flag holds the result for the latest child. The first failure stops the loop, leaves
        // later entries and this folder in place, and makes the method return false.
        boolean flag = true;
        //删除文件夹下的所有文件(包括子目录)
        File[] files = dirFile.listFiles();
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                //删除子文件
                if (files[i].isFile()) {
                    flag = deleteFile(files[i].getAbsolutePath());
                    if (!flag) break;
                } //删除子目录
                else {
                    // Entries that are not plain files go through this recursive call, which
                    // returns false for anything that is not an existing directory.
                    flag = deleteDirectory(files[i].getAbsolutePath());
                    if (!flag) break;
                }
            }
        }
        // Example: a folder holding x.txt and an empty folder sub deletes x.txt, then sub, then
        // itself, and returns true.
        if (!flag) return false;
        //删除当前目录
        if (dirFile.delete()) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Creates the folder and any parents if missing, then makes sure a child file exists inside
     * it, with a name decoded at runtime; creation errors are printed and ignored.
     */
    public static void ensureDirectory(String dirPath){
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File childFile = new File(dirPath, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!childFile.exists()) {
            try {
                childFile.createNewFile();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }
}
