package unnamed;

public class PurchaseStatus {
}
