package unnamed;

import android.os.Build;
import android.view.View;

import java.util.Objects;

/**
 * Base implementation: no insets, not consumed, not round, every type visible. The setters and
 * dispatchToView do nothing.
 */
public class WindowInsetsHolder {
    // Fully consumed insets, created with the builder that matches the running SDK level.
    public static final ContextProvider CONSUMED;

    static {
        // Builders are tested newest first, so each SDK level gets the highest builder it
        // supports.
        int sdk = Build.VERSION.SDK_INT;
        CONSUMED =
                (sdk >= 34 ? new InsetsBuilderApi34()
                        : sdk >= 31 ? new InsetsBuilderApi31()
                        : sdk >= 30 ? new InsetsBuilderApi30()
                        : sdk >= 29 ? new InsetsBuilderApi29()
                        : new InsetsBuilderBase())
                        .build()
                        .insetsHolder
                        .getInsetsIgnoringVisibility()
                        .insetsHolder
                        .getRootWindowInsets()
                        .insetsHolder
                        .getWindowInsets();
    }

    public final ContextProvider windowInsets;

    public WindowInsetsHolder(ContextProvider windowInsets) {
        this.windowInsets = windowInsets;
    }

    public CutoutInfo getDisplayCutout() {
        return null;
    }

    public InsetsValue getInsets(int typeMask) {
        return InsetsValue.NONE;
    }

    public ContextProvider getInsetsIgnoringVisibility() {
        return windowInsets;
    }

    /**
     * Mandatory gesture, visible and safe insets all fall back to the stable insets.
     */
    public InsetsValue getMandatorySystemGestureInsets() {
        return getStableInsets();
    }

    public InsetsValue getMaxImeInsets(int type) {
        // A mask with bit 8 clear gets NONE. With bit 8 set, ErrorUtils.fail is called, and null
        // comes back only if that call returns.
        if ((type & 8) == 0) {
            return InsetsValue.NONE;
        }
        ErrorUtils.fail("Unable to query the maximum insets for IME");
        return null;
    }

    public InsetsValue getVisibleInsets() {
        return getStableInsets();
    }

    public ContextProvider getRootWindowInsets() {
        return windowInsets;
    }

    public InsetsValue getSafeInsets() {
        return getStableInsets();
    }

    public InsetsValue getStableInsets() {
        return InsetsValue.NONE;
    }

    public InsetsValue getSystemGestureInsets() {
        return InsetsValue.NONE;
    }

    public ContextProvider getWindowInsets() {
        return windowInsets;
    }

    /**
     * Ignores the four amounts and always returns the shared CONSUMED value.
     */
    public ContextProvider inset(int left, int top, int right, int bottom) {
        return CONSUMED;
    }

    public boolean isConsumed() {
        return false;
    }

    public boolean isRound() {
        return false;
    }

    public boolean isVisible(int typeMask) {
        return true;
    }

    public void setInsets(InsetsValue[] typeInsetsMap) {
    }

    public void setRootWindowInsets(ContextProvider rootWindowInsets) {
    }

    public void setStableInsets(InsetsValue insets) {
    }

    public void setSystemInsets(InsetsValue insets) {
    }

    public void setVisibility(int visibility) {
    }

    public void setWindowInsets(ContextProvider windowInsets) {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof WindowInsetsHolder)) {
            return false;
        } else {
            WindowInsetsHolder holder = (WindowInsetsHolder)other;
            // Compares five getter results, so a subclass is compared by its overridden values.
            // The windowInsets field itself takes no part.
            return this.isConsumed() == holder.isConsumed() && this.isRound() == holder.isRound() && Objects.equals(this.getStableInsets(), holder.getStableInsets()) && Objects.equals(this.getSystemGestureInsets(), holder.getSystemGestureInsets()) && Objects.equals(this.getDisplayCutout(), holder.getDisplayCutout());
        }
    }

    @Override
    public int hashCode() {
        // Hashes the same five getters that equals compares, which keeps the two consistent.
        return Objects.hash(isConsumed(), isRound(), getStableInsets(), getSystemGestureInsets(), getDisplayCutout());
    }

    public void dispatchToView(View view) {
    }
}
