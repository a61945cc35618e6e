// Stand-in for the Umeng crash SDK (com.umeng.umcrash), not served by any registry.
package com.umeng.umcrash;

public class UMCrash {
}
