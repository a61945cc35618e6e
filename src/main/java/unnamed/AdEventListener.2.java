package unnamed;

public interface AdEventListener extends AdBaseListener {
    void onEvent(Object obj);
}
