package unnamed;

public class ResponseParser2 {
}
