// Stand-in for the Pangle APM module (com.bytedance.csj.apm), not served by any registry. It sends nothing.
package com.bytedance.csj.apm.net;

import com.bytedance.services.apm.api.IHttpService;

public class DefaultHttpServiceImpl implements IHttpService {
}
