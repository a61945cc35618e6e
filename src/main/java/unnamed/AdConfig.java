/*
 * Holds ad and page settings that fastjson fills from JSON. Each field binds to the key in its
 * @JSONField annotation, not to its Java name.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class AdConfig {
    @JSONField(name = "pageUrlArraignmentHead")
    public String pageUrlHead;
    @JSONField(name = "gamePageUrl")
    public String gamePageUrl;
    @JSONField(name = "isCloseAd")
    public boolean closeAdEnabled;
    @JSONField(name = "callbackPopIntervalSec")
    public int callbackPopIntervalSec;
    /**
     * Stays -1 when the JSON lacks this key, because fastjson only sets the fields it finds.
     */
    @JSONField(name = "backAdInterval")
    public int backAdInterval = -1;
    @JSONField(name = "openOuterAd")
    public boolean openOuterAd;
    @JSONField(name = "isDelayLoad")
    public boolean delayLoad;
    @JSONField(name = "openKeepAlive")
    public boolean openKeepAlive;
    @JSONField(name = "mainScreenSwitch")
    public boolean mainScreenSwitch;
}
