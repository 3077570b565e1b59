/*
 * Composes an animated startup page: a full-screen box with a themed background and a drawn glow
 * holds a scrolling column of large gradient title letters, top and bottom fades, a cursor image
 * and a button that fades in near the end of the scroll. Size and position holders are remembered
 * once and shared. onPlaced recorders write the root size and the button's centre into them, and
 * the StartupPageAnimation cursor effect receives them together with the cursor's position, angle,
 * alpha and scale. Offset and graphics-layer lambdas are handed the same holders for drawing.
 * Scroll progress decides when the button effect restarts, and the button's click calls
 * onFinished.
 */
package com.elsalix.zafiro.app.ui.content;

import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.AnimatableKt;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ZIndexModifierKt;
import androidx.compose.ui.draw.DrawModifierKt;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.OnPlacedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.TextUnitKt;

import com.elsalix.uikit.base.ThemeLocalsKt;
import com.elsalix.zafiro.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.DarkModeIcons;
import unnamed.InsetsControllerBase;
import unnamed.SizeModifiers;
import unnamed.Strings;
import unnamed.TextRenderer;

public abstract class StartupPageContentKt {

    // Spacer height placed after each title letter.
    public static final float letterSpacing = 28.0f;

    /**
     * Title font size, a 96 sp text unit; each letter's line height is derived from it at 0.8
     * times, giving 76.8 sp.
     */
    public static final long brandColor = TextUnitKt.getSp(96);

    /**
     * Read into preview on every pass. When true, the cursor image and its effect are left out and
     * the column accepts scroll gestures. When false, scroll gestures are turned off and the
     * cursor effect is started.
     */
    public static boolean isPreview;

