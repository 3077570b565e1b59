/*
 * Keeps button tint settings for a compound button or a checked text view and applies them to that
 * view's drawable. loadFromAttributes reads a styleable array: it takes the drawable from
 * attribute 1 or, failing that, attribute 0, then puts tint list and mode from attributes 2 and 3
 * straight onto the button. applyButtonTint and applyCheckMarkTint copy the stored tint list and
 * mode onto a mutated copy of the current drawable, each only if its has-flag is set, and hand the
 * copy back to the view.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.TextView;

public final class CompoundButtonTintHelper {
    public boolean hasTinted;
    public ColorStateList buttonTintList = null;
    public PorterDuff.Mode buttonTintMode = null;
    /**
     * The two has-flags decide which stored values are applied; with hasButtonTint set, a null
     * buttonTintList is still passed to setTintList, which clears the tint.
     */
    public boolean hasButtonTint = false;
    public boolean hasButtonTintMode = false;
    /**
     * Cast to CompoundButton or AppCheckedTextView depending on which method runs, so calling the
     * method for the other view type throws ClassCastException.
     */
    public final TextView view;

    public CompoundButtonTintHelper(TextView textView) {
        this.view = textView;
    }

    public void applyButtonTint() {
        CompoundButton button = (CompoundButton) this.view;
        Drawable buttonDrawable = button.getButtonDrawable();
        // Does nothing when there is no drawable or when neither flag is set, so an untouched
        // helper leaves the button drawable as it is.
        if (buttonDrawable != null && (this.hasButtonTint || this.hasButtonTintMode)) {
            // Mutating first keeps the tint off other drawables that share the same constant state
            // loaded from resources.
            Drawable mutate = buttonDrawable.mutate();
            if (this.hasButtonTint) {
                mutate.setTintList(this.buttonTintList);
            }
            if (this.hasButtonTintMode) {
                mutate.setTintMode(this.buttonTintMode);
            }
            // A stateful drawable takes the button's current drawable state, so the tint list
            // resolves to the right color at once instead of on the next state change.
            if (mutate.isStateful()) {
                mutate.setState(button.getDrawableState());
            }
            // Setting the mutated drawable back makes the button draw the tinted instance.
            button.setButtonDrawable(mutate);
        }
    }

    public void applyCheckMarkTint() {
        AppCheckedTextView checkedView = (AppCheckedTextView) this.view;
        Drawable checkMarkDrawable = checkedView.getCheckMarkDrawable();
        // Same steps as applyButtonTint, but on the check mark drawable of an AppCheckedTextView.
        if (checkMarkDrawable != null && (this.hasButtonTint || this.hasButtonTintMode)) {
            Drawable mutate = checkMarkDrawable.mutate();
            if (this.hasButtonTint) {
                mutate.setTintList(this.buttonTintList);
            }
            if (this.hasButtonTintMode) {
                mutate.setTintMode(this.buttonTintMode);
            }
            if (mutate.isStateful()) {
                mutate.setState(checkedView.getDrawableState());
            }
            checkedView.setCheckMarkDrawable(mutate);
        }
    }

    public void loadFromAttributes(AttributeSet set, int i) {
        CompoundButton button = (CompoundButton) this.view;
        Context context = button.getContext();
        int[] attrs = Styleables.compoundButton;
        // The attributes are recycled in the finally block below, so typedArray must not be used
        // after the try.
        TintedAttributes attributes = TintedAttributes.obtain(context, set, attrs, i);
        TypedArray typedArray = (TypedArray) attributes.typedArray;
        ViewAttributes.saveAttributeData(button, button.getContext(), attrs, set, (TypedArray) attributes.typedArray, i);
        try {
            check_button_tint_drawable:
            {
                // Attribute 1 takes priority over attribute 0; a zero resource id or a
                // Resources.NotFoundException while loading it falls through to attribute 0.
                if (typedArray.hasValue(1)) {
                    int resourceId = typedArray.getResourceId(1, 0);
                    if (resourceId != 0) {
                        try {
                            button.setButtonDrawable(ResourceLoader.getDrawable(button.getContext(), resourceId));
                            break check_button_tint_drawable;
                        } catch (Resources.NotFoundException unused) {
                            // Falls back to the drawable in attribute 0
                        }
                    }
                }
                if (typedArray.hasValue(0)) {
                    int resourceId = typedArray.getResourceId(0, 0);
                    if (resourceId != 0) {
                        button.setButtonDrawable(ResourceLoader.getDrawable(button.getContext(), resourceId));
                    }
                }
            }
            if (typedArray.hasValue(2)) {
                button.setButtonTintList(attributes.getColorStateList(2));
            }
            if (typedArray.hasValue(3)) {
                // A missing integer reads as -1, and parseTintMode gets null as its fallback for
                // values it does not map.
                button.setButtonTintMode(DrawableUtilsCompat.parseTintMode(typedArray.getInt(3, -1), null));
            }
        } finally {
            attributes.recycle();
        }
    }
}
