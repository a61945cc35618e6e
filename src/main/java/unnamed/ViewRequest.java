package unnamed;

public class ViewRequest {
}
