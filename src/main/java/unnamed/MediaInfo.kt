/*
 * Mutable media entry, enabled by default with sort order 1 and empty strings.
 */
package unnamed

class MediaInfo {
    var enabled: Boolean = true
    var sortOrder: Int = 1
    var title: String = ""
    var coverUrl: String? = ""
    var subtitle: String? = ""
    var iconUrl: String? = ""
    var linkUrl: String? = ""
}
