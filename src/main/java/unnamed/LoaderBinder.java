package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Collects the loaders built for an ad slot and hands them to the controller that runs the slot. */
public class LoaderBinder {
    private final String slotId;
    private final List<Object> loaders = new ArrayList<>();
    private Object controller;

    public LoaderBinder(String slotId) {
        this.slotId = slotId;
    }

    public void bindLoader(Object loader) {
        // Null loaders are dropped.
        if (loader != null) loaders.add(loader);
    }

    public void propagate(Object controller, String slotId) {
        this.controller = controller;
    }

    public String getSlotId() {
        return slotId;
    }

    public List<Object> getLoaders() {
        // A read-only view over the live list, so later bindLoader calls show through.
        return Collections.unmodifiableList(loaders);
    }

    public Object getController() {
        return controller;
    }
}
