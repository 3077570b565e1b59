/*
 * Immutable description of an assistant error to display: a required title resource id, plus an
 * optional body resource id and an optional literal body string. Equality, hashing and the text
 * form cover all three fields and handle nulls, so two instances that lack the same parts still
 * compare equal.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class AssistantErrorUi {
    public final int titleRes;
    public final Integer bodyRes;
    public final String body;

    public AssistantErrorUi(int titleRes, Integer bodyRes, String body) {
        this.titleRes = titleRes;
        this.bodyRes = bodyRes;
        this.body = body;
    }

    /**
     * Defaulting constructor: mask value 2 sets bodyRes to null and mask value 4 sets body to
     * null, whatever was passed, while titleRes is always kept. Example: mask 6 gives an error
     * with only a title.
     */
    public AssistantErrorUi(int titleRes, Integer bodyRes, String body, int mask) {
        this(titleRes, (mask & 2) != 0 ? null : bodyRes, (mask & 4) != 0 ? null : body);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AssistantErrorUi)) {
            return false;
        }

        final AssistantErrorUi ui = (AssistantErrorUi) obj;
        if (!(titleRes == ui.titleRes)) {
            return false;
        }
        if (!Intrinsics.areEqual(bodyRes, ui.bodyRes)) {
            return false;
        }
        if (!Intrinsics.areEqual(body, ui.body)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = titleRes;
        result = result * 31
                + (bodyRes == null
                ? 0
                : bodyRes.hashCode());
        result = result * 31
                + (body == null
                ? 0
                : body.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        return "AssistantErrorUi(titleRes="
                + titleRes
                + ", bodyRes="
                + bodyRes
                + ", body="
                + body
                + ")";
    }
}
