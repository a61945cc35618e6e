package unnamed;

public class TextFileUtils {
}
