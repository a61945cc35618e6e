package unnamed;

import org.json.JSONObject;

/** The analytics report calls, sent through {@link ReportManager}. */
public final class Reporter2 {
    private static final Reporter2 INSTANCE = new Reporter2();

    private Reporter2() {
    }

    /**
     * There is one shared instance. Each call goes unchanged to ReportManager's singleton.
     */
    public static Reporter2 getInstance() {
        return INSTANCE;
    }

    public void reportEvent(String name, JSONObject params) {
        ReportManager.getInstance().send(name, params);
    }

    public void submit(JSONObject params, Callbacks3.SuccessCallback<JSONObject> success, Callbacks3.ErrorCallback failure) {
        ReportManager.getInstance().post(params, success, failure);
    }

    public void request(JSONObject params, Callbacks3.SuccessCallback<JSONObject> success, Callbacks3.ErrorCallback failure) {
        ReportManager.getInstance().request(params, success, failure);
    }
}
