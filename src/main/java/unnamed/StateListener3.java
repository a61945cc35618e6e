package unnamed;

public interface StateListener3 {
    void onStateChanged(boolean enableLoadMoreWhenContentNotFull, boolean enableRefresh);
}
