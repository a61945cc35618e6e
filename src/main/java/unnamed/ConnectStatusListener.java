/*
 * Splits download-service connection events into abstract onConnected and onDisconnected callbacks
 * and keeps the most recent status. Subclasses supply the two callbacks; onEvent records the
 * status first, so getConnectStatus already reports the new value inside either callback.
 */
package unnamed;

import com.liulishuo.filedownloader.event.DownloadServiceConnectChangedEvent;

public abstract class ConnectStatusListener extends EventListener2 {

    private DownloadServiceConnectChangedEvent.ConnectStatus connectStatus;

    @Override
    public boolean onEvent(BaseOrder order) {
        // The cast to Object lets the instanceof check compile even though BaseOrder and the event
        // type are unrelated in the declared hierarchy; other events are ignored.
        if ((Object) order instanceof DownloadServiceConnectChangedEvent) {
            connectStatus = ((DownloadServiceConnectChangedEvent) (Object) order).getStatus();
            // Any status other than connected, not only an explicit disconnect, goes to
            // onDisconnected.
            if (connectStatus == DownloadServiceConnectChangedEvent.ConnectStatus.connected) {
                onConnected();
            } else {
                onDisconnected();
            }
        }
        // False is returned for every event, handled or not.
        return false;
    }

    /**
     * Null until the first connection event arrives.
     */
    public DownloadServiceConnectChangedEvent.ConnectStatus getConnectStatus() {
        return connectStatus;
    }

    public abstract void onConnected();

    public abstract void onDisconnected();
}
