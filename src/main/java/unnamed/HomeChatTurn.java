/*
 * An immutable record of one turn in a home chat: an id, the user's text, image, file and block
 * lists, and two compaction flags. withBlocks builds a copy that keeps everything but the block
 * list. equals, hashCode and toString all cover the same seven fields in the same order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class HomeChatTurn {

    public final long id;
    public final String userText;
    public final List images;
    public final List files;
    public final List blocks;
    public final boolean isCompactedDivider;
    public final boolean isCompacting;

    public HomeChatTurn(long id, String userText, List images, List files, List blocks, boolean isCompactedDivider, boolean isCompacting) {
        // Only userText is null-checked; the three lists are stored as given.
        userText.getClass();
        this.id = id;
        this.userText = userText;
        this.images = images;
        this.files = files;
        this.blocks = blocks;
        this.isCompactedDivider = isCompactedDivider;
        this.isCompacting = isCompacting;
    }

    /**
     * Returns a new turn instead of changing turn, so holders of the old instance keep its blocks.
     * newBlocks is stored as passed, with no copy made here.
     */
    public static HomeChatTurn withBlocks(HomeChatTurn turn, ArrayList newBlocks) {
        long id = turn.id;
        String userText = turn.userText;
        List images = turn.images;
        List files = turn.files;
        boolean isCompactedDivider = turn.isCompactedDivider;
        boolean isCompacting = turn.isCompacting;
        userText.getClass();
        return new HomeChatTurn(id, userText, images, files, newBlocks, isCompactedDivider, isCompacting);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HomeChatTurn)) {
            return false;
        }
        HomeChatTurn other = (HomeChatTurn) o;
        if (this.id != other.id) {
            return false;
        }
        if (!FormatSizeIcons.areEqual(userText, other.userText)) {
            return false;
        }
        // The lists are compared through their own equals, so images, files and blocks must be
        // non-null on this instance. Element order matters, as with any List equality.
        if (!images.equals(other.images)) {
            return false;
        }
        if (!files.equals(other.files)) {
            return false;
        }
        if (!blocks.equals(other.blocks)) {
            return false;
        }
        if (isCompactedDivider != other.isCompactedDivider) {
            return false;
        }
        if (isCompacting != other.isCompacting) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds id, userText, the three lists and the compaction flags in equals order with
        // multiplier 31. isCompacting is added last, without a final multiply.
        int id = Long.hashCode(this.id);
        int result = id * 31;
        result = CodeHelpers.hashString(result, userText, 31);
        result = BooleanHashCombiner.hashList(images, result, 31);
        result = BooleanHashCombiner.hashList(files, result, 31);
        result = BooleanHashCombiner.hashList(blocks, result, 31);
        int a = BooleanHashCombiner.hashBoolean(result, 31, isCompactedDivider);
        return Boolean.hashCode(isCompacting) + a;
    }

    @Override
    public final String toString() {
        return "HomeChatTurn(id=" + id + ", userText=" + userText + ", images=" + images + ", files=" + files + ", " +
                "blocks=" + blocks + ", isCompactedDivider=" + isCompactedDivider + ", isCompacting=" + isCompacting + ")";
    }
}
