/*
 * Holds the inputs of one ad request: a placement id and a configuration source, added to the
 * timeout, refresh flag, tag and extras passed up to BaseRequest3.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.List;

public class AdRequestParams extends BaseRequest3 {
    public String placementId;
    public boolean clickable = true;
    public boolean visible = true;
    public boolean enabled = true;
    public boolean closed = false;
    public boolean loaded = false;
    public List<String> tags;
    /**
     * The constructor stores its argument here without a null check.
     */
    @NonNull
    public StringListSource2 config;

    public AdRequestParams(String placement, long timeout, boolean refresh, String tag, @NonNull StringListSource2 configuration, HashMap<String, String> extras) {
        super(timeout, refresh, tag, extras);
        this.placementId = placement;
        this.config = configuration;
    }
}
