package unnamed;

/** Finds a registered content module by its type ({@link SceneModuleRegistry}). */
public final class RefectionHelper {

    private RefectionHelper() {
    }

    /**
     * No check here; what a missing module gives is up to SceneModuleRegistry.
     */
    public static <T extends Plugin> T getModule(Class<T> clazz) {
        return SceneModuleRegistry.getModule(clazz);
    }
}
