/*
 * Radio button that adds background, button-drawable and compound-drawable tinting plus emoji
 * handling on top of the platform RadioButton. The constructor creates three tint helpers, and
 * each loads its settings from the same attrs and radioButtonStyle default. The overridden setters
 * and drawableStateChanged then forward every drawable or state change to the matching helper, so
 * tints are reapplied after each change. The emoji helper is created on first use and also handles
 * all-caps, input filters and the emoji-compat switch.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.RadioButton;

import com.elsalix.zafiro.R;

public class CompatRadioButton extends RadioButton implements ButtonTintable {

    public final BackgroundTintHelper backgroundHelper;
    public final CompoundButtonTintHelper compoundButtonHelper;
    public EmojiTextHelper emojiHelper;
    public final TextTintHelper compoundDrawablesHelper;

    public CompatRadioButton(Context context, AttributeSet attrs) {
        // prepareContext is static so it can run inside the super(...) argument list, before the
        // RadioButton constructor receives the context.
        super(prepareContext(context), attrs, R.attr.radioButtonStyle);
        ur5.a(this, getContext());
        // The helpers are assigned only after super returns. Overridden methods that the
        // superclass constructor calls therefore see these final fields as null, which is why most
        // callers below check for null.
        CompoundButtonTintHelper helper = new CompoundButtonTintHelper(this);
        this.compoundButtonHelper = helper;
        helper.loadFromAttributes(attrs, R.attr.radioButtonStyle);
        BackgroundTintHelper background = new BackgroundTintHelper(this);
        this.backgroundHelper = background;
        background.loadFromAttributes(attrs, R.attr.radioButtonStyle);
        TextTintHelper textHelper = new TextTintHelper(this);
        this.compoundDrawablesHelper = textHelper;
        textHelper.loadFromAttributes(attrs, R.attr.radioButtonStyle);
        // The emoji helper is reached through the lazy getter, so setAllCaps or setFilters calls
        // that arrive before this line still get a helper.
        this.getEmojiTextViewHelper().loadFromAttributes(attrs, R.attr.radioButtonStyle);
    }

    // Runs before the RadioButton constructor sees the context
    private static Context prepareContext(Context context) {
        TintContexts.prepare(context);
        return context;
    }

    /**
     * Creates the helper on first call and reuses it afterwards; this is the only place that
     * assigns emojiHelper.
     */
    private EmojiTextHelper getEmojiTextViewHelper() {
        if (this.emojiHelper == null) {
            this.emojiHelper = new EmojiTextHelper(this);
        }
        return this.emojiHelper;
    }

    /**
     * Each state change (pressed, checked, focused) reapplies the background and compound-drawable
     * tints so they follow the new state.
     */
    @Override
    public final void drawableStateChanged() {
        super.drawableStateChanged();
        BackgroundTintHelper background = this.backgroundHelper;
        if (background != null) {
            background.applyTint();
        }
        TextTintHelper textHelper = this.compoundDrawablesHelper;
        if (textHelper != null) {
            textHelper.applyTints();
        }
    }

    /**
     * Returns null both when no tint list is set and when the call comes before the helper exists.
     */
    public ColorStateList getSupportBackgroundTintList() {
        BackgroundTintHelper background = this.backgroundHelper;
        if (background != null) {
            return background.getTintList();
        }
        return null;
    }

    public PorterDuff.Mode getSupportBackgroundTintMode() {
        BackgroundTintHelper background = this.backgroundHelper;
        if (background != null) {
            return background.getTintMode();
        }
        return null;
    }

    @Override
    public ColorStateList getSupportButtonTintList() {
        CompoundButtonTintHelper helper = this.compoundButtonHelper;
        if (helper != null) {
            // Returns the helper's stored field directly rather than asking the drawable.
            return helper.buttonTintList;
        }
        return null;
    }

    public PorterDuff.Mode getSupportButtonTintMode() {
        CompoundButtonTintHelper helper = this.compoundButtonHelper;
        if (helper != null) {
            return helper.buttonTintMode;
        }
        return null;
    }

    public ColorStateList getSupportCompoundDrawablesTintList() {
        // No null check here, so this getter is only usable after the constructor has assigned the
        // helper.
        return this.compoundDrawablesHelper.getTintList();
    }

    public PorterDuff.Mode getSupportCompoundDrawablesTintMode() {
        return this.compoundDrawablesHelper.getTintMode();
    }

    @Override
    public void setAllCaps(boolean allCaps) {
        super.setAllCaps(allCaps);
        this.getEmojiTextViewHelper().setAllCaps(allCaps);
    }

    @Override
    public void setBackgroundDrawable(Drawable background) {
        // The helper is notified after the superclass has installed the new background, so it
        // works on the current drawable.
        super.setBackgroundDrawable(background);
        BackgroundTintHelper backgroundTint = this.backgroundHelper;
        if (backgroundTint != null) {
            backgroundTint.onSetBackgroundDrawable();
        }
    }

    @Override
    public void setBackgroundResource(int resId) {
        super.setBackgroundResource(resId);
        BackgroundTintHelper background = this.backgroundHelper;
        if (background != null) {
            // The resource id is passed on so the helper can react to the specific background
            // resource.
            background.onSetBackgroundResource(resId);
        }
    }

    @Override
    public void setButtonDrawable(Drawable d) {
        super.setButtonDrawable(d);
        CompoundButtonTintHelper helper = this.compoundButtonHelper;
        if (helper != null) {
            // hasTinted works as a toggle. A call made while it is clear sets it and applies the
            // button tint; a call made while it is set clears it and skips the tint. For example,
            // two calls in a row tint only on the first.
            if (helper.hasTinted) {
                helper.hasTinted = false;
                return;
            }
            helper.hasTinted = true;
            helper.applyButtonTint();
        }
    }

    @Override
    public void setButtonDrawable(int resId) {
        // The id is resolved through DarkModeIcons.getDrawable and then sent to the Drawable
        // overload, so the tint toggle logic lives in one place.
        this.setButtonDrawable(DarkModeIcons.getDrawable(this.getContext(), resId));
    }

    @Override
    public final void setCompoundDrawables(Drawable drawable, Drawable drawable2, Drawable drawable3, Drawable drawable4) {
        // Reapplies compound-drawable tints after every replacement so newly set drawables are
        // tinted too.
        super.setCompoundDrawables(drawable, drawable2, drawable3, drawable4);
        TextTintHelper textHelper = this.compoundDrawablesHelper;
        if (textHelper != null) {
            textHelper.applyTints();
        }
    }

    @Override
    public final void setCompoundDrawablesRelative(Drawable drawable, Drawable drawable2, Drawable drawable3, Drawable drawable4) {
        super.setCompoundDrawablesRelative(drawable, drawable2, drawable3, drawable4);
        TextTintHelper textHelper = this.compoundDrawablesHelper;
        if (textHelper != null) {
            textHelper.applyTints();
        }
    }

    public void setEmojiCompatEnabled(boolean enabled) {
        this.getEmojiTextViewHelper().setEnabled(enabled);
    }

    @Override
    public void setFilters(InputFilter[] filters) {
        // The filter array is passed through the emoji helper's impl, cast to AppUtils, before
        // TextView receives it; the cast fails if impl is any other type.
        super.setFilters(((AppUtils)this.getEmojiTextViewHelper().viewHelper.impl).applyInputFilters(filters));
    }

    public void setSupportBackgroundTintList(ColorStateList tint) {
        BackgroundTintHelper background = this.backgroundHelper;
        if (background != null) {
            background.setTintList(tint);
        }
    }

    public void setSupportBackgroundTintMode(PorterDuff.Mode tintMode) {
        BackgroundTintHelper background = this.backgroundHelper;
        if (background != null) {
            background.setTintMode(tintMode);
        }
    }

    @Override
    public void setSupportButtonTintList(ColorStateList tint) {
        CompoundButtonTintHelper helper = this.compoundButtonHelper;
        if (helper != null) {
            // The new list is stored, the hasButtonTint flag records that one was set explicitly,
            // and the tint is applied at once.
            helper.buttonTintList = tint;
            helper.hasButtonTint = true;
            helper.applyButtonTint();
        }
    }

    @Override
    public void setSupportButtonTintMode(PorterDuff.Mode tintMode) {
        CompoundButtonTintHelper helper = this.compoundButtonHelper;
        if (helper != null) {
            // Same sequence as the tint list: store the mode, mark it with hasButtonTintMode, then
            // reapply.
            helper.buttonTintMode = tintMode;
            helper.hasButtonTintMode = true;
            helper.applyButtonTint();
        }
    }

    public void setSupportCompoundDrawablesTintList(ColorStateList tint) {
        TextTintHelper textHelper = this.compoundDrawablesHelper;
        // The helper is used without a null check, and the tints are reapplied immediately after
        // the list changes.
        textHelper.setTintList(tint);
        textHelper.applyTints();
    }

    public void setSupportCompoundDrawablesTintMode(PorterDuff.Mode tintMode) {
        TextTintHelper textHelper = this.compoundDrawablesHelper;
        textHelper.setTintMode(tintMode);
        textHelper.applyTints();
    }
}
