/*
 * Resolves colour attributes from a Context's theme and checks for the AppCompat theme.
 * resolveDisabledColor builds on the other two resolvers. It prefers the disabled-state colour of
 * a stateful list and otherwise fades the plain colour by the theme's disabledAlpha. Each method
 * that obtains a TypedArray recycles it in a finally block, even when resolution throws.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

public abstract class ThemeUtils {

    /**
     * Per-thread TypedValue reused by resolveDisabledColor, so repeated calls on one thread
     * allocate it only once.
     */
    public static final ThreadLocal themeCache = new ThreadLocal<>();
    /**
     * A negative attribute id matches views where that state is false, so this set means not
     * enabled.
     */
    public static final int[] disabledStateSet = new int[]{-android.R.attr.state_enabled};
    public static final int[] focusedStateSet = new int[]{android.R.attr.state_focused};
    public static final int[] pressedStateSet = new int[]{android.R.attr.state_pressed};
    public static final int[] checkedStateSet = new int[]{android.R.attr.state_checked};
    public static final int[] emptyStateSet = new int[0];
    /**
     * Shared one-element attribute array, overwritten before each obtainStyledAttributes call that
     * uses it.
     */
    public static final int[] singleAttrBuffer = new int[1];

    public static void checkAppCompatTheme(View view, Context context) {
        TypedArray typedArrayObtainStyledAttributes = context.obtainStyledAttributes(StyleableAttrs.appCompatTheme);
        try {
            // Only logs an error when the attribute is absent; nothing is thrown.
            if (!typedArrayObtainStyledAttributes.hasValue(117)) {
                Log.e("ThemeUtils", "View " + String.valueOf(view.getClass()) + " is an AppCompat widget that can only be used with a Theme.AppCompat theme (or descendant).");
            }
        } finally {
            typedArrayObtainStyledAttributes.recycle();
        }
    }

    public static int resolveDisabledColor(Context context, int colorAttr) {
        ColorStateList colorStateListResolveColorStateList = resolveColorStateList(context, colorAttr);
        if (colorStateListResolveColorStateList != null && colorStateListResolveColorStateList.isStateful()) {
            return colorStateListResolveColorStateList.getColorForState(disabledStateSet, colorStateListResolveColorStateList.getDefaultColor());
        }
        ThreadLocal threadLocal = themeCache;
        TypedValue typedValue = (TypedValue) threadLocal.get();
        if (typedValue == null) {
            typedValue = new TypedValue();
            threadLocal.set(typedValue);
        }
        context.getTheme().resolveAttribute(android.R.attr.disabledAlpha, typedValue, true);
        float disabledAlpha = typedValue.getFloat();
        int color = resolveColorAttr(context, colorAttr);
        // Scales the colour's own alpha: alpha 255 with disabledAlpha 0.5 gives round(127.5) =
        // 128.
        return ColorUtils.withAlpha(color, Math.round(Color.alpha(color) * disabledAlpha));
    }

    public static int resolveColorAttr(Context context, int colorAttr) {
        int[] buffer = singleAttrBuffer;
        buffer[0] = colorAttr;
        TypedArray typedArrayObtainStyledAttributes = context.obtainStyledAttributes(null, buffer);
        try {
            // Returns 0 when the attribute has no colour value.
            return typedArrayObtainStyledAttributes.getColor(0, 0);
        } finally {
            typedArrayObtainStyledAttributes.recycle();
        }
    }

    public static ColorStateList resolveColorStateList(Context context, int colorAttr) {
        int[] buffer = singleAttrBuffer;
        buffer[0] = colorAttr;
        TypedArray typedArrayObtainStyledAttributes = context.obtainStyledAttributes(null, buffer);
        try {
            if (typedArrayObtainStyledAttributes.hasValue(0)) {
                // A colour resource id is loaded through ResourceLoader first. When there is no id
                // or the loader returns null, TypedArray.getColorStateList is used, which gives
                // null for an undefined attribute.
                int resourceId = typedArrayObtainStyledAttributes.getResourceId(0, 0);
                if (resourceId != 0) {
                    ColorStateList colorStateList = ResourceLoader.getColorStateList(context, resourceId);
                    if (colorStateList != null) {
                        return colorStateList;
                    }
                }
            }
            return typedArrayObtainStyledAttributes.getColorStateList(0);
        } finally {
            typedArrayObtainStyledAttributes.recycle();
        }
    }
}
