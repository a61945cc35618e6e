// Stand-in for the Umeng share/sign-in SDK (com.umeng.socialize), not served by any registry.
package com.umeng.socialize.utils;

public class DeviceConfig {
}
