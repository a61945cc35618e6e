/*
 * Plain mutable holder for the settings of one ad request. Callers read and write its public
 * fields directly, and unset fields keep the Java defaults: null, 0 or false.
 */
package unnamed;

import android.content.Context;

public class AdRequestConfig {
    public Context context;
    public String slotId;
    public int width;
    public int count;
    public boolean forceRefresh;
    public boolean isNative;
    public boolean debugMode;

    public boolean showCloseButton;
    public int layoutId;
    public int timeoutMillis;

    public String title;
    public String buttonText;

    public boolean autoPlay;
}
