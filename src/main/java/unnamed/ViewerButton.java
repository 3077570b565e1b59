package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import com.elsalix.zafiro.app.ui.viewer.ViewerPageContentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The viewer page's body: the viewer on the page's item, [onClick] going back. */
public final class ViewerButton {
    public static final void viewerButton(ViewerButtonModel item, Function0 onClick, Composer composer, int i) {
        item.getClass();
        onClick.getClass();
        composer.startRestartGroup(1043493822);
        int flags;
        // (i & 6) == 0 means the caller did not report item's change state, so it is compared now.
        // Bit 8 picks instance comparison over equality. 4 means changed and 2 means same.
        if ((i & 6) == 0) {
            flags = (((i & 8) == 0 ? composer.changed(item) : composer.changedInstance(item)) ? 4 : 2) | i;
        } else {
            flags = i;
        }
        if ((i & 48) == 0) {
            flags |= composer.changedInstance(onClick) ? 32 : 16;
        }
        // 19 selects the force bit plus the "same" bits of both parameters. The body is skipped
        // only at exactly 18, meaning both parameters are unchanged and recomposition is not
        // forced.
        if (composer.shouldExecute((flags & 19) != 18, flags & 1)) {
            ViewerPageContentKt.ViewerItemContent(item.item, onClick, Modifier.Companion, composer, flags & 112);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart lambda re-runs with the original i, so a recomposition repeats the same
            // change checks.
            scope.updateScope((c, changed) -> { viewerButton(item, onClick, c, i | 1); return Unit.INSTANCE; });
        }
    }
}
