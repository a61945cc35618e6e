/*
 * Adapts a one-argument ResultFunction call into DramaWebInterface.truncateHeatGroups. It passes
 * along the heat type and dsbridge CompletionHandler captured at construction, together with the
 * list it receives.
 */
package unnamed;

import com.syvetor.drama.web.DramaWebInterface;

import java.util.List;

import wendu.dsbridge.CompletionHandler;

public final class DramaListCallback implements ResultFunction {
    public final int heatType;
    public final CompletionHandler handler;

    public DramaListCallback(int heatType, CompletionHandler completionHandler) {
        this.heatType = heatType;
        this.handler = completionHandler;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast to List, so a non-List value throws ClassCastException, while null
        // passes straight through.
        DramaWebInterface.truncateHeatGroups(this.heatType, this.handler, (List) obj);
        return null;
    }
}
