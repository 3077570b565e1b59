/*
 * A Drawable.ConstantState that passes theme and configuration queries to another state. For each
 * newDrawable variant, it asks the delegate for a new drawable, casts it to VectorDrawable and
 * places it in a fresh WrappedDrawableImpl. Each call therefore returns a new wrapper around a new
 * delegate drawable.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

public final class WrappedConstantState extends Drawable.ConstantState {
    public final Drawable.ConstantState delegate;

    public WrappedConstantState(Drawable.ConstantState constantState) {
        this.delegate = constantState;
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final boolean canApplyTheme() {
        return this.delegate.canApplyTheme();
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public int getChangingConfigurations() {
        return this.delegate.getChangingConfigurations();
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final Drawable newDrawable() {
        WrappedDrawableImpl wrappedDrawableImpl = new WrappedDrawableImpl();
        // The delegate must produce a VectorDrawable; any other drawable type throws
        // ClassCastException here.
        wrappedDrawableImpl.vectorDrawable = (VectorDrawable) this.delegate.newDrawable();
        return wrappedDrawableImpl;
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final Drawable newDrawable(Resources resources) {
        WrappedDrawableImpl wrappedDrawableImpl = new WrappedDrawableImpl();
        // The resources are passed through unchanged, so the delegate builds the inner drawable
        // for them.
        wrappedDrawableImpl.vectorDrawable = (VectorDrawable) this.delegate.newDrawable(resources);
        return wrappedDrawableImpl;
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final Drawable newDrawable(Resources resources, Resources.Theme theme) {
        WrappedDrawableImpl wrappedDrawableImpl = new WrappedDrawableImpl();
        // The resources and theme both reach the delegate, so the wrapped drawable is created with
        // that theme.
        wrappedDrawableImpl.vectorDrawable = (VectorDrawable) this.delegate.newDrawable(resources, theme);
        return wrappedDrawableImpl;
    }
}
