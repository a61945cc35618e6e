/*
 * Resolves per-key cache files inside a named subdirectory of the app's cache, preferring external
 * storage and falling back to internal. Each lookup creates the directory and schedules deletion
 * of every other plain file in it, keeping subdirectories. The deletion runs later on
 * BackgroundExecutor, so other files may still exist when the File is returned.
 */
package unnamed;

import java.io.File;

public class CacheFileManager extends HttpManager {

    private final String directory;

    public CacheFileManager(String directory) {
        this.directory = directory;
    }

    @Override
    public File getTempFile(AdConfig11 config) {
        File cacheDir;
        // The temp and final names differ only by prefix. Asking for the temp file therefore also
        // schedules deletion of that key's final file, and the reverse.
        String tempFileName = tempFileName(config.getKey());
        cacheDir = clearOtherFiles(tempFileName);
        cacheDir.mkdirs();
        return new File(cacheDir, tempFileName);
    }

    // Deletes every other file in the cache directory in the background
    private File clearOtherFiles(String fileName){
        File cacheDir = getCacheDir(directory);
        BackgroundExecutor.getInstance().execute(()->{
            File[] files = cacheDir.listFiles();
            if(files != null){
                for (File file : files) {
                    if(!file.isDirectory()&&!file.getName().equals(fileName)){
                        file.delete();
                    }
                }
            }
        });
       return cacheDir;
    }

    @Override
    public File getFile(AdConfig11 config) {
        File cacheDir;
        String fileName = fileName(config.getKey());
        cacheDir = clearOtherFiles(fileName);
        cacheDir.mkdirs();
        return new File(cacheDir, fileName);
    }

    public static String tempFileName(String key) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + key;
    }

    public static File getCacheDir(String directory) {
        // getExternalCacheDir returns null when external storage is unavailable, hence the
        // internal fallback.
        File cacheDir = AppHelper.getApplication().getExternalCacheDir();
        if (cacheDir == null) {
            cacheDir = AppHelper.getApplication().getCacheDir();
        }

        return new File(cacheDir.getAbsolutePath() + StringDecoder.decode(new byte[]{}, new byte[]{}), directory);
    }

    public static String fileName(String key) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + key;
    }
}
