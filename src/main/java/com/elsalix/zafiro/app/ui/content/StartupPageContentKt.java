package com.elsalix.zafiro.app.ui.content;

import androidx.compose.ui.platform.p;

import com.elsalix.zafiro.R;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.Arrangements;
import unnamed.BallHost;
import unnamed.BooleanDefaultHolder;
import unnamed.BoxAlign;
import unnamed.BoxLayouts;
import unnamed.BoxScopes;
import unnamed.BrushStyle;
import unnamed.Builders;
import unnamed.CharStyle;
import unnamed.Color2;
import unnamed.ColorListUtils;
import unnamed.ColorPairLambda;
import unnamed.ColumnLayouts;
import unnamed.ColumnPolicy;
import unnamed.ComposeHelpers;
import unnamed.ComposeUiHelpers;
import unnamed.ComposeUtils2;
import unnamed.ComposeUtils3;
import unnamed.ComposeUtils5;
import unnamed.ComposeUtilsKt;
import unnamed.ComposeWidgets;
import unnamed.Composer;
import unnamed.CompositeHelper;
import unnamed.CompositionLocals;
import unnamed.CursorOffset;
import unnamed.DarkModeIcons;
import unnamed.DefaultPoolHolder;
import unnamed.DirectionModifierElement;
import unnamed.DispatchLambda;
import unnamed.EmptyModifier;
import unnamed.FloatHolder;
import unnamed.GradientBrush;
import unnamed.HashKey;
import unnamed.HorizontalAlign;
import unnamed.Images;
import unnamed.InsetHelpers;
import unnamed.InsetsControllerBase;
import unnamed.LambdaDispatcher2;
import unnamed.LayoutPolicy;
import unnamed.LifecycleOwnerDefault;
import unnamed.LocalMap;
import unnamed.MediaTypeFactory;
import unnamed.NodeTypes;
import unnamed.PainterRef;
import unnamed.ParaStyle;
import unnamed.RecomposeScope;
import unnamed.RestartLambda;
import unnamed.ScrollDelegate;
import unnamed.ScrollPosition;
import unnamed.SettingsActionHandler;
import unnamed.SizeModifiers;
import unnamed.SizeRecorder;
import unnamed.StateHolder;
import unnamed.StateSlot;
import unnamed.Strings;
import unnamed.TextUnits;
import unnamed.TextViews;
import unnamed.TextWeight;
import unnamed.ThemeState;
import unnamed.UiColorUtils;
import unnamed.UiNode;
import unnamed.UnitResult;

/**
 * Startup page with the stacked title, a cursor image moved by an effect, and a finish button that
 * appears near the end of the scroll.
 */
public abstract class StartupPageContentKt {

    // Spacer height placed after each title letter.
    public static final float letterSpacing = 28.0f;

    /**
     * Used as the font size of every title letter, built from sp(96).
     */
    public static final long brandColor = ComposeWidgets.sp(96);

    /**
     * When true, the cursor effect and cursor image are left out, and the flag is also handed to
     * verticalScroll.
     */
    public static boolean isPreview;

