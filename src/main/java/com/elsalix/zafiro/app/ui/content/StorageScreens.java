package com.elsalix.zafiro.app.ui.content;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import com.elsalix.zafiro.R;
import com.elsalix.zafiro.app.ui.model.ClearState;
import com.elsalix.zafiro.app.ui.model.StorageError;
import com.elsalix.zafiro.app.ui.model.StorageLoadError;
import com.elsalix.zafiro.app.ui.model.StorageClearError;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import unnamed.ContentLambda3;
import unnamed.ErrorTextKt;

/**
 * Composable screens and helpers for the execution-rule editor and the about links. Each
 * composable reads remembered values in a fixed order, so adding, removing or reordering a
 * rememberedValue call shifts every later slot.
 */
public abstract class StorageScreens {

    /** The storage page with its view model from the current owner (the shell calls it with its flags first). */
    public static final void StorageSettingsContent(int changed, Composer composer) {
        StorageSettingsPageKt.StorageSettingsPage(null, composer, changed, 1);
    }


    /**
     * Shows a confirmation dialog for the storage target held in storageClearState. A null state
     * renders nothing.
     */
    public static final void StorageClearDialog(ClearState storageClearState, Function0 onDismiss,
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
        ScopeUpdateScope scope;
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            // Nothing to confirm: show no dialog.
            if (storageClearState == null) {
                // The restart group must still be closed before this early return. The restart
                // lambda is also registered with a different final argument from the normal path.
                scope = composer.endRestartGroup();
                if (scope != null) {
                    scope.updateScope(new ContentLambda3(storageClearState, onDismiss, onConfirm, changed, 0));
                    return;
                }
                return;
            }
            String title = StringResources_androidKt.stringResource(R.string.ui_settings_storage_clear_dialog_title, composer, 0);
            // The dialog text is formatted with the localized title of the target being cleared.
            String text = StringResources_androidKt.stringResource(R.string.ui_settings_storage_clear_dialog_text,
                    new Object[]{StringResources_androidKt.stringResource(storageClearState.category.titleRes, composer, 0)}, composer, 0);
            String cancel = StringResources_androidKt.stringResource(R.string.ui_settings_storage_clear_dialog_cancel, composer, 0);
            String confirm = StringResources_androidKt.stringResource(R.string.ui_settings_storage_clear_dialog_confirm, composer, 0);
            // Shifting by 15 moves onDismiss's bits (0x70) into the 0x380000 slot and onConfirm's
            // bits (0x180) into the 0x1c00000 slot. These are the seventh and eighth parameters of
            // LabeledCardSection, where the same two callbacks are passed again. dirty & 0x70
            // keeps onDismiss in the second slot, and the literal 6 fills the first slot for the
            // constant true.
            int shifted = dirty << 15;
            SettingsPageParts.confirmDialog(true, onDismiss, title, text, cancel, confirm, onDismiss, onConfirm, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        scope.updateScope(new ContentLambda3(storageClearState, onDismiss, onConfirm, changed, 1));
    }

    /**
     * Renders a load or clear failure message for storage in the theme's body style and onSurface
     * color.
     */
    public static final void StorageErrorText(StorageError error, Composer composer, int changed) {
        composer.startRestartGroup(-978156401);
        int dirty = changed | (composer.changed(error) ? 4 : 2);
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            boolean loadFailed = error instanceof StorageLoadError;
            // A null message becomes an empty format argument instead of the text "null".
            String fallback = "";
            String text;
            if (loadFailed) {
                composer.startReplaceGroup(589541477);
                String message = ((StorageLoadError) error).getMessage();
                text = StringResources_androidKt.stringResource(R.string.ui_settings_storage_error_load_failed,
                        new Object[]{message != null ? message : fallback}, composer, 0);
                composer.endReplaceGroup();
            } else {
                // Only LoadFailedState and ClearFailedState are accepted. Any other value,
                // including null, throws.
                if (!(error instanceof StorageClearError)) {
                    throw new NoWhenBranchMatchedException();
                }
                composer.startReplaceGroup(589546758);
                String message = ((StorageClearError) error).getMessage();
                text = StringResources_androidKt.stringResource(R.string.ui_settings_storage_error_clear_failed,
                        new Object[]{message != null ? message : fallback}, composer, 0);
                composer.endReplaceGroup();
            }
            // The theme is read twice: once for the text style and once for the onSurface color.
            TextStyle textStyle = MaterialTheme.INSTANCE.getTypography(composer, 6).getBodyMedium();
            ErrorTextKt.ErrorText(text, MaterialTheme.INSTANCE.getColorScheme(composer, 6), textStyle, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, i) -> {
                StorageErrorText(error, (Composer) c, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }
}
