/*
 * Result of a fork: the new conversation id, the prompt text, and the image and file lists, with
 * equality, hashing and text form over all four fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ForkResult {
    public final String newConversationId;
    public final String promptText;
    public final List images;
    public final List files;
    public ForkResult(String newConversationId, String promptText, List images, List files) {
        this.newConversationId = newConversationId;
        this.promptText = promptText;
        this.images = images;
        this.files = files;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true; if (!(o instanceof ForkResult)) return false;
        ForkResult other = (ForkResult) o;
        // equals compares each pair null-safely, but hashCode calls hashCode on every field, so
        // all four must be non-null before hashing.
        if (!Intrinsics.areEqual(this.newConversationId, other.newConversationId)) return false;
        if (!Intrinsics.areEqual(this.promptText, other.promptText)) return false;
        // Lists compare by their own equals, so lists holding equal elements in the same order
        // make two results equal.
        if (!Intrinsics.areEqual(this.images, other.images)) return false;
        if (!Intrinsics.areEqual(this.files, other.files)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = this.newConversationId.hashCode();
        result = 31 * result + this.promptText.hashCode();
        result = 31 * result + this.images.hashCode();
        result = 31 * result + this.files.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "ForkResult(newConversationId=" + this.newConversationId + ", promptText=" + this.promptText + ", images=" + this.images + ", files=" + this.files + ")";
    }
}
