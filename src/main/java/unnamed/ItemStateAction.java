package unnamed;

import androidx.compose.runtime.DisposableEffectResult;

/**
 * What a dialog, menu or popover leaves behind when its call leaves the composition: its entry in the screen's
 * store goes with it. kind tells which kind of surface registered it.
 */
public final class ItemStateAction implements DisposableEffectResult {
    public final ItemStateStore store;
    public final long id;
    public final int kind;

    public ItemStateAction(ItemStateStore store, long id, int kind) {
        this.store = store;
        this.id = id;
        this.kind = kind;
    }

    @Override
    public final void dispose() {
        long id = this.id;
        this.store.items.removeIf(item -> item.id == id);
    }
}
