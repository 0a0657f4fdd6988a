/*
 * Tells whether an input snapshot comes from a mouse or a touchpad.
 */
package unnamed;

import android.view.InputEvent;

import java.util.List;

public abstract class InputSourceChecks {
    public static final Logger log = LoggerFactory.DEFAULT;

    /**
     * Returns true if every recorded event has kind 2, which includes an empty list. At the first
     * event of any other kind, the loop stops and the answer is whether the snapshot's current
     * event comes from one of the two sources; a null event gives false.
     */
    public static final boolean isMouseOrTouchpadInput(InputSnapshot inputSnapshot) {
        boolean z;
        List events = inputSnapshot.events;
        int size = events.size();
        int i = 0;
        while (true) {
            if (i < size) {
                if (((InputEventRecord) events.get(i)).kind != 2) {
                    // 8194 is the mouse source, 1048584 the touchpad source
                    InputEvent event = inputSnapshot.getEvent();
                    if (event != null && event.isFromSource(8194)) {
                        z = true;
                        break;
                    }
                    InputEvent event2 = inputSnapshot.getEvent();
                    if (event2 != null && event2.isFromSource(1048584)) {
                        z = true;
                        break;
                    }
                    z = false;
                    break;
                }
                i++;
            } else {
                z = true;
                break;
            }
        }
        return z;
    }
}
