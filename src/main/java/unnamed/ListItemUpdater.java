package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import kotlin.jvm.functions.Function1;

/**
 * State reducer that replaces one segment of the most recent message with messageId. It returns
 * the same state object when nothing applies.
 */
public final class ListItemUpdater implements Function1 {
    public final int index;
    public final long messageId;
    public final boolean isText;
    public final SegmentTransform transform;

    public ListItemUpdater(int index, long messageId, boolean isText, SegmentTransform transform) {
        this.index = index;
        this.messageId = messageId;
        this.isText = isText;
        this.transform = transform;
    }

    @Override
    public final Object invoke(Object obj) {
        ConversationState update = (ConversationState) obj;
        List messages = update.messages;
        // Search from the end for the last message with the wanted id.
        ListIterator descending = messages.listIterator(messages.size());
        int updateIndex;
        while (true) {
            if (!descending.hasPrevious()) {
                updateIndex = -1;
                break;
            }
            if (((ConversationMessage) descending.previous()).id == this.messageId) {
                // After previous(), nextIndex() is the index of the element just returned.
                updateIndex = descending.nextIndex();
                break;
            }
        }
        if (updateIndex >= 0) {
            ConversationMessage message = (ConversationMessage) messages.get(updateIndex);
            List segments = message.segments;
            int index = this.index;
            MessageSegment oldSegment = (MessageSegment) ListUtils.safeGet(index, segments);
            // The update happens only if the segment exists and its kind, text or not, matches
            // isText; otherwise the state is left untouched.
            if (oldSegment != null && oldSegment instanceof TextValue == isText) {
                // The lists are copied instead of mutated, so the earlier state keeps its own
                // lists.
                ArrayList mutableUpdate = new ArrayList<>(messages);
                List currentSegments = message.segments;
                ArrayList newSegments = new ArrayList<>(currentSegments);
                Object segment = newSegments.get(index);
                newSegments.set(index, transform.invoke(segment));
                mutableUpdate.set(updateIndex, ConversationMessage.withSegments(message, newSegments));
                // Each applied change raises revision by exactly one.
                return ConversationState.copy(update, null, null, null, mutableUpdate, false, false, update.revision + 1, null, null,
                        null, null, null, null, null, null, null, null, null, null, false, null, 2097079);
            }
        }
        return update;
    }
}
