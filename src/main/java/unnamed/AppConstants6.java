/*
 * Holds a global boolean switch and a group of named integer size constants.
 */
package unnamed;

public class AppConstants6 {

    public static final boolean enabled = true;

    public interface Sizes {
        int large = 6;
        int medium = 7;
        int small = 5;
        int none = 0;
    }

}
