package unnamed;

import com.elsalix.zafiro.app.ui.nav.TitleBarMode;

/**
 * Page spec for one skill: a pinned title bar, a back button as navigation and a delete button as
 * action.
 */
public final class SkillDetailPage implements PageSpec {

    public final String skillId;
    public final String skillTitle;
    public final String route;
    public final TextTitleContent content;
    public final TitleBarButton backButton;
    public final TitleBarButton deleteButton;

    public SkillDetailPage(String skillId, String skillTitle) {
        skillId.getClass();
        skillTitle.getClass();
        this.skillId = skillId;
        this.skillTitle = skillTitle;
        // The route is derived once from the id. For example, skillId "42" gives
        // "skill-detail:42". Two pages with the same id share a route even if their titles differ.
        this.route = "skill-detail:".concat(skillId);
        this.content = new TextTitleContent(skillTitle);
        this.backButton = new TitleBarButton(ComposeHelpers.getArrowBackIcon(), null, "Back Button");
        this.deleteButton = new TitleBarButton(MiscUtils.getDeleteIcon(), null, "Delete Button");
    }

    @Override
    public final TitleBarMode getTitleBarMode() {
        return TitleBarMode.Pinned;
    }

    @Override
    public final TitleContent getTitleContent() {
        return this.content;
    }

    @Override
    public final boolean showsNavigationButton() {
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
        // Only skillId and skillTitle are compared, as in hashCode. Route, content and buttons are
        // derived or newly built per instance and are left out.
        SkillDetailPage skillDetailPage = (SkillDetailPage) obj;
        return FormatSizeIcons.areEqual(this.skillId, skillDetailPage.skillId) && FormatSizeIcons.areEqual(this.skillTitle, skillDetailPage.skillTitle);
    }

    @Override
    public final TitleBarButton getActionButton() {
        return this.deleteButton;
    }

    @Override
    public final int hashCode() {
        return this.skillTitle.hashCode() + (this.skillId.hashCode() * 31);
    }

    @Override
    public final boolean showsActionButton() {
        return true;
    }

    @Override
    public final String getRoute() {
        return this.route;
    }

    @Override
    public final TitleBarButton getNavigationButton() {
        return this.backButton;
    }

    @Override
    public final String toString() {
        return CodeHelpers.concat5("SkillDetailPage(skillId=", this.skillId, ", skillTitle=", this.skillTitle, ")");
    }
}
