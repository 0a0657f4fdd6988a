/*
 * A CancellationException that can carry a Job in a transient field, so the Job is not serialized.
 * Its stack trace is always left empty.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class JobCancellationException extends CancellationException {
    public transient Job job;

    public JobCancellationException(String message) {
        super(message);
    }

    /** Used to skip populating this exception stack trace. */
    @Override
    public final Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
