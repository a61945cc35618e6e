/*
 * Error response record extending BaseResponse, whose three string fields fastjson binds to the
 * error_type, result_info and adpos_id keys.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class AdErrorInfo extends BaseResponse {
    @JSONField(name = "error_type")
    public String errorType;
    @JSONField(name = "result_info")
    public String resultInfo;
    @JSONField(name = "adpos_id")
    public String adposId;
}
