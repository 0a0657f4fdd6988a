/*
 * Wraps a platform AccessibilityNodeInfo.AccessibilityAction together with an integer id, and
 * builds the platform object from the id and label when none is supplied. The static initializer
 * creates one wrapper for each supported action and keeps eight of them in public constants. Newer
 * platform actions are passed in only when the running SDK offers them; otherwise a fresh action
 * is built from the id. Equality and hashing go by the wrapped platform object, while toString
 * goes by the id and falls back to the label.
 */
package unnamed;

import android.os.Build;
import android.view.accessibility.AccessibilityNodeInfo;

public final class AccessibilityActionCompat {
    /**
     * Action id. toString resolves its name through ActionNames, but equals and hashCode ignore
     * it.
     */
    public final int id;
    /**
     * Holds the platform AccessibilityAction, or whatever non-null object the caller passed in. It
     * is non-null after either constructor, because null input is replaced. toString casts it to
     * AccessibilityAction, so it must be one for toString to work.
     */
    public final Object action;
    public static final AccessibilityActionCompat ACTION_ACCESSIBILITY_FOCUS;
    public static final AccessibilityActionCompat ACTION_CLEAR_ACCESSIBILITY_FOCUS;
    public static final AccessibilityActionCompat ACTION_SCROLL_FORWARD;
    public static final AccessibilityActionCompat ACTION_SCROLL_BACKWARD;
    public static final AccessibilityActionCompat ACTION_SCROLL_UP;
    public static final AccessibilityActionCompat ACTION_SCROLL_LEFT;
    public static final AccessibilityActionCompat ACTION_SCROLL_DOWN;
    public static final AccessibilityActionCompat ACTION_SCROLL_RIGHT;

    /**
     * When action is null, a new platform action is built from id and label. Otherwise the given
     * object is kept as it is and label is not used.
     */
    public AccessibilityActionCompat(Object action, int id, CharSequence label, Class viewCommandArgumentClass) {
        this.id = id;
        if (action == null) {
            this.action = new AccessibilityNodeInfo.AccessibilityAction(id, label);
            return;
        }
        this.action = action;
    }

