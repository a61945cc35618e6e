package unnamed;

import com.syvetor.drama.web.DramaWebInterface;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import wendu.dsbridge.CompletionHandler;

/** Answers the web page with the first-heat drama groups, each cut to the requested size. */
public final class DramaListByFirstHeatCallback implements Function1<List, Unit> {
    private final int requestSize;
    private final CompletionHandler handler;

    public DramaListByFirstHeatCallback(int requestSize, CompletionHandler handler) {
        this.requestSize = requestSize;
        this.handler = handler;
    }

    @Override
    public Unit invoke(List list) {
        // Both the cut to requestSize and the answer to the page happen in DramaWebInterface.
        DramaWebInterface.truncateFirstHeatGroups(requestSize, handler, list);
        return Unit.INSTANCE;
    }
}
