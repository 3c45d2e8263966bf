/*
 * Mutable pair of two values, compared element by element.
 */
package unnamed;

/**
 * @param <F> first element type
 * @param <S> second element type
 */
public final class PairWrapper<F, S> {
    public F first;
    public S second;

    public PairWrapper(F obj1, S obj2) {
        this.first = obj1;
        this.second = obj2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof PairWrapper)) {
            return false;
        }
        PairWrapper<?, ?> pair = (PairWrapper<?, ?>) obj;
        // Any PairWrapper matches, whatever its type arguments, as long as both elements compare
        // equal through ObjectUtils.isEqual.
        return ObjectUtils.isEqual(pair.first, this.first) && ObjectUtils.isEqual(pair.second, this.second);
    }

    @Override
    public final int hashCode() {
        // Null elements hash as 0, and the two hashes are combined with XOR. As a result, (a, b)
        // and (b, a) collide, and a pair of two equal elements hashes to 0.
        int result = 0;
        int firstHash = this.first == null ? 0 : this.first.hashCode();
        if (this.second != null) {
            result = this.second.hashCode();
        }
        return firstHash ^ result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PairWrapper{");
        sb.append(this.first).append(" ").append(this.second).append("}");
        return sb.toString();
    }
}
