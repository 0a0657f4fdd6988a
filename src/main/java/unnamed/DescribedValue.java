/*
 * Abstract me1 subclass whose c() is fixed at 2 and whose toString uses fd1.a while the inherited
 * d field is null.
 */
package unnamed;

public abstract class DescribedValue extends me1 implements s70 {
    public DescribedValue(dq completion) {
        super(completion);
    }

    @Override
    public final int c() {
        return 2;
    }

    @Override
    public final String toString() {
        if (d == null) {
            ed1.a.getClass();
            return fd1.a(this);
        }
        return super.toString();
    }
}