    /**
     * Emits the page for one composition pass; onFinished is both the button's click and an input
     * to the cursor effect. The int carries the caller's change flags and is merged with this
     * method's own check of onFinished into dirty.
     */
    public static final void StartupPageContent(Function0 onFinished, Composer composer, int i) {
        composer.startRestartGroup(-1882052549);
        // Adds 4 when onFinished is a new instance and 2 when it is unchanged. The body then runs
        // when the flags do not say "unchanged" or when the low force bit is set; otherwise
        // skipToGroupEnd keeps the previous output.
        int dirty = i | (composer.changedInstance(onFinished) ? 4 : 2);
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            // Density turns the pixel sizes recorded by onPlaced into dp for the spacers and sets
            // the cursor's pixel size.
            Density density = (Density) composer.consume(CompositionLocalsKt.getLocalDensity());
            boolean preview = isPreview;
            // One scroll state is shared by the column, the progress value and the cursor effect.
            ScrollState scrollState = ScrollKt.rememberScrollState(0, composer, 0, 1);
            // Each holder below is created on the first pass, when rememberedValue returns the
            // empty marker, and reused afterwards. The recorders and effects capture these exact
            // instances, so replacing one without rebuilding them would leave them writing to, or
            // reading from, the old holder.
            Object rootWidthValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (rootWidthValue == empty) {
                rootWidthValue = PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0F);
                composer.updateRememberedValue(rootWidthValue);
            }
            MutableFloatState rootWidth = (MutableFloatState) rootWidthValue;
            Object rootHeightValue = composer.rememberedValue();
            if (rootHeightValue == empty) {
                rootHeightValue = PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0F);
                composer.updateRememberedValue(rootHeightValue);
            }
            MutableFloatState rootHeight = (MutableFloatState) rootHeightValue;
            // Button size holders are filled only once the button has been placed; until then they
            // stay at 0.
            Object buttonWidthValue = composer.rememberedValue();
            if (buttonWidthValue == empty) {
                buttonWidthValue = PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0F);
                composer.updateRememberedValue(buttonWidthValue);
            }
            MutableFloatState buttonWidth = (MutableFloatState) buttonWidthValue;
            Object buttonHeightValue = composer.rememberedValue();
            if (buttonHeightValue == empty) {
                buttonHeightValue = PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0F);
                composer.updateRememberedValue(buttonHeightValue);
            }
            MutableFloatState buttonHeight = (MutableFloatState) buttonHeightValue;
            // Scroll fraction from 0 to 1; for example, value 850 of max 1000 gives 0.85. When the
            // content cannot scroll (max 0) it is 0, which avoids dividing by zero.
            float progress = scrollState.getMaxValue() > 0
                    ? (float) scrollState.getValue() / scrollState.getMaxValue()
                    : 0.0F;
            Object cursorAlphaValue = composer.rememberedValue();
            if (cursorAlphaValue == empty) {
                // The cursor starts invisible (alpha 0) at scale 1; the second argument is the
                // Animatable visibility threshold.
                cursorAlphaValue = AnimatableKt.Animatable(0.0F, 0.01F);
                composer.updateRememberedValue(cursorAlphaValue);
            }
            Animatable cursorAlpha = (Animatable) cursorAlphaValue;
            Object cursorScaleValue = composer.rememberedValue();
            if (cursorScaleValue == empty) {
                cursorScaleValue = AnimatableKt.Animatable(1.0F, 0.01F);
                composer.updateRememberedValue(cursorScaleValue);
            }
            Animatable cursorScale = (Animatable) cursorScaleValue;
            Object cursorXValue = composer.rememberedValue();
            if (cursorXValue == empty) {
                cursorXValue = PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0F);
                composer.updateRememberedValue(cursorXValue);
            }
            MutableFloatState cursorX = (MutableFloatState) cursorXValue;
            Object cursorYValue = composer.rememberedValue();
            if (cursorYValue == empty) {
                cursorYValue = PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0F);
                composer.updateRememberedValue(cursorYValue);
            }
            MutableFloatState cursorY = (MutableFloatState) cursorYValue;
            Object cursorAngleValue = composer.rememberedValue();
            if (cursorAngleValue == empty) {
                // Starting cursor angle in radians; the next holder keeps the same angle converted
                // with Math.toDegrees, so the effect receives both forms.
                cursorAngleValue = PrimitiveSnapshotStateKt.mutableFloatStateOf(-2.3561945F);
                composer.updateRememberedValue(cursorAngleValue);
            }
            MutableFloatState cursorAngle = (MutableFloatState) cursorAngleValue;
            Object cursorAngleDegreesValue = composer.rememberedValue();
            if (cursorAngleDegreesValue == empty) {
                cursorAngleDegreesValue = PrimitiveSnapshotStateKt.mutableFloatStateOf((float) Math.toDegrees(-2.356194496154785));
                composer.updateRememberedValue(cursorAngleDegreesValue);
            }
            MutableFloatState cursorAngleDegrees = (MutableFloatState) cursorAngleDegreesValue;
            Object buttonScaleValue = composer.rememberedValue();
            if (buttonScaleValue == empty) {
                buttonScaleValue = AnimatableKt.Animatable(1.0F, 0.01F);
                composer.updateRememberedValue(buttonScaleValue);
            }
            Animatable buttonScale = (Animatable) buttonScaleValue;
            // The cursor animation only runs outside preview mode.
            if (!preview) {
                composer.startReplaceGroup(-1723012629);
                // The effect lambda is rebuilt when a captured animatable, the scroll state or
                // onFinished ((dirty & 0xe) == 4) changes. The size and position holders are left
                // out of the key because they are remembered for the life of the page.
                boolean invalid = composer.changedInstance(cursorAlpha) | composer.changed(scrollState)
                        | composer.changedInstance(cursorScale) | composer.changedInstance(buttonScale)
                        | (dirty & 0xe) == 4;
                Object cursorEffect = composer.rememberedValue();
                if (invalid || cursorEffect == empty) {
                    // Receives every size and cursor holder, because the cursor path depends on
                    // the measured root size and the button's centre.
                    cursorEffect = StartupPageAnimation.startupCursorEffect(cursorAlpha, scrollState, onFinished,
                            rootHeight, rootWidth, cursorX, cursorY, cursorAngle, cursorAngleDegrees, buttonWidth,
                            buttonHeight, cursorScale, buttonScale);
                    composer.updateRememberedValue(cursorEffect);
                }
                Function2 cursorBlock = (Function2) cursorEffect;
                // Keyed on Unit, so the coroutine starts once when the page enters composition.
                // Rebuilding the lambda above does not restart it; it keeps running the block it
                // began with.
                EffectsKt.LaunchedEffect(Unit.INSTANCE, cursorBlock, composer, 0);
            } else {
                // The preview path opens an empty group under a different key so that both
                // branches keep the group structure balanced for endReplaceGroup.
                composer.startReplaceGroup(-1727289017);
            }
            composer.endReplaceGroup();
            // The button effect is keyed on this flag, so it restarts only when progress crosses
            // 0.85 in either direction, e.g. 0.84 to 0.86 or back.
            boolean reachedEnd = progress >= 0.85F;
            Object showButtonValue = composer.rememberedValue();
            if (showButtonValue == empty) {
                // showButton starts false, and the button subtree is composed only while it is
                // true.
                showButtonValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(showButtonValue);
            }
            MutableState showButton = (MutableState) showButtonValue;
            Object buttonAlphaValue = composer.rememberedValue();
            if (buttonAlphaValue == empty) {
                buttonAlphaValue = AnimatableKt.Animatable(0.0F, 0.01F);
                composer.updateRememberedValue(buttonAlphaValue);
            }
            Animatable buttonAlpha = (Animatable) buttonAlphaValue;
            Boolean reachedEndKey = reachedEnd;
            boolean buttonInvalid = composer.changed(reachedEnd) | composer.changedInstance(buttonAlpha);
            Object buttonEffect = composer.rememberedValue();
            if (buttonInvalid || buttonEffect == empty) {
                buttonEffect = StartupPageAnimation.startupButtonEffect(reachedEnd, buttonAlpha, showButton);
                composer.updateRememberedValue(buttonEffect);
            }
            EffectsKt.LaunchedEffect(reachedEndKey, (Function2) buttonEffect, composer, 0);
            // The background colour also feeds both fade gradients so that their opaque ends match
            // the page.
            long backgroundColor = StartupPageParts.background(MaterialTheme.INSTANCE.getColorScheme(composer, 0));
            boolean isDark = (Boolean) composer.consume(ThemeLocalsKt.getLocalDarkTheme());
            State buttonVisible;
            long[] listListOfVarargs;
            // Dark and light themes each get their own three title gradient colours; both branches
            // point buttonVisible at the same showButton state.
            if (isDark) {
                long[] titleColors = new long[3];
                long first = ColorKt.Color(4293455090L);
                titleColors[0] = first;
                long second = ColorKt.Color(4290297800L);
                titleColors[1] = second;
                long third = ColorKt.Color(4285428860L);
                buttonVisible = showButton;
                titleColors[2] = third;
                listListOfVarargs = titleColors;
            } else {
                buttonVisible = showButton;
                long[] titleColors = new long[3];
                long first = ColorKt.Color(4280101177L);
                titleColors[0] = first;
                long second = ColorKt.Color(4281614420L);
                titleColors[1] = second;
                long third = ColorKt.Color(4284903557L);
                titleColors[2] = third;
                listListOfVarargs = titleColors;
            }
            // Glow colours switch with the theme; the draw lambda below is rebuilt only when one
            // of them changes.
            long glowStart = ColorKt.Color(isDark ? 260871860 : 440882537);
            long glowEnd = ColorKt.Color(isDark ? 142115488 : 305416547);
            Modifier fillMaxSize = SizeModifiers.fill;
            Modifier backgroundModifier = DarkModeIcons.background(fillMaxSize, backgroundColor, RectangleShapeKt.getRectangleShape());
            boolean glowInvalid = composer.changed(glowStart) | composer.changed(glowEnd);
            Object glowDraw = composer.rememberedValue();
            if (glowInvalid || glowDraw == empty) {
                glowDraw = StartupPageParts.glow(glowStart, glowEnd);
                composer.updateRememberedValue(glowDraw);
            }
            Modifier glowModifier = DrawModifierKt.drawBehind(backgroundModifier, (Function1) glowDraw);
            Object rootSizeRecorder = composer.rememberedValue();
            if (rootSizeRecorder == empty) {
                // Writes the root's placed size into the two holders. It has no keys because the
                // holders never change.
                rootSizeRecorder = StartupPageParts.sizeRecorder(rootWidth, rootHeight);
                composer.updateRememberedValue(rootSizeRecorder);
            }
            Modifier rootModifier = OnPlacedModifierKt.onPlaced(glowModifier, (Function1) rootSizeRecorder);
            // The root box stacks its children from the top-start corner. Children added after the
            // column (fades, cursor, button) draw over it, and zIndex lifts the cursor and button
            // further.
            MeasurePolicy rootPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int rootKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap rootLocals = composer.getCurrentCompositionLocalMap();
            Modifier rootMaterialized = ComposedModifierKt.materializeModifier(composer, rootModifier);
            ComposeUiNode.Companion.getClass();
            // This node constructor and the setters fetched below are reused for the column and
            // button nodes.
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            // A node is created only while inserting on the first composition; on later passes the
            // existing node is reused and the setters below apply to it.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            InsetsControllerBase.setValueBlock(composer, rootPolicy, setMeasurePolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            InsetsControllerBase.setValueBlock(composer, rootLocals, setLocals);
            Integer rootKeyHashBoxed = rootKeyHash;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            InsetsControllerBase.setValueBlock(composer, rootKeyHashBoxed, setKeyHash);
            Function1 reconcile = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            InsetsControllerBase.setBlockOnly(composer, reconcile);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            InsetsControllerBase.setValueBlock(composer, rootMaterialized, setModifier);
            // The column scrolls with the shared scrollState and takes gestures only in preview;
            // the horizontal padding is 24 on each side.
            Modifier columnModifier = StartupPageParts.padding(
                    ScrollKt.verticalScroll(fillMaxSize, scrollState, preview, null, false), 24.0F, 0.0F, 24.0F, 0.0F);
            Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
            // Children are stacked from the top and centred horizontally.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), centerHorizontally, composer, 48);
            int columnKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            InsetsControllerBase.setValueBlock(composer, columnPolicy, setMeasurePolicy);
            InsetsControllerBase.setValueBlock(composer, columnLocals, setLocals);
            Strings.setHashAndBlock(columnKeyHash, composer, setKeyHash, composer, reconcile);
            InsetsControllerBase.setValueBlock(composer, columnMaterialized, setModifier);
            // The top gap is 35% of the root height, converted from pixels to dp. For example,
            // 2000 px at density 2.5 gives 2000 * 0.35 / 2.5 = 280. It stays 0 until the root has
            // been placed.
            float topSpace = rootHeight.getFloatValue() > 0.0F
                    ? rootHeight.getFloatValue() * 0.35F / density.getDensity()
                    : 0.0F;
            Modifier modifier = Modifier.Companion;
            SpacerKt.Spacer(SizeModifiers.height(modifier, topSpace), composer, 0);
            composer.startReplaceGroup(1531105258);
            // Title letters stacked vertically, one per line.
            for (int index = 0; index < 6; index++) {
                // One character of the six-letter title per pass, each on its own line.
                String letter = String.valueOf("ZAFIRO".charAt(index));
                FontWeight fontWeight = FontWeight.Companion.getBlack();
                long spacing = TextUnitKt.getEm(-0.04);
                long fontSize = brandColor;
                // Keeps the unit bits of the packed 96 sp value and scales its float part by 0.8,
                // so the line height is 76.8 sp and the stacked letters sit closer together.
                long lineHeight = TextUnitKt.pack(fontSize & 0xff00000000L, Float.intBitsToFloat((int) fontSize) * 0.8F);
                Brush brush = StartupPageParts.gradient(listListOfVarargs);
                TextStyle textStyle = StartupPageParts.titleStyle(brush, fontSize, fontWeight, spacing, lineHeight);
                TextRenderer.render(letter, SizeModifiers.FILL_MAX_WIDTH, 0L, 0L, null, null, 0L, 0, 0L, 0, false, 0, 0,
                        null, textStyle, composer, 48, 0, 131068);
                // A fixed letterSpacing gap follows every letter, including the last.
                SpacerKt.Spacer(SizeModifiers.height(modifier, letterSpacing), composer, 0);
            }
            composer.endReplaceGroup();
            // The trailing spacer is one full root height tall, for example 2000 px / 2.5 = 800.
            // It adds scroll range after the letters so progress can reach 0.85; it is 0 before
            // placement.
            SpacerKt.Spacer(SizeModifiers.height(modifier,
                    rootHeight.getFloatValue() > 0.0F ? rootHeight.getFloatValue() / density.getDensity() : 0.0F), composer, 0);
            // Closes the column node; the boxes below become further children of the root.
            composer.endNode();
            Modifier fillMaxWidth = SizeModifiers.FILL_MAX_WIDTH;
            Modifier topFadeHeight = SizeModifiers.height(fillMaxWidth, 100.0F);
            Alignment topCenter = Alignment.Companion.getTopCenter();
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            Modifier topFade = boxScope.align(topFadeHeight, topCenter);
            // The top fade runs from the page background to transparent over a height of 100. The
            // bottom fade reverses the order over 120, so content fades out at both edges.
            long[] topFadeColors = new long[2];
            topFadeColors[0] = backgroundColor;
            long transparentColor = ColorKt.Color(0);
            topFadeColors[1] = transparentColor;
            BoxKt.Box(BackgroundKt.background(topFade,
                    StartupPageParts.gradient(topFadeColors), RectangleShapeKt.getRectangleShape(), 1.0F), composer, 0);
            Modifier bottomFadeHeight = SizeModifiers.height(fillMaxWidth, 120.0F);
            Alignment bottomCenter = Alignment.Companion.getBottomCenter();
            BoxKt.Box(BackgroundKt.background(boxScope.align(bottomFadeHeight, bottomCenter),
                    StartupPageParts.gradient(
                            new long[]{transparentColor, backgroundColor}), RectangleShapeKt.getRectangleShape(), 1.0F), composer, 0);
            if (!preview) {
                composer.startReplaceGroup(-987897000);
                // Cursor size in whole pixels, e.g. density 2.5 gives 100; the offset lambda is
                // rebuilt only when this number changes.
                int cursorSizePx = Math.round(density.getDensity() * 40.0F);
                Painter vt3VarPainterResource = PainterResources_androidKt.painterResource(R.drawable.cursor, composer, 0);
                // zIndex 2 draws the cursor above the button, which uses zIndex 1.
                Modifier cursorModifier = ZIndexModifierKt.zIndex(SizeModifiers.sizeSquare(modifier, 80.0F), 2.0F);
                boolean sizeChanged = composer.changed(cursorSizePx);
                Object cursorOffset = composer.rememberedValue();
                if (sizeChanged || cursorOffset == empty) {
                    cursorOffset = StartupPageParts.cursorOffset(cursorSizePx, cursorX, cursorY);
                    composer.updateRememberedValue(cursorOffset);
                }
                Modifier offsetModifier = OffsetKt.offset(cursorModifier, (Function1) cursorOffset);
                // The layer lambda receives the cursor's alpha, scale and angle. It is rebuilt
                // when either animatable instance changes; the angle holder is remembered for the
                // page's life.
                boolean layerChanged = composer.changedInstance(cursorAlpha) | composer.changedInstance(cursorScale);
                Object cursorLayer = composer.rememberedValue();
                if (layerChanged || cursorLayer == empty) {
                    cursorLayer = StartupPageParts.layer(cursorAlpha, cursorScale, cursorAngle);
                    composer.updateRememberedValue(cursorLayer);
                }
                ImageKt.Image(vt3VarPainterResource, null,
                        GraphicsLayerModifierKt.graphicsLayer(offsetModifier, (Function1) cursorLayer), Alignment.Companion.getCenter(),
                        ContentScale.Companion.getFit(), 1.0F, null, composer, 56, 0);
            } else {
                composer.startReplaceGroup(-1000642867);
            }
            composer.endReplaceGroup();
            // The button exists only while showButton is true; before that the button size holders
            // are not written.
            if ((Boolean) buttonVisible.getValue()) {
                composer.startReplaceGroup(-986809768);
                Modifier buttonModifier = ZIndexModifierKt.zIndex(
                        StartupPageParts.padding(boxScope.align(modifier, bottomCenter), 20.0F, 0.0F, 20.0F,
                                StartupPageParts.navigationBarBottom(composer, 0)).then(fillMaxWidth), 1.0F);
                boolean buttonLayerChanged = composer.changedInstance(buttonAlpha) | composer.changedInstance(buttonScale);
                Object buttonLayer = composer.rememberedValue();
                if (buttonLayerChanged || buttonLayer == empty) {
                    // A null angle means the button's layer applies only alpha and scale.
                    buttonLayer = StartupPageParts.layer(buttonAlpha, buttonScale, null);
                    composer.updateRememberedValue(buttonLayer);
                }
                Modifier layeredButton = GraphicsLayerModifierKt.graphicsLayer(buttonModifier, (Function1) buttonLayer);
                Object buttonSizeRecorder = composer.rememberedValue();
                if (buttonSizeRecorder == empty) {
                    // Records the button's centre in the page into the holders that the cursor effect flies to.
                    buttonSizeRecorder = StartupPageParts.targetRecorder(buttonWidth, buttonHeight);
                    composer.updateRememberedValue(buttonSizeRecorder);
                }
                Modifier measuredButton = OnPlacedModifierKt.onPlaced(layeredButton, (Function1) buttonSizeRecorder);
                MeasurePolicy buttonPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
                int buttonKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap buttonLocals = composer.getCurrentCompositionLocalMap();
                Modifier buttonMaterialized = ComposedModifierKt.materializeModifier(composer, measuredButton);
                ComposeUiNode.Companion.getClass();
                Function0 buttonConstructor = ComposeUiNode.Companion.getConstructor();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(buttonConstructor);
                } else {
                    composer.useNode();
                }
                InsetsControllerBase.setValueBlock(composer, buttonPolicy, setMeasurePolicy);
                InsetsControllerBase.setValueBlock(composer, buttonLocals, setLocals);
                InsetsControllerBase.setValueBlock(composer, buttonKeyHash, setKeyHash);
                InsetsControllerBase.setBlockOnly(composer, reconcile);
                InsetsControllerBase.setValueBlock(composer, buttonMaterialized, setModifier);
                String buttonText = StringResources_androidKt.stringResource(R.string.ui_onboard_startup_demo_button, composer, 0);
                // onClick is replaced when onFinished changed in this pass, so the button calls
                // the current callback.
                int onFinishedChanged = (dirty & 0xe) == 4 ? 1 : 0;
                Object onClick = composer.rememberedValue();
                if (onFinishedChanged != 0 || onClick == empty) {
                    onClick = onFinished;
                    composer.updateRememberedValue(onClick);
                }
                StartupPageParts.primaryButton(buttonText, (Function0) onClick, composer, 0);
                composer.endNode();
            } else {
                // An empty group with its own key keeps the group structure balanced when the
                // button is absent.
                composer.startReplaceGroup(-1000642867);
            }
            composer.endReplaceGroup();
            // Closes the root box node opened at the top.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeR = composer.endRestartGroup();
        // Registers the restart lambda: Compose calls the page again with the same onFinished and
        // i | 1, whose low bit forces the body to run.
        if (scopeR != null) {
            scopeR.updateScope((c, n) -> { StartupPageContent(onFinished, (Composer) c, RecomposeScopeImplKt.updateChangedFlags(i | 1)); return Unit.INSTANCE; });
        }
    }

}
