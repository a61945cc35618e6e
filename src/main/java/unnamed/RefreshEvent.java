package unnamed;

/**
 * Event object that carries one integer status code as its public field.
 */
public class RefreshEvent {
    public int status;

    public RefreshEvent(int status) {
        this.status = status;
    }
}
