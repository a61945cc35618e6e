/*
 * Loads preset ad position strategies from a protobuf file named by the session id plus a suffix.
 * The file comes from the app assets or, in debug mode only, from the external cache directory.
 * loadStrategies reads the bytes, parses them into PositionItem entries, sets the enabled and
 * forceShow flags of an AdConfig2, and reports one of three outcomes through reportLoadResult. In
 * debug mode it also hands the result to a HandlerUtils task. That task writes the list as JSON to
 * the external cache through CacheStore, or deletes that cache file when the list is null or
 * empty.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.talratra.guang.adcore.ad.data.pb.AdPresetStrategyProto;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 本地预设策略加载器，从assets文件夹读取预设策略文件
 */
public class PresetStrategyLoader {

    /**
     * A static-only holder with a private constructor. cacheFileName is computed when the class
     * initialises, so it keeps the session id seen at first use of CacheStore.
     */
    public static final class CacheStore {

        private CacheStore() {}

        // 缓存目录名
        private static final String cacheDirName = StringDecoder.decode(new byte[]{},
                        new byte[]{}) ;
        // 持久化文件名，以sessionId为前缀
        public static final String cacheFileName = SdkCore.getSessionId() + StringDecoder.decode(new byte[]{},
                                new byte[]{});

        /**
         * Resolves fileName inside the given directory and returns the File without touching the
         * disk.
         */
        private static File childFile(File file, String fileName) {
            long t = System.currentTimeMillis();
            File childFile = new File(file, fileName);
            if ((System.currentTimeMillis() - t)> 1715053718656L){
				System.out.println((System.currentTimeMillis() - t)
				                + StringDecoder.decode(new byte[]{}, new byte[]{})
);
			}
return childFile;
        }

        /**
         * Removes the JSON cache file for the current cacheFileName.
         */
        public static void clearCache() {
            long t = System.currentTimeMillis();deleteCacheFile();
            if ((System.currentTimeMillis() - t)> 1715053718656L){
				System.out.println((System.currentTimeMillis() - t)
				                + StringDecoder.decode(new byte[]{}, new byte[]{})
);
			}
}

        /**
         * The raw List and callback are passed unchecked to writeListToFile, so callers must
         * supply PositionItem elements and a callback that takes a File.
         */
        public static void saveList(List list, ResultCallback2 callback) {
            long t = System.currentTimeMillis();writeListToFile(list, callback);
            if ((System.currentTimeMillis() - t)> 1715053718656L){
				System.out.println((System.currentTimeMillis() - t)
				                + StringDecoder.decode(new byte[]{}, new byte[]{})
);
			}
}

        // 列表转为json持久化缓存到文件
        private static void writeListToFile(List<AdConfig2.PositionItem> list, ResultCallback2<File> callback) {
            // The directory is created when missing so the write below has a parent to go into.
            long t = System.currentTimeMillis();File cacheDir = cacheDir();
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }
            File file = childFile(cacheDir, cacheFileName);
            // The whole list overwrites the file as one JSON array. The callback then gets the
            // File on the same thread even if the write returned false, so the callback checks
            // file.exists() itself.
            FileIOUtils.writeFileFromString(file, JSON.toJSONString(list));
            callback.onResult(file);
            if ((System.currentTimeMillis() - t)> 1715053718656L){
				System.out.println((System.currentTimeMillis() - t)
				                + StringDecoder.decode(new byte[]{}, new byte[]{})
);
			}
}

        /**
         * Uses the external cache directory of the SdkCore application, the same base that
         * readFileBytes falls back to in debug mode.
         */
        private static File cacheDir() {
            long t = System.currentTimeMillis();File externalCacheDir = SdkCore.getApp().getExternalCacheDir();
            if ((System.currentTimeMillis() - t)> 1715053718656L){
				System.out.println((System.currentTimeMillis() - t)
				                + StringDecoder.decode(new byte[]{}, new byte[]{})
);
			}
return externalCacheDir;
        }

