/*
 * Immutable record of one chat turn: id, user text, image and file lists, a list of blocks and two
 * compaction flags. The six-argument constructor and copy each take an int bit mask that picks,
 * field by field, a default or the supplied or old value, then delegate to the full constructor,
 * which null-checks the text and both lists.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;

public final class ConversationTurn {
    public final String id;
    public final String userText;
    public final List images;
    public final List files;
    public final List blocks;
    public final boolean isCompactedDivider;
    public final boolean isCompacting;

    /**
     * Bits of defaultFlags: 4 empties images, 8 empties files, 32 forces isCompactedDivider false,
     * and 64 makes isCompacting false while its absence makes it true; blocks always start empty.
     * For example 100 (4+32+64) gives no images, the given files, and both flags false.
     */
    public ConversationTurn(String id, String userText, ArrayList images, List files, boolean isCompactedDivider, int defaultFlags) {
        this(id, userText, (defaultFlags & 4) != 0 ? EmptyList.b : images, 
             (defaultFlags & 8) != 0 ? EmptyList.b : files, 
             EmptyList.b, 
             (defaultFlags & 32) != 0 ? false : isCompactedDivider, 
             (defaultFlags & 64) == 0);
    }

    /**
     * Copies every field from oldTurn except two: mask bit 16 keeps the old blocks instead of
     * newBlocks, and bit 64 keeps the old isCompacting instead of setting it false, so a mask of 0
     * swaps in newBlocks and clears isCompacting.
     */
    public static ConversationTurn copy(ConversationTurn oldTurn, ArrayList newBlocks, int mask) {
        String id = oldTurn.id;
        String userText = oldTurn.userText;
        List images = oldTurn.images;
        List files = oldTurn.files;
        List blocks = (mask & 16) != 0 ? oldTurn.blocks : newBlocks;
        boolean isCompactedDivider = oldTurn.isCompactedDivider;
        boolean isCompacting = (mask & 64) != 0 ? oldTurn.isCompacting : false;
        return new ConversationTurn(id, userText, images, files, blocks, isCompactedDivider, isCompacting);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConversationTurn)) {
            return false;
        }
        ConversationTurn turn = (ConversationTurn) obj;
        if (!Objects2.equal(this.id, turn.id) ||
            !Objects2.equal(this.userText, turn.userText) ||
            !Objects2.equal(this.images, turn.images) ||
            !Objects2.equal(this.files, turn.files) ||
            !Objects2.equal(this.blocks, turn.blocks) ||
            this.isCompactedDivider != turn.isCompactedDivider) {
            return false;
        }
        return this.isCompacting == turn.isCompacting;
    }

    @Override
    public final int hashCode() {
        int res = CodeHelpers.hashString(this.id.hashCode() * 31, this.userText, 31);
        int resImg = HashSteps.hashList(this.images, res, 31);
        int resFile = HashSteps.hashList(this.files, resImg, 31);
        int resDiv = HashSteps.hashBoolean(HashSteps.hashList(this.blocks, resFile, 31), 31, this.isCompactedDivider);
        return Boolean.hashCode(this.isCompacting) + resDiv;
    }

    @Override
    public final String toString() {
        // The id is printed wrapped as TurnId(value=...).
        return Strings.finishWithBoolean(Strings.builderOf("ConversationTurn(id=",
                Strings.concat3("TurnId(value=", this.id, ")"), ", userText=", this.userText, ", images=")
                .append(this.images)
                .append(", files=").append(this.files)
                .append(", blocks=").append(this.blocks)
                .append(", isCompactedDivider=").append(this.isCompactedDivider)
                .append(", isCompacting="), this.isCompacting, ")");
    }

    public ConversationTurn(String id, String userText, List images, List files,
                            List blocks, boolean isCompactedDivider, boolean isCompacting) {
        // Only userText, images and files are null-checked; id and blocks are stored as given.
        userText.getClass();
        images.getClass();
        files.getClass();
        this.id = id;
        this.userText = userText;
        this.images = images;
        this.files = files;
        this.blocks = blocks;
        this.isCompactedDivider = isCompactedDivider;
        this.isCompacting = isCompacting;
    }
}
