/*
 * Reports either a loaded ContentItem or a failure message string.
 */
package unnamed;

public interface ResultCallback3 {
    public void onSuccess(ContentItem res);
    public void onFailure(String error);
}
