/*
 * Ad listener without overrides, the single-tab wrapper's delegate.
 */
package unnamed

import com.bytedance.sdk.dp.IDPAdListener

class NoopAdListener : IDPAdListener()
