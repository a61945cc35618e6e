package unnamed;

public class UserNetController {
}
