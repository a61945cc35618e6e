package unnamed;

public class PolicyHolderAccess {
}
