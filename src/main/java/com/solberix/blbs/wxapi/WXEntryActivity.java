/*
 * Exposes the shared wx entry activity unchanged under this package's wxapi path.
 */
package com.solberix.blbs.wxapi;

public class WXEntryActivity extends com.syvetor.basis.wx.WXEntryActivity {
    
}
