/*
 * Immutable pair of two nullable values, built only through of, with value-based equality that
 * requires both objects to be exactly Pair2.
 */
package unnamed;

public final class Pair2<A, B> {
    private final A first;
    private final B second;

    private Pair2(A first, B second) {
        this.first = first;
        this.second = second;
    }

    public A getFirst() {
        return this.first;
    }

    public B getSecond() {
        return this.second;
    }

    @Override
    public int hashCode() {
        // Null parts hash as 0: with a first part hashing to 5 and a null second, the result is 31
        // * (5 + 31) + 0 = 1116.
        int hash = ((this.first == null) ? 0 : this.first.hashCode()) + 31;
        return 31 * hash + ((this.second == null) ? 0 : this.second.hashCode());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        Class<?> clazz = obj.getClass();
        // Exact class comparison rather than instanceof; Pair2 is final, so both give the same
        // result here.
        if (Pair2.class != clazz)
            return false;
        Pair2 pair = (Pair2) obj;
        if (first == null) {
            if (pair.first != null)
                return false;
        } else if (!first.equals(pair.first))
            return false;
        if (second == null) {
            if (pair.second != null)
                return false;
        } else if (!second.equals(pair.second))
            return false;
        return true;
    }

    public static <A, B> Pair2<A, B> of(A first, B second) {
        return new Pair2<>(first, second);
    }
}
