/*
 * Static helpers for Android storage work: deleting, copying and sizing files and directories,
 * reading and writing text or bytes under external storage, app-private storage and MediaStore
 * URIs, gzip and zip handling, asset and raw-resource extraction, and splitting path strings. Most
 * public methods are thin entry points into a few workers: saveTextToStorage leads to
 * writeTextToStorage, readFileContent to readTextStream, and readTextFromUri and
 * writeTextToMediaUri to getMediaUriForFile. The only shared state is three static strings, each
 * set once from StringDecoder when the class loads. Each method takes a start time and, on its
 * normal exits, prints the elapsed milliseconds only when they exceed a fixed constant, so timing
 * never changes a result. Failures are mostly printed and turned into false, null, "" or a partial
 * result instead of being thrown.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Only static members; the nested StorageStats holder is the one type created as an object here.
 */
public class FileUtils6 {

    /**
     * Goes between the external storage root, a decoded folder name and the caller's relative
     * name, so writeTextToStorage and readInternalFile resolve the same relative name to the same
     * file.
     */
    public static final String pathSeparator = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String extraPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Reference value for isNotDefaultValue; it is assigned once at class load, and no method here
     * changes it.
     */
    private static String storedValue = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Deletes a file, or a directory after first deleting the entries directly inside it, and
     * returns the result of the final delete. Null, empty or missing paths give false. Children go
     * through deleteFile, which does not recurse, so a directory holding a non-empty subdirectory
     * stays in place and the call returns false; deleteDirectory is the recursive form.
     */
    public static boolean deletePath(String str) {
        // Start time for the elapsed-time print; the same pattern repeats in every method below.
        long currentTimeMillis = System.currentTimeMillis();
        if (str != null && !"".equals(str)) {
            File file = new File(str);
            if (!file.exists()) {
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                // Elapsed milliseconds are printed only above this fixed constant, and the print
                // sits apart from the return value.
                if (currentTimeMillis2 > 1715053719311L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (file.isDirectory()) {
                // Only the files directly inside the directory are removed
                for (File file2 : file.listFiles()) {
                    deleteFile(file2.getAbsolutePath());
                }
            }
            boolean delete = file.delete();
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1715053719311L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return delete;
        }
        long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis4 > 1715053719311L) {
            System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Writes text to a file under external storage at root + pathSeparator + decoded folder +
     * pathSeparator + str, creating missing parent directories first. With z false the file is
     * truncated and str2 written unchanged; with z true the writer appends and str3 is added after
     * str2, so ("log.txt", "a", true, "\n") appends "a\n". Returns true once write and flush
     * succeed; an IOException is printed and gives false. The writer is closed in finally on both
     * paths.
     */
    private static boolean writeTextToStorage(Context context, String str, String str2, boolean z, String str3) {
        long currentTimeMillis = System.currentTimeMillis();
        // Same path formula as readInternalFile; changing one without the other would send readers
        // and writers to different files.
        String path = Environment.getExternalStorageDirectory().getPath() + pathSeparator + StringDecoder.decode(new byte[]{}, new byte[]{}) + pathSeparator + str;
        FileWriter fileWriter = null;
        try {
            File file = new File(path);
            File parentFile = file.getParentFile();
            if (parentFile != null && !parentFile.exists()) {
                parentFile.mkdirs();
            }
            // FileWriter uses the platform default charset, which is UTF-8 on Android, matching
            // the UTF-8 decode in readInternalFile.
            fileWriter = new FileWriter(file, z);
            if (z) {
                str2 = str2 + str3;
            }
            fileWriter.write(str2);
            fileWriter.flush();
            // The logged message holds the full written text, str3 included.
            TimedLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + path + StringDecoder.decode(new byte[]{}, new byte[]{}) + str2);
            // The finally block still runs after this return, closing the writer and doing the
            // timing print.
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fileWriter != null) {
                try {
                    fileWriter.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715053719311L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return false;
    }

    /**
     * Looks up the MediaStore Files row that the decoded selection matches for filePath and
     * returns its content URI, or inserts a new row and returns the URI of that row when nothing
     * matches. The collection and volume names differ between API 29 and later and earlier
     * releases. Any exception from the query or the insert is printed and gives null, and the
     * cursor is closed in finally on every path.
     */
    public static Uri getMediaUriForFile(Context context, String filePath) {
        long currentTimeMillis = System.currentTimeMillis();
        ContentResolver contentResolver = context.getContentResolver();
        Uri uri;
        // API 29 is Android 10; from there on a different decoded volume name is passed than on
        // older releases.
        if (Build.VERSION.SDK_INT >= 29) {
            uri = MediaStore.Files.getContentUri(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            uri = MediaStore.Files.getContentUri(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        Cursor cursor = null;
        try {
            // filePath is the only selection argument, so the decoded selection needs exactly one
            // placeholder for it.
            cursor = contentResolver.query(uri, new String[]{}, StringDecoder.decode(new byte[]{}, new byte[]{}), new String[]{filePath}, null);
            if (cursor != null && cursor.moveToFirst()) {
                // The id from the first matching row is attached to the volume's Files URI to form
                // that row's own content URI; any further rows are ignored.
                long j = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
                if (Build.VERSION.SDK_INT >= 29) {
                    return MediaStore.Files.getContentUri(StringDecoder.decode(new byte[]{}, new byte[]{}), j);
                }
                return MediaStore.Files.getContentUri(StringDecoder.decode(new byte[]{}, new byte[]{}), j);
            }
            // No match: the new row is described by filePath, a second decoded value and a
            // relative directory under the public Documents folder.
            ContentValues contentValues = new ContentValues();
            contentValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), filePath);
            contentValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (Build.VERSION.SDK_INT >= 29) {
                contentValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Environment.DIRECTORY_DOCUMENTS + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                contentValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Environment.DIRECTORY_DOCUMENTS + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // ContentResolver.insert can return null when the provider rejects the row, and that
            // null is handed straight to the caller.
            return contentResolver.insert(uri, contentValues);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715053719311L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Copies every byte from inputStream into file, deleting any existing file first, and returns
     * true on success or false when opening, reading, writing or closing throws IOException. After
     * the copy the data is flushed and a sync to the storage device is tried through the file
     * descriptor; a failing sync is ignored and does not change the result. The input stream is
     * left open for the caller.
     */
    public static boolean copyStreamToFile(InputStream inputStream, File file) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            if (file.exists()) {
                file.delete();
            }
            // Opening creates the file anew; the earlier delete makes sure no old file object
            // lingers at this path.
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                // 4 KB chunks; read returns -1 at end of stream, and any count of zero or more is
                // written as is.
                byte[] bArr = new byte[4096];
                while (true) {
                    int read = inputStream.read(bArr);
                    if (read < 0) {
                        break;
                    }
                    fileOutputStream.write(bArr, 0, read);
                }
            } catch (Throwable th) {
                fileOutputStream.flush();
                try {
                    fileOutputStream.getFD().sync();
                } catch (IOException unused) {
                }
                fileOutputStream.close();
                currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis > 1715053719311L) {
                    System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw th;
            }
            fileOutputStream.flush();
            try {
                fileOutputStream.getFD().sync();
            } catch (IOException unused2) {
            }
            fileOutputStream.close();
        } catch (IOException unused3) {
            long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis4 > 1715053719311L) {
                System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715053719311L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Returns the length of a regular file, or for a directory the sum over its entries accepted
     * by filenameFilter, recursing through getFileSize. The filter applies only at this top level,
     * because getFileSize calls back with a null filter, so nested subdirectories are summed in
     * full. Null or missing input gives 0, and an unlistable directory adds 0. Example: a folder
     * with a.txt of 100 bytes and sub/ holding b.log of 50 bytes, filtered to names ending ".txt",
     * gives 100 since sub is rejected; with a null filter it gives 150.
     */
    public static long getDirectorySize(File file, FilenameFilter filenameFilter) {
        long currentTimeMillis = System.currentTimeMillis();
        long j = 0;
        if (file != null && file.exists()) {
            if (!file.isDirectory()) {
                // File.length gives 0 for a path it cannot read, so the total stays a plain
                // number.
                j = file.length();
            } else {
                File[] listFiles = file.listFiles(filenameFilter);
                if (listFiles != null) {
                    for (File file2 : listFiles) {
                        j += getFileSize(file2);
                    }
                }
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715053719311L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return j;
    }

    /**
     * Thin layer over writeTextToStorage that adds only the timing print; overwriteTextFile and
     * appendTextToStorage both reach the writer through here.
     */
    private static boolean saveTextToStorage(Context context, String str, String str2, boolean z, String str3) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean saved = writeTextToStorage(context, str, str2, z, str3);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715053719311L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return saved;
    }

    /**
     * Root of primary shared storage as a path string, the same root the storage text helpers
     * build their paths on.
     */
    public static String getExternalStoragePath() {
        long currentTimeMillis = System.currentTimeMillis();
        String path = Environment.getExternalStorageDirectory().getPath();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715053719311L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return path;
    }

    /**
     * Replaces the file's content with str2 in the external-storage folder; nothing is added after
     * str2 because z is false.
     */
    public static boolean overwriteTextFile(Context context, String str, String str2) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean saveTextToStorage = saveTextToStorage(context, str, str2, false, "");
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715053719311L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return saveTextToStorage;
    }

    /**
     * Text after the last '.' (character 46) in str, or "" when there is none. Examples:
     * "a.tar.gz" gives "gz", "name." gives "", "README" gives "". A dot in a directory name also
     * counts, so "dir.v2/file" gives "v2/file". A null str throws NullPointerException.
     */
    public static String getFileExtension(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        int lastIndexOf = str.lastIndexOf(46);
        if (lastIndexOf != -1) {
            String substring = str.substring(lastIndexOf + 1, str.length());
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715053719311L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return substring;
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1715053719311L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    /**
     * Gzips bArr in memory and returns the compressed bytes. The gzip stream is closed before
     * toByteArray is read, because closing writes the remaining deflated data and the gzip
     * trailer; reading earlier would give a truncated stream. An Exception during the write, such
     * as a null bArr, is printed and the method still returns whatever the streams hold after
     * closing. Errors are rethrown after both streams are closed.
     */
    public static byte[] gzipCompress(byte[] bArr) {
        long currentTimeMillis = System.currentTimeMillis();
        GZIPOutputStream gZIPOutputStream = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            byteArrayOutputStream = new ByteArrayOutputStream();
            gZIPOutputStream = new GZIPOutputStream(byteArrayOutputStream);
            gZIPOutputStream.write(bArr);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable th) {
            if (gZIPOutputStream != null) {
                try {
                    gZIPOutputStream.close();
                } catch (Exception e6) {
                    e6.printStackTrace();
                }
            }
            if (byteArrayOutputStream != null) {
                try {
                    byteArrayOutputStream.close();
                } catch (Exception e7) {
                    e7.printStackTrace();
                }
            }
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1715053719311L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw th;
        }
        if (gZIPOutputStream != null) {
            try {
                gZIPOutputStream.close();
            } catch (Exception e4) {
                e4.printStackTrace();
            }
        }
        // Closing a ByteArrayOutputStream has no effect, so toByteArray below still returns the
        // full buffer.
        if (byteArrayOutputStream != null) {
            try {
                byteArrayOutputStream.close();
            } catch (Exception e5) {
                e5.printStackTrace();
            }
        }
        byte[] byteArray = null;
        if (byteArrayOutputStream != null) {
            byteArray = byteArrayOutputStream.toByteArray();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715053719311L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return byteArray;
    }

    /**
     * Writes bArr as the whole content of the file at str and returns true only when every step
     * succeeds. createFile with false first deletes an existing file, or a sibling with a decoded
     * suffix when the file is missing, then recreates it empty along with its parent directories.
     * Every exception, a null bArr included, is printed and gives false.
     */
    public static boolean writeBytesToFile(byte[] bArr, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = false;
        try {
            File createFile = createFile(str, false);
            FileOutputStream fileOutputStream = new FileOutputStream(createFile);
            fileOutputStream.write(bArr);
            fileOutputStream.flush();
            fileOutputStream.close();
            z = true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (SecurityException e2) {
            e2.printStackTrace();
        } catch (IOException e3) {
            e3.printStackTrace();
        } catch (Exception e4) {
            e4.printStackTrace();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715053719311L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Reads the decoded column from the first row the URI returns, or null when the query gives no
     * cursor or no rows. Exceptions are not caught here; they propagate after finally has closed
     * the cursor.
     */
    private static String getDisplayName(Context context, Uri uri) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = null;
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                str = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715053719311L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return str;
    }

    /**
     * Formats j milliseconds since the epoch as the context's short date format, one space, then
     * its time format; both follow the user's locale and 12- or 24-hour setting, so the result has
     * the shape date + " " + time.
     */
    public static String formatDateTime(Context context, long j) {
        long currentTimeMillis = System.currentTimeMillis();
        DateFormat dateFormat = android.text.format.DateFormat.getDateFormat(context);
        DateFormat timeFormat = android.text.format.DateFormat.getTimeFormat(context);
        Date date = new Date(j);
        String str = dateFormat.format(date) + " " + timeFormat.format(date);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715053719311L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Extracts every entry of the zip at str into directory str2, keeping each entry's relative
     * path. Entries with an empty name, or whose name contains the decoded string held in decode,
     * are skipped. Directory entries are made with mkdirs; file entries get their parent
     * directories made, then are copied in 1 KB chunks. Any failure is thrown out of the method,
     * and entries already written stay on disk.
     */
    public static void unzipFile(String str, String str2) throws Exception {
        long currentTimeMillis = System.currentTimeMillis();
        ZipFile zipFile = new ZipFile(str);
        String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
        Enumeration<? extends ZipEntry> entries = zipFile.entries();
        while (entries.hasMoreElements()) {
            ZipEntry nextElement = entries.nextElement();
            String name = nextElement.getName();
            // The substring filter runs before any path is built, so a skipped name never creates
            // a directory or a file.
            if (!TextUtils.isEmpty(name) && !name.contains(decode)) {
                String str3 = str2 + File.separator + name;
                if (nextElement.isDirectory()) {
                    File file = new File(str3);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                } else {
                    // The parent is everything before the last separator of the joined path; for
                    // str2 "/out" and entry "a/b.txt" that is "/out/a".
                    String str4 = str3.substring(0, str3.lastIndexOf(File.separator));
                    File file2 = new File(str4);
                    if (!file2.exists()) {
                        file2.mkdirs();
                    }
                    BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(str2 + File.separator + name));
                    BufferedInputStream bufferedInputStream = new BufferedInputStream(zipFile.getInputStream(nextElement));
                    byte[] bArr = new byte[1024];
                    for (int read = bufferedInputStream.read(bArr); read != -1; read = bufferedInputStream.read(bArr)) {
                        bufferedOutputStream.write(bArr, 0, read);
                    }
                    bufferedOutputStream.close();
                }
            }
        }
        zipFile.close();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715053719311L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True when a file or directory exists at str; any exception, such as NullPointerException for
     * a null path, is swallowed and gives false.
     */
    public static boolean fileExists(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = false;
        try {
            z = new File(str).exists();
        } catch (Exception unused) {
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715053719311L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * The decoded expected state is on the left, so the comparison cannot throw if the reported
     * state is null.
     */
    public static boolean isExternalStorageMounted() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean equals = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(Environment.getExternalStorageState());
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715053719311L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return equals;
    }

    /**
     * Turns bArr into text, gunzipping first when it starts with the gzip magic bytes and
     * otherwise reading the bytes directly, in both cases with the decoded charset name. Lines are
     * joined with no separator because readLine drops line terminators, so "a\nb" becomes "ab".
     * Any exception, including a bad charset name or corrupt gzip data, is printed and the text
     * read so far is returned. bArr must hold at least two bytes, since the header check runs
     * before the try.
     */
    public static String gunzipToString(byte[] bArr) {
        long currentTimeMillis = System.currentTimeMillis();
        // 8075 is 0x1f8b, the gzip magic number
        boolean z = bytesToShort(new byte[]{bArr[0], bArr[1]}) == 8075;
        StringBuilder sb = new StringBuilder();
        try {
            InputStream inputStream = new ByteArrayInputStream(bArr);
            if (z) {
                inputStream = new GZIPInputStream(inputStream);
            }
            // 1000 is the reader's buffer size in characters, not a limit on line length.
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, StringDecoder.decode(new byte[]{}, new byte[]{})), 1000);
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                sb.append(readLine);
            }
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        String sb2 = sb.toString();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715053719311L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sb2;
    }

    /**
     * Prepares a path for a file named str inside an app-private directory whose decoded name goes
     * to getDir, which creates it when needed; mode 0 is private mode. An existing file of that
     * name is deleted and recreated empty, while a missing one is not created here and the
     * caller's FileOutputStream creates it. The absolute path is logged and returned even when
     * recreating the file throws IOException.
     */
    private static String createAppFile(Context context, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
        String absolutePath = context.getDir(decode, 0).getAbsolutePath();
        File file = new File(absolutePath);
        try {
            // getDir already creates the directory, so this mkdirs normally finds it present.
            if (!file.exists()) {
                file.mkdirs();
            }
            file = new File(absolutePath + File.separator + str);
            if (file.exists()) {
                file.delete();
                file.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        String absolutePath2 = file.getAbsolutePath();
        Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + absolutePath2);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715053719311L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return absolutePath2;
    }

    /**
     * Resolves str to a MediaStore URI through getMediaUriForFile, which may insert a new row,
     * then reads the content through the ContentResolver. Each line is followed by "\n", so a
     * non-empty result always ends with a newline. Returns "" when no URI is available or reading
     * throws IOException.
     */
    private static String readTextFromUri(Context context, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        Uri mediaUriForFile = getMediaUriForFile(context, str);
        if (mediaUriForFile == null) {
            long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis4 > 1715053719311L) {
                System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        // The guard keeps getDisplayName from running a second query only to build a log message
        // that would be dropped.
        if (TimedLog.getEnabled()) {
            TimedLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + getDisplayName(context, mediaUriForFile) + StringDecoder.decode(new byte[]{}, new byte[]{}) + mediaUriForFile.toString());
        }
        InputStream inputStream = null;
        try {
            inputStream = context.getContentResolver().openInputStream(mediaUriForFile);
            // Without a charset argument InputStreamReader uses the platform default, UTF-8 on
            // Android.
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            StringBuilder sb = new StringBuilder();
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                sb.append(readLine);
                sb.append("\n");
            }
            return sb.toString();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e3) {
                    e3.printStackTrace();
                }
            }
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1715053719311L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Opens the file at str and returns readTextStream's result, which picks a charset from a
     * leading byte order mark and ends each line with "\n". A missing or unopenable file gives "".
     * readTextStream already closes its reader and with it this stream; the second close here does
     * nothing for a FileInputStream.
     */
    public static String readFileContent(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(str);
            return readTextStream(fileInputStream);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return "";
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e3) {
                    e3.printStackTrace();
                }
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715053719311L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Pumps characters from reader to writer in 4096-char blocks and returns the total count.
     * Neither side is closed, since callers own both, and IOExceptions propagate. The loop ends
     * only at -1.
     */
    private static int copyCharacters(Reader reader, Writer writer) throws IOException {
        long currentTimeMillis = System.currentTimeMillis();
        char[] cArr = new char[4096];
        int i = 0;
        while (true) {
            int read = reader.read(cArr);
            if (-1 == read) {
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1715053719311L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return i;
            }
            writer.write(cArr, 0, read);
            i += read;
        }
    }

    /**
     * Queues an append of text to the file at path on the TaskExecutor2 instance and returns at
     * once. The write goes through writeTextToFile with append true, which creates parent
     * directories and the file as needed; its failures are printed on the worker and never reach
     * the caller. The order of several queued writes depends on the executor.
     */
    public static void writeTextAsync(final String path, final String text) {
        long currentTimeMillis = System.currentTimeMillis();
        TaskExecutor2.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // Runs on the executor; path and text are captured as final parameters when the
                // task is created.
                long currentTimeMillis2 = System.currentTimeMillis();
                FileUtils6.writeTextToFile(path, text, true);
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1715053719310L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715053719311L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the whole file at str as text with a decoded charset name. Returns null when str is
     * null or empty, when the file does not exist, or when opening or decoding throws. Line
     * terminators are kept, unlike in gunzipToString, because readStreamWithCharset copies raw
     * characters.
     */
    public static String readTextFile(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        if (str != null && !"".equals(str)) {
            File file = new File(str);
            if (!file.exists()) {
                long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis5 > 1715053719311L) {
                    System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            FileInputStream fileInputStream = null;
            try {
                fileInputStream = new FileInputStream(file);
                // readStreamWithCharset returns null on its own failures, and that null is passed
                // straight through.
                return readStreamWithCharset(fileInputStream, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } catch (Exception e2) {
                e2.printStackTrace();
                return null;
            } finally {
                if (fileInputStream != null) {
                    try {
                        fileInputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1715053719311L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        long currentTimeMillis6 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis6 > 1715053719311L) {
            System.out.println(currentTimeMillis6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Reads the raw resource with id i and returns at most its first 128 bytes as trimmed text in
     * the platform default charset. One read call fills the buffer, so a longer resource is cut at
     * 128 bytes. Returns null for a null context, for a read of -1 or 0 bytes, or for any
     * throwable such as an unknown resource id. Example: a resource holding "  42\n" gives "42".
     */
    public static String readRawResource(Context context, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = null;
        if (context == null) {
            long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis4 > 1715053719311L) {
                System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        InputStream inputStream = null;
        try {
            inputStream = context.getResources().openRawResource(i);
            if (inputStream != null) {
                byte[] bArr = new byte[128];
                int read = inputStream.read(bArr);
                if (read > 0) {
                    str = new String(bArr, 0, read).trim();
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e3) {
                    e3.printStackTrace();
                }
            }
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1715053719311L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return str;
    }

    /**
     * Decodes the entire stream with the named charset through copyCharacters and returns the text
     * with line terminators intact. An unsupported name throws UnsupportedEncodingException,
     * which, like any read failure, is printed and gives null. Closing the reader in finally also
     * closes inputStream.
     */
    public static String readStreamWithCharset(InputStream inputStream, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        InputStreamReader inputStreamReader = null;
        try {
            StringWriter stringWriter = new StringWriter();
            inputStreamReader = new InputStreamReader(inputStream, str);
            copyCharacters(inputStreamReader, stringWriter);
            return stringWriter.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (inputStreamReader != null) {
                try {
                    inputStreamReader.close();
                } catch (IOException e3) {
                    e3.printStackTrace();
                }
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715053719311L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Reads the file that writeTextToStorage writes for the same str and returns its content
     * decoded as UTF-8. Missing parent directories are created even on this read path. A file that
     * cannot be read, a missing one included, gives "", as does an IOException while opening or
     * reading. The content is logged in full.
     */
    public static String readInternalFile(Context context, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        FileInputStream fileInputStream = null;
        try {
            String path = Environment.getExternalStorageDirectory().getPath() + pathSeparator + StringDecoder.decode(new byte[]{}, new byte[]{}) + pathSeparator + str;
            File file = new File(path);
            File parentFile = file.getParentFile();
            if (parentFile != null && !parentFile.exists()) {
                parentFile.mkdirs();
            }
            if (!file.canRead()) {
                return "";
            }
            fileInputStream = new FileInputStream(file);
            // The buffer is sized from file.length() cast to int, so the whole file is held in
            // memory at once; a 0-byte file gives "".
            byte[] bArr = new byte[(int) file.length()];
            fileInputStream.read(bArr);
            String str2 = new String(bArr, StandardCharsets.UTF_8);
            TimedLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + path + StringDecoder.decode(new byte[]{}, new byte[]{}) + str2);
            return str2;
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e3) {
                    e3.printStackTrace();
                }
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715053719311L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * True when str differs from storedValue. A null str throws NullPointerException because
     * equals is called on it.
     */
    public static boolean isNotDefaultValue(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = !str.equals(storedValue);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715053719311L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Text before the last '.', or "" when there is no dot. Examples: "a.tar.gz" gives "a.tar",
     * ".hidden" gives "", "README" gives "". removeExtension instead returns the input unchanged
     * when there is no dot.
     */
    public static String getBaseName(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        int lastIndexOf = str.lastIndexOf(46);
        if (lastIndexOf != -1) {
            String substring = str.substring(0, lastIndexOf);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715053719311L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return substring;
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1715053719311L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    /**
     * Size of a file, or of a directory with every nested entry, through getDirectorySize with no
     * filter; a null or missing file gives 0.
     */
    public static long getFileSize(File file) {
        long currentTimeMillis = System.currentTimeMillis();
        long directorySize = getDirectorySize(file, null);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715053719311L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return directorySize;
    }

    /**
     * Appends str2 to the file at str on the calling thread; writeTextAsync is the queued form of
     * the same write.
     */
    public static void appendText(String str, String str2) {
        long currentTimeMillis = System.currentTimeMillis();
        writeTextToFile(str, str2, true);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715053719311L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Drops everything from the last '.' on, returning str unchanged when it is null, empty or has
     * no dot. Examples: "photo.jpg" gives "photo", "a.tar.gz" gives "a.tar", "name." gives "name".
     */
    public static String removeExtension(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        if (str != null && str.length() > 0) {
            int lastIndexOf = str.lastIndexOf(46);
            if (lastIndexOf > -1 && lastIndexOf < str.length()) {
                String substring = str.substring(0, lastIndexOf);
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1715053719311L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return substring;
            }
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1715053719311L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns the app's external files directory for type str, falling back to internal
     * getFilesDir when getExternalFilesDir returns null, as it does while shared storage is
     * unavailable. A null str asks for the root of the external files directory.
     */
    public static File getExternalFilesDirOrInternal(Context context, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        File externalFilesDir = context.getExternalFilesDir(str);
        if (externalFilesDir == null) {
            externalFilesDir = context.getFilesDir();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715053719311L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return externalFilesDir;
    }

    /**
     * Writes str2 to the file at str, appending when z is true and truncating when false. Parent
     * directories and the file are created first; mkdirs just returns false when they already
     * exist. An IOException at any step is printed and the method returns normally, so the caller
     * gets no signal either way.
     */
    public static void writeTextToFile(String str, String str2, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            File file = new File(str);
            File parentFile = file.getParentFile();
            if (parentFile != null) {
                parentFile.mkdirs();
            }
            if (!file.exists()) {
                file.createNewFile();
            }
            // FileWriter encodes with the platform default charset.
            FileWriter fileWriter = new FileWriter(str, z);
            fileWriter.write(str2);
            fileWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715053719311L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports total and available bytes of primary shared storage, or null when its state differs
     * from the decoded expected state or StatFs rejects the path. Both figures are block counts
     * times block size in long arithmetic; for example 1,000,000 blocks of 4096 bytes give
     * 4,096,000,000 bytes, more than an int can hold.
     */
    public static StorageStats getStorageStats() {
        long currentTimeMillis = System.currentTimeMillis();
        if (Environment.getExternalStorageState().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            File externalStorageDirectory = Environment.getExternalStorageDirectory();
            StorageStats storageStats;
            try {
                StatFs statFs = new StatFs(externalStorageDirectory.getPath());
                // The int block counters are widened to long before multiplying, which keeps large
                // volumes from overflowing.
                long blockCount = statFs.getBlockCount();
                long blockSize = statFs.getBlockSize();
                long availableBlocks = statFs.getAvailableBlocks();
                statFs.getFreeBlocks();
                storageStats = new StorageStats();
                storageStats.totalBytes = blockCount * blockSize;
                storageStats.availableBytes = availableBlocks * blockSize;
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1715053719311L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis4 > 1715053719311L) {
                System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return storageStats;
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1715053719311L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Compresses bitmap to the file at str in the given format at quality 100 and returns
     * compress's result. A null or recycled bitmap returns false without touching the file.
     * createFile clears any earlier file first. Any exception is printed and gives false.
     */
    public static boolean saveBitmap(Bitmap bitmap, String str, Bitmap.CompressFormat compressFormat) {
        long currentTimeMillis2 = System.currentTimeMillis();
        boolean z = false;
        if (bitmap == null || bitmap.isRecycled()) {
            long currentTimeMillis = System.currentTimeMillis() - currentTimeMillis2;
            if (currentTimeMillis > 1715053719311L) {
                System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        try {
            createFile(str, false);
            OutputStream outputStream = new FileOutputStream(str);
            // Quality 100 is the highest setting for lossy formats; lossless PNG ignores it.
            z = bitmap.compress(compressFormat, 100, outputStream);
            outputStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        long currentTimeMillis = System.currentTimeMillis() - currentTimeMillis2;
        if (currentTimeMillis > 1715053719311L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Creates the directory at str with all missing parents when nothing exists there; a failed
     * mkdirs is silent, and a plain file already at str is left alone.
     */
    public static void ensureDirectory(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        File file = new File(str);
        if (!file.exists()) {
            try {
                file.mkdirs();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715053719311L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Recursively deletes the directory at str and everything in it, returning true only if the
     * directory itself is finally removed. The trailing separator added first is dropped again by
     * File's path normalisation. Returns false when the path is missing or is not a directory. The
     * walk stops at the first child that cannot be deleted, so children handled before it stay
     * deleted and the rest stay in place.
     */
    public static boolean deleteDirectory(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!str.endsWith(File.separator)) {
            str = str + File.separator;
        }
        File file = new File(str);
        if (!file.exists() || !file.isDirectory()) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715053719311L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        boolean z = true;
        File[] listFiles = file.listFiles();
        int i = 0;
        while (true) {
            if (i >= listFiles.length) {
                break;
            } else if (listFiles[i].isFile()) {
                z = deleteFile(listFiles[i].getAbsolutePath());
                if (!z) {
                    break;
                }
            } else {
                z = deleteDirectory(listFiles[i].getAbsolutePath());
                if (!z) {
                    break;
                }
            }
            i++;
        }
        if (!z) {
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1715053719311L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        boolean delete = file.delete();
        long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis4 > 1715053719311L) {
            System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return delete;
    }

    /**
     * Reads inputStream as text, choosing the charset from a byte order mark in its first bytes
     * and adding "\n" after every line. The stream is rewound after peeking, so the reader starts
     * at its first byte. An IOException is printed and the text read so far is returned; the
     * reader, and with it inputStream, is closed in finally. Example: bytes for "a\r\nb" give
     * "a\nb\n".
     */
    public static String readTextStream(InputStream inputStream) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = "";
        BufferedReader bufferedReader = null;
        try {
            BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);
            // A mark limit of 4 covers the three peeked bytes, so reset can go back to the start.
            bufferedInputStream.mark(4);
            byte[] bArr = new byte[3];
            // A stream shorter than three bytes leaves the unread slots at 0, which matches no
            // pattern and falls to the last branch.
            bufferedInputStream.read(bArr);
            bufferedInputStream.reset();
            // Choose the charset from the byte order mark
            if (bArr[0] == -17 && bArr[1] == -69 && bArr[2] == -65) {
                // -17, -69, -65 are the signed forms of EF BB BF, the UTF-8 byte order mark.
                bufferedReader = new BufferedReader(new InputStreamReader(bufferedInputStream, StringDecoder.decode(new byte[]{}, new byte[]{})));
            } else if (bArr[0] == -1 && bArr[1] == -2) {
                // -1, -2 is FF FE, the little-endian UTF-16 mark.
                bufferedReader = new BufferedReader(new InputStreamReader(bufferedInputStream, StringDecoder.decode(new byte[]{}, new byte[]{})));
            } else if (bArr[0] == -2 && bArr[1] == -1) {
                // -2, -1 is FE FF, the big-endian UTF-16 mark.
                bufferedReader = new BufferedReader(new InputStreamReader(bufferedInputStream, StringDecoder.decode(new byte[]{}, new byte[]{})));
            } else if (bArr[0] == -1 && bArr[1] == -1) {
                bufferedReader = new BufferedReader(new InputStreamReader(bufferedInputStream, StringDecoder.decode(new byte[]{}, new byte[]{})));
            } else {
                // No pattern matched: a fallback decoded charset name is used.
                bufferedReader = new BufferedReader(new InputStreamReader(bufferedInputStream, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            for (String readLine = bufferedReader.readLine(); readLine != null; readLine = bufferedReader.readLine()) {
                str = str + readLine + "\n";
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715053719311L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return str;
    }

    /**
     * Deletes the child with a decoded name inside directory str if it exists; a failed delete is
     * silent.
     */
    public static void deleteNamedFile(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        File file = new File(str, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (file.exists()) {
            try {
                file.delete();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715053719311L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Copies the file at str to str2, creating str2 and its parent directories when missing and
     * overwriting it otherwise. Returns silently when the source is missing or the destination
     * cannot be created. Errors during the copy are swallowed after both streams are closed, so a
     * partly written destination may remain.
     */
    public static void copyFile(String str, String str2) {
        long currentTimeMillis = System.currentTimeMillis();
        File file = new File(str);
        if (!file.exists()) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715053719311L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        File file2 = new File(str2);
        if (!file2.exists()) {
            file2.getParentFile().mkdirs();
            try {
                file2.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis3 > 1715053719311L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        FileInputStream fileInputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            fileInputStream = new FileInputStream(file);
            fileOutputStream = new FileOutputStream(file2);
            byte[] bArr = new byte[4096];
            while (true) {
                int read = fileInputStream.read(bArr);
                // The copy ends on -1 at end of file, and also on a 0-byte read.
                if (read <= 0) {
                    break;
                }
                fileOutputStream.write(bArr, 0, read);
            }
        } catch (Exception unused) {
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (Exception unused2) {
                }
            }
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.flush();
                    fileOutputStream.close();
                } catch (Exception unused3) {
                }
            }
            long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis4 > 1715053719311L) {
                System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns a File for str after making sure a file exists there. With z false an existing file
     * is deleted and recreated empty; if it was missing, a sibling named str plus a decoded suffix
     * is deleted instead. With z true an existing file is kept as is. Parent directories are
     * created as needed. Creation failures are printed and the File is still returned, so callers
     * check exists() when it matters.
     */
    public static File createFile(String str, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        File file = new File(str);
        if (!z) {
            if (file.exists()) {
                file.delete();
            } else {
                // The suffixed sibling is removed only when the plain file was missing.
                File file2 = new File(str + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (file2.exists()) {
                    file2.delete();
                }
            }
        }
        if (!file.exists()) {
            try {
                File parentFile = file.getParentFile();
                if (parentFile != null && !parentFile.exists()) {
                    parentFile.mkdirs();
                }
                // createNewFile returns false without error if the file already appeared; the same
                // File is returned either way.
                file.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715053719311L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return file;
    }

    /**
     * Writes str2 to the content behind the MediaStore URI that getMediaUriForFile finds or
     * inserts for str. With z false the stream opens in one decoded mode and the channel is
     * truncated to 0 before writing; with z true another decoded mode is used and str3 follows
     * str2. Returns true after the channel write, and false when no URI is available, no stream
     * opens or an IOException occurs. Text is encoded with the platform default charset.
     */
    private static boolean writeTextToMediaUri(Context context, String str, String str2, boolean z, String str3) {
        long currentTimeMillis = System.currentTimeMillis();
        Uri mediaUriForFile = getMediaUriForFile(context, str);
        if (mediaUriForFile == null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715053719311L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (TimedLog.getEnabled()) {
            TimedLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + getDisplayName(context, mediaUriForFile) + StringDecoder.decode(new byte[]{}, new byte[]{}) + mediaUriForFile.toString());
        }
        FileChannel fileChannel = null;
        OutputStream outputStream = null;
        try {
            if (!z) {
                outputStream = context.getContentResolver().openOutputStream(mediaUriForFile, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                outputStream = context.getContentResolver().openOutputStream(mediaUriForFile, StringDecoder.decode(new byte[]{}, new byte[]{}));
                str2 = str2 + str3;
            }
            if (outputStream != null) {
                // The FileChannel supplies truncate, which a plain OutputStream lacks.
                fileChannel = ((FileOutputStream) outputStream).getChannel();
                if (!z) {
                    // Truncating to 0 first means no tail of longer earlier content remains after
                    // the new text.
                    fileChannel.truncate(0L);
                }
                fileChannel.write(ByteBuffer.wrap(str2.getBytes()));
                return true;
            }
        } catch (IOException e5) {
            e5.printStackTrace();
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // The channel belongs to the stream closed just above, so this second close finds it
            // already shut.
            if (fileChannel != null) {
                try {
                    fileChannel.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1715053719311L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return false;
    }

    /**
     * Copies inputStream to outputStream in 4096-byte blocks and returns the number of bytes
     * copied; neither stream is closed, and IOExceptions propagate. The count is an int, so past
     * 2,147,483,647 bytes it wraps.
     */
    public static int copyStream(InputStream inputStream, OutputStream outputStream) throws IOException {
        long currentTimeMillis = System.currentTimeMillis();
        byte[] bArr = new byte[4096];
        int i = 0;
        while (true) {
            int read = inputStream.read(bArr);
            if (-1 == read) {
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1715053719311L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return i;
            }
            outputStream.write(bArr, 0, read);
            i += read;
        }
    }

    /**
     * Text after the last '/' (character 47), or "" when str has no slash. Examples:
     * "/sdcard/a.txt" gives "a.txt", "dir/" gives "", "a.txt" gives "".
     */
    public static String getFileName(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        int lastIndexOf = str.lastIndexOf(47);
        if (lastIndexOf != -1) {
            String substring = str.substring(lastIndexOf + 1);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715053719311L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return substring;
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1715053719311L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    /**
     * Text before the last '/', or "" without one. Examples: "/sdcard/a.txt" gives "/sdcard", "/a"
     * gives "".
     */
    public static String getParentPath(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        int lastIndexOf = str.lastIndexOf(47);
        if (lastIndexOf != -1) {
            String substring = str.substring(0, lastIndexOf);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715053719311L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return substring;
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1715053719311L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    /**
     * Text after the last '.', like getFileExtension, but returning str itself when it is null,
     * empty, has no dot or ends with a dot. Examples: "a.png" gives "png", "README" gives
     * "README", "name." gives "name.".
     */
    public static String getExtension(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        if (str != null && str.length() > 0) {
            int lastIndexOf = str.lastIndexOf(46);
            if (lastIndexOf > -1 && lastIndexOf < str.length() - 1) {
                String substring = str.substring(lastIndexOf + 1);
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1715053719311L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return substring;
            }
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1715053719311L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Creates an empty file at str along with its parent directories and returns true only when
     * createNewFile succeeds. An existing file gives false unless z is true, in which case it is
     * deleted and creation goes on. Paths ending in the separator are refused. Each outcome prints
     * a decoded message around str to standard output.
     */
    public static boolean createNewFileWithDirs(String str, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        File file = new File(str);
        if (file.exists()) {
            if (!z) {
                System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1715053719311L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            file.delete();
        }
        if (str.endsWith(File.separator)) {
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1715053719311L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (!file.getParentFile().exists()) {
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // mkdirs returns false when the parents could not be made, and then no file is
            // attempted.
            if (!file.getParentFile().mkdirs()) {
                System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis4 > 1715053719311L) {
                    System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }
        try {
            if (file.createNewFile()) {
                System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis5 > 1715053719311L) {
                    System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long currentTimeMillis7 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis7 > 1715053719311L) {
                System.out.println(currentTimeMillis7 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long currentTimeMillis6 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis6 > 1715053719311L) {
                System.out.println(currentTimeMillis6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    /**
     * Absolute paths of the regular files directly inside directory str, skipping subdirectories.
     * Returns null when str is missing or not a directory, and the list gathered so far if an
     * exception occurs during listing.
     */
    public static ArrayList<String> listFilePaths(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        ArrayList<String> arrayList = new ArrayList<>();
        try {
            File file = new File(str);
            if (!file.exists() || !file.isDirectory()) {
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1715053719311L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            File[] listFiles = file.listFiles();
            for (int i = 0; i < listFiles.length; i++) {
                if (listFiles[i].isFile()) {
                    arrayList.add(listFiles[i].getAbsolutePath());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis4 > 1715053719311L) {
            System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return arrayList;
    }

    /**
     * Copies the asset named str into the app's internal files directory under the same name,
     * overwriting any earlier copy through openFileOutput in private mode 0, and returns that
     * file's path. The path is built after the copy and returned even when the asset is missing or
     * the copy fails, so it does not by itself show success.
     */
    public static String copyAssetToInternal(Context context, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        FileOutputStream fileOutputStream = null;
        InputStream inputStream = null;
        try {
            inputStream = context.getAssets().open(str);
            fileOutputStream = context.openFileOutput(str, 0);
            byte[] bArr = new byte[1024];
            while (true) {
                int read = inputStream.read(bArr);
                if (read == -1) {
                    // Closing here and again in finally is harmless, since a second close of a
                    // FileOutputStream does nothing.
                    fileOutputStream.close();
                    break;
                }
                fileOutputStream.write(bArr, 0, read);
                // FileOutputStream has no buffer of its own, so this flush adds nothing beyond the
                // write.
                fileOutputStream.flush();
            }
        } catch (IOException e3) {
            e3.printStackTrace();
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        String path = new File(context.getFilesDir(), str).getPath();
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1715053719311L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return path;
    }

    /**
     * Deletes the single file or empty directory at str, returning false for null, blank or
     * missing paths and otherwise File.delete's result; a non-empty directory is not removed.
     */
    public static boolean deleteFile(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = false;
        if (str != null && !"".equals(str.trim())) {
            File file = new File(str);
            if (file.exists()) {
                z = file.delete();
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715053719311L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Renders a byte count in binary GB, MB, KB or plain bytes, choosing among decoded format
     * strings. The thresholds are 1073741824 (2^30), 1048576 (2^20) and 1024. In the MB and KB
     * ranges a scaled value above 100 picks a different format from smaller ones. Examples: 1536
     * gives 1.5 in the KB branch with the smaller-value format; 157286400 gives 150.0 in the MB
     * branch with the larger-value format; 512 goes to the byte branch as a long. Negative counts
     * also fall to the byte branch.
     */
    public static String formatFileSize(long j) {
        long currentTimeMillis = System.currentTimeMillis();
        if (j >= 1073741824) {
            // 1.0737418E9f is 2^30 as a float.
            String format = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), Float.valueOf(((float) j) / 1.0737418E9f));
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715053719311L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return format;
        }
        if (j >= 1048576) {
            float f = ((float) j) / 1048576.0f;
            String format2 = String.format(f > 100.0f ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}), Float.valueOf(f));
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1715053719311L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return format2;
        } else if (j >= 1024) {
            float f2 = ((float) j) / 1024.0f;
            String format3 = String.format(f2 > 100.0f ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}), Float.valueOf(f2));
            long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis4 > 1715053719311L) {
                System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return format3;
        } else {
            String format4 = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), Long.valueOf(j));
            long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis5 > 1715053719311L) {
                System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return format4;
        }
    }

    /**
     * Creates directory str if needed and an empty file with a decoded name inside it, leaving an
     * existing one of that name untouched.
     */
    public static void createDirWithNoMedia(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        File file = new File(str);
        if (!file.exists()) {
            file.mkdirs();
        }
        File file2 = new File(str, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!file2.exists()) {
            try {
                file2.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715053719311L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Appends str2 followed by str3 to the external-storage file named str and returns the
     * writer's success flag.
     */
    public static boolean appendTextToStorage(Context context, String str, String str2, String str3) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean saveTextToStorage = saveTextToStorage(context, str, str2, true, str3);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715053719311L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return saveTextToStorage;
    }

    /**
     * Copies the asset named str to the path createAppFile prepares in an app-private directory
     * and returns that path. Returns null only when the asset cannot be opened, because the path
     * is made after the open; a later failure still returns the path, with partial content behind
     * it.
     */
    public static String copyAssetToFile(Context context, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        String str2 = null;
        try {
            inputStream = context.getAssets().open(str);
            str2 = createAppFile(context, str);
            fileOutputStream = new FileOutputStream(new File(str2));
            byte[] bArr = new byte[1024];
            while (true) {
                int read = inputStream.read(bArr);
                if (read == -1) {
                    fileOutputStream.close();
                    break;
                }
                fileOutputStream.write(bArr, 0, read);
                fileOutputStream.flush();
            }
        } catch (IOException e8) {
            e8.printStackTrace();
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1715053719311L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str2;
    }

    /**
     * True when the asset named str can be opened; the probe stream is closed at once and nothing
     * is read. A missing asset throws, is printed and gives false. A log line with the name is
     * written in both cases.
     */
    public static boolean assetExists(Context context, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z;
        InputStream inputStream = null;
        try {
            AssetManager assets = context.getAssets();
            if (assets != null) {
                inputStream = assets.open(str);
            }
            z = true;
        } catch (Exception e2) {
            e2.printStackTrace();
            z = false;
        }
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1715053719311L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Writes str2 to str, truncating earlier content, in the platform default charset; the parent
     * directory must already exist, and any failure is printed and ignored.
     */
    public static void writeStringToFile(String str, String str2) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(str);
            fileOutputStream.write(str2.getBytes());
            fileOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715053719311L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same result as readInternalFile: reads str from the external-storage folder that
     * writeTextToStorage writes to.
     */
    public static String readAppFile(Context context, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        String readInternalFile = readInternalFile(context, str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715053719311L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return readInternalFile;
    }

    /**
     * Loads the icon from an APK file that need not be installed. Returns null when the archive
     * cannot be parsed or loading the icon runs out of memory.
     */
    public static Drawable getApkIcon(Context context, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageArchiveInfo = packageManager.getPackageArchiveInfo(str, 1);
        if (packageArchiveInfo != null) {
            ApplicationInfo applicationInfo = packageArchiveInfo.applicationInfo;
            // loadIcon finds resources through these two paths, so both are pointed at the archive
            // itself.
            applicationInfo.sourceDir = str;
            applicationInfo.publicSourceDir = str;
            try {
                Drawable loadIcon = applicationInfo.loadIcon(packageManager);
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1715053719311L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return loadIcon;
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1715053719311L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Combines the first two bytes big-endian into an int. bArr[0] is sign-extended, so the result
     * is negative when its top bit is set: bytes 0x1f, 0x8b give 7936 | 139 = 8075, while 0xff,
     * 0xff give -256 | 255 = -1. Only indexes 0 and 1 are read.
     */
    public static int bytesToShort(byte[] bArr) {
        long currentTimeMillis = System.currentTimeMillis();
        int i = (bArr[0] << 8) | (bArr[1] & 255);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715053719311L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    /**
     * Copies file to file2 by opening file and passing the stream to copyStreamToFile, then closes
     * the source. Returns that result, or false when file cannot be opened or closing it throws
     * IOException.
     */
    public static boolean copyFileToFile(File file, File file2) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = false;
        try {
            FileInputStream fileInputStream = new FileInputStream(file);
            boolean copied;
            try {
                copied = copyStreamToFile(fileInputStream, file2);
            } catch (Throwable th) {
                fileInputStream.close();
                currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis > 1715053719311L) {
                    System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw th;
            }
            fileInputStream.close();
            z = copied;
        } catch (IOException unused) {
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1715053719311L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Reads the whole file into an array sized from its length. Returns null when the file cannot
     * be opened; if reading fails after the array is made, the array comes back partly filled.
     */
    public static byte[] readFileBytes(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        byte[] bArr = null;
        try {
            File file = new File(str);
            FileInputStream fileInputStream = new FileInputStream(file);
            BufferedInputStream bufferedInputStream = new BufferedInputStream(new DataInputStream(fileInputStream));
            bArr = new byte[(int) file.length()];
            bufferedInputStream.read(bArr);
            fileInputStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (SecurityException e2) {
            e2.printStackTrace();
        } catch (IOException e3) {
            e3.printStackTrace();
        } catch (Exception e4) {
            e4.printStackTrace();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715053719311L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bArr;
    }

    /**
     * Plain holder for getStorageStats' result; both values are in bytes and filled once.
     */
    public static class StorageStats {
        /**
         * Blocks available to the app times block size.
         */
        public long availableBytes;
        /**
         * All blocks on the volume times block size.
         */
        public long totalBytes;
    }
}
