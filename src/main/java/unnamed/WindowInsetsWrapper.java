package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class WindowInsetsWrapper {
    /**
     * The newest implementation that the running SDK level supports is picked once, when the class
     * loads, and the chain of getters ends at its consumed insets.
     */
    public static final WindowInsetsCompat CONSUMED_INSETS = (
        Build.VERSION.SDK_INT >= 36 ? new Api36Impl()
            : Build.VERSION.SDK_INT >= 35 ? new Api35Impl()
                : Build.VERSION.SDK_INT >= 34 ? new Api34Impl()
                    : new Api30Impl()
    ).build().a.getInsets().a.getStableInsets().a.getConsumedInsets();

    public final WindowInsetsCompat mInsets;

    public WindowInsetsWrapper(WindowInsetsCompat insets) {
        mInsets = insets;
    }

    public WindowInsetsCompat getInsets() {
        return mInsets;
    }

    public WindowInsetsCompat getStableInsets() {
        return mInsets;
    }

    public WindowInsetsCompat getConsumedInsets() {
        return mInsets;
    }

    /**
     * This base class always reports insets as not consumed and not stable, and subclasses may
     * change that.
     */
    public boolean isConsumed() {
        return false;
    }

    /**
     * Any inset amount gives back the shared consumed instance, so nothing depends on the four
     * arguments here.
     */
    public WindowInsetsCompat inset(int left, int top, int right, int bottom) {
        return CONSUMED_INSETS;
    }

    public void reset() {
    }

    public void setRootInsets(WindowInsetsCompat value) {
    }

    public boolean isVisible(int types) {
        return true;
    }

    public boolean isStable(){
        return false;
    }

    public void setTypes(int mPublicTypeMask){
    }

    public void setInsets(Insets[] insets) {
    }

    public void setDisplayCutout(nw cutout) {
    }

    public void setPreciseRects(Rect[][] mark) {
    }

    public void setBoundingRects(Rect[][] mBoundingRectMark) {
    }

    public Insets getInsetsFor(int types){
        return Insets.e;
    }

    public List<Rect> getBoundingRects(int types) {
        return Collections.emptyList();
    }

    public List<Rect> getBoundingRectsFor(int types) {
        return Collections.emptyList();
    }

    public Insets getSystemInsets(){
        return Insets.e;
    }

    public Insets getSystemGestureInsets(){
        return Insets.e;
    }

    public lw getDisplayCutout(){
        return null;
    }

    public Insets getMaxInsetsIme(int types){
        // Bit 8 selects the IME type, and asking for it logs a message and returns null rather
        // than an empty value.
        if((types&8)==0){
            return Insets.e;
        }else{
            lb.n("Unable to query the maximum insets for IME");
            return null;
        }
    }

    public void applyToView(View view) {
    }

    public void onViewDetached(View view){
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WindowInsetsWrapper)) {
            return false;
        }
        WindowInsetsWrapper typed = (WindowInsetsWrapper) other;
        // Equality compares only these five derived values, so the stored mInsets does not take
        // part in it.
        return isStable() == typed.isStable()
            && isConsumed() == typed.isConsumed()
            && Objects.equals(getSystemInsets(), typed.getSystemInsets())
            && Objects.equals(getSystemGestureInsets(), typed.getSystemGestureInsets())
            && Objects.equals(getDisplayCutout(), typed.getDisplayCutout());
    }

    @Override
    public int hashCode() {
        // The hash uses the same five values as equals so that the two stay consistent.
        return Objects.hash(isStable(), isConsumed(), getSystemInsets(), getSystemGestureInsets(), getDisplayCutout());
    }
}
