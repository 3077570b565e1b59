/*
 * Builds a group of expandable settings rows that share one controller.
 * rememberEditableDetailFieldController keeps a saveable state holding the enum key of the open
 * row, or null when none is open. It returns a ChangeHandler carrying that value, a setter and a
 * clear action built from the focus manager and that state. EditableDetailField takes the same
 * ChangeHandler and shows its row expanded only while the handler's value equals its own key.
 * Because the state holds one value, opening a row closes whichever row was open before.
 */
package com.elsalix.zafiro.app.ui.settings.form;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.platform.CompositionLocalsKt;

import com.elsalix.uikit.infra.component.SettingsComponentsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import unnamed.ChangeHandler;

public abstract class FormFieldControllerKt {

    public static final void EditableDetailField(Enum enumValue, ChangeHandler changeHandler, String str, String str2, Function1 function1, String str3, String str4, boolean z, final int i, final int i2, boolean z2, Function0 function0, String str5, String str6, Function2 function2, Composer composer, final int i3, final int i4) {
        Function0 function02;
        String str7;
        String str8;
        Function2 function22;
        int i5;
        // The restart group opened here must be closed by endRestartGroup on every path, whether
        // the body runs or is skipped.
        composer.startRestartGroup(681750900);
        // Each parameter owns a slot of change bits: changed sets the higher bit and unchanged the
        // lower one, and the slot shifts three bits per parameter. Example: changeHandler gives 32
        // or 16 and str gives 256 or 128. enumValue's slot is taken from i3 as the caller passed
        // it.
        int i6 = i3 | (composer.changed(changeHandler) ? 32 : 16) | (composer.changed(str) ? 256 : 128) | (composer.changed(str2) ? 2048 : 1024) | (composer.changedInstance(function1) ? 16384 : 8192) | (composer.changed(str3) ? 131072 : 65536) | (composer.changed(str4) ? 1048576 : 524288);
        // z is queried only when the caller's i3 has not already filled its slot.
        if ((i3 & 12582912) == 0) {
            i6 |= composer.changed(z) ? 8388608 : 4194304;
        }
        // Second change-flag word, covering the parameters that have defaults.
        int i7 = i4 & 1024;
        // A set bit in i4 marks a parameter the caller left to its default; its slot then gets a
        // fixed value without asking the composer.
        if (i7 != 0) {
            i5 = 6;
        } else {
            i5 = composer.changed(z2) ? 4 : 2;
        }
        int i8 = i4 & 2048;
        if (i8 != 0) {
            function02 = function0;
            i5 |= 48;
        } else {
            function02 = function0;
            i5 |= composer.changedInstance(function02) ? 32 : 16;
        }
        int i9 = i4 & 4096;
        if (i9 != 0) {
            i5 |= 384;
        } else {
            i5 |= composer.changed(str5) ? 256 : 128;
        }
        int i10 = i4 & 8192;
        int i11 = i10 != 0 ? i5 | 3072 : i5 | (composer.changed(str6) ? 2048 : 1024);
        int i12 = i4 & 16384;
        if (i12 != 0) {
            i11 |= 24576;
        } else {
            i11 |= composer.changedInstance(function2) ? 16384 : 8192;
        }
        // The body runs when some slot in either word differs from its unchanged pattern, or when
        // bit 0 of i6 forces it; otherwise the previous output is reused.
        if (composer.shouldExecute((i6 & 306783379) != 306783378 || (i11 & 9363) != 9362, i6 & 1)) {
            // Apply the defaults of the parameters not passed by the caller.
            if (i7 != 0) {
                z2 = false;
            }
            if (i8 != 0) {
                function02 = null;
            }
            str7 = i9 != 0 ? null : str5;
            str8 = i10 != 0 ? null : str6;
            function22 = i12 != 0 ? null : function2;
            // Intrinsics.areEqual accepts nulls, so while the handler's value is null this row
            // shows collapsed.
            Boolean boolValueOf = Intrinsics.areEqual(changeHandler.value, enumValue);
            // The callback is rebuilt only when changeHandler's slot reads exactly 32, or when the
            // remembered slot is still empty. Expanding opens this field; collapsing closes it.
            boolean zChangedInstance = (i6 & 112) == 32;
            Object objRememberedValue = composer.rememberedValue();
            if (zChangedInstance || objRememberedValue == Composer.Companion.getEmpty()) {
                objRememberedValue = (Function1) expanded -> {
                    changeHandler.onValueChange.invoke((Boolean) expanded ? enumValue : null);
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(objRememberedValue);
            }
            Function1 function12 = (Function1) objRememberedValue;
            // The two packed ints move this call's change bits into the callee's parameter slots,
            // so the callee can skip its own work too.
            SettingsComponentsKt.SettingExpandableTextItem(str, str2, function1, str3, Modifier.Companion, str4, z, boolValueOf, i, i2, z2, function02, str7, str8, function12, function22, composer, ((i6 >> 6) & 8190) | ((i6 >> 3) & 458752) | ((i6 >> 3) & 3670016) | 805306368, 6 | ((i11 << 3) & 112) | ((i11 << 3) & 896) | ((i11 << 3) & 7168) | ((i11 << 3) & 57344) | ((i11 << 6) & 3670016));
        } else {
            // On skip, the defaulted parameters keep the values received, so the restart lambda
            // passes them back unchanged.
            composer.skipToGroupEnd();
            str7 = str5;
            str8 = str6;
            function22 = function2;
        }
        // endRestartGroup returns null when no restart scope was recorded; then nothing is
        // registered for recomposition.
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            // Copies into finals because the lambda may capture only effectively final locals, and
            // z2 and function02 are reassigned above. The lambda re-enters with i3 | 1, which sets
            // the force bit so the body runs.
            final boolean restartZ = z;
            final boolean restartZ2 = z2;
            final Function0 restartFunction0 = function02;
            final String restartStr5 = str7;
            final String restartStr6 = str8;
            final Function2 restartFunction2 = function22;
            scopeUpdateScopeEndRestartGroup.updateScope((c, f) -> {
                EditableDetailField(enumValue, changeHandler, str, str2, function1, str3, str4, restartZ, i, i2, restartZ2, restartFunction0,
                        restartStr5, restartStr6, restartFunction2, (Composer) c, RecomposeScopeImplKt.updateChangedFlags(i3 | 1), i4);
                return Unit.INSTANCE;
            });
        }
    }

