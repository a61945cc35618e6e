/*
 * Declares a callback that receives a Context and a string through onFileReady.
 */
package unnamed;

import android.content.Context;

public class Callbacks2 {
    public interface Listener2 {
        void onFileReady(Context p1, String p2);
    }
}
