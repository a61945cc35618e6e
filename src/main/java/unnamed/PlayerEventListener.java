package unnamed;

public interface PlayerEventListener {
}
