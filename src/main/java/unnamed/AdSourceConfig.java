package unnamed;

/** The position that an {@link AbstractAdController} loads for; the chosen loader is handed to it. */
public interface AdSourceConfig {
    void dispatchToLoader(String configKey);
}
