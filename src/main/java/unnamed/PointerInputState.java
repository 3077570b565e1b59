/*
 * A modifier node whose kind field is set once in the constructor. The constructor packs two ints
 * into a measured size the same way for every kind. drawContent returns without drawing, and
 * getIntrinsicBaseline reports Integer.MIN_VALUE for every kind.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class PointerInputState extends ModifierNode {
    public final int kind;

    private final void onPointerEntered(long eventType, float scale, Function1 block) {
    }

    private final void onPointerExited(long eventType, float scale, Function1 block) {
    }

    private final void onPointerMoved(long eventType, float scale, Function1 block) {
    }

    @Override
    public final void drawContent(long eventType, float scale, Function1 blockContext) {
        switch (this.kind) {
            case 0:
            default:
                return;
        }
    }

    @Override
    public final int getIntrinsicBaseline(IntrinsicSize intrinsicAlignment) {
        switch (this.kind) {
            case 0:
                return Integer.MIN_VALUE;
            case 1:
                return Integer.MIN_VALUE;
            default:
                return Integer.MIN_VALUE;
        }
    }

    public PointerInputState(int id, int eventType, int kind) {
        this.kind = kind;
        // Width goes to the high 32 bits, height to the low 32 bits
        switch (kind) {
            case 1:
                // Masking with 4294967295L stops sign extension: id 2 with eventType -1 packs to
                // 0x00000002FFFFFFFF instead of all ones.
                setMeasuredSize((long) id << 32 | (4294967295L & eventType));
                return;
            case 2:
                setMeasuredSize((long) id << 32 | (4294967295L & eventType));
                return;
            default:
                setMeasuredSize((long) id << 32 | (4294967295L & eventType));
                return;
        }
    }
}
