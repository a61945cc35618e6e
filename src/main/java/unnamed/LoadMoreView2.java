/*
 * Extends PullHeader with a setNoMoreData call that takes a boolean and returns one, restricted to
 * library and subclass use.
 */
package unnamed;

import androidx.annotation.RestrictTo;

public interface LoadMoreView2 extends PullHeader {


    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    boolean setNoMoreData(boolean noMoreData);

}
