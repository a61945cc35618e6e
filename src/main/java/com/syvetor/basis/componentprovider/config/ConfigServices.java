package com.syvetor.basis.componentprovider.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.syvetor.basis.componentprovider.app.AppServices;
import com.syvetor.basis.componentprovider.main.IMainBusinessService;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.AppHelper;

/**
 * The app's switches and settings as the pages read them. The main business service answers the switches that it
 * holds (enabled, offline, weak mode, channel eligibility, start tag); named feature switches come from
 * {@link #apply(String, Object)} (settings that the app receives) and read as off until set; also the report
 * counts of the timeout entries and the current channel.
 */
public class ConfigServices {

    private static final String PREFS = "component_config";
    /**
     * ConcurrentHashMap rejects null keys and values. That is why apply drops a null key and turns
     * a null value into a removal.
     */
    private final Map<String, Object> values = new ConcurrentHashMap<>();
    private final AppServices appServices;
    private final IMainBusinessService mainService;

    public ConfigServices(AppServices appServices, IMainBusinessService mainService) {
        this.appServices = appServices;
        this.mainService = mainService;
    }

    /** Sets a setting (a Boolean switch, a String value). */
    public void apply(String key, Object value) {
        if (key == null) {
            return;
        }
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
    }

    private boolean flag(String key) {
        // Only Boolean.TRUE counts. A missing key, false, or the String "true" all read as off.
        return Boolean.TRUE.equals(values.get(key));
    }

    /** Named switch. */
    public boolean isEnabled(String key) {
        return key != null && flag(key);
    }

    /** The app's main switch (the main business's enabled flag). */
    public boolean isEnabled() {
        // With a main business service present, its flag wins and the stored "enabled" setting is
        // not read.
        return mainService != null ? mainService.isEnabledFlag() : flag("enabled");
    }

    public boolean isPlayingStartRetainedStyle() {
        return flag("playing_start_retained_style");
    }

    public boolean isCaseNumberEnabled() {
        return flag("case_number");
    }

    /** Restricted (offline) device: the main business's offline flag. */
    public boolean isRestricted() {
        // With a main business service present, the stored "restricted" setting is not read.
        return mainService != null ? mainService.isOfflineFlag() : flag("restricted");
    }

    /** The remote switch (weak mode) of the main business; null when it has none. */
    public Boolean getServerSwitch() {
        if (mainService != null) {
            // A null answer from the service is passed through unchanged.
            return mainService.checkWeakMode();
        }
        Object value = values.get("server_switch");
        // A stored value of any type other than Boolean reads as null, not false.
        return value instanceof Boolean ? (Boolean) value : null;
    }

    /** Override of the blocked-environment check: the main business's channel eligibility; null when none. */
    public Boolean getBlockedOverride() {
        if (mainService != null) {
            return mainService.checkChannelEligibility();
        }
        Object value = values.get("blocked_override");
        return value instanceof Boolean ? (Boolean) value : null;
    }

    public String getComponentId() {
        return AppHelper.getApplication().getPackageName();
    }

    /** Class name of an activity that the activity stack leaves out (none by default). */
    public String getExcludedActivityName() {
        Object value = values.get("excluded_activity");
        // A missing or non-String value reads as "", never null.
        return value instanceof String ? (String) value : "";
    }

    /** URL parameters that the app's web pages receive (the channel). */
    public String getUrlParams() {
        // For example, channel "abc" gives "channel=abc".
        return "channel=" + appServices.getChannel();
    }

    public String getCurrentChannel() {
        return appServices.getChannel();
    }

    public String getChannel() {
        return appServices.getChannel();
    }

    /** Start information: its tag is the start tag of the main business. */
    public ConfigServices getInfo() {
        // Returns itself, so getInfo().getTag() reads the main business's start tag.
        return this;
    }

    public String getTag() {
        // Reads "" when there is no main business service.
        return mainService == null ? "" : mainService.getStartupTag();
    }

    private static SharedPreferences prefs() {
        return AppHelper.getApplication().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** How often the entry was reported. */
    public int getReportCount(String entry) {
        // The key is "report_" plus the entry, so a null entry uses "report_null". The count is 0
        // until the entry is first counted.
        return prefs().getInt("report_" + entry, 0);
    }

    public void addReportCount(String entry) {
        // apply updates the in-memory value at once, so a following getReportCount already sees
        // the new count.
        prefs().edit().putInt("report_" + entry, getReportCount(entry) + 1).apply();
    }
}
