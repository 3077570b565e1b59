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
import kotlin.collections.builders.ListBuilder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * Renders two selection groups: one option per theme mode, then a color group. The color group
 * starts with the dynamic option and follows with one option per swatch. The same enabled flag
 * applies to both groups.
 */
public final class ThemeSelectionContent implements Function3 {
    public final List<Triple<ThemeMode, FloatingBallState2, Integer>> modes;
    public final boolean enabled;
    public final ThemeSelection state;
    public final AgentScope viewModel;

    public ThemeSelectionContent(List<Triple<ThemeMode, FloatingBallState2, Integer>> modes, boolean enabled, ThemeSelection state, AgentScope viewModel) {
        this.modes = modes;
        this.enabled = enabled;
        this.state = state;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ComposeContentScope composeContentScope = (ComposeContentScope) obj;
        int intValue = ((Integer) obj3).intValue();
        po1 composer = (po1) obj2;
        ThemeSelection themeSelection = this.state;
        boolean enabled = this.enabled;
        // A null seedColor means dynamic color. It is read once here, so both groups see the same
        // value.
        Integer num = themeSelection.seedColor;
        if (composer.N(intValue & 1, (intValue & 17) != 16)) {
            composer.W(-355336042);
            List<Triple<ThemeMode, FloatingBallState2, Integer>> list = this.modes;
            ArrayList options = new ArrayList(i70.e0(list, 10));

            for (Triple<ThemeMode, FloatingBallState2, Integer> triple : list) {
                ThemeMode mode = (ThemeMode) triple.getFirst();
                FloatingBallState2 icon = (FloatingBallState2) triple.getSecond();
                int labelRes = ((Number) triple.getThird()).intValue();
                String modeKey = mode.key;
                String label = ComposeUtils3.getStringRes(labelRes, composer);
                // A mode option is selected only when its mode is the current themeMode, compared
                // by identity.
                boolean selected = themeSelection.themeMode == mode;
                // The click action is rebuilt only when viewModel or the mode's ordinal changed,
                // or when the slot holds DefaultPoolHolder.DEFAULT_POOL. Otherwise the stored
                // action is reused, so its identity stays the same across recompositions.
                boolean changed = composer.h(viewModel) | composer.d(mode.ordinal());
                Object nextSlot = composer.K();

                if (changed || nextSlot == DefaultPoolHolder.DEFAULT_POOL) {
                    nextSlot = new ThemeModeSelectAction(viewModel, mode);
                    composer.g0(nextSlot);
                }

                Function0 onClick = (Function0) nextSlot;
                options.add(new SelectionOption(modeKey, label, null, false, null, icon, null, null, null, null, null, null, selected, onClick, 4060
                ));
            }

            composer.p(false);
            ComposeUtils4.selectionGroup(options, enabled, null, composer, 0);
            composer.W(-355318684);
            ListBuilder colorOptions = ColorListUtils.newListBuilder();
            String dynamicLabel = ComposeUtils3.getStringRes(R.string.ui_theme_color_dynamic, composer);
            boolean dynamicSelected = num == null;
            // The palette icon is built once, on a 24 by 24 viewport, and kept in
            // ValueHelper.roundedPalette. Later calls skip the path construction and reuse it.
            FloatingBallState2 themeDefaultSelectActionField = ValueHelper.roundedPalette;
            if (themeDefaultSelectActionField == null) {
                ImageVectorBuilder paletteBuilder = new ImageVectorBuilder("Rounded.Palette", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                int defaultValue = DefaultValues.DEFAULT_VALUE;
                PathCommandBuilder pathCommandBuilder = BooleanHashCombiner.startPath(12.0f, 2.0f);
                pathCommandBuilder.addCubicTo(6.49f, 2.0f, 2.0f, 6.49f, 2.0f, 12.0f);
                pathCommandBuilder.addRelativeQuadTo(4.49f, 10.0f, 10.0f, 10.0f);
                pathCommandBuilder.addRelativeCubicTo(1.38f, 0.0f, 2.5f, -1.12f, 2.5f, -2.5f);
                pathCommandBuilder.addRelativeCubicTo(0.0f, -0.61f, -0.23f, -1.2f, -0.64f, -1.67f);
                pathCommandBuilder.addRelativeCubicTo(-0.08f, -0.1f, -0.13f, -0.21f, -0.13f, -0.33f);
                pathCommandBuilder.addRelativeCubicTo(0.0f, -0.28f, 0.22f, -0.5f, 0.5f, -0.5f);
                pathCommandBuilder.addHorizontalLine(16.0f);
                pathCommandBuilder.addRelativeCubicTo(3.31f, 0.0f, 6.0f, -2.69f, 6.0f, -6.0f);
                pathCommandBuilder.addCubicTo(22.0f, 6.04f, 17.51f, 2.0f, 12.0f, 2.0f);
                pathCommandBuilder.addEnd();
                pathCommandBuilder.addMoveTo(17.5f, 13.0f);
                pathCommandBuilder.addRelativeCubicTo(-0.83f, 0.0f, -1.5f, -0.67f, -1.5f, -1.5f);
                pathCommandBuilder.addRelativeCubicTo(0.0f, -0.83f, 0.67f, -1.5f, 1.5f, -1.5f);
                pathCommandBuilder.addRelativeQuadTo(1.5f, 0.67f, 1.5f, 1.5f);
                pathCommandBuilder.addCubicTo(19.0f, 12.33f, 18.33f, 13.0f, 17.5f, 13.0f);
                pathCommandBuilder.addEnd();
                pathCommandBuilder.addMoveTo(14.5f, 9.0f);
                pathCommandBuilder.addCubicTo(13.67f, 9.0f, 13.0f, 8.33f, 13.0f, 7.5f);
                pathCommandBuilder.addCubicTo(13.0f, 6.67f, 13.67f, 6.0f, 14.5f, 6.0f);
                pathCommandBuilder.addQuadTo(16.0f, 6.67f, 16.0f, 7.5f);
                pathCommandBuilder.addCubicTo(16.0f, 8.33f, 15.33f, 9.0f, 14.5f, 9.0f);
                pathCommandBuilder.addEnd();
                pathCommandBuilder.addMoveTo(5.0f, 11.5f);
                pathCommandBuilder.addCubicTo(5.0f, 10.67f, 5.67f, 10.0f, 6.5f, 10.0f);
                pathCommandBuilder.addQuadTo(8.0f, 10.67f, 8.0f, 11.5f);
                pathCommandBuilder.addCubicTo(8.0f, 12.33f, 7.33f, 13.0f, 6.5f, 13.0f);
                pathCommandBuilder.addQuadTo(5.0f, 12.33f, 5.0f, 11.5f);
                pathCommandBuilder.addEnd();
                pathCommandBuilder.addMoveTo(11.0f, 7.5f);
                pathCommandBuilder.addCubicTo(11.0f, 8.33f, 10.33f, 9.0f, 9.5f, 9.0f);
                pathCommandBuilder.addQuadTo(8.0f, 8.33f, 8.0f, 7.5f);
                pathCommandBuilder.addCubicTo(8.0f, 6.67f, 8.67f, 6.0f, 9.5f, 6.0f);
                pathCommandBuilder.addQuadTo(11.0f, 6.67f, 11.0f, 7.5f);
                pathCommandBuilder.addEnd();
                ImageVectorBuilder.addPath(paletteBuilder, pathCommandBuilder.commands, 0, new SolidBrush(Color2.black));
                themeDefaultSelectActionField = paletteBuilder.build();
                ValueHelper.roundedPalette = themeDefaultSelectActionField;
            }

            // Only viewModel is checked here, because the dynamic action captures nothing else.
            boolean changed2 = composer.h(viewModel);
            Object nextSlot2 = composer.K();

            if (changed2 || nextSlot2 == DefaultPoolHolder.DEFAULT_POOL) {
                nextSlot2 = new ThemeDefaultSelectAction(viewModel);
                composer.g0(nextSlot2);
            }

            Function0 onDynamicClick = (Function0) nextSlot2;
            // The key "dynamic" is fixed, and this option is always first in the color group.
            colorOptions.add(new SelectionOption("dynamic", dynamicLabel, null, false, null, themeDefaultSelectActionField, null, null, null, null, null, null, dynamicSelected, onDynamicClick, 4060));
            composer.W(-355302551);
            int index = 0;

            // index walks swatchColors in order and also picks the label from colorNameResIds.
            // Both lists must line up entry for entry, and colorNameResIds must be at least as
            // long as swatchColors.
            for (Iterator<Integer> it = ThemeSettingsContentKt.swatchColors.iterator(); it.hasNext(); index = index + 1) {
                int next = it.next();

                // Guards against the int index wrapping negative after Integer.MAX_VALUE entries.
                if (index < 0) {
                    ColorListUtils.throwIndexOverflow();
                    throw null;
                }

                int color = next;
                int colorIndex = index;
                String colorKey = Strings.prefixed(color, "seed-");
                String colorLabel = ComposeUtils3.getStringRes(((Number) ThemeSettingsContentKt.colorNameResIds.get(colorIndex)).intValue(), composer);
                long argb = UiColorUtils.packArgbHigh(color);
                // When seedColor is null, no swatch is selected. If swatchColors lists the same
                // color twice, both entries show as selected.
                boolean colorSelected = num != null && num.intValue() == color;
                // Rebuilt when viewModel or the color changes. The action captures the color
                // value, not its index.
                boolean changed3 = composer.h(viewModel) | composer.d(color);
                Object nextSlot3 = composer.K();

                if (changed3 || nextSlot3 == DefaultPoolHolder.DEFAULT_POOL) {
                    nextSlot3 = new ThemeIndexSelectAction(viewModel, color);
                    composer.g0(nextSlot3);
                }

                Function0 onColorClick = (Function0) nextSlot3;
                colorOptions.add(new SelectionOption(colorKey, colorLabel, null, false, new Color2(argb), null, null, null, null, null, null, null, colorSelected, onColorClick, 4076
                ));
            }

            composer.p(false);
            // Final order is the dynamic option first, then the swatches in swatchColors order.
            List<SelectionOption> colorList = ColorListUtils.toListBuilder(colorOptions);
            composer.p(false);
            ComposeUtils4.selectionGroup(colorList, enabled, null, composer, 0);
        } else {
            composer.Q();
        }

        return g46.a;
    }
}
