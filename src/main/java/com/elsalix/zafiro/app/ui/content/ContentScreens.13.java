package com.elsalix.zafiro.app.ui.content;
import androidx.compose.ui.platform.p;

import com.elsalix.uikit.base.ThemeStyle;
import com.elsalix.zafiro.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.AgentScope;
import unnamed.AppUtils;
import unnamed.ArrangementDefaults;
import unnamed.BallHost;
import unnamed.BaseModifier;
import unnamed.BooleanDefaultHolder;
import unnamed.BoxLayouts;
import unnamed.BoxMeasurePolicy;
import unnamed.Builders;
import unnamed.ClickCallback;
import unnamed.CodeHelpers;
import unnamed.Color2;
import unnamed.ColorPairFunction;
import unnamed.ColorScheme;
import unnamed.ComposeContentLambda3;
import unnamed.ComposeContentLambda4;
import unnamed.ComposeHelpers;
import unnamed.ComposeUtils2;
import unnamed.ComposeUtils3;
import unnamed.ComposeWidgets;
import unnamed.Composer;
import unnamed.ComposerMarker;
import unnamed.CompositionLocals;
import unnamed.CustomPyToolSettingsUiState;
import unnamed.DarkModeIcons;
import unnamed.DefaultPoolHolder;
import unnamed.DefaultTextStyles;
import unnamed.DefaultValues;
import unnamed.DeleteFailure;
import unnamed.DirectionModifierElement;
import unnamed.DispatchAction2;
import unnamed.Disposable;
import unnamed.EditorScaffold;
import unnamed.EnumDescriptorFactory;
import unnamed.FocusHandle;
import unnamed.HashKey;
import unnamed.IconButtons;
import unnamed.IconViews;
import unnamed.ImageVector;
import unnamed.ImageVectorBuilder;
import unnamed.InsetsControllerBase;
import unnamed.KeyboardActionSet;
import unnamed.KeyboardController;
import unnamed.KeyboardOptionSet;
import unnamed.LambdaDispatcher;
import unnamed.LifecycleOwnerDefault;
import unnamed.LiquidInteractiveStyle;
import unnamed.LoadFailure;
import unnamed.LocalValues;
import unnamed.MiscUtils;
import unnamed.ModifierClips;
import unnamed.OpenLanguageAction;
import unnamed.PathCommandBuilder;
import unnamed.PyToolFailure;
import unnamed.RecomposeScope;
import unnamed.RoundedShape;
import unnamed.RowArrangement;
import unnamed.RowLayouts;
import unnamed.RowMeasurePolicy;
import unnamed.SaveFailure;
import unnamed.SearchBarContent;
import unnamed.SearchBarRestarter;
import unnamed.SearchIconContent;
import unnamed.ShaderAnimationState;
import unnamed.ShimmerDrawer;
import unnamed.SizeModifiers;
import unnamed.SolidBrush;
import unnamed.StateColors;
import unnamed.Strings;
import unnamed.StyleAction;
import unnamed.StyleFunction;
import unnamed.SurfaceEffect;
import unnamed.SurfaceEffectLocals;
import unnamed.SurfaceShape;
import unnamed.Surfaces;
import unnamed.TextFieldUtils;
import unnamed.TextViews;
import unnamed.ThemeState;
import unnamed.UiColorUtils;
import unnamed.UiNodeFactory;
import unnamed.VerticalAlignment;
import unnamed.WeightModifier;

public abstract class ContentScreens {
  /**
   * Only the enabled flag of this style is read here: it decides whether the search bar's primary
   * shader layer is applied.
   */
  public static final LiquidInteractiveStyle ContentSpacing = new LiquidInteractiveStyle(3f, 3f);

