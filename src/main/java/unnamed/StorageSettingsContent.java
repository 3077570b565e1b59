/*
 * Composable body that renders storage settings from a StorageUiState and a category-click
 * callback. The outer variant shows a settings card whose content is a nested instance of this
 * class in variant 0, then the storage dialog when the state holds one. Variant 0 shows either a
 * loading row or one row per category, with dividers, a formatted size and a remembered click
 * handler. Both variants skip their body when the composer allows it.
 */
package unnamed;

import com.elsalix.zafiro.app.ui.content.ContentScreens;
import com.elsalix.zafiro.app.ui.model.StorageCategory;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class StorageSettingsContent implements Function3 {
    /**
     * Any value other than 0 selects the card-and-dialog body.
     */
    public final int variant;
    public final StorageUiState uiState;
    public final Function1 onCategoryClick;

    public StorageSettingsContent(StorageUiState uiState, Function1 onCategoryClick, int variant) {
        this.variant = variant;
        this.uiState = uiState;
        this.onCategoryClick = onCategoryClick;
    }

    // Variant 0 renders the category rows; the other variant renders the card and the optional dialog.
    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        int variant = this.variant;
        UnitObject unit = UnitObject.INSTANCE;
        Function1 onCategoryClick = this.onCategoryClick;
        StorageUiState uiState = this.uiState;
        switch (variant) {
            case 0:
                {
                    UiComposer composer = (UiComposer) composerArg;
                    int changed = (Integer) changedArg;
                    // When shouldExecute reports no work, skipToGroupEnd keeps the earlier output
                    // for this body.
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        boolean loading = uiState.loading;
                        List categories = uiState.categories;
                        // The placeholder appears only when loading with an empty list; a reload
                        // that already has categories keeps the rows, and each row's own loading
                        // flag controls its text.
                        if (loading && categories.isEmpty()) {
                            // Distinct group keys let the composer tell the placeholder branch
                            // from the list branch across recompositions.
                            composer.startGroup(-826099957);
                            SettingsItems.settingsItem(ComposeUtils.stringResource(com.elsalix.zafiro.R.string.ui_settings_storage_loading, composer), null, null, null,
                                    false, false, 0, null, null, null, composer, 0, 6, 1022);
                            composer.endGroup(false);
                        } else {
                            composer.startGroup(-825889963);
                            Iterator iterator = categories.iterator();
                            int index = 0;
                            while (iterator.hasNext()) {
                                Object next = iterator.next();
                                int nextIndex = index + 1;
                                // index turns negative only after wrapping past Integer.MAX_VALUE,
                                // so this guard trips only on overflow.
                                if (index < 0) {
                                    CollectionsHelper.throwIndexOverflow();
                                    throw null;
                                }
                                StorageCategoryUsage usage = (StorageCategoryUsage) next;
                                // Divider between consecutive rows
                                if (index > 0) {
                                    composer.startGroup(1070165448);
                                    ComposeUtils.divider(null, composer, 0);
                                } else {
                                    composer.startGroup(1066572269);
                                }
                                // Both branches open a group with its own key and close it here,
                                // so the first row and later rows keep separate slot structures.
                                composer.endGroup(false);
                                StorageCategory category = usage.category;
                                boolean usageLoading = usage.loading;
                                String title = ComposeUtils.stringResource(category.titleRes, composer);
                                String summary = ComposeUtils.stringResource(usage.category.summaryRes, composer);
                                String sizeText;
                                // While a row is loading, its size shows as an ellipsis and the
                                // row is disabled below.
                                if (usageLoading) {
                                    sizeText = "\u2026";
                                } else {
                                    long sizeBytes = usage.sizeBytes;
                                    // Zero and negative sizes both display as "0 B".
                                    if (sizeBytes <= 0L) {
                                        sizeText = "0 B";
                                    } else {
                                        // Human-readable size, scaled up to GB at most
                                        String[] units = {"B", "KB", "MB", "GB"};
                                        double size = sizeBytes;
                                        int unitIndex = 0;
                                        // Divides by 1024 until the value is under 1024 or GB is
                                        // reached. 1,572,864 bytes becomes 1536 KB, then 1.5,
                                        // shown as "1.5 MB". 500 bytes stays "500 B". Sizes past
                                        // GB keep growing in GB, such as "2048.0 GB".
                                        for (; size >= 1024.0 && unitIndex < 3; size /= 1024.0, unitIndex++) {}
                                        // Whole bytes print with no decimals. Larger units use one
                                        // decimal place formatted with the default locale, so the
                                        // separator may be a comma.
                                        sizeText = unitIndex == 0 ? (long) size + " " + units[unitIndex]
                                                : String.format("%.1f %s",
                                                Arrays.copyOf(new Object[]{Double.valueOf(size), units[unitIndex]}, 2));
                                    }
                                }
                                boolean enabled = !usageLoading;
                                // The non-short-circuit | makes both changed checks run on every
                                // pass, so each records its current value.
                                boolean invalid = composer.changed(onCategoryClick) | composer.changed(usage);
                                Object onClick = composer.rememberedValue();
                                // The handler is rebuilt only when the callback or the usage
                                // changed, or nothing is stored yet; otherwise the stored instance
                                // is reused across recompositions.
                                if (invalid || onClick == RememberSentinel.EMPTY) {
                                    onClick = new CallbackLambda(onCategoryClick, 18, usage);
                                    composer.updateRememberedValue(onClick);
                                }
                                SettingsItems.settingsItem(title, null, summary, sizeText, enabled, true, 0, null, null, (Function0) onClick, composer, 196608, 0, 962);
                                index = nextIndex;
                            }
                            composer.endGroup(false);
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    UiComposer composer = (UiComposer) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        // The card content wraps a new variant-0 instance sharing this state and
                        // callback, passed through rememberComposableLambda under a fixed key.
                        SettingsCards.settingsCard(null, null, ComposableLambdas.rememberComposableLambda(-696368642, new StorageSettingsContent(uiState, onCategoryClick, 0), composer), composer, 384, 3);
                        StorageDialogState dialog = uiState.dialog;
                        // Whether a dialog exists picks the group key, and storageDialog runs only
                        // for a non-null dialog.
                        if (dialog == null) {
                            composer.startGroup(2140573994);
                        } else {
                            composer.startGroup(2140573995);
                            ContentScreens.storageDialog(dialog, composer, 0);
                        }
                        composer.endGroup(false);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
