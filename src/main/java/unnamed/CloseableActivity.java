package unnamed;

/** Marks an activity that closes itself when the drama close dialog asks the top activity to close. */
public interface CloseableActivity {
}
