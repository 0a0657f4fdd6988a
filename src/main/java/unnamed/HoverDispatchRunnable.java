/*
 * Replays the host's last stored MotionEvent through host.H, with a replay action chosen from that
 * event's masked action. If no event is stored, it does nothing.
 */
package unnamed;

import android.view.MotionEvent;

public final class HoverDispatchRunnable implements Runnable {
    public i4 host;

    @Override
    public final void run() {
        i4 host = this.host;
        // Drops any other queued posts of this runnable, so a single replay stands for all of
        // them.
        host.removeCallbacks(this);
        MotionEvent lastEvent = host.o0;
        if (lastEvent != null) {
            int actionMasked = lastEvent.getActionMasked();
            // Hover exit (10) and up (1) are not replayed; hover move/enter replay as 7, scroll as 9, the rest as move (2)
            if (actionMasked != 10 && actionMasked != 1) {
                // Trace: masked 0 passes all three inequality checks and becomes 2, and masked 8
                // takes the else branch and becomes 9.
                int replayAction = 7;
                if (actionMasked != 7) {
                    if (actionMasked != 8) {
                        if (actionMasked != 9) {
                            replayAction = 2;
                        }
                    } else {
                        replayAction = 9;
                    }
                }
                host.H(lastEvent, replayAction, host.p0, false);
            }
        }
    }

}
