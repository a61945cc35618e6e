package unnamed;

public class VolleyRequest {
}
