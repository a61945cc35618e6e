/*
 * Decides whether a log line should be written by matching its tag against a set of enabled
 * LogConfigE entries held in a lazily created singleton. The enabled set starts as a fixed default
 * list. setExcludedLogs rebuilds it from those defaults minus the given entries, so exclusions
 * never build up across calls. shouldLog scans the set for a substring match.
 */
package unnamed;

import com.talratra.guang.base.log.LogConfigE;

import java.util.HashSet;
import java.util.Set;

/**
 * 日志过滤
 */

public class LogFilter {

    /**
     * Fixed list of log categories that are on until excluded. Any category not added here can
     * never be enabled.
     */
    private static final Set<LogConfigE> defaultEnabledLogs = new HashSet<>();

    static {
        defaultEnabledLogs.add(LogConfigE.USER_TAG);
        defaultEnabledLogs.add(LogConfigE.AD_LOAD);
        defaultEnabledLogs.add(LogConfigE.AUTO_AD_LOAD);
        defaultEnabledLogs.add(LogConfigE.HIGH_ECPM);
        defaultEnabledLogs.add(LogConfigE.AD_SOURCE);
        defaultEnabledLogs.add(LogConfigE.AD_STATIST_LOG);
        defaultEnabledLogs.add(LogConfigE.AD_STAT_UPLOAD_TAG);
        defaultEnabledLogs.add(LogConfigE.RECORD_AD_SHOW_COUNT);
        defaultEnabledLogs.add(LogConfigE.NET_REQUEST);
        defaultEnabledLogs.add(LogConfigE.INNER_SENSORS_DATA);
        defaultEnabledLogs.add(LogConfigE.WIND_CONTROL);
        defaultEnabledLogs.add(LogConfigE.BEHAVIOR);
        defaultEnabledLogs.add(LogConfigE.PUSH);
        defaultEnabledLogs.add(LogConfigE.AD_LOADER_INTERCEPT);
        defaultEnabledLogs.add(LogConfigE.AD_CACHE_NOTIFY);
        defaultEnabledLogs.add(LogConfigE.AD_CACHE_POOL);

    }

    private final Set<LogConfigE> enabledLogs = new HashSet<>();

    public static LogFilter getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Each call first resets to the defaults. A null or empty array therefore turns everything
     * back on, and entries outside the defaults have no effect.
     */
    public void setExcludedLogs(LogConfigE[] excludedLogs) {
        enabledLogs.clear();
        enabledLogs.addAll(defaultEnabledLogs);
        if (excludedLogs != null) {
            for (LogConfigE excludedLog : excludedLogs) {
                enabledLogs.remove(excludedLog);
            }
        }
    }

    /**
     * A tag passes if it contains any enabled entry's value anywhere in it. Set order does not
     * matter, since any match returns true. A null tag or an empty enabled set always yields
     * false.
     */
    public boolean shouldLog(String tag) {
        if (tag == null) {
            return false;
        }
        for (LogConfigE logConfigE : enabledLogs) {
            if (tag.contains(logConfigE.getValue())) {
                return true;
            }
        }
        return false;
    }

    private LogFilter() {
        enabledLogs.addAll(defaultEnabledLogs);
    }

    public static class InstanceHolder {

        /**
         * Created the first time InstanceHolder is used. The JVM's class initialization makes that
         * happen once, even across threads.
         */
        private static final LogFilter INSTANCE = new LogFilter();

        private InstanceHolder() {
        }

        public static LogFilter getInstance() {
            return INSTANCE;
        }
    }

}
