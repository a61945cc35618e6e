/*
 * Empty news listener, the multi-tab feed's wrapped delegate.
 */
package unnamed

import com.bytedance.sdk.dp.IDPNewsListener

class NewsTabsListener : IDPNewsListener()
