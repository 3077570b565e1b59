/*
 * Draws a Compose loading spinner. One remembered transition drives three repeating float
 * animations: a rotation, an orbit built from keyframes, and a sweep fraction that moves from 0.1
 * to 0.87 and back. A SpinnerEffect is remembered from those states plus the colours, stroke, cap
 * and size, and is passed with a 40-size modifier to Illuminant.DisposableEffect. drawArcSegment
 * strokes an arc inset by half the stroke width. When the restart group ends, it registers an
 * AnimatedSpinnerUpdate carrying the same arguments so the call can run again.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public abstract class AnimatedSpinner {
    /**
     * Easing for the sweep keyframe at 3000 ms.
     */
    public static final CubicBezierEasing EASING = Easings.STANDARD;

    public static final void AnimatedSpinner(BallHost buttonMod, long color, float size, long trackColor, int cap, float strokeWidth, Composer h$composer, int changed) {
        h$composer.startRestartGroup(333154241);
        // Change flags of the parameters; the defaulted ones are marked as static
        int recomposeFlags = ((changed & 6) == 0 ? changed | (h$composer.changed(buttonMod) ? 4 : 2) : changed)
                | (h$composer.changed(color) ? 32 : 16) | 0x36400;

        // The body runs only when shouldExecute agrees; otherwise skipToGroupEnd keeps the
        // previous output.
        if (h$composer.shouldExecute(recomposeFlags & 1, (0x12493 & recomposeFlags) != 74898)) {
            h$composer.startDefaults();
            int defaultsFlags;
            // When bit 1 of changed is clear or the composer is skipping, the caller's trackColor,
            // cap and strokeWidth are replaced by the defaults (cap 1, strokeWidth 4.0); otherwise
            // the defaults group is skipped and the passed values stay.
            if ((changed & 1) == 0 || h$composer.getSkipping()) {
                trackColor = Color2.DEFAULT_COLOR;
                defaultsFlags = recomposeFlags & ~0x1c00;
                cap = 1;
                strokeWidth = 4.0F;
            } else {
                h$composer.skipToGroupEnd();
                defaultsFlags = recomposeFlags & ~0x1c00;
            }
            h$composer.endDefaults();
            // The stroke width in pixels comes from size, not strokeWidth; strokeWidth goes to
            // SpinnerEffect separately.
            float strokePx = ((ScrollDelegate) h$composer.consume(androidx.compose.ui.platform.p.h)).toPx(size);
            Stroke stroke = new Stroke(strokePx, 0.0F, cap, 0, null, 26);
            // DEFAULT_POOL is the marker for "nothing remembered yet", so the transition is
            // created only on first composition.
            Object obj = h$composer.rememberedValue();
            ComposerMarker h$composermarker = DefaultPoolHolder.DEFAULT_POOL;
            if (obj == h$composermarker) {
                obj = new androidx.compose.animation.core.c();
                h$composer.updateRememberedValue(obj);
            }

            androidx.compose.animation.core.c transition = (androidx.compose.animation.core.c) obj;
            transition.a(0, h$composer);
            // 0 to 1080 degrees over a 6000 ms linear tween, which is three full turns per cycle,
            // repeated.
            State rotation = EnumDescriptorFactory.animateFloat(transition, 0.0F, 1080.0F, UiColorUtils.repeatableAnimation(UiColorUtils.tweenSpec(6000, 2, EasingCurves.LINEAR), null, 0L, 6), h$composer);
            ActionDispatcher initializer = new ActionDispatcher(11);
            KeyframeSpec keyframesSpec = new KeyframeSpec();
            // The orbit's keyframes are filled in by the ActionDispatcher(11) initializer applied
            // to a fresh spec.
            initializer.invoke(keyframesSpec);
            State orbit = EnumDescriptorFactory.animateFloat(transition, 0.0F, 360.0F, UiColorUtils.repeatableAnimation(new KeyframeAnimationSpec(keyframesSpec), null, 0L, 6), h$composer);
            KeyframeSpec keyframesSpec2 = new KeyframeSpec();
            // The sweep cycle lasts 6000 ms: it reaches 0.87 at 3000 ms and returns to 0.1 at 6000
            // ms, starting from 0.1.
            keyframesSpec2.duration = 6000;
            KeyframeEntity entity = keyframesSpec2.addKeyframe(0.87F, 3000);
            entity.easing = EASING;
            keyframesSpec2.addKeyframe(0.1F, 6000);
            State sweep = EnumDescriptorFactory.animateFloat(transition, 0.1F, 0.87F, UiColorUtils.repeatableAnimation(new KeyframeAnimationSpec(keyframesSpec2), null, 0L, 6), h$composer);
            BallHost modifier = SizeModifiers.size(ModifierHelper.applyModifier(buttonMod, true, new ActionDispatcher(12)), 40.0F);
            // The effect is rebuilt if any animated state, the track colour, the stroke instance
            // or the colour changed; the colour test uses the 0x30 change bits computed above
            // before asking the composer.
            boolean dirty = h$composer.changed(sweep) | h$composer.changed(rotation)
                    | h$composer.changed(orbit) | h$composer.changed(trackColor) | h$composer.changedInstance(stroke)
                    | (((defaultsFlags & 0x70) ^ 0x30) > 32 && h$composer.changed(color) || (defaultsFlags & 0x30) == 32);

            Object effectValue = h$composer.rememberedValue();
            // Built fresh on first composition too, when nothing is remembered yet.
            if (dirty || effectValue == h$composermarker) {
                effectValue = new SpinnerEffect(sweep, cap, strokeWidth, size, rotation, orbit, trackColor, stroke, color);
                h$composer.updateRememberedValue(effectValue);
            }

            Illuminant.DisposableEffect(modifier, (Function1) effectValue, h$composer, 0);
        } else {
            h$composer.skipToGroupEnd();
        }

        RecomposeScope endForNextToLastRestart = h$composer.endRestartGroup();
        if (endForNextToLastRestart != null) {
            endForNextToLastRestart.composition = new AnimatedSpinnerUpdate(buttonMod, color, size, trackColor, cap, strokeWidth, changed);
        }
    }

    /**
     * Only the width (high 32 bits of scope.b()) is read, so the arc is drawn in a square. For
     * example, a 40 px width with a 4 px stroke gives a top-left of (2,2) and a size of 36x36,
     * packed as float bits.
     */
    public static final void drawArcSegment(androidx.compose.ui.graphics.drawscope.a scope, float startAngle, float sweepAngle, long color, Stroke stroke) {
        float inset = stroke.width / 2.0F;
        float fullSize = Float.intBitsToFloat((int) (scope.b() >> 32)) - 2.0F * inset;
        scope.G(
                color,
                startAngle,
                sweepAngle,
                ((long) Float.floatToRawIntBits(inset) << 32) | (Float.floatToRawIntBits(inset) & 0xFFFFFFFFL),
                ((long) Float.floatToRawIntBits(fullSize) << 32) | (Float.floatToRawIntBits(fullSize) & 0xFFFFFFFFL),
                stroke
        );
    }
}
