/*
 * Collects objects of any type into a growable list and copies them out with toArray. addAll
 * accepts an array, Collection, Iterable or Iterator.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

public class ItemBuffer {

    private final ArrayList<Object> items;

    public ItemBuffer(int capacity) {
        items = new ArrayList<>(capacity);
    }

    public void addAll(Object collection) {
        // A null argument is ignored instead of raising an error.
        if (collection == null) {
            return;
        }
        // Primitive arrays such as int[] are not Object[] and match no branch, so they reach the
        // exception.
        if (collection instanceof Object[]) {
            Object[] array = (Object[]) collection;
            if (array.length > 0) {
                // Grows once up front; with 3 items and a 5-element array it reserves room for 8.
                items.ensureCapacity(items.size() + array.length);
                Collections.addAll(items, array);
            }
        } else if (collection instanceof Collection) {
            items.addAll((Collection) collection);
        } else if (collection instanceof Iterable) {
            Iterable<?> iterable = (Iterable<?>) collection;
            for (Object item : iterable) {
                items.add(item);
            }
        } else if (collection instanceof Iterator) {
            // The iterator is drained, so it is exhausted after this call.
            Iterator<?> iterator = (Iterator<?>) collection;
            while (iterator.hasNext()) {
                items.add(iterator.next());
            }
        } else {
            // The message is the runtime class of the rejected argument.
            throw new UnsupportedOperationException("" + collection.getClass());
        }
    }

    public Object[] toArray(Object[] dest) {
        // Follows List.toArray: dest is filled when large enough, otherwise a new array of its
        // runtime type is returned.
        return items.toArray(dest);
    }

    public int size() {
        return items.size();
    }

    public void add(Object item) {
        items.add(item);
    }
}
