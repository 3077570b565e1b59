package com.elsalix.uikit.infra.component.settings.item;

import androidx.compose.animation.h;
import androidx.compose.runtime.g;
import androidx.compose.ui.node.d;
import androidx.compose.ui.platform.p;

import com.elsalix.uikit.base.ThemeStyle;
import com.elsalix.uikit.control.Sliders;
import com.elsalix.uikit.infra.component.Cards;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import unnamed.IconFunctions;
import unnamed.TextFunctions;
import unnamed.NodeUpdaters;
import unnamed.CompositionLocals;
import unnamed.PlatformService;
import unnamed.UiColorUtils;
import unnamed.PositionedCallback;
import unnamed.CustomContent;
import unnamed.EmptyModifier;
import unnamed.TextAlignment;
import unnamed.RoundedShape;
import unnamed.NoContent;
import unnamed.ThemeState;
import unnamed.ColumnMeasure;
import unnamed.SwitchFunctions;
import unnamed.ex4;
import unnamed.LayoutPolicy;
import unnamed.StateHolder;
import unnamed.SpacedAlignedArrangement;
import unnamed.ExpandContent;
import unnamed.BooleanDefaultHolder;
import unnamed.ColumnPolicy;
import unnamed.BallHost;
import unnamed.VerticalAlign;
import unnamed.LifecycleOwnerDefault;
import unnamed.ComposeContentScope;
import unnamed.ClickForwarder;
import unnamed.BoxAlign;
import unnamed.IconLeading;
import unnamed.PermissionSpecs;
import unnamed.StateSlot;
import unnamed.CustomLeading;
import unnamed.k02;
import unnamed.FormatSizeIcons;
import unnamed.ComposerMarker;
import unnamed.ShapeConstants;
import unnamed.NoLeading;
import unnamed.SettingCardDefaults;
import unnamed.SelectionLeading;
import unnamed.LeadingContent;
import unnamed.ComposeUtils2;
import unnamed.PreviewRecompose;
import unnamed.RowMeasure;
import unnamed.PaddingSpec;
import unnamed.Color2;
import unnamed.ExpandedContentLambda;
import unnamed.Arrangements;
import unnamed.RowPolicy;
import unnamed.MiscUtils;
import unnamed.SystemModeIcon;
import unnamed.DarkModeIcons;
import unnamed.po1;
import unnamed.BoxMeasure;
import unnamed.TextControl;
import unnamed.RowContentScope;
import unnamed.FontWeights;
import unnamed.ArrowControl;
import unnamed.ValueRange;
import unnamed.ra4;
import unnamed.CompositionLocalKey;
import unnamed.DefaultPoolHolder;
import unnamed.InsetsControllerBase;
import unnamed.ToggleInvoker;
import unnamed.CustomControl;
import unnamed.SizeModifiers;
import unnamed.WeightElement;
import unnamed.ExpandedContentRecompose;
import unnamed.so0;
import unnamed.NoControl;
import unnamed.ValueControl;
import unnamed.ComposeHelpers;
import unnamed.ErrorUtils;
import unnamed.SwitchControl;
import unnamed.v70;
import unnamed.LeadingIconRecompose;
import unnamed.StringUtils;
import unnamed.CompositionLocalValues;
import unnamed.TrailingControl;
import unnamed.HeaderRowRecompose;
import unnamed.Easings;
import unnamed.HashKey;
import unnamed.SettingsItemComposable;
import unnamed.LayoutBounds;
import unnamed.TitlesRecompose;
import unnamed.RotationLayer;
import unnamed.SettingCardHeaderContent;
import unnamed.CardShape;
import unnamed.DirectionModifierElement;
import unnamed.CodeHelpers;
import unnamed.DispatchAction2;
import unnamed.ClipModifiers;
import unnamed.ScrollDelegate;
import unnamed.SettingCardRecompose;

/**
 * Composables for a settings card: the card, the pieces of its header row (leading icon, titles,
 * preview, action slot) and its expandable body. Each function packs per-parameter flags into ints
 * and forwards them, so the bit positions below must stay in step with the parameter order.
 */
