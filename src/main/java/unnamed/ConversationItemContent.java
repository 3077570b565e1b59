/*
 * Composable content lambda that lays out one conversation entry as a full-width column. The
 * column holds a header row, with the emphasized body text and a trailing status row when there is
 * something to show, followed by an optional title line. Every layout node follows the same
 * sequence: start a reusable node, create or reuse it, apply the measure policy, composition
 * locals, key hash and modifier through the shared setter functions, then close it with
 * endGroup(true). Conditional parts open keyed replace groups, and every branch must close its
 * group so starts and ends stay balanced.
 */
package unnamed;

import com.elsalix.zafiro.app.ui.model.conversation.ConversationRunState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ConversationItemContent implements Function3 {
    public final String title;
    public final RichText titleText;
    public final RichText bodyText;
    public final ConversationRunState runState;
    public final FloatingBallState2 icon;
    public final boolean showBadge;
    public final String detail;

    public ConversationItemContent(
            String title,
            RichText titleText,
            RichText bodyText,
            ConversationRunState runState,
            FloatingBallState2 icon,
            boolean showBadge,
            String detail
    ) {
        this.title = title;
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.runState = runState;
        this.icon = icon;
        this.showBadge = showBadge;
        this.detail = detail;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // shouldExecute gets bit 0 of changed and whether the 0x11 part of changed differs from
        // 16. Example: changed 16 gives 16 & 0x11 == 16, so false; changed 17 gives 17, so true.
        // When it declines, skipToGroupEnd keeps the earlier output.
        if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            FillModifier fullWidth = SizeModifiers.fullWidth;
            ColumnMeasurePolicy columnPolicy = ColumnPolicies.create(
                    new SpacedAlignedArrangement6(4.0F, true, new ErrorUtils(1)), StaticValues.columnAlignment, composer, 6);
            // The composer's long compound key hash is folded to an int with Long.hashCode before
            // it is stored on the node.
            int compositeKeyHashCode = Long.hashCode(composer.compoundKeyHash);
            LocalsMap densityCompositionLocal = composer.currentLocals();
            BallHost clipToBoundsModifier = androidx.compose.ui.b.c(composer, fullWidth);
            ComposeNodeHolder.companion.getClass();
            Function0 nodeFactory = androidx.compose.ui.node.d.b;
            // startReusableNode must come before the create-or-use choice. While inserting, a
            // fresh node comes from nodeFactory; on recomposition useNode reuses the existing
            // node, and the setters below update it.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = androidx.compose.ui.node.d.f;
            // These setter functions are captured once and reused for the header and status rows,
            // so every node in the item is configured the same way.
            NodeUpdater.set(composer, columnPolicy, setMeasurePolicy);
            Function2 setLocals = androidx.compose.ui.node.d.e;
            NodeUpdater.set(composer, densityCompositionLocal, setLocals);
            Integer keyHashValue = compositeKeyHashCode;
            Function2 setKeyHash = androidx.compose.ui.node.d.g;
            NodeUpdater.set(composer, keyHashValue, setKeyHash);
            Function1 applyUpdate = androidx.compose.ui.node.d.h;
            NodeUpdater.update(composer, applyUpdate);
            Function2 setModifier = androidx.compose.ui.node.d.d;
            NodeUpdater.set(composer, clipToBoundsModifier, setModifier);

            // Header row: body text followed by the status indicators
            HorizontalArrangement headerArrangement = Arrangements.headerArrangement;
            SpacedAlignedArrangement7 spacing2Arrangement = StaticValues.verticalAlignment;
            RowMeasurePolicy headerPolicy = RowPolicies.create(headerArrangement, spacing2Arrangement, composer, 54);
            int headerKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap headerLocals = composer.currentLocals();
            BallHost headerModifier = androidx.compose.ui.b.c(composer, fullWidth);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, headerPolicy, setMeasurePolicy);
            NodeUpdater.set(composer, headerLocals, setLocals);
            // Key-hash setting for this node goes through SharedHelpers, using the same setKeyHash
            // and applyUpdate functions as the outer column.
            SharedHelpers.updateCompositeKeyHash(headerKeyHash, composer, setKeyHash, composer, applyUpdate);
            NodeUpdater.set(composer, headerModifier, setModifier);
            TextStyle bodyStyle = TextStyle.copy(ThemeAccess.typography(composer).headerStyle, 0L, 0L,
                    FontWeights.emphasized, null, null, 0L, 0L, 0L, null, 16777211);
            long bodyColor = ThemeAccess.colors(composer).headerColor;
            // The 1.0F weight modifier lets the body text share the row with the status indicators
            // rather than take its full width.
            LayoutWeight bodyContent = new LayoutWeight(1.0F, false);
            TextComposables.richText(this.bodyText, bodyContent, bodyColor, 0L, 0L, 0L, 2, false, 1, 0, null, null,
                    bodyStyle, composer, 0);
            long statusTint = ThemeAccess.colors(composer).statusColor;
            ConversationRunState idle = ConversationRunState.Idle;
            ConversationRunState runState = this.runState;
            FloatingBallState2 icon = this.icon;
            boolean showBadge = this.showBadge;
            String detail = this.detail;
            // The status row is composed only if some indicator applies. Example: state Idle, no
            // icon, no badge and a detail of only spaces give no status row, just an empty replace
            // group so the group structure still matches.
            if (runState != idle || icon != null || showBadge || !StringUtils.isBlank(detail)) {
                composer.startReplaceGroup(-1087975150);
                EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
                BallHost statusModifier = ComposeUtils2.padding(emptyModifier, 8.0F, 0.0F, 0.0F, 0.0F, 14);
                RowMeasurePolicy statusPolicy = RowPolicies.create(Arrangements.statusArrangement, spacing2Arrangement,
                        composer, 48);
                int statusKeyHash = Long.hashCode(composer.compoundKeyHash);
                LocalsMap statusLocals = composer.currentLocals();
                BallHost statusRowModifier = androidx.compose.ui.b.c(composer, statusModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, statusPolicy, setMeasurePolicy);
                NodeUpdater.set(composer, statusLocals, setLocals);
                SharedHelpers.updateCompositeKeyHash(statusKeyHash, composer, setKeyHash, composer, applyUpdate);
                NodeUpdater.set(composer, statusRowModifier, setModifier);
                // Run-state marker: Running shows a small circular progress indicator,
                // WaitingApproval and UnreadCompleted show the attention icon in the accent color,
                // and any other state opens and closes an empty group. Each branch uses its own
                // group key, so the composer can tell which branch was composed last time.
                if (runState == ConversationRunState.Running) {
                    composer.startReplaceGroup(-1933642431);
                    ProgressIndicators.circular(
                            SizeModifiers.size(ComposeUtils2.padding(emptyModifier, 0.0F, 0.0F, 4.0F, 0.0F, 11), 11.0F),
                            ThemeAccess.colors(composer).accentColor, 1.2F, 0L, 0, 0.0F, composer, 390);
                    composer.endGroup(false);
                } else if (runState != ConversationRunState.WaitingApproval
                        && runState != ConversationRunState.UnreadCompleted) {
                    composer.startReplaceGroup(-1960114447);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(-1933100861);
                    FloatingBallState2 attentionIcon = AppIcons.attentionIcon();
                    long accentColor = ThemeAccess.colors(composer).accentColor;
                    IconComposables.icon(attentionIcon, null,
                            SizeModifiers.size(ComposeUtils2.padding(emptyModifier, 0.0F, 0.0F, 4.0F, 0.0F, 11), 13.0F),
                            accentColor, composer, 432, 0);
                    composer.endGroup(false);
                }
                // The custom icon and the badge are drawn in statusTint, not the accent color.
                // Both branches open a group, and the shared endGroup after the if/else closes
                // whichever one was opened.
                if (icon != null) {
                    composer.startReplaceGroup(-1932559508);
                    IconComposables.icon(icon, null,
                            SizeModifiers.size(ComposeUtils2.padding(emptyModifier, 0.0F, 0.0F, 4.0F, 0.0F, 11), 13.0F),
                            statusTint, composer, 432, 0);
                } else {
                    composer.startReplaceGroup(-1960114447);
                }
                composer.endGroup(false);
                if (showBadge) {
                    composer.startReplaceGroup(-1932006623);
                    IconComposables.icon(AppIcons.badgeIcon(), null,
                            SizeModifiers.size(ComposeUtils2.padding(emptyModifier, 0.0F, 0.0F, 4.0F, 0.0F, 11), 13.0F),
                            statusTint, composer, 432, 0);
                } else {
                    composer.startReplaceGroup(-1960114447);
                }
                composer.endGroup(false);
                // Detail text appears only when it has non-blank characters, and it is also tinted
                // with statusTint.
                if (!StringUtils.isBlank(detail)) {
                    composer.startReplaceGroup(-1931490473);
                    TextComposables.text(detail, null, statusTint, 0L, null, null, 0L, null, 0L, 0, false, 1, 0, null,
                            ThemeAccess.typography(composer).detailStyle, composer, 0, 24576, 114682);
                } else {
                    composer.startReplaceGroup(-1960114447);
                }
                composer.endGroup(false);
                // Closing order matters: endGroup(true) ends the status row node, then
                // endGroup(false) ends the replace group opened when the row was chosen.
                composer.endGroup(true);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1114244240);
                composer.endGroup(false);
            }
            // Ends the header row node.
            composer.endGroup(true);

            // Whether the title line appears depends on the plain title string, but the text drawn
            // is titleText. It spans the full width and uses the theme title style resized to 12.5
            // sp through TextStyle.copy.
            if (!StringUtils.isBlank(title)) {
                composer.startReplaceGroup(162854196);
                TextStyle titleFontStyle = TextStyle.copy(ThemeAccess.typography(composer).titleStyle, 0L,
                        TextUnits.sp(12.5), null, null, null, 0L, 0L, 0L, null, 16777213);
                long titleColor = ThemeAccess.colors(composer).titleColor;
                TextComposables.richText(titleText, fullWidth, titleColor, 0L, 0L, 0L, 2, false, 1, 0, null, null,
                        titleFontStyle, composer, 48);
            } else {
                composer.startReplaceGroup(133770740);
            }
            composer.endGroup(false);
            // Ends the outer column node.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