  /**
   * Search bar composable with two looks, picked by the theme style. Ordinal 0 is an interactive
   * shader surface; ordinals 1 and 2 are a plain surface. Any other ordinal throws. The String and
   * function arguments must be non-null, because getClass() on null throws NullPointerException.
   */
  public static final void ZafiroSearchBar(String query, Function1 onQueryChange, boolean isSearchMode, Function1 onSearch, Function0 onClear, Function0 onFocusChanged, BallHost modifier, String placeholderParam, Composer composer, int $changed) {
    String placeholder;
    BallHost modifier2;
    query.getClass();
    onQueryChange.getClass();
    onSearch.getClass();
    onClear.getClass();
    onFocusChanged.getClass();
    composer.Y(937057858);
    // Each parameter owns a 3-bit slot in $dirty. For isSearchMode, 256 means it changed and 128
    // means it did not; other slots follow the same pattern at their own shift.
    int $dirty = $changed | (composer.f(query) ? 4 : 2) | (composer.h(onQueryChange) ? 32 : 16) | (composer.g(isSearchMode) ? 256 : 128) | (composer.h(onSearch) ? 2048 : 1024) | (composer.h(onClear) ? 16384 : 8192) | (composer.h(onFocusChanged) ? 131072 : 65536) | 5767168;
    // The body runs unless every checked slot reports unchanged and bit 0 is clear. When skipped,
    // only composer.Q() runs and the incoming modifier and placeholder go to the restart lambda.
    if (composer.N($dirty & 1, (4793491 & $dirty) != 4793490)) {
      composer.S();
      BallHost baseModifier = BaseModifier.INSTANCE;
      int $dirty2;
      String resolvedPlaceholder;
      // Only when bit 0 of $changed is set and composer.x() is false are the caller's modifier and
      // placeholder kept. Otherwise they are replaced by BaseModifier and the search placeholder
      // string resource.
      if (($changed & 1) != 0 && !composer.x()) {
        composer.Q();
        modifier2 = modifier;
        // -29360129 is ~(7 << 22), which clears the placeholder's slot bits in $dirty.
        $dirty2 = $dirty & -29360129;
        resolvedPlaceholder = placeholderParam;
      } else {
        resolvedPlaceholder = ComposeUtils3.getStringRes(R.string.ui_conversation_search_placeholder, composer);
        $dirty2 = $dirty & -29360129;
        modifier2 = baseModifier;
      }
      composer.q();
      ThemeStyle style = (ThemeStyle) composer.j(CompositionLocals.localThemeStyle);
      ColorScheme colors = ((ThemeState) composer.j(BooleanDefaultHolder.localTheme)).colors;
      Boolean darkMode = (Boolean) composer.j(CompositionLocals.localDarkMode);
      boolean isDarkMode = darkMode;
      // A slot equal to DefaultPoolHolder.EMPTY is filled and stored with g0, so the 24f rounded
      // shape is created once per call site.
      Object object = composer.K();
      ComposerMarker composerMarker = DefaultPoolHolder.EMPTY;
      Object value = object;
      if (object == composerMarker) {
        Object value2 = new RoundedShape(24.0f);
        composer.g0(value2);
        value = value2;
      }
      SurfaceShape shape = (SurfaceShape) value;
      Object object2 = composer.K();
      Disposable interactionSource = (Disposable) (object2 == composerMarker ? Strings.rememberInteraction(composer) : object2);
      Object object3 = composer.K();
      Object value5 = object3;
      if (object3 == composerMarker) {
        Object value6 = new FocusHandle();
        composer.g0(value6);
        value5 = value6;
      }
      FocusHandle focusState = (FocusHandle) value5;
      KeyboardController keyboardController = (KeyboardController) composer.j(p.q);
      // True only when isSearchMode was flagged as changed, so the effect lambda is rebuilt around
      // the new value.
      boolean z = ($dirty2 & 896) == 256;
      Object object4 = composer.K();
      Object value7 = object4;
      if (z || object4 == composerMarker) {
        Object value8 = new ZafiroSearchBarKt$ZafiroSearchBar$1$1(isSearchMode, focusState, null);
        composer.g0(value8);
        value7 = value8;
      }
      // Keyed on isSearchMode, so the effect restarts each time search mode toggles; it gets the
      // shared focusState.
      ComposeHelpers.launchedEffect(composer, Boolean.valueOf(isSearchMode), (Function2) value7);
      // Outside search mode the placeholder always shows; in search mode it shows only while the
      // query is empty.
      boolean showPlaceholder = !isSearchMode || query.length() == 0;
      switch (style.ordinal()) {
        case 0: {
          composer.W(-1391688724);
          StateColors stateColors = DefaultTextStyles.DEFAULT;
          SurfaceEffect surfaceEffect = (SurfaceEffect) composer.j(SurfaceEffectLocals.localEffect);
          // When no surface effect is provided through the composition local, a default one is
          // built here.
          if (surfaceEffect == null) {
            composer.W(-1430365319);
            surfaceEffect = ComposeHelpers.defaultEffect(composer);
            composer.p(false);
          } else {
            composer.W(-1430366280);
            composer.p(false);
          }
          Object object5 = composer.K();
          Object value9 = object5;
          if (object5 == composerMarker) {
            Object value10 = ComposeHelpers.rememberScope(composer);
            composer.g0(value10);
            value9 = value10;
          }
          AgentScope animationScope = (AgentScope) value9;
          // The shader animation state is rebuilt whenever a different animation scope instance is
          // remembered.
          boolean z2 = composer.f(animationScope);
          Object object6 = composer.K();
          Object value11 = object6;
          if (z2 || object6 == composerMarker) {
            Object value12 = new ShaderAnimationState(animationScope);
            composer.g0(value12);
            value11 = value12;
          }
          ShaderAnimationState animState = (ShaderAnimationState) value11;
          long labelColor = ((Color2) stateColors.contentColor.invoke(darkMode, colors)).value;
          // The container uses colors.c at 28% alpha.
          long containerColor = Color2.withAlpha(colors.c, 0.28f);
          BallHost modifier3 = SizeModifiers.height(modifier2, 48.0f).then(SizeModifiers.FILL_WIDTH);
          Function1 shimmer;
          // The shimmer exists only while the placeholder is shown; with a query typed it stays
          // null.
          if (showPlaceholder) {
            composer.W(-1390705466);
            boolean z3 = composer.h(animState);
            Object object7 = composer.K();
            Object value13 = object7;
            if (z3 || object7 == composerMarker) {
              Object value14 = new ShimmerDrawer(animState, 6, false);
              composer.g0(value14);
              value13 = value14;
            }
            shimmer = (Function1) value13;
            composer.p(false);
          } else {
            composer.W(-1390242140);
            composer.p(false);
            shimmer = null;
          }
          Object object8 = composer.K();
          Object value15 = object8;
          if (object8 == composerMarker) {
            Object value16 = new OpenLanguageAction(14, shape);
            composer.g0(value16);
            value15 = value16;
          }
          // These three style lambdas are rebuilt when stateColors or the dark-mode flag changes.
          boolean z4 = composer.f(stateColors) | composer.g(isDarkMode);
          Object object9 = composer.K();
          Object value17 = object9;
          if (z4 || object9 == composerMarker) {
            Object value18 = new StyleFunction(stateColors, isDarkMode, 2);
            composer.g0(value18);
            value17 = value18;
          }
          boolean z5 = composer.f(stateColors) | composer.g(isDarkMode);
          Object object10 = composer.K();
          Object value19 = object10;
          if (z5 || object10 == composerMarker) {
            Object value20 = new StyleAction(stateColors, isDarkMode, 4);
            composer.g0(value20);
            value19 = value20;
          }
          boolean z6 = composer.f(stateColors) | composer.g(isDarkMode);
          Object object11 = composer.K();
          Object value21 = object11;
          if (z6 || object11 == composerMarker) {
            Object value22 = new StyleAction(stateColors, isDarkMode, 5);
            composer.g0(value22);
            value21 = value22;
          }
          boolean z7 = composer.e(containerColor) | composer.e(labelColor);
          Object object12 = composer.K();
          Object value23 = object12;
          if (z7 || object12 == composerMarker) {
            Object value24 = new ColorPairFunction(containerColor, labelColor, 4);
            composer.g0(value24);
            value23 = value24;
          }
          // The surface is clipped to the same remembered shape that the shape lambda returns.
          BallHost superellipseModifier = ModifierClips.clip(UiColorUtils.interactiveSurface(modifier3, surfaceEffect, (Function0) value15, (Function1) value17, (Function0) value19, (Function0) value21, null, shimmer, null, (Function1) value23, 2976), shape);
          BallHost clickModifier;
          // Only the collapsed bar is clickable and calls onSearch. In search mode taps go to the
          // text field instead. The click callback is rebuilt only when onSearch's slot (7168)
          // reads as changed (2048).
          if (!isSearchMode) {
            composer.W(-1389859879);
            boolean z8 = ($dirty2 & 7168) == 2048;
            Object object13 = composer.K();
            Object value25 = object13;
            if (z8 || object13 == composerMarker) {
              Object value26 = new ClickCallback(19, onSearch);
              composer.g0(value26);
              value25 = value26;
            }
            clickModifier = Builders.clickable(baseModifier, interactionSource, null, false, null, (Function0) value25, 28);
            composer.p(false);
          } else {
            composer.W(-1389568448);
            composer.p(false);
            clickModifier = baseModifier;
          }
          // Shader layers are applied only while the placeholder is shown
          BallHost boxModifier = superellipseModifier.then(clickModifier).then(showPlaceholder && ContentSpacing.enabled ? animState.primaryModifier : baseModifier).then(showPlaceholder ? animState.secondaryModifier : baseModifier);
          BoxMeasurePolicy boxPolicy = BoxLayouts.rememberBoxMeasurePolicy(LifecycleOwnerDefault.boxAlignment, false);
          // Box node emission. When composer.S is true the node is being inserted, so a new one
          // comes from the factory; otherwise the existing node is reused. Measure policy, locals,
          // hash and modifier are then set on it.
          int compositeKeyHash = Long.hashCode(composer.T);
          LocalValues localValues = composer.l();
          BallHost materialized = androidx.compose.ui.b.c(composer, boxModifier);
          UiNodeFactory.INSTANCE.getClass();
          Function0 nodeFactory = androidx.compose.ui.node.d.b;
          composer.a0();
          if (composer.S) {
            composer.k(nodeFactory);
          } else {
            composer.j0();
          }
          InsetsControllerBase.set(composer, boxPolicy, androidx.compose.ui.node.d.f);
          InsetsControllerBase.set(composer, localValues, androidx.compose.ui.node.d.e);
          InsetsControllerBase.set(composer, Integer.valueOf(compositeKeyHash), androidx.compose.ui.node.d.g);
          InsetsControllerBase.update(composer, androidx.compose.ui.node.d.h);
          InsetsControllerBase.set(composer, materialized, androidx.compose.ui.node.d.d);
          placeholder = resolvedPlaceholder;
          // The row is built inside the box, which is closed by the p(true) that follows.
          SearchField(isSearchMode, colors, placeholder, keyboardController, onFocusChanged, query, focusState, onQueryChange, onClear, composer);
          composer.p(true);
          composer.p(false);
          break;
        }
        case 1:
        case 2: {
          composer.W(-1388821224);
          BallHost pressModifier;
          // The spring squish, scaled to 0.98, is applied only for Material3Expressive while the
          // placeholder is shown; the other style gets no press effect.
          if (style == ThemeStyle.Material3Expressive && showPlaceholder) {
            composer.W(-1388743197);
            pressModifier = AppUtils.springSquishModifier(interactionSource, 0.98f, composer, 438, 4);
            composer.p(false);
          } else {
            composer.W(-1388646632);
            composer.p(false);
            pressModifier = baseModifier;
          }
          BallHost modifier4 = SizeModifiers.height(modifier2, 48.0f).then(SizeModifiers.FILL_WIDTH).then(pressModifier);
          BallHost clickModifier = baseModifier;
          if (!isSearchMode) {
            composer.W(-1388362951);
            boolean z8 = ($dirty2 & 7168) == 2048;
            Object object13 = composer.K();
            Object value25 = object13;
            if (z8 || object13 == composerMarker) {
              Object value26 = new ClickCallback(20, onSearch);
              composer.g0(value26);
              value25 = value26;
            }
            clickModifier = Builders.clickable(baseModifier, interactionSource, null, false, null, (Function0) value25, 28);
            composer.p(false);
          } else {
            composer.W(-1388071520);
            composer.p(false);
          }
          placeholder = resolvedPlaceholder;
          // Same 48f height, full width and click rule as the shader path, but drawn as a plain
          // surface in colors.G.
          Surfaces.surface(modifier4.then(clickModifier), shape, colors.G, 0L, 0.0f, 0.0f, null, MiscUtils.rememberComposableLambda(1433672702, new SearchBarContent(isSearchMode, colors, placeholder, keyboardController, onFocusChanged, query, focusState, onQueryChange, onClear), composer), composer, 12582960, 120);
          composer.p(false);
          break;
        }
        default:
          // An unknown style ordinal throws instead of rendering nothing.
          throw CodeHelpers.noWhenBranch(composer, -1430366876, false);
      }
    } else {
      composer.Q();
      modifier2 = modifier;
      placeholder = placeholderParam;
    }
    RecomposeScope endRestartGroup = composer.r();
    if (endRestartGroup != null) {
      // The restart lambda keeps the original $changed and the modifier and placeholder actually
      // used, so a restarted call resolves them the same way.
      endRestartGroup.d = new SearchBarRestarter(query, onQueryChange, isSearchMode, onSearch, onClear, onFocusChanged, modifier2, placeholder, $changed);
    }
  }

