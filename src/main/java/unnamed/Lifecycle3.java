package unnamed;

/** Marks an ad content provider of the ad displayer (lifecycle callbacks live in {@link Callbacks}). */
public interface Lifecycle3 {
}
