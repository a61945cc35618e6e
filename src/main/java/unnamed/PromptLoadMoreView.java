package unnamed;

public class PromptLoadMoreView {
}
