package unnamed;

public class PoolStore {
}
