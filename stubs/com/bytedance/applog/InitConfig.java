// Stand-in for the ByteDance AppLog SDK (com.bytedance.applog), not served by any registry.
package com.bytedance.applog;

public class InitConfig {
}
