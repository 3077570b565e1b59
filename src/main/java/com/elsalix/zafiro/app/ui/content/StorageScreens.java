package com.elsalix.zafiro.app.ui.content;
import com.elsalix.zafiro.R;
import kotlin.jvm.functions.Function0;
import unnamed.RecomposeScope;
import unnamed.ComposeUtils3;
import unnamed.CodeHelpers;
import unnamed.CompositionLocalKey;
import unnamed.ThemeState;
import unnamed.TextComponents;
import unnamed.ComposeUtils;
import unnamed.BooleanDefaultHolder;
import unnamed.ClearFailedState;
import unnamed.DialogRestartLambda;
import unnamed.DispatchLambda2;
import unnamed.ErrorState2;
import unnamed.LoadFailedState;
import unnamed.StorageClearState;
import unnamed.TextStyle;
import androidx.compose.runtime.Composer;

/**
 * Composable screens and helpers for the execution-rule editor and the about links. Each
 * composable reads remembered values in a fixed order, so adding, removing or reordering a
 * rememberedValue call shifts every later slot.
 */
public abstract class StorageScreens {

    /**
     * Shows a confirmation dialog for the storage target held in storageClearState. A null state
     * renders nothing.
     */
    public static final void StorageClearDialog(StorageClearState storageClearState, Function0 onDismiss,
            Function0 onConfirm, Composer composer, int changed) {
        composer.startRestartGroup(111751238);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(storageClearState) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onDismiss) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onConfirm) ? 256 : 128;
        }
        RecomposeScope scope;
        DialogRestartLambda restart;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            // Nothing to confirm: show no dialog.
            if (storageClearState == null) {
                // The restart group must still be closed before this early return. The restart
                // lambda is also registered with a different final argument from the normal path.
                scope = composer.endRestartGroup();
                if (scope != null) {
                    restart = new DialogRestartLambda(storageClearState, onDismiss, onConfirm, changed, 0);
                    scope.composition = restart;
                    return;
                }
                return;
            }
            String title = ComposeUtils3.getStringRes(R.string.ui_settings_storage_clear_dialog_title, composer);
            // The dialog text is formatted with the localized title of the target being cleared.
            String text = ComposeUtils3.getFormattedString(R.string.ui_settings_storage_clear_dialog_text,
                    new Object[]{ComposeUtils3.getStringRes(storageClearState.target.titleRes, composer)}, composer);
            String cancel = ComposeUtils3.getStringRes(R.string.ui_settings_storage_clear_dialog_cancel, composer);
            String confirm = ComposeUtils3.getStringRes(R.string.ui_settings_storage_clear_dialog_confirm, composer);
            // Shifting by 15 moves onDismiss's bits (0x70) into the 0x380000 slot and onConfirm's
            // bits (0x180) into the 0x1c00000 slot. These are the seventh and eighth parameters of
            // LabeledCardSection, where the same two callbacks are passed again. dirty & 0x70
            // keeps onDismiss in the second slot, and the literal 6 fills the first slot for the
            // constant true.
            int shifted = dirty << 15;
            ComposeUtils.LabeledCardSection(true, onDismiss, title, text, cancel, confirm, onDismiss, onConfirm, null,
                    false, composer, dirty & 0x70 | 6 | 0x380000 & shifted | shifted & 0x1c00000);
        } else {
            composer.skipToGroupEnd();
        }
        scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        restart = new DialogRestartLambda(storageClearState, onDismiss, onConfirm, changed, 1);
        scope.composition = restart;
    }

    /**
     * Renders a load or clear failure message for storage in the theme's body style and onSurface
     * color.
     */
    public static final void StorageErrorText(ErrorState2 error, Composer composer, int changed) {
        composer.startRestartGroup(-978156401);
        int dirty = changed | (composer.changed(error) ? 4 : 2);
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            boolean loadFailed = error instanceof LoadFailedState;
            // A null message becomes an empty format argument instead of the text "null".
            String fallback = "";
            String text;
            if (loadFailed) {
                composer.startReplaceGroup(589541477);
                String message = ((LoadFailedState) error).message;
                text = ComposeUtils3.getFormattedString(R.string.ui_settings_storage_error_load_failed,
                        new Object[]{message != null ? message : fallback}, composer);
                composer.endReplaceGroup(false);
            } else {
                // Only LoadFailedState and ClearFailedState are accepted. Any other value,
                // including null, throws.
                if (!(error instanceof ClearFailedState)) {
                    throw CodeHelpers.noWhenBranch(composer, 589539820, false);
                }
                composer.startReplaceGroup(589546758);
                String message = ((ClearFailedState) error).message;
                text = ComposeUtils3.getFormattedString(R.string.ui_settings_storage_error_clear_failed,
                        new Object[]{message != null ? message : fallback}, composer);
                composer.endReplaceGroup(false);
            }
            CompositionLocalKey themeKey = BooleanDefaultHolder.themeKey;
            // The theme is read twice: once for the text style and once for the onSurface color.
            TextStyle textStyle = ((ThemeState) composer.consume(themeKey)).typography.textStyle;
            TextComponents.Text(text, null, ((ThemeState) composer.consume(themeKey)).colors.onSurface, 0L, null, null,
                    0L, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 131066);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.composition = new DispatchLambda2(changed, 6, error);
        }
    }
}
