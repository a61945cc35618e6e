package unnamed;

/** Finds a registered module by its type ({@link ModuleManager}). */
public final class ServiceRegistry {

    private ServiceRegistry() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T> T get(Class<T> clazz) {
        // Same lookup as ServiceLocator.get.
        return (T) ModuleManager.get((Class) clazz);
    }
}
