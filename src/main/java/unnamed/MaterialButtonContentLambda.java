/*
 * Captures all arguments of one call to androidx.compose.material3.e.b and repeats that call each
 * time the composer invokes this lambda, so the content can be recomposed from the stored values.
 * The fields are fixed at construction and are forwarded in the order they were received, followed
 * by the composer and two flag words.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MaterialButtonContentLambda implements Function2 {
    public final float size;
    public final BallHost modifier;
    public final androidx.compose.material3.l colors;
    public final Function0 onClick;
    public final float spacing;
    public final boolean enabled;
    public final Shape shape;
    public final long primaryColor;
    public final long secondaryColor;
    public final float strokeWidth;
    public final Function2 leading;
    public final Function2 trailing;
    public final androidx.compose.runtime.internal.a content;
    public final int changedFlags;
    public final int extraFlags;

    public MaterialButtonContentLambda(float size, BallHost modifier, androidx.compose.material3.l colors, Function0 onClick, float spacing, boolean enabled, Shape shape, long primaryColor, long secondaryColor, float strokeWidth, Function2 leading, Function2 trailing, androidx.compose.runtime.internal.a content, int changedFlags, int extraFlags) {
        this.size = size;
        this.modifier = modifier;
        this.colors = colors;
        this.onClick = onClick;
        this.spacing = spacing;
        this.enabled = enabled;
        this.shape = shape;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.strokeWidth = strokeWidth;
        this.leading = leading;
        this.trailing = trailing;
        this.content = content;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object flagsObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) flagsObj).intValue();
        // Only changedFlags gets bit 0 set before ValueHelper.updateFlags, and extraFlags goes in
        // unchanged: changedFlags 6 goes in as 7 while extraFlags 6 stays 6.
        int changed = ValueHelper.updateFlags(this.changedFlags | 1);
        int extra = ValueHelper.updateFlags(this.extraFlags);
        androidx.compose.material3.e.b(this.size, this.modifier, this.colors, this.onClick, this.spacing, this.enabled, this.shape, this.primaryColor, this.secondaryColor, this.strokeWidth, this.leading, this.trailing, this.content, composer, changed, extra);
        return Unit.INSTANCE;
    }
}
