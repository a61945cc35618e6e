/*
 * Subclasses the SDK ad listener and overrides its ten ad events (request, request success,
 * request failure, fill failure, show, click, and the play start, pause, continue and complete
 * stages), each only calling the superclass version, so it behaves exactly like the base listener.
 * NewsFragmentFactory passes it as the multi-tab feed's ad listener.
 */
package unnamed

import com.bytedance.sdk.dp.IDPAdListener

class DefaultAdListener : IDPAdListener() {
    override fun onDPAdClicked(p0: MutableMap<String, Any>?) {
        super.onDPAdClicked(p0)
    }

    override fun onDPAdFillFail(p0: MutableMap<String, Any>?) {
        super.onDPAdFillFail(p0)
    }

    override fun onDPAdPlayComplete(p0: MutableMap<String, Any>?) {
        super.onDPAdPlayComplete(p0)
    }

    override fun onDPAdPlayContinue(p0: MutableMap<String, Any>?) {
        super.onDPAdPlayContinue(p0)
    }

    override fun onDPAdPlayPause(p0: MutableMap<String, Any>?) {
        super.onDPAdPlayPause(p0)
    }

    override fun onDPAdPlayStart(p0: MutableMap<String, Any>?) {
        super.onDPAdPlayStart(p0)
    }

    override fun onDPAdRequest(p0: MutableMap<String, Any>?) {
        super.onDPAdRequest(p0)
    }

    override fun onDPAdRequestFail(p0: Int, p1: String?, p2: MutableMap<String, Any>?) {
        super.onDPAdRequestFail(p0, p1, p2)
    }

    override fun onDPAdRequestSuccess(p0: MutableMap<String, Any>?) {
        super.onDPAdRequestSuccess(p0)
    }

    override fun onDPAdShow(p0: MutableMap<String, Any>?) {
        super.onDPAdShow(p0)
    }
}
