/*
 * Coroutine body that toggles an interaction holder on the owner. Kind 0 starts a holder if none
 * is active; any other kind releases the active one. Each run creates a fresh copy through create
 * and finishes without suspending, returning Unit.
 */
package unnamed;

public final class JobToggleCoroutine extends SuspendBlock implements TwoArgFunction {
    public final ToggleOwner owner;
    public final byte kind;

    public JobToggleCoroutine(ToggleOwner owner, ResumeHandle continuation, byte b) {
        this.kind = b;
        this.owner = owner;
        super(2, continuation);
    }

    @Override
    public final Object invokeWith(Object obj, Object obj2) {
        UnitResult unit = UnitResult.INSTANCE;
        TaskScope scope = (TaskScope) obj;
        ResumeHandle continuation = (ResumeHandle) obj2;
        switch (this.kind) {
            case 0:
                ((JobToggleCoroutine) create(continuation, scope)).invokeSuspend(unit);
                return unit;
            default:
                ((JobToggleCoroutine) create(continuation, scope)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final ResumeHandle create(ResumeHandle continuation, Object obj) {
        byte kind = this.kind;
        ToggleOwner owner = this.owner;
        switch (kind) {
            case 0:
                return new JobToggleCoroutine(owner, continuation, (byte) 0);
            default:
                return new JobToggleCoroutine(owner, continuation, (byte) 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        byte kind = this.kind;
        UnitResult unit = UnitResult.INSTANCE;
        ToggleOwner owner = this.owner;
        switch (kind) {
            case 0: {
                CoroutineState suspended = CoroutineState.COROUTINE_SUSPENDED;
                CoroutineHelpers.checkResult(obj);
                // This guard keeps at most one holder active per owner. The holder is recorded
                // even when there is no sink to send it to.
                if (owner.activeHolder == null) {
                    NoOpHolder holder = new NoOpHolder();
                    InteractionSink sink = owner.sink;
                    if (sink != null) {
                        SharedUtils.launchTask(owner.getScope(), null, new SuspendTask(sink, holder, null, (byte) 0), 3);
                    }
                    owner.activeHolder = holder;
                }
                return unit;
            }
            default: {
                CoroutineState suspended = CoroutineState.COROUTINE_SUSPENDED;
                CoroutineHelpers.checkResult(obj);
                // Releasing sends a HolderRelease for the recorded holder and then clears it, so a
                // later start creates a new one. With no active holder, nothing happens.
                NoOpHolder holder = owner.activeHolder;
                if (holder != null) {
                    HolderRelease release = new HolderRelease(holder);
                    InteractionSink sink = owner.sink;
                    if (sink != null) {
                        SharedUtils.launchTask(owner.getScope(), null, new SuspendTask(sink, release, null, (byte) 1), 3);
                    }
                    owner.activeHolder = null;
                }
                return unit;
            }
        }
    }
}
