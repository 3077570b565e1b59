/*
 * Function0 that, when invoked, launches a coroutine in scope to run copyCrashReport with the
 * stored report, clipboard and haptic feedback, and returns Unit at once without waiting for the
 * copy.
 */
package com.elsalix.zafiro.app.crash;

import androidx.compose.ui.hapticfeedback.HapticFeedback;
import androidx.compose.ui.platform.Clipboard;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import unnamed.CrashReport;

public final class CrashReportDialogAction implements Function0 {
    public final CoroutineScope scope;
     /**
      * Despite the names, reporter holds the Clipboard and onDismiss the HapticFeedback; both are
      * forwarded to copyCrashReport in that order, after reportState.
      */
     public final Clipboard reporter;
    public final HapticFeedback onDismiss;
    public final CrashReport reportState;

    public CrashReportDialogAction(CoroutineScope scope, CrashReport reportState, Clipboard reporter, HapticFeedback onDismiss) {
        this.scope = scope;
        this.reportState = reportState;
        this.reporter = reporter;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke() {
        Function2<CoroutineScope, Continuation<? super Unit>, Object> action =
                (launched, continuation) -> CopyCrashReportActionKt.copyCrashReport(reportState, reporter, onDismiss, continuation);
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, action);
        return Unit.INSTANCE;
    }
}
