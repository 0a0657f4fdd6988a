/*
 * Two-argument suspend-style lambda whose variant picks the test. Variant 0 yields true when its
 * mc1 argument is ShutDown, and any other variant yields true when its um1 argument is not START.
 * g makes a fresh instance through p that holds the argument as receiver, then runs r on it with
 * l02.a. The instance g is called on keeps its own receiver.
 */
package unnamed;

public final class StatePredicate extends cs1 implements i70 {
    public Object receiver;
    public final byte variant;

    /**
     * p always passes 2 for the arity forwarded to cs1.
     */
    public StatePredicate(int arity, dq completion, byte variant) {
        super(arity, completion);
        this.variant = variant;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        l02 unit = l02.a;
        switch (this.variant) {
            case 0: {
                mc1 state = (mc1) obj;
                // The two branches differ only in the cast, which throws ClassCastException if the
                // argument's type does not match the variant.
                return ((StatePredicate) p((dq) obj2, state)).r(unit);
            }
            default: {
                um1 command = (um1) obj;
                return ((StatePredicate) p((dq) obj2, command)).r(unit);
            }
        }
    }

    @Override
    public final dq p(dq completion, Object obj) {
        switch (this.variant) {
            case 0: {
                StatePredicate predicate = new StatePredicate(2, completion, (byte) 0);
                predicate.receiver = obj;
                return predicate;
            }
            default: {
                // Every nonzero variant is copied as variant 1. For example, a stored variant of 3
                // yields a copy with variant 1, and r treats both alike through its default
                // branch.
                StatePredicate predicate2 = new StatePredicate(2, completion, (byte) 1);
                predicate2.receiver = obj;
                return predicate2;
            }
        }
    }

    @Override
    public final Object r(Object result) {
        boolean matched = false;
        switch (this.variant) {
            case 0: {
                mr suspended = mr.COROUTINE_SUSPENDED;
                // pp.X receives the incoming result before the test. The result plays no other
                // part in the Boolean returned.
                pp.X(result);
                if (((mc1) this.receiver) == mc1.ShutDown) {
                    matched = true;
                }
                Boolean boolValue = Boolean.valueOf(matched);
                return boolValue;
            }
            default: {
                mr suspended2 = mr.COROUTINE_SUSPENDED;
                pp.X(result);
                if (((um1) this.receiver) != um1.START) {
                    matched = true;
                }
                Boolean boolValue2 = Boolean.valueOf(matched);
                return boolValue2;
            }
        }
    }
}
