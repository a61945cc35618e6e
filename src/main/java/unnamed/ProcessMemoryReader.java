/*
 * Builds a text report of the app process's memory use and offers a helper that dismisses an
 * activity's soft keyboard through reflection. The constructor fetches the ActivityManager, a
 * one-element array holding this process's id, and a reflected method that takes an int array.
 * readMemoryInfo calls that method, and describeMemory formats its result together with runtime
 * and native heap figures. If the lookups fail, their exceptions are swallowed and describeMemory
 * returns null.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;
import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ProcessMemoryReader {
    /**
     * Stays null if any constructor step throws, which makes readMemoryInfo return null.
     */
    private Method memoryInfoMethod = null;
    private ActivityManager activityManager = null;
    private int[] pids = null;

    public ProcessMemoryReader(Context context) {
        try {
            this.activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Wrapped in an array because the reflected method takes int[]; element 0 of its
            // result therefore belongs to this process.
            this.pids = new int[]{android.os.Process.myPid()};
            this.memoryInfoMethod = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{})).getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), new Class[]{int[].class});
        } catch (Exception ignored) {
        }
    }

    public static void hideSoftInput(Activity activity) {
        if (activity == null) {
            return;
        }

        int tryCount = 0;
        // The pre-increment ends the loop when the counter reaches 5, so the body runs at most
        // four times, for counts 1 through 4.
        while (++tryCount != 5) {
            try {
                InputMethodManager systemService = (InputMethodManager) activity.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (systemService != null) {
                    Method method = InputMethodManager.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), new Class[]{IBinder.class});
                    if (method != null) {
                        // Passes the decor view's window token as the IBinder argument.
                        method.invoke(systemService, activity.getWindow().getDecorView().getWindowToken());
                    }
                    Field declaredField = InputMethodManager.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (declaredField != null) {
                        declaredField.setAccessible(true);
                        // Clears the reflected field on the manager instance; returning here ends
                        // the retries, while a null service or any exception falls through to
                        // another attempt.
                        declaredField.set(systemService, null);
                        return;
                    }
                }
            } catch (Exception ignored) {
            }
        }
    }

    private Debug.MemoryInfo readMemoryInfo() {
        Method method = this.memoryInfoMethod;
        if (method != null) {
            try {
                // Any failure in the call or the cast lands in the catch, and the method returns
                // null.
                return ((Debug.MemoryInfo[]) method.invoke(this.activityManager, new Object[]{this.pids}))[0];
            } catch (Exception ignored) {
            }
        }
        return null;
    }

    public String describeMemory() {
        Debug.MemoryInfo info = readMemoryInfo();
        if (info != null) {
            String firstLabel = StringDecoder.decode(new byte[]{}, new byte[]{});
            String secondLabel = StringDecoder.decode(new byte[]{}, new byte[]{});
            StringBuilder sb = new StringBuilder();
            sb.append(firstLabel);
            sb.append(info.dalvikPss);
            sb.append(secondLabel);
            sb.append(info.dalvikSharedDirty);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(info.dalvikPrivateDirty);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(info.nativePss);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(info.nativeSharedDirty);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(info.nativePrivateDirty);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(info.otherPss);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(info.otherSharedDirty);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(info.otherPrivateDirty);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String memoryInfoText = sb.toString();
            long totalMemory = Runtime.getRuntime().totalMemory();
            long freeMemory = Runtime.getRuntime().freeMemory();
            StringBuilder sb3 = new StringBuilder();
            sb3.append(memoryInfoText);
            sb3.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Dividing bytes by 1024 twice gives megabytes, so 33554432 bytes prints 32.0.
            sb3.append(((float) totalMemory) / 1024.0f / 1024.0f);
            sb3.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb3.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Used memory is total minus free, also in megabytes.
            sb3.append(((float) (totalMemory - freeMemory)) / 1024.0f / 1024.0f);
            sb3.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb3.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Free memory is divided only once, so it is shown in kilobytes: 1048576 bytes prints
            // 1024.0.
            sb3.append(((float) freeMemory) / 1024.0f);
            sb3.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

            // Shifting right by 10 divides by 1024, turning bytes into whole kilobytes: 2097152
            // becomes 2048.
            long nativeHeapSize = Debug.getNativeHeapSize() >> 10;
            long nativeHeapAllocatedSize = Debug.getNativeHeapAllocatedSize() >> 10;
            long nativeHeapFreeSize = Debug.getNativeHeapFreeSize() >> 10;
            sb3.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb3.append(nativeHeapSize);
            sb3.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb3.append(nativeHeapAllocatedSize);
            sb3.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb3.append(nativeHeapFreeSize);
            sb3.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return sb3.toString();
        }
        return null;
    }
}
