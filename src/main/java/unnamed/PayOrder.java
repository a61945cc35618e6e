package unnamed;

public class PayOrder {
}
