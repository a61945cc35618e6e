package unnamed;

/** The ad position policy store ({@link AdPolicyImpl}). */
public final class PolicyHolderAccess {

    private PolicyHolderAccess() {
    }

    /**
     * Returns whatever AdPolicyImpl.getInstance gives, with no wrapping.
     */
    public static ConfigStore getInstance() {
        return AdPolicyImpl.getInstance();
    }
}
