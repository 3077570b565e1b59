/*
 * A composable body for a home screen message list that carries every list callback, state holder
 * and setting it is given. When invoked inside a constraints scope, it derives width limits from
 * that scope and passes them, along with all carried values, to a HomeMessageListBody rendered in
 * a BoxLayout. The three invoke arguments are the scope, the composer and an int of change bits;
 * when the bits show nothing needs running, the composer skips the group instead. No field changes
 * after construction, so one instance renders the same inputs on every call.
 */
package unnamed;

import android.content.Context;

import com.elsalix.uikit.infra.scrollbar.LiquidOverscrollController;
import com.elsalix.zafiro.app.ui.model.home.ActionSource;
import com.elsalix.zafiro.app.ui.model.home.MessageActionsDisplay;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class HomeMessageListContent implements Function3 {
    public final float itemSpacing;
    public final LiquidOverscrollController scrollbarState;
    public final List items;
    public final List pendingItems;
    public final float itemPadding;
    public final MutableState2 expandedState;
    public final Function1 onItemClick;
    public final Function1 onItemLongClick;
    public final ListItemHandler itemHandler;
    public final Function1 onAction;
    public final Function0 onScrollToBottom;
    public final Function0 onLoadMore;
    public final Function1 onCopy;
    public final SelectionController selectionController;
    public final ScrollDelegate scrollDelegate;
    public final RoundedShape bubbleShape;
    public final boolean showScrollbar;
    public final androidx.compose.foundation.lazy.b listState;
    public final StateHolder headerState;
    public final Context context;
    public final StateHolder footerState;
    public final StateHolder inputState;
    public final StateHolder overlayState;
    public final float bottomInset;
    public final Function0 onDismiss;
    public final MessageActionsDisplay actionsDisplay;
    public final Function1 onEdit;
    public final Function1 onRetry;
    public final Function1 onDelete;
    public final Long selectedMessageId;
    public final ActionSource actionSource;
    public final String highlightedText;
    public final Function2 onReaction;
    public final Map itemStates;
    public final Function2 onLinkClick;
    public final boolean isStreaming;
    public final Function2 onSelectionChange;
    public final MutableState2 scrollState;
    public final MutableState2 menuState;

    /**
     * Arguments are stored as given. Many share the same function types, so reordering parameters
     * here or at the HomeMessageListBody call below still compiles but mixes up callbacks.
     */
    public HomeMessageListContent(float itemSpacing, LiquidOverscrollController scrollbarState, List items, List pendingItems,
                           float itemPadding, MutableState2 expandedState, Function1 onItemClick, Function1 onItemLongClick,
                           ListItemHandler itemHandler, Function1 onAction, Function0 onScrollToBottom, Function0 onLoadMore,
                           Function1 onCopy, SelectionController selectionController, ScrollDelegate scrollDelegate,
                           RoundedShape bubbleShape, boolean showScrollbar, androidx.compose.foundation.lazy.b listState,
                           StateHolder headerState, Context context, StateHolder footerState, StateHolder inputState,
                           StateHolder overlayState, float bottomInset, Function0 onDismiss, MessageActionsDisplay actionsDisplay,
                           Function1 onEdit, Function1 onRetry, Function1 onDelete, Long selectedMessageId,
                           ActionSource actionSource, String highlightedText, Function2 onReaction, Map itemStates,
                           Function2 onLinkClick, boolean isStreaming, Function2 onSelectionChange,
                           MutableState2 scrollState, MutableState2 menuState) {
        this.itemSpacing = itemSpacing;
        this.scrollbarState = scrollbarState;
        this.items = items;
        this.pendingItems = pendingItems;
        this.itemPadding = itemPadding;
        this.expandedState = expandedState;
        this.onItemClick = onItemClick;
        this.onItemLongClick = onItemLongClick;
        this.itemHandler = itemHandler;
        this.onAction = onAction;
        this.onScrollToBottom = onScrollToBottom;
        this.onLoadMore = onLoadMore;
        this.onCopy = onCopy;
        this.selectionController = selectionController;
        this.scrollDelegate = scrollDelegate;
        this.bubbleShape = bubbleShape;
        this.showScrollbar = showScrollbar;
        this.listState = listState;
        this.headerState = headerState;
        this.context = context;
        this.footerState = footerState;
        this.inputState = inputState;
        this.overlayState = overlayState;
        this.bottomInset = bottomInset;
        this.onDismiss = onDismiss;
        this.actionsDisplay = actionsDisplay;
        this.onEdit = onEdit;
        this.onRetry = onRetry;
        this.onDelete = onDelete;
        this.selectedMessageId = selectedMessageId;
        this.actionSource = actionSource;
        this.highlightedText = highlightedText;
        this.onReaction = onReaction;
        this.itemStates = itemStates;
        this.onLinkClick = onLinkClick;
        this.isStreaming = isStreaming;
        this.onSelectionChange = onSelectionChange;
        this.scrollState = scrollState;
        this.menuState = menuState;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        ConstraintsScope scope = (ConstraintsScope) scopeArg;
        ComposerState composer = (ComposerState) composerArg;
        int changed = (Integer) changedArg;
        // When neither bit 2 nor bit 4 is set, the composer is asked whether scope changed, and
        // the answer is recorded as 4 for changed or 2 for unchanged.
        if ((changed & 6) == 0) {
            changed |= composer.changed(scope) ? 4 : 2;
        }

        // Masking with 0x13 keeps bits 1, 2 and 16. The second argument is false only when these
        // bits read exactly 18, as with changed = 18, while changed = 2 or 6 gives true. Bit 1 is
        // passed on separately as the first argument.
        if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
            // The edge padding is 24 dp scaled through the composer. It is subtracted from the
            // scope's maximum width before the item spacing is.
            float edgePadding = DpScaling.scale(24.0F, composer, 6, 0);
            float available = scope.getMaxWidth() - edgePadding;
            float spacing = this.itemSpacing;
            // The result is clamped at zero. With a maximum width of 400, edge padding of 24 and
            // spacing of 16, the content width is 360; with a maximum of 30 it would be -10 and
            // becomes 0.
            float contentWidth = ((DpValue) SharedUtils.maxOf(new DpValue(available - spacing), new DpValue(0.0F))).value;
            // Bubbles may span 35% of a positive maximum width, so 400 gives 140; a zero or
            // negative maximum yields NaN rather than a size.
            float maxBubbleWidth = DpValue.compare(scope.getMaxWidth(), 0.0F) > 0 ? scope.getMaxWidth() * 0.35F : Float.NaN;
            // Besides every stored field, the body receives the spacing, the edge padding, the
            // content width and the bubble limit, placed among the fields in the order
            // HomeMessageListBody takes them. The lambda is made through LambdaFactory.composable
            // with the same composer.
            BoxLayout.render(Modifier2.EMPTY,
                    LambdaFactory.composable(1441476787,
                    new HomeMessageListBody(this.scrollbarState,
                    this.items,
                    this.pendingItems,
                    this.itemPadding,
                    this.expandedState,
                    this.onItemClick,
                    this.onItemLongClick,
                    this.itemHandler,
                    this.onAction,
                    this.onScrollToBottom,
                    this.onLoadMore,
                    this.onCopy,
                    this.selectionController,
                    this.scrollDelegate,
                    this.bubbleShape,
                    this.showScrollbar,
                    this.listState,
                    spacing,
                    this.headerState,
                    this.context,
                    this.footerState,
                    this.inputState,
                    this.overlayState,
                    edgePadding,
                    this.bottomInset,
                    this.onDismiss,
                    contentWidth,
                    this.actionsDisplay,
                    this.onEdit,
                    this.onRetry,
                    this.onDelete,
                    this.selectedMessageId,
                    this.actionSource,
                    this.highlightedText,
                    this.onReaction,
                    this.itemStates,
                    this.onLinkClick,
                    this.isStreaming,
                    this.onSelectionChange,
                    maxBubbleWidth,
                    this.scrollState,
                    this.menuState), composer), composer, 54);
        } else {
            // When shouldExecute is false, nothing is measured or emitted; the composer is only
            // told to skip to the end of the group.
            composer.skipToGroupEnd();
        }

        // Every path returns UnitValue.INSTANCE, the only result the Function3 caller gets.
        return UnitValue.INSTANCE;
    }
}
