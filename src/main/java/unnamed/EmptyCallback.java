/*
 * A base class whose lifecycle, result and message hooks are all empty, so subclasses override
 * only the events they need.
 */
package unnamed;

public class EmptyCallback {
    public void onStart(){}
    public void onStop(){}
    public void onCreate(){}
    public void onDestroy(){}
    @Deprecated
    public void onLegacyEvent(){}
    public void onMessage(String message){}
    public void onFailure(){}
    public void onSuccess(){}
    public void onCancel(){}
    public void onFinish(){}
    public void onComplete(){}
    public void onResult(NamedRecord record){}
}
