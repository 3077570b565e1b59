/*
 * Handles a turn id passed in from the UI. It finds where that turn sits in the current chat
 * state's turn list, asks the list to scroll there, sets the selected flag and forwards an intent
 * to HomeViewModel. The variant field picks the direction: 0 selects (ScrollRequest flag and
 * selectedState true, SelectTurnIntent), and any other value deselects (both false,
 * DeselectTurnIntent). Both branches run the same linear search, so the scroll target reflects the
 * turn list as it is at call time.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.elsalix.zafiro.app.ui.model.home.HomeChatViewModel;

import kotlin.Unit;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ItemSelectHandler implements Function1 {
    /**
     * Chooses the branch in invoke; only 0 means select, and every other value deselects.
     */
    public final int variant;
    public final State itemsState;
    public final MutableState scrollOffsetState;
    public final LazyListState lazyListState;
    public final ScrollFollowState selectedState;
    public final HomeChatViewModel eventSink;

    public ItemSelectHandler(LazyListState lazyListState, HomeChatViewModel eventSink,
            State listState, MutableState scrollOffset, ScrollFollowState selectedState, int variant) {
        this.variant = variant;
        this.lazyListState = lazyListState;
        this.eventSink = eventSink;
        this.itemsState = listState;
        this.scrollOffsetState = scrollOffset;
        this.selectedState = selectedState;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a turn id; a cast of any other type throws.
        String turnId = (String) obj;
        switch (this.variant) {
            case 0: {
                // Linear search by id where the first match wins, so with duplicate ids the
                // earliest index is used. Example: ids [5, 9, 12] with turnId 9 give index 1;
                // turnId 7 runs off the end and leaves -1.
                Iterator it = ((List) ((HomeUiState) this.itemsState.getValue()).messages).iterator();
                int index = 0;
                while (true) {
                    if (!it.hasNext()) {
                        index = -1;
                        break;
                    }
                    if (((ChatTurn) it.next()).getId().equals(turnId)) {
                        break;
                    }
                    index++;
                }
                Integer boxed = Integer.valueOf(index);
                Integer found = boxed.intValue() >= 0 ? boxed : null;
                // Fall back to the list's current position when the turn is not in the list
                this.scrollOffsetState.setValue(
                        new ScrollTarget(found != null ? found.intValue() : this.lazyListState.getFirstVisibleItemIndex(), true));
                this.selectedState.getAutoFollow().setValue(Boolean.TRUE);
                this.eventSink.sendIntent(new SelectTurnIntent(turnId));
                return Unit.INSTANCE;
            }
            default: {
                Iterator it = ((List) ((HomeUiState) this.itemsState.getValue()).messages).iterator();
                int index = 0;
                while (true) {
                    if (!it.hasNext()) {
                        index = -1;
                        break;
                    }
                    if (((ChatTurn) it.next()).getId().equals(turnId)) {
                        break;
                    }
                    index++;
                }
                Integer boxed = Integer.valueOf(index);
                Integer found = boxed.intValue() >= 0 ? boxed : null;
                this.scrollOffsetState.setValue(
                        new ScrollTarget(found != null ? found.intValue() : this.lazyListState.getFirstVisibleItemIndex(), false));
                this.selectedState.getAutoFollow().setValue(Boolean.FALSE);
                this.eventSink.sendIntent(new DeselectTurnIntent(turnId));
                return Unit.INSTANCE;
            }
        }
    }
}
