package unnamed;

public class UpdateParser {
}
