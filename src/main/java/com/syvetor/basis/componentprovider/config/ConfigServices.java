package com.syvetor.basis.componentprovider.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.syvetor.basis.componentprovider.app.AppServices;
import com.syvetor.basis.componentprovider.main.IMainBusinessService;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.AppHelper;

/**
 * The app's switches and settings as the pages read them: named feature switches, the server's switches (unset
 * until the server sends them), the report counts of the timeout entries, the current channel and the start tag.
 * Values come from {@link #apply(String, Object)} (settings that the app receives); what was never set reads as off.
 */
public class ConfigServices {

    private static final String PREFS = "component_config";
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
        return Boolean.TRUE.equals(values.get(key));
    }

    /** Named switch. */
    public boolean isEnabled(String key) {
        return key != null && flag(key);
    }

    /** The app's main switch. */
    public boolean isEnabled() {
        return flag("enabled");
    }

    public boolean isPlayingStartRetainedStyle() {
        return flag("playing_start_retained_style");
    }

    public boolean isCaseNumberEnabled() {
        return flag("case_number");
    }

    public boolean isRestricted() {
        return flag("restricted");
    }

    /** The server's switch; null until the server sent one. */
    public Boolean getServerSwitch() {
        Object value = values.get("server_switch");
        return value instanceof Boolean ? (Boolean) value : null;
    }

    /** Override of the blocked-environment check; null when none. */
    public Boolean getBlockedOverride() {
        Object value = values.get("blocked_override");
        return value instanceof Boolean ? (Boolean) value : null;
    }

    public String getComponentId() {
        return AppHelper.getApplication().getPackageName();
    }

    /** Class name of an activity that the activity stack leaves out (none by default). */
    public String getExcludedActivityName() {
        Object value = values.get("excluded_activity");
        return value instanceof String ? (String) value : "";
    }

    /** URL parameters that the app's web pages receive (the channel). */
    public String getUrlParams() {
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
        return this;
    }

    public String getTag() {
        return mainService == null ? "" : mainService.getStartupTag();
    }

    private static SharedPreferences prefs() {
        return AppHelper.getApplication().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** How often the entry was reported. */
    public int getReportCount(String entry) {
        return prefs().getInt("report_" + entry, 0);
    }

    public void addReportCount(String entry) {
        prefs().edit().putInt("report_" + entry, getReportCount(entry) + 1).apply();
    }
}