  /**
   * Editor for one custom Python tool. It maps state.failure to an error line and disables editing
   * while state.busy is true.
   */
  public static final void CustomPyToolEditor(CustomPyToolSettingsUiState state, CustomPyToolEditableField focusedField, Function0 onSave, Function1 onEditText, Function1 onEditDescription, Function1 onEditEnabled, Function0 onDelete, Composer composer, int i) {
    composer.Y(-1364329222);
    // A null focusedField is encoded as ordinal -1, so going from null to the first field still
    // reads as a change.
    int i2 = i | (composer.h(state) ? 4 : 2) | (composer.d(focusedField == null ? -1 : focusedField.ordinal()) ? 32 : 16) | (composer.h(onSave) ? 256 : 128) | (composer.h(onEditText) ? 2048 : 1024) | (composer.h(onEditDescription) ? 16384 : 8192) | (composer.h(onEditEnabled) ? 131072 : 65536) | (composer.h(onDelete) ? 1048576 : 524288);
    if (composer.N(i2 & 1, (599187 & i2) != 599186)) {
      String saveLabel = ComposeUtils3.getStringRes(R.string.custom_py_tool_save_action, composer);
      String description = ComposeUtils3.getStringRes(R.string.custom_py_tool_editor_description, composer);
      PyToolFailure failure = state.failure;
      String errorText;
      // No failure means no error text.
      if (failure == null) {
        composer.W(2023365702);
        composer.p(false);
        errorText = null;
      } else if (failure instanceof LoadFailure) {
        composer.W(1866387049);
        String message = ((LoadFailure) failure).message;
        // Each failure kind formats its own message, or falls back to a kind-specific default
        // string when the message is null. Failure types other than load, save and delete throw.
        if (message == null) {
          message = Strings.stringInGroup(composer, 1866390138, R.string.error_custom_py_tool_load_failed, composer, false);
        } else {
          composer.W(1866389611);
          composer.p(false);
        }
        errorText = ComposeUtils3.getFormattedString(R.string.custom_py_tool_error_load_failed, new Object[]{message}, composer);
        composer.p(false);
      } else if (failure instanceof SaveFailure) {
        composer.W(1866393353);
        String message2 = ((SaveFailure) failure).message;
        if (message2 == null) {
          message2 = Strings.stringInGroup(composer, 1866396442, R.string.error_custom_py_tool_save_failed, composer, false);
        } else {
          composer.W(1866395915);
          composer.p(false);
        }
        errorText = ComposeUtils3.getFormattedString(R.string.custom_py_tool_error_save_failed, new Object[]{message2}, composer);
        composer.p(false);
      } else {
        if (!(failure instanceof DeleteFailure)) {
          throw CodeHelpers.noWhenBranch(composer, 1866384818, false);
        }
        composer.W(1866399723);
        String message3 = ((DeleteFailure) failure).message;
        if (message3 == null) {
          message3 = Strings.stringInGroup(composer, 1866402874, R.string.error_custom_py_tool_delete_failed, composer, false);
        } else {
          composer.W(1866402347);
          composer.p(false);
        }
        errorText = ComposeUtils3.getFormattedString(R.string.custom_py_tool_error_delete_failed, new Object[]{message3}, composer);
        composer.p(false);
      }
      // Slot bits are moved to match the callee's argument order. For example, onDelete's changed
      // flag 1048576 (2 << 19) becomes 2048 (2 << 10), shifted by 9 into the fourth slot.
      EditorScaffold.render(saveLabel, focusedField, onSave, onDelete, description, errorText, !state.busy, MiscUtils.rememberComposableLambda(252683327, new ComposeContentLambda3(state, onEditText, onEditEnabled, onEditDescription, 3), composer), composer, (i2 & 112) | 12582912 | (i2 & 896) | ((i2 >> 9) & 7168));
    } else {
      composer.Q();
    }
    RecomposeScope endRestartGroup = composer.r();
    if (endRestartGroup != null) {
      // The restart lambda passes the original flags i, not the computed i2.
      endRestartGroup.d = new EditableFieldContent(state, focusedField, onSave, onEditText, onEditDescription, onEditEnabled, onDelete, i, 0);
    }
  }

