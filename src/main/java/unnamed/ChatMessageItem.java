/*
 * Draws one row of a lazily composed chat list as a four-argument composable function. From the
 * item scope, index, composer and change bits it fetches the message and decides how its bubble
 * joins neighbouring user messages. It then emits a container layout node and passes everything to
 * ComposeUiHelpers.renderMessageItem. Grouping reads chatState.messages, while the drawn message
 * comes from items at the same index. Captured callbacks and settings are forwarded unchanged; the
 * one value kept across recompositions is a click handler built around onItemClick and the
 * message.
 */
package unnamed;

import com.elsalix.zafiro.app.ui.chat.composable.bubble.UserBubblePosition;
import com.elsalix.zafiro.app.ui.model.home.ActionSource;
import com.elsalix.zafiro.app.ui.model.home.MessageActionsDisplay;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class ChatMessageItem implements Function4 {
    /**
     * Supplies the message drawn at each index, while grouping, padding and group text read
     * chatState.messages at that same index, so both lists must hold the same messages in the same
     * order.
     */
    public final List items;
    public final ChatState chatState;
    public final float contentWidth;
    public final MessageActionsDisplay actionsDisplay;
    public final Function0 onDismiss;
    public final Function1 onClick;
    public final Function1 onLongClick;
    public final Function1 onSelect;
    public final Long timestamp;
    public final ActionSource actionSource;
    public final String messageText;
    public final Function2 onAction;
    /**
     * Looked up by message id, with each value read as a TurnBranchState; a missing entry gives
     * turn 1 of 1.
     */
    public final Map reactionCounts;
    public final Function2 onItemClick;
    public final boolean expanded;
    public final Function2 onAvatarClick;
    public final float spacing;

    public ChatMessageItem(List items, ChatState chatState, float contentWidth, MessageActionsDisplay actionsDisplay, Function0 onDismiss, Function1 onClick, Function1 onLongClick, Function1 onSelect, Long timestamp, ActionSource actionSource, String messageText, Function2 onAction, Map reactionCounts, Function2 onItemClick, boolean expanded, Function2 onAvatarClick, float spacing) {
        this.items = items;
        this.chatState = chatState;
        this.contentWidth = contentWidth;
        this.actionsDisplay = actionsDisplay;
        this.onDismiss = onDismiss;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onSelect = onSelect;
        this.timestamp = timestamp;
        this.actionSource = actionSource;
        this.messageText = messageText;
        this.onAction = onAction;
        this.reactionCounts = reactionCounts;
        this.onItemClick = onItemClick;
        this.expanded = expanded;
        this.onAvatarClick = onAvatarClick;
        this.spacing = spacing;
    }

    /**
     * Follows the composer's change-bit scheme: when the caller leaves the scope bits (6) or the
     * index bits (48) at 0, they are filled in as changed (4, 32) or unchanged (2, 16) from
     * composer.f and composer.d. The second argument to composer.N is false only when dirty & 147
     * is 146; for example, changed = 128 with both arguments unchanged gives 128 | 2 | 16 = 146.
     * If N declines, composer.Q runs and nothing is drawn.
     */
    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        am2 itemScope = (am2) scopeArg;
        int index = ((Number) indexArg).intValue();
        po1 composer = (po1) composerArg;
        int changed = ((Number) changedArg).intValue();
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(itemScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.d(index) ? 32 : 16;
        }
        if (composer.N(dirty & 1, (dirty & 147) != 146)) {
            ChatMessage message = (ChatMessage) this.items.get(index);
            composer.W(1681507003);
            ChatState state = this.chatState;
            List list = state.messages;
            list.getClass();
            ChatMessage current = (ChatMessage) h70.w0(index, list);
            UserBubblePosition position;
            // A null lookup or an assistant message skips grouping and is drawn as Single.
            if (current != null && !current.isAssistant) {
                // A message joins its neighbour when the earlier one has no attachments and neither is from the assistant
                boolean joinsPrevious = index > 0 && ((ChatMessage) list.get(index - 1)).attachments.isEmpty() && !((ChatMessage) list.get(index - 1)).isAssistant;
                // The forward check reads this message's own attachments and the next message's
                // sender, so a message with attachments ends its group.
                boolean joinsNext = index < list.size() - 1 && ((ChatMessage) list.get(index)).attachments.isEmpty() && !((ChatMessage) list.get(index + 1)).isAssistant;
                // For three user messages A, B and C without attachments, with C last in the list,
                // A is GroupFirst, B is GroupMid and C is GroupLast; an assistant neighbour or the
                // list edge breaks the chain.
                if (joinsPrevious && joinsNext) {
                    position = UserBubblePosition.GroupMid;
                } else if (joinsPrevious) {
                    position = UserBubblePosition.GroupLast;
                } else if (joinsNext) {
                    position = UserBubblePosition.GroupFirst;
                } else {
                    position = UserBubblePosition.Single;
                }
            } else {
                position = UserBubblePosition.Single;
            }
            // groupEnd picks the message whose id and attachments set groupId and endsGroup, and
            // it is the inclusive end of the range whose texts form groupText.
            int groupEnd = MessageGrouping.skipEmptyItems(index, list);
            ChatMessage groupLast = (ChatMessage) list.get(groupEnd);
            int lastIndex = list.size() - 1;
            // Only the final row gets bottom padding, taken from s51.p of contentWidth minus 1 and
            // zero; every other row gets 0.
            float bottomPadding = index == lastIndex ? ((r11) s51.p(new r11(this.contentWidth - 1.0f), new r11(0.0f))).b : 0.0f;
            ze1 fillModifier = s35.a;
            g80 measurePolicy = e80.a(oc4.b_2, h51.w, composer, 0);
            int keyHash = Long.hashCode(composer.T);
            vw3 localMap = composer.l();
            gf3 modifier = androidx.compose.ui.b.c(composer, fillModifier);
            ob0.d_2.getClass();
            Function0 factory = androidx.compose.ui.node.d.b;
            // Emits the container node: when composer.S is true a new node is made with factory,
            // otherwise composer.j0 is called, and then the measure policy, local map, key hash
            // and modifier are stored on it through rh5.
            composer.a0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.j0();
            }
            rh5.h(composer, measurePolicy, androidx.compose.ui.node.d.f);
            rh5.h(composer, localMap, androidx.compose.ui.node.d.e);
            rh5.h(composer, keyHash, androidx.compose.ui.node.d.g);
            rh5.g(composer, androidx.compose.ui.node.d.h);
            rh5.h(composer, modifier, androidx.compose.ui.node.d.d);
            // Selects what goes above the bubble: nothing for the first row or an assistant
            // message, c30.d for mid or last group members, and c30.e otherwise; each branch has
            // its own group key so the composer keeps them apart.
            if (index == 0) {
                composer.W(-1965605506);
                composer.p(false);
            } else if (message.isAssistant) {
                composer.W(-1965536066);
                composer.p(false);
            } else if (position == UserBubblePosition.GroupMid || position == UserBubblePosition.GroupLast) {
                composer.W(1322074527);
                c30.d(null, composer, 0);
                composer.p(false);
            } else {
                composer.W(1322078456);
                c30.e(null, composer, 0);
                composer.p(false);
            }
            boolean isLast = index == list.size() - 1;
            long groupId = groupLast.id;
            // A group ends when its last message has attachments or is the final message in the
            // list.
            boolean endsGroup = !groupLast.attachments.isEmpty() || groupEnd == list.size() - 1;
            int groupStart = index;
            // Walks back with the same rule as joinsPrevious; for [assistant, u1, u2, u3] and
            // index 3 it stops at u1, because the message before it is from the assistant.
            while (groupStart > 0 && ((ChatMessage) list.get(groupStart - 1)).attachments.isEmpty() && !((ChatMessage) list.get(groupStart - 1)).isAssistant) {
                groupStart--;
            }
            Iterable groupMessages = list.subList(groupStart, MessageGrouping.skipEmptyItems(index, list) + 1);
            // Keeps user messages only, then takes their texts and drops any for which vc5.t0 is
            // true, before h70.z0 combines them with "\n\n".
            ArrayList userMessages = new ArrayList();
            Iterator it = groupMessages.iterator();
            while (true) {
                boolean keep = true;
                if (!it.hasNext()) {
                    break;
                }
                Object next = it.next();
                if (((ChatMessage) next).isAssistant) {
                    keep = false;
                }
                if (keep) {
                    userMessages.add(next);
                }
            }
            ArrayList texts = new ArrayList(i70.e0(userMessages, 10));
            Iterator it2 = userMessages.iterator();
            while (it2.hasNext()) {
                texts.add(((ChatMessage) it2.next()).text);
            }
            ArrayList nonBlankTexts = new ArrayList();
            Iterator it3 = texts.iterator();
            while (true) {
                boolean keep = true;
                if (!it3.hasNext()) {
                    break;
                }
                Object next = it3.next();
                if (vc5.t0((String) next)) {
                    keep = false;
                }
                if (keep) {
                    nonBlankTexts.add(next);
                }
            }
            String groupText = h70.z0(nonBlankTexts, "\n\n", null, null, null, 62);
            boolean generating = state.isGenerating;
            Long messageId = message.id;
            Map counts = this.reactionCounts;
            TurnBranchState branchState = (TurnBranchState) counts.get(messageId);
            int currentTurn = branchState != null ? branchState.currentTurn : 1;
            TurnBranchState branchState2 = (TurnBranchState) counts.get(message.id);
            int totalTurns = branchState2 != null ? branchState2.totalTurns : 1;
            Function2 itemClick = this.onItemClick;
            boolean invalid = composer.f(itemClick) | composer.h(message);
            Object remembered = composer.K();
            // The handler is rebuilt and stored only when onItemClick or the message changed, or
            // when the slot holds the sentinel rb0.a; otherwise recompositions reuse the same
            // instance.
            if (invalid || remembered == rb0.a) {
                remembered = new s2(itemClick, 6, message);
                composer.g0(remembered);
            }
            Function1 clickHandler = (Function1) remembered;
            Map extras = state.messageExtras;
            ze1 itemModifier = s35.a;
            ComposeUiHelpers.renderMessageItem(message, position, isLast, this.actionsDisplay, groupId, endsGroup, groupText, this.onDismiss, this.onClick, this.onLongClick, this.onSelect, this.timestamp, this.actionSource, this.messageText, this.onAction, generating, currentTurn, totalTurns, clickHandler, this.expanded, extras, this.onAvatarClick, bottomPadding, this.spacing, itemModifier, composer, 0);
            composer.p(true);
            composer.p(false);
        } else {
            composer.Q();
        }
        return g46.a;
    }
}
