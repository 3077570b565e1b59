package com.elsalix.zafiro.app.crash;

import kotlin.jvm.functions.Function0;

import unnamed.CrashReport;
import unnamed.CrashReporter;
import unnamed.bs1;
import unnamed.g46;
import unnamed.ns0;
import unnamed.pn0;

public final class CrashReportDialogAction implements Function0 {
    public final pn0 scope;
     public final CrashReporter reporter;
    public final bs1 onDismiss;
    public final CrashReport reportState;

    public CrashReportDialogAction(pn0 scope, CrashReport reportState, CrashReporter reporter, bs1 onDismiss) {
        this.scope = scope;
        this.reportState = reportState;
        this.reporter = reporter;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke() {
        CrashReportDialogKt$CrashReportDialog$1$1$1$1 action = new CrashReportDialogKt$CrashReportDialog$1$1$1$1(
                reportState, reporter, onDismiss, null);
        ns0.U(scope, null, null, action, 3);
        return g46.a;
    }
}
