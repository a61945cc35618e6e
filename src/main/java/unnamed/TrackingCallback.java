/*
 * Receiver for page, interaction and lifecycle tracking events, each of which carries a map of
 * event data; onError also receives an error code and a message.
 */
package unnamed;

import java.util.Map;

/**
 * 监测回调
 */
public interface TrackingCallback {

    void onPageShow(Map<String, Object> data);

    void onPageHide(Map<String, Object> data);

    void onError(int errCode, String errMsg, Map<String, Object> data);

    void onClick(Map<String, Object> data);

    void onExpose(Map<String, Object> data);

    void onSubmit(Map<String, Object> data);

    void onClose(Map<String, Object> data);

    void onStart(Map<String, Object> data);

    void onFinish(Map<String, Object> data);

    void onCancel(Map<String, Object> data);

}
