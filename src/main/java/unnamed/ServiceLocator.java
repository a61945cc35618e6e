package unnamed;

/** Finds a registered module by its type ({@link ModuleManager}) and holds the pending pay callback. */
public final class ServiceLocator {
    private static final ServiceLocator INSTANCE = new ServiceLocator();
    private PayCallback service;

    private ServiceLocator() {
    }

    public static ServiceLocator getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T> T get(Class<T> clazz) {
        // The cast is unchecked, so a module of another type fails where the caller uses it, not
        // here.
        return (T) ModuleManager.get((Class) clazz);
    }

    public PayCallback getService() {
        return service;
    }

    /**
     * Holds one pay callback. Setting it again replaces the old one, and null clears it.
     */
    public void setService(PayCallback service) {
        this.service = service;
    }
}
