package com.elsalix.zafiro.app.ui.settings.form;

import androidx.compose.ui.focus.b;
import androidx.compose.ui.platform.p;

import com.elsalix.uikit.infra.component.SettingsComponentsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.CaseDispatchFunction;
import unnamed.ChangeHandler;
import unnamed.EditableDetailFieldRestart;
import unnamed.ProviderFactory;
import unnamed.StateUpdateFunction;
import unnamed.de2;
import unnamed.ji3;
import unnamed.k41;
import unnamed.k8;
import unnamed.po1;
import unnamed.ra4;
import unnamed.rb0;
import unnamed.u10;
import unnamed.w51;

public abstract class FormFieldControllerKt {

    /**
     * Forwards its arguments to SettingExpandableTextItem and records itself for restart. Bits
     * 1024 to 16384 of i4 mark which of the last five arguments the caller left out.
     */
    public static final void EditableDetailField(Enum enumValue, ChangeHandler changeHandler, String str, String str2, Function1 function1, String str3, String str4, boolean z, final int i, final int i2, boolean z2, Function0 function0, String str5, String str6, Function2 function2, po1 composer, final int i3, final int i4) {
        Function0 function02;
        String str7;
        String str8;
        Function2 function22;
        int i5;
        // Opens a restart group under a fixed key; the matching close is composer.r() below, so no
        // return may come between them.
        composer.Y(681750900);
        // Each argument owns a three-bit slot in i6, starting at bit 4 for changeHandler; the
        // higher value, e.g. 32 over 16, is written when the composer reports a change.
        int i6 = i3 | (composer.f(changeHandler) ? 32 : 16) | (composer.f(str) ? 256 : 128) | (composer.f(str2) ? 2048 : 1024) | (composer.h(function1) ? 16384 : 8192) | (composer.f(str3) ? 131072 : 65536) | (composer.f(str4) ? 1048576 : 524288);
        // z is checked only if the caller has not already filled its slot, bits 22 and 23, in i3.
        if ((i3 & 12582912) == 0) {
            i6 |= composer.g(z) ? 8388608 : 4194304;
        }
        // Second change-flag word, covering the parameters that have defaults.
        int i7 = i4 & 1024;
        // An omitted argument gets a fixed slot value (6, 48, 384, ...) without asking the
        // composer.
        if (i7 != 0) {
            i5 = 6;
        } else {
            i5 = composer.g(z2) ? 4 : 2;
        }
        int i8 = i4 & 2048;
        if (i8 != 0) {
            function02 = function0;
            i5 |= 48;
        } else {
            function02 = function0;
            i5 |= composer.h(function02) ? 32 : 16;
        }
        int i9 = i4 & 4096;
        if (i9 != 0) {
            i5 |= 384;
        } else {
            i5 |= composer.f(str5) ? 256 : 128;
        }
        int i10 = i4 & 8192;
        int i11 = i10 != 0 ? i5 | 3072 : i5 | (composer.f(str6) ? 2048 : 1024);
        int i12 = i4 & 16384;
        if (i12 != 0) {
            i11 |= 24576;
        } else {
            i11 |= composer.h(function2) ? 16384 : 8192;
        }
        // Skipping needs bit 0 clear and the low bit of every checked slot set, so no argument
        // reported a change; 306783378 is the mask 306783379 minus bit 0.
        if (composer.N(i6 & 1, (i6 & 306783379) != 306783378 || (i11 & 9363) != 9362)) {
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
            Boolean boolValueOf = k41.h(changeHandler.value, enumValue);
            // The callback is rebuilt only when changeHandler's slot reads exactly 32, or when the
            // remembered slot still holds rb0.a.
            boolean zChangedInstance = (i6 & 112) == 32;
            Object objRememberedValue = composer.K();
            if (zChangedInstance || objRememberedValue == rb0.a) {
                objRememberedValue = new CaseDispatchFunction(changeHandler, 29, enumValue);
                composer.g0(objRememberedValue);
            }
            Function1 function12 = (Function1) objRememberedValue;
            // Flags are shifted into the callee's slot order; str moves from slot 2 here to slot 0
            // there, so 256 >> 6 gives 4.
            SettingsComponentsKt.SettingExpandableTextItem(str, str2, function1, str3, null, str4, z, boolValueOf, i, i2, z2, function02, str7, str8, function12, function22, composer, ((i6 >> 6) & 8190) | ((i6 >> 3) & 458752) | ((i6 >> 3) & 3670016) | 805306368, 6 | ((i11 << 3) & 112) | ((i11 << 3) & 896) | ((i11 << 3) & 7168) | ((i11 << 3) & 57344) | ((i11 << 6) & 3670016));
        } else {
            // When skipped, defaults are not applied, so the restart below carries the arguments
            // exactly as received.
            composer.Q();
            str7 = str5;
            str8 = str6;
            function22 = function2;
        }
        ra4 scopeUpdateScopeEndRestartGroup = composer.r();
        if (scopeUpdateScopeEndRestartGroup != null) {
            // Records how to call this function again with the same arguments and flags when only
            // this scope needs recomposing.
            scopeUpdateScopeEndRestartGroup.d = new EditableDetailFieldRestart(enumValue, changeHandler, str, str2, function1, str3, str4, z, i, i2, z2, function02, str7, str8, function22, i3, i4);
        }
    }

