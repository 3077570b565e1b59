package com.elsalix.uikit.infra.component;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import unnamed.g46;
import unnamed.ns0;
import unnamed.pn0;

/**
 * Runs the given Function0 together with the sheet state and onDismiss in a new OptionSheetKt
 * block on scope. A null argument fails at getClass() before anything is started.
 */
public final class OptionSheetDismissHandler implements Function1 {
    public final pn0 scope;
    public final androidx.compose.material3.l sheetState;
    public final Function0 onDismiss;

    public OptionSheetDismissHandler(pn0 coroutineScope, androidx.compose.material3.l lVar, Function0 function0) {
        this.scope = coroutineScope;
        this.sheetState = lVar;
        this.onDismiss = function0;
    }

    @Override
    public final Object invoke(Object obj) {
        Function0 function0 = (Function0) obj;
        function0.getClass();
        OptionSheetKt$OptionSheet$2$1$1$1$1$1 optionSheetKt$OptionSheet$2$1$1$1$1$1 = new OptionSheetKt$OptionSheet$2$1$1$1$1$1(this.sheetState, this.onDismiss, function0, null);
        ns0.U(this.scope, null, null, optionSheetKt$OptionSheet$2$1$1$1$1$1, 3);
        return g46.a;
    }
}
