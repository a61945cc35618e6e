package unnamed;

public class StringRequest {
}
