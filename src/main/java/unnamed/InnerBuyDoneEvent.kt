/*
 * Event class with no fields; only a no-argument constructor exists.
 */
package unnamed

class InnerBuyDoneEvent {
    constructor()
}
