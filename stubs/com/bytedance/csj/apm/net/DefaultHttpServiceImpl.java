// Stand-in for the Pangle APM module (com.bytedance.csj.apm), not served by any registry.
package com.bytedance.csj.apm.net;

public class DefaultHttpServiceImpl {
}
