/*
 * Packs many small Compose content blocks and a few plain helpers into one two-argument function,
 * with the int index chosen at construction deciding which branch invoke runs. Most branches take
 * a Composer and a changed-flags Integer, ask shouldExecute whether to emit, and then either draw
 * UI (icons, theme-styled titles, dialogs, screens, an about page, a markdown sample) or call
 * skipToGroupEnd. Branches that need callbacks keep them in the composer's remembered slots, with
 * DefaultPoolHolder.DEFAULT_POOL as the empty marker. Branches 7 and 8 return a character, branch
 * 9 joins strings, and every other branch returns Unit.INSTANCE.
 */
package unnamed;

import java.util.ArrayList;

import com.elsalix.uikit.dialog.DialogComposables;
import com.elsalix.zafiro.R;
import com.elsalix.zafiro.app.ui.content.ContentScreens;
import com.elsalix.zafiro.app.ui.model.ScreenModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Implements Function2 so one class can stand in for every branch; callers must pass arguments
 * whose types match the chosen branch, or the casts in invoke throw ClassCastException, and a null
 * Integer fails on unboxing.
 */
public final class ScreenContentLambda implements Function2 {
    /**
     * Branch selector, fixed at construction: values 0 to 28 each have their own case, and any
     * other value falls to the input-dialog default branch.
     */
    public final int index;

    /**
     * Ignores n and always selects branch 6, the preview branch that renders about-settings
     * content from sample items.
     */
    public ScreenContentLambda(int n) {
        this.index = 6;
    }

    /**
     * The byte parameter only tells this overload apart from the one-int constructor; n is stored
     * unchanged as the branch index, so (0, 17) selects the bulleted-list icon.
     */
    public ScreenContentLambda(byte marker, int n) {
        this.index = n;
    }

