/*
 * Builds directory paths under external storage from segments that StringDecoder.decode produces,
 * and groups further decoded strings as constants. StoragePaths first sets baseDir from
 * externalRoot and derives cacheDir, packageDir and downloadDir from baseDir in its static
 * initializer. resolveStorageRoot repeats that derivation over a new root when the app may not use
 * shared storage. The fields are mutable statics, so code that reads them before
 * resolveStorageRoot runs sees the initial paths. Copies taken earlier keep the old values.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.blankj.utilcode.util.AppUtils;

/**
 * 存储相关常量定义
 */
public interface StorageConstants {

    /**
     * Interface fields are implicitly public static final, so each decode runs once, when the
     * interface is first initialized.
     */
    String keyRoot = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyCache = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String keyPackage = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String keyDownload = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Joined between each pair of path segments in StoragePaths.
     */
    String rootDirName = PathConstants.SEPARATOR;

    /**
     * SDCard路径常量
     */
    class StoragePaths {
        /**
         * SDCard根目录
         */
        public static String externalRoot = Environment.getExternalStorageDirectory().getPath();
        /**
         * Filled by the static block below and overwritten by resolveStorageRoot. Each child
         * directory is baseDir plus rootDirName plus a decoded segment.
         */
        public static String baseDir;
        public static String cacheDir;
        public static String packageDir;
        public static String downloadDir;
        /**
         * 初始化路径
         */
        static {

            // baseDir must be set first because the other three paths are built from it. This
            // block runs when StoragePaths is first used and reads external storage and AppUtils
            // at that moment.
            baseDir = externalRoot + rootDirName + StringDecoder.decode(new byte[]{}, new byte[]{});

            cacheDir = baseDir + rootDirName + StringDecoder.decode(new byte[]{},
                    new byte[]{});

            // Puts the application package name before the decoded suffix, so the path differs for
            // each package.
            packageDir = baseDir + rootDirName + AppUtils.getAppPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{});

            downloadDir = baseDir + rootDirName + StringDecoder.decode(new byte[]{},
                    new byte[]{});
        }

        /**
         * 在 Android 11+ 且没有所有文件访问权限时，改用应用的文档目录作为根目录并重新计算路径
         */
        @TargetApi(30)
        public static void resolveStorageRoot(Context context) {
            long startTime = System.currentTimeMillis();

            // The root changes only when the app targets API 30 or higher, runs on API 30 or
            // higher, and lacks all-files access. Otherwise the static-block paths stay. The SDK
            // check also guards isExternalStorageManager, which exists only from API 30.
            if (context.getApplicationInfo().targetSdkVersion >= 30 && Build.VERSION.SDK_INT >= 30
                    && !Environment.isExternalStorageManager()) {
                // Replaces the root with the documents directory from
                // FileUtils6.getExternalFilesDirOrInternal. The lines below repeat the static
                // block so that all four paths follow the new root.
                externalRoot = FileUtils6.getExternalFilesDirOrInternal(
                        context, Environment.DIRECTORY_DOCUMENTS).getAbsolutePath();

                // Must come before the next three assignments, which read the new baseDir.
                baseDir = externalRoot + rootDirName + StringDecoder.decode(new byte[]{}, new byte[]{});

                cacheDir = baseDir + rootDirName + StringDecoder.decode(new byte[]{},
                        new byte[]{});

                packageDir = baseDir + rootDirName + AppUtils.getAppPackageName() + StringDecoder.decode(new byte[]{},
                        new byte[]{});

                downloadDir = baseDir + rootDirName + StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            long timeElapsed = System.currentTimeMillis() - startTime;
            if (timeElapsed > 1715053719281L) {
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Thirty decoded strings. As interface members they are public, static and final, and each is
     * decoded once, when ConfigKeys is first initialized.
     */
    interface ConfigKeys {

        String entry01 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String entry02 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String entry03 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String entry04 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String entry05 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String entry06 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String entry07 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String entry08 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String entry09 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String entry10 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String entry11 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String entry12 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String entry13 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String entry14 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String entry15 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String entry16 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String entry17 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String entry18 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String entry19 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String entry20 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String entry21 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String entry22 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String entry23 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String entry24 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String entry25 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String entry26 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String entry27 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String entry28 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String entry29 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String entry30 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Twelve more decoded strings, entry31 to entry42, numbered on from ConfigKeys and also
     * decoded on first use.
     */
    interface DirKeys {

        String entry31 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String entry32 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String entry33 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String entry34 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String entry35 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String entry36 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String entry37 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String entry38 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String entry39 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String entry40 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String entry41 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String entry42 = StringDecoder.decode(new byte[]{},
                new byte[]{});
    }
}