    /**
     * Convenience constructor for custom actions: builds the platform action from label and id,
     * with no argument class.
     */
    public AccessibilityActionCompat(String label, int id) {
        this(null, id, label, null);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (!(o instanceof AccessibilityActionCompat)) {
            return false;
        }
        Object otherAction = ((AccessibilityActionCompat) o).action;
        Object action = this.action;
        if (action == null) {
            if (otherAction != null) {
                return false;
            }
        } else if (!action.equals(otherAction)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Object action = this.action;
        if (action != null) {
            return action.hashCode();
        }
        return 0;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AccessibilityActionCompat: ");
        String name = ActionNames.nameOf(this.id);
        if (name.equals("ACTION_UNKNOWN")) {
            Object action = this.action;
            if (((AccessibilityNodeInfo.AccessibilityAction) action).getLabel() != null) {
                name = ((AccessibilityNodeInfo.AccessibilityAction) action).getLabel().toString();
            }
        }
        return sb.append(name).toString();
    }

    static {
        // This first block passes null actions, so each platform action is built from a single-bit
        // id (1, 2, 4 … 2097152) with no label. Only the instances assigned to the static fields
        // stay referenced by this class.
        new AccessibilityActionCompat(null, 1, null, null);
        new AccessibilityActionCompat(null, 2, null, null);
        new AccessibilityActionCompat(null, 4, null, null);
        new AccessibilityActionCompat(null, 8, null, null);
        new AccessibilityActionCompat(null, 16, null, null);
        new AccessibilityActionCompat(null, 32, null, null);
        ACTION_ACCESSIBILITY_FOCUS = new AccessibilityActionCompat(null, 64, null, null);
        ACTION_CLEAR_ACCESSIBILITY_FOCUS = new AccessibilityActionCompat(null, 128, null, null);
        new AccessibilityActionCompat(null, 256, null, MoveAtGranularityArgs.class);
        new AccessibilityActionCompat(null, 512, null, MoveAtGranularityArgs.class);
        new AccessibilityActionCompat(null, 1024, null, MoveHtmlArgs.class);
        new AccessibilityActionCompat(null, 2048, null, MoveHtmlArgs.class);
        ACTION_SCROLL_FORWARD = new AccessibilityActionCompat(null, 4096, null, null);
        ACTION_SCROLL_BACKWARD = new AccessibilityActionCompat(null, 8192, null, null);
        new AccessibilityActionCompat(null, 16384, null, null);
        new AccessibilityActionCompat(null, 32768, null, null);
        new AccessibilityActionCompat(null, 65536, null, null);
        new AccessibilityActionCompat(null, 131072, null, SetSelectionArgs.class);
        new AccessibilityActionCompat(null, 262144, null, null);
        new AccessibilityActionCompat(null, 524288, null, null);
        new AccessibilityActionCompat(null, 1048576, null, null);
        new AccessibilityActionCompat(null, 2097152, null, SetTextArgs.class);
        // From here on, the platform's predefined action objects are wrapped directly with their
        // android.R.id ids. Any two wrappers of the same platform constant therefore compare
        // equal.
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_ON_SCREEN, android.R.id.accessibilityActionShowOnScreen, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_TO_POSITION, android.R.id.accessibilityActionScrollToPosition, null, ScrollToPositionArgs.class);
        ACTION_SCROLL_UP = new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_UP, android.R.id.accessibilityActionScrollUp, null, null);
        ACTION_SCROLL_LEFT = new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_LEFT, android.R.id.accessibilityActionScrollLeft, null, null);
        ACTION_SCROLL_DOWN = new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_DOWN, android.R.id.accessibilityActionScrollDown, null, null);
        ACTION_SCROLL_RIGHT = new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_RIGHT, android.R.id.accessibilityActionScrollRight, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_UP, android.R.id.accessibilityActionPageUp, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_DOWN, android.R.id.accessibilityActionPageDown, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_LEFT, android.R.id.accessibilityActionPageLeft, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_RIGHT, android.R.id.accessibilityActionPageRight, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_CONTEXT_CLICK, android.R.id.accessibilityActionContextClick, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SET_PROGRESS, android.R.id.accessibilityActionSetProgress, null, SetProgressArgs.class);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_MOVE_WINDOW, android.R.id.accessibilityActionMoveWindow, null, MoveWindowArgs.class);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TOOLTIP, android.R.id.accessibilityActionShowTooltip, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_HIDE_TOOLTIP, android.R.id.accessibilityActionHideTooltip, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_PRESS_AND_HOLD, android.R.id.accessibilityActionPressAndHold, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_IME_ENTER, android.R.id.accessibilityActionImeEnter, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_START, android.R.id.accessibilityActionDragStart, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_DROP, android.R.id.accessibilityActionDragDrop, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_CANCEL, android.R.id.accessibilityActionDragCancel, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TEXT_SUGGESTIONS, android.R.id.accessibilityActionShowTextSuggestions, null, null);
        int sdkInt;
        // sdkInt is captured here and reused by the next statement. Below API 34 the null action
        // makes the constructor build a plain platform action from the id, so this wrapper exists
        // on every SDK level.
        new AccessibilityActionCompat((sdkInt = Build.VERSION.SDK_INT) >= 34 ? Api34Actions.scrollInDirectionAction() : null, android.R.id.accessibilityActionScrollInDirection, null, null);
        int level = BuildLevels.value;
        // full SDK version (major * 100000 + minor) must be at least 36.1
        new AccessibilityActionCompat(sdkInt >= 36 && (sdkInt < 36 ? sdkInt * 100000 : Build.VERSION.SDK_INT_FULL) >= 3600001
                ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SET_EXTENDED_SELECTION : null, 16908383, null, null);
    }
}
