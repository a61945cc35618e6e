package unnamed;

/** The app's build constants as the config provider reads them. */
public class AppConstants5 {
    public static class AppFlags {
        public static final String FLAVOR = BuildConfig4.FLAVOR;
    }
}
