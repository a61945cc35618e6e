package unnamed;

public interface PermissionRationale {
}
