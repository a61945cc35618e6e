// Stand-in for the Umeng analytics SDK (com.umeng), not served by any registry.
package com.umeng.analytics;

public class MobclickAgent {
}
