/*
 * Combines two m32 values by adding their results for each of the four measurements: a and b take
 * only a cu, while c and d also take a cj0. equals and hashCode depend on both fields and on their
 * order, so swapping first and second gives an unequal object. toString prints the pair as a sum
 * in parentheses.
 */
package unnamed;

public final class CombinedIntrinsics implements m32 {
    public m32 first;
    public m32 second;

    /**
     * Both fields must be non-null before any call. Each method asks first and then second, then
     * adds the two results.
     */
    @Override
    public final int a(cu density) {
        int firstValue = this.first.a(density);
        return this.second.a(density) + firstValue;
    }

    @Override
    public final int b(cu density) {
        int firstValue = this.first.b(density);
        return this.second.b(density) + firstValue;
    }

    @Override
    public final int c(cu density, cj0 layoutDirection) {
        int firstValue = this.first.c(density, layoutDirection);
        return this.second.c(density, layoutDirection) + firstValue;
    }

    @Override
    public final int d(cu density, cj0 layoutDirection) {
        int firstValue = this.first.d(density, layoutDirection);
        return this.second.d(density, layoutDirection) + firstValue;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CombinedIntrinsics)) {
            return false;
        }
        CombinedIntrinsics other = (CombinedIntrinsics) obj;
        // The check is order-sensitive: first is compared only with first, and second only with
        // second.
        return ug0.g(other.first, this.first) && ug0.g(other.second, this.second);
    }

    @Override
    public final int hashCode() {
        int firstHash = this.first.hashCode();
        // Example: a first hash of 2 and a second hash of 5 give 5 * 31 + 2 = 157.
        return this.second.hashCode() * 31 + firstHash;
    }

    @Override
    public final String toString() {
        return "(" + this.first + " + " + this.second + ')';
    }
}
