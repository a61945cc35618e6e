// Stand-in for the ByteDance AppLog SDK (com.bytedance.bdtracker), not served by any registry.
package com.bytedance.bdtracker;

public class p0 {
}