    public static final ChangeHandler rememberEditableDetailFieldController(Enum enumValue, Function0 function0, Composer composer, int i) {
        FocusManager focusManager = (FocusManager) composer.consume(CompositionLocalsKt.getLocalFocusManager());
        // An empty inputs array means the saved state is never reset by changed keys, only created
        // or restored.
        Object[] objArr = new Object[0];
        Object objRememberedValue = composer.rememberedValue();
        Object composerMarker = Composer.Companion.getEmpty();
        // The initializer lambda is remembered once, so rememberSaveable receives the same
        // instance on every recomposition.
        if (objRememberedValue == composerMarker) {
            objRememberedValue = (Function0) () -> SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(objRememberedValue);
        }
        // Starts as null, meaning no row is open.
        MutableState savedState = (MutableState) RememberSaveableKt.rememberSaveable(objArr, (Function0) objRememberedValue, composer, 48);
        // For enumValue a slot value of 4 counts as changed without asking the composer, 2 and 6
        // count as unchanged, and other values ask composer.h.
        // A requested field opens for editing; the request is then handed back as done.
        EditableDetailSelectionEffectKt.EditableDetailSelectionEffect(enumValue,
                function0 != null ? function0 : (Function0) () -> Unit.INSTANCE, savedState, composer, 0);
        // Reading the value during composition makes this caller recompose when it changes,
        // producing a new ChangeHandler.
        Enum value = (Enum) savedState.getValue();
        boolean zChanged2 = composer.changed(savedState);
        Object objRememberedValue3 = composer.rememberedValue();
        // The setter is rebuilt only when a different state object arrives, or on first
        // composition.
        if (zChanged2 || objRememberedValue3 == composerMarker) {
            objRememberedValue3 = (Function1) v -> {
                savedState.setValue(v);
                return Unit.INSTANCE;
            };
            composer.updateRememberedValue(objRememberedValue3);
        }
        Function1 function1 = (Function1) objRememberedValue3;
        // Done: the open field closes and the focus leaves it.
        Function0 function02 = ClearActiveFieldActionKt.ClearActiveFieldAction(focusManager, savedState, composer, 0);
        // Carries the value read at this composition; rows compare their own key against it.
        return new ChangeHandler(value, function1, function02);
    }
}
