/*
 * Pairs a native pointer value with a length; both fields are public and can be changed.
 */
package unnamed;

public final class NativeBuffer {

    public long nativePtr;
    public int length;

    public NativeBuffer(long ptr, int length) {
        this.nativePtr = ptr;
        this.length = length;
    }
}
