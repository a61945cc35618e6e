package unnamed;

public interface Settings {
    boolean isEnabled();

    boolean setEnabled(boolean enabled);
}
