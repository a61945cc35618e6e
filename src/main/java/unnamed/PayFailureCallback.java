/*
 * Receives the outcome of the pay-type-2 download route started by PayResponseHandler and forwards
 * it to that handler's callbacks. An error is reported, passed on as an ApiError and recorded with
 * its code. A success returns a PayResult and is recorded with code 200.
 */
package unnamed;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

public class PayFailureCallback implements AdLoadCallback2 {

    public final PayResponseHandler handler;
    /**
     * Result value taken from the server reply; it serves as both the order id and the reported
     * token.
     */
    public final String resultValue;

    public PayFailureCallback(PayResponseHandler handler,String resultValue){
        this.handler =handler;
        this.resultValue = resultValue;
    }

    @Override
    public void onError(int code, String errorMsg) {
        //api上报
        AdReporter2.reportErrorCode(code,errorMsg);
        handler.errorCallback.onResult(new ApiError(code,errorMsg));
        InnerBuyServiceImpl.reportPayResult(handler.outer,resultValue,handler.payType,code,errorMsg);
    }

    @Override
    public void onSuccess() {
        AdReporter2.reportEvent(resultValue);
        FunctionInnerBuy.PayResult payStatus = new FunctionInnerBuy.PayResult();
        payStatus.setOrderId(resultValue);
        handler.successCallback.onResult(payStatus);
        InnerBuyServiceImpl.reportPayResult(handler.outer,resultValue,handler.payType,200,"");
    }

}
