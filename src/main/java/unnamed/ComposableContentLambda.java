package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Content slot of a text field. It lays out a full-width row holding a weighted box with the
 * placeholder and the inner content, then optionally an 8-unit spacer and the trailing slot tinted
 * with labelColor.
 */
public final class ComposableContentLambda implements Function3 {
    public final CrossAlignment alignment;
    public final long labelColor;
    public final boolean minimized;
    public final Function3 trailing;
    public final String placeholder;
    public final long placeholderColor;
    public final MutableState2 state;

    public ComposableContentLambda(CrossAlignment alignment, long labelColor, boolean minimized, Function3 trailing,
            String placeholder, long placeholderColor, MutableState2 state) {
        this.alignment = alignment;
        this.labelColor = labelColor;
        this.minimized = minimized;
        this.trailing = trailing;
        this.placeholder = placeholder;
        this.placeholderColor = placeholderColor;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Function2 content = (Function2) obj;
        UiComposer composer = (UiComposer) obj2;
        int changed = (Integer) obj3;
        // When bits 1-2 of changed are unset, the caller did not say whether content changed, so
        // the composer is asked: 4 marks it changed, 2 marks it the same.
        int dirty = (changed & 6) == 0 ? changed | (composer.changed(content) ? 4 : 2) : changed;
        // Bit 0 forces rendering, and a masked value other than 18 means something may have
        // changed; otherwise the whole group is skipped below.
        if (composer.shouldRender(dirty & 1, (dirty & 0x13) != 18)) {
            DirectionModifierElement fillWidth = SizeModifiers.fillWidth;
            RowPolicy rowPolicy = RowPolicies.rowPolicy(Arrangements.start, alignment, composer, 0);
            int compoundKeyHash = Long.hashCode(composer.keyHash);
            LocalMap localMap = composer.localMap();
            BallHost rowModifier = androidx.compose.ui.b.c(composer, fillWidth);
            Function0 factory = androidx.compose.ui.node.d.b;
            // A node is created while the composer is inserting and reused on recomposition; the
            // box below uses the same factory and setters.
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.reuseNode();
            }
            Function2 setPolicy = androidx.compose.ui.node.d.f;
            InsetsControllerBase.setValue(composer, rowPolicy, setPolicy);
            Function2 setLocals = androidx.compose.ui.node.d.e;
            InsetsControllerBase.setValue(composer, localMap, setLocals);
            Integer keyHashValue = compoundKeyHash;
            Function2 setKeyHash = androidx.compose.ui.node.d.g;
            InsetsControllerBase.setValue(composer, keyHashValue, setKeyHash);
            Function1 init = androidx.compose.ui.node.d.h;
            InsetsControllerBase.runInit(composer, init);
            Function2 setModifier = androidx.compose.ui.node.d.d;
            InsetsControllerBase.setValue(composer, rowModifier, setModifier);
            composer.startGroup(-1692975145);
            composer.endGroup(false);
            // Weight 1 gives the box the width left over after the trailing slot.
            BallHost mod = SizeModifiers.withMinSize(new WeightModifier(1.0F, true), 0.0F, 0.0F, 2);
            boolean minimized = this.minimized;
            // Minimized fields use the single-line alignment, others the multi-line one.
            BoxPolicy measuringPolicy = BoxPolicies.boxPolicy(minimized ? Alignments.singleLine : Alignments.multiLine, false);
            int boxKeyHash = Long.hashCode(composer.keyHash);
            LocalMap boxLocalMap = composer.localMap();
            BallHost boxModifier = androidx.compose.ui.b.c(composer, mod);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.reuseNode();
            }
            InsetsControllerBase.setValue(composer, measuringPolicy, setPolicy);
            InsetsControllerBase.setValue(composer, boxLocalMap, setLocals);
            ComposeHelpers.updateKeyHash(boxKeyHash, composer, setKeyHash, composer, init);
            InsetsControllerBase.setValue(composer, boxModifier, setModifier);
            String text;
            // The placeholder is only drawn while the text is empty.
            if (((ChangeEvent) this.state.getValue()).value.text.length() == 0 && (text = this.placeholder) != null) {
                composer.startGroup(-1287756619);
                TextStyleSpec style = ((ThemeState) composer.readLocal(BooleanDefaultHolder.localTheme)).typography.labelStyle;
                // A minimized placeholder is held to one line, otherwise lines are unlimited.
                int maxLines = minimized ? 1 : Integer.MAX_VALUE;
                TextRenderer.text(text, null, placeholderColor, 0L, null, null, 0L, null, 0L, 2, false, maxLines, 0, null, style,
                        composer, 0, 384, 110586);
            } else {
                composer.startGroup(-1296424963);
            }
            // Both branches open a group with its own key so the slot layout stays stable
            // whichever branch runs; this closes it.
            composer.endGroup(false);
            // Only content's own dirty bits, mask 0xe, are passed down.
            content.invoke(composer, dirty & 0xe);
            // Closes the box node; the last endGroup(true) closes the row node.
            composer.endGroup(true);
            Function3 trailing = this.trailing;
            if (trailing != null) {
                composer.startGroup(-1683821465);
                Spacers.space(composer, SizeModifiers.withWidth(BaseModifier.empty, 8.0F));
                LocalProviders.provide(ContentColors.local.provides(new ColorValue(this.labelColor)),
                        MiscUtils.lambda(-161708903, new ContentWrapper(trailing, 2), composer), composer, 56);
            } else {
                composer.startGroup(-1692975145);
            }
            composer.endGroup(false);
            composer.endGroup(true);
        } else {
            // Nothing changed, so the earlier output is kept.
            composer.skipGroup();
        }
        return UnitObject.INSTANCE;
    }
}