  /**
   * Content of the search bar. When collapsed it shows an icon and a one-line placeholder and
   * cannot be edited. When expanded it shows an icon button, the text field and an animated clear
   * button. Callers pass onFocusChanged as onExpand and onClear as onCollapse.
   */
  public static final void SearchField(boolean isSearchMode, ColorScheme colors, String placeholder, KeyboardController keyboardController, Function0 onExpand, String query, FocusHandle focusRequester, Function1 onQueryChange, Function0 onCollapse, Composer composer) {
    RowArrangement rowArrangement = ArrangementDefaults.rowArrangement;
    VerticalAlignment verticalAlignment = LifecycleOwnerDefault.rowAlignment;
    BaseModifier baseModifier = BaseModifier.INSTANCE;
    if (!isSearchMode) {
      composer.W(2132887371);
      // Collapsed row: full width with 14f horizontal padding.
      BallHost modifier2 = ComposeUtils2.withOptionalPaddingSymmetric(SizeModifiers.FILL_WIDTH, 14.0f, 0.0f, 2);
      RowMeasurePolicy rowMeasurePolicy = RowLayouts.rowMeasurePolicy(rowArrangement, verticalAlignment, composer, 48);
      int compositeKeyHash = Long.hashCode(composer.T);
      LocalValues localValues = composer.l();
      BallHost materialized = androidx.compose.ui.b.c(composer, modifier2);
      UiNodeFactory.INSTANCE.getClass();
      Function0 nodeFactory = androidx.compose.ui.node.d.b;
      composer.a0();
      if (composer.S) {
        composer.k(nodeFactory);
      } else {
        composer.j0();
      }
      InsetsControllerBase.set(composer, rowMeasurePolicy, androidx.compose.ui.node.d.f);
      InsetsControllerBase.set(composer, localValues, androidx.compose.ui.node.d.e);
      InsetsControllerBase.set(composer, Integer.valueOf(compositeKeyHash), androidx.compose.ui.node.d.g);
      InsetsControllerBase.update(composer, androidx.compose.ui.node.d.h);
      InsetsControllerBase.set(composer, materialized, androidx.compose.ui.node.d.d);
      // The search icon is built once and cached
      ImageVector searchIcon = EnumDescriptorFactory.searchIcon;
      if (searchIcon == null) {
        // The path coordinates below are in this 24 by 24 viewport and are filled with a black
        // brush; the icon call tints them.
        ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Search", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        int defaultValue = DefaultValues.DEFAULT_VALUE;
        SolidBrush solidBrush = new SolidBrush(Color2.BLACK);
        PathCommandBuilder pathBuilder = new PathCommandBuilder(5, false);
        pathBuilder.moveTo(15.5f, 14.0f);
        pathBuilder.horizontalLineToRelative(-0.79f);
        pathBuilder.lineToRelative(-0.28f, -0.27f);
        pathBuilder.curveTo(15.41f, 12.59f, 16.0f, 11.11f, 16.0f, 9.5f);
        pathBuilder.curveTo(16.0f, 5.91f, 13.09f, 3.0f, 9.5f, 3.0f);
        pathBuilder.reflectiveCurveTo(3.0f, 5.91f, 3.0f, 9.5f);
        pathBuilder.reflectiveCurveTo(5.91f, 16.0f, 9.5f, 16.0f);
        pathBuilder.curveToRelative(1.61f, 0.0f, 3.09f, -0.59f, 4.23f, -1.57f);
        pathBuilder.lineToRelative(0.27f, 0.28f);
        pathBuilder.verticalLineToRelative(0.79f);
        pathBuilder.lineToRelative(5.0f, 4.99f);
        pathBuilder.lineTo(20.49f, 19.0f);
        pathBuilder.lineToRelative(-4.99f, -5.0f);
        pathBuilder.close();
        pathBuilder.moveTo(9.5f, 14.0f);
        pathBuilder.curveTo(7.01f, 14.0f, 5.0f, 11.99f, 5.0f, 9.5f);
        pathBuilder.reflectiveCurveTo(7.01f, 5.0f, 9.5f, 5.0f);
        pathBuilder.reflectiveCurveTo(14.0f, 7.01f, 14.0f, 9.5f);
        pathBuilder.reflectiveCurveTo(11.99f, 14.0f, 9.5f, 14.0f);
        pathBuilder.close();
        ImageVectorBuilder.addPath(builder, pathBuilder.nodes, 0, solidBrush);
        searchIcon = builder.build();
        EnumDescriptorFactory.searchIcon = searchIcon;
      }
      long iconTint = colors.s;
      // The icon is 18f and tinted with colors.s, the same color as the placeholder text beside
      // it.
      IconViews.icon(searchIcon, null, SizeModifiers.size(baseModifier, 18.0f), iconTint, composer, 432, 0);
      ComposeUtils3.spacer(composer, SizeModifiers.width(baseModifier, 8.0f));
      // Body text at 14 sp.
      HashKey textStyle = HashKey.copy(((ThemeState) composer.j(BooleanDefaultHolder.localTheme)).typography.bodyText, 0L, ComposeWidgets.fromInt(14), null, null, null, 0L, 0L, 0L, null, 16777213);
      TextViews.text(placeholder, null, colors.s, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null, textStyle, composer, 0, 24960, 110586);
      composer.p(true);
      composer.p(false);
    } else {
      composer.W(2133823323);
      DirectionModifierElement fillWidth = SizeModifiers.FILL_WIDTH;
      // Expanded row: 6f start padding and 12f end padding.
      BallHost modifier3 = ComposeUtils2.withOptionalPaddingEdges(fillWidth, 6.0f, 0.0f, 12.0f, 0.0f, 10);
      RowMeasurePolicy rowMeasurePolicy2 = RowLayouts.rowMeasurePolicy(rowArrangement, verticalAlignment, composer, 48);
      int compositeKeyHash2 = Long.hashCode(composer.T);
      LocalValues localValues2 = composer.l();
      BallHost materialized2 = androidx.compose.ui.b.c(composer, modifier3);
      UiNodeFactory.INSTANCE.getClass();
      Function0 nodeFactory2 = androidx.compose.ui.node.d.b;
      composer.a0();
      if (composer.S) {
        composer.k(nodeFactory2);
      } else {
        composer.j0();
      }
      Function2 setMeasurePolicy = androidx.compose.ui.node.d.f;
      InsetsControllerBase.set(composer, rowMeasurePolicy2, setMeasurePolicy);
      Function2 setLocals = androidx.compose.ui.node.d.e;
      InsetsControllerBase.set(composer, localValues2, setLocals);
      Integer hashValue = compositeKeyHash2;
      Function2 setHash = androidx.compose.ui.node.d.g;
      InsetsControllerBase.set(composer, hashValue, setHash);
      Function1 applyHash = androidx.compose.ui.node.d.h;
      InsetsControllerBase.update(composer, applyHash);
      Function2 setModifier = androidx.compose.ui.node.d.d;
      InsetsControllerBase.set(composer, materialized2, setModifier);
      // The button lambda is rebuilt when either the keyboard controller or onExpand changes, so
      // it never calls a stale callback.
      boolean z2 = composer.f(keyboardController) | composer.f(onExpand);
      Object object = composer.K();
      ComposerMarker composerMarker = DefaultPoolHolder.EMPTY;
      Object value = object;
      if (z2 || object == composerMarker) {
        Object value2 = new DispatchAction2(keyboardController, 27, onExpand);
        composer.g0(value2);
        value = value2;
      }
      IconButtons.iconButton((Function0) value, SizeModifiers.size(baseModifier, 36.0f), false, null, null, MiscUtils.rememberComposableLambda(1302401998, new SearchIconContent(colors, 0), composer), composer, 1572912, 60);
      // Weight 1 gives the text area all width left over after the icon button and the clear
      // button.
      BallHost modifier4 = ComposeUtils2.withOptionalPaddingEdges(new WeightModifier(1.0f, true), 6.0f, 0.0f, 8.0f, 0.0f, 10);
      BoxMeasurePolicy boxPolicy = BoxLayouts.rememberBoxMeasurePolicy(LifecycleOwnerDefault.boxAlignment, false);
      int compositeKeyHash3 = Long.hashCode(composer.T);
      LocalValues localValues3 = composer.l();
      BallHost materialized3 = androidx.compose.ui.b.c(composer, modifier4);
      composer.a0();
      if (composer.S) {
        composer.k(nodeFactory2);
      } else {
        composer.j0();
      }
      InsetsControllerBase.set(composer, boxPolicy, setMeasurePolicy);
      InsetsControllerBase.set(composer, localValues3, setLocals);
      Strings.setCompositeHash(compositeKeyHash3, composer, setHash, composer, applyHash);
      InsetsControllerBase.set(composer, materialized3, setModifier);
      // The placeholder sits in the same box as the text field and is drawn under it, at 60%
      // alpha, only while the query is empty.
      if (query.length() == 0) {
        composer.W(-204892322);
        HashKey placeholderStyle = HashKey.copy(((ThemeState) composer.j(BooleanDefaultHolder.localTheme)).typography.bodyText, 0L, ComposeWidgets.fromInt(14), null, null, null, 0L, 0L, 0L, null, 16777213);
        TextViews.text(placeholder, null, Color2.withAlpha(colors.s, 0.6f), 0L, null, null, 0L, null, 0L, 0, false, 1, 0, null, placeholderStyle, composer, 0, 24576, 114682);
      } else {
        composer.W(-211069444);
      }
      composer.p(false);
      // Attaches the same FocusHandle that ZafiroSearchBar passes to its launched effect.
      BallHost fieldModifier = DarkModeIcons.withFocusHandle(fillWidth, focusRequester);
      HashKey textStyle = HashKey.copy(((ThemeState) composer.j(BooleanDefaultHolder.localTheme)).typography.bodyText, colors.q, ComposeWidgets.fromInt(14), null, null, null, 0L, 0L, 0L, null, 16777212);
      SolidBrush solidBrush2 = new SolidBrush(colors.a);
      KeyboardOptionSet keyboardOptions = new KeyboardOptionSet(119);
      boolean z3 = composer.f(keyboardController);
      Object object2 = composer.K();
      Object value3 = object2;
      if (z3 || object2 == composerMarker) {
        // The IME action handler captures the keyboard controller and is rebuilt when it changes.
        Object value4 = new LambdaDispatcher(25, keyboardController);
        composer.g0(value4);
        value3 = value4;
      }
      Function1 onImeAction = (Function1) value3;
      TextFieldUtils.renderTextFieldWithValue(query, onQueryChange, fieldModifier, false, textStyle, keyboardOptions, new KeyboardActionSet(47, onImeAction), true, 0, 0, null, null, null, solidBrush2, null, composer, 102236160, 0, 48664);
      // The box closes here, so the clear button follows the field inside the row rather than
      // overlapping it.
      composer.p(true);
      // The clear button is visible only while the query has text, and its appearance is animated
      // in and out.
      androidx.compose.animation.a.e(query.length() > 0, null, androidx.compose.animation.h.c(null, 3), androidx.compose.animation.h.d(null, 3), null, MiscUtils.rememberComposableLambda(293314388, new ComposeContentLambda4(onCollapse, 15, colors), composer), composer, 1600518);
      composer.p(true);
      composer.p(false);
    }
  }
}
