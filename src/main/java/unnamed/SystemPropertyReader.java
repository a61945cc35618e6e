package unnamed;

public class SystemPropertyReader {
}
