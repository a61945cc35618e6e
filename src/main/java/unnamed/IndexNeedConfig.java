package unnamed;

/** Index config of episodes that need no unlock, as the drama provider returns it. */
public class IndexNeedConfig {
}
