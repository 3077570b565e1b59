/*
 * Fills accessibility semantics for a bottom sheet. When enabled, it adds a labeled dismiss action
 * first. It then adds an expand action if the sheet is partially expanded, or a collapse action if
 * the partially expanded value passes a check on the sheet state. When disabled, it sets nothing.
 */
package unnamed;

import androidx.compose.material3.SheetValue;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SheetSemanticsAction implements Function1 {
    public final boolean enabled;
    public final androidx.compose.material3.l sheetState;
    public final String dismissLabel;
    public final String expandLabel;
    public final String collapseLabel;
    public final Function0 onDismiss;
    public final AgentScope scope;

    public SheetSemanticsAction(boolean z, androidx.compose.material3.l lVar, String str, String str2, String str3, Function0 function0, AgentScope agentScope) {
        this.enabled = z;
        this.sheetState = lVar;
        this.dismissLabel = str;
        this.expandLabel = str2;
        this.collapseLabel = str3;
        this.onDismiss = function0;
        this.scope = agentScope;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        SemanticsReceiver receiver = (SemanticsReceiver) obj;
        if (this.enabled) {
            // The dismiss action runs the supplied onDismiss callback.
            LambdaDispatcher2 dismissAction = new LambdaDispatcher2(0, this.onDismiss);
            // Loads the semantics property delegates before the keys are used
            PropertyRef[] propertyRefArr = androidx.compose.ui.semantics.f.a_2;
            // The dismiss entry is set before the sheet value is read, so it is present in every
            // enabled case.
            receiver.set(androidx.compose.ui.semantics.a.v, new LabeledAction(this.dismissLabel, dismissAction));

            SheetValue currentValue = this.sheetState.d();
            SheetValue partiallyExpanded = SheetValue.PartiallyExpanded;
            // At most one of expand or collapse is added. A sheet that is not partially expanded
            // and fails the check below gets only the dismiss entry.
            if (currentValue == partiallyExpanded) {
                androidx.compose.material3.a expandAction = new androidx.compose.material3.a(this.sheetState, this.scope, this.sheetState, 4);
                receiver.set(androidx.compose.ui.semantics.a.t, new LabeledAction(this.expandLabel, expandAction));
            } else if (this.sheetState.g_2.c().c(partiallyExpanded)) {
                androidx.compose.material3.b collapseAction = new androidx.compose.material3.b(this.sheetState, this.scope);
                receiver.set(androidx.compose.ui.semantics.a.u, new LabeledAction(this.collapseLabel, collapseAction));
            }
        }
        return VoidResult.INSTANCE;
    }
}
