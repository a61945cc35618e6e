// Stand-in for the Alipay SDK (com.alipay.sdk), not served by any registry.
package com.alipay.sdk.app;

public class AuthTask {
}
