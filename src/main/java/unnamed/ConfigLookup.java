/*
 * Lookups by name: an int priority for a platform name, and an AdLoaderCallback for a string.
 */
package unnamed;

public interface ConfigLookup {
    int priorityOf(String platformName);

    AdLoaderCallback findConfig(String str);
}
