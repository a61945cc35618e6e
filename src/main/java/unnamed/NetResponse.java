/*
 * Holds a response's status code, headers and raw body bytes in public, mutable fields.
 */
package unnamed;

import java.util.Map;

/**
 * 统一返回数据
 */
public class NetResponse {

    /**
     * 响应码
     */
    public int code;

    /**
     * 响应头
     */
    public Map<String, String> headers;

    /**
     * 响应数据
     */
    public byte[] body;

    public NetResponse(int code, Map<String, String> headers, byte[] body) {
        this.code = code;
        this.headers = headers;
        this.body = body;
    }

    /**
     * Leaves headers null, so readers must check for null before using them.
     */
    public NetResponse(int code, byte[] body) {
        this.code = code;
        this.body = body;
    }
}
