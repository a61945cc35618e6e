// Stand-in for the Umeng analytics SDK (com.umeng), not served by any registry.
package com.umeng.commonsdk;

public class UMConfigure {
}
