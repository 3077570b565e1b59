/*
 * Renders theme settings inside a column: first a selection group of the theme modes listed in
 * modes, then a group of seed colors made of a dynamic option followed by one option per swatch
 * color. Each option's click action is remembered in the composer's slots and rebuilt only when
 * its inputs change. state supplies the current mode and seedColor, which mark the selected
 * options, and enabled is passed to both groups. Replace groups are started and ended in a fixed
 * nested order that has to stay balanced on every recomposition.
 */
package unnamed;

import com.elsalix.zafiro.R;
import com.elsalix.zafiro.app.ui.content.ThemeDefaultSelectAction;
import com.elsalix.zafiro.app.ui.content.ThemeIndexSelectAction;
import com.elsalix.zafiro.app.ui.content.ThemeModeSelectAction;
import com.elsalix.zafiro.app.ui.content.ThemeSettingsContentKt;
import com.elsalix.zafiro.app.ui.model.ThemeMode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Triple;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.rounded.PaletteKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ThemeSelectionContent implements Function3 {
    /**
     * Each entry gives a mode, its icon and the string resource id of its label.
     */
    public final List<Triple<ThemeMode, ImageVector, Integer>> modes;
    public final boolean enabled;
    public final ThemeSelection state;
    public final CoroutineScope viewModel;

    public ThemeSelectionContent(List<Triple<ThemeMode, ImageVector, Integer>> modes, boolean enabled, ThemeSelection state, CoroutineScope viewModel) {
        this.modes = modes;
        this.enabled = enabled;
        this.state = state;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ColumnScope composeContentScope = (ColumnScope) obj;
        int intValue = ((Integer) obj3).intValue();
        Composer composer = (Composer) obj2;
        ThemeSelection themeSelection = this.state;
        boolean enabled = this.enabled;
        Integer num = themeSelection.seedColor;
        // Flags with bit 16 set and bit 1 clear make the first argument false: 16 & 17 == 16, so
        // the composer may skip, while flags 17 give a true first argument.
        if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
            composer.startReplaceGroup(-355336042);
            List<Triple<ThemeMode, ImageVector, Integer>> list = this.modes;
            // Sized to the mode count, because collectionSizeOrDefault uses a collection's size
            // and falls back to 10 only for other iterables.
            ArrayList options = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));

            for (Triple<ThemeMode, ImageVector, Integer> triple : list) {
                ThemeMode mode = (ThemeMode) triple.getFirst();
                ImageVector icon = (ImageVector) triple.getSecond();
                int labelRes = ((Number) triple.getThird()).intValue();
                String modeKey = mode.key;
                String label = StringResources_androidKt.stringResource(labelRes, composer, 0);
                // Modes are compared by reference, so only the option whose mode is the current
                // one is selected.
                boolean selected = themeSelection.mode == mode;
                // The click action is rebuilt only when viewModel or the mode's ordinal changed,
                // or when the slot holds Composer.Companion.getEmpty(). Otherwise the stored
                // action is reused, so its identity stays the same across recompositions.
                boolean changed = composer.changedInstance(viewModel) | composer.changed(mode.ordinal());
                Object nextSlot = composer.rememberedValue();

                if (changed || nextSlot == Composer.Companion.getEmpty()) {
                    nextSlot = new ThemeModeSelectAction(viewModel, mode);
                    composer.updateRememberedValue(nextSlot);
                }

                Function0 onClick = (Function0) nextSlot;
                options.add(new SelectionOption(modeKey, label, null, false, null, icon, null, null, null, null, null, null, selected, onClick, 4060
                ));
            }

            // The mode group closes before its SelectionGroup is emitted; the color group opened
            // next closes only after its nested swatch group.
            composer.endReplaceGroup();
            SelectionGroupKt.SelectionGroup(options, enabled, null, composer, 0);
            composer.startReplaceGroup(-355318684);
            List colorOptions = CollectionsKt.createListBuilder();
            String dynamicLabel = StringResources_androidKt.stringResource(R.string.ui_theme_color_dynamic, composer, 0);
            // The dynamic option is selected exactly when seedColor is null.
            boolean dynamicSelected = num == null;
            ImageVector themeDefaultSelectActionField = PaletteKt.getPalette(Icons.Rounded.INSTANCE);

            // The dynamic action depends only on viewModel, so it is rebuilt only when viewModel
            // changes or the slot is empty.
            boolean changed2 = composer.changedInstance(viewModel);
            Object nextSlot2 = composer.rememberedValue();

            if (changed2 || nextSlot2 == Composer.Companion.getEmpty()) {
                nextSlot2 = new ThemeDefaultSelectAction(viewModel);
                composer.updateRememberedValue(nextSlot2);
            }

            Function0 onDynamicClick = (Function0) nextSlot2;
            colorOptions.add(new SelectionOption("dynamic", dynamicLabel, null, false, null, themeDefaultSelectActionField, null, null, null, null, null, null, dynamicSelected, onDynamicClick, 4060));
            composer.startReplaceGroup(-355302551);
            int index = 0;

            // index counts swatches in step with the iterator and is incremented in the loop
            // header.
            for (Iterator<Integer> it = ThemeSettingsContentKt.swatchColors.iterator(); it.hasNext(); index = index + 1) {
                int next = it.next();

                // index turns negative only after int overflow, which throwIndexOverflow reports.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }

                int color = next;
                int colorIndex = index;
                // The key is built from the raw int, so a color of 255 gives seed-255.
                String colorKey = "seed-" + color;
                // Labels are read from colorNameResIds at the same index, so it needs an entry for
                // every swatch.
                String colorLabel = StringResources_androidKt.stringResource(((Number) ThemeSettingsContentKt.colorNameResIds.get(colorIndex)).intValue(), composer, 0);
                long argb = ColorKt.Color(color);
                // A swatch is selected only when seedColor equals its int; the dynamic option
                // needs a null seedColor, so the two are never selected together.
                boolean colorSelected = num != null && num.intValue() == color;
                // Each swatch action is remembered per color as well as per viewModel.
                boolean changed3 = composer.changedInstance(viewModel) | composer.changed(color);
                Object nextSlot3 = composer.rememberedValue();

                if (changed3 || nextSlot3 == Composer.Companion.getEmpty()) {
                    nextSlot3 = new ThemeIndexSelectAction(viewModel, color);
                    composer.updateRememberedValue(nextSlot3);
                }

                Function0 onColorClick = (Function0) nextSlot3;
                colorOptions.add(new SelectionOption(colorKey, colorLabel, null, false, SelectionGroupKt.swatchColor(argb), null, null, null, null, null, null, null, colorSelected, onColorClick, 4076
                ));
            }

            composer.endReplaceGroup();
            // Finishes the options list: the dynamic option first, then the swatches in
            // swatchColors order.
            List<SelectionOption> colorList = CollectionsKt.build(colorOptions);
            composer.endReplaceGroup();
            SelectionGroupKt.SelectionGroup(colorList, enabled, null, composer, 0);
        } else {
            // When the group is skipped, no options are built and the group's slots stay as they
            // were.
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
