package unnamed;

public class RequestManager2 {
}