public abstract class SettingCardItemKt {
    public static final void SettingCard(String title, BallHost modifier, String subtitle, LeadingContent leading,
            TrailingControl control, ExpandContent content, boolean expanded, Function1 onExpandChange,
            boolean enabled, boolean liquid, CardShape shape, long accentColor, int animationDurationMillis,
            Function0 onHeaderClick, po1 composer, int changed, int changed1, int defaultFlags) {
        composer.Y(1538347680);
        int dirty;
        // Each parameter owns a three-bit slot in dirty: bits 1 to 3 for title (tested with mask
        // 6), bits 4 to 6 for modifier (0x30), bits 7 to 9 for subtitle (0x180), and so on. A slot
        // is filled here only when the caller left it at zero, with the higher flag (4, 32, 256,
        // ...) or the lower one (2, 16, 128, ...).
        if ((changed & 6) == 0) {
            dirty = (composer.f(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // A set bit in defaultFlags means the argument was omitted. Its slot is forced to 0x30,
        // both flags at once, and the default value is substituted later in the branch that
        // applies defaults.
        int modifierDefault = defaultFlags & 2;
        BallHost modifierValue;
        if (modifierDefault != 0) {
            dirty |= 0x30;
            modifierValue = modifier;
        } else if ((changed & 0x30) == 0) {
            modifierValue = modifier;
            dirty |= composer.f(modifier) ? 32 : 16;
        } else {
            modifierValue = modifier;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.f(subtitle) ? 256 : 128;
        }
        int leadingDefault = defaultFlags & 8;
        int unchanged1024 = 1024;
        if (leadingDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= ((changed & 0x1000) == 0 ? composer.f(leading) : composer.h(leading)) ? 2048 : 1024;
        }
        int unchanged8192 = 8192;
        if ((changed & 0x6000) == 0) {
            dirty |= ((changed & 0x8000) == 0 ? composer.f(control) : composer.h(control)) ? 16384 : 8192;
        }
        int contentDefault = defaultFlags & 0x20;
        if (contentDefault != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x30000) == 0) {
            dirty |= ((changed & 0x40000) == 0 ? composer.f(content) : composer.h(content)) ? 131072 : 65536;
        }
        int expandedDefault = defaultFlags & 0x40;
        if (expandedDefault != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            dirty |= composer.g(expanded) ? 1048576 : 524288;
        }
        int onExpandChangeDefault = defaultFlags & 0x80;
        if (onExpandChangeDefault != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirty |= composer.h(onExpandChange) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= composer.g(enabled) ? 67108864 : 33554432;
        }
        int liquidDefault = defaultFlags & 0x200;
        if (liquidDefault != 0) {
            dirty |= 0x30000000;
        } else if ((changed & 0x30000000) == 0) {
            dirty |= composer.g(liquid) ? 536870912 : 268435456;
        }
        // From shape onward the slots continue in dirty1, because dirty holds only ten three-bit
        // slots above bit 0. The first two slots of dirty1 get the lower flag without any check.
        int dirty1;
        if ((changed1 & 6) == 0) {
            dirty1 = changed1 | 2;
        } else {
            dirty1 = changed1;
        }
        if ((changed1 & 0x30) == 0) {
            dirty1 |= 0x10;
        }
        if ((defaultFlags & 0x1000) != 0) {
            dirty1 |= 0x180;
        } else if ((changed1 & 0x180) == 0) {
            dirty1 |= composer.h(null) ? 256 : 128;
        }
        int durationDefault = defaultFlags & 0x2000;
        LayoutBounds noBounds;
        if (durationDefault != 0) {
            dirty1 |= 0xc00;
            noBounds = null;
        } else {
            noBounds = null;
            if ((changed1 & 0xc00) == 0) {
                dirty1 |= composer.d(animationDurationMillis) ? 2048 : unchanged1024;
            }
        }
        int onHeaderClickDefault = defaultFlags & 0x4000;
        if (onHeaderClickDefault != 0) {
            dirty1 |= 0x6000;
        } else if ((changed1 & 0x6000) == 0) {
            dirty1 |= composer.h(onHeaderClick) ? 16384 : unchanged8192;
        }
        // 0x30000 sets both flags in slot 5 of dirty1. Bit 16 is one of the bits the skip test
        // looks at, so that slot never forces the body to run.
        int dirty1Final = dirty1 | 0x30000;
        ExpandContent contentResult;
        Function1 onExpandChangeResult;
        Function0 onHeaderClickResult;
        CardShape shapeResult;
        LeadingContent leadingResult;
        // The body runs unless bit 0 of dirty is clear and every slot in both words has its lower
        // flag set. 306783378 is 0x12492492: one bit per three-bit slot (2, 0x10, 0x80, 0x400,
        // 0x2000, 0x10000, 0x80000, 0x400000, 0x2000000, 0x10000000). 74898 is 0x12492, the same
        // pattern over the first six slots of dirty1. A slot holding 4 instead of 2 clears its bit
        // and forces the body to run.
        if (composer.N(dirty & 1, (dirty & 0x12492493) != 306783378 || (0x12493 & dirty1Final) != 74898)) {
            composer.S();
            int dirty1Masked;
            ExpandContent contentValue;
            // When bit 0 of changed is set and composer.x() returns false, the caller's values are
            // kept as they are and no default is substituted.
            if ((changed & 1) != 0 && !composer.x()) {
                composer.Q();
                contentValue = content;
                onExpandChangeResult = onExpandChange;
                shapeResult = shape;
                onHeaderClickResult = onHeaderClick;
                // Clearing bits 1 to 6 drops the first two slots of dirty1 before dirty1Masked is
                // shifted and forwarded to ClickableCard.
                dirty1Masked = dirty1Final & ~0x7e;
            } else {
                // Defaults: EmptyModifier, NoLeading, NoContent, collapsed, no expand callback,
                // not liquid, 500 ms animation and no header callback.
                modifierValue = modifierDefault != 0 ? EmptyModifier.INSTANCE : modifierValue;
                LeadingContent defaultLeading = leadingDefault != 0 ? NoLeading.INSTANCE : leading;
                contentValue = contentDefault != 0 ? NoContent.INSTANCE : content;
                expanded = expandedDefault != 0 ? false : expanded;
                onExpandChangeResult = onExpandChangeDefault != 0 ? null : onExpandChange;
                liquid = liquidDefault != 0 ? false : liquid;
                PaddingSpec defaultPadding = SettingCardDefaults.contentPadding;
                RoundedShape defaultShape = new RoundedShape(28.0F);
                v70 colors = ((ThemeState) composer.j(BooleanDefaultHolder.LocalTheme)).colors;
                leading = defaultLeading;
                accentColor = colors.I;
                animationDurationMillis = durationDefault != 0 ? 500 : animationDurationMillis;
                onHeaderClickResult = onHeaderClickDefault != 0 ? null : onHeaderClick;
                dirty1Masked = dirty1Final & ~0x7e;
                shapeResult = defaultShape;
            }
            LeadingContent currentLeading = leading;
            composer.q();
            // Only NoContent counts as "no body". Every other ExpandContent enables both the
            // expand toggle and the animated body.
            boolean noContent = contentValue instanceof NoContent;
            boolean hasContent = !noContent;
            // The resolved control is cached. It is rebuilt only when the control's slot or the
            // presence of content reports a change, so a copied ValueControl keeps the same
            // instance across passes that change neither.
            boolean controlChanged = ((dirty & 0xe000) == 16384 || (dirty & 0x8000) != 0 && composer.f(control))
                    | composer.g(hasContent);
            Object remembered = composer.K();
            ComposerMarker empty = DefaultPoolHolder.empty;
            // Any control that is not a ValueControl with a null hasExpandContent is cached
            // unchanged. An explicit flag is never overwritten.
            if (controlChanged || remembered == empty) {
                // A value control without an explicit flag learns whether the card has expandable content.
                ValueControl valueControl;
                if (control instanceof ValueControl && (valueControl = (ValueControl) control).hasExpandContent == null) {
                    Boolean hasExpandContent = hasContent;
                    String text = valueControl.text;
                    boolean showChevron = valueControl.showChevron;
                    float rotation = valueControl.chevronRotation;
                    Color2 color = valueControl.color;
                    remembered = new ValueControl(text, showChevron, rotation, color, hasExpandContent);
                } else {
                    remembered = control;
                }
                composer.g0(remembered);
            }
            TrailingControl resolvedControl = (TrailingControl) remembered;
            // Secondary click: none when disabled; a TextControl's own onClick when it is
            // non-null; for a SwitchControl, a toggle only when both onCheckedChange and
            // onHeaderClick are present. That way a card with its own header callback still has a
            // separate path to the switch.
            Function0 secondaryClick;
            if (!enabled) {
                composer.W(1615919741);
                composer.p(false);
                secondaryClick = null;
            } else if (resolvedControl instanceof TextControl
                    && (secondaryClick = ((TextControl) resolvedControl).onClick) != null) {
                composer.W(1616033357);
                composer.p(false);
            } else if (resolvedControl instanceof SwitchControl) {
                SwitchControl switchControl = (SwitchControl) resolvedControl;
                Function1 onCheckedChange = switchControl.onCheckedChange;
                if (onCheckedChange != null && onHeaderClickResult != null) {
                    composer.W(1616220411);
                    boolean checked = switchControl.checked;
                    boolean toggleChanged = composer.f(onCheckedChange) | composer.g(checked);
                    Object toggle = composer.K();
                    // The wrapper holds checked by value, so it must be rebuilt whenever checked
                    // or onCheckedChange changes.
                    if (toggleChanged || toggle == empty) {
                        toggle = new ToggleInvoker(1, onCheckedChange, checked);
                        composer.g0(toggle);
                    }
                    secondaryClick = (Function0) toggle;
                    composer.p(false);
                } else {
                    composer.W(1616397885);
                    composer.p(false);
                    secondaryClick = null;
                }
            } else {
                composer.W(1616397885);
                composer.p(false);
                secondaryClick = null;
            }
            // Header click precedence: nothing when disabled; then onHeaderClick; then toggling
            // expansion when there is content and an onExpandChange; then a switch toggle when the
            // switch is enabled and no secondary click was set; otherwise none.
            Function0 headerClick;
            if (!enabled) {
                composer.W(1616463357);
                composer.p(false);
                headerClick = null;
            } else if (onHeaderClickResult != null) {
                composer.W(883428999);
                composer.p(false);
                headerClick = onHeaderClickResult;
            } else if (!noContent && onExpandChangeResult != null) {
                composer.W(1616556265);
                // Rebuilt when the onExpandChange slot or the expanded slot holds the higher flag.
                // 8388608 is 4 << 21, inside slot 7 (bits 22 to 24, mask 0x1c00000). 1048576 is 4
                // << 18, inside slot 6 (bits 19 to 21, mask 0x380000).
                int expandChanged = ((dirty & 0x1c00000) == 8388608 ? 1 : 0) | ((dirty & 0x380000) == 1048576 ? 1 : 0);
                Object expandToggle = composer.K();
                if (expandChanged != 0 || expandToggle == empty) {
                    expandToggle = new ToggleInvoker(2, onExpandChangeResult, expanded);
                    composer.g0(expandToggle);
                }
                headerClick = (Function0) expandToggle;
                composer.p(false);
            } else {
                SwitchControl toggleControl;
                // The switch's own enabled flag gates this path, and it is reached only when
                // secondaryClick is null. A switch card with both callbacks therefore never gets
                // the switch toggle as its header click.
                if (resolvedControl instanceof SwitchControl && (toggleControl = (SwitchControl) resolvedControl).enabled
                        && secondaryClick == null) {
                    composer.W(1616737863);
                    Function1 onCheckedChange = toggleControl.onCheckedChange;
                    // A switch without onCheckedChange leaves the header without a click, even
                    // though the switch is enabled.
                    if (onCheckedChange == null) {
                        composer.W(1616788485);
                        composer.p(false);
                        headerClick = null;
                    } else {
                        composer.W(1616788486);
                        // The dispatch holds both the callback and the control instance, so it is
                        // rebuilt when either one changes.
                        boolean dispatchChanged = composer.f(onCheckedChange) | composer.h(resolvedControl);
                        Object dispatch = composer.K();
                        if (dispatchChanged || dispatch == empty) {
                            dispatch = new DispatchAction2(onCheckedChange, 15, toggleControl);
                            composer.g0(dispatch);
                        }
                        headerClick = (Function0) dispatch;
                        composer.p(false);
                    }
                    composer.p(false);
                } else {
                    composer.W(1616903805);
                    composer.p(false);
                    headerClick = null;
                }
            }
            // Holds the bounds reported through the header content. It starts as null and survives
            // recomposition, so the first frame with a secondary click may pass null bounds.
            Object boundsState = composer.K();
            if (boundsState == empty) {
                boundsState = g.i(null);
                composer.g0(boundsState);
            }
            StateSlot cardBounds = (StateSlot) boundsState;
            // The chevron targets 90 degrees when expanded and 0 when collapsed. It uses the same
            // 320 tween and standard easing as the body's enter and exit, so the chevron and body
            // move together.
            float targetRotation = expanded ? 90.0F : 0.0F;
            so0 easing = Easings.standard;
            StateHolder chevronRotation = androidx.compose.animation.core.b.b(targetRotation,
                    UiColorUtils.tween(320, 2, easing), "settingCardChevronRotation", composer, 3072, 20);
            // Liquid cards are clipped to shapeResult and painted with accentColor in that shape.
            // Other cards only fill the width and take their surface from ClickableCard.
            BallHost cardModifier = liquid
                    ? DarkModeIcons.background(
                            ClipModifiers.clip(modifierValue.then(SizeModifiers.fillMaxWidth), shapeResult),
                            accentColor, shapeResult)
                    : modifierValue.then(SizeModifiers.fillMaxWidth);
            ColumnPolicy columnPolicy = ColumnMeasure.columnMeasurePolicy(Arrangements.top,
                    LifecycleOwnerDefault.Start, composer, 0);
            int compositeKeyHash = Long.hashCode(composer.T);
            CompositionLocalValues localValues = composer.l();
            BallHost materialized = androidx.compose.ui.b.c(composer, cardModifier);
            Function0 constructor = d.b;
            // Opens the card's column node. The composer.p(true) at the end of this branch closes
            // it, so any child added here must sit between the two.
            composer.a0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.j0();
            }
            InsetsControllerBase.set(composer, columnPolicy, d.f);
            InsetsControllerBase.set(composer, localValues, d.e);
            InsetsControllerBase.set(composer, compositeKeyHash, d.g);
            InsetsControllerBase.update(composer, d.h);
            InsetsControllerBase.set(composer, materialized, d.d);
            PaddingSpec cardPadding = SettingCardDefaults.contentPadding;
            CardShape cardShape;
            // Liquid cards keep shapeResult; other cards use the theme's card shape. shapeResult
            // only affects how the card looks when liquid is true.
            if (liquid) {
                composer.W(1864372687);
                composer.p(false);
                cardShape = shapeResult;
            } else {
                composer.W(1864373716);
                cardShape = ((ThemeState) composer.j(BooleanDefaultHolder.LocalTheme)).shapes.card;
                composer.p(false);
            }
            // ClickableCard receives bounds only when there is a secondary click. Otherwise it
            // gets noBounds, which is null on every path.
            LayoutBounds bounds = secondaryClick != null ? (LayoutBounds) cardBounds.getValue() : noBounds;
            Function0 headerClickValue;
            // The header lambda captures the resolved control, the chosen header click, the
            // animated rotation and the bounds slot. Changing any of these means rebuilding what
            // the header sees.
            androidx.compose.runtime.internal.a headerContent = MiscUtils.rememberLambda(-1225378993,
                    new SettingCardHeaderContent(leadingResult = currentLeading, title, subtitle, resolvedControl,
                            enabled, headerClickValue = headerClick, chevronRotation, cardBounds),
                    composer);
            // dirty1 slots are moved up three slots to line up with ClickableCard's parameters.
            // The duration slot, bits 10 to 12, lands in bits 19 to 21 (0x380000), the slot of
            // ClickableCard's seventh parameter.
            int shifted = dirty1Masked << 9;
            // dirty >> 21 & 0x70 moves enabled from bits 25 to 27 of dirty into bits 4 to 6, the
            // slot of ClickableCard's second parameter, which receives enabled.
            Cards.ClickableCard(null, enabled, 0.0F, cardPadding, null, null, animationDurationMillis, cardShape,
                    headerClickValue, null, secondaryClick, bounds, headerContent, composer,
                    dirty >> 21 & 0x70 | 0xd80 | 0x70000 & shifted | shifted & 0x380000
                            | dirty1Masked << 12 & 0x70000000,
                    17);
            // The body exists only for real content. With NoContent nothing is emitted below the
            // header, and expanded has no visible effect apart from the chevron.
            if (!noContent) {
                composer.W(1961921967);
                androidx.compose.animation.a.g(expanded, null,
                        h.b(UiColorUtils.tween(320, 2, easing), 14).a(h.c(UiColorUtils.tween(320, 2, easing), 2)),
                        h.g(UiColorUtils.tween(320, 2, easing), 14).a(h.d(UiColorUtils.tween(320, 2, easing), 2)),
                        null,
                        MiscUtils.rememberLambda(-1667213033,
                                new ExpandedContentLambda(3, contentResult = contentValue, enabled), composer),
                        composer, 0x180006 | dirty >> 15 & 0x70, 18);
            } else {
                contentResult = contentValue;
                composer.W(1954367608);
            }
            composer.p(false);
            composer.p(true);
        } else {
            composer.Q();
            leadingResult = leading;
            contentResult = content;
            onExpandChangeResult = onExpandChange;
            shapeResult = shape;
            onHeaderClickResult = onHeaderClick;
        }
        // Stores a restart object built from the resolved values, paired with the original changed
        // and defaultFlags. Omitted arguments therefore still take their defaults when the call
        // reruns.
        ra4 scope = composer.r();
        if (scope != null) {
            scope.d = new SettingCardRecompose(title, modifierValue, subtitle, leadingResult, control, contentResult,
                    expanded, onExpandChangeResult, enabled, liquid, shapeResult, accentColor,
                    animationDurationMillis, onHeaderClickResult, changed, changed1, defaultFlags);
        }
    }

    /**
     * Title plus an optional subtitle in a column spaced by SettingCardDefaults.titleSpacing. An
     * explicit color is used whether or not the item is enabled. Without one, the theme color is
     * used, at 0.38 alpha when disabled.
     */
    public static final void SettingTitles(String title, String subtitle, boolean enabled, Color2 titleColor,
            Color2 subtitleColor, po1 composer, int changed) {
        composer.Y(-563990338);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(subtitle) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.g(enabled) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.f(titleColor) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.f(subtitleColor) ? 16384 : 8192;
        }
        // 9362 is 0x2492, the lower flag of all five slots. The body is skipped only when each of
        // them carries it and bit 0 is clear.
        if (composer.N(dirty & 1, (dirty & 0x2493) != 9362)) {
            long titleColorValue;
            if (titleColor != null) {
                titleColorValue = titleColor.value;
            } else {
                if (enabled) {
                    composer.W(-828827321);
                    titleColorValue = ((ThemeState) composer.j(BooleanDefaultHolder.LocalTheme)).colors.q;
                } else {
                    composer.W(-828825679);
                    titleColorValue = Color2.copyWithAlpha(
                            ((ThemeState) composer.j(BooleanDefaultHolder.LocalTheme)).colors.q, 0.38F);
                }
                composer.p(false);
            }
            long subtitleColorValue;
            if (subtitleColor != null) {
                subtitleColorValue = subtitleColor.value;
            } else {
                if (enabled) {
                    composer.W(-828822386);
                    subtitleColorValue = ((ThemeState) composer.j(BooleanDefaultHolder.LocalTheme)).colors.s;
                } else {
                    composer.W(-828820303);
                    subtitleColorValue = Color2.copyWithAlpha(
                            ((ThemeState) composer.j(BooleanDefaultHolder.LocalTheme)).colors.s, 0.38F);
                }
                composer.p(false);
            }
            float spacing = SettingCardDefaults.titleSpacing;
            ColumnPolicy columnPolicy = ColumnMeasure.columnMeasurePolicy(
                    new SpacedAlignedArrangement(spacing, true, new ErrorUtils(1)), LifecycleOwnerDefault.Start,
                    composer, 6);
            int compositeKeyHash = Long.hashCode(composer.T);
            CompositionLocalValues localValues = composer.l();
            EmptyModifier base = EmptyModifier.INSTANCE;
            BallHost materialized = androidx.compose.ui.b.c(composer, base);
            Function0 constructor = d.b;
            composer.a0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.j0();
            }
            InsetsControllerBase.set(composer, columnPolicy, d.f);
            InsetsControllerBase.set(composer, localValues, d.e);
            InsetsControllerBase.set(composer, compositeKeyHash, d.g);
            InsetsControllerBase.update(composer, d.h);
            InsetsControllerBase.set(composer, materialized, d.d);
            CompositionLocalKey localTheme = BooleanDefaultHolder.LocalTheme;
            TextFunctions.Text(title, null, titleColorValue, 0L, null, null, 0L, null, 0L, 2, false, 2, 0, null,
                    HashKey.copy(((ThemeState) composer.j(localTheme)).typography.titleStyle, 0L,
                            SettingCardDefaults.titleFontSize, null, null, null, 0L, 0L, 0L, null, 16777213),
                    composer, dirty & 0xe, 24960, 110586);
            // A null, empty or all-whitespace subtitle draws nothing. The title alone keeps the
            // column's height.
            if (subtitle != null && !StringUtils.isBlank(subtitle)) {
                composer.W(1999495612);
                // The subtitle gets subtitleTopPadding on top of the column's own spacing, so both
                // gaps add up between the two lines.
                TextFunctions.Text(subtitle,
                        ComposeUtils2.paddingWithDefaults(base, SettingCardDefaults.subtitleTopPadding, 0.0F, 0.0F,
                                0.0F, 14),
                        subtitleColorValue, 0L, null, null, 0L, null, 0L, 2, false, 2, 0, null,
                        HashKey.copy(((ThemeState) composer.j(localTheme)).typography.bodyStyle, 0L,
                                SettingCardDefaults.subtitleFontSize, null, null, null, 0L, 0L,
                                SettingCardDefaults.subtitleLineHeight, null, 16646141),
                        composer, dirty >> 3 & 0xe | 0x30, 24960, 110584);
            } else {
                composer.W(1977971630);
            }
            composer.p(false);
            composer.p(true);
        } else {
            composer.Q();
        }
        ra4 scope = composer.r();
        if (scope != null) {
            scope.d = new TitlesRecompose(title, subtitle, enabled, titleColor, subtitleColor, changed);
        }
    }

    /**
     * Body of an expanded card. NoContent draws nothing; ex4 draws a row with optional start and
     * end labels around a slider; CustomContent runs its lambda in a padded column. Any other
     * ExpandContent type reaches the throwing branch, so a new subtype needs its own branch here.
     */
    public static final void SettingExpandedContent(ExpandContent content, boolean enabled, po1 composer,
            int changed) {
        composer.Y(307577939);
        // Both slots are always recomputed and ORed into changed. Flags passed in by the caller
        // are kept but never cause a check to be skipped.
        int dirty = changed | (composer.f(content) ? 4 : 2) | (composer.g(enabled) ? 32 : 16);
        if (composer.N(dirty & 1, (dirty & 0x13) != 18)) {
            if (content instanceof NoContent) {
                composer.W(-770337897);
                composer.p(false);
            } else if (content instanceof ex4) {
                composer.W(1889468564);
                int liquidGlass;
                // The LiquidGlass theme style changes the layout only for a stepped slider (steps
                // > 0): 12 of vertical padding instead of 8, top alignment instead of center, and
                // 44-high label boxes.
                if ((ThemeStyle) composer.j(CompositionLocals.LocalThemeStyle) == ThemeStyle.LiquidGlass) {
                    liquidGlass = 1;
                } else {
                    liquidGlass = 0;
                }
                DirectionModifierElement fillWidth = SizeModifiers.fillMaxWidth;
                PaddingSpec contentPadding = SettingCardDefaults.contentPadding;
                BallHost rowModifier = ComposeUtils2.paddingSymmetric(fillWidth, 20.0F,
                        liquidGlass != 0 && ((ex4) content).c > 0 ? 12.0F : 8.0F);
                VerticalAlign rowAlign = liquidGlass != 0 && ((ex4) content).c > 0 ? LifecycleOwnerDefault.Top
                        : LifecycleOwnerDefault.CenterVertically;
                RowPolicy rowPolicy = RowMeasure.rowMeasurePolicy(Arrangements.start, rowAlign, composer, 0);
                int rowHash = Long.hashCode(composer.T);
                CompositionLocalValues rowLocals = composer.l();
                BallHost rowMaterialized = androidx.compose.ui.b.c(composer, rowModifier);
                Function0 constructor = d.b;
                composer.a0();
                if (composer.S) {
                    composer.k(constructor);
                } else {
                    composer.j0();
                }
                Function2 setMeasurePolicy = d.f;
                InsetsControllerBase.set(composer, rowPolicy, setMeasurePolicy);
                Function2 setLocals = d.e;
                InsetsControllerBase.set(composer, rowLocals, setLocals);
                Integer rowHashValue = rowHash;
                Function2 setCompositeKeyHash = d.g;
                InsetsControllerBase.set(composer, rowHashValue, setCompositeKeyHash);
                Function1 updateNode = d.h;
                InsetsControllerBase.update(composer, updateNode);
                Function2 setModifier = d.d;
                InsetsControllerBase.set(composer, rowMaterialized, setModifier);
                ex4 slider = (ex4) content;
                int steps = slider.c;
                String startLabel = slider.d;
                EmptyModifier base = EmptyModifier.INSTANCE;
                // A start label that is null or blank is left out, and the slider then starts
                // right after the row padding.
                if (startLabel != null && !StringUtils.isBlank(startLabel)) {
                    composer.W(360557583);
                    BallHost labelModifier = liquidGlass != 0 && steps > 0 ? SizeModifiers.height(base, 44.0F) : base;
                    LayoutPolicy labelPolicy = BoxMeasure.boxMeasurePolicy(LifecycleOwnerDefault.CenterStart, false);
                    int labelHash = Long.hashCode(composer.T);
                    CompositionLocalValues labelLocals = composer.l();
                    BallHost labelMaterialized = androidx.compose.ui.b.c(composer, labelModifier);
                    composer.a0();
                    if (composer.S) {
                        composer.k(constructor);
                    } else {
                        composer.j0();
                    }
                    InsetsControllerBase.set(composer, labelPolicy, setMeasurePolicy);
                    InsetsControllerBase.set(composer, labelLocals, setLocals);
                    NodeUpdaters.setCompositeKeyHash(labelHash, composer, setCompositeKeyHash, composer, updateNode);
                    InsetsControllerBase.set(composer, labelMaterialized, setModifier);
                    String label = slider.d;
                    CompositionLocalKey localTheme = BooleanDefaultHolder.LocalTheme;
                    HashKey labelStyle = ((ThemeState) composer.j(localTheme)).typography.labelStyle;
                    long labelColor = ((ThemeState) composer.j(localTheme)).colors.s;
                    // The start label has 16 in the third padding position, and the end label
                    // below has 16 in the first, separating each label from the slider.
                    TextFunctions.Text(label, ComposeUtils2.paddingWithDefaults(base, 0.0F, 0.0F, 16.0F, 0.0F, 11),
                            labelColor, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null, labelStyle, composer, 48,
                            28032, 102392);
                    composer.p(true);
                } else {
                    composer.W(333492010);
                }
                composer.p(false);
                float value = slider.a;
                Function1 onValueChange = slider.g;
                Function1 onValueChangeFinished = slider.h;
                ValueRange range = slider.b;
                int sliderSteps = slider.c;
                // The slider is enabled only when both the card and the content allow it. A
                // disabled card overrides the content's own setting.
                boolean sliderEnabled = enabled && slider.f;
                // Weight 1 with fill lets the slider take all width left after the labels, which
                // keep their natural width.
                Sliders.Slider(value, onValueChange,
                        ComposeUtils2.paddingSymmetricWithDefaults(new WeightElement(1.0F, true), 4.0F, 0.0F, 2),
                        sliderEnabled, range, sliderSteps, 0.0F, onValueChangeFinished, null, null, composer, 0);
                String endLabel = slider.e;
                if (endLabel != null && !StringUtils.isBlank(endLabel)) {
                    composer.W(362039569);
                    BallHost labelModifier;
                    if (liquidGlass != 0 && steps > 0) {
                        labelModifier = SizeModifiers.height(base, 44.0F);
                    } else {
                        labelModifier = base;
                    }
                    LayoutPolicy labelPolicy = BoxMeasure.boxMeasurePolicy(LifecycleOwnerDefault.CenterEnd, false);
                    int labelHash = Long.hashCode(composer.T);
                    CompositionLocalValues labelLocals = composer.l();
                    BallHost labelMaterialized = androidx.compose.ui.b.c(composer, labelModifier);
                    composer.a0();
                    if (composer.S) {
                        composer.k(constructor);
                    } else {
                        composer.j0();
                    }
                    InsetsControllerBase.set(composer, labelPolicy, setMeasurePolicy);
                    InsetsControllerBase.set(composer, labelLocals, setLocals);
                    NodeUpdaters.setCompositeKeyHash(labelHash, composer, setCompositeKeyHash, composer, updateNode);
                    InsetsControllerBase.set(composer, labelMaterialized, setModifier);
                    String label = slider.e;
                    CompositionLocalKey localTheme = BooleanDefaultHolder.LocalTheme;
                    HashKey labelStyle = ((ThemeState) composer.j(localTheme)).typography.labelStyle;
                    long labelColor = ((ThemeState) composer.j(localTheme)).colors.s;
                    TextFunctions.Text(label, ComposeUtils2.paddingWithDefaults(base, 16.0F, 0.0F, 0.0F, 0.0F, 14),
                            labelColor, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null, labelStyle, composer, 48,
                            28032, 102392);
                    composer.p(true);
                } else {
                    composer.W(333492010);
                }
                composer.p(false);
                composer.p(true);
                composer.p(false);
            } else {
                // Reaching here with a type other than CustomContent throws instead of drawing an
                // empty body.
                if (!(content instanceof CustomContent)) {
                    throw CodeHelpers.unexpectedBranch(composer, -770336455, false);
                }
                composer.W(1892350665);
                DirectionModifierElement fillWidth = SizeModifiers.fillMaxWidth;
                PaddingSpec contentPadding = SettingCardDefaults.contentPadding;
                BallHost columnModifier = ComposeUtils2.paddingWithDefaults(fillWidth, 20.0F, 0.0F, 16.0F, 16.0F, 2);
                androidx.compose.runtime.internal.a customContent = ((CustomContent) content).content;
                ColumnPolicy columnPolicy = ColumnMeasure.columnMeasurePolicy(Arrangements.top,
                        LifecycleOwnerDefault.Start, composer, 0);
                int compositeKeyHash = Long.hashCode(composer.T);
                CompositionLocalValues localValues = composer.l();
                BallHost materialized = androidx.compose.ui.b.c(composer, columnModifier);
                Function0 constructor = d.b;
                composer.a0();
                if (composer.S) {
                    composer.k(constructor);
                } else {
                    composer.j0();
                }
                InsetsControllerBase.set(composer, columnPolicy, d.f);
                InsetsControllerBase.set(composer, localValues, d.e);
                InsetsControllerBase.set(composer, compositeKeyHash, d.g);
                InsetsControllerBase.update(composer, d.h);
                InsetsControllerBase.set(composer, materialized, d.d);
                // The argument 6 is passed with the scope as the custom content's changed flags.
                customContent.invoke(ComposeContentScope.INSTANCE, composer, Integer.valueOf(6));
                composer.p(true);
                composer.p(false);
            }
        } else {
            composer.Q();
        }
        ra4 scope = composer.r();
        if (scope != null) {
            scope.d = new ExpandedContentRecompose(content, enabled, changed, 3);
        }
    }

    /**
     * Header row with four slots (Leading, Center, Preview, Action) measured by
     * SettingHeaderMeasurePolicy. The row, preview and action slots report their bounds to
     * onSlotBoundsChanged. Leading and center do not.
     */
    public static final void SettingHeaderRowLayout(LeadingContent leading, String title, String subtitle,
            TrailingControl control, float chevronRotation, boolean enabled, Color2 titleColor, Color2 contentColor,
            Function0 onActionClick, Function1 onSlotBoundsChanged, BallHost modifier, po1 composer, int changed,
            int defaultFlags) {
        composer.Y(-1367010429);
        // These four slots are always recomputed and ORed into changed, like the rotation, enabled
        // and onActionClick slots below.
        int dirty = changed | (composer.f(leading) ? 4 : 2) | (composer.f(title) ? 32 : 16)
                | (composer.f(subtitle) ? 256 : 128) | (composer.f(control) ? 2048 : 1024);
        // Omitted rotation means 0 degrees. Omitted colors become null, and each child then falls
        // back to theme colors.
        int rotationDefault = defaultFlags & 0x10;
        int dirtyRotation;
        if (rotationDefault != 0) {
            dirtyRotation = dirty | 0x6000;
        } else {
            dirtyRotation = dirty | (composer.c(chevronRotation) ? 16384 : 8192);
        }
        int dirtyEnabled = dirtyRotation | (composer.g(enabled) ? 131072 : 65536);
        int titleColorDefault = defaultFlags & 0x40;
        int dirtyTitleColor;
        Color2 titleColorValue;
        if (titleColorDefault != 0) {
            dirtyTitleColor = dirtyEnabled | 0x180000;
            titleColorValue = titleColor;
        } else {
            titleColorValue = titleColor;
            dirtyTitleColor = dirtyEnabled | (composer.f(titleColor) ? 1048576 : 524288);
        }
        int contentColorDefault = defaultFlags & 0x80;
        int dirtyAll = (contentColorDefault != 0 ? dirtyTitleColor | 0xc00000
                : dirtyTitleColor | (composer.f(contentColor) ? 8388608 : 4194304))
                | (composer.h(onActionClick) ? 67108864 : 33554432);
        Color2 contentColorValue;
        BallHost modifierValue;
        if (composer.N(dirtyAll & 1, (dirtyAll & 0x12492493) != 306783378)) {
            if (rotationDefault != 0) {
                chevronRotation = 0.0F;
            }
            titleColorValue = titleColorDefault != 0 ? null : titleColorValue;
            contentColorValue = contentColorDefault != 0 ? null : contentColor;
            CompositionLocalKey localDensity = p.h;
            // headerSpacing is converted to whole pixels once per pass. A density change alters
            // spacingPx and rebuilds the measure policy.
            int spacingPx = ((ScrollDelegate) composer.j(localDensity)).roundToPx(SettingCardDefaults.headerSpacing);
            ScrollDelegate density = (ScrollDelegate) composer.j(localDensity);
            Object rowState = composer.K();
            ComposerMarker empty = DefaultPoolHolder.empty;
            if (rowState == empty) {
                rowState = g.i(null);
                composer.g0(rowState);
            }
            // Three bounds holders start as null and survive recomposition. Until each slot is
            // first positioned, the reported bounds include nulls.
            StateSlot rowBounds = (StateSlot) rowState;
            Object previewState = composer.K();
            if (previewState == empty) {
                previewState = g.i(null);
                composer.g0(previewState);
            }
            StateSlot previewBounds = (StateSlot) previewState;
            Object actionState = composer.K();
            if (actionState == empty) {
                actionState = g.i(null);
                composer.g0(actionState);
            }
            // The reporting effect restarts whenever any of the three bounds or the control
            // changes, so a moved slot or a new control triggers a fresh report.
            Object[] keys = new Object[4];
            StateSlot actionBounds = (StateSlot) actionState;
            keys[0] = (LayoutBounds) rowBounds.getValue();
            keys[1] = (LayoutBounds) previewBounds.getValue();
            keys[2] = (LayoutBounds) actionBounds.getValue();
            keys[3] = control;
            int controlBits = dirtyAll & 0x1c00;
            // 2048 is 4 << 9, the higher flag of the control slot (bits 10 to 12, mask 0x1c00).
            // The effect lambda is rebuilt when the control or density changes.
            boolean effectChanged = controlBits == 2048 | composer.f(density);
            Object effect = composer.K();
            StateSlot rowSlot;
            StateSlot previewSlot;
            StateSlot actionSlot;
            if (!effectChanged && effect != empty) {
                actionSlot = actionBounds;
                previewSlot = previewBounds;
                rowSlot = rowBounds;
            } else {
                // Reports the measured slot bounds whenever they or the control change.
                effect = new SettingCardItemKt$SettingHeaderRowLayout$1$1(onSlotBoundsChanged, control, density,
                        previewSlot = previewBounds, actionSlot = actionBounds, rowSlot = rowBounds, null);
                composer.g0(effect);
            }
            ComposeHelpers.LaunchedEffect(keys, (Function2) effect, composer);
            DirectionModifierElement fillWidth = SizeModifiers.fillMaxWidth;
            Object rowCallback = composer.K();
            if (rowCallback == empty) {
                rowCallback = new PositionedCallback(rowSlot, 21);
                composer.g0(rowCallback);
            }
            BallHost rowModifier = UiColorUtils.onPositioned(fillWidth, (Function1) rowCallback);
            // The measure policy depends on the control and the pixel spacing only. Changing
            // either recreates it.
            boolean policyChanged = controlBits == 2048 | composer.d(spacingPx);
            Object policy = composer.K();
            if (policyChanged || policy == empty) {
                policy = new SettingHeaderMeasurePolicy(control, spacingPx);
                composer.g0(policy);
            }
            LayoutPolicy rowPolicy = (LayoutPolicy) policy;
            int rowHash = Long.hashCode(composer.T);
            CompositionLocalValues rowLocals = composer.l();
            BallHost rowMaterialized = androidx.compose.ui.b.c(composer, rowModifier);
            Function0 constructor = d.b;
            composer.a0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.j0();
            }
            Function2 setMeasurePolicy = d.f;
            InsetsControllerBase.set(composer, rowPolicy, setMeasurePolicy);
            Function2 setLocals = d.e;
            InsetsControllerBase.set(composer, rowLocals, setLocals);
            Integer rowHashValue = rowHash;
            Function2 setCompositeKeyHash = d.g;
            InsetsControllerBase.set(composer, rowHashValue, setCompositeKeyHash);
            Function1 updateNode = d.h;
            InsetsControllerBase.update(composer, updateNode);
            Function2 setModifier = d.d;
            InsetsControllerBase.set(composer, rowMaterialized, setModifier);
            // Each slot is tagged with a SettingHeaderSlotId through layoutId so the measure
            // policy can find it. A child without one of these ids would not be placed as a known
            // slot.
            SettingHeaderSlotId leadingId = SettingHeaderSlotId.Leading;
            EmptyModifier base = EmptyModifier.INSTANCE;
            BallHost leadingModifier = ComposeUtils2.layoutId(base, leadingId);
            BoxAlign topStart = LifecycleOwnerDefault.TopStart;
            LayoutPolicy leadingPolicy = BoxMeasure.boxMeasurePolicy(topStart, false);
            int leadingHash = Long.hashCode(composer.T);
            CompositionLocalValues leadingLocals = composer.l();
            BallHost leadingMaterialized = androidx.compose.ui.b.c(composer, leadingModifier);
            composer.a0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.j0();
            }
            InsetsControllerBase.set(composer, leadingPolicy, setMeasurePolicy);
            InsetsControllerBase.set(composer, leadingLocals, setLocals);
            NodeUpdaters.setCompositeKeyHash(leadingHash, composer, setCompositeKeyHash, composer, updateNode);
            InsetsControllerBase.set(composer, leadingMaterialized, setModifier);
            // enabled sits in bits 16 to 18 (index 5). Shifting by 12 puts it in bits 4 to 6, the
            // second slot of the leading, preview and action calls.
            int shifted12 = dirtyAll >> 12;
            int enabledBits = shifted12 & 0x70;
            SettingLeadingIcon(leading, enabled, composer, dirtyAll & 0xe | enabledBits);
            composer.p(true);
            BallHost centerModifier = ComposeUtils2.layoutId(base, SettingHeaderSlotId.Center);
            LayoutPolicy centerPolicy = BoxMeasure.boxMeasurePolicy(topStart, false);
            int centerHash = Long.hashCode(composer.T);
            CompositionLocalValues centerLocals = composer.l();
            BallHost centerMaterialized = androidx.compose.ui.b.c(composer, centerModifier);
            composer.a0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.j0();
            }
            InsetsControllerBase.set(composer, centerPolicy, setMeasurePolicy);
            InsetsControllerBase.set(composer, centerLocals, setLocals);
            NodeUpdaters.setCompositeKeyHash(centerHash, composer, setCompositeKeyHash, composer, updateNode);
            InsetsControllerBase.set(composer, centerMaterialized, setModifier);
            int shifted9 = dirtyAll >> 9;
            // title and subtitle move from bits 4 to 9 into bits 1 to 6. Shifting by 9 moves
            // enabled into bits 7 to 9, titleColor into bits 10 to 12 and contentColor into bits
            // 13 to 15.
            SettingTitles(title, subtitle, enabled, titleColorValue, contentColorValue, composer,
                    dirtyAll >> 3 & 0x7e | shifted9 & 0x380 | shifted9 & 0x1c00 | shifted9 & 0xe000);
            composer.p(true);
            BallHost previewSlotModifier = ComposeUtils2.layoutId(base, SettingHeaderSlotId.Preview);
            Object previewCallback = composer.K();
            if (previewCallback == empty) {
                previewCallback = new PositionedCallback(previewSlot, 22);
                composer.g0(previewCallback);
            }
            BallHost previewModifier = UiColorUtils.onPositioned(previewSlotModifier, (Function1) previewCallback);
            LayoutPolicy previewPolicy = BoxMeasure.boxMeasurePolicy(topStart, false);
            int previewHash = Long.hashCode(composer.T);
            CompositionLocalValues previewLocals = composer.l();
            BallHost previewMaterialized = androidx.compose.ui.b.c(composer, previewModifier);
            composer.a0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.j0();
            }
            InsetsControllerBase.set(composer, previewPolicy, setMeasurePolicy);
            InsetsControllerBase.set(composer, previewLocals, setLocals);
            NodeUpdaters.setCompositeKeyHash(previewHash, composer, setCompositeKeyHash, composer, updateNode);
            InsetsControllerBase.set(composer, previewMaterialized, setModifier);
            // control moves from bits 10 to 12 into bits 1 to 3, and contentColor moves from bits
            // 22 to 24 into bits 7 to 9 (>> 15).
            SettingPreview(control, enabled, contentColorValue, composer,
                    shifted9 & 0xe | enabledBits | dirtyAll >> 15 & 0x380);
            composer.p(true);
            BallHost actionSlotModifier = ComposeUtils2.layoutId(base, SettingHeaderSlotId.Action);
            Object actionCallback = composer.K();
            if (actionCallback == empty) {
                actionCallback = new PositionedCallback(actionSlot, 19);
                composer.g0(actionCallback);
            }
            BallHost actionModifier = UiColorUtils.onPositioned(actionSlotModifier, (Function1) actionCallback);
            LayoutPolicy actionPolicy = BoxMeasure.boxMeasurePolicy(topStart, false);
            int actionHash = Long.hashCode(composer.T);
            CompositionLocalValues actionLocals = composer.l();
            BallHost actionMaterialized = androidx.compose.ui.b.c(composer, actionModifier);
            composer.a0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.j0();
            }
            InsetsControllerBase.set(composer, actionPolicy, setMeasurePolicy);
            InsetsControllerBase.set(composer, actionLocals, setLocals);
            NodeUpdaters.setCompositeKeyHash(actionHash, composer, setCompositeKeyHash, composer, updateNode);
            InsetsControllerBase.set(composer, actionMaterialized, setModifier);
            // Shifting by 9 maps control, rotation and enabled to bits 1 to 9. Shifting by 12 maps
            // contentColor to bits 10 to 12 and onActionClick to bits 13 to 15.
            SettingActionSlot(control, chevronRotation, enabled, contentColorValue, onActionClick, composer,
                    shifted9 & 0x3fe | shifted12 & 0x1c00 | shifted12 & 0xe000);
            composer.p(true);
            composer.p(true);
            modifierValue = base;
        } else {
            composer.Q();
            contentColorValue = contentColor;
            modifierValue = modifier;
        }
        ra4 scope = composer.r();
        if (scope != null) {
            scope.d = new HeaderRowRecompose(leading, title, subtitle, control, chevronRotation, enabled,
                    titleColorValue, contentColorValue, onActionClick, onSlotBoundsChanged, modifierValue, changed,
                    defaultFlags);
        }
    }

    /**
     * Leading icon: nothing for NoLeading, a tinted icon in a filled circle for IconLeading, a
     * selection mark for SelectionLeading, or the caller's content for CustomLeading. Any other
     * type throws.
     */
    public static final void SettingLeadingIcon(LeadingContent leading, boolean enabled, po1 composer, int changed) {
        composer.Y(-2127203219);
        int dirty;
        // Bit 3 of changed selects which of the two checks is applied to leading.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.f(leading) : composer.h(leading)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.g(enabled) ? 32 : 16;
        }
        if (composer.N(dirty & 1, (dirty & 0x13) != 18)) {
            long tint;
            // The tint is the theme color at full alpha when enabled and at 0.38 alpha when
            // disabled.
            if (enabled) {
                composer.W(162145053);
                tint = ((ThemeState) composer.j(BooleanDefaultHolder.LocalTheme)).colors.s;
            } else {
                composer.W(162147136);
                tint = Color2.copyWithAlpha(((ThemeState) composer.j(BooleanDefaultHolder.LocalTheme)).colors.s,
                        0.38F);
            }
            composer.p(false);
            if (leading instanceof NoLeading) {
                composer.W(162149809);
                composer.p(false);
            } else {
                boolean isIcon = leading instanceof IconLeading;
                EmptyModifier base = EmptyModifier.INSTANCE;
                if (isIcon) {
                    composer.W(732434146);
                    BoxAlign center = LifecycleOwnerDefault.Center;
                    BallHost clipped = ClipModifiers.clip(SizeModifiers.size(base, SettingCardDefaults.leadingSize),
                            ShapeConstants.circle);
                    IconLeading iconLeading = (IconLeading) leading;
                    composer.W(162182788);
                    long containerColor = ((ThemeState) composer.j(BooleanDefaultHolder.LocalTheme)).colors.H;
                    composer.p(false);
                    BallHost container = DarkModeIcons.background(clipped, containerColor, ComposeHelpers.circleShape);
                    LayoutPolicy boxPolicy = BoxMeasure.boxMeasurePolicy(center, false);
                    int compositeKeyHash = Long.hashCode(composer.T);
                    CompositionLocalValues localValues = composer.l();
                    BallHost materialized = androidx.compose.ui.b.c(composer, container);
                    Function0 constructor = d.b;
                    composer.a0();
                    if (composer.S) {
                        composer.k(constructor);
                    } else {
                        composer.j0();
                    }
                    InsetsControllerBase.set(composer, boxPolicy, d.f);
                    InsetsControllerBase.set(composer, localValues, d.e);
                    InsetsControllerBase.set(composer, compositeKeyHash, d.g);
                    InsetsControllerBase.update(composer, d.h);
                    InsetsControllerBase.set(composer, materialized, d.d);
                    // A painter wins over an imageVector. With neither, only the empty filled
                    // circle is drawn.
                    if (iconLeading.painter != null) {
                        composer.W(-1458802607);
                        IconFunctions.PainterIcon(iconLeading.painter, null,
                                SizeModifiers.size(base, SettingCardDefaults.leadingIconSize), tint, composer, 392, 0);
                        composer.p(false);
                    } else {
                        if (iconLeading.imageVector != null) {
                            composer.W(-1458411511);
                            IconFunctions.VectorIcon(iconLeading.imageVector, null,
                                    SizeModifiers.size(base, SettingCardDefaults.leadingIconSize), tint, composer, 384,
                                    0);
                        } else {
                            composer.W(-1477631728);
                        }
                        composer.p(false);
                    }
                    composer.p(true);
                    composer.p(false);
                } else if (leading instanceof SelectionLeading) {
                    composer.W(733630033);
                    PlatformService platformService = (PlatformService) composer.j(p.l);
                    boolean selected = ((SelectionLeading) leading).selected;
                    // The selected mark uses the theme color and ignores enabled. The unselected
                    // mark derives from tint with alpha 0.45.
                    k02 icon = selected ? PermissionSpecs.selectedIcon() : SystemModeIcon.unselectedIcon();
                    long iconColor;
                    if (selected) {
                        composer.W(162222260);
                        iconColor = ((ThemeState) composer.j(BooleanDefaultHolder.LocalTheme)).colors.a;
                        composer.p(false);
                    } else {
                        composer.W(162223072);
                        composer.p(false);
                        iconColor = Color2.copyWithAlpha(tint, 0.45F);
                    }
                    BallHost iconModifier = SizeModifiers.size(base, SettingCardDefaults.selectionIconSize);
                    composer.W(162237973);
                    composer.p(false);
                    IconFunctions.VectorIcon(icon, null, iconModifier.then(base), iconColor, composer, 48, 0);
                    composer.p(false);
                } else {
                    if (!(leading instanceof CustomLeading)) {
                        throw CodeHelpers.unexpectedBranch(composer, 162150879, false);
                    }
                    composer.W(734507240);
                    ((CustomLeading) leading).content.invoke(composer, 0);
                    composer.p(false);
                }
            }
        } else {
            composer.Q();
        }
        ra4 scope = composer.r();
        if (scope != null) {
            scope.d = new LeadingIconRecompose(leading, enabled, changed);
        }
    }

    /**
     * Trailing action: nothing for NoControl or TextControl, a rotating chevron for ArrowControl,
     * an optional chevron for ValueControl, a Switch for SwitchControl, or a row of custom
     * content. Any other type throws.
     */
    public static final void SettingActionSlot(TrailingControl control, float chevronRotation, boolean enabled,
            Color2 color, Function0 onClick, po1 composer, int changed) {
        composer.Y(-468282632);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.f(control) : composer.h(control)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.c(chevronRotation) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.g(enabled) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.f(color) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.h(onClick) ? 16384 : 8192;
        }
        if (composer.N(dirty & 1, (dirty & 0x2493) != 9362)) {
            long iconColor;
            // An explicit color is used as given. Otherwise the theme color is used, at 0.38 alpha
            // when disabled.
            if (color != null) {
                iconColor = color.value;
            } else {
                if (enabled) {
                    composer.W(951966536);
                    iconColor = ((ThemeState) composer.j(BooleanDefaultHolder.LocalTheme)).colors.s;
                } else {
                    composer.W(951968619);
                    iconColor = Color2.copyWithAlpha(
                            ((ThemeState) composer.j(BooleanDefaultHolder.LocalTheme)).colors.s, 0.38F);
                }
                composer.p(false);
            }
            if (control instanceof NoControl) {
                composer.W(951971356);
                composer.p(false);
            } else {
                boolean isArrow = control instanceof ArrowControl;
                EmptyModifier base = EmptyModifier.INSTANCE;
                ComposerMarker empty = DefaultPoolHolder.empty;
                if (isArrow) {
                    composer.W(-553596445);
                    k02 chevron = SystemModeIcon.chevronIcon();
                    BallHost iconModifier = SizeModifiers.size(base, SettingCardDefaults.actionIconSize);
                    boolean rotationChanged = composer.c(chevronRotation);
                    Object layerBlock = composer.K();
                    if (rotationChanged || layerBlock == empty) {
                        // The layer block holds the rotation by value. It is rebuilt whenever the
                        // rotation changes, so the chevron follows the animation each frame.
                        layerBlock = new RotationLayer(10, chevronRotation);
                        composer.g0(layerBlock);
                    }
                    IconFunctions.VectorIcon(chevron, null,
                            androidx.compose.ui.graphics.d.a(iconModifier, (Function1) layerBlock), iconColor,
                            composer, 48, 0);
                    composer.p(false);
                } else if (control instanceof ValueControl) {
                    composer.W(-553066996);
                    ValueControl valueControl = (ValueControl) control;
                    if (valueControl.showChevron) {
                        composer.W(-553025022);
                        // Because a zero rotation falls back to the animated value, a control
                        // cannot pin its chevron at exactly 0 degrees while the card is expanded.
                        float rotation = valueControl.chevronRotation;
                        // A zero rotation on the control falls back to the animated chevron rotation.
                        if ((rotation == 0.0F ? 1 : 0) != 0) {
                            rotation = chevronRotation;
                        }
                        k02 chevron = SystemModeIcon.chevronIcon();
                        BallHost iconModifier = SizeModifiers.size(base, SettingCardDefaults.actionIconSize);
                        boolean rotationChanged = composer.c(rotation);
                        Object layerBlock = composer.K();
                        if (rotationChanged || layerBlock == empty) {
                            layerBlock = new RotationLayer(11, rotation);
                            composer.g0(layerBlock);
                        }
                        IconFunctions.VectorIcon(chevron, null,
                                androidx.compose.ui.graphics.d.a(iconModifier, (Function1) layerBlock), iconColor,
                                composer, 48, 0);
                    } else {
                        composer.W(-577668534);
                    }
                    composer.p(false);
                    composer.p(false);
                } else if (control instanceof SwitchControl) {
                    composer.W(-552464759);
                    SwitchControl switchControl = (SwitchControl) control;
                    boolean checked = switchControl.checked;
                    boolean switchEnabled;
                    // The switch is interactive only when both the card and the switch itself are
                    // enabled.
                    if (enabled && switchControl.enabled) {
                        switchEnabled = true;
                    } else {
                        switchEnabled = false;
                    }
                    Function1 onCheckedChange = switchControl.onCheckedChange;
                    // Without onCheckedChange, a toggle on the switch is forwarded to onClick. The
                    // forwarder is rebuilt when onClick's slot holds the higher flag: 16384 is 4
                    // << 12, inside bits 13 to 15.
                    if (onCheckedChange == null) {
                        composer.W(-552272373);
                        int clickChanged = (0xe000 & dirty) == 16384 ? 1 : 0;
                        Object forwarder = composer.K();
                        if (clickChanged != 0 || forwarder == empty) {
                            forwarder = new ClickForwarder(10, onClick);
                            composer.g0(forwarder);
                        }
                        onCheckedChange = (Function1) forwarder;
                    } else {
                        composer.W(952015095);
                    }
                    composer.p(false);
                    SwitchFunctions.Switch(checked, onCheckedChange, null, switchEnabled, null, composer, 0);
                    composer.p(false);
                } else if (control instanceof TextControl) {
                    composer.W(-552160184);
                    composer.W(-577668534);
                    composer.p(false);
                    composer.p(false);
                } else {
                    if (!(control instanceof CustomControl)) {
                        throw CodeHelpers.unexpectedBranch(composer, 951971586, false);
                    }
                    composer.W(-551770452);
                    VerticalAlign centerVertically = LifecycleOwnerDefault.CenterVertically;
                    // Custom trailing content is laid out in a row with 8 between items, centered
                    // vertically.
                    SpacedAlignedArrangement spacing = new SpacedAlignedArrangement(8.0F, true, new ErrorUtils(1));
                    Function3 customContent = ((CustomControl) control).content;
                    RowPolicy rowPolicy = RowMeasure.rowMeasurePolicy(spacing, centerVertically, composer, 54);
                    int compositeKeyHash = Long.hashCode(composer.T);
                    CompositionLocalValues localValues = composer.l();
                    BallHost materialized = androidx.compose.ui.b.c(composer, base);
                    Function0 constructor = d.b;
                    composer.a0();
                    if (composer.S) {
                        composer.k(constructor);
                    } else {
                        composer.j0();
                    }
                    InsetsControllerBase.set(composer, rowPolicy, d.f);
                    InsetsControllerBase.set(composer, localValues, d.e);
                    InsetsControllerBase.set(composer, compositeKeyHash, d.g);
                    InsetsControllerBase.update(composer, d.h);
                    InsetsControllerBase.set(composer, materialized, d.d);
                    customContent.invoke(RowContentScope.INSTANCE, composer, 6);
                    composer.p(true);
                    composer.p(false);
                }
            }
        } else {
            composer.Q();
        }
        ra4 scope = composer.r();
        if (scope != null) {
            scope.d = new SettingsItemComposable(control, chevronRotation, enabled, color, onClick, changed);
        }
    }

    /**
     * Preview text shown between the titles and the action slot. ValueControl shows its text and
     * TextControl shows emphasized text; other controls draw nothing.
     */
    public static final void SettingPreview(TrailingControl control, boolean enabled, Color2 color, po1 composer,
            int changed) {
        composer.Y(599378474);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.f(control) : composer.h(control)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.g(enabled) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.f(color) ? 256 : 128;
        }
        if (composer.N(dirty & 1, (dirty & 0x93) != 146)) {
            long textColor;
            // An explicit color is used as given. Otherwise the theme color is used, at 0.38 alpha
            // when disabled.
            if (color != null) {
                textColor = color.value;
            } else {
                if (enabled) {
                    composer.W(477103386);
                    textColor = ((ThemeState) composer.j(BooleanDefaultHolder.LocalTheme)).colors.s;
                } else {
                    composer.W(477105469);
                    textColor = Color2.copyWithAlpha(
                            ((ThemeState) composer.j(BooleanDefaultHolder.LocalTheme)).colors.s, 0.38F);
                }
                composer.p(false);
            }
            if (control instanceof ValueControl) {
                composer.W(1905470449);
                ValueControl valueControl = (ValueControl) control;
                String text = valueControl.text;
                HashKey style = HashKey.copy(
                        ((ThemeState) composer.j(BooleanDefaultHolder.LocalTheme)).typography.bodyStyle, 0L,
                        SettingCardDefaults.previewFontSize, null, null, null, 0L, 0L, 0L, null, 16777213);
                Color2 valueColor = valueControl.color;
                // The control's own color overrides textColor, including the dimmed one used when
                // disabled.
                long resolvedColor = valueColor != null ? valueColor.value : textColor;
                // Only a hasExpandContent of exactly TRUE fills the width. Null or false keeps the
                // text at its natural width.
                TextFunctions.Text(text,
                        FormatSizeIcons.areEqual(valueControl.hasExpandContent, Boolean.TRUE)
                                ? SizeModifiers.fillMaxWidth
                                : EmptyModifier.INSTANCE,
                        resolvedColor, 0L, null, null, 0L, new TextAlignment(6), 0L, 2, false, 1, 0, null, style,
                        composer, 0, 24960, 109560);
                composer.p(false);
            } else if (control instanceof TextControl) {
                composer.W(1906000115);
                String text = ((TextControl) control).text;
                CompositionLocalKey localTheme = BooleanDefaultHolder.LocalTheme;
                HashKey style = HashKey.copy(((ThemeState) composer.j(localTheme)).typography.bodyStyle, 0L,
                        SettingCardDefaults.previewFontSize, FontWeights.emphasized, null, null, 0L, 0L, 0L, null,
                        16777209);
                long linkColor;
                // TextControl text uses the theme color whenever color is null. Unlike the other
                // text here, it is not dimmed when the item is disabled.
                if (color == null) {
                    composer.W(477135953);
                    linkColor = ((ThemeState) composer.j(localTheme)).colors.a;
                    composer.p(false);
                } else {
                    composer.W(477134651);
                    composer.p(false);
                    linkColor = color.value;
                }
                TextFunctions.Text(text, null, linkColor, 0L, null, null, 0L, new TextAlignment(6), 0L, 2, false, 1,
                        0, null, style, composer, 0, 24960, 109562);
                composer.p(false);
            } else {
                composer.W(477141486);
                composer.p(false);
            }
        } else {
            composer.Q();
        }
        ra4 scope = composer.r();
        if (scope != null) {
            scope.d = new PreviewRecompose(control, enabled, color, changed);
        }
    }
}
