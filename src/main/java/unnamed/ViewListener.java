package unnamed;

/**
 * Has no members and serves only as a type.
 */
public class ViewListener {
}
