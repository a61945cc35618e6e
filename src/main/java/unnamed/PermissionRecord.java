package unnamed;

public class PermissionRecord {
}
