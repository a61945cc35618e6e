/*
 * Callback that receives a UserAuthInfo when a session changes, and plain text messages.
 */
package unnamed;

public interface ChangeListener {
     void onSessionChanged(UserAuthInfo paramUserAuthInfo);

     void onMessage(String paramString);
}
