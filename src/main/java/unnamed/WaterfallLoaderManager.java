package unnamed;

public class WaterfallLoaderManager {
}
