/*
 * Event object that carries one parameter string as the public field params.
 */
package unnamed;

public class MainTransitEvent {
    public String params;

    public MainTransitEvent(String mainParams) {
        this.params = mainParams;
    }
}
