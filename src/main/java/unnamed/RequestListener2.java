package unnamed;

public class RequestListener2 {
}
