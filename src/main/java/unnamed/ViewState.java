/*
 * Plain mutable holder for a downloadable app entry: package and display names, download and icon
 * URLs, save path, description, category, md5, version code, size, priority, progress and status.
 * Every field is private and exposed only through a matching setter and getter. The class has no
 * constructor logic and no validation, so it takes whatever the caller supplies.
 */
package unnamed;

public class ViewState {
    private int progress;
    private String packageName;
    private String url;
    private String iconUrl;
    private String savePath;
    private String appName;
    private String description;
    private String name;
    private String category;
    private int versionCode;
    /**
     * Stored as an int, so values above Integer.MAX_VALUE cannot be held here.
     */
    private int fileSize;
    private int priority;
    private String md5;
    /**
     * Raw integer code; this class defines no values for it, so its meaning comes from callers.
     */
    private int status;

    /**
     * Each setter stores its argument as given, nulls included, without checks.
     */
    public void setPackageName(String s) {
        this.packageName = s;
    }

    public void setAppName(String s) {
        this.appName = s;
    }

    public void setProgress(int i) {
        this.progress = i;
    }

    public void setUrl(String s) {
        this.url = s;
    }

    public void setSavePath(String s) {
        this.savePath = s;
    }

    public void setIconUrl(String s) {
        this.iconUrl = s;
    }

    public void setStatus(int i) {
        this.status = i;
    }

    public void setCategory(String s) {
        this.category = s;
    }

    public void setMd5(String s) {
        this.md5 = s;
    }

    public void setDescription(String s) {
        this.description = s;
    }

    public void setPriority(int i) {
        this.priority = i;
    }

    public void setVersionCode(int i) {
        this.versionCode = i;
    }

    public void setFileSize(int i) {
        this.fileSize = i;
    }

    public void setName(String s) {
        this.name = s;
    }

    public String getName() {
        return name;
    }

    public int getFileSize() {
        return fileSize;
    }

    public int getStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }

    public String getMd5() {
        return md5;
    }

    public String getAppName() {
        return appName;
    }

    public String getSavePath() {
        return savePath;
    }

    public int getPriority() {
        return priority;
    }

    public String getDescription() {
        return description;
    }

    public String getCategory() {
        return category;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getProgress() {
        return progress;
    }

    public int getVersionCode() {
        return versionCode;
    }

    /**
     * Nested constant holder; nothing in this class reads DEFAULT_FLAG.
     */
    public static interface DownloadFlags {
        public static final int DEFAULT_FLAG = 1;
    }
}