    /**
     * Builds a ChangeHandler from state kept across recompositions: its value, a setter, and a
     * third callback that also uses the focus manager.
     */
    public static final ChangeHandler rememberEditableDetailFieldController(Enum enumValue, Function0 function0, po1 composer, int i) {
        b focusManager = (b) composer.j(p.i);
        Object[] objArr = new Object[0];
        Object objRememberedValue = composer.K();
        k8 composerMarker = rb0.a;
        if (objRememberedValue == composerMarker) {
            objRememberedValue = new ProviderFactory(2);
            composer.g0(objRememberedValue);
        }
        ji3 savedState = (ji3) w51.G(objArr, (Function0) objRememberedValue, composer, 48);
        // For enumValue a slot value of 4 counts as changed without asking the composer, 2 and 6
        // count as unchanged, and other values ask composer.h.
        boolean zChanged = ((((i & 14) ^ 6) > 4 && composer.h(enumValue)) || (i & 6) == 4) | composer.f(savedState) | ((((i & 112) ^ 48) > 32 && composer.f(function0)) || (i & 48) == 32);
        Object objRememberedValue2 = composer.K();
        if (zChanged || objRememberedValue2 == composerMarker) {
            objRememberedValue2 = new FormFieldControllerKt$rememberEditableDetailFieldController$1$1(enumValue, function0, savedState, null);
            composer.g0(objRememberedValue2);
        }
        u10.m(composer, enumValue, (Function2) objRememberedValue2);
        // Read on every call, so the returned handler reflects the latest saved value.
        Enum value = (Enum) savedState.getValue();
        boolean zChanged2 = composer.f(savedState);
        Object objRememberedValue3 = composer.K();
        if (zChanged2 || objRememberedValue3 == composerMarker) {
            objRememberedValue3 = new StateUpdateFunction(savedState, 6);
            composer.g0(objRememberedValue3);
        }
        Function1 function1 = (Function1) objRememberedValue3;
        boolean zChanged3 = composer.f(savedState) | composer.h(focusManager);
        Object objRememberedValue4 = composer.K();
        if (zChanged3 || objRememberedValue4 == composerMarker) {
            objRememberedValue4 = new FormFieldControllerKt$rememberEditableDetailFieldController$3$1(focusManager, savedState);
            composer.g0(objRememberedValue4);
        }
        Function0 function02 = (Function0) (de2) objRememberedValue4;
        // A new ChangeHandler is created on each call; only its three parts are remembered.
        return new ChangeHandler(value, function1, function02);
    }
}
