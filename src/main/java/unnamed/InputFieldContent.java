package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Content lambda for the input field. With isExpanded it stacks the caller's content above a row
 * holding the leading button and the actions. Otherwise it puts all three in one row, with the
 * content box taking the remaining width.
 */
public final class InputFieldContent implements Function3 {
    public final boolean isExpanded;
    public final Function0 icon;
    public final boolean enabled;
    public final Float value;
    public final Function0 onValueChange;
    public final Function0 onValueChangeFinished;
    public final SizeState state;
    public final long textColor;
    public final MutableValueState textState;

    public InputFieldContent(boolean isExpanded, Function0 icon, boolean enabled,
                             Float value, Function0 onValueChange, Function0 onValueChangeFinished, SizeState state,
                             long textColor, MutableValueState textState) {
        this.isExpanded = isExpanded;
        this.icon = icon;
        this.enabled = enabled;
        this.value = value;
        this.onValueChange = onValueChange;
        this.onValueChangeFinished = onValueChangeFinished;
        this.state = state;
        this.textColor = textColor;
        this.textState = textState;
    }

    @Override
    public final Object invoke(Object content, Object composer, Object changed) {
        Function2 function2 = (Function2) content;
        Composer composer2 = (Composer) composer;
        int intValue = ((Integer) changed).intValue();
        VerticalAlignment centerVertically = Alignments.centerVertically;
        function2.getClass();
        // Marks whether the content lambda differs from the previous composition
        if ((intValue & 6) == 0) {
            // Bits 1-2 of the changed mask describe the content lambda. They are computed only
            // when the caller left both clear: 4 means changed since the last composition, 2 means
            // unchanged.
            intValue |= composer2.changed(function2) ? 4 : 2;
        }
        int flags = intValue;
        // The masked flags equal 18 only when the content is reported unchanged and bit 1 is
        // clear. In that case the body may be skipped, and skipToGroupEnd keeps the slot table in
        // step.
        if (composer2.shouldExecute(flags & 1, (flags & 19) != 18)) {
            boolean expanded = this.isExpanded;
            Function0 iconAction = this.icon;
            boolean controlsEnabled = this.enabled;
            Float currentValue = this.value;
            Function0 onValueChange = this.onValueChange;
            Function0 onValueChangeFinished = this.onValueChangeFinished;
            if (expanded) {
                // Each branch opens its own group key, so switching isExpanded replaces the
                // subtree instead of reusing slots laid out for the other shape.
                composer2.startGroup(-1452015308);
                FillModifier fillWidth = SizeModifiers.fillMaxWidth;
                ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.centerHorizontally, composer2, 0);
                int keyHash = Long.hashCode(composer2.compoundKeyHash);
                LocalsMap locals = composer2.currentLocals();
                UiModifier columnModifier = androidx.compose.ui.b.c(composer2, fillWidth);
                Function0 constructor = androidx.compose.ui.node.d.b;
                composer2.startNode();
                // On first composition the node is created; on recomposition the existing node at
                // this position is reused.
                if (composer2.inserting) {
                    composer2.createNode(constructor);
                } else {
                    composer2.useNode();
                }
                Function2 setPolicy = androidx.compose.ui.node.d.f;
                // Every node is configured in the same order: measure policy, composition locals,
                // key hash, then modifier.
                Updaters.set(composer2, columnPolicy, setPolicy);
                Function2 setLocals = androidx.compose.ui.node.d.e;
                Updaters.set(composer2, locals, setLocals);
                Integer id = keyHash;
                Function2 setKeyHash = androidx.compose.ui.node.d.g;
                Updaters.set(composer2, id, setKeyHash);
                Function1 applyKeyHash = androidx.compose.ui.node.d.h;
                Updaters.applyDeferred(composer2, applyKeyHash);
                Function2 setModifier = androidx.compose.ui.node.d.d;
                Updaters.set(composer2, columnModifier, setModifier);
                // Mask 5 marks the first and third padding arguments as defaulted, so only the
                // values 12 and 8 are passed through.
                UiModifier paddedModifier = Paddings.padding(fillWidth, 0.0f, 12.0f, 0.0f, 8.0f, 5);
                BoxPolicy boxPolicy = BoxLayout.measurePolicy(Alignments.center, false);
                int boxKeyHash = Long.hashCode(composer2.compoundKeyHash);
                LocalsMap boxLocals = composer2.currentLocals();
                UiModifier boxModifier = androidx.compose.ui.b.c(composer2, paddedModifier);
                composer2.startNode();
                if (composer2.inserting) {
                    composer2.createNode(constructor);
                } else {
                    composer2.useNode();
                }
                Updaters.set(composer2, boxPolicy, setPolicy);
                Updaters.set(composer2, boxLocals, setLocals);
                NodeKeys.applyCompositeKeyHash(boxKeyHash, composer2, setKeyHash, composer2, applyKeyHash);
                Updaters.set(composer2, boxModifier, setModifier);
                // Only bits 1-3 of the flags are forwarded, since they describe the content lambda
                // itself.
                function2.invoke(composer2, flags & 14);
                // Closes the box node. The next two true calls close the row and the column, and
                // the final false call closes the branch group. The count must match the startNode
                // and startGroup calls.
                composer2.endGroup(true);
                RowPolicy rowPolicy = RowLayout.measurePolicy(Arrangements.spaceBetween, centerVertically, composer2, 54);
                int rowKeyHash = Long.hashCode(composer2.compoundKeyHash);
                LocalsMap rowLocals = composer2.currentLocals();
                UiModifier rowModifier = androidx.compose.ui.b.c(composer2, fillWidth);
                composer2.startNode();
                if (composer2.inserting) {
                    composer2.createNode(constructor);
                } else {
                    composer2.useNode();
                }
                Updaters.set(composer2, rowPolicy, setPolicy);
                Updaters.set(composer2, rowLocals, setLocals);
                NodeKeys.applyCompositeKeyHash(rowKeyHash, composer2, setKeyHash, composer2, applyKeyHash);
                Updaters.set(composer2, rowModifier, setModifier);
                MergedUtils.leadingButton(iconAction, null, composer2, 0, 2);
                InputControls.actions(controlsEnabled, currentValue, onValueChange, onValueChangeFinished,
                        null, composer2, 0, 16);
                composer2.endGroup(true);
                composer2.endGroup(true);
                composer2.endGroup(false);
            } else {
                composer2.startGroup(-1450802898);
                FillModifier fillWidth = SizeModifiers.fillMaxWidth;
                RowPolicy rowPolicy = RowLayout.measurePolicy(Arrangements.start, centerVertically, composer2, 48);
                int keyHash = Long.hashCode(composer2.compoundKeyHash);
                LocalsMap locals = composer2.currentLocals();
                UiModifier rowModifier = androidx.compose.ui.b.c(composer2, fillWidth);
                Function0 constructor = androidx.compose.ui.node.d.b;
                composer2.startNode();
                if (composer2.inserting) {
                    composer2.createNode(constructor);
                } else {
                    composer2.useNode();
                }
                Function2 setPolicy = androidx.compose.ui.node.d.f;
                Updaters.set(composer2, rowPolicy, setPolicy);
                Function2 setLocals = androidx.compose.ui.node.d.e;
                Updaters.set(composer2, locals, setLocals);
                Integer id = keyHash;
                Function2 setKeyHash = androidx.compose.ui.node.d.g;
                Updaters.set(composer2, id, setKeyHash);
                Function1 applyKeyHash = androidx.compose.ui.node.d.h;
                Updaters.applyDeferred(composer2, applyKeyHash);
                Function2 setModifier = androidx.compose.ui.node.d.d;
                Updaters.set(composer2, rowModifier, setModifier);
                // Remembered on the first composition only, so later recompositions reuse the same
                // factory and the composed modifier stays equal.
                Object leadingFactory = composer2.rememberedValue();
                EmptySlot empty = SlotMarkers.EMPTY;
                if (leadingFactory == empty) {
                    leadingFactory = new ModifierLambda(13);
                    composer2.updateRememberedValue(leadingFactory);
                }
                Function3 factory = (Function3) leadingFactory;
                EmptyModifier companion = EmptyModifier.INSTANCE;
                MergedUtils.leadingButton(iconAction, ModifierFactory.composed(companion, factory), composer2, 0, 0);
                // Weight 1 with fill gives the field box all the width left over by the leading
                // button and the trailing actions.
                UiModifier weighted = SizeModifiers.heightIn(new WeightModifier(1.0f, true), 0.0f, 0.0f, 2);
                Object layoutCallback = composer2.rememberedValue();
                if (layoutCallback == empty) {
                    // Remembered together with state, so the same layout callback instance
                    // survives recomposition.
                    layoutCallback = new StateLambda(24, this.state);
                    composer2.updateRememberedValue(layoutCallback);
                }
                UiModifier fieldModifier = ModifierCallbacks.onLayoutChanged(weighted, (Function1) layoutCallback);
                BoxPolicy boxPolicy = BoxLayout.measurePolicy(Alignments.centerStart, false);
                int boxKeyHash = Long.hashCode(composer2.compoundKeyHash);
                LocalsMap boxLocals = composer2.currentLocals();
                UiModifier boxModifier = androidx.compose.ui.b.c(composer2, fieldModifier);
                composer2.startNode();
                if (composer2.inserting) {
                    composer2.createNode(constructor);
                } else {
                    composer2.useNode();
                }
                Updaters.set(composer2, boxPolicy, setPolicy);
                Updaters.set(composer2, boxLocals, setLocals);
                NodeKeys.applyCompositeKeyHash(boxKeyHash, composer2, setKeyHash, composer2, applyKeyHash);
                Updaters.set(composer2, boxModifier, setModifier);

                // The placeholder is shown only while the input is empty
                if (((TextFieldState) textState.getValue()).annotatedText.text.length() == 0) {
                    // The placeholder and empty branches use different group keys; the shared
                    // endGroup below closes whichever one was opened.
                    composer2.startGroup(2103106669);
                    String placeholder = StringResources.load(com.elsalix.zafiro.R.string.ui_home_input_placeholder, composer2);
                    TextStyleSpec style = ((ThemeValues) composer2.consume(ThemeLocals.current)).typography.bodyText;
                    TextViews.text(placeholder, null, textColor,
                            0L, null, null, 0L, null, 0L, 2, false, 1, 0, null,
                            style, composer2, 0, 24960, 110586);
                } else {
                    composer2.startGroup(2094321145);
                }
                composer2.endGroup(false);
                // Invoked after the placeholder, so inside the box the content is drawn above it.
                function2.invoke(composer2, flags & 14);
                composer2.endGroup(true);
                Object trailingFactory = composer2.rememberedValue();
                if (trailingFactory == empty) {
                    trailingFactory = new ModifierLambda(14);
                    composer2.updateRememberedValue(trailingFactory);
                }
                UiModifier trailingModifier = ModifierFactory.composed(companion, (Function3) trailingFactory);
                InputControls.actions(controlsEnabled, currentValue, onValueChange, onValueChangeFinished,
                        trailingModifier, composer2, 0, 0);
                composer2.endGroup(true);
                composer2.endGroup(false);
            }
        } else {
            composer2.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
