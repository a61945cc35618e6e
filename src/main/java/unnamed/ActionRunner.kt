/*
 * Declares one hook that takes a block to run; implementers decide when.
 */
package unnamed

interface ActionRunner {

    fun post(block: () -> Unit)

}