    /**
     * The result is Unit for composable branches, a String for branch 9 and a boxed char for
     * branches 7 and 8.
     */
    @Override
    public final Object invoke(Object object, Object object2) {
        int n = this.index;
        // Compared by identity against rememberedValue() to tell an empty slot from one that
        // already holds a stored callback.
        MediaTypeFactory mediaTypeFactory = DefaultPoolHolder.DEFAULT_POOL;
        // The single Unit value returned by all composable branches.
        Unit unit = Unit.INSTANCE;
        // Assigned only by cases 7 and 8, which break out of the switch; every other case returns
        // directly, so the final return never reads it unassigned.
        char charAt;
        switch (n) {
            // Reached for any index outside 0 to 28. Loads four localized strings, then reads
            // three remembered slots in a fixed order (dismiss, change, confirm). Slots are
            // matched by position, so reordering these reads or skipping one conditionally would
            // hand one callback's stored value to another on a later pass.
            default: {
                Composer composer = (Composer) object;
                int changed = (Integer) object2;
                // The low two bits of changed carry the caller's change flags: for changed = 2 the
                // second argument is false and bit 0 is 0, which lets the composer skip; for
                // changed = 0, 1 or 3 the second argument is true. Most composable branches below
                // repeat this test.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    String title = ComposeUtils3.getStringRes(R.string.memory_editor_title_edit, composer);
                    String label = ComposeUtils3.getStringRes(R.string.memory_field_content, composer);
                    String hint = ComposeUtils3.getStringRes(R.string.memory_field_content_hint, composer);
                    String text = ComposeUtils3.getStringRes(R.string.memory_save_action, composer);
                    Object dismissAction = composer.rememberedValue();
                    // A slot that still holds the marker has never been filled, so a new
                    // DefaultProviderFactory(26) is created and stored; later passes get that same
                    // instance back.
                    if (dismissAction == mediaTypeFactory) {
                        dismissAction = new DefaultProviderFactory(26);
                        composer.updateRememberedValue(dismissAction);
                    }
                    Function0 function0 = (Function0) dismissAction;
                    Object changeAction = composer.rememberedValue();
                    // Same remember pattern for the change callback, a DispatchFunction1(2).
                    if (changeAction == mediaTypeFactory) {
                        changeAction = new DispatchFunction1(2);
                        composer.updateRememberedValue(changeAction);
                    }
                    Function1 function1 = (Function1) changeAction;
                    Object confirmAction = composer.rememberedValue();
                    // The confirm slot gets its own DefaultProviderFactory(26), a separate
                    // instance from the dismiss one even though both are built the same way.
                    if (confirmAction == mediaTypeFactory) {
                        confirmAction = new DefaultProviderFactory(26);
                        composer.updateRememberedValue(confirmAction);
                    }
                    // Passes true first, a fixed literal right after the title, and label in tenth
                    // position; hint and the save text sit between the change and confirm
                    // callbacks.
                    DialogComposables.ZafiroInputDialog(true, function0, title,
                            "\u56de\u7b54\u8981\u7b80\u6d01\u3001\u76f4\u63a5\u3001\u504f\u5de5\u7a0b\u5316\u3002",
                            function1, hint, text, (Function0) confirmAction, null, label, null, null, false, false,
                            false, 0, 5, false, composer, 12610614, 1597440, 179456);
                } else {
                    // When the flags allow skipping, the whole dialog group is skipped and its
                    // earlier output is kept.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 28: {
                Composer composer = (Composer) object;
                int changed = (Integer) object2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // A fresh ScreenModel is built each time this body runs instead of being
                    // remembered, so the screen receives a new model on every executed pass.
                    ContentScreens.ModelScreen(null, new ScreenModel(), composer, 0, 1);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 27: {
                Composer composer = (Composer) object;
                int changed = (Integer) object2;
                // Icon branches like this one fetch their vector from a getter and draw it with a
                // null description; branches 19, 20, 22, 24, 26 and 27 differ only in which getter
                // they call.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    IconComposables.Icon(ExtraIcons.getIcon(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 26: {
                Composer composer = (Composer) object;
                int changed = (Integer) object2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    IconComposables.Icon(UiIcons.getIcon(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 25: {
                Composer composer = (Composer) object;
                int changed = (Integer) object2;
                // Draws a filled camera icon, building its vector only on first use and caching it
                // in a static field so later passes reuse it.
                if (composer.shouldExecute(1 & changed, (changed & 3) != 2)) {
                    ImageVector icon = PhotoCameraIcon.cachedVector;
                    // Build the icon once and cache it
                    if (icon == null) {
                        // The four 24.0F sizes put every path coordinate below in a 24 by 24
                        // space; the name string labels the vector.
                        VectorBuilder builder = new VectorBuilder("Filled.PhotoCamera", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int fillType = FillTypes.DEFAULT;
                        long color;
                        SolidBrush brush = new SolidBrush(color = ColorValues.defaultColor);
                        ArrayList list = new ArrayList<>(32);
                        // The first path is the lens dot: from (12, 12) a relative move of -3.2
                        // reaches (8.8, 12), one half arc of radius 3.2 goes +6.4 to (15.2, 12),
                        // and the second arc comes back, closing a circle 6.4 wide.
                        list.add(new MoveToNode(12.0F, 12.0F));
                        list.add(new RelativeMoveToNode(-3.2F, 0.0F));
                        list.add(new RelativeArcToNode(3.2F, 3.2F, 0.0F, true, true, 6.4F, 0.0F));
                        list.add(new RelativeArcToNode(3.2F, 3.2F, 0.0F, true, true, -6.4F, 0.0F));
                        VectorBuilder.addPath(builder, list, 0, brush);
                        // The second brush reuses the color captured for the first one.
                        SolidBrush brush2 = new SolidBrush(color);
                        // Camera body outline starting at (9, 2): the frame spans x 2 to 22 and y
                        // 4 to 20, which is 20 by 16, with a raised tab that narrows from x 7.17
                        // to 16.83 at y 4 to x 9 to 15 at y 2.
                        PathCommands path = new PathCommands(5, false);
                        path.moveTo(9.0F, 2.0F);
                        path.lineTo(7.17F, 4.0F);
                        path.lineTo(4.0F, 4.0F);
                        path.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                        path.verticalLineToRelative(12.0F);
                        path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                        path.horizontalLineToRelative(16.0F);
                        path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                        path.lineTo(22.0F, 6.0F);
                        path.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                        path.horizontalLineToRelative(-3.17F);
                        path.lineTo(15.0F, 2.0F);
                        path.lineTo(9.0F, 2.0F);
                        path.close();
                        // The second subpath is a circle of radius 5 around (12, 12); it starts at
                        // (12, 17), and the curves pass through (7, 12), (12, 7) and (17, 12)
                        // before returning.
                        path.moveTo(12.0F, 17.0F);
                        path.curveToRelative(-2.76F, 0.0F, -5.0F, -2.24F, -5.0F, -5.0F);
                        path.reflectiveCurveToRelative(2.24F, -5.0F, 5.0F, -5.0F);
                        path.reflectiveCurveToRelative(5.0F, 2.24F, 5.0F, 5.0F);
                        path.reflectiveCurveToRelative(-2.24F, 5.0F, -5.0F, 5.0F);
                        path.close();
                        // build runs after both addPath calls, so the cached vector holds both
                        // layers.
                        VectorBuilder.addPath(builder, path.nodes, 0, brush2);
                        icon = builder.build();
                        // Once stored, later passes skip the whole build block above.
                        PhotoCameraIcon.cachedVector = icon;
                    }
                    IconComposables.Icon(icon, null, null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 24: {
                Composer composer = (Composer) object;
                int changed = (Integer) object2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    IconComposables.Icon(AppUtils.getIcon(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 23: {
                Composer composer = (Composer) object;
                int changed = (Integer) object2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Crash-dialog title in the theme's title style and color; unlike branches 0,
                    // 3, 4 and 5, it passes null instead of DefaultModifier.INSTANCE and 0 instead
                    // of 48 after composer.
                    String title = ComposeUtils3.getStringRes(R.string.crash_dialog_title, composer);
                    // Style and color both come from the ThemeState read through themeLocal, so a
                    // theme change reaches both values.
                    LocalKey themeLocal = ThemeLocals.themeLocal;
                    TextStyleSpec style = ((ThemeState) composer.consume(themeLocal)).typography.titleStyle;
                    AppTypography.text(title, null, ((ThemeState) composer.consume(themeLocal)).colors.titleColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer,
                            0, 0, 131066);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 22: {
                Composer composer = (Composer) object;
                int changed = (Integer) object2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    IconComposables.Icon(ComposeUiHelpers3.getDeleteIcon(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 21: {
                Composer composer = (Composer) object;
                int changed = (Integer) object2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Pencil icon, built once and cached like the camera icon; the first subpath
                    // is the pen body running from (3, 17.25) to (17.81, 9.94).
                    ImageVector icon = EditIcon.cachedVector;
                    // Build the icon once and cache it
                    if (icon == null) {
                        VectorBuilder builder = new VectorBuilder("Filled.Edit", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int fillType = FillTypes.DEFAULT;
                        SolidBrush brush = new SolidBrush(ColorValues.defaultColor);
                        PathCommands path = new PathCommands(5, false);
                        path.moveTo(3.0F, 17.25F);
                        path.verticalLineTo(21.0F);
                        path.horizontalLineToRelative(3.75F);
                        path.lineTo(17.81F, 9.94F);
                        path.lineToRelative(-3.75F, -3.75F);
                        path.lineTo(3.0F, 17.25F);
                        path.close();
                        // The second subpath is the rounded cap near (20.71, 7.04): two curves of
                        // about 0.39 round its corners, and it is joined to the body by the 1.83
                        // and 3.75 steps.
                        path.moveTo(20.71F, 7.04F);
                        path.curveToRelative(0.39F, -0.39F, 0.39F, -1.02F, 0.0F, -1.41F);
                        path.lineToRelative(-2.34F, -2.34F);
                        path.curveToRelative(-0.39F, -0.39F, -1.02F, -0.39F, -1.41F, 0.0F);
                        path.lineToRelative(-1.83F, 1.83F);
                        path.lineToRelative(3.75F, 3.75F);
                        path.lineToRelative(1.83F, -1.83F);
                        path.close();
                        VectorBuilder.addPath(builder, path.nodes, 0, brush);
                        icon = builder.build();
                        EditIcon.cachedVector = icon;
                    }
                    IconComposables.Icon(icon, null, null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 20: {
                Composer composer = (Composer) object;
                int changed = (Integer) object2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    IconComposables.Icon(VectorIcons.getIcon(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 19: {
                Composer composer = (Composer) object;
                int changed = (Integer) object2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    IconComposables.Icon(Builders.getIcon(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 18: {
                Composer composer = (Composer) object;
                int changed = (Integer) object2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    ImageVector icon = ChatIcon.cachedVector;
                    // Build the icon once and cache it
                    if (icon == null) {
                        // Chat bubble icon, cached like the others; it is the only builder here
                        // with true in the eighth argument, which matches its AutoMirrored name.
                        VectorBuilder builder = new VectorBuilder("AutoMirrored.Filled.Chat", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, true, 96);
                        int fillType = FillTypes.DEFAULT;
                        SolidBrush brush = new SolidBrush(ColorValues.defaultColor);
                        PathCommands path = new PathCommands(5, false);
                        // The outer bubble runs from (20, 2) with its tail at (2, 22), followed by
                        // three closed bars: 12 wide at y 9 to 11, 8 wide at y 12 to 14, and 12
                        // wide at y 6 to 8.
                        path.moveTo(20.0F, 2.0F);
                        path.lineTo(4.0F, 2.0F);
                        path.curveToRelative(-1.1F, 0.0F, -1.99F, 0.9F, -1.99F, 2.0F);
                        path.lineTo(2.0F, 22.0F);
                        path.lineToRelative(4.0F, -4.0F);
                        path.horizontalLineToRelative(14.0F);
                        path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                        path.lineTo(22.0F, 4.0F);
                        path.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                        path.close();
                        path.moveTo(6.0F, 9.0F);
                        path.horizontalLineToRelative(12.0F);
                        path.verticalLineToRelative(2.0F);
                        path.lineTo(6.0F, 11.0F);
                        path.lineTo(6.0F, 9.0F);
                        path.close();
                        path.moveTo(14.0F, 14.0F);
                        path.lineTo(6.0F, 14.0F);
                        path.verticalLineToRelative(-2.0F);
                        path.horizontalLineToRelative(8.0F);
                        path.verticalLineToRelative(2.0F);
                        path.close();
                        path.moveTo(18.0F, 8.0F);
                        path.lineTo(6.0F, 8.0F);
                        path.lineTo(6.0F, 6.0F);
                        path.horizontalLineToRelative(12.0F);
                        path.verticalLineToRelative(2.0F);
                        path.close();
                        VectorBuilder.addPath(builder, path.nodes, 0, brush);
                        icon = builder.build();
                        ChatIcon.cachedVector = icon;
                    }
                    IconComposables.Icon(icon, null, null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 17: {
                Composer composer = (Composer) object;
                int changed = (Integer) object2;
                if (composer.shouldExecute(1 & changed, (changed & 3) != 2)) {
                    // Bulleted-list icon: three dots of radius 1.5 centred at x 4 (at y 6, 12 and
                    // 18) and three bars 14 wide, from x 7 to 21, each 2 high.
                    ImageVector icon = FormatListBulletedIcon.cachedVector;
                    // Build the icon once and cache it
                    if (icon == null) {
                        VectorBuilder builder = new VectorBuilder("Filled.FormatListBulleted", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int fillType = FillTypes.DEFAULT;
                        SolidBrush brush = new SolidBrush(ColorValues.defaultColor);
                        // PathFactory.startAt opens the path at (4, 10.5), the top of the first
                        // dot, in place of a separate moveTo.
                        PathCommands path = PathFactory.startAt(4.0F, 10.5F);
                        path.curveToRelative(-0.83F, 0.0F, -1.5F, 0.67F, -1.5F, 1.5F);
                        path.reflectiveCurveToRelative(0.67F, 1.5F, 1.5F, 1.5F);
                        path.reflectiveCurveToRelative(1.5F, -0.67F, 1.5F, -1.5F);
                        path.reflectiveCurveToRelative(-0.67F, -1.5F, -1.5F, -1.5F);
                        path.close();
                        path.moveTo(4.0F, 4.5F);
                        path.curveToRelative(-0.83F, 0.0F, -1.5F, 0.67F, -1.5F, 1.5F);
                        path.reflectiveCurveTo(3.17F, 7.5F, 4.0F, 7.5F);
                        path.reflectiveCurveTo(5.5F, 6.83F, 5.5F, 6.0F);
                        path.reflectiveCurveTo(4.83F, 4.5F, 4.0F, 4.5F);
                        path.close();
                        path.moveTo(4.0F, 16.5F);
                        path.curveToRelative(-0.83F, 0.0F, -1.5F, 0.68F, -1.5F, 1.5F);
                        path.reflectiveCurveToRelative(0.68F, 1.5F, 1.5F, 1.5F);
                        path.reflectiveCurveToRelative(1.5F, -0.68F, 1.5F, -1.5F);
                        path.reflectiveCurveToRelative(-0.67F, -1.5F, -1.5F, -1.5F);
                        path.close();
                        path.moveTo(7.0F, 19.0F);
                        path.horizontalLineToRelative(14.0F);
                        path.verticalLineToRelative(-2.0F);
                        path.lineTo(7.0F, 17.0F);
                        path.verticalLineToRelative(2.0F);
                        path.close();
                        path.moveTo(7.0F, 13.0F);
                        path.horizontalLineToRelative(14.0F);
                        path.verticalLineToRelative(-2.0F);
                        path.lineTo(7.0F, 11.0F);
                        path.verticalLineToRelative(2.0F);
                        path.close();
                        path.moveTo(7.0F, 5.0F);
                        path.verticalLineToRelative(2.0F);
                        path.horizontalLineToRelative(14.0F);
                        path.lineTo(21.0F, 5.0F);
                        path.lineTo(7.0F, 5.0F);
                        path.close();
                        VectorBuilder.addPath(builder, path.nodes, 0, brush);
                        icon = builder.build();
                        FormatListBulletedIcon.cachedVector = icon;
                    }
                    // Only this icon branch passes a localized content description, and the value
                    // after composer is 0 here rather than 48.
                    IconComposables.Icon(icon, ComposeUtils3.getStringRes(R.string.ui_onboard_configure_model_catalog_open, composer), null,
                            0L, composer, 0, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Emits nothing when executing and only skips the group otherwise.
            case 16: {
                Composer composer = (Composer) object;
                int changed = (Integer) object2;
                if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Same as case 16: no content, skip only.
            case 15: {
                Composer composer = (Composer) object;
                int changed = (Integer) object2;
                if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 14: {
                Composer composer = (Composer) object;
                int changed = (Integer) object2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Add icon with the fixed English description "Add Button" rather than a
                    // localized resource.
                    IconComposables.Icon(AddIcons.getAddIcon(), "Add Button", null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 13: {
                Composer composer = (Composer) object;
                int changed = (Integer) object2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Indicator with zeroed float arguments and the SECONDARY style; case 11 makes
                    // the same call with PRIMARY.
                    StateIndicator.Indicator(0.0F, 0.0F, 0.0F, false, IndicatorStyle.SECONDARY, composer, 24582, 14);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // About page with default input parameters and a remembered DispatchFunction1(1); case
            // 10 differs only by using DispatchFunction1(0), so each branch keeps its own callback
            // across passes.
            case 12: {
                Composer composer = (Composer) object;
                int changed = (Integer) object2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    InputParameters parameters = ContentScreens.defaultInputParameters();
                    Object onChange = composer.rememberedValue();
                    if (onChange == mediaTypeFactory) {
                        onChange = new DispatchFunction1(1);
                        composer.updateRememberedValue(onChange);
                    }
                    ContentScreens.AboutPage(parameters, (Function1) onChange, null, null, null, null, composer, 48, 60);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 11: {
                Composer composer = (Composer) object;
                int changed = (Integer) object2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    StateIndicator.Indicator(0.0F, 0.0F, 0.0F, false, IndicatorStyle.PRIMARY, composer, 24582, 14);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 10: {
                Composer composer = (Composer) object;
                int changed = (Integer) object2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // defaultInputParameters is called again on every executed pass, while the
                    // callback below is remembered.
                    InputParameters parameters = ContentScreens.defaultInputParameters();
                    Object onChange = composer.rememberedValue();
                    if (onChange == mediaTypeFactory) {
                        onChange = new DispatchFunction1(0);
                        composer.updateRememberedValue(onChange);
                    }
                    ContentScreens.AboutPage(parameters, (Function1) onChange, null, null, null, null, composer, 48, 60);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Plain string join, not composable: an empty prefix yields item alone, otherwise item
            // is appended after a comma and a space. Applied repeatedly from "" over a, b and c,
            // it gives "a", then "a, b", then "a, b, c".
            case 9: {
                String prefix = (String) object;
                ContinuationBase item = (ContinuationBase) object2;
                return prefix.length() == 0 ? item.toString() : prefix + ", " + item;
            }
            case 8: {
                // Returns the character at position in holder.text; position must lie between 0
                // and the text length minus 1.
                TextHolder holder = (TextHolder) object;
                int position = (Integer) object2;
                charAt = holder.text.charAt(position);
                break;
            }
            case 7: {
                CharSequence sequence = (CharSequence) object;
                int position = (Integer) object2;
                // Same lookup on any CharSequence; an out-of-range position throws
                // IndexOutOfBoundsException under the CharSequence contract.
                charAt = sequence.charAt(position);
                break;
            }
            case 6: {
                // Preview branch: it ignores object2 and runs no shouldExecute test, so it renders
                // about-settings content from PreviewData.sampleItems(1) on every call.
                Composer composer = (Composer) object;
                ContentScreens.aboutSettingsContent(PreviewData.sampleItems(1), composer);
                return unit;
            }
            case 5: {
                Composer composer = (Composer) object;
                int changed = (Integer) object2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Update-dialog title; cases 0, 3, 4 and 5 make the same theme-styled title
                    // call and differ only in the string resource.
                    String title = ComposeUtils3.getStringRes(R.string.update_dialog_title, composer);
                    LocalKey themeLocal = ThemeLocals.themeLocal;
                    TextStyleSpec style = ((ThemeState) composer.consume(themeLocal)).typography.titleStyle;
                    long color = ((ThemeState) composer.consume(themeLocal)).colors.titleColor;
                    AppTypography.text(title, DefaultModifier.INSTANCE, color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 48, 0, 131064);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                Composer composer = (Composer) object;
                int changed = (Integer) object2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    String title = ComposeUtils3.getStringRes(R.string.tool_permission_dialog_title, composer);
                    LocalKey themeLocal = ThemeLocals.themeLocal;
                    TextStyleSpec style = ((ThemeState) composer.consume(themeLocal)).typography.titleStyle;
                    long color = ((ThemeState) composer.consume(themeLocal)).colors.titleColor;
                    AppTypography.text(title, DefaultModifier.INSTANCE, color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 48, 0, 131064);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                Composer composer = (Composer) object;
                int changed = (Integer) object2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    String title = ComposeUtils3.getStringRes(R.string.screen_control_consent_title, composer);
                    LocalKey themeLocal = ThemeLocals.themeLocal;
                    TextStyleSpec style = ((ThemeState) composer.consume(themeLocal)).typography.titleStyle;
                    long color = ((ThemeState) composer.consume(themeLocal)).colors.titleColor;
                    AppTypography.text(title, DefaultModifier.INSTANCE, color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 48, 0, 131064);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                Composer composer = (Composer) object;
                int changed = (Integer) object2;
                // Markdown sample with headings, bullet lists, a table, a quote, inline code, bold
                // and italic, and a fenced kotlin block, mixing ASCII with non-ASCII text; the
                // literal begins and ends with a newline, and trim is applied to it before
                // rendering.
                if (composer.shouldExecute(1 & changed, (changed & 3) != 2)) {
                    MarkdownText.render(StringUtils.trim("\n# hello\n\nHELLO \u4f60\u597d \u3053\u3093\u306b\u3061\u306f \u041f\u0420\u0418\u0412\u0415\u0422 HOLA \uc548\ub155\ud558\uc138\uc694 ALL\u00d4 CIAO\n\n## \uff21\uff22\uff23 \u3042\u3044\u3046 \u65e5\u6708\u5c71\u5ddd\n\n- ABCDEFGHIJKLMNOPQRSTUVWXYZ\n- abcdefghijklmnopqrstuvwxyz\n- 0123456789 ! ? . , : ; \u2014 \u2026 \u00b7 \u00ab \u00bb \u300c \u300d \u300e \u300f\n- \u3042\u3044\u3046\u3048\u304a \u304b\u304d\u304f\u3051\u3053 \u3055\u3057\u3059\u305b\u305d\n- \u5929\u5730\u7384\u9ec4 \u5b87\u5b99\u6d2a\u8352 \u65e5\u6708\u76c8\u6603 \u8fb0\u5bbf\u5217\u5f20\n\n### \u25b2 \u25cf \u25a0 \u25c6 \u2605 \u266a \u26a1 \u2318\n\n| A | \u3042 | \u6c38 |\n| --- | --- | --- |\n| B | \u304b | \u7a7a |\n| \u0393 | \u3055 | \u6d77 |\n\n> ! ? \u00bf \u00a1 : ; ~ \u2248 \u2260 \u221e \u00b0\n\n`Aa` **Aa** *Aa* \u3042 \u6c38 \u0416 \u03a9\n\n```kotlin\nval hello = \"hello \u4f60\u597d \u3053\u3093\u306b\u3061\u306f \u041f\u0420\u0418\u0412\u0415\u0422\"\nrepeat(8) { print(hello) }\n```\n")
                            .toString(), DefaultModifier.INSTANCE, composer, 48, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                Composer composer = (Composer) object;
                int changed = (Integer) object2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Rename-dialog title with the same theme styling as case 0, but it also
                    // passes new TextAlignValue(5) and the integers 2 and 1 in slots that the
                    // other title calls leave at 0, and it uses different trailing values.
                    String title = ComposeUtils3.getStringRes(R.string.ui_conversation_rename_dialog_title, composer);
                    LocalKey themeLocal = ThemeLocals.themeLocal;
                    TextStyleSpec style = ((ThemeState) composer.consume(themeLocal)).typography.titleStyle;
                    long color = ((ThemeState) composer.consume(themeLocal)).colors.titleColor;
                    AppTypography.text(title, DefaultModifier.INSTANCE, color, 0L, null, null, 0L, new TextAlignValue(5), 0L, 2, false, 1, 0, null, style, composer, 48, 24960,
                            109560);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 0: {
                Composer composer = (Composer) object;
                int changed = (Integer) object2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Telemetry-dialog title; this is the call pattern that branches 3, 4 and 5
                    // repeat.
                    String title = ComposeUtils3.getStringRes(R.string.ui_settings_about_telemetry_dialog_title, composer);
                    LocalKey themeLocal = ThemeLocals.themeLocal;
                    TextStyleSpec style = ((ThemeState) composer.consume(themeLocal)).typography.titleStyle;
                    long color = ((ThemeState) composer.consume(themeLocal)).colors.titleColor;
                    AppTypography.text(title, DefaultModifier.INSTANCE, color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 48, 0, 131064);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
        // Reached only from cases 7 and 8; the char is boxed to a Character for the Object return
        // type.
        return charAt;
    }
}
