/*
 * Callback that receives a follow-up action and launches a coroutine in scope carrying the sheet
 * state, onDismiss and that action, returning Unit at once without waiting for the launched work
 * to finish.
 */
package com.elsalix.uikit.infra.component;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.material3.SheetState;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;

public final class OptionSheetDismissHandler implements Function1 {
    public final CoroutineScope scope;
    public final SheetState sheetState;
    public final Function0 onDismiss;

    public OptionSheetDismissHandler(CoroutineScope coroutineScope, SheetState lVar, Function0 function0) {
        this.scope = coroutineScope;
        this.sheetState = lVar;
        this.onDismiss = function0;
    }

    @Override
    public final Object invoke(Object obj) {
        Function0 function0 = (Function0) obj;
        // getClass acts as a null check: a null action throws NullPointerException before anything
        // is launched.
        function0.getClass();
        OptionSheetKt$OptionSheet$2$1$1$1$1$1 optionSheetKt$OptionSheet$2$1$1$1$1$1 = new OptionSheetKt$OptionSheet$2$1$1$1$1$1(this.sheetState, this.onDismiss, function0, null);
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, optionSheetKt$OptionSheet$2$1$1$1$1$1);
        return Unit.INSTANCE;
    }
}
