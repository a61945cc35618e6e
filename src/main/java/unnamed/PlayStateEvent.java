/*
 * Plain mutable holder for four values that its constructor sets together: an enabled flag, a
 * color string, a duration in milliseconds and a web URL.
 */
package unnamed;

public class PlayStateEvent {

    public boolean enabled;
    public String color;
    public long durationMillis;
    public String webUrl;

    public PlayStateEvent(boolean enabled, String color, long durationMillis, String webUrl) {
        this.enabled = enabled;
        this.color = color;
        this.durationMillis = durationMillis;
        this.webUrl = webUrl;
    }
}