    /**
     * onFinished is both captured by the cursor effect and used as the button's click action.
     */
    public static final void StartupPageContent(Function0 onFinished, Composer composer, int i) {
        composer.startRestartGroup(-1882052549);
        // Bit value 4 marks onFinished as changed and 2 as unchanged; the body is skipped only
        // when the shouldExecute check says nothing differs.
        int dirty = i | (composer.changedInstance(onFinished) ? 4 : 2);
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            ScrollDelegate density = (ScrollDelegate) composer.consume(p.h);
            boolean preview = isPreview;
            ScrollPosition scrollState = DarkModeIcons.rememberScroll(composer);
            Object rootWidthValue = composer.rememberedValue();
            // rememberedValue returns this sentinel for a slot not yet filled, so each block below
            // creates its state only on first composition. The slots are read back by position, so
            // the order of these remember blocks must stay fixed.
            MediaTypeFactory empty = DefaultPoolHolder.DEFAULT_POOL;
            if (rootWidthValue == empty) {
                rootWidthValue = androidx.compose.runtime.g.e(0.0F);
                composer.updateRememberedValue(rootWidthValue);
            }
            FloatHolder rootWidth = (FloatHolder) rootWidthValue;
            Object rootHeightValue = composer.rememberedValue();
            if (rootHeightValue == empty) {
                rootHeightValue = androidx.compose.runtime.g.e(0.0F);
                composer.updateRememberedValue(rootHeightValue);
            }
            FloatHolder rootHeight = (FloatHolder) rootHeightValue;
            Object buttonWidthValue = composer.rememberedValue();
            if (buttonWidthValue == empty) {
                buttonWidthValue = androidx.compose.runtime.g.e(0.0F);
                composer.updateRememberedValue(buttonWidthValue);
            }
            FloatHolder buttonWidth = (FloatHolder) buttonWidthValue;
            Object buttonHeightValue = composer.rememberedValue();
            if (buttonHeightValue == empty) {
                buttonHeightValue = androidx.compose.runtime.g.e(0.0F);
                composer.updateRememberedValue(buttonHeightValue);
            }
            FloatHolder buttonHeight = (FloatHolder) buttonHeightValue;
            // Scroll fraction from 0 to 1; for example, value 300 of max 400 gives 0.75. It stays
            // 0 when nothing can scroll, which avoids a divide by zero.
            float progress = scrollState.maxValue.intValue() > 0
                    ? (float) scrollState.value.intValue() / scrollState.maxValue.intValue()
                    : 0.0F;
            Object cursorAlphaValue = composer.rememberedValue();
            if (cursorAlphaValue == empty) {
                // The cursor starts fully transparent; the effect animates it in.
                cursorAlphaValue = NodeTypes.animatable(0.0F, 0.01F);
                composer.updateRememberedValue(cursorAlphaValue);
            }
            androidx.compose.animation.core.a cursorAlpha = (androidx.compose.animation.core.a) cursorAlphaValue;
            Object cursorScaleValue = composer.rememberedValue();
            if (cursorScaleValue == empty) {
                cursorScaleValue = NodeTypes.animatable(1.0F, 0.01F);
                composer.updateRememberedValue(cursorScaleValue);
            }
            androidx.compose.animation.core.a cursorScale = (androidx.compose.animation.core.a) cursorScaleValue;
            Object cursorXValue = composer.rememberedValue();
            if (cursorXValue == empty) {
                cursorXValue = androidx.compose.runtime.g.e(0.0F);
                composer.updateRememberedValue(cursorXValue);
            }
            FloatHolder cursorX = (FloatHolder) cursorXValue;
            Object cursorYValue = composer.rememberedValue();
            if (cursorYValue == empty) {
                cursorYValue = androidx.compose.runtime.g.e(0.0F);
                composer.updateRememberedValue(cursorYValue);
            }
            FloatHolder cursorY = (FloatHolder) cursorYValue;
            Object cursorAngleValue = composer.rememberedValue();
            if (cursorAngleValue == empty) {
                // -3π/4 radians, that is -135 degrees.
                cursorAngleValue = androidx.compose.runtime.g.e(-2.3561945F);
                composer.updateRememberedValue(cursorAngleValue);
            }
            FloatHolder cursorAngle = (FloatHolder) cursorAngleValue;
            Object cursorAngleDegreesValue = composer.rememberedValue();
            if (cursorAngleDegreesValue == empty) {
                // The same starting angle in degrees, so both holders agree before the effect
                // first writes them.
                cursorAngleDegreesValue = androidx.compose.runtime.g.e((float) Math.toDegrees(-2.356194496154785));
                composer.updateRememberedValue(cursorAngleDegreesValue);
            }
            FloatHolder cursorAngleDegrees = (FloatHolder) cursorAngleDegreesValue;
            Object buttonScaleValue = composer.rememberedValue();
            if (buttonScaleValue == empty) {
                buttonScaleValue = NodeTypes.animatable(1.0F, 0.01F);
                composer.updateRememberedValue(buttonScaleValue);
            }
            androidx.compose.animation.core.a buttonScale = (androidx.compose.animation.core.a) buttonScaleValue;
            // The cursor animation only runs outside preview mode.
            if (!preview) {
                composer.startReplaceGroup(-1723012629);
                // The effect lambda is rebuilt when any animatable, the scroll state or onFinished
                // changes; (dirty & 0xe) == 4 is the onFinished-changed bit.
                boolean invalid = composer.changedInstance(cursorAlpha) | composer.changed(scrollState)
                        | composer.changedInstance(cursorScale) | composer.changedInstance(buttonScale)
                        | (dirty & 0xe) == 4;
                Object cursorEffect = composer.rememberedValue();
                if (invalid || cursorEffect == empty) {
                    // Receives every size and cursor holder, because the cursor path depends on
                    // the measured root and button sizes.
                    cursorEffect = new StartupPageContentKt$StartupPageContent$1$1(cursorAlpha, scrollState, onFinished,
                            rootHeight, rootWidth, cursorX, cursorY, cursorAngle, cursorAngleDegrees, buttonWidth,
                            buttonHeight, cursorScale, buttonScale, null);
                    composer.updateRememberedValue(cursorEffect);
                }
                Function2 cursorBlock = (Function2) cursorEffect;
                // Keyed on a constant, so the key itself never changes between compositions.
                ComposeHelpers.rememberEffect(composer, UnitResult.INSTANCE, cursorBlock);
            } else {
                composer.startReplaceGroup(-1727289017);
            }
            composer.end(false);
            // The button threshold is 85% of the scroll. For example, 850 of 1000 gives 0.85,
            // which counts as reached.
            boolean reachedEnd = progress >= 0.85F;
            Object showButtonValue = composer.rememberedValue();
            if (showButtonValue == empty) {
                // The button is hidden until the effect below turns this on.
                showButtonValue = androidx.compose.runtime.g.i(Boolean.FALSE);
                composer.updateRememberedValue(showButtonValue);
            }
            StateSlot showButton = (StateSlot) showButtonValue;
            Object buttonAlphaValue = composer.rememberedValue();
            if (buttonAlphaValue == empty) {
                buttonAlphaValue = NodeTypes.animatable(0.0F, 0.01F);
                composer.updateRememberedValue(buttonAlphaValue);
            }
            androidx.compose.animation.core.a buttonAlpha = (androidx.compose.animation.core.a) buttonAlphaValue;
            Boolean reachedEndKey = reachedEnd;
            boolean buttonInvalid = composer.changedBoolean(reachedEnd) | composer.changedInstance(buttonAlpha);
            Object buttonEffect = composer.rememberedValue();
            if (buttonInvalid || buttonEffect == empty) {
                buttonEffect = new StartupPageContentKt$StartupPageContent$2$1(reachedEnd, buttonAlpha, showButton, null);
                composer.updateRememberedValue(buttonEffect);
            }
            // Keyed on reachedEnd, so the effect restarts each time the threshold is crossed in
            // either direction.
            ComposeHelpers.rememberEffect(composer, reachedEndKey, (Function2) buttonEffect);
            long backgroundColor = ((ThemeState) composer.consume(BooleanDefaultHolder.LOCAL_THEME)).colors.background;
            boolean isDark = (Boolean) composer.consume(CompositionLocals.LOCAL_DARK_MODE);
            StateHolder buttonVisible;
            List listListOfVarargs;
            // Three gradient stops for the title letters, with one set per theme.
            if (isDark) {
                Color2[] titleColors = new Color2[3];
                long first = UiColorUtils.packLongShift(4293455090L);
                titleColors[0] = new Color2(first);
                long second = UiColorUtils.packLongShift(4290297800L);
                titleColors[1] = new Color2(second);
                long third = UiColorUtils.packLongShift(4285428860L);
                buttonVisible = showButton;
                titleColors[2] = new Color2(third);
                listListOfVarargs = ColorListUtils.listOfVarargs(titleColors);
            } else {
                buttonVisible = showButton;
                Color2[] titleColors = new Color2[3];
                long first = UiColorUtils.packLongShift(4280101177L);
                titleColors[0] = new Color2(first);
                long second = UiColorUtils.packLongShift(4281614420L);
                titleColors[1] = new Color2(second);
                long third = UiColorUtils.packLongShift(4284903557L);
                titleColors[2] = new Color2(third);
                listListOfVarargs = ColorListUtils.listOfVarargs(titleColors);
            }
            // The glow colours also depend on the theme; both are keys for the draw lambda below.
            long glowStart = UiColorUtils.packArgbHigh(isDark ? 260871860 : 440882537);
            long glowEnd = UiColorUtils.packArgbHigh(isDark ? 142115488 : 305416547);
            DirectionModifierElement fillMaxSize = SizeModifiers.FILL_MAX_SIZE;
            BallHost backgroundModifier = DarkModeIcons.background(fillMaxSize, backgroundColor, ComposeHelpers.RECTANGLE);
            // The draw lambda is rebuilt only when either glow colour changes.
            boolean glowInvalid = composer.changedLong(glowStart) | composer.changedLong(glowEnd);
            Object glowDraw = composer.rememberedValue();
            if (glowInvalid || glowDraw == empty) {
                glowDraw = new ColorPairLambda(glowStart, glowEnd, 2);
                composer.updateRememberedValue(glowDraw);
            }
            BallHost glowModifier = Builders.drawBehind(backgroundModifier, (Function1) glowDraw);
            Object rootSizeRecorder = composer.rememberedValue();
            if (rootSizeRecorder == empty) {
                // Writes the root's placed size into rootWidth and rootHeight, in px. These feed
                // the top and bottom spacers and the cursor effect.
                rootSizeRecorder = new SizeRecorder(0, rootWidth, rootHeight);
                composer.updateRememberedValue(rootSizeRecorder);
            }
            BallHost rootModifier = Builders.onPlaced(glowModifier, (Function1) rootSizeRecorder);
            LayoutPolicy rootPolicy = BoxLayouts.measurePolicy(LifecycleOwnerDefault.TOP_START, false);
            int rootKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap rootLocals = composer.currentCompositionLocalMap();
            BallHost rootMaterialized = androidx.compose.ui.b.c(composer, rootModifier);
            UiNode.COMPANION.getClass();
            Function0 constructor = androidx.compose.ui.node.d.b;
            // A node is created only while inserting. On recomposition the existing node is
            // reused, and the setters below update it.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = androidx.compose.ui.node.d.f;
            InsetsControllerBase.set(composer, rootPolicy, setMeasurePolicy);
            Function2 setLocals = androidx.compose.ui.node.d.e;
            InsetsControllerBase.set(composer, rootLocals, setLocals);
            Integer rootKeyHashBoxed = rootKeyHash;
            Function2 setKeyHash = androidx.compose.ui.node.d.g;
            InsetsControllerBase.set(composer, rootKeyHashBoxed, setKeyHash);
            Function1 reconcile = androidx.compose.ui.node.d.h;
            InsetsControllerBase.reconcile(composer, reconcile);
            Function2 setModifier = androidx.compose.ui.node.d.d;
            InsetsControllerBase.set(composer, rootMaterialized, setModifier);
            // The scrolling column is padded 24 on the left and right. It uses the same
            // scrollState that drives progress.
            BallHost columnModifier = ComposeUtils2.paddingSymmetric(
                    DarkModeIcons.verticalScroll(fillMaxSize, scrollState, preview, 12), 24.0F, 0.0F, 2);
            HorizontalAlign centerHorizontally = LifecycleOwnerDefault.CENTER_HORIZONTALLY;
            ColumnPolicy columnPolicy = ColumnLayouts.columnMeasurePolicy(Arrangements.TOP, centerHorizontally, composer, 48);
            int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap columnLocals = composer.currentCompositionLocalMap();
            BallHost columnMaterialized = androidx.compose.ui.b.c(composer, columnModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            InsetsControllerBase.set(composer, columnPolicy, setMeasurePolicy);
            InsetsControllerBase.set(composer, columnLocals, setLocals);
            Strings.setCompositeKeyHash(columnKeyHash, composer, setKeyHash, composer, reconcile);
            InsetsControllerBase.set(composer, columnMaterialized, setModifier);
            // The top gap is 35% of the root height, converted from px to dp. For example, 2000 px
            // at density 2.5 gives 280. It is 0 until the root has been placed.
            float topSpace = rootHeight.floatValue() > 0.0F
                    ? rootHeight.floatValue() * 0.35F / density.getDensity()
                    : 0.0F;
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            ComposeUtils3.spacer(composer, SizeModifiers.height(modifier, topSpace));
            composer.startReplaceGroup(1531105258);
            // Title letters stacked vertically, one per line.
            for (int index = 0; index < 6; index++) {
                String letter = String.valueOf("ZAFIRO".charAt(index));
                TextWeight fontWeight = TextWeight.BLACK;
                // Slightly negative letter spacing, so the letters sit tighter.
                long spacing = ComposeWidgets.fromDouble(-0.04);
                long fontSize = brandColor;
                ComposeWidgets.checkArithmetic(fontSize);
                // The line height is 0.8 of the font size, and it keeps fontSize's unit bits. For
                // example, 96 gives 76.8.
                long lineHeight = ComposeWidgets.packFloatBits(fontSize & 0xff00000000L, TextUnits.valueOf(fontSize) * 0.8F);
                // Each letter gets its own brush built from the theme's three stops.
                GradientBrush brush = CompositeHelper.createZeroEndLayout(listListOfVarargs);
                Object defaultStyle = HashKey.DEFAULT;
                long unspecifiedColor = Color2.UNSPECIFIED;
                BrushStyle brushStyle = new BrushStyle(brush, Float.NaN);
                CharStyle charStyle = new CharStyle(brushStyle, fontSize, fontWeight, null, null, null, null, spacing,
                        null, null, null, unspecifiedColor, null, null, null, null);
                ParaStyle paraStyle = new ParaStyle(3, 0, lineHeight, null, null, null, 0, 0, null);
                HashKey textStyle = new HashKey(charStyle, paraStyle, null);
                TextViews.text(letter, SizeModifiers.FILL_MAX_WIDTH, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        null, textStyle, composer, 48, 0, 131068);
                // The gap is added after every letter, including the last one.
                ComposeUtils3.spacer(composer, SizeModifiers.height(modifier, letterSpacing));
            }
            composer.end(false);
            // The trailing gap is one full root height in dp, so the column is always taller than
            // the root and can scroll. It is 0 before the root is measured.
            ComposeUtils3.spacer(composer, SizeModifiers.height(modifier,
                    rootHeight.floatValue() > 0.0F ? rootHeight.floatValue() / density.getDensity() : 0.0F));
            // Closes the column node, so the fades and overlays below are children of the root box
            // and are drawn over the column.
            composer.end(true);
            DirectionModifierElement fillMaxWidth = SizeModifiers.FILL_MAX_WIDTH;
            // A 100-high top fade runs from the background colour to transparent and masks text
            // scrolling under the top edge.
            BallHost topFadeHeight = SizeModifiers.height(fillMaxWidth, 100.0F);
            BoxAlign topCenter = LifecycleOwnerDefault.TOP_CENTER;
            BoxScopes boxScope = BoxScopes.INSTANCE;
            BallHost topFade = boxScope.align(topFadeHeight, topCenter);
            Color2[] topFadeColors = new Color2[2];
            topFadeColors[0] = new Color2(backgroundColor);
            long transparentColor = Color2.TRANSPARENT;
            topFadeColors[1] = new Color2(transparentColor);
            BoxLayouts.box(DarkModeIcons.backgroundBrush(topFade,
                    CompositeHelper.createZeroEndLayout(ColorListUtils.listOfVarargs(topFadeColors))), composer, 0);
            // A 120-high bottom fade runs the other way, from transparent to the background
            // colour.
            BallHost bottomFadeHeight = SizeModifiers.height(fillMaxWidth, 120.0F);
            BoxAlign bottomCenter = LifecycleOwnerDefault.BOTTOM_CENTER;
            BoxLayouts.box(DarkModeIcons.backgroundBrush(boxScope.align(bottomFadeHeight, bottomCenter),
                    CompositeHelper.createZeroEndLayout(ColorListUtils.listOfVarargs(
                            new Color2[]{new Color2(transparentColor), new Color2(backgroundColor)}))), composer, 0);
            if (!preview) {
                composer.startReplaceGroup(-987897000);
                // 40 dp in whole pixels; for example, density 2.5 gives 100. The offset lambda is
                // rebuilt when this value changes.
                int cursorSizePx = NodeTypes.roundToInt(density.toPx(40.0F));
                PainterRef vt3VarPainterResource = ComposeUiHelpers.painterResource(R.drawable.cursor, composer);
                BallHost cursorModifier = ComposeUtilsKt.applyFraction(SizeModifiers.size(modifier, 80.0F), 2.0F);
                boolean sizeChanged = composer.changedInt(cursorSizePx);
                Object cursorOffset = composer.rememberedValue();
                if (sizeChanged || cursorOffset == empty) {
                    cursorOffset = new CursorOffset(cursorSizePx, cursorX, cursorY);
                    composer.updateRememberedValue(cursorOffset);
                }
                BallHost offsetModifier = ColorListUtils.offset(cursorModifier, (Function1) cursorOffset);
                boolean layerChanged = composer.changedInstance(cursorAlpha) | composer.changedInstance(cursorScale);
                Object cursorLayer = composer.rememberedValue();
                if (layerChanged || cursorLayer == empty) {
                    // The layer reads alpha, scale and the angle holder. The angle is not a key
                    // here, because the holder instance never changes.
                    cursorLayer = new SettingsActionHandler(cursorAlpha, cursorScale, cursorAngle, 0);
                    composer.updateRememberedValue(cursorLayer);
                }
                Images.image(vt3VarPainterResource, null,
                        androidx.compose.ui.graphics.d.a(offsetModifier, (Function1) cursorLayer), null, null, 0.0F,
                        null, composer, 56, 120);
            } else {
                composer.startReplaceGroup(-1000642867);
            }
            composer.end(false);
            // The button is composed only after the effect sets showButton, so before then it
            // takes no space and cannot be clicked.
            if ((Boolean) buttonVisible.getValue()) {
                composer.startReplaceGroup(-986809768);
                // Placed at the bottom centre, 20 in from each side, and lifted above the
                // navigation bar inset.
                BallHost buttonModifier = ComposeUtilsKt.applyFraction(
                        ComposeUtils2.paddingSides(boxScope.align(modifier, bottomCenter), 20.0F, 0.0F, 20.0F,
                                InsetHelpers.navigationBarBottom(composer, 0, 1), 2).then(fillMaxWidth), 1.0F);
                boolean buttonLayerChanged = composer.changedInstance(buttonAlpha) | composer.changedInstance(buttonScale);
                Object buttonLayer = composer.rememberedValue();
                if (buttonLayerChanged || buttonLayer == empty) {
                    buttonLayer = new DispatchLambda(buttonAlpha, 14, buttonScale);
                    composer.updateRememberedValue(buttonLayer);
                }
                BallHost layeredButton = androidx.compose.ui.graphics.d.a(buttonModifier, (Function1) buttonLayer);
                Object buttonSizeRecorder = composer.rememberedValue();
                if (buttonSizeRecorder == empty) {
                    // Records the button's size into the holders that the cursor effect reads.
                    buttonSizeRecorder = new SizeRecorder(1, buttonWidth, buttonHeight);
                    composer.updateRememberedValue(buttonSizeRecorder);
                }
                BallHost measuredButton = UiColorUtils.onSizeChanged(layeredButton, (Function1) buttonSizeRecorder);
                LayoutPolicy buttonPolicy = BoxLayouts.measurePolicy(LifecycleOwnerDefault.CENTER, false);
                int buttonKeyHash = Long.hashCode(composer.compoundKeyHash);
                LocalMap buttonLocals = composer.currentCompositionLocalMap();
                BallHost buttonMaterialized = androidx.compose.ui.b.c(composer, measuredButton);
                UiNode.COMPANION.getClass();
                Function0 buttonConstructor = androidx.compose.ui.node.d.b;
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(buttonConstructor);
                } else {
                    composer.useNode();
                }
                InsetsControllerBase.set(composer, buttonPolicy, androidx.compose.ui.node.d.f);
                InsetsControllerBase.set(composer, buttonLocals, androidx.compose.ui.node.d.e);
                InsetsControllerBase.set(composer, buttonKeyHash, androidx.compose.ui.node.d.g);
                InsetsControllerBase.reconcile(composer, androidx.compose.ui.node.d.h);
                InsetsControllerBase.set(composer, buttonMaterialized, androidx.compose.ui.node.d.d);
                String buttonText = ComposeUtils3.getStringRes(R.string.ui_onboard_startup_demo_button, composer);
                // The click lambda is rebuilt only when onFinished has changed.
                int onFinishedChanged = (dirty & 0xe) == 4 ? 1 : 0;
                Object onClick = composer.rememberedValue();
                if (onFinishedChanged != 0 || onClick == empty) {
                    onClick = new LambdaDispatcher2(14, onFinished);
                    composer.updateRememberedValue(onClick);
                }
                ComposeUtils5.primaryButton(buttonText, (Function0) onClick, null, false, 0L, 0L, 0.0F, composer, 0, 1020);
                composer.end(true);
            } else {
                composer.startReplaceGroup(-1000642867);
            }
            composer.end(false);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        // This is null when there is nothing to restart. Otherwise the block re-runs this
        // composable with the same arguments.
        RecomposeScope scopeR = composer.endRestartGroup();
        if (scopeR != null) {
            scopeR.block = new RestartLambda(i, 1, onFinished);
        }
    }

}
