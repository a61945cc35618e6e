package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/** Told when an ad position config arrives or fails. */
public interface RequestListener2 {
    void onConfigReady(PositionConfigBean bean);

    /**
     * Carries the code and error text of the request's outcome.
     */
    void onResult(int code, String errorInfo);
}
