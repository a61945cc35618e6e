package unnamed;

public interface StateListener {

    void onVisibilityChanged(boolean isVisible);

    void onDismiss();
}
