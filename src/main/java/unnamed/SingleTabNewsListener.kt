/*
 * Empty news listener, the single-tab feed's wrapped delegate.
 */
package unnamed

import com.bytedance.sdk.dp.IDPNewsListener

class SingleTabNewsListener : IDPNewsListener()
