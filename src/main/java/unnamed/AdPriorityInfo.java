/*
 * Extends IndexedValue with a public integer priority.
 */
package unnamed;

public class AdPriorityInfo extends IndexedValue {
    public int priority;
}
