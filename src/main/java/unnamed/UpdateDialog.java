package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.UriHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The home page's update dialog: the newer release the update check found, while there is one. */
public final class UpdateDialog {
    public static final void showDialog(final UpdateInfo state, final Function0 onDismiss, Composer composer, final int changed) {
        // getClass() throws NullPointerException for a null onDismiss, while state may be null.
        onDismiss.getClass();
        composer.startRestartGroup(1009981805);
        // Each parameter owns a bit slot: state gets 4 when it differs and 2 when it does not, and
        // onDismiss gets 32 or 16. With both unchanged and changed == 0, dirty is 2 | 16 = 18.
        int dirty = (composer.changed(state) ? 4 : 2) | changed | (composer.changedInstance(onDismiss) ? 32 : 16);
        // This test is false only when bits 2 and 16 are set and bit 0 is clear. The mask is 19 =
        // 16 + 2 + 1.
        if (composer.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            final UriHandler localValue = (UriHandler) composer.consume(CompositionLocalsKt.getLocalUriHandler());
            // A null state is treated as not visible.
            boolean visible = state != null;
            // dirty & 112 keeps only the onDismiss slot (16 + 32 + 64).
            UpdateDialogParts.updateDialog(visible, onDismiss, state, localValue, composer, dirty & 112);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The re-run block is given the caller's changed value, not dirty.
            scope.updateScope((c, i) -> { showDialog(state, onDismiss, c, changed | 1); return Unit.INSTANCE; });
        }
    }
}
