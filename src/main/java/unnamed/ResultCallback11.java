/*
 * Callback that receives one of the three RESULT_ codes through onResult.
 */
package unnamed;

public interface ResultCallback11 {

    /**
     * 成功
     */
    int RESULT_SUCCESS = 1;

    /**
     * 失败
     */
    int RESULT_FAILURE = 2;

    /**
     * 取消
     */
    int RESULT_CANCEL = 3;

    void onResult(int result);

}
