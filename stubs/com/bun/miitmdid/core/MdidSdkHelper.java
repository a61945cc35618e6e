// Stand-in for the MSA OAID SDK (com.bun.miitmdid), not served by any registry.
package com.bun.miitmdid.core;

public class MdidSdkHelper {
}
