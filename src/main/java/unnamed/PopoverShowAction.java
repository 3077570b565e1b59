/*
 * Deferred action that, when invoked, wraps the captured popover settings and content in a
 * PopoverContentLambda. It then passes that lambda, together with offset and dismissable, to
 * host.put.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.geometry.Rect;

import com.elsalix.uikit.infra.PopoverAlignment;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class PopoverShowAction implements Function0 {

    public final long offset;

    public final boolean dismissable;

    public final Function0 onDismiss;

    /**
     * Despite the name, this holds a fixed Rect rather than a provider, and it is passed on
     * unchanged.
     */
    public final Rect anchorProvider;

    public final PopoverAlignment alignment;

    public final Modifier modifier;

    public final boolean clipped;

    public final ComposableLambda content;

    public final ItemStateStore host;

    public PopoverShowAction(ItemStateStore itemStateStore, long j, boolean z, Function0 function0, Rect anchorProvider, PopoverAlignment popoverAlignment, Modifier modifier, boolean z2, ComposableLambda content) {
        this.host = itemStateStore;
        this.offset = j;
        this.dismissable = z;
        this.onDismiss = function0;
        this.anchorProvider = anchorProvider;
        this.alignment = popoverAlignment;
        this.modifier = modifier;
        this.clipped = z2;
        this.content = content;
    }

    @Override
    public final Object invoke() {
        PopoverContentLambda popoverContentLambda = new PopoverContentLambda(this.dismissable, this.onDismiss, this.anchorProvider, this.alignment, this.modifier, this.clipped, this.content);
        // The true argument marks the composable lambda as tracked. A new PopoverContentLambda and
        // a new composable instance are built on every invoke, so each call hands host.put a fresh
        // instance.
        this.host.put(this.offset, this.dismissable, ComposableLambdaKt.composableLambdaInstance(1203080894, true, popoverContentLambda));
        return Unit.INSTANCE;
    }
}
