package unnamed;

public class IndexedValue<T> {
    public int index;
    public T value;

    public IndexedValue() {
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setValue(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }

    public IndexedValue(int index) {
        this(index, null);
    }


    public IndexedValue(int index, T value) {
        this.index = index;
        this.value = value;
    }
}
