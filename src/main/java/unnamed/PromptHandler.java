package unnamed;

public class PromptHandler {
}
