/*
 * Holds three public string lists, default, include and exclude.
 */
package unnamed;

import java.util.List;

public class ListConfig {
    public List<String> defaultList;

    public List<String> includeList;

    public List<String> excludeList;
}
