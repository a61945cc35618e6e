/*
 * A mutable holder that pairs a title string with an integer code.
 */
package unnamed;

public class TaskInfo {
    public String title;
    public int code;
}
