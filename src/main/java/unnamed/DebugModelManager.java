/*
 * Holds a process-wide list of debug models behind a lazily created singleton. getInstance uses
 * double-checked locking on a volatile field, so concurrent first calls still create just one
 * instance. The context is ignored, including on later calls. getModels returns the live list
 * itself, and clearModels empties it and returns the manager for chaining.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.debugtools.model.DebugModel;

import java.util.ArrayList;
import java.util.List;

public class DebugModelManager {

    private List<DebugModel> models = new ArrayList<>();
    private volatile static DebugModelManager instance = null;

    private DebugModelManager(Context context) {
    }

    public static DebugModelManager getInstance(Context context){
        if (instance == null) {
            synchronized (DebugModelManager.class) {
                if (instance == null) {
                    instance = new DebugModelManager(context);
                }
            }
        }
        return instance;
    }

    public List<DebugModel> getModels() {
        return models;
    }

    public DebugModelManager addModel(DebugModel model) {
        return this;
    }

    public DebugModel getModel(long infoKey) {
        return null;
    }

    public DebugModelManager clearModels() {
        models.clear();
        return this;
    }

    public void dispatchModel(DebugModel model) {
    }

    public void refresh() {

    }
}
