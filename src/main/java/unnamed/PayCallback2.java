package unnamed;

public interface PayCallback2 {
}
