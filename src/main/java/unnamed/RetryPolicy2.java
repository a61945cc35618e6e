package unnamed;

public class RetryPolicy2 {
}
