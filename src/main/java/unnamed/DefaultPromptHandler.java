package unnamed;

/** The default PromptHandler of {@link UpdateConfig}. */
public class DefaultPromptHandler extends PromptHandler {
}
