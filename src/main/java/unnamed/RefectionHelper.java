package unnamed;

/** Finds a registered module by its type ({@link ModuleManager}). */
public final class RefectionHelper {

    private RefectionHelper() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T> T getModule(Class<T> clazz) {
        return (T) ModuleManager.get((Class) clazz);
    }
}
