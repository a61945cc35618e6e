/*
 * Joins RefreshListener and ExtraListener so one object can be registered as both.
 */
package unnamed;

public interface CompositeListener extends RefreshListener, ExtraListener {
}
