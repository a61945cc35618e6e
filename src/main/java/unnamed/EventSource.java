package unnamed;

/** The source of an ad pool event (the ad data that became ready). */
public interface EventSource {
}
