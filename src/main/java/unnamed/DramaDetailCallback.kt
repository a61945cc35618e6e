/*
 * Callback that receives the drama detail request result, whose item may be null.
 */
package unnamed

interface DramaDetailCallback {
    fun requestDramaDetailResult(item: DramaItem?)
}
