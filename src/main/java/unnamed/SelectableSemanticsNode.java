/*
 * TapGestureDetector with a mutable selected flag that it reports when semantics are applied.
 * Every constructor argument goes straight to the superclass.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class SelectableSemanticsNode extends TapGestureDetector {
    public boolean selected;

    public SelectableSemanticsNode(Disposable interactionSource, IndicationFactory indicationNodeFactory, boolean onLongClickLabel, boolean z, String str, UiRole role, Function0 function0) {
        super(interactionSource, indicationNodeFactory, onLongClickLabel, z, str, role, function0);
    }

    @Override
    public final void applySemantics(SemanticsReceiver receiver) {
        boolean z = this.selected;
        PropertyRef[] propertyRefArr = androidx.compose.ui.semantics.f.a_2;
        androidx.compose.ui.semantics.g gVar = androidx.compose.ui.semantics.d.J;
        PropertyRef propertyRef = androidx.compose.ui.semantics.f.a_2[23];
        // selected is read when this method is called, so a change shows on the next
        // applySemantics. It is passed to receiver.set together with gVar.
        receiver.set(gVar, z);
    }
}
