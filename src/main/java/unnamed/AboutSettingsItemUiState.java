/*
 * Immutable value for one about-settings entry: an id, a title resource number, and three optional
 * values (a uri, a body template resource and a feedback title). Equality, hashing and the text
 * form all use the same five fields, so two entries built from equal arguments behave as one key
 * in sets and maps.
 */
package unnamed;

import com.elsalix.zafiro.app.ui.model.AboutSettingsItemId;

public final class AboutSettingsItemUiState {

    public final AboutSettingsItemId id;

    public final int titleRes;

    public final String uri;

    public final Integer bodyTemplateRes;

    public final String feedbackTitle;

    public AboutSettingsItemUiState(AboutSettingsItemId aboutSettingsItemId, int i, String str, Integer num, String str2) {
        this.id = aboutSettingsItemId;
        this.titleRes = i;
        this.uri = str;
        this.bodyTemplateRes = num;
        this.feedbackTitle = str2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AboutSettingsItemUiState)) {
            return false;
        }
        AboutSettingsItemUiState other = (AboutSettingsItemUiState) obj;
        // The id is compared by reference, while the three nullable fields go through
        // Objects.equals, so two nulls count as equal.
        return this.id == other.id && this.titleRes == other.titleRes && java.util.Objects.equals(this.uri, other.uri) && java.util.Objects.equals(this.bodyTemplateRes, other.bodyTemplateRes) && java.util.Objects.equals(this.feedbackTitle, other.feedbackTitle);
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier chain over all five fields, in the same order as equals. A
        // null id throws here, and null optional fields add 0: for example, id hash 7, titleRes 2
        // and all optional fields null give ((7*31+2)*31*31*31).
        int hashInt = (this.id.hashCode() * 31 + this.titleRes) * 31;
        String str = this.uri;
        int i = 0;
        int hashCode = (hashInt + (str == null ? 0 : str.hashCode())) * 31;
        Integer num = this.bodyTemplateRes;
        int hashCode2 = (hashCode + (num == null ? 0 : num.hashCode())) * 31;
        String str2 = this.feedbackTitle;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AboutSettingsItemUiState(id=");
        sb.append(this.id);
        sb.append(", titleRes=");
        sb.append(this.titleRes);
        sb.append(", uri=");
        sb.append(this.uri);
        sb.append(", bodyTemplateRes=");
        sb.append(this.bodyTemplateRes);
        sb.append(", feedbackTitle=");
        sb.append(this.feedbackTitle);
        sb.append(")");
        return sb.toString();
    }
}
