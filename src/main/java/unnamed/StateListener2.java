package unnamed;

public interface StateListener2 {
    void onPlay();

    void onStateChanged(int state);
}
