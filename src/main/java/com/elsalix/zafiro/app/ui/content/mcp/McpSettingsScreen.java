/*
 * Composes the MCP server settings screen. It reads the page state from formState and the focused
 * field from focusedField, builds the editor callbacks, and passes them to
 * McpSettingsComponents.McpDetailPanel. It then composes McpSettingsComponents.DeleteConfirmDialog
 * with the page state's delete confirmation. Each callback is cached in the composer's remembered
 * slots, so recomposition reuses the same instance while its captured state holder or view model
 * is unchanged. The slots are read in call order, so the sequence of remember blocks must stay the
 * same on every composition.
 */
package com.elsalix.zafiro.app.ui.content.mcp;

import com.elsalix.zafiro.app.ui.model.McpSettingsViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.ComposerMarker;
import unnamed.Composer;
import unnamed.DefaultPoolHolder;
import unnamed.McpDeleteConfirmationState;
import unnamed.McpPageState;
import unnamed.MutableState2;
import unnamed.StateHolder;
import unnamed.ToggleAction;
import unnamed.Unit;
import unnamed.ViewModelFunction0;
import unnamed.ViewModelFunction1;

public final class McpSettingsScreen implements Function2 {
    public final MutableState2 focusedField;
    public final McpSettingsViewModel viewModel;
    /**
     * Declared as a StateHolder but filled from a MutableState2 in the constructor; only getValue
     * is used on it.
     */
    public final StateHolder formState;

    public McpSettingsScreen(MutableState2 mutableState2, McpSettingsViewModel mcpSettingsViewModel, MutableState2 mutableState22) {
        this.focusedField = mutableState2;
        this.viewModel = mcpSettingsViewModel;
        this.formState = mutableState22;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // When shouldExecute rejects the flags, the else branch skips the group, and neither the
        // callbacks nor the panels are touched.
        if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            McpPageState mcpDetailPanelState = (McpPageState) this.formState.getValue();
            MutableState2 mutableState2 = this.focusedField;
            McpEditableField mcpEditableField = (McpEditableField) mutableState2.getValue();
            // each callback is remembered and only recreated when its captured value changes
            boolean changed = composer.changed(mutableState2);
            // rememberedValue takes no key, so each call returns the next slot in sequence. The
            // value is rebuilt when the slot holds the DEFAULT_POOL marker or when the captured
            // object changed.
            Object remembered = composer.rememberedValue();
            ComposerMarker defaultPoolHolder = DefaultPoolHolder.DEFAULT_POOL;
            if (changed || remembered == defaultPoolHolder) {
                // This callback is keyed with changed on the state object. The view-model
                // callbacks below are keyed with changedInstance, which compares instance
                // identity.
                remembered = new ToggleAction(mutableState2, 0);
                composer.updateRememberedValue(remembered);
            }
            Function0 function0 = (Function0) remembered;
            McpSettingsViewModel mcpSettingsViewModel = this.viewModel;
            boolean instanceChanged = composer.changedInstance(mcpSettingsViewModel);
            Object remembered2 = composer.rememberedValue();
            if (instanceChanged || remembered2 == defaultPoolHolder) {
                // The four one-argument callbacks are separate ViewModelFunction1 instances that
                // differ only in the integer passed with the view model. They reach the panel in
                // the order 3, 0, 1, 2, so reordering either the integers or the arguments changes
                // which view-model action a field triggers.
                remembered2 = new ViewModelFunction1(mcpSettingsViewModel, 3);
                composer.updateRememberedValue(remembered2);
            }
            Function1 function1 = (Function1) remembered2;
            boolean instanceChanged2 = composer.changedInstance(mcpSettingsViewModel);
            Object remembered3 = composer.rememberedValue();
            if (instanceChanged2 || remembered3 == defaultPoolHolder) {
                remembered3 = new ViewModelFunction1(mcpSettingsViewModel, 0);
                composer.updateRememberedValue(remembered3);
            }
            Function1 function12 = (Function1) remembered3;
            boolean instanceChanged3 = composer.changedInstance(mcpSettingsViewModel);
            Object remembered4 = composer.rememberedValue();
            if (instanceChanged3 || remembered4 == defaultPoolHolder) {
                remembered4 = new ViewModelFunction1(mcpSettingsViewModel, 1);
                composer.updateRememberedValue(remembered4);
            }
            Function1 function13 = (Function1) remembered4;
            boolean instanceChanged4 = composer.changedInstance(mcpSettingsViewModel);
            Object remembered5 = composer.rememberedValue();
            if (instanceChanged4 || remembered5 == defaultPoolHolder) {
                remembered5 = new ViewModelFunction1(mcpSettingsViewModel, 2);
                composer.updateRememberedValue(remembered5);
            }
            Function1 function14 = (Function1) remembered5;
            boolean instanceChanged5 = composer.changedInstance(mcpSettingsViewModel);
            Object remembered6 = composer.rememberedValue();
            if (instanceChanged5 || remembered6 == defaultPoolHolder) {
                // The panel's last callback and both dialog callbacks are ViewModelFunction0
                // instances built the same way, each with its own integer.
                remembered6 = new ViewModelFunction0(mcpSettingsViewModel, 0);
                composer.updateRememberedValue(remembered6);
            }
            McpSettingsComponents.McpDetailPanel(mcpDetailPanelState, mcpEditableField, function0, function1, function12, function13, function14, (Function0) remembered6, composer, 0);
            // The dialog takes only the deleteConfirmation part of the page state, read through a
            // second getValue call.
            McpDeleteConfirmationState mcpDeleteConfirmationState = ((McpPageState) this.formState.getValue()).deleteConfirmation;
            boolean instanceChanged6 = composer.changedInstance(mcpSettingsViewModel);
            Object remembered7 = composer.rememberedValue();
            if (instanceChanged6 || remembered7 == defaultPoolHolder) {
                remembered7 = new ViewModelFunction0(mcpSettingsViewModel, 1);
                composer.updateRememberedValue(remembered7);
            }
            Function0 function02 = (Function0) remembered7;
            boolean instanceChanged7 = composer.changedInstance(mcpSettingsViewModel);
            Object remembered8 = composer.rememberedValue();
            if (instanceChanged7 || remembered8 == defaultPoolHolder) {
                remembered8 = new ViewModelFunction0(mcpSettingsViewModel, 2);
                composer.updateRememberedValue(remembered8);
            }
            // The dialog is composed after the panel on every run of this block, with the
            // confirmation state passed through unchanged.
            McpSettingsComponents.DeleteConfirmDialog(mcpDeleteConfirmationState, function02, (Function0) remembered8, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
