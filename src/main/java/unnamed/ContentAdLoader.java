package unnamed;

/** The content module that opens the novel content of the XIAOMAN platform. */
public interface ContentAdLoader extends Plugin, ContentLauncher {
}
