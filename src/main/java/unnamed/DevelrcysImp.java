package unnamed;

/** Developer switch: off outside debug builds. */
public final class DevelrcysImp {
    /**
     * Always false, so branches guarded by it never run.
     */
    public static boolean isNaviArgu() {
        return false;
    }
}
