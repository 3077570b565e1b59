/*
 * Maps one argument to a value picked by the kind fixed at construction, so one class can act as
 * many different single-argument functions. Most kinds unbox a Boolean and return a Dp or a boxed
 * Float, either chosen by the flag or constant. Other kinds pass through or negate an Integer,
 * unwrap a value field, draw a decoration, or only check the argument's type. Any kind without its
 * own case, including a negative one, goes to the default branch, which expects a Long.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class BooleanToValueLambda implements Function1 {
    /**
     * Selects the switch branch in invoke, so each instance keeps one behaviour for its whole
     * life.
     */
    public final int kind;

    public BooleanToValueLambda(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        float largeSize = 12.0f;
        float dimAlpha = 0.15f;
        float zero = 0.0f;
        // Each branch casts obj to the type it expects, so a null or wrongly typed argument throws
        // instead of falling through to another branch.
        switch (i) {
            case 0:
                // true gives Dp(8), false gives Dp(12).
                float toggledSize = ((Boolean) obj).booleanValue() ? 8.0f : 12.0f;
                return new Dp(toggledSize);
            case 1:
                return ((Boolean) obj).booleanValue() ? 0.3f : dimAlpha;
            case 2:
                // Inverted: false gives 0.2, true gives 0.
                return !((Boolean) obj).booleanValue() ? 0.2f : zero;
            // In kinds like this one the unboxed flag is discarded, so the call only rejects a
            // null or non-Boolean argument, and true and false return the same constant.
            case 3:
                ((Boolean) obj).booleanValue();
                return PresetValues.primary;
            case 4:
                float iconSize = ((Boolean) obj).booleanValue() ? 20.0f : 24.0f;
                return new Dp(iconSize);
            case 5:
                return ((Boolean) obj).booleanValue() ? 1.0f : 0.4f;
            case 6:
                ((Boolean) obj).booleanValue();
                float fixedSize = 4.0f;
                return new Dp(fixedSize);
            case 7:
                ((Boolean) obj).booleanValue();
                return PresetValues.secondary;
            case 8:
                ((Boolean) obj).booleanValue();
                float thinSize = 2.0f;
                return new Dp(thinSize);
            case 9:
                ((Boolean) obj).booleanValue();
                return PresetValues.secondary;
            case 10:
                ((Boolean) obj).booleanValue();
                return Presets.fallback;
            case 11:
                // Overwrites the local default of 12: false gives Dp(16), true gives Dp(12).
                largeSize = !((Boolean) obj).booleanValue() ? 16.0f : 12.0f;
                return new Dp(largeSize);
            case 12:
                return ((Boolean) obj).booleanValue() ? 0.3f : dimAlpha;
            case 13:
                return new Dp(!((Boolean) obj).booleanValue() ? 16.0f : 12.0f);
            case 14:
                ((Boolean) obj).booleanValue();
                return Float.valueOf(zero);
            case 15:
                ((Boolean) obj).booleanValue();
                return Float.valueOf(1.0f);
            case 16:
                ((Boolean) obj).booleanValue();
                return Float.valueOf(1.5f);
            case 17:
                return ((Boolean) obj).booleanValue() ? 1.0f : 0.4f;
            case 18:
            case 19:
                // Kinds 18 and 19 share this branch; the cast is the only check and Unit is
                // returned.
                androidx.compose.animation.core.a spec = (androidx.compose.animation.core.a) obj;
                return unit;
            case 20:
                ((Integer) obj).getClass();
                return obj;
            case 21:
                ((Integer) obj).getClass();
                // Negation wraps on overflow: 5 gives -5, but Integer.MIN_VALUE gives itself.
                return -((Integer) obj).intValue();
            case 22:
                ((Integer) obj).getClass();
                return -((Integer) obj).intValue();
            case 23:
                ((TextLayoutResult) obj).getClass();
                return unit;
            case 24:
                DrawContext drawWithContent = (DrawContext) obj;
                drawWithContent.getClass();
                // Passes six times the density (density 2 gives 12) and half the float stored in
                // the low 32 bits of packedSize (100 gives 50), with both boolean flags set.
                ValueHelper.drawDecoration(drawWithContent, drawWithContent.getDensity() * 6.0f, Float.intBitsToFloat((int) (drawWithContent.packedSize & 4294967295L)) / 2.0f, true, true);
                return unit;
            case 25:
                ((Boolean) obj).getClass();
                return new Dp(16.0f);
            case 26:
                return ((Boolean) obj).booleanValue() ? 0.72f : 0.65f;
            case 27:
                ValueWrapper wrapper = (ValueWrapper) obj;
                wrapper.getClass();
                return wrapper.value;
            case 28:
                ValueContainer container = (ValueContainer) obj;
                container.getClass();
                return container.value;
            default:
                ((Long) obj).getClass();
                return unit;
        }
    }
}
