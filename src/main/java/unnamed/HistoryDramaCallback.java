/*
 * Adapts a generic one-argument function into a DramaWebInterface.truncateHistoryList call,
 * passing along the index and completion handler fixed at construction.
 */
package unnamed;

import com.syvetor.drama.web.DramaWebInterface;

import java.util.List;

import wendu.dsbridge.CompletionHandler;

public final class HistoryDramaCallback implements ObjectFunction {
    public final int index;
    public final CompletionHandler handler;

    public HistoryDramaCallback(int index, CompletionHandler handler) {
        this.index = index;
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast to a raw List without a check, so a non-List value throws
        // ClassCastException; the result is always null.
        DramaWebInterface.truncateHistoryList(this.index, this.handler, (List) obj);
        return null;
    }
}
