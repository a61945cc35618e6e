/*
 * Maps a key to the decimal text of String.hashCode, so distinct keys can collide and a null key
 * throws NullPointerException.
 */
package unnamed;

public class StringHasher implements KeyMapper {
    @Override
    public String mapKey(String key) {
        return String.valueOf(key.hashCode());
    }
}
