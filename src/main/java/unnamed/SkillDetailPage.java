/*
 * Describes the detail page for one skill, built from the skill's id and title. The constructor
 * derives everything else once: a route of the form skill-detail:<id>, a plain title made from the
 * skill title, a back-arrow action on the left and a delete action on the right. The title bar is
 * pinned and shows a divider, and back navigation is allowed. Equality and hashing use only the id
 * and title, since every other field is derived from them.
 */
package unnamed;

import com.elsalix.zafiro.app.ui.nav.TitleBarMode;

public final class SkillDetailPage implements PageDescriptor {

    public final String skillId;
    public final String skillTitle;
    public final String route;
    public final PlainTitle content;
    public final TitleBarAction backButton;
    public final TitleBarAction deleteButton;

    public SkillDetailPage(String skillId, String skillTitle) {
        skillId.getClass();
        skillTitle.getClass();
        this.skillId = skillId;
        this.skillTitle = skillTitle;
        // For id "42", the route is "skill-detail:42". The route depends only on the id, so two
        // pages with the same id but different titles share a route yet are not equal.
        this.route = "skill-detail:".concat(skillId);
        this.content = new PlainTitle(skillTitle);
        this.backButton = new TitleBarAction(androidx.compose.material.icons.automirrored.filled.ArrowBackKt.getArrowBack(androidx.compose.material.icons.Icons.AutoMirrored.Filled.INSTANCE), null, "Back Button");
        this.deleteButton = new TitleBarAction(androidx.compose.material.icons.filled.DeleteKt.getDelete(androidx.compose.material.icons.Icons.Filled.INSTANCE), null, "Delete Button");
    }

    @Override
    public final TitleBarMode titleBarMode() {
        return TitleBarMode.Pinned;
    }

    @Override
    public final TitleText title() {
        return this.content;
    }

    @Override
    public final boolean allowsBack() {
        return true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SkillDetailPage)) {
            return false;
        }
        SkillDetailPage skillDetailPage = (SkillDetailPage) obj;
        // Objects.equals tolerates null, but the constructor already rejects null for both fields.
        return java.util.Objects.equals(this.skillId, skillDetailPage.skillId) && java.util.Objects.equals(this.skillTitle, skillDetailPage.skillTitle);
    }

    @Override
    public final TitleBarAction rightAction() {
        return this.deleteButton;
    }

    @Override
    public final int hashCode() {
        // The hash equals 31 times the id's hash plus the title's hash, matching the two fields
        // that equals compares.
        return this.skillTitle.hashCode() + (this.skillId.hashCode() * 31);
    }

    @Override
    public final boolean hasTitleBarDivider() {
        return true;
    }

    @Override
    public final String route() {
        return this.route;
    }

    @Override
    public final TitleBarAction leftAction() {
        return this.backButton;
    }

    @Override
    public final String toString() {
        return "SkillDetailPage(skillId=" + this.skillId + ", skillTitle=" + this.skillTitle + ")";
    }
}
