/*
 * Installs itself as the default handler for uncaught exceptions on every thread and turns each
 * crash into a text report of key=value lines. register saves the previous default handler and the
 * Context. On a crash, uncaughtException puts that handler back, then reportException gathers
 * build, package, storage and memory data, custom entries and the stack trace into the shared
 * properties object. saveCrashLog writes these through storeProperties to a timestamped file in a
 * log directory that getLogDirectory creates on first use. Afterwards the crash goes to the
 * previous handler in SILENT mode, and in any other mode the process is restarted through
 * ProcessPhoenix; ReportThread runs the report cleanup on its own thread.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;

import com.syvetor.basis.crashreport.ReportingInteractionMode;
import com.syvetor.basis.utils.ProcessPhoenix;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
  /**
   * Static, so a URI set through setReportUri on any instance is shared by all of them.
   */
  private static Uri reportUri;
  private static final int MAX_REPORT_COUNT;
  private static CrashHandler instance;
  private static final String TAG;
  private static final String KEY_VERSION_NAME;
  private static final String KEY_VERSION_CODE;
  private static final String KEY_SDK_INFO;
  private static final String KEY_PACKAGE_NAME;
  private static final String KEY_FILES_DIR;
  private static final String KEY_MODEL;
  private static final String KEY_OS_VERSION;
  private static final String KEY_BOARD;
  private static final String KEY_BRAND;
  private static final String KEY_DEVICE;
  private static final String KEY_DISPLAY;
  private static final String KEY_FINGERPRINT;
  private static final String KEY_HOST;
  private static final String KEY_ID;
  private static final String KEY_DEVICE_MODEL;
  private static final String KEY_PRODUCT;
  private static final String KEY_TAGS;
  private static final String KEY_BUILD_TIME;
  private static final String KEY_BUILD_TYPE;
  private static final String KEY_USER;
  private static final String KEY_TOTAL_STORAGE;
  private static final String KEY_AVAILABLE_STORAGE;
  private static final String KEY_CUSTOM_INFO;
  private static final String KEY_STACK_TRACE;
  private static final String MARKER_PRIMARY;
  private static final String MARKER_SECONDARY;
  private static final String MARKER_TERTIARY;
  private static final String KEY_DEVICE_ID;
  private static final String KEY_SCREEN_DENSITY;
  private static final String KEY_MAX_MEMORY;
  public static final String KEY_LOG_TYPE;
  public static final String KEY_REPORT_FLAG;
  public static final String FILE_PREFIX;
  public static final String FILE_SUFFIX;
  public static final String LINE_SEPARATOR_PATTERN;
  private Thread.UncaughtExceptionHandler defaultHandler;
  private Context context;
  /**
   * One map for the whole life of the instance: each report overwrites the keys it sets, and keys
   * set earlier (such as KEY_REPORT_FLAG) stay in place for later reports.
   */
  private Properties properties = new Properties();
  public Map<String, String> customEntries = new HashMap<>();
  /**
   * Chooses what uncaughtException does after reporting; SILENT by default, so the crash goes on
   * to the previous handler unless the mode is changed.
   */
  private ReportingInteractionMode reportingMode = ReportingInteractionMode.SILENT;
  private Bundle extraData = new Bundle();
  private String logDirectory = null;
  /**
   * Set by saveCrashLog when the stack trace holds the marker strings; reportException clears both
   * flags before each save and reads them afterwards.
   */
  private boolean hasPrimaryMarker = false;
  private boolean hasSecondaryMarker = false;

  /**
   * Lazy singleton; synchronized so two threads racing on the first call cannot create two
   * instances.
   */
  public static synchronized CrashHandler getInstance() {
    if (instance == null) {
      instance = new CrashHandler();
    }
    return instance;
  }

  /**
   * Writes the current properties to a new file and returns its path, or null if any step throws.
   */
  private String saveCrashLog() {
    try {
      LogHelper.logDebug(TAG,
          StringDecoder.decode(new byte[]{}, new byte[]{}));
      long startTime = System.currentTimeMillis();
      String reportFlag = properties.getProperty(KEY_REPORT_FLAG);
      // Example: with startTime 12345 the name is the log directory, FILE_PREFIX only when
      // KEY_REPORT_FLAG is set, the decoded text, then "12345" and FILE_SUFFIX.
      String logcatFilename = getLogDirectory() + (reportFlag != null ? FILE_PREFIX : "")
          + StringDecoder.decode(new byte[]{}, new byte[]{}) + startTime + FILE_SUFFIX;

      File report = new File(logcatFilename);
      // Opened in append mode, so a file with the same millisecond name is extended rather than
      // replaced.
      FileOutputStream daos = new FileOutputStream(report, true);
      LogHelper.logInfo(TAG, logcatFilename, this);
      String stackTrace = properties.getProperty(KEY_STACK_TRACE);
      // Requires KEY_STACK_TRACE to be set (reportException stores it first); if it were missing,
      // the NullPointerException would be caught below and null returned. Both primary markers
      // must appear to set the first flag, and the tertiary one is checked only when they do not.
      if (stackTrace.contains(MARKER_PRIMARY) && stackTrace.contains(
          MARKER_SECONDARY)) {
        hasPrimaryMarker = true;
      } else if (stackTrace.contains(MARKER_TERTIARY)) {
        hasSecondaryMarker = true;
      }
      // Every match of the decoded pattern becomes a newline, and the result is written back so
      // the stored report carries the rewritten trace.
      stackTrace = stackTrace.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "\n");
      properties.setProperty(KEY_STACK_TRACE, stackTrace);
      storeProperties(daos, properties);
      daos.flush();
      // storeProperties only flushes its writer, so the stream is closed here.
      daos.close();
      return logcatFilename;
    } catch (Exception e) {
      LogHelper.logErrorThrowable(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}), e);
    }

    return null;
  }

  private void cleanupReport(Context context, String reportFileName) {
    FileUtils2.readFileToString(reportFileName);
    FileUtils2.getNameFromPath(reportFileName);
  }

  /**
   * Both values are widened to long before they are multiplied, so large volumes do not overflow
   * int; e.g. 4096-byte blocks × 1,000,000 blocks = 4,096,000,000 bytes.
   */
  public static long getTotalStorageSize() {
    StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
    long blockSize = (long) statFs.getBlockSize();
    long blockCount = (long) statFs.getBlockCount();
    long totalStorageSize = blockSize * blockCount;
    return totalStorageSize;
  }

  /**
   * Static accessor that lets ReportThread set the outer instance's context.
   */
  public static Context setContext(CrashHandler crashHandler, Context context) {
    crashHandler.context = context;
    return context;
  }

  private static void uploadReport(Context context, Properties properties) throws UnsupportedEncodingException, IOException,
      KeyManagementException, NoSuchAlgorithmException {
    properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
        StringDecoder.decode(new byte[]{}, new byte[]{}));
    properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
        StringDecoder.decode(new byte[]{}, new byte[]{}));
    URL url = new URL(reportUri.toString());
    LogHelper.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + url.toString());
    ReportUploader.upload(properties, url);
  }

  /**
   * Counts only the blocks free to the app, so it is at most the total size; e.g. 250,000 free
   * blocks of 4096 bytes = 1,024,000,000 bytes.
   */
  public static long getAvailableStorageSize() {
    StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
    long blockSize = (long) statFs.getBlockSize();
    long availableBlocks = (long) statFs.getAvailableBlocks();
    return availableBlocks * blockSize;
  }

  /**
   * Fills properties with package, build, storage and memory details; any exception is logged and
   * ends collection early, so keys not yet reached keep the values from an earlier report or stay
   * absent.
   */
  private void collectDeviceInfo(Context context) {
    try {
      PackageManager pm = context.getPackageManager();
      PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
      if (pi != null) {
        // When versionName is null, decoded text is stored instead, so the key is never given a
        // null value.
        properties.put(KEY_VERSION_NAME, pi.versionName == null
            ? StringDecoder.decode(new byte[]{}, new byte[]{})
            : pi.versionName);
        properties.put(KEY_VERSION_CODE, "" + pi.versionCode);
      } else {
        properties.put(KEY_PACKAGE_NAME, StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      properties.put(KEY_PACKAGE_NAME, context.getPackageName());
      properties.put(KEY_MODEL, Build.MODEL);
      properties.put(KEY_OS_VERSION, Build.VERSION.RELEASE);
      properties.put(KEY_BOARD, Build.BOARD);
      properties.put(KEY_BRAND, Build.BRAND);
      properties.put(KEY_DEVICE, Build.DEVICE);
      properties.put(KEY_DISPLAY, Build.DISPLAY);
      properties.put(KEY_FINGERPRINT, Build.FINGERPRINT);
      properties.put(KEY_HOST, Build.HOST);
      properties.put(KEY_ID, Build.ID);
      properties.put(KEY_DEVICE_MODEL, Build.MODEL);
      String packageName = context.getPackageName();
      int versionCode = AppUtils2.getAppVersionCode(context, packageName);
      // The product key joins Build.PRODUCT, two pieces of decoded text and the version code that
      // AppUtils2 reports for this package.
      properties.put(KEY_PRODUCT,
          Build.PRODUCT + StringDecoder.decode(new byte[]{}, new byte[]{})
              + StringDecoder.decode(new byte[]{}, new byte[]{}) + versionCode);
      properties.put(KEY_TAGS, Build.TAGS);
      properties.put(KEY_BUILD_TIME, "" + Build.TIME);
      properties.put(KEY_BUILD_TYPE, Build.TYPE);
      properties.put(KEY_USER, Build.USER);
      properties.put(KEY_TOTAL_STORAGE, "" + getTotalStorageSize());
      properties.put(KEY_AVAILABLE_STORAGE, "" + getAvailableStorageSize());
      properties.put(KEY_FILES_DIR,
          context.getFilesDir().getAbsolutePath());
      // Uses the instance's context field, not the context parameter; reportException passes that
      // same field, so the two agree there.
      ProcessMemoryReader memoryReader = new ProcessMemoryReader(
          this.context);
      String processMemoryString = memoryReader.describeMemory();
      if (processMemoryString != null) {
        properties.put(KEY_DEVICE_ID, processMemoryString);
      } else {
        properties.put(KEY_DEVICE_ID,
            StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      properties.put(KEY_SCREEN_DENSITY,
          String.valueOf(context.getResources().getDisplayMetrics().density));
      // Converts bytes to whole MiB with integer division, e.g. 268,435,456 → 256, then appends
      // decoded text.
      properties.put(KEY_MAX_MEMORY, Integer.toString(
          (int) (Runtime.getRuntime().maxMemory() / 1024L / 1024L))
          + StringDecoder.decode(new byte[]{}, new byte[]{}));
    } catch (Exception e) {
      LogHelper.logErrorThrowable(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}), e);
    }
  }

  /**
   * Builds the path on the first call only: external storage root, decoded text, the configured
   * default path, then two more decoded pieces. Later calls return the cached string even if the
   * config changes; the result of mkdirs is not checked.
   */
  private String getLogDirectory() {
    if (logDirectory == null) {
      this.logDirectory = Environment.getExternalStorageDirectory()
          + StringDecoder.decode(new byte[]{}, new byte[]{});
      String parentDir = ConfigHolder.getInstance().getConfig().getDefaultPath();
      logDirectory = logDirectory + parentDir + StringDecoder.decode(new byte[]{}, new byte[]{});
      logDirectory = logDirectory + StringDecoder.decode(new byte[]{}, new byte[]{});
      final File directory = new File(logDirectory);

      if (!directory.exists()) {
        directory.mkdirs();
      }
    }

    return logDirectory;
  }

  public static void delegateCleanup(CrashHandler crashHandler, Context context, String reportFileName) {
    crashHandler.cleanupReport(context, reportFileName);
  }

  /**
   * One line per custom entry as key, decoded separator, value and "\n"; an empty map gives "",
   * and the line order follows HashMap iteration, which is not fixed.
   */
  private String joinCustomEntries() {
    String result = "";
    Iterator iterator = this.customEntries.entrySet().iterator();

    while (iterator.hasNext()) {
      Map.Entry<String, String> pair = (Map.Entry) iterator.next();
      result = result + (String) pair.getKey()
          + StringDecoder.decode(new byte[]{}, new byte[]{})
          + (String) pair.getValue() + "\n";
    }

    return result;
  }

  public static Context getContext(CrashHandler crashHandler) {
    return crashHandler.context;
  }

  /**
   * Empty hook that reportException calls in SILENT and TOAST modes when neither marker flag was
   * set.
   */
  public void onCrashHandled(Context context, String message) {
  }

  /**
   * Deletes each name returned by listReportFiles from the app files directory; nothing happens
   * when that list is null.
   */
  public void deleteReportFiles() {
    String[] files = this.listReportFiles();
    if (files != null) {
      String[] fileList = files;
      int count = files.length;

      for (int index = 0; index < count; ++index) {
        String file = fileList[index];
        (new File(this.context.getFilesDir(), file)).delete();
      }
    }

  }

  /**
   * Writes a decoded header, the current Date and then one key=value line per entry. Keys and
   * values are written as they are, with none of the escaping that Properties.store applies. A
   * null properties object writes nothing, and the stream is flushed but left open for the caller
   * to close.
   */
  public synchronized void storeProperties(OutputStream out, Properties properties) throws IOException {
    if (properties != null) {
      // Uses the line separator named by a system property, falling back to "\n" when that
      // property is absent.
      String lineSeparator = System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));
      if (lineSeparator == null) {
        lineSeparator = "\n";
      }

      StringBuilder sb = new StringBuilder(200);
      OutputStreamWriter writer = new OutputStreamWriter(out,
          StringDecoder.decode(new byte[]{}, new byte[]{}));
      writer.write(StringDecoder.decode(new byte[]{}, new byte[]{}));
      writer.write((new Date()).toString());
      writer.write(lineSeparator);
      Iterator i = properties.entrySet().iterator();

      while (i.hasNext()) {
        Map.Entry entry = (Map.Entry) i.next();
        String key = (String) entry.getKey();
        String val = (String) entry.getValue();
        sb.append(key);
        sb.append('=');
        sb.append(val);
        sb.append(lineSeparator);
        writer.write(sb.toString());
        // The builder is cleared after each entry so it holds only one line at a time.
        sb.setLength(0);
      }

      writer.flush();
    }
  }

  public synchronized void setReportUri(Uri uri) {
    reportUri = uri;
  }

  /**
   * A null mode falls back to the configured reportingMode, and a null throwable is replaced by a
   * new Exception with a decoded message, so a report is always produced.
   */
  public void reportException(Throwable throwable, ReportingInteractionMode reportingMode) {
    if (reportingMode == null) {
      reportingMode = this.reportingMode;
    }

    if (throwable == null) {
      throwable = new Exception(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // Device info and custom entries must be in properties before saveCrashLog writes them.
    this.collectDeviceInfo(context);
    this.properties.put(KEY_CUSTOM_INFO, this.joinCustomEntries());
    StringWriter result = new StringWriter();
    PrintWriter printWriter = new PrintWriter(result);
    printWriter.append(throwable.getMessage());
    throwable.printStackTrace(printWriter);
    LogHelper.stackTraceOf(throwable);

    // Walks the cause chain until getCause returns null, printing each cause's trace into the same
    // buffer.
    for (Throwable cause = throwable.getCause();
        cause != null; cause = cause.getCause()) {
      cause.printStackTrace(printWriter);
    }

    this.properties.put(KEY_STACK_TRACE, result.toString());
    printWriter.close();
    // Cleared before saving so the flags reflect only this report's stack trace; if saveCrashLog
    // fails before the marker check, both stay false.
    this.hasPrimaryMarker = false;
    this.hasSecondaryMarker = false;
    String reportFileName = this.saveCrashLog();
    LogHelper.logInfo(TAG, reportFileName, this);
    // When either marker was found, no mode-specific step runs; otherwise SILENT and TOAST call
    // onCrashHandled.
    if (!this.hasPrimaryMarker && !this.hasSecondaryMarker) {
      if (reportingMode != ReportingInteractionMode.SILENT &&
          reportingMode != ReportingInteractionMode.TOAST) {
        ReportingInteractionMode silent =
            ReportingInteractionMode.NOTIFICATION;
      } else {
        this.onCrashHandled(context, null);
      }
    }
  }

  /**
   * Does nothing when no previous handler was captured by register.
   */
  public void restoreDefaultHandler() {
    if (this.defaultHandler != null) {
      Thread.setDefaultUncaughtExceptionHandler(this.defaultHandler);
    }

  }

  public void setReportingMode(ReportingInteractionMode reportingMode) {
    this.reportingMode = reportingMode;
  }

  public void setExtraData(Bundle extraData) {
    this.extraData = extraData;
  }

  public void startReportThread() {
    ReportThread reportThread = new ReportThread();
    reportThread.start();
  }

  /**
   * Returns the names in the app files directory that end with the decoded suffix, or null when
   * the context or that directory is null.
   */
  public String[] listReportFiles() {
    if (this.context == null) {
      return null;
    } else {
      File dir = this.context.getFilesDir();
      if (dir == null) {
        return null;
      } else {
        return dir.list(new FilenameFilter() {
          @Override
          public boolean accept(File dir, String name) {
            return name != null && name.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
        });
      }
    }
  }

  public void addCustomEntry(String key, String value) {
    this.customEntries.put(key, value);
  }

  public void handleException(Throwable throwable) {
    this.reportException(throwable, this.reportingMode);
  }

  /**
   * Sets KEY_REPORT_FLAG in the shared properties, which gives the saved file FILE_PREFIX. The
   * flag is never removed, so every later report from this instance gets the prefix too.
   */
  public void reportSilently(Throwable throwable) {
    properties.put(KEY_REPORT_FLAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
    this.reportException(throwable, ReportingInteractionMode.SILENT);
  }

  /**
   * True only if every name starts with FILE_PREFIX; an empty array gives true, and after the
   * first miss the && skips further startsWith calls.
   */
  public boolean allHavePrefix(String[] fileNames) {
    boolean result = true;
    String[] names = fileNames;
    int count = fileNames.length;

    for (int index = 0; index < count; ++index) {
      String name = names[index];
      result = result && name.startsWith(FILE_PREFIX);
    }

    return result;
  }

  public void register(Context context) {
    // The previous handler is captured before this one is installed, so restoreDefaultHandler and
    // the SILENT path can pass control back to it.
    this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    Thread.setDefaultUncaughtExceptionHandler(this);
    this.context = context;
  }

  @Override
  public void uncaughtException(Thread thread, Throwable exception) {
    try {
      // Puts the previous handler back first, so a crash raised while this one runs goes there
      // rather than back into this method. Exceptions from reporting are swallowed so the code
      // below still runs.
      this.restoreDefaultHandler();
      this.handleException(exception);
    } catch (Exception e) {
      ;
    }

    if (this.reportingMode == ReportingInteractionMode.TOAST) {
      try {
        // In TOAST mode the crashing thread pauses 4000 ms (4 s) before the crash is passed on.
        Thread.sleep(4000L);
      } catch (InterruptedException ex) {
        LogHelper.logErrorThrowable(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}), ex);
      }
    }
    if (this.reportingMode == ReportingInteractionMode.SILENT) {
      // Requires that register found a non-null previous handler.
      this.defaultHandler.uncaughtException(thread, exception);
    } else {
      StringDecoder.decode(new byte[]{}, new byte[]{});

      try {
        // Logs the app label with the exception message; the restart in finally is attempted even
        // if the label lookup fails.
        CharSequence e = context.getPackageManager().getApplicationInfo(
            context.getPackageName(), 0).loadLabel(context.getPackageManager());
        LogHelper.logErrorThrowable(TAG,
            e + StringDecoder.decode(new byte[]{}, new byte[]{}) + exception.getMessage(), exception);
      } catch (PackageManager.NameNotFoundException nnfe) {
        LogHelper.logErrorThrowable(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}), nnfe);
      } finally {
        LogHelper.logInfo(TAG,
            StringDecoder.decode(new byte[]{}, new byte[]{}) + android.os.Process.myPid(), this);
        ProcessPhoenix.triggerRestart(context);
      }
    }
  }

  static {
    MAX_REPORT_COUNT = 5;
    TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    KEY_VERSION_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    KEY_VERSION_CODE = StringDecoder.decode(new byte[]{}, new byte[]{});
    KEY_SDK_INFO = StringDecoder.decode(new byte[]{}, new byte[]{});
    KEY_PACKAGE_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    KEY_FILES_DIR = StringDecoder.decode(new byte[]{}, new byte[]{});
    KEY_MODEL = StringDecoder.decode(new byte[]{}, new byte[]{});
    KEY_OS_VERSION = StringDecoder.decode(new byte[]{}, new byte[]{});
    KEY_BOARD = StringDecoder.decode(new byte[]{}, new byte[]{});
    KEY_BRAND = StringDecoder.decode(new byte[]{}, new byte[]{});
    KEY_DEVICE = StringDecoder.decode(new byte[]{}, new byte[]{});
    KEY_DISPLAY = StringDecoder.decode(new byte[]{}, new byte[]{});
    KEY_FINGERPRINT = StringDecoder.decode(new byte[]{}, new byte[]{});
    KEY_HOST = StringDecoder.decode(new byte[]{}, new byte[]{});
    KEY_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    KEY_DEVICE_MODEL = StringDecoder.decode(new byte[]{}, new byte[]{});
    KEY_PRODUCT = StringDecoder.decode(new byte[]{}, new byte[]{});
    KEY_TAGS = StringDecoder.decode(new byte[]{}, new byte[]{});
    KEY_BUILD_TIME = StringDecoder.decode(new byte[]{}, new byte[]{});
    KEY_BUILD_TYPE = StringDecoder.decode(new byte[]{}, new byte[]{});
    KEY_USER = StringDecoder.decode(new byte[]{}, new byte[]{});
    KEY_TOTAL_STORAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
    KEY_AVAILABLE_STORAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
    KEY_CUSTOM_INFO = StringDecoder.decode(new byte[]{}, new byte[]{});
    KEY_STACK_TRACE = StringDecoder.decode(new byte[]{}, new byte[]{});
    MARKER_PRIMARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    MARKER_SECONDARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    MARKER_TERTIARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    KEY_DEVICE_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    KEY_SCREEN_DENSITY = StringDecoder.decode(new byte[]{}, new byte[]{});
    KEY_MAX_MEMORY = StringDecoder.decode(new byte[]{}, new byte[]{});
    KEY_LOG_TYPE = StringDecoder.decode(new byte[]{}, new byte[]{});
    KEY_REPORT_FLAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    FILE_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
    FILE_SUFFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
    LINE_SEPARATOR_PATTERN = StringDecoder.decode(new byte[]{}, new byte[]{});
  }

  /**
   * Inner thread that passes its message to cleanupReport as the report file name, using the outer
   * handler's context.
   */
  public final class ReportThread extends Thread {
    private String tag = null;
    private String message = null;

    public ReportThread() {
    }

    public void setTag(String tag) {
      this.tag = tag;
    }

    /**
     * Fills in the outer handler's context only if it is still null, so a context set by register
     * is never replaced.
     */
    public void initContextIfNeeded(Context context) {
      if (CrashHandler.getContext(CrashHandler.this) == null) {
        CrashHandler.setContext(CrashHandler.this, context);
      }

    }

    public void setMessage(String message) {
      this.message = message;
    }

    @Override
    public void run() {
      try {
        // Any exception from the cleanup is caught and logged here, so it ends this thread without
        // reaching the uncaught-exception handler.
        CrashHandler.delegateCleanup(CrashHandler.this, CrashHandler.getContext(CrashHandler.this), this.message);
      } catch (Exception ex) {
        LogHelper.logErrorWithObject(StringDecoder.decode(new byte[]{}, new byte[]{}), "", this);
      }

    }
  }
}
