/*
 * A Drawable.ConstantState that wraps another one. Theme support and changing configurations come
 * straight from the base state. Each newDrawable variant asks the base for a fresh drawable, puts
 * it inside a new WrappedDrawable, and sets the wrapper's callback on the inner drawable. The same
 * Resources and Theme arguments are passed through to the base.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class WrappedDrawableState extends Drawable.ConstantState {
    public final Drawable.ConstantState base;

    public WrappedDrawableState(Drawable.ConstantState constantState) {
        this.base = constantState;
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final boolean canApplyTheme() {
        // Theme support is whatever the base state reports, since the wrapper adds no themable
        // attributes.
        return this.base.canApplyTheme();
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final int getChangingConfigurations() {
        return this.base.getChangingConfigurations();
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final Drawable newDrawable() {
        WrappedDrawable wrapped = new WrappedDrawable(null);
        Drawable newDrawable = this.base.newDrawable();
        // The inner drawable is set on the wrapper before the callback is attached, so the wrapper
        // already holds it when the first callback arrives.
        wrapped.drawable = newDrawable;
        // Routing the inner drawable's callback through the wrapper means its invalidation and
        // scheduling requests go to the wrapper's callback.
        newDrawable.setCallback(wrapped.callback);
        return wrapped;
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final Drawable newDrawable(Resources resources) {
        WrappedDrawable wrapped = new WrappedDrawable(null);
        // Same steps as above, with the resources passed to the base so it can resolve
        // density-dependent values.
        Drawable newDrawable = this.base.newDrawable(resources);
        wrapped.drawable = newDrawable;
        newDrawable.setCallback(wrapped.callback);
        return wrapped;
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final Drawable newDrawable(Resources resources, Resources.Theme theme) {
        WrappedDrawable wrapped = new WrappedDrawable(null);
        // Same steps again, with the theme also passed so the base drawable can resolve themed
        // attributes.
        Drawable newDrawable = this.base.newDrawable(resources, theme);
        wrapped.drawable = newDrawable;
        newDrawable.setCallback(wrapped.callback);
        return wrapped;
    }
}
