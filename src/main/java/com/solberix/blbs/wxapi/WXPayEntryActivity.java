/*
 * Subclasses the pack module's WXEntryActivity unchanged, adding no members of its own.
 */
package com.solberix.blbs.wxapi;

public class WXPayEntryActivity extends com.talratra.guang.pack.activity.WXEntryActivity {

}
