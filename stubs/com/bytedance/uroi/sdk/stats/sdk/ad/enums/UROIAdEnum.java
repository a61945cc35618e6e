// Stand-in for the ByteDance UROI ad statistics SDK (com.bytedance.uroi), not served by any registry.
package com.bytedance.uroi.sdk.stats.sdk.ad.enums;

public class UROIAdEnum {
    public enum ADN {
        bytedance_pangle, gdt, baidu, kuaishou, other
    }
}
