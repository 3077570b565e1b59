/*
 * Composable two-argument lambda over a selection state and a content lambda, with caseId choosing
 * what invoke does. Cases 0 and 1 forward both to a selection helper. Any other value, which the
 * two-argument constructor always sets, renders the content and then, for a non-collapsed
 * selection, a start handle and an end handle. For each handle it remembers a drag observer, a
 * position provider and a pointer-input handler in composer slots, then emits a SelectionHandle.
 * Every startGroup has a matching end on each path, which keeps the composer's slot table aligned.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.text.style.ResolvedTextDirection;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SelectionHandleLambda implements Function2 {

    public final androidx.compose.foundation.text.selection.i selectionState;
    public final androidx.compose.runtime.internal.a content;
    /**
     * Selects the branch in invoke: 0 and 1 forward, and any other value draws handles.
     */
    public final int caseId;

    /**
     * Always builds the handle-drawing variant, caseId 2.
     */
    public SelectionHandleLambda(androidx.compose.runtime.internal.a content,
                                 androidx.compose.foundation.text.selection.i selectionState
    ) {
        caseId = 2;
        this.content = content;
        this.selectionState = selectionState;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int switchValue = caseId;

        Unit unit = Unit.INSTANCE;
        androidx.compose.foundation.text.selection.i selectionState = this.selectionState;
        androidx.compose.runtime.internal.a content = this.content;

        switch (switchValue) {
            case 0: {
                Composer composer = (Composer) o;
                SelectionContainers.content(
                        selectionState,
                        content,
                        composer,
                        ComposeFlags.updateChangedFlags(49)
                );
                return unit;
            }
            case 1: {
                Composer composer = (Composer) o;
                SelectionHelpers.showSelectionHandle(
                        selectionState,
                        content,
                        composer,
                        ComposeFlags.updateChangedFlags(49)
                );
                return unit;
            }
            default: {
                Composer composer = (Composer) o;
                int flags = (Integer) o1;
                // The composer decides from bit 0 of flags and from whether the low two bits
                // differ from 2; when it declines, skipToGroupEnd keeps what was composed before.
                if (composer.shouldRun(flags & 1, (flags & 3) != 2)) {
                    // The content is emitted before any handles, with changed flags 0.
                    content.invoke(composer, Integer.valueOf(0));
                    if (selectionState.k() && (Boolean) ((MutableStateSlot) selectionState.q).getValue()) {
                        TextRange2 currentSelection = selectionState.j();
                        // A missing selection, or one whose start and end positions are equal,
                        // shows no handles and falls through to the empty group below.
                        if (currentSelection == null ? false : !Objects2.areEqual(currentSelection.start, currentSelection.end)) {
                            composer.startGroup(1202520707);
                            // The selection is read again; a null here still opens and closes a
                            // group, so both branches leave one child group.
                            TextRange2 selection = selectionState.j();
                            if (selection == null) {
                                composer.startGroup(-1376563746);
                                composer.end(false);
                            } else {
                                composer.startGroup(-1376563745);
                                composer.startGroup(1202522235);
                                // Two passes: true for the start handle and false for the end
                                // handle.
                                List handles = SelectionHelpers.listOfVarargs(new Boolean[]{Boolean.TRUE, Boolean.FALSE});
                                int size = handles.size();
                                for (int index = 0; index < size; index++) {
                                    boolean isStartHandle = (Boolean) handles.get(index);
                                    boolean changed = composer.changed(isStartHandle);
                                    Object remembered = composer.rememberedValue();
                                    ComposerMarker empty = DefaultPoolHolder.DEFAULT_POOL;
                                    // DEFAULT_POOL marks an empty slot, so the observer is built
                                    // on the first pass or rebuilt when isStartHandle differs from
                                    // the value recorded for this slot.
                                    if (changed || remembered == empty) {
                                        remembered = new SelectionHandleDragObserver(isStartHandle, selectionState);
                                        composer.updateRememberedValue(remembered);
                                    }
                                    TextDragObserver observer = (TextDragObserver) remembered;
                                    // Each changed call checks its own slot, so the test is
                                    // repeated for the provider's slot instead of reusing the
                                    // first result.
                                    boolean providerChanged = composer.changed(isStartHandle);
                                    Object rememberedProvider = composer.rememberedValue();
                                    if (providerChanged || rememberedProvider == empty) {
                                        // The start handle uses variant 1 and the end handle
                                        // variant 0.
                                        rememberedProvider = isStartHandle
                                                ? new TextSelectionLambda(selectionState, 1)
                                                : new TextSelectionLambda(selectionState, 0);
                                        composer.updateRememberedValue(rememberedProvider);
                                    }
                                    Function0 positionProvider = (Function0) rememberedProvider;
                                    ResolvedTextDirection direction = isStartHandle
                                            ? selection.start.direction
                                            : selection.end.direction;
                                    // Filled from getHorizontalPosition at the handle's offset; it
                                    // stays 0 when the latest selection, the selectable returned
                                    // by f, or that selectable's layout is null.
                                    float lineHeight;
                                    if (isStartHandle) {
                                        TextRange2 latest = selectionState.j();
                                        if (latest != null) {
                                            TextPosition anchor = latest.start;
                                            SelectionSource selectable = selectionState.f(anchor);
                                            if (selectable != null) {
                                                int offset = anchor.offset;
                                                LayoutResult layout = (LayoutResult) selectable.layoutResult.invoke();
                                                if (layout != null) {
                                                    lineHeight = TextLayoutHelpers.getHorizontalPosition(layout, offset);
                                                } else {
                                                    lineHeight = 0.0F;
                                                }
                                            } else {
                                                lineHeight = 0.0F;
                                            }
                                        } else {
                                            lineHeight = 0.0F;
                                        }
                                    } else {
                                        // Same lookup as the start branch, but using the
                                        // selection's end position.
                                        TextRange2 latest = selectionState.j();
                                        if (latest != null) {
                                            TextPosition anchor = latest.end;
                                            SelectionSource selectable = selectionState.f(anchor);
                                            if (selectable != null) {
                                                int offset = anchor.offset;
                                                LayoutResult layout = (LayoutResult) selectable.layoutResult.invoke();
                                                if (layout != null) {
                                                    lineHeight = TextLayoutHelpers.getHorizontalPosition(layout, offset);
                                                } else {
                                                    lineHeight = 0.0F;
                                                }
                                            } else {
                                                lineHeight = 0.0F;
                                            }
                                        } else {
                                            lineHeight = 0.0F;
                                        }
                                    }
                                    OffsetProviderHolder offsetProvider = new OffsetProviderHolder(positionProvider);
                                    boolean handlesCrossed = selection.handlesCrossed;
                                    boolean observerChanged = composer.changedInstance(observer);
                                    Object rememberedHandler = composer.rememberedValue();
                                    // The handler is rebuilt only when the observer instance
                                    // changes; otherwise the remembered one is reused across
                                    // recompositions.
                                    if (observerChanged || rememberedHandler == empty) {
                                        rememberedHandler = new HandleDragGestureHandler(observer, 0);
                                        composer.updateRememberedValue(rememberedHandler);
                                    }
                                    PointerInputEventHandler gestureHandler = (PointerInputEventHandler) rememberedHandler;
                                    SelectionHandles.SelectionHandle(
                                            offsetProvider,
                                            isStartHandle,
                                            direction,
                                            handlesCrossed,
                                            0L,
                                            lineHeight,
                                            PointerInputModifiers.pointerInput(
                                                    ModifierDefaults.EMPTY,
                                                    observer,
                                                    gestureHandler
                                            ),
                                            composer,
                                            0
                                    );
                                }
                                // Closes the handle-loop group and the non-null selection group;
                                // the next end closes the group opened for a non-collapsed
                                // selection.
                                composer.end(false);
                                composer.end(false);
                            }
                            composer.end(false);
                            return unit;
                        }
                    }

                    // Opens and closes an empty group when no handles are drawn, so this path also
                    // leaves one group in the slot table.
                    composer.startGroup(-1374590254);
                    composer.end(false);
                } else {
                    composer.skipToGroupEnd();
                }

                return unit;
            }
        }
    }

    /**
     * Builds any variant; the third int is never read.
     */
    public SelectionHandleLambda(androidx.compose.foundation.text.selection.i selectionState, androidx.compose.runtime.internal.a content, int unused, int caseId) {
        this.caseId = caseId;
        this.selectionState = selectionState;
        this.content = content;
    }
}
