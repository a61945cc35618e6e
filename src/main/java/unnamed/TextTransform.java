package unnamed;

public class TextTransform {
}
