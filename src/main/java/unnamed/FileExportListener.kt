/*
 * Callbacks for saved videos, saved or failed images and network records; each defaults to empty,
 * so implementers override selectively.
 */
package unnamed

import com.didichuxing.doraemonkit.kit.network.bean.NetworkRecord

interface FileExportListener {
    fun onVideoSaved(
        value: Float,
        filePath: String
    ) {
    }

    fun onImageSaved(
        value: Float,
        filePath: String
    ) {
    }

    fun onImageSaveFailed(
        value: Float,
        filePath: String
    ) {
    }

    fun onNetworkRecord(record: NetworkRecord) {
    }
}
