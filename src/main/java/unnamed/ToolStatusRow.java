/*
 * Renders one tool-call entry as a full-width column with two rows. The header row shows the
 * call's title with a copy button for the key. The status row shows the output, a running
 * placeholder or nothing. Both rows are clipped and filled with the same color, each in its own
 * shape, and become clickable through handlers remembered in the composer and built from onToggle
 * with the key or the message. The body runs only when the composer says it must; otherwise the
 * previous output is reused.
 */
package unnamed;

import com.elsalix.zafiro.app.ui.chat.helper.ChatUiHelpers;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ToolStatusRow implements Function2 {
    public final CommandResult message;
    public final Function1 onToggle;
    public final ClipShape modifier;
    public final long color;
    public final boolean enabled;
    public final String key;
    public final ClipShape outerModifier;

    public ToolStatusRow(ClipShape modifier, long color, boolean enabled, Function1 onToggle, String key,
            CommandResult message, ClipShape outerModifier) {
        this.modifier = modifier;
        this.color = color;
        this.enabled = enabled;
        this.onToggle = onToggle;
        this.key = key;
        this.message = message;
        this.outerModifier = outerModifier;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        UiComposer composer = (UiComposer) composerArg;
        int changed = (Integer) changedArg;
        // shouldExecute gets bit 0 of changed and whether its two low bits differ from 2; when it
        // declines, skipToGroupEnd keeps what was emitted before.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            FillModifier fillWidth = SizeModifiers.fillMaxWidth;
            ColumnPolicy columnPolicy = ColumnLayouts.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0);
            int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap columnLocals = composer.currentCompositionLocalMap();
            BallHost columnModifier = androidx.compose.ui.b.c(composer, fillWidth);
            UiNodeFactory.INSTANCE.getClass();
            Function0 constructor = androidx.compose.ui.node.d.b;
            // Each layout node here follows the same order: startNode, then createNode on first
            // insertion or useNode when reusing, then measure policy, composition locals, compound
            // key hash and modifier. The column opened here stays open until the last end(true).
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = androidx.compose.ui.node.d.f;
            NodeUpdater.set(composer, columnPolicy, setMeasurePolicy);
            Function2 setLocals = androidx.compose.ui.node.d.e;
            NodeUpdater.set(composer, columnLocals, setLocals);
            Integer boxedKeyHash = columnKeyHash;
            Function2 setKeyHash = androidx.compose.ui.node.d.g;
            NodeUpdater.set(composer, boxedKeyHash, setKeyHash);
            Function1 applyOnSet = androidx.compose.ui.node.d.h;
            // The rows below fold the key-hash and reconcile steps into one
            // Strings.applyCompositeKeyHash call.
            NodeUpdater.reconcile(composer, applyOnSet);
            Function2 setModifier = androidx.compose.ui.node.d.d;
            NodeUpdater.set(composer, columnModifier, setModifier);

            // Header row: tool title and a copy button for the key
            ClipShape headerShape = this.modifier;
            // The header is clipped to this.modifier and filled with color in that same shape, so
            // the background follows the clip.
            BallHost clipped = ModifierExtensions.clip(fillWidth, headerShape);
            long color = this.color;
            BallHost headerBackground = BackgroundModifiers.background(clipped, color, headerShape);
            Function1 onToggle = this.onToggle;
            boolean toggleChanged = composer.changed(onToggle);
            String key = this.key;
            // The two changed checks are joined with a non-short-circuit |, so both calls run
            // every time. composer.changed uses a slot per call, and skipping one would shift the
            // slots after it.
            boolean headerInvalid = toggleChanged | composer.changed(key);
            Object rememberedHeaderClick = composer.rememberedValue();
            EmptySentinel empty = ComposerDefaults.EMPTY;
            // The click handler is rebuilt only when onToggle or key changed or nothing was
            // remembered yet (EMPTY); otherwise the same instance is reused across recompositions.
            if (headerInvalid || rememberedHeaderClick == empty) {
                rememberedHeaderClick = new ToolRowAction(0, key, onToggle);
                composer.updateRememberedValue(rememberedHeaderClick);
            }
            Function0 onHeaderClick = (Function0) rememberedHeaderClick;
            // The header is clickable only while enabled is true.
            BallHost headerClickable = MathUtils.clickable(headerBackground, this.enabled, onHeaderClick);
            float rowSpacing = ToolRowDimens.spacing;
            BallHost headerModifier = ComposeUtils2.withOptionalPaddingEdges(ComposeUtils2.withOptionalPaddingEdges(headerClickable, 0.0F, 6.0F, 0.0F, 2.0F, 5), 12.0F, 0.0F, 4.0F, 0.0F, 10);
            VerticalAlignment centerVertically = Alignments.centerVertically;
            HorizontalArrangement start = Arrangements.start;
            // Header children are laid out from the start edge and centered vertically.
            RowPolicy headerPolicy = RowLayouts.rowMeasurePolicy(start, centerVertically, composer, 48);
            int headerKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap headerLocals = composer.currentCompositionLocalMap();
            BallHost headerMaterialized = androidx.compose.ui.b.c(composer, headerModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, headerPolicy, setMeasurePolicy);
            NodeUpdater.set(composer, headerLocals, setLocals);
            Strings.applyCompositeKeyHash(headerKeyHash, composer, setKeyHash, composer, applyOnSet);
            NodeUpdater.set(composer, headerMaterialized, setModifier);
            CommandResult message = this.message;
            String title = message.title;
            boolean running = message.isRunning;
            String output = message.output;
            TextStyleSpec titleStyle = AppTheme.typography(composer).bodySmall;
            long titleColor = AppTheme.colors(composer).onSurfaceVariant;
            // The title gets weight 1 with fill, so it takes the space left beside the spacer and
            // copy button.
            TextComposables.Text(title, new WeightModifier(1.0F, true), titleColor, 0L, null, null, 0L, new TextAlignment(5), 0L, 2, false, 1, 0, null, titleStyle, composer, 0, 24960,
                    109560);
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            UiHelpers.spacer(composer, SizeModifiers.width(emptyModifier, 4.0F));
            ChatUiHelpers.CopyButton(key, null, composer, 0, 2);
            // Closes the header row node; the column stays open.
            composer.end(true);
            UiHelpers.spacer(composer, SizeModifiers.height(emptyModifier, 3.0F));

            // Status row: output text, or a running/empty placeholder
            boolean blank = StringUtils.isBlank(output);
            // The running text is the localized ui_tool_status_running string with "..." appended;
            // it is built every time, even when output replaces it.
            String status = Strings.append(UiHelpers.stringResource(com.elsalix.zafiro.R.string.ui_tool_status_running, composer), "...");
            // Status text: non-blank output wins, and blank output shows the running text while
            // running and an empty string otherwise. For output "  " with running false, the
            // status is "".
            if (!blank) {
                status = output;
            } else if (!running) {
                status = "";
            }
            // The status row is clickable only when the tool has finished and produced non-blank
            // output.
            boolean expandable = !running && !blank;
            ClipShape outerShape = this.outerModifier;
            BallHost statusBackground = BackgroundModifiers.background(ModifierExtensions.clip(fillWidth, outerShape), color, outerShape);
            // Same non-short-circuit pattern as the header; this handler is rebuilt when onToggle
            // or message changes.
            boolean statusInvalid = composer.changed(onToggle) | composer.changed(message);
            Object rememberedStatusClick = composer.rememberedValue();
            if (statusInvalid || rememberedStatusClick == empty) {
                rememberedStatusClick = new CallbackLambda(onToggle, 6, message);
                composer.updateRememberedValue(rememberedStatusClick);
            }
            BallHost statusModifier = ComposeUtils2.withOptionalPaddingEdges(ComposeUtils2.withOptionalPaddingEdges(MathUtils.clickable(statusBackground, expandable, (Function0) rememberedStatusClick), 0.0F, 2.0F, 0.0F, 6.0F, 5), 12.0F, 0.0F, 4.0F, 0.0F,
                    10);
            RowPolicy statusPolicy = RowLayouts.rowMeasurePolicy(start, centerVertically, composer, 48);
            int statusKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap statusLocals = composer.currentCompositionLocalMap();
            BallHost statusMaterialized = androidx.compose.ui.b.c(composer, statusModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, statusPolicy, setMeasurePolicy);
            NodeUpdater.set(composer, statusLocals, setLocals);
            Strings.applyCompositeKeyHash(statusKeyHash, composer, setKeyHash, composer, applyOnSet);
            NodeUpdater.set(composer, statusMaterialized, setModifier);
            TextStyleSpec statusStyle = AppTheme.typography(composer).bodySmall;
            long statusColor;
            // Color priority: the error color for errors even while running, then half-alpha
            // onSurfaceVariant for a blank running tool, then plain onSurfaceVariant. Each branch
            // has its own replace group with a distinct key, so switching branches replaces that
            // group's slots.
            if (message.isError) {
                composer.startReplaceGroup(1134361089);
                statusColor = AppTheme.colors(composer).error;
                composer.end(false);
            } else if (blank && running) {
                composer.startReplaceGroup(1134364398);
                statusColor = ColorUtils.withAlpha(AppTheme.colors(composer).onSurfaceVariant, 0.5F);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1134366860);
                statusColor = AppTheme.colors(composer).onSurfaceVariant;
                composer.end(false);
            }
            TextComposables.Text(status, new WeightModifier(1.0F, true), statusColor, 0L, null, null, 0L, null, 0L, 2, false, 6, 0, null, statusStyle, composer, 0, 24960,
                    110584);
            // A copy button for the output appears only when the output is non-blank. The other
            // branch opens an empty group with its own key, so the end(false) below always closes
            // exactly one group.
            if (!blank) {
                composer.startReplaceGroup(805867693);
                UiHelpers.spacer(composer, SizeModifiers.width(emptyModifier, 4.0F));
                ChatUiHelpers.CopyButton(output, null, composer, 0, 2);
            } else {
                composer.startReplaceGroup(800392070);
            }
            composer.end(false);
            // These close the status row node and then the column opened at the start.
            composer.end(true);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
