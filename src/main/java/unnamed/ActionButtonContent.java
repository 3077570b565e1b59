/*
 * Draws one action card inside a box whose constraints arrive as the scope argument. When the
 * change flags allow it, the body caps the card's height at 82% of the available maximum, adds a
 * remembered background drawer when enabled, then clips and fills the card with the shape. It
 * emits a layout node whose child is a padded row built by ActionRowContent. While the card is
 * expanded and hovered, it also emits a gradient overlay and a clickable text button that passes
 * the label to an action read from a composition local. When nothing changed, the previous output
 * is kept.
 */
package unnamed;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.node.NodeSetters;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ActionButtonContent implements Function3 {

    public final boolean enabled;
    public final long backgroundColor;
    public final ShapeSpec shape;
    public final boolean expanded;
    public final long contentColor;

    /**
     * Converts the spacing value to dp for the overlay height.
     */
    public final ScrollDelegate density;
    public final String label;
    public final ColorScheme icon;
    public final int iconSize;
    /**
     * Read as a Boolean; together with expanded, it decides whether the overlay and the button
     * appear.
     */
    public final StateSlot hovered;
    public final HashKey textStyle;
    public final float spacing;

    public ActionButtonContent(
            boolean enabled,
            long backgroundColor,
            ShapeSpec shape,
            boolean expanded,
            long contentColor,
            ScrollDelegate density,
            String label,
            ColorScheme icon,
            int iconSize,
            StateSlot hovered,
            HashKey textStyle,
            float spacing
    ) {
        this.enabled = enabled;
        this.backgroundColor = backgroundColor;
        this.shape = shape;
        this.expanded = expanded;
        this.contentColor = contentColor;
        this.density = density;
        this.label = label;
        this.icon = icon;
        this.iconSize = iconSize;
        this.hovered = hovered;
        this.textStyle = textStyle;
        this.spacing = spacing;
    }

    @Override
    public Object invoke(Object scope, Object composerArg, Object changedArg) {
        BoxConstraintsScopeImpl boxConstraintsScope = (BoxConstraintsScopeImpl) scope;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        boxConstraintsScope.getClass();
        // If bits 6 are unset, the caller did not say whether the scope changed, so it is compared
        // here: 4 marks it changed and 2 marks it unchanged.
        if ((changed & 6) == 0) {
            changed |= composer.changed(boxConstraintsScope) ? 4 : 2;
        }
        // The body runs when shouldExecute agrees, given bit 1 and whether the flags masked with
        // 19 differ from 18; otherwise skipToGroupEnd keeps the last result.
        if (composer.shouldExecute(changed & 1, (changed & 19) != 18)) {

            // Upper bound for the card height, 82% of the maximum: a maximum of 500 gives 410. The
            // lower bound passed is 0.
            float dividerY = boxConstraintsScope.getMaxHeight() * 0.82f;
            EmptyModifier root = EmptyModifier.INSTANCE;
            BallHost limited = SizeModifiers.heightIn(root, 0.0f, dividerY, 1);

            boolean gradient = enabled;
            long gradientBase = backgroundColor;
            ComposerMarker emptyMarker = DefaultPoolHolder.DEFAULT_POOL;
            BallHost backdrop;
            // Each branch opens a replace group with its own key, so the slot table keeps the
            // enabled and disabled layouts apart. The disabled branch opens and closes an empty
            // group.
            if (gradient) {
                composer.startReplaceGroup(-184501414);
                // The draw-behind lambda is remembered and rebuilt only when backgroundColor
                // changes or the slot is still empty.
                boolean baseChanged = composer.changedLong(gradientBase);
                Object value = composer.rememberedValue();
                if (baseChanged || value == emptyMarker) {
                    value = new DispatchLambda3(5, gradientBase);
                    composer.updateRememberedValue(value);
                }
                backdrop = Builders.drawBehind(root, (Function1) value);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-184499881);
                composer.end(false);
                backdrop = root;
            }

            // Modifier order: the height limit comes first, then the optional draw-behind, then
            // clipping and the shaped background.
            BallHost combined = limited.then(backdrop);
            ShapeSpec shape = this.shape;
            BallHost boxModifier = DarkModeIcons.background(ClipModifiers.clip(combined, shape), gradientBase, shape);
            LayoutPolicy policy = BoxLayouts.boxPolicy(LifecycleOwnerDefault.cardAlignment, false);
            // The key hash and local map are captured before the node starts, so they can be set
            // on it below.
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValueMap localMap = composer.currentLocalMap();
            BallHost materialized = ComposedModifierKt.materializeModifier(composer, boxModifier);
            LayoutNodeOps.Companion.getClass();
            Function0 constructor = NodeSetters.constructor;
            // Starts the card node. It is created on first insertion and reused afterwards, and it
            // stays open until the final end(true).
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }

            // The measure policy, local map, key hash, attach step and modifier are written to the
            // current node in this order.
            Function2 setPolicy = NodeSetters.setMeasurePolicy;
            ComposeUtils2.set(composer, policy, setPolicy);
            Function2 setLocalMap = NodeSetters.setLocalMap;
            ComposeUtils2.set(composer, localMap, setLocalMap);
            Integer hashValue = keyHash;
            Function2 setKeyHash = NodeSetters.setKeyHash;
            ComposeUtils2.set(composer, hashValue, setKeyHash);
            Function1 applyAttach = NodeSetters.applyAttach;
            ComposeUtils2.apply(composer, applyAttach);
            Function2 setModifier = NodeSetters.setModifier;
            ComposeUtils2.set(composer, materialized, setModifier);

            ColorScheme icon = this.icon;
            String label = this.label;
            boolean expanded = this.expanded;
            StateSlot hovered = this.hovered;
            // Child content is a row padded by 18 and 12. Its lambda is remembered under a fixed
            // key and receives the icon, label, icon size, expansion, hover state and text style.
            SystemModeIcon.layoutContent(BuiltinSerializers.withPadding(root, 18.0F, 12.0F),
                    MiscUtils.rememberComposableLambda(1307575544, new ActionRowContent(icon, label, this.iconSize, expanded, hovered, this.textStyle), composer),
                    composer, 54, 0);
            // Read unconditionally, before the branch; the result keys the remembered click
            // handler below.
            Function1 openAction = (Function1) composer.consume(PaletteDefaults.defaultPalette);

            // Fading overlay and the view action, shown only while expanded and hovered
            if (expanded && (Boolean) hovered.getValue()) {
                composer.startReplaceGroup(-219876681);
                Color2[] fadeColors = new Color2[2];
                Color2[] overlayColors = new Color2[3];
                long contentColor = this.contentColor;
                // Fully transparent form of contentColor, used as the first stop of both
                // gradients.
                long transparent = Color2.withAlpha(contentColor, 0.0F);
                Alignment fadeAlignment = LifecycleOwnerDefault.fadeAlignment;
                BoxScopeImpl boxScope = BoxScopeImpl.INSTANCE;
                // The overlay spans the full width at fadeAlignment. Its height is the spacing in
                // dp plus 12, so 20 dp gives 32.
                BallHost overlayModifier = SizeModifiers.height(boxScope.align(root, fadeAlignment).then(SizeModifiers.fillMaxWidth), this.density.toDp(this.spacing) + 12.0F);
                // Three stops fade from transparent, through half alpha, to solid contentColor.
                overlayColors[0] = new Color2(transparent);
                long halfTone = Color2.withAlpha(contentColor, 0.5F);
                overlayColors[1] = new Color2(halfTone);
                overlayColors[2] = new Color2(contentColor);
                BoxLayouts.box(DarkModeIcons.brushBackground(overlayModifier, GradientBrushes.verticalGradient(ColorListUtils.listOfVarargs(overlayColors))), composer, 0);
                BallHost actionModifier = boxScope.align(root, LifecycleOwnerDefault.actionAlignment);
                // The button backdrop uses a two-stop fade from transparent to solid contentColor.
                fadeColors[0] = new Color2(transparent);
                fadeColors[1] = new Color2(contentColor);
                BallHost actionBackground = DarkModeIcons.brushBackground(actionModifier, GradientBrushes.verticalGradient(ColorListUtils.listOfVarargs(fadeColors)));
                Object remembered = composer.rememberedValue();
                // The interaction source is remembered without keys. A new one comes from
                // rememberSource only when the slot is empty.
                Disposable interactionSource = (Disposable) (remembered == emptyMarker ? IllegalStateExceptions.rememberSource(composer) : remembered);
                // Non-short-circuit | makes both changed calls run every time. Each call reads its
                // own slot, so skipping one would shift the slots read after it.
                boolean clickChanged = composer.changed(openAction) | composer.changed(label);
                Object onClick = composer.rememberedValue();
                if (clickChanged || onClick == emptyMarker) {
                    // Rebuilt only when the open action or the label changes, so the handler
                    // always passes the current label to the current action.
                    onClick = new ResultEmitter(4, label, openAction);
                    composer.updateRememberedValue(onClick);
                }

                BallHost buttonModifier = BuiltinSerializers.withPaddingEdges(Builders.clickable(actionBackground, interactionSource, null, false, null, (Function0) onClick, 28), 24.0F, 4.0F, 18.0F, 12.0F);
                LayoutPolicy buttonPolicy = BoxLayouts.boxPolicy(LifecycleOwnerDefault.buttonAlignment, false);
                int buttonKeyHash = Long.hashCode(composer.compoundKeyHash);
                LocalValueMap buttonLocalMap = composer.currentLocalMap();
                BallHost buttonMaterialized = ComposedModifierKt.materializeModifier(composer, buttonModifier);
                // Second node, for the button. It is created or reused the same way as the card
                // node and is closed by end(true) after the text.
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }

                ComposeUtils2.set(composer, buttonPolicy, setPolicy);
                ComposeUtils2.set(composer, buttonLocalMap, setLocalMap);
                // Writes the key hash and runs the attach step in one call.
                IllegalStateExceptions.setHashAndApply(buttonKeyHash, composer, setKeyHash, composer, applyAttach);
                ComposeUtils2.set(composer, buttonMaterialized, setModifier);
                // The label comes from a string resource and is colored icon.primary. Its style is
                // the theme's label style copied with labelWeight as the font weight.
                TextComponents.text(ComposeUtils3.getStringRes(com.elsalix.zafiro.R.string.ui_action_view, composer), null, icon.primary, 0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, null,
                        HashKey.copy(((ThemeState) composer.consume(BooleanDefaultHolder.localTheme)).typography.labelStyle, 0L, 0L, FontWeightValue.labelWeight, null, null, 0L, 0L, 0L, null, 16777211), composer, 0,
                        0, 131066);
                composer.end(true);
            } else {
                // The collapsed case opens an empty group under a different key; end(false) below
                // closes whichever group was opened.
                composer.startReplaceGroup(-226197395);
            }
            composer.end(false);
            // Closes the card node opened by startReusableNode.
            composer.end(true);
        } else {
            // Nothing changed, so the previously emitted content is reused.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
