package unnamed;

public class SubscriberThree {
}
