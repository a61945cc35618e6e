package unnamed;

public interface CallbackHandler {
    boolean canHandle(BaseOrder abstractPackage);

    boolean onRequest(String key, final EventListener2 callable);

    boolean onResult(String key, final EventListener2 callback);

    void onDispatch(BaseOrder abstractPackage);
}
