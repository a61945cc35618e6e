package unnamed;

public class RequestQueue2 {
}
