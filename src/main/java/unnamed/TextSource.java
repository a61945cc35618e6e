/*
 * A content source wrapping one final text string given at construction.
 */
package unnamed;

public class TextSource implements ContentSource{
    private final String text;
    public TextSource(String text) {
        this.text = text;
    }
    public String getText(){
        return this.text;
    }
}
