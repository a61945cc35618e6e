package unnamed;

public class StorageUtils {
}
