/*
 * Modifier node that draws through the graphics layer held in its state. It publishes its
 * coordinator into that state's coordinates while attached and clears them on detach.
 */
package unnamed;

public final class LayerDrawNode extends MeasuringModifier implements DrawHandler, NodeAttachable {
    public LayerState state;

    @Override
    public final void draw(androidx.compose.ui.node.j drawScope) {
        drawScope.a();
        androidx.compose.ui.graphics.layer.a layer = this.state.layer;
        DrawCallback callback = new DrawCallback(this, 9, drawScope);
        long size = AppUtils.flipFloatHalves(drawScope.b.b());
        layer.getClass();
        LayerContext context = Illuminant.requireOwner(this).layerContext;
        drawScope.r0(layer, size, new DrawCallback(10, context, callback));
    }

    @Override
    public final void onNodeAttached(androidx.compose.ui.node.n coordinator) {
        // The coordinator is published only when its z1() flag v_2 is set; otherwise the previous
        // value stays.
        if (coordinator.z1().v_2) {
            ((MutableValue) this.state.coordinates).setValue(coordinator);
        }
    }

    @Override
    public final void onDetach() {
        ((MutableValue) this.state.coordinates).setValue(null);
    }
}
