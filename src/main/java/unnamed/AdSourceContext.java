package unnamed;

/** The position that an {@link AdWaterfall} loads for; it hears when the waterfall is done. */
public interface AdSourceContext {
    void onLoadFinished(String configKey);

    void appendLog(String line);
}
