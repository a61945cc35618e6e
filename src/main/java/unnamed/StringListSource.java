/*
 * A contract for supplying a list of strings, added to RecordQuery.
 */
package unnamed;

import java.util.List;

public interface StringListSource extends RecordQuery {
    List<String> getStrings();
}
