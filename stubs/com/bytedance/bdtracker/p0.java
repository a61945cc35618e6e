// Stand-in for the ByteDance AppLog SDK (com.bytedance.bdtracker), not served by any registry.
package com.bytedance.bdtracker;

/** How often exposure is checked. */
public enum p0 {
    DEFAULT, THROTTLE
}
