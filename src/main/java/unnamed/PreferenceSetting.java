package unnamed;

/** The app's feature switches: the same as {@link FeatureFlags}. */
public class PreferenceSetting extends FeatureFlags {
}
