/*
 * Accepts names ending ".hoting" or ".hot", but not ".alog.hot", whatever the directory: "a.hot"
 * passes, "x.alog.hot" fails, "x.alog.hoting" passes.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

public class HotFileFilter implements FilenameFilter {
    @Override
    public boolean accept(File dir, String filename) {
        if (filename.endsWith(".hoting")){
            return true;
        }else if (filename.endsWith(".hot")){
            if (filename.endsWith(".alog.hot")){
                return false;
            } else {
                return true;
            }
        }
        return false;
    }
}
