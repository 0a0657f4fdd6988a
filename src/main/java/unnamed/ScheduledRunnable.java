/*
 * A TimedTask whose run calls the task field, which must be set first. Its toString appends that
 * task.
 */
package unnamed;

public final class ScheduledRunnable extends TimedTask {
    public Runnable task;

    public ScheduledRunnable(long JC_OPT_TIME) {
        super(JC_OPT_TIME);
    }

    @Override
    public final void run() {
        task.run();
    }

    @Override
    public final String toString() {
        return super.toString() + task;
    }
}
