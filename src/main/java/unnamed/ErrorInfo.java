/*
 * Response model that adds three string fields, which fastjson fills from the error_src,
 * error_type and result_info JSON keys.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class ErrorInfo extends BaseResponse {
    @JSONField(name = "error_src")
    public String erroSrc;
    @JSONField(name = "error_type")
    public String errorType;
    @JSONField(name = "result_info")
    public String resultInfo;
}
