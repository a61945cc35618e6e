// Stand-in for the ByteDance APM services API (com.bytedance.services.apm), not served by any registry.
package com.bytedance.services.apm.api;

/** How the APM module sends its reports. */
public interface IHttpService {
}
