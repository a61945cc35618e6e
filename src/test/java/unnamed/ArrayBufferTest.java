package unnamed;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

/** The primitive array buffers take more elements than the size they start with. */
public class ArrayBufferTest {

    @Test
    public void aCharBufferGrowsPastItsStartSize() {
        CharArrayBuffer buffer = new CharArrayBuffer(1);
        buffer.append('a');
        buffer.append('b');

        assertArrayEquals(new char[]{'a', 'b'}, buffer.getArray());
    }

    @Test
    public void aShortBufferGrowsPastItsStartSize() {
        ShortArrayBuffer buffer = new ShortArrayBuffer(1);
        buffer.append((short) 1);
        buffer.append((short) 2);

        assertArrayEquals(new short[]{1, 2}, buffer.getArray());
    }
}
