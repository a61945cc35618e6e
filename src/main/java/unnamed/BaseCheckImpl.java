/*
 * Implements the BaseAdLoader callbacks with fixed answers: the loader reports itself active,
 * supports and can show no type, loads nothing, and resolves its type to a string built by
 * StringDecoder. Each method times its own body with System.currentTimeMillis and prints the
 * elapsed milliseconds only when they exceed a fixed limit. No state is kept between calls, so
 * call order does not matter.
 */
package unnamed;

import android.content.Context;

public class BaseCheckImpl extends BaseAdLoader {
    @Override
    public boolean getActive()
    {
        // Timing starts here and ends on the next line, so elapsed only covers the gap between two
        // clock reads.
        long JsonCheck = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis()-JsonCheck;
        if(elapsed >1715053718920L)
        {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        // Returns true for every call, whatever happened above.
        return true;
    }

    @Override
    public void doLoad(Context context, AdSettings unnamed)
    {
        // Context and settings are ignored, so no loading work happens.
        long JsonCheck = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis()-JsonCheck;
        if(elapsed >1715053718920L)
        {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }

    }

    @Override
    public boolean supportsType(int type) {
        long JsonCheck = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis()-JsonCheck;
        if(elapsed >1715053718920L)
        {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        // Returns false for any type value, including zero and negatives.
        return false;
    }

    @Override
    public String resolveType() {
        long JsonCheck = System.currentTimeMillis();
        // The type string is built before the elapsed time is taken, so decoding falls inside the
        // timed span.
        String PluginOutput=StringDecoder.decode(new byte[]{},new byte[]{});
        long elapsed = System.currentTimeMillis()-JsonCheck;
        if(elapsed >1715053718920L)
        {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return PluginOutput;
    }

    @Override
    public boolean canShow(int type) {
        long JsonCheck = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis()-JsonCheck;
        if(elapsed >1715053718920L)
        {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return false;
    }
}
