package unnamed;

public class PermissionUtils2 {
}
