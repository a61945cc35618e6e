package unnamed;

import android.util.Pair;

/**
 * 结果回调接口
 */
public interface PayCallback {

    /**
     * 结果回调
     *
     * @param result 第一个参数表示码，第二个参数表示内容
     */
    void onResult(Pair<Integer, String> result);

}
