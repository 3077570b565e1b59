package unnamed;

import com.elsalix.uikit.infra.PopoverAlignment;

import kotlin.jvm.functions.Function0;

/**
 * Registers popover content with host when invoked.
 */
public final class PopoverShowAction implements Function0 {

    public final long offset;

    public final boolean dismissable;

    public final Function0 onDismiss;

    public final ya4 anchorProvider;

    public final PopoverAlignment alignment;

    public final gf3 modifier;

    public final boolean clipped;

    public final androidx.compose.runtime.internal.a content;

    public final ItemStateStore host;

    public PopoverShowAction(ItemStateStore itemStateStore, long j, boolean z, Function0 function0, ya4 anchorProvider, PopoverAlignment popoverAlignment, gf3 modifier, boolean z2, androidx.compose.runtime.internal.a content) {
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
        // Every field except host and offset goes into the content lambda. Each call builds a new
        // one.
        PopoverContentLambda popoverContentLambda = new PopoverContentLambda(this.dismissable, this.onDismiss, this.anchorProvider, this.alignment, this.modifier, this.clipped, this.content);
        // Entries are keyed by offset and dismissable. The wrapper uses a fixed key so the
        // composition treats repeated registrations as the same group.
        this.host.put(this.offset, this.dismissable, new androidx.compose.runtime.internal.a(1203080894, true, popoverContentLambda));
        return g46.a;
    }
}
