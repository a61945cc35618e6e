// Stand-in for the Pangle drama/news content SDK (com.bytedance.sdk.dp), not served by any registry.
package com.bytedance.sdk.dp;

/** A news item that the user liked or saved. */
public interface IDPNativeData {
}
