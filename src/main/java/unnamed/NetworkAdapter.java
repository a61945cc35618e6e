package unnamed;

import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HttpStack;

/** Volley's network over an HTTP stack. */
public class NetworkAdapter extends BasicNetwork {
    public NetworkAdapter(BaseHttpStack stack) {
        super(stack);
    }

    /**
     * Volley marks the HttpStack path as deprecated, hence the suppression.
     */
    @SuppressWarnings("deprecation")
    public NetworkAdapter(HttpStack stack) {
        super(stack);
    }
}
