package unnamed;

import android.content.Context;

/**
 * Callback pair reporting load success or failure, each given the context and core object.
 */
public interface LoadCallback2 {

    void onLoadSuccess(Context context, AlipayAuthCallback core);

    void onLoadFailed(Context context, AlipayAuthCallback core);

}
