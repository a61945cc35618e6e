/*
 * Reads device facts for reporting: the total and free size of external storage in MB, system
 * version strings from /proc/version and Build, and CPU details from the first two lines of
 * /proc/cpuinfo. Each method returns a fixed-size array with placeholder values, so callers always
 * get the same slots even when a read fails.
 */
package unnamed;

import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class DeviceInfo4 {

    /**
     * 存储单位MB
     */
    public static long[] getStorageSizeMb() {
        // Both slots stay 0 when external storage is not mounted, so callers cannot tell
        // "unmounted" from "zero size".
        long[] storageSizeArr = new long[2];
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {

            File path = Environment.getExternalStorageDirectory();
            StatFs state = new StatFs(path.getPath());

            long blockSize = state.getBlockSize();
            long blockCounts = state.getBlockCount();
            long availableSize = state.getAvailableBlocks();
            // The product is formed in long before dividing. For example, 4096-byte blocks ×
            // 15,000,000 blocks = 61,440,000,000 bytes, which divides down to 58,593 MB after
            // integer truncation.
            long totalSize = blockSize * blockCounts / 1024 / 1024; 
            long availSize = blockSize * availableSize / 1024 / 1024; 

            storageSizeArr[0] = totalSize;
            storageSizeArr[1] = availSize;
        }

        return storageSizeArr;
    }

    /**
     * @return 0. 系统定制版本号;
     * 1. android 系统版本号
     * 2. 手机型号
     * 3. 固件版本号，系统版本
     */
    public static String[] getSystemInfo() {
        // The literal text "null" marks slots that were never filled, unlike the empty strings
        // used by getCpuInfo.
        String[] strings = {"null", "null", "null", "null"};
        FileReader fileReader = null;
        BufferedReader bufferedReader = null;

        try {
            fileReader = new FileReader("/proc/version");
            bufferedReader = new BufferedReader(fileReader, 8 * 1024);
            String buffer_line = bufferedReader.readLine();
            String arr[] = buffer_line.split("");
            strings[0] = arr[2];

        } catch (IOException ex) {
        } finally {
            // The finally block closes both readers even after an IOException, then fills slots 1
            // to 3 from Build, so those are set whether or not the file read worked.
            BundleUtils.closeQuietly(bufferedReader);
            BundleUtils.closeQuietly(fileReader);
            strings[1] = Build.VERSION.RELEASE;
            strings[2] = Build.MODEL;
            strings[3] = Build.DISPLAY;
        }
        return strings;
    }

    /**
     * @return 0. cpu型号;1. cpu核数
     */
    public static String[] getCpuInfo() {
        // Slot 0 collects the model text and slot 1 the core count; both stay "" if the file
        // cannot be opened.
        String[] strings = {"", ""};
        FileReader fileReader = null;
        BufferedReader bufferedReader = null;

        try {
            fileReader = new FileReader("/proc/cpuinfo");
            bufferedReader = new BufferedReader(fileReader, 8 * 1024);
            String line = bufferedReader.readLine();

            String[] linearr = line.split("");
            for (int i = 2; i < linearr.length; i++) {
                // Every element from index 2 on is appended with a trailing space, so slot 0 ends
                // in a space whenever anything was appended.
                strings[0] += linearr[i] + " ";
            }

            line = bufferedReader.readLine();
            linearr = line.split("");
            strings[1] += linearr[2];

        } catch (IOException ex) {

        } finally {
            // Closing happens in finally, so both readers are released even when reading stops
            // early.
            BundleUtils.closeQuietly(bufferedReader);
            BundleUtils.closeQuietly(fileReader);
        }

        return strings;
    }

}