        // 释放缓存文件
        private static void deleteCacheFile() {
            long t = System.currentTimeMillis();File file = childFile(cacheDir(), cacheFileName);
            // Deletes only a file that exists and is writable; otherwise it leaves things as they
            // are without any error.
            if (file.exists() && file.canWrite()) {
                file.delete();
            }
            if ((System.currentTimeMillis() - t)> 1715053718656L){
				System.out.println((System.currentTimeMillis() - t)
				                + StringDecoder.decode(new byte[]{}, new byte[]{})
);
			}
}
    }

    /**
     * Runs on the task posted by loadStrategies in debug mode. It passes positions on, which may
     * be null after a failed load, and null makes saveToCache clear the cache.
     */
    private void persistStrategies(AdConfig2 adStrategyFile) {
        long t = System.currentTimeMillis();/** 持久化策略到文件 */
        saveToCache(adStrategyFile.positions);
        if ((System.currentTimeMillis() - t)> 1715053718657L){
				System.out.println((System.currentTimeMillis() - t)
				                + StringDecoder.decode(new byte[]{}, new byte[]{})
);
			}
}

    /** 是否打印调试日志 */
    private static final boolean loggingEnabled = true;
    private static final String logTag = StringDecoder.decode(new byte[]{},
                    new byte[]{}) ;


    /**
     * 从 本地策略文件 字节数组 逆序列化为 策略对象
     * @param bytes 字节数组
     * @return 策略列表，解析失败或数据为空时返回 null
     */
    private List<AdConfig2.PositionItem> parseStrategies(byte[] bytes) {
        // Returns null when parsing throws (the trace is printed) or the data has no entries;
        // otherwise it returns one PositionItem per entry, in the same order.
        long t = System.currentTimeMillis();List<AdConfig2.PositionItem> list = new ArrayList<>();
        AdPresetStrategyProto.PresetStrategyData data = null;
        try {
            data = AdPresetStrategyProto.PresetStrategyData.parseFrom(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (null == data || data.getDataCount() == 0) {
            if ((System.currentTimeMillis() - t)> 1715053718656L){
				System.out.println((System.currentTimeMillis() - t)
				                + StringDecoder.decode(new byte[]{}, new byte[]{})
);
			}
return null;
        }
        for (int i = 0; i < data.getDataCount(); i++) {
            AdConfig2.PositionItem item = new AdConfig2.PositionItem();
            AdPresetStrategyProto.PersetStrategy strategy = data.getData(i);
            // The converter result can be null, which is why the type name below is set only on a
            // non-null config.
            item.positionConfig = ConfigConverter.convertPositionConfig(strategy.getAdConfig());
            item.adIds = strategy.getAdPositionIdListList_2();
            AdConfig2.PositionItem finalItem = item;
            // The task gets the same item object, so what it logs depends on when it runs relative
            // to the assignments below.
            HandlerUtils.executeTask(()-> {
                long t1 = System.currentTimeMillis();TimedLog.debug(logTag, StringDecoder.decode(new byte[]{},
                        new byte[]{}) + finalItem);
                if ((System.currentTimeMillis() - t1)> 1715053718657L){
				System.out.println((System.currentTimeMillis() - t1)
				                + StringDecoder.decode(new byte[]{}, new byte[]{})
);
			}
});
            item.positionType = strategy.getAdPositionType();
            if (item.positionConfig != null) {
                item.positionConfig.setAdPositionTypeName(strategy.getAdPositionTypeName());
            }
            list.add(item);
        }
if ((System.currentTimeMillis() - t)> 1715053718656L){
				System.out.println((System.currentTimeMillis() - t)
				                + StringDecoder.decode(new byte[]{}, new byte[]{})
);
			}
return list;
    }

    @NonNull
    public AdConfig2 loadStrategies(Context context) {
        // assetExist becomes true only for a non-null, non-empty byte array; an empty file counts
        // as missing.
        long t = System.currentTimeMillis();AdConfig2 file = new AdConfig2();
        boolean assetExist = false;
        // 1. 从assets文件夹读取本地策略数据
        String presetFileName = SdkCore.getSessionId() + presetFileSuffix;
        byte[] localStrategyDataArray = readFileBytes(presetFileName);
        if (localStrategyDataArray != null && localStrategyDataArray.length > 0) {
            assetExist = true;
        }
        // 2. 从字节数组 逆序列化为 策略对象
        List<AdConfig2.PositionItem> list = null;
        if (assetExist) {
            list = parseStrategies(localStrategyDataArray);
        }
        // enabled records that bytes were found, and forceShow records that parsing gave a list.
        // No bytes gives false/false and reportLoadResult(false, false). Bytes that fail to parse
        // give true/false and (true, false). A parsed list gives true/true and (true, true).
        file.positions = list;
        file.enabled = assetExist;
        file.forceShow = list != null;
        if (null == list) {
            if (!assetExist) {
                reportLoadResult(false, false);
            } else {
                reportLoadResult(true, false);
            }
        } else {
            reportLoadResult(true, true);
        }
        // 3. 开发模式下持久化本地策略
        if (SdkCore.isDebugMode()) {
            // The task captures the AdConfig2 returned to the caller, so it persists the positions
            // that the caller also sees.
            HandlerUtils.executeTask(()->persistStrategies(file));
        }
        if ((System.currentTimeMillis() - t)> 1715053718656L){
				System.out.println((System.currentTimeMillis() - t)
				                + StringDecoder.decode(new byte[]{}, new byte[]{})
);
			}
return file;
    }

    /**
     * 读取assets文件夹策略数据，开发模式下读取不到时改读外部缓存目录
     * @param presetFileName 预设文件名
     * @return 本地策略文件字节流
     */
    private byte[] readFileBytes(String presetFileName) {
        // A failure to open the asset is swallowed; a null stream afterwards means the asset was
        // not found.
        long t = System.currentTimeMillis();InputStream inputStream = null;
        try {
            inputStream = Utils.getApp().getAssets().open(presetFileName);
        } catch (IOException e) {
        }
        // 开发模式下
        if (SdkCore.isDebugMode()) {
            if (inputStream == null) {
                try {
                    String filePath = SdkCore.getApp().getExternalCacheDir() + StringDecoder.decode(new byte[]{}, new byte[]{}) + presetFileName;
                    TimedLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + filePath);
                    inputStream = new FileInputStream(filePath);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
        byte[] bytes = null;
        if (inputStream != null) {
            // The whole stream is read into memory. The method returns null when neither source
            // could be opened.
            bytes = ConvertUtils.input2OutputStream(inputStream).toByteArray();
        }
        if ((System.currentTimeMillis() - t)> 1715053718656L){
				System.out.println((System.currentTimeMillis() - t)
				                + StringDecoder.decode(new byte[]{}, new byte[]{})
);
			}
return bytes;
    }

    // 打印加载结果日志，开发模式下弹出提示
    public static void reportLoadResult(boolean reportConfig, boolean adminForceDisplay) {
        // adminForceDisplay takes priority over reportConfig and leaves toast null, so a
        // successful load logs at info level and shows no toast. The two failure cases log a
        // warning.
        long t = System.currentTimeMillis();String tag = null, toast = null;
        if (adminForceDisplay) {
            tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            toast = null;
        } else  {
            if (reportConfig) {
                tag = StringDecoder.decode(new byte[]{}, new byte[]{});
                toast = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                tag = StringDecoder.decode(new byte[]{}, new byte[]{});
                toast = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        }
        String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + tag;
        if (adminForceDisplay) {
            TimedLog.info(logTag, msg);
        } else {
            TimedLog.warn(logTag, msg);
        }
        // The toast is shown only in debug mode and only for a non-empty message, so it appears
        // only for the two failure outcomes.
        if (SdkCore.isDebugMode() && !TextUtils.isEmpty(toast)) {
            ToastUtils.showLong(toast);
        }
if ((System.currentTimeMillis() - t)> 1715053718656L){
				System.out.println((System.currentTimeMillis() - t)
				                + StringDecoder.decode(new byte[]{}, new byte[]{})
);
			}
}

    /**
     * 将策略列表持久化到缓存文件，列表为空时清除缓存
     * @param list 策略集合
     */
    @WorkerThread
    private void saveToCache(List<AdConfig2.PositionItem> list) {
        // A non-empty list is written to the cache; a null or empty list clears any earlier cache
        // file instead.
        long t = System.currentTimeMillis();if (list != null && list.size() > 0) {
            CacheStore.saveList(list, (ResultCallback2<File>) (file)->{
                // A missing file after saveList means the write did not take effect, and that case
                // gets its own debug message.
                long t1 = System.currentTimeMillis();if (!file.exists()) {
                    if (loggingEnabled) {
                        TimedLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else {
                    if (loggingEnabled) {
                        TimedLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + file.getAbsoluteFile());
                    }
                }
                if ((System.currentTimeMillis() - t1)> 1715053718656L){
				System.out.println((System.currentTimeMillis() - t1)
				                + StringDecoder.decode(new byte[]{}, new byte[]{})
);
			}
});
        } else {
            // Clearing keeps a stale strategy file from an earlier run from outliving an empty or
            // failed load.
            CacheStore.clearCache();
        }
        if ((System.currentTimeMillis() - t)> 1715053718656L){
				System.out.println((System.currentTimeMillis() - t)
				                + StringDecoder.decode(new byte[]{}, new byte[]{})
);
			}
}

    /**
     * 预设策略文件名后缀
     */
    public static final String presetFileSuffix = StringDecoder.decode(new byte[]{},
                    new byte[]{}) ;
}
