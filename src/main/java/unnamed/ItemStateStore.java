/*
 * Keeps item state per id in a SnapshotStateList; put updates an existing entry's content and
 * enabled in place or appends a new one.
 */
package unnamed;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.jvm.functions.Function2;

/**
 * 内部存储结构
 */
public final class ItemStateStore {

    public final SnapshotStateList<ItemState> items = new SnapshotStateList<>();

    /**
     * 更新或添加一个 item 的 content 和 enabled 状态。
     */
    public final void put(long id, boolean enabled, Function2 content) {
        // Linear scan by id that updates the first match, so ids added only through put stay
        // unique.
        for (int i = 0; i < items.size(); i++) {
            ItemState state = items.get(i);
            if (state.id == id) {
                state.content.setValue(content);
                state.enabled.setValue(enabled);
                return;
            }
        }
        
        items.add(new ItemState(id, enabled, content));
    }
}
