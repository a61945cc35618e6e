// Stand-in for the UpdatePlugin library (org.lzh.framework.updatepluginlib), not served by any registry.
package org.lzh.framework.updatepluginlib.impl;

public class HttpException extends RuntimeException {
    private final int code;
    private final String errorMsg;

    public HttpException(int code, String errorMsg) {
        super(String.format("HTTP %d: %s", code, errorMsg));
        this.code = code;
        this.errorMsg = errorMsg;
    }

    public int getCode() {
        return code;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
