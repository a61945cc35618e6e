/*
 * Turns crash reporting on or off from one boolean in the app's default shared preferences. init
 * must run first: it keeps the context, registers this object as a preference listener and, when
 * the flag is set, configures the CrashHandler singleton through setupReport. Later changes to the
 * flag arrive in onSharedPreferenceChanged, which either repeats that setup or restores the
 * default handler. getReportUri, getInteractionMode and getReportExtras supply the values that
 * setupReport copies into the handler.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.syvetor.basis.crashreport.ReportingInteractionMode;

public class CrashReportConfig implements SharedPreferences.OnSharedPreferenceChangeListener {
  public static final String logTag = StringDecoder.decode(new byte[]{},
    new byte[]{});
  public static final String urlPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
  public static final String urlMiddle = StringDecoder.decode(new byte[]{}, new byte[]{});
  public static final String urlSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
  public static final String appKey = StringDecoder.decode(new byte[]{}, new byte[]{});
  public static final String versionKey = StringDecoder.decode(new byte[]{}, new byte[]{});
  public static final String channelKey = StringDecoder.decode(new byte[]{}, new byte[]{});
  public static final String platformKey = StringDecoder.decode(new byte[]{}, new byte[]{});
  public static final String uidKey = StringDecoder.decode(new byte[]{},
    new byte[]{});
  public static final String deviceKey = StringDecoder.decode(new byte[]{}, new byte[]{});
  public static final String timestampKey = StringDecoder.decode(new byte[]{}, new byte[]{});
  /**
   * Preference key read by both init and onSharedPreferenceChanged; a missing entry counts as
   * enabled because both reads default to true.
   */
  private static final String enabledPrefKey = StringDecoder.decode(new byte[]{}, new byte[]{});

  private Context context = null;
  public SharedPreferences preferences = null;

  private void setupReport() {
    LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{},
        new byte[]{}) +
        context.getPackageName() + StringDecoder.decode(new byte[]{},
        new byte[]{}));
    // The URI, notification mode and extras are all copied into the handler before register and
    // startReportThread run, so the handler already holds them when it starts.
    CrashHandler crashHandler = CrashHandler.getInstance();
    crashHandler.setReportUri(this.getReportUri());
    crashHandler.setReportingMode(this.getInteractionMode());
    crashHandler.setExtraData(this.getReportExtras());
    crashHandler.register(context.getApplicationContext());
    crashHandler.startReportThread();
  }

  public String getReportPath() {
    return StringDecoder.decode(new byte[]{},
        new byte[]{});
  }

  public void init(Context context) {
    this.context = context;
    this.preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    this.preferences.registerOnSharedPreferenceChangeListener(this);
    boolean enabled = false;
    // getBoolean throws if the key holds a value of another type; that case leaves enabled false,
    // so reporting stays off.
    try {
      enabled = preferences.getBoolean(enabledPrefKey, true);
    } catch (Exception ignored) {}
    if (enabled) {
      this.setupReport();
    } else {
      LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{},
          new byte[]{}) +
          this.context.getPackageName() + StringDecoder.decode(new byte[]{},
          new byte[]{}));
    }
  }

  public ReportingInteractionMode getInteractionMode() {
    return ReportingInteractionMode.NOTIFICATION;
  }

  public Uri getReportUri() {
    // Joins a decoded prefix, getReportPath() and a decoded suffix, so overriding getReportPath
    // changes only the middle of the address.
    return Uri.parse(StringDecoder.decode(new byte[]{},
      new byte[]{}) + this.getReportPath() +
      StringDecoder.decode(new byte[]{},
        new byte[]{}));
  }

  public Bundle getReportExtras() {
    return new Bundle();
  }

  @Override
  public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
    // Other keys are ignored; each change of this key to true runs setupReport again on the shared
    // CrashHandler instance.
    if (enabledPrefKey.equals(key)) {
      Boolean enabled = false;
      try {
        enabled = preferences.getBoolean(enabledPrefKey, true);
      } catch (Exception ignored) {}
      if (enabled) {
        this.setupReport();
      } else {
        CrashHandler crashHandler = CrashHandler.getInstance();
        crashHandler.restoreDefaultHandler();
      }
    }
  }
}
