/*
 * Packs many two-argument functions into one class, with kind choosing the body. Most cases are
 * save functions that take a SaveScope, ignore it and return the value to store for a state
 * object. The others adjust a text selection, look up mapping groups, call composable screens,
 * delegate to MeasureTarget, fold over context elements, or return an AppStateSettings copy with
 * one field taken from the second argument. Each case casts its arguments to the types it expects,
 * so a kind paired with other argument types fails with a ClassCastException.
 */
package unnamed;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.ui.text.style.ResolvedTextDirection;

import com.elsalix.zafiro.app.ui.content.ContentScreens;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;

public final class DispatchLambda5 implements Function2 {
    /**
     * Fixed at construction and read on every invoke; every value above 28 falls to the default
     * case.
     */
    public final int kind;

    public DispatchLambda5(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Object obj3 = obj;
        switch (this.kind) {
            case 0: {
                // Cases 0, 1, 3 and 6 just unwrap a stored value; the scope is cast but unused.
                SaveScope scope = (SaveScope) obj;
                return ((BoxedValue) obj2).value;
            }
            case 1: {
                SaveScope scope = (SaveScope) obj;
                return ((BoxedNumber) obj2).value;
            }
            case 2: {
                // Saves a packed pair as a two-item list. The packed int goes through the nested
                // saver with fifthPair under the same scope, and the extra value is stored
                // unchanged.
                Object[] entries = new Object[2];
                SaveScope scope = (SaveScope) obj;
                PackedPair pair = (PackedPair) obj2;
                int packed = pair.packed;
                entries[0] = SaverUtils.save(new PackedValue(packed), MiscUtils.fifthPair, scope);
                entries[1] = pair.extra;
                return ColorListUtils.newArrayListOf(entries);
            }
            case 3: {
                SaveScope scope = (SaveScope) obj;
                return ((PackedValue) obj2).value;
            }
            case 4: {
                SaveScope scope = (SaveScope) obj;
                return ((StateWrapper) obj2).state.currentValue();
            }
            case 5: {
                SelectionSource selection = (SelectionSource) obj;
                boolean isStartHandle = (Boolean) obj2;
                TextRange2 adjustedSelection = selection.currentSelection();
                if (adjustedSelection == null) {
                    return null;
                }
                // For the start handle the range is rebuilt with end and start swapped and true as
                // the third argument. Without a current selection the result is null.
                if (isStartHandle) {
                    adjustedSelection = new TextRange2(adjustedSelection.end, adjustedSelection.start, true);
                }
                return adjustedSelection;
            }
            case 6: {
                SaveScope scope = (SaveScope) obj;
                return ((ReferenceHolder) obj2).reference.get();
            }
            case 7: {
                SaveScope scope = (SaveScope) obj;
                TextSelectionState state = (TextSelectionState) obj2;
                // Builds an eight-item list in fixed order: the saved handles, then start offset,
                // id and direction name, then end offset, id and direction name, then whether the
                // handles are crossed. Any field whose range, position or direction is missing is
                // stored as null.
                List handles = (List) ((StateHolder) state.selectionHandles).getValue();
                ArrayList savedHandles = new ArrayList(handles.size());
                int size = handles.size();
                for (int i = 0; i < size; i++) {
                    HandleEntry handle = (HandleEntry) handles.get(i);
                    // Each handle is saved with HandleEntry's own saver under the same scope, so
                    // the list keeps handle order.
                    savedHandles.add(HandleEntry.saver.saveFunction.invoke(scope, handle));
                }
                TextRange2 range = state.getTextLayoutState();
                TextPosition startPosition;
                Integer startOffset;
                if (range != null && (startPosition = range.start) != null) {
                    startOffset = startPosition.offset;
                } else {
                    startOffset = null;
                }
                TextRange2 range2 = state.getTextLayoutState();
                TextPosition startPosition2;
                Long startId;
                if (range2 != null && (startPosition2 = range2.start) != null) {
                    startId = startPosition2.selectableId;
                } else {
                    startId = null;
                }
                TextRange2 range3 = state.getTextLayoutState();
                TextPosition startPosition3;
                ResolvedTextDirection startDirectionValue;
                String startDirection;
                if (range3 != null && (startPosition3 = range3.start) != null && (startDirectionValue = startPosition3.direction) != null) {
                    startDirection = startDirectionValue.name();
                } else {
                    startDirection = null;
                }
                TextRange2 range4 = state.getTextLayoutState();
                TextPosition endPosition;
                Integer endOffset;
                if (range4 != null && (endPosition = range4.end) != null) {
                    endOffset = endPosition.offset;
                } else {
                    endOffset = null;
                }
                TextRange2 range5 = state.getTextLayoutState();
                TextPosition endPosition2;
                Long endId;
                if (range5 != null && (endPosition2 = range5.end) != null) {
                    endId = endPosition2.selectableId;
                } else {
                    endId = null;
                }
                TextRange2 range6 = state.getTextLayoutState();
                TextPosition endPosition3;
                ResolvedTextDirection endDirectionValue;
                String endDirection;
                if (range6 != null && (endPosition3 = range6.end) != null && (endDirectionValue = endPosition3.direction) != null) {
                    endDirection = endDirectionValue.name();
                } else {
                    endDirection = null;
                }
                TextRange2 range7 = state.getTextLayoutState();
                return ColorListUtils.listOfVarargs(savedHandles, startOffset, startId, startDirection, endOffset, endId, endDirection, range7 != null ? Boolean.valueOf(range7.handlesCrossed) : null);
            }
            case 8: {
                ListenerScope onListener = (ListenerScope) obj;
                List mapping = (List) obj2;
                // Only entries that pass activeFilter are searched, yet the matcher still receives
                // the unfiltered list. Case 9 differs only in wrapping a found group with
                // toStableNode and returning null when none is found.
                ArrayList filtered = MappingUtils.filter(MappingFilters.activeFilter, mapping, true);
                return MappingUtils.findGroup(onListener, filtered, new MappingMatcher(1, mapping));
            }
            case 9: {
                ListenerScope onListener2 = (ListenerScope) obj;
                List mapping2 = (List) obj2;
                ArrayList filtered2 = MappingUtils.filter(MappingFilters.activeFilter, mapping2, true);
                GroupNode groupMapping2 = MappingUtils.findGroup(onListener2, filtered2, new MappingMatcher(2, mapping2));
                return groupMapping2 != null ? ComposeUtils2.toStableNode(groupMapping2) : null;
            }
            case 10: {
                SaveScope scope = (SaveScope) obj;
                return ((androidx.compose.material3.l) obj2).d();
            }
            case 11: {
                ComposerHandle composer = (ComposerHandle) obj;
                ((Integer) obj2).intValue();
                ContentScreens.StorageSettingsContent(ValueHelper.updateFlags(1), composer);
                return UnitValue.instance;
            }
            case 12: {
                ComposerHandle composer2 = (ComposerHandle) obj;
                ((Integer) obj2).intValue();
                AbstractValueDecoder.TodoPageContent(ValueHelper.updateFlags(1), composer2);
                return UnitValue.instance;
            }
            case 13:
                // Cases 13 to 16 pass the Integer to one of four measure methods on the target and
                // return that result.
                return ((MeasureTarget) obj).firstMeasure((Integer) obj2);
            case 14:
                return ((MeasureTarget) obj).secondMeasure((Integer) obj2);
            case 15:
                return ((MeasureTarget) obj).thirdMeasure((Integer) obj2);
            case 16:
                return ((MeasureTarget) obj).fourthMeasure((Integer) obj2);
            case 17: {
                SaveScope scope = (SaveScope) obj;
                ThumbState bounds = (ThumbState) obj2;
                // Saves a two-item list: the position as read at this moment, and a boolean that
                // is true only for vertical orientation.
                return ColorListUtils.listOfVarargs(bounds.position.read(), ((Orientation) ((StateHolder) bounds.orientation).getValue()) == Orientation.Vertical);
            }
            case 18: {
                ContextElement element = (ContextElement) obj2;
                if (!(element instanceof ContextValueElement)) {
                    return obj3;
                }
                // Counting fold. Elements that are not ContextValueElement leave the accumulator
                // unchanged, and a non-Integer accumulator counts as 1. Starting from 0, one value
                // element returns that element itself, a second turns it into 2, and a third into
                // 3. The result is therefore the element when there is exactly one, otherwise a
                // count.
                Integer count = obj instanceof Integer ? (Integer) obj : null;
                int countOrElement = count != null ? count.intValue() : 1;
                return countOrElement == 0 ? element : Integer.valueOf(countOrElement + 1);
            }
            case 19: {
                ContextValueElement found = (ContextValueElement) obj;
                ContextElement element = (ContextElement) obj2;
                // Keeps the first ContextValueElement found and ignores every later one.
                if (found != null) {
                    return found;
                }
                return element instanceof ContextValueElement ? (ContextValueElement) element : null;
            }
            case 20: {
                ContextState state2 = (ContextState) obj;
                ContextElement element2 = (ContextElement) obj2;
                if (element2 instanceof ContextValueElement) {
                    ContextValueElement tl = (ContextValueElement) element2;
                    // For each value element replaceValue is called, and the old value it returns
                    // is stored with the element at slot count. Both arrays need room for every
                    // value element, or the store throws ArrayIndexOutOfBoundsException.
                    Object oldValue = tl.replaceValue();
                    state2.values[state2.count] = oldValue;
                    state2.elements[state2.count] = tl;
                    state2.count++;
                }
                return state2;
            }
            case 21:
                AppStateSettings updateAppStateSettings = (AppStateSettings) obj;
                // Cases 21 through the default each return a copy of the settings with obj2 placed
                // at one parameter position and placeholder values everywhere else. copy$default's
                // last int argument decides which passed arguments take effect, so the position
                // and that mask must change together.
                return AppStateSettings.copy$default(updateAppStateSettings, ((Boolean) obj2).booleanValue(), false, null, null, false, null, null, null, 0.0f, 0L, 0, null, 0, false, false, false, false, false, false, false, false, 0, 0, null, false, null, null, 134217726);
            case 22:
                AppStateSettings updateAppStateSettings2 = (AppStateSettings) obj;
                return AppStateSettings.copy$default(updateAppStateSettings2, false, false, null, null, false, null, null, null, 0.0f, 0L, 0, null, 0, false, false, false, false, false, false, false, false, 0, 0, null, false, null, (String) obj2, 67108863);
            case 23:
                AppStateSettings updateAppStateSettings3 = (AppStateSettings) obj;
                return AppStateSettings.copy$default(updateAppStateSettings3, false, false, null, null, false, null, null, null, 0.0f, 0L, 0, null, 0, ((Boolean) obj2).booleanValue(), false, false, false, false, false, false, false, 0, 0, null, false, null, null, 134209535);
            case 24:
                AppStateSettings updateAppStateSettings4 = (AppStateSettings) obj;
                return AppStateSettings.copy$default(updateAppStateSettings4, false, false, null, null, false, null, null, null, 0.0f, 0L, 0, null, 0, false, ((Boolean) obj2).booleanValue(), false, false, false, false, false, false, 0, 0, null, false, null, null, 134201343);
            case 25:
                AppStateSettings updateAppStateSettings5 = (AppStateSettings) obj;
                return AppStateSettings.copy$default(updateAppStateSettings5, false, false, null, null, false, null, null, null, 0.0f, 0L, 0, null, 0, false, false, ((Boolean) obj2).booleanValue(), false, false, false, false, false, 0, 0, null, false, null, null, 134184959);
            case 26:
                AppStateSettings updateAppStateSettings6 = (AppStateSettings) obj;
                // Here obj2 is unboxed as a Long, so any other boxed type fails with a
                // ClassCastException.
                return AppStateSettings.copy$default(updateAppStateSettings6, false, false, null, null, false, null, null, null, 0.0f, ((Long) obj2).longValue(), 0, null, 0, false, false, false, false, false, false, false, false, 0, 0, null, false, null, null, 134217215);
            case 27:
                AppStateSettings updateAppStateSettings7 = (AppStateSettings) obj;
                return AppStateSettings.copy$default(updateAppStateSettings7, false, false, null, null, false, null, null, null, 0.0f, 0L, 0, null, 0, false, false, false, false, false, false, false, false, 0, 0, null, ((Boolean) obj2).booleanValue(), null, null, 117440511);
            case 28:
                AppStateSettings updateAppStateSettings8 = (AppStateSettings) obj;
                return AppStateSettings.copy$default(updateAppStateSettings8, false, false, null, null, false, null, null, null, 0.0f, 0L, 0, null, 0, false, false, false, ((Boolean) obj2).booleanValue(), false, false, false, false, 0, 0, null, false, null, null, 134152191);
            default:
                AppStateSettings updateAppStateSettings9 = (AppStateSettings) obj;
                return AppStateSettings.copy$default(updateAppStateSettings9, false, false, null, null, false, null, null, null, 0.0f, 0L, 0, null, 0, false, false, false, false, ((Boolean) obj2).booleanValue(), false, false, false, 0, 0, null, false, null, null, 134086655);
        }
    }

    /**
     * The first argument is ignored; kind alone selects the body, as with the one-argument
     * constructor.
     */
    public DispatchLambda5(int unused, int kind) {
        this.kind = kind;
    }
}
