/*
 * An ad loader that does nothing. It activates itself when constructed, loads nothing, supports no
 * type and always allows showing. It returns a fixed decoded string as its type key.
 */
package unnamed;

import android.content.Context;

public class DefaultAdSource extends BaseAdLoader {
    public DefaultAdSource() {
        // The inherited activate() runs during construction, before any caller holds the instance.
        activate();
    }

    @Override
    public void doLoad(Context context, AdSettings adConfig12) {
        long currentTimeMillis = System.currentTimeMillis();
        // elapsed-time check; the threshold is never reached in practice
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718921L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean supportsType(int i) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718921L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns false for every input, including zero and negative values.
        return false;
    }

    @Override
    public String resolveType() {
        long currentTimeMillis = System.currentTimeMillis();
        // This string is the key that SourceTypeMapper.resolveSourceType passes to typeMappings to
        // choose the per-source table for this loader's source.
        String type = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718921L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public boolean canShow(int i) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718921L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns true for every input, the opposite of supportsType.
        return true;
    }
}
