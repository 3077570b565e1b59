/*
 * Renders settings cards with Jetpack Compose. SettingCard resolves defaults, fills in the
 * trailing control, chooses the header and secondary click handlers, and emits a full-width column
 * that holds a SettingsItemSurface header and, when there is content, an animated body.
 * SettingHeaderRowLayout lays out four id-tagged children (leading icon, titles, preview text and
 * action) under a remembered SettingHeaderMeasurePolicy. It keeps the bounds of the row and of two
 * of those children in snapshot state and reports them from a LaunchedEffect. SettingLeadingIcon,
 * SettingTitles, SettingPreview and SettingActionSlot each draw one of those children, and
 * SettingExpandedContent draws slider or custom body content. Every public method follows the same
 * pattern: merge the caller's changed bits with fresh composer comparisons into a dirty word, skip
 * the body when nothing differs, and register a restart lambda that calls the method again.
 */
package com.elsalix.uikit.infra.component.settings.item;

import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.CubicBezierEasing;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.SwitchKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.LayoutIdKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.OnGloballyPositionedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Density;

import com.elsalix.uikit.base.ThemeLocalsKt;
import com.elsalix.uikit.base.ThemeStyle;
import com.elsalix.uikit.control.ZafiroSliderKt;
import com.elsalix.uikit.infra.component.SettingsComponentsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.text.StringsKt;

/**
 * Static holder for the settings-card composables and their node helpers; every member is static,
 * so the class carries no state between calls.
 */
public abstract class SettingCardItemKt {
    /**
     * Draws one card. The changed word carries the caller's three-bit slots for the first ten
     * parameters (title through liquid), and changed1 carries the slots for the rest. In
     * defaultFlags, bit i marks parameter i as omitted. For example, bit 0x400 gives shape a
     * rounding of 28, 0x800 gives accentColor the theme's surfaceContainerLow, and 0x2000 sets the
     * duration to 500 ms.
     */
    public static final void SettingCard(String title, Modifier modifier, String subtitle, LeadingContent leading,
            TrailingControl control, ExpandContent content, boolean expanded, Function1 onExpandChange,
            boolean enabled, boolean liquid, Shape shape, long accentColor, int animationDurationMillis,
            Function0 onHeaderClick, Composer composer, int changed, int changed1, int defaultFlags) {
        // Every start call in this method needs its matching end call on each path through the
        // body, including the skip path, or the composer's slot table gets out of step with the
        // groups it expects.
        composer.startRestartGroup(1538347680);
        int dirty;
        // A slot the caller already filled (non-zero) is trusted as is. Otherwise composer.changed
        // decides and the slot gets 4 (different) or 2 (same), shifted to the parameter's
        // position. For title in slot 0, a new title gives dirty = changed | 4.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // An omitted modifier gets both low bits of its slot (0x30), so the skip test below treats
        // it as unchanged. The real default Modifier is chosen only inside the defaults group.
        int modifierDefault = defaultFlags & 2;
        Modifier modifierValue;
        if (modifierDefault != 0) {
            dirty |= 0x30;
            modifierValue = modifier;
        } else if ((changed & 0x30) == 0) {
            modifierValue = modifier;
            dirty |= composer.changed(modifier) ? 32 : 16;
        } else {
            modifierValue = modifier;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(subtitle) ? 256 : 128;
        }
        int leadingDefault = defaultFlags & 8;
        // Named copies of the "same" values for slots 3 and 4. They are reused further down for
        // the duration and onHeaderClick slots of the second word.
        int unchanged1024 = 1024;
        if (leadingDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            // The third bit of the leading slot (0x1000) tells how to compare. When it is set,
            // changedInstance compares by identity; otherwise changed compares with equals.
            dirty |= ((changed & 0x1000) == 0 ? composer.changed(leading) : composer.changedInstance(leading)) ? 2048 : 1024;
        }
        int unchanged8192 = 8192;
        if ((changed & 0x6000) == 0) {
            dirty |= ((changed & 0x8000) == 0 ? composer.changed(control) : composer.changedInstance(control)) ? 16384 : 8192;
        }
        int contentDefault = defaultFlags & 0x20;
        if (contentDefault != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x30000) == 0) {
            // Content follows the same rule as leading. Bit 0x40000 switches the comparison to
            // identity, and an omitted content is marked unchanged with 0x30000.
            dirty |= ((changed & 0x40000) == 0 ? composer.changed(content) : composer.changedInstance(content)) ? 131072 : 65536;
        }
        int expandedDefault = defaultFlags & 0x40;
        if (expandedDefault != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            dirty |= composer.changed(expanded) ? 1048576 : 524288;
        }
        int onExpandChangeDefault = defaultFlags & 0x80;
        if (onExpandChangeDefault != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirty |= composer.changedInstance(onExpandChange) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= composer.changed(enabled) ? 67108864 : 33554432;
        }
        int liquidDefault = defaultFlags & 0x200;
        if (liquidDefault != 0) {
            dirty |= 0x30000000;
        } else if ((changed & 0x30000000) == 0) {
            dirty |= composer.changed(liquid) ? 536870912 : 268435456;
        }
        int dirty1;
        // When the caller leaves them unset, shape and accentColor (slots 0 and 1 of the second
        // word) are marked same without asking the composer. On their own they therefore never
        // make the body run.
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
            dirty1 |= composer.changedInstance(null) ? 256 : 128;
        }
        int durationDefault = defaultFlags & 0x2000;
        Rect noBounds;
        // noBounds is null on both paths. It is the bounds value handed to the surface whenever
        // the card has no secondary click.
        if (durationDefault != 0) {
            dirty1 |= 0xc00;
            noBounds = null;
        } else {
            noBounds = null;
            if ((changed1 & 0xc00) == 0) {
                dirty1 |= composer.changed(animationDurationMillis) ? 2048 : unchanged1024;
            }
        }
        int onHeaderClickDefault = defaultFlags & 0x4000;
        if (onHeaderClickDefault != 0) {
            dirty1 |= 0x6000;
        } else if ((changed1 & 0x6000) == 0) {
            dirty1 |= composer.changedInstance(onHeaderClick) ? 16384 : unchanged8192;
        }
        // Slot 5 of the second word is forced to both low bits, so the skip test always reads it
        // as unchanged.
        int dirty1Final = dirty1 | 0x30000;
        ExpandContent contentResult;
        Function1 onExpandChangeResult;
        Function0 onHeaderClickResult;
        Shape shapeResult;
        LeadingContent leadingResult;
        // The mask keeps bit 0 plus the low bit of each slot. The body is skipped only when every
        // slot has that bit set (2 for same, or both bits) and no forced recomposition is pending.
        // One slot holding 4 makes the masked word differ from 0x12492492, which forces execution.
        if (composer.shouldExecute((dirty & 0x12492493) != 306783378 || (0x12493 & dirty1Final) != 74898, dirty & 1)) {
            // Defaults are resolved in their own group. A forced restart whose defaults are still
            // valid can then jump over this group instead of recomputing it.
            composer.startDefaults();
            int dirty1Masked;
            ExpandContent contentValue;
            // A forced restart (bit 0 of changed) with a valid defaults group keeps the arguments
            // it was given. The restart lambda at the end already passes resolved values, so they
            // need no defaulting again.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                contentValue = content;
                onExpandChangeResult = onExpandChange;
                shapeResult = shape;
                onHeaderClickResult = onHeaderClick;
                dirty1Masked = dirty1Final & ~0x7e;
            } else {
                // Omitted parameters get their defaults here: an empty Modifier, NoLeading,
                // NoContent, collapsed, no expand callback and not liquid. The expanded and liquid
                // parameters are overwritten in place so later code sees the resolved values.
                modifierValue = modifierDefault != 0 ? Modifier.Companion : modifierValue;
                LeadingContent defaultLeading = leadingDefault != 0 ? NoLeading.INSTANCE : leading;
                contentValue = contentDefault != 0 ? NoContent.INSTANCE : content;
                expanded = expandedDefault != 0 ? false : expanded;
                onExpandChangeResult = onExpandChangeDefault != 0 ? null : onExpandChange;
                liquid = liquidDefault != 0 ? false : liquid;
                PaddingValues defaultPadding = SettingCardDefaults.contentPadding;
                // The color scheme is read on every non-skipped pass, even when the caller
                // supplied accentColor, because it is needed for the default before the flag is
                // checked.
                Shape defaultShape = (defaultFlags & 0x400) != 0 ? SettingCardParts.roundedShape(28.0F) : shape;
                androidx.compose.material3.ColorScheme colors = MaterialTheme.INSTANCE.getColorScheme(composer, 6);
                leading = defaultLeading;
                accentColor = (defaultFlags & 0x800) != 0 ? SettingCardParts.surfaceContainerLow(colors) : accentColor;
                // An omitted duration becomes 500 ms. The value is passed through unchanged to
                // SettingsItemSurface and to the restart lambda.
                animationDurationMillis = durationDefault != 0 ? 500 : animationDurationMillis;
                onHeaderClickResult = onHeaderClickDefault != 0 ? null : onHeaderClick;
                dirty1Masked = dirty1Final & ~0x7e;
                shapeResult = defaultShape;
            }
            LeadingContent currentLeading = leading;
            composer.endDefaults();
            // Any content other than NoContent counts as expandable. This flag enables the expand
            // toggle, the hasExpandContent fill-in and the animated body below.
            boolean noContent = contentValue instanceof NoContent;
            boolean hasContent = !noContent;
            // The control is resolved again when its slot reads different (0x4000 within 0xe000),
            // when the identity bit 0x8000 is set and the composer sees a new value, or when
            // hasContent flips. The non-short-circuit | makes composer.changed(hasContent) run on
            // every pass, which keeps the slot table reads in the same order.
            boolean controlChanged = ((dirty & 0xe000) == 16384 || (dirty & 0x8000) != 0 && composer.changed(control))
                    | composer.changed(hasContent);
            Object remembered = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (controlChanged || remembered == empty) {
                // A value control without an explicit flag learns whether the card has expandable content.
                ValueControl valueControl;
                // For example, ValueControl("On", true, 0, null, null) on a card with
                // SliderContent is replaced by the same values with hasExpandContent true.
                // SettingPreview then lets the text fill the width. A flag the caller set
                // explicitly is left untouched.
                if (control instanceof ValueControl && (valueControl = (ValueControl) control).hasExpandContent == null) {
                    Boolean hasExpandContent = hasContent;
                    String text = valueControl.text;
                    boolean showChevron = valueControl.showChevron;
                    float rotation = valueControl.chevronRotation;
                    Long color = valueControl.color;
                    remembered = new ValueControl(text, showChevron, rotation, color, hasExpandContent);
                } else {
                    remembered = control;
                }
                composer.updateRememberedValue(remembered);
            }
            // From here on the header is driven by resolvedControl, not control. The restart
            // lambda still passes back the original control, so the fill-in runs again on each
            // restart.
            TrailingControl resolvedControl = (TrailingControl) remembered;
            Function0 secondaryClick;
            // The secondary click is null on a disabled card. A TextControl with an onClick uses
            // that callback. A SwitchControl gets a toggle only when it has onCheckedChange and
            // the card also has onHeaderClick; in that case the header click goes to
            // onHeaderClick, so the switch needs this separate target.
            if (!enabled) {
                // Each branch opens a replace group with its own key, even when the group is
                // empty. When a different branch runs on a later pass, the composer then replaces
                // that group instead of misreading old slots.
                composer.startReplaceGroup(1615919741);
                composer.endReplaceGroup();
                secondaryClick = null;
            } else if (resolvedControl instanceof TextControl
                    && (secondaryClick = ((TextControl) resolvedControl).onClick) != null) {
                composer.startReplaceGroup(1616033357);
                composer.endReplaceGroup();
            } else if (resolvedControl instanceof SwitchControl) {
                SwitchControl switchControl = (SwitchControl) resolvedControl;
                Function1 onCheckedChange = switchControl.onCheckedChange;
                if (onCheckedChange != null && onHeaderClickResult != null) {
                    composer.startReplaceGroup(1616220411);
                    boolean checked = switchControl.checked;
                    // The toggle is cached against onCheckedChange and checked, and it captures
                    // checked when it is created. With checked = true it calls
                    // onCheckedChange(false). A new checked value rebuilds it, so the inverse it
                    // sends matches the current state.
                    boolean toggleChanged = composer.changed(onCheckedChange) | composer.changed(checked);
                    Object toggle = composer.rememberedValue();
                    if (toggleChanged || toggle == empty) {
                        toggle = (Function0) () -> {
                            onCheckedChange.invoke(!checked);
                            return Unit.INSTANCE;
                        };
                        composer.updateRememberedValue(toggle);
                    }
                    secondaryClick = (Function0) toggle;
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(1616397885);
                    composer.endReplaceGroup();
                    secondaryClick = null;
                }
            } else {
                composer.startReplaceGroup(1616397885);
                composer.endReplaceGroup();
                secondaryClick = null;
            }
            Function0 headerClick;
            // Header click priority: nothing when disabled, then onHeaderClick, then toggling
            // expansion when there is content and an onExpandChange, then flipping an enabled
            // switch that has onCheckedChange. Otherwise the header gets no click.
            if (!enabled) {
                composer.startReplaceGroup(1616463357);
                composer.endReplaceGroup();
                headerClick = null;
            } else if (onHeaderClickResult != null) {
                composer.startReplaceGroup(883428999);
                composer.endReplaceGroup();
                headerClick = onHeaderClickResult;
            } else if (!noContent && onExpandChangeResult != null) {
                composer.startReplaceGroup(1616556265);
                // The expand toggle is rebuilt when the onExpandChange slot (0x800000 within
                // 0x1c00000) or the expanded slot (0x100000 within 0x380000) reads different. On a
                // collapsed card it calls onExpandChange(true).
                int expandChanged = ((dirty & 0x1c00000) == 8388608 ? 1 : 0) | ((dirty & 0x380000) == 1048576 ? 1 : 0);
                Object expandToggle = composer.rememberedValue();
                if (expandChanged != 0 || expandToggle == empty) {
                    Function1 onExpand = onExpandChangeResult;
                    boolean wasExpanded = expanded;
                    expandToggle = (Function0) () -> {
                        onExpand.invoke(!wasExpanded);
                        return Unit.INSTANCE;
                    };
                    composer.updateRememberedValue(expandToggle);
                }
                headerClick = (Function0) expandToggle;
                composer.endReplaceGroup();
            } else {
                SwitchControl toggleControl;
                // This branch runs only when onHeaderClick is null. Tapping the header is then the
                // one way to flip a switch that has no separate secondary click.
                if (resolvedControl instanceof SwitchControl && (toggleControl = (SwitchControl) resolvedControl).enabled
                        && secondaryClick == null) {
                    composer.startReplaceGroup(1616737863);
                    Function1 onCheckedChange = toggleControl.onCheckedChange;
                    if (onCheckedChange == null) {
                        composer.startReplaceGroup(1616788485);
                        composer.endReplaceGroup();
                        headerClick = null;
                    } else {
                        composer.startReplaceGroup(1616788486);
                        // Unlike the secondary toggle, this dispatcher reads
                        // switchToToggle.checked when it is invoked. It is rebuilt when
                        // onCheckedChange changes or a different control instance arrives, so it
                        // follows whichever control object is current.
                        boolean dispatchChanged = composer.changed(onCheckedChange) | composer.changedInstance(resolvedControl);
                        Object dispatch = composer.rememberedValue();
                        if (dispatchChanged || dispatch == empty) {
                            SwitchControl switchToToggle = toggleControl;
                            dispatch = (Function0) () -> {
                                onCheckedChange.invoke(!switchToToggle.checked);
                                return Unit.INSTANCE;
                            };
                            composer.updateRememberedValue(dispatch);
                        }
                        headerClick = (Function0) dispatch;
                        composer.endReplaceGroup();
                    }
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(1616903805);
                    composer.endReplaceGroup();
                    headerClick = null;
                }
            }
            // cardBounds starts as null and is remembered for as long as the card stays in
            // composition. It is handed to the header content and read back when there is a
            // secondary click. Because that read happens during composition, a write to it
            // recomposes the card.
            Object boundsState = composer.rememberedValue();
            if (boundsState == empty) {
                boundsState = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(boundsState);
            }
            MutableState cardBounds = (MutableState) boundsState;
            // The chevron targets 90 degrees when expanded and 0 when collapsed, over a 320 ms
            // tween with cubic easing (0.4, 0, 0.2, 1). The animation settles once it is within
            // 0.01 of the target. The State itself, not its current float, goes to the header.
            float targetRotation = expanded ? 90.0F : 0.0F;
            CubicBezierEasing easing = new CubicBezierEasing(0.4F, 0.0F, 0.2F, 1.0F);
            State chevronRotation = AnimateAsStateKt.animateFloatAsState(targetRotation,
                    AnimationSpecKt.tween(320, 0, easing), 0.01F, "settingCardChevronRotation", null, composer, 3072, 16);
            // In liquid mode the full-width modifier is clipped to shapeResult and filled with
            // accentColor. In the other mode it only fills the width, and accentColor has no
            // effect.
            Modifier cardModifier = liquid
                    ? SettingCardParts.background(
                            ClipKt.clip(modifierValue.then(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F)), shapeResult),
                            accentColor, shapeResult)
                    : modifierValue.then(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F));
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(),
                    Alignment.Companion.getStart(), composer, 0);
            int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap localValues = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, cardModifier);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            // Emits the column node. A new node is created only while inserting; otherwise the
            // existing node is reused. Then the measure policy, composition locals, key hash and
            // materialized modifier are applied through setNode, which skips values that did not
            // change. The same sequence recurs for every node in this file and must be closed with
            // endNode.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            setNode(composer, columnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            setNode(composer, localValues, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            setNode(composer, compositeKeyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
            reconcileNode(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            setNode(composer, materialized, ComposeUiNode.Companion.getSetModifier());
            PaddingValues cardPadding = SettingCardDefaults.contentPadding;
            Shape cardShape;
            // The surface uses shapeResult only in liquid mode. Otherwise it uses the theme's
            // large shape, so the shape parameter and its 28 default change only liquid cards.
            if (liquid) {
                composer.startReplaceGroup(1864372687);
                composer.endReplaceGroup();
                cardShape = shapeResult;
            } else {
                composer.startReplaceGroup(1864373716);
                cardShape = MaterialTheme.INSTANCE.getShapes(composer, 6).getLarge();
                composer.endReplaceGroup();
            }
            // Bounds go to the surface only together with a secondary click. Without one the
            // surface receives noBounds, which is null.
            Rect bounds = secondaryClick != null ? (Rect) cardBounds.getValue() : noBounds;
            Function0 headerClickValue;
            // The header is a remembered composable lambda with a fixed key. It is built by
            // SettingCardParts.headerContent from the resolved leading, both texts, the resolved
            // control, the enabled flag, the chosen header click, the rotation State and
            // cardBounds.
            Function3 headerContent = androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(
                    -1225378993, true, SettingCardParts.headerContent(leadingResult = currentLeading, title, subtitle,
                            resolvedControl, enabled, headerClickValue = headerClick, chevronRotation, cardBounds),
                    composer, 54);
            int shifted = dirty1Masked << 9;
            // SettingsItemSurface receives enabled, the default content padding, the duration, the
            // chosen shape, the header click, the secondary click with its bounds, and the header
            // lambda. Its changed words are 0, so no argument is reported to it as known to be the
            // same.
            SettingsComponentsKt.SettingsItemSurface(Modifier.Companion, enabled, 0.0F, cardPadding, null, null,
                    animationDurationMillis, cardShape, headerClickValue, null, secondaryClick, bounds, headerContent,
                    composer, 0, 0);
            // The animated body is composed only for real content and receives expanded and
            // enabled. With NoContent only an empty group with a different key is opened, so
            // moving between the two states replaces the group cleanly.
            if (!noContent) {
                composer.startReplaceGroup(1961921967);
                SettingCardParts.animatedBody(expanded, contentResult = contentValue, enabled, composer, 0);
            } else {
                contentResult = contentValue;
                composer.startReplaceGroup(1954367608);
            }
            composer.endReplaceGroup();
            // Closes the column node. The body therefore sits below the surface inside the same
            // full-width column.
            composer.endNode();
        } else {
            // Skipping keeps the previous output. The incoming arguments are carried unchanged
            // into the restart lambda so a later restart sees the same values.
            composer.skipToGroupEnd();
            leadingResult = leading;
            contentResult = content;
            onExpandChangeResult = onExpandChange;
            shapeResult = shape;
            onHeaderClickResult = onHeaderClick;
        }
        // endRestartGroup returns null when no restart is needed. Otherwise the lambda calls
        // SettingCard again with the resolved values and bit 0 set in changed, which takes the
        // defaults-kept branch above.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            Modifier modifierArg = modifierValue;
            LeadingContent leadingArg = leadingResult;
            ExpandContent contentArg = contentResult;
            Function1 onExpandChangeArg = onExpandChangeResult;
            boolean expandedArg = expanded;
            boolean liquidArg = liquid;
            Shape shapeArg = shapeResult;
            long accentArg = accentColor;
            int durationArg = animationDurationMillis;
            Function0 onHeaderClickArg = onHeaderClickResult;
            scope.updateScope((c, f) -> {
                SettingCard(title, modifierArg, subtitle, leadingArg, control, contentArg, expandedArg,
                        onExpandChangeArg, enabled, liquidArg, shapeArg, accentArg, durationArg, onHeaderClickArg,
                        (Composer) c, RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                        RecomposeScopeImplKt.updateChangedFlags(changed1), defaultFlags);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Draws the title and an optional subtitle as a column. An explicit color wins; otherwise the
     * theme's onSurface (title) or onSurfaceVariant (subtitle) is used, at alpha 0.38 when
     * disabled. All five parameters are tracked, and the body is skipped when the 0x2493-masked
     * dirty word equals 0x2492.
     */
    public static final void SettingTitles(String title, String subtitle, boolean enabled, Long titleColor,
            Long subtitleColor, Composer composer, int changed) {
        composer.startRestartGroup(-563990338);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(subtitle) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(enabled) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(titleColor) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(subtitleColor) ? 16384 : 8192;
        }
        if (composer.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            long titleColorValue;
            // An explicit titleColor is used even when the card is disabled. For example, a red
            // title stays fully red instead of dimming to 0.38.
            if (titleColor != null) {
                titleColorValue = titleColor.longValue();
            } else {
                // Each color branch opens its own keyed replace group. Switching between enabled
                // and disabled then replaces the group instead of reusing mismatched slots.
                if (enabled) {
                    composer.startReplaceGroup(-828827321);
                    titleColorValue = SettingCardParts.onSurface(MaterialTheme.INSTANCE.getColorScheme(composer, 6));
                } else {
                    composer.startReplaceGroup(-828825679);
                    titleColorValue = SettingCardParts.withAlpha(
                            SettingCardParts.onSurface(MaterialTheme.INSTANCE.getColorScheme(composer, 6)), 0.38F);
                }
                composer.endReplaceGroup();
            }
            long subtitleColorValue;
            if (subtitleColor != null) {
                subtitleColorValue = subtitleColor.longValue();
            } else {
                if (enabled) {
                    composer.startReplaceGroup(-828822386);
                    subtitleColorValue = SettingCardParts.onSurfaceVariant(MaterialTheme.INSTANCE.getColorScheme(composer, 6));
                } else {
                    composer.startReplaceGroup(-828820303);
                    subtitleColorValue = SettingCardParts.withAlpha(
                            SettingCardParts.onSurfaceVariant(MaterialTheme.INSTANCE.getColorScheme(composer, 6)), 0.38F);
                }
                composer.endReplaceGroup();
            }
            float spacing = SettingCardDefaults.titleSpacing;
            // The gap between title and subtitle comes from SettingCardDefaults.titleSpacing
            // through the column's vertical arrangement, not from padding on the title.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(
                    SettingCardParts.spacedBy(spacing), Alignment.Companion.getStart(),
                    composer, 6);
            int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap localValues = composer.getCurrentCompositionLocalMap();
            Modifier base = Modifier.Companion;
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, base);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            setNode(composer, columnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            setNode(composer, localValues, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            setNode(composer, compositeKeyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
            reconcileNode(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            setNode(composer, materialized, ComposeUiNode.Companion.getSetModifier());
            // The title is always drawn, with titleMedium restyled to
            // SettingCardDefaults.titleFontSize, even when the string is empty.
            SettingCardParts.cardText(title, Modifier.Companion, titleColorValue, SettingCardParts.styleWith(MaterialTheme.INSTANCE.getTypography(composer, 6).getTitleMedium(), SettingCardDefaults.titleFontSize, Float.NaN, false), 2, false, composer, 0);
            // A null, empty or whitespace-only subtitle such as "  " draws nothing. Otherwise it
            // uses bodyMedium with the subtitle size and line height, plus a subtitleTopPadding
            // offset on top of the column spacing.
            if (subtitle != null && !StringsKt.isBlank(subtitle)) {
                composer.startReplaceGroup(1999495612);
                SettingCardParts.cardText(subtitle, SettingCardParts.padding(base, 0.0F, SettingCardDefaults.subtitleTopPadding, 0.0F, 0.0F), subtitleColorValue, SettingCardParts.styleWith(MaterialTheme.INSTANCE.getTypography(composer, 6).getBodyMedium(), SettingCardDefaults.subtitleFontSize, SettingCardDefaults.subtitleLineHeight, false), 2, false, composer, 0);
            } else {
                composer.startReplaceGroup(1977971630);
            }
            composer.endReplaceGroup();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, f) -> {
                SettingTitles(title, subtitle, enabled, titleColor, subtitleColor, (Composer) c,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Body of an expanded card. NoContent draws nothing; SliderContent draws a row with optional start and
     * end labels around a slider; CustomContent runs its lambda in a padded column. Any other
     * ExpandContent type reaches the throwing branch, so a new subtype needs its own branch here.
     */
    public static final void SettingExpandedContent(ExpandContent content, boolean enabled, Composer composer,
            int changed) {
        composer.startRestartGroup(307577939);
        // Unlike the other composables here, both arguments are compared by the composer on every
        // pass, whatever the caller's bits say. 0x13 keeps bit 0 and the low bit of each slot, and
        // 18 means both arguments read same.
        int dirty = changed | (composer.changed(content) ? 4 : 2) | (composer.changed(enabled) ? 32 : 16);
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            if (content instanceof NoContent) {
                composer.startReplaceGroup(-770337897);
                composer.endReplaceGroup();
            } else if (content instanceof SliderContent) {
                composer.startReplaceGroup(1889468564);
                int liquidGlass;
                // The liquid-glass theme style changes the slider row only when the slider has
                // steps. In that case the second padding value becomes 12 instead of 8, children
                // align to the top instead of the center, and each label box is 44 high.
                if ((ThemeStyle) composer.consume(ThemeLocalsKt.getLocalThemeStyle()) == ThemeStyle.LiquidGlass) {
                    liquidGlass = 1;
                } else {
                    liquidGlass = 0;
                }
                Modifier fillWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
                PaddingValues contentPadding = SettingCardDefaults.contentPadding;
                Modifier rowModifier = SettingCardParts.paddingSymmetric(fillWidth, 20.0F,
                        liquidGlass != 0 && ((SliderContent) content).steps > 0 ? 12.0F : 8.0F);
                Alignment.Vertical rowAlign = liquidGlass != 0 && ((SliderContent) content).steps > 0 ? Alignment.Companion.getTop()
                        : Alignment.Companion.getCenterVertically();
                MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), rowAlign, composer, 0);
                int rowHash = Long.hashCode(composer.getCompositeKeyHashCode());
                androidx.compose.runtime.CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
                Function0 constructor = ComposeUiNode.Companion.getConstructor();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                // The setters and constructor are read once and reused for the row and both label
                // boxes, so every node in this branch goes through the same apply sequence.
                Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                setNode(composer, rowPolicy, setMeasurePolicy);
                Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                setNode(composer, rowLocals, setLocals);
                Integer rowHashValue = rowHash;
                Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                setNode(composer, rowHashValue, setCompositeKeyHash);
                Function1 updateNode = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
                reconcileNode(composer, updateNode);
                Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                setNode(composer, rowMaterialized, setModifier);
                SliderContent slider = (SliderContent) content;
                int steps = slider.steps;
                String startLabel = slider.startLabel;
                Modifier base = Modifier.Companion;
                // The start label is drawn only when it is not null or blank. It sits in a box
                // aligned to center-start and uses labelMedium in onSurfaceVariant whether or not
                // the card is enabled.
                if (startLabel != null && !StringsKt.isBlank(startLabel)) {
                    composer.startReplaceGroup(360557583);
                    Modifier labelModifier = liquidGlass != 0 && steps > 0 ? SettingCardParts.height(base, 44.0F) : base;
                    MeasurePolicy labelPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenterStart(), false);
                    int labelHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    androidx.compose.runtime.CompositionLocalMap labelLocals = composer.getCurrentCompositionLocalMap();
                    Modifier labelMaterialized = ComposedModifierKt.materializeModifier(composer, labelModifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    setNode(composer, labelPolicy, setMeasurePolicy);
                    setNode(composer, labelLocals, setLocals);
                    // Applies the label box's key hash and then its reconcile step, the same two
                    // steps the row node performs inline.
                    setCompositeKeyHash(labelHash, composer, setCompositeKeyHash, composer, updateNode);
                    setNode(composer, labelMaterialized, setModifier);
                    String label = slider.startLabel;
                    TextStyle labelStyle = MaterialTheme.INSTANCE.getTypography(composer, 6).getLabelMedium();
                    long labelColor = SettingCardParts.onSurfaceVariant(MaterialTheme.INSTANCE.getColorScheme(composer, 6));
                    SettingCardParts.cardText(label, SettingCardParts.padding(base, 0.0F, 0.0F, 16.0F, 0.0F), labelColor, labelStyle, 1, false, composer, 0);
                    composer.endNode();
                } else {
                    composer.startReplaceGroup(333492010);
                }
                composer.endReplaceGroup();
                float value = slider.value;
                Function1 onValueChange = slider.onValueChange;
                Function1 onValueChangeFinished = slider.onValueChangeFinished;
                ClosedFloatingPointRange range = slider.range;
                int sliderSteps = slider.steps;
                // The slider is enabled only when both the card and the SliderContent are enabled.
                // A weight of 1.0 with fill lets it take all the width the labels leave.
                boolean sliderEnabled = enabled && slider.enabled;
                ZafiroSliderKt.ZafiroSlider(value, onValueChange,
                        SettingCardParts.paddingSymmetric(RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true), 4.0F, 0.0F),
                        sliderEnabled, range, sliderSteps, 0.0F, onValueChangeFinished, null, null, composer, 0);
                String endLabel = slider.endLabel;
                // The end label mirrors the start label, aligned center-end and padded by 16 on
                // the opposite side. A blank end label opens the same empty group key as a blank
                // start label.
                if (endLabel != null && !StringsKt.isBlank(endLabel)) {
                    composer.startReplaceGroup(362039569);
                    Modifier labelModifier;
                    if (liquidGlass != 0 && steps > 0) {
                        labelModifier = SettingCardParts.height(base, 44.0F);
                    } else {
                        labelModifier = base;
                    }
                    MeasurePolicy labelPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenterEnd(), false);
                    int labelHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    androidx.compose.runtime.CompositionLocalMap labelLocals = composer.getCurrentCompositionLocalMap();
                    Modifier labelMaterialized = ComposedModifierKt.materializeModifier(composer, labelModifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    setNode(composer, labelPolicy, setMeasurePolicy);
                    setNode(composer, labelLocals, setLocals);
                    setCompositeKeyHash(labelHash, composer, setCompositeKeyHash, composer, updateNode);
                    setNode(composer, labelMaterialized, setModifier);
                    String label = slider.endLabel;
                    TextStyle labelStyle = MaterialTheme.INSTANCE.getTypography(composer, 6).getLabelMedium();
                    long labelColor = SettingCardParts.onSurfaceVariant(MaterialTheme.INSTANCE.getColorScheme(composer, 6));
                    SettingCardParts.cardText(label, SettingCardParts.padding(base, 16.0F, 0.0F, 0.0F, 0.0F), labelColor, labelStyle, 1, false, composer, 0);
                    composer.endNode();
                } else {
                    composer.startReplaceGroup(333492010);
                }
                composer.endReplaceGroup();
                composer.endNode();
                // Closes the row node and then the SliderContent replace group, in that order,
                // matching how they were opened.
                composer.endReplaceGroup();
            } else {
                if (!(content instanceof CustomContent)) {
                    // Throws IllegalStateException with the message "Unexpected branch
                    // -770336455", which identifies this when-expression.
                    throw unexpectedBranch(-770336455, false);
                }
                composer.startReplaceGroup(1892350665);
                Modifier fillWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
                PaddingValues contentPadding = SettingCardDefaults.contentPadding;
                // Custom content gets a full-width column padded by 20, 0, 16 and 16. It runs with
                // ColumnScope as its receiver, so it can use column-only modifiers such as weight.
                Modifier columnModifier = SettingCardParts.padding(fillWidth, 20.0F, 0.0F, 16.0F, 16.0F);
                Function3 customContent = ((CustomContent) content).content;
                MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(),
                        Alignment.Companion.getStart(), composer, 0);
                int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                androidx.compose.runtime.CompositionLocalMap localValues = composer.getCurrentCompositionLocalMap();
                Modifier materialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
                Function0 constructor = ComposeUiNode.Companion.getConstructor();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                setNode(composer, columnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                setNode(composer, localValues, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                setNode(composer, compositeKeyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
                reconcileNode(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                setNode(composer, materialized, ComposeUiNode.Companion.getSetModifier());
                customContent.invoke(ColumnScopeInstance.INSTANCE, composer, Integer.valueOf(6));
                composer.endNode();
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, f) -> {
                SettingExpandedContent(content, enabled, (Composer) c, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Lays out one header row. Only leading through onActionClick enter the dirty word. In
     * defaultFlags, 0x10 marks an omitted rotation (resolved to 0), and 0x40 and 0x80 mark omitted
     * title and content colors (resolved to null).
     */
    public static final void SettingHeaderRowLayout(LeadingContent leading, String title, String subtitle,
            TrailingControl control, float chevronRotation, boolean enabled, Long titleColor, Long contentColor,
            Function0 onActionClick, Function1 onSlotBoundsChanged, Modifier modifier, Composer composer, int changed,
            int defaultFlags) {
        composer.startRestartGroup(-1367010429);
        // The first four slots are compared by the composer unconditionally, and the results are
        // ORed over whatever bits the caller supplied.
        int dirty = changed | (composer.changed(leading) ? 4 : 2) | (composer.changed(title) ? 32 : 16)
                | (composer.changed(subtitle) ? 256 : 128) | (composer.changed(control) ? 2048 : 1024);
        int rotationDefault = defaultFlags & 0x10;
        int dirtyRotation;
        if (rotationDefault != 0) {
            dirtyRotation = dirty | 0x6000;
        } else {
            dirtyRotation = dirty | (composer.changed(chevronRotation) ? 16384 : 8192);
        }
        int dirtyEnabled = dirtyRotation | (composer.changed(enabled) ? 131072 : 65536);
        int titleColorDefault = defaultFlags & 0x40;
        int dirtyTitleColor;
        Long titleColorValue;
        if (titleColorDefault != 0) {
            dirtyTitleColor = dirtyEnabled | 0x180000;
            titleColorValue = titleColor;
        } else {
            titleColorValue = titleColor;
            dirtyTitleColor = dirtyEnabled | (composer.changed(titleColor) ? 1048576 : 524288);
        }
        int contentColorDefault = defaultFlags & 0x80;
        int dirtyAll = (contentColorDefault != 0 ? dirtyTitleColor | 0xc00000
                : dirtyTitleColor | (composer.changed(contentColor) ? 8388608 : 4194304))
                | (composer.changedInstance(onActionClick) ? 67108864 : 33554432);
        Long contentColorValue;
        Modifier modifierValue;
        if (composer.shouldExecute((dirtyAll & 0x12492493) != 306783378, dirtyAll & 1)) {
            if (rotationDefault != 0) {
                chevronRotation = 0.0F;
            }
            titleColorValue = titleColorDefault != 0 ? null : titleColorValue;
            contentColorValue = contentColorDefault != 0 ? null : contentColor;
            androidx.compose.runtime.CompositionLocal localDensity = CompositionLocalsKt.getLocalDensity();
            // Header spacing is converted to whole pixels with the current density and then fed to
            // the measure policy. A density change changes spacingPx and rebuilds the policy.
            int spacingPx = SettingCardParts.roundToPx((Density) composer.consume(localDensity), SettingCardDefaults.headerSpacing);
            Density density = (Density) composer.consume(localDensity);
            Object rowState = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // Three remembered states hold the last known bounds of the whole row, the preview
            // child and the action child. Each starts as null and is fed through a boundsWriter
            // callback attached with onGloballyPositioned below.
            if (rowState == empty) {
                rowState = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(rowState);
            }
            MutableState rowBounds = (MutableState) rowState;
            Object previewState = composer.rememberedValue();
            if (previewState == empty) {
                previewState = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(previewState);
            }
            MutableState previewBounds = (MutableState) previewState;
            Object actionState = composer.rememberedValue();
            if (actionState == empty) {
                actionState = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(actionState);
            }
            // The LaunchedEffect keys are the three bounds plus control. Any new position or
            // control cancels the running effect and starts it again with current values. Reading
            // the states here also recomposes this function when they change.
            Object[] keys = new Object[4];
            MutableState actionBounds = (MutableState) actionState;
            keys[0] = (Rect) rowBounds.getValue();
            keys[1] = (Rect) previewBounds.getValue();
            keys[2] = (Rect) actionBounds.getValue();
            keys[3] = control;
            int controlBits = dirtyAll & 0x1c00;
            // The effect block is cached against the control slot (0x800 within 0x1c00) and
            // density. The non-short-circuit | keeps composer.changed(density) running on every
            // pass.
            boolean effectChanged = controlBits == 2048 | composer.changed(density);
            Object effect = composer.rememberedValue();
            MutableState rowSlot;
            MutableState previewSlot;
            MutableState actionSlot;
            if (!effectChanged && effect != empty) {
                actionSlot = actionBounds;
                previewSlot = previewBounds;
                rowSlot = rowBounds;
            } else {
                // Reports the measured slot bounds whenever they or the control change.
                effect = SettingCardParts.headerBoundsEffect(onSlotBoundsChanged, control, density,
                        previewSlot = previewBounds, actionSlot = actionBounds, rowSlot = rowBounds);
                composer.updateRememberedValue(effect);
            }
            EffectsKt.LaunchedEffect(keys, (Function2) effect, composer, 0);
            Modifier fillWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
            // Each position callback is remembered only once. It closes over a state object that
            // itself stays the same for this call site, so it never needs rebuilding.
            Object rowCallback = composer.rememberedValue();
            if (rowCallback == empty) {
                rowCallback = SettingCardParts.boundsWriter(rowSlot);
                composer.updateRememberedValue(rowCallback);
            }
            Modifier rowModifier = OnGloballyPositionedModifierKt.onGloballyPositioned(fillWidth, (Function1) rowCallback);
            boolean policyChanged = controlBits == 2048 | composer.changed(spacingPx);
            Object policy = composer.rememberedValue();
            if (policyChanged || policy == empty) {
                // The measure policy is rebuilt only when the control slot reads different or the
                // pixel spacing changes. The four children below carry the layout ids Leading,
                // Center, Preview and Action for it.
                policy = new SettingHeaderMeasurePolicy(control, spacingPx);
                composer.updateRememberedValue(policy);
            }
            MeasurePolicy rowPolicy = (MeasurePolicy) policy;
            int rowHash = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            setNode(composer, rowPolicy, setMeasurePolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            setNode(composer, rowLocals, setLocals);
            Integer rowHashValue = rowHash;
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            setNode(composer, rowHashValue, setCompositeKeyHash);
            Function1 updateNode = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            reconcileNode(composer, updateNode);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            setNode(composer, rowMaterialized, setModifier);
            SettingHeaderSlotId leadingId = SettingHeaderSlotId.Leading;
            Modifier base = Modifier.Companion;
            Modifier leadingModifier = LayoutIdKt.layoutId(base, leadingId);
            Alignment topStart = Alignment.Companion.getTopStart();
            MeasurePolicy leadingPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
            int leadingHash = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap leadingLocals = composer.getCurrentCompositionLocalMap();
            Modifier leadingMaterialized = ComposedModifierKt.materializeModifier(composer, leadingModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            setNode(composer, leadingPolicy, setMeasurePolicy);
            setNode(composer, leadingLocals, setLocals);
            setCompositeKeyHash(leadingHash, composer, setCompositeKeyHash, composer, updateNode);
            setNode(composer, leadingMaterialized, setModifier);
            // Changed bits are forwarded by shifting each slot to the callee's position. Enabled
            // sits in slot 5 here (0x70000), so >> 12 moves it to 0x70, which is slot 1 of
            // SettingLeadingIcon. Leading stays in slot 0 through & 0xe; an enabled change at
            // 0x20000 arrives there as 0x20.
            int shifted12 = dirtyAll >> 12;
            int enabledBits = shifted12 & 0x70;
            SettingLeadingIcon(leading, enabled, composer, dirtyAll & 0xe | enabledBits);
            composer.endNode();
            Modifier centerModifier = LayoutIdKt.layoutId(base, SettingHeaderSlotId.Center);
            MeasurePolicy centerPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
            int centerHash = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap centerLocals = composer.getCurrentCompositionLocalMap();
            Modifier centerMaterialized = ComposedModifierKt.materializeModifier(composer, centerModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            setNode(composer, centerPolicy, setMeasurePolicy);
            setNode(composer, centerLocals, setLocals);
            setCompositeKeyHash(centerHash, composer, setCompositeKeyHash, composer, updateNode);
            setNode(composer, centerMaterialized, setModifier);
            // For SettingTitles, >> 3 moves title and subtitle from slots 1 and 2 to slots 0 and
            // 1. >> 9 moves enabled, titleColor and contentColor from slots 5 to 7 into slots 2 to
            // 4. For example, a titleColor change at 0x100000 arrives as 0x800.
            int shifted9 = dirtyAll >> 9;
            SettingTitles(title, subtitle, enabled, titleColorValue, contentColorValue, composer,
                    dirtyAll >> 3 & 0x7e | shifted9 & 0x380 | shifted9 & 0x1c00 | shifted9 & 0xe000);
            composer.endNode();
            Modifier previewSlotModifier = LayoutIdKt.layoutId(base, SettingHeaderSlotId.Preview);
            Object previewCallback = composer.rememberedValue();
            if (previewCallback == empty) {
                previewCallback = SettingCardParts.boundsWriter(previewSlot);
                composer.updateRememberedValue(previewCallback);
            }
            Modifier previewModifier = OnGloballyPositionedModifierKt.onGloballyPositioned(previewSlotModifier, (Function1) previewCallback);
            MeasurePolicy previewPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
            int previewHash = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap previewLocals = composer.getCurrentCompositionLocalMap();
            Modifier previewMaterialized = ComposedModifierKt.materializeModifier(composer, previewModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            setNode(composer, previewPolicy, setMeasurePolicy);
            setNode(composer, previewLocals, setLocals);
            setCompositeKeyHash(previewHash, composer, setCompositeKeyHash, composer, updateNode);
            setNode(composer, previewMaterialized, setModifier);
            // SettingPreview receives control from slot 3 (>> 9 gives 0xe), enabled through
            // enabledBits, and contentColor from slot 7 (>> 15 gives 0x380).
            SettingPreview(control, enabled, contentColorValue, composer,
                    shifted9 & 0xe | enabledBits | dirtyAll >> 15 & 0x380);
            composer.endNode();
            Modifier actionSlotModifier = LayoutIdKt.layoutId(base, SettingHeaderSlotId.Action);
            Object actionCallback = composer.rememberedValue();
            if (actionCallback == empty) {
                actionCallback = SettingCardParts.boundsWriter(actionSlot);
                composer.updateRememberedValue(actionCallback);
            }
            Modifier actionModifier = OnGloballyPositionedModifierKt.onGloballyPositioned(actionSlotModifier, (Function1) actionCallback);
            MeasurePolicy actionPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
            int actionHash = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap actionLocals = composer.getCurrentCompositionLocalMap();
            Modifier actionMaterialized = ComposedModifierKt.materializeModifier(composer, actionModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            setNode(composer, actionPolicy, setMeasurePolicy);
            setNode(composer, actionLocals, setLocals);
            setCompositeKeyHash(actionHash, composer, setCompositeKeyHash, composer, updateNode);
            setNode(composer, actionMaterialized, setModifier);
            // For SettingActionSlot, >> 9 moves control, rotation and enabled into slots 0 to 2
            // (0x3fe). >> 12 moves contentColor and onActionClick into slots 3 and 4.
            SettingActionSlot(control, chevronRotation, enabled, contentColorValue, onActionClick, composer,
                    shifted9 & 0x3fe | shifted12 & 0x1c00 | shifted12 & 0xe000);
            composer.endNode();
            composer.endNode();
            modifierValue = base;
        } else {
            composer.skipToGroupEnd();
            contentColorValue = contentColor;
            modifierValue = modifier;
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart lambda passes the resolved rotation and colors together with the
            // original defaultFlags. An omitted argument therefore resolves again to the same 0 or
            // null.
            float rotationArg = chevronRotation;
            Long titleColorArg = titleColorValue;
            Long contentColorArg = contentColorValue;
            Modifier modifierArg = modifierValue;
            scope.updateScope((c, f) -> {
                SettingHeaderRowLayout(leading, title, subtitle, control, rotationArg, enabled, titleColorArg,
                        contentColorArg, onActionClick, onSlotBoundsChanged, modifierArg, (Composer) c,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultFlags);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Draws the leading part of the header: nothing, a circular icon badge, a selection icon, or
     * caller content. Any other LeadingContent type throws IllegalStateException.
     */
    public static final void SettingLeadingIcon(LeadingContent leading, boolean enabled, Composer composer, int changed) {
        composer.startRestartGroup(-2127203219);
        int dirty;
        if ((changed & 6) == 0) {
            // Bit 8 in the caller's slot 0 selects identity comparison through changedInstance
            // instead of equals.
            dirty = (((changed & 8) == 0 ? composer.changed(leading) : composer.changedInstance(leading)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(enabled) ? 32 : 16;
        }
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            long tint;
            // The tint is computed before the type check, so it is read from the theme even for
            // NoLeading. It colors icon badges and is the base for the unselected selection icon.
            if (enabled) {
                composer.startReplaceGroup(162145053);
                tint = SettingCardParts.onSurfaceVariant(MaterialTheme.INSTANCE.getColorScheme(composer, 6));
            } else {
                composer.startReplaceGroup(162147136);
                tint = SettingCardParts.withAlpha(SettingCardParts.onSurfaceVariant(MaterialTheme.INSTANCE.getColorScheme(composer, 6)),
                        0.38F);
            }
            composer.endReplaceGroup();
            if (leading instanceof NoLeading) {
                composer.startReplaceGroup(162149809);
                composer.endReplaceGroup();
            } else {
                boolean isIcon = leading instanceof IconLeading;
                Modifier base = Modifier.Companion;
                if (isIcon) {
                    composer.startReplaceGroup(732434146);
                    Alignment center = Alignment.Companion.getCenter();
                    // The badge is a box of leadingSize, clipped to a circle and filled with
                    // surfaceContainerHighest, with its icon centered at leadingIconSize.
                    Modifier clipped = ClipKt.clip(SettingCardParts.size(base, SettingCardDefaults.leadingSize),
                            androidx.compose.foundation.shape.RoundedCornerShapeKt.getCircleShape());
                    IconLeading iconLeading = (IconLeading) leading;
                    composer.startReplaceGroup(162182788);
                    long containerColor = SettingCardParts.surfaceContainerHighest(MaterialTheme.INSTANCE.getColorScheme(composer, 6));
                    composer.endReplaceGroup();
                    Modifier container = SettingCardParts.background(clipped, containerColor, androidx.compose.foundation.shape.RoundedCornerShapeKt.getCircleShape());
                    MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
                    int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    androidx.compose.runtime.CompositionLocalMap localValues = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer, container);
                    Function0 constructor = ComposeUiNode.Companion.getConstructor();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    setNode(composer, boxPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                    setNode(composer, localValues, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    setNode(composer, compositeKeyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
                    reconcileNode(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                    setNode(composer, materialized, ComposeUiNode.Companion.getSetModifier());
                    // A painter takes precedence over an imageVector. With neither, the badge is
                    // still drawn, just without an icon.
                    if (iconLeading.painter != null) {
                        composer.startReplaceGroup(-1458802607);
                        SettingCardParts.painterIcon(iconLeading.painter, SettingCardParts.size(base, SettingCardDefaults.leadingIconSize), tint, composer, 0);
                        composer.endReplaceGroup();
                    } else {
                        if (iconLeading.imageVector != null) {
                            composer.startReplaceGroup(-1458411511);
                            SettingCardParts.vectorIcon(iconLeading.imageVector, SettingCardParts.size(base, SettingCardDefaults.leadingIconSize), tint, composer, 0);
                        } else {
                            composer.startReplaceGroup(-1477631728);
                        }
                        composer.endReplaceGroup();
                    }
                    composer.endNode();
                    composer.endReplaceGroup();
                } else if (leading instanceof SelectionLeading) {
                    composer.startReplaceGroup(733630033);
                    composer.consume(CompositionLocalsKt.getLocalHapticFeedback());
                    boolean selected = ((SelectionLeading) leading).selected;
                    androidx.compose.ui.graphics.vector.ImageVector icon = selected ? SettingCardParts.selectedIcon() : SettingCardParts.unselectedIcon();
                    long iconColor;
                    // A selected icon uses the theme primary color whatever the enabled state. An
                    // unselected one uses withAlpha of the tint with 0.45.
                    if (selected) {
                        composer.startReplaceGroup(162222260);
                        iconColor = SettingCardParts.primary(MaterialTheme.INSTANCE.getColorScheme(composer, 6));
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(162223072);
                        composer.endReplaceGroup();
                        iconColor = SettingCardParts.withAlpha(tint, 0.45F);
                    }
                    Modifier iconModifier = SettingCardParts.size(base, SettingCardDefaults.selectionIconSize);
                    composer.startReplaceGroup(162237973);
                    composer.endReplaceGroup();
                    SettingCardParts.vectorIcon(icon, iconModifier.then(base), iconColor, composer, 0);
                    composer.endReplaceGroup();
                } else {
                    if (!(leading instanceof CustomLeading)) {
                        throw unexpectedBranch(162150879, false);
                    }
                    composer.startReplaceGroup(734507240);
                    ((CustomLeading) leading).content.invoke(composer, 0);
                    composer.endReplaceGroup();
                }
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, f) -> {
                SettingLeadingIcon(leading, enabled, (Composer) c, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Draws the trailing action of the header: a rotated chevron, a switch or custom content.
     * NoControl and TextControl draw nothing, and any other type throws IllegalStateException. The
     * icon color is the color argument when given, otherwise onSurfaceVariant, dimmed to 0.38 when
     * disabled.
     */
    public static final void SettingActionSlot(TrailingControl control, float chevronRotation, boolean enabled,
            Long color, Function0 onClick, Composer composer, int changed) {
        composer.startRestartGroup(-468282632);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(control) : composer.changedInstance(control)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(chevronRotation) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(enabled) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(color) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(onClick) ? 16384 : 8192;
        }
        if (composer.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            long iconColor;
            if (color != null) {
                iconColor = color.longValue();
            } else {
                if (enabled) {
                    composer.startReplaceGroup(951966536);
                    iconColor = SettingCardParts.onSurfaceVariant(MaterialTheme.INSTANCE.getColorScheme(composer, 6));
                } else {
                    composer.startReplaceGroup(951968619);
                    iconColor = SettingCardParts.withAlpha(
                            SettingCardParts.onSurfaceVariant(MaterialTheme.INSTANCE.getColorScheme(composer, 6)), 0.38F);
                }
                composer.endReplaceGroup();
            }
            if (control instanceof NoControl) {
                composer.startReplaceGroup(951971356);
                composer.endReplaceGroup();
            } else {
                boolean isArrow = control instanceof ArrowControl;
                Modifier base = Modifier.Companion;
                Object empty = Composer.Companion.getEmpty();
                if (isArrow) {
                    composer.startReplaceGroup(-553596445);
                    androidx.compose.ui.graphics.vector.ImageVector chevron = SettingCardParts.chevronIcon();
                    Modifier iconModifier = SettingCardParts.size(base, SettingCardDefaults.actionIconSize);
                    // The rotation layer block is cached per rotation value. A chevron that is
                    // animating rebuilds it each time the value moves, while a chevron at rest
                    // reuses it.
                    boolean rotationChanged = composer.changed(chevronRotation);
                    Object layerBlock = composer.rememberedValue();
                    if (rotationChanged || layerBlock == empty) {
                        layerBlock = SettingCardParts.rotationLayer(chevronRotation);
                        composer.updateRememberedValue(layerBlock);
                    }
                    SettingCardParts.vectorIcon(chevron, GraphicsLayerModifierKt.graphicsLayer(iconModifier, (Function1) layerBlock), iconColor, composer, 0);
                    composer.endReplaceGroup();
                } else if (control instanceof ValueControl) {
                    composer.startReplaceGroup(-553066996);
                    ValueControl valueControl = (ValueControl) control;
                    if (valueControl.showChevron) {
                        composer.startReplaceGroup(-553025022);
                        // For example, a control rotation of 180 keeps the chevron at 180
                        // regardless of the argument, while 0 makes it follow chevronRotation.
                        float rotation = valueControl.chevronRotation;
                        // A zero rotation on the control falls back to the animated chevron rotation.
                        if ((rotation == 0.0F ? 1 : 0) != 0) {
                            rotation = chevronRotation;
                        }
                        androidx.compose.ui.graphics.vector.ImageVector chevron = SettingCardParts.chevronIcon();
                        Modifier iconModifier = SettingCardParts.size(base, SettingCardDefaults.actionIconSize);
                        boolean rotationChanged = composer.changed(rotation);
                        Object layerBlock = composer.rememberedValue();
                        if (rotationChanged || layerBlock == empty) {
                            layerBlock = SettingCardParts.rotationLayer(rotation);
                            composer.updateRememberedValue(layerBlock);
                        }
                        SettingCardParts.vectorIcon(chevron, GraphicsLayerModifierKt.graphicsLayer(iconModifier, (Function1) layerBlock), iconColor, composer, 0);
                    } else {
                        composer.startReplaceGroup(-577668534);
                    }
                    composer.endReplaceGroup();
                    composer.endReplaceGroup();
                } else if (control instanceof SwitchControl) {
                    composer.startReplaceGroup(-552464759);
                    SwitchControl switchControl = (SwitchControl) control;
                    boolean checked = switchControl.checked;
                    boolean switchEnabled;
                    // The switch is enabled only when both the card and the SwitchControl are
                    // enabled.
                    if (enabled && switchControl.enabled) {
                        switchEnabled = true;
                    } else {
                        switchEnabled = false;
                    }
                    Function1 onCheckedChange = switchControl.onCheckedChange;
                    // A switch without its own onCheckedChange forwards every toggle to onClick
                    // and ignores the new checked value. The forwarder is rebuilt when the onClick
                    // slot (0x4000 within 0xe000) reads different.
                    if (onCheckedChange == null) {
                        composer.startReplaceGroup(-552272373);
                        int clickChanged = (0xe000 & dirty) == 16384 ? 1 : 0;
                        Object forwarder = composer.rememberedValue();
                        if (clickChanged != 0 || forwarder == empty) {
                            forwarder = (Function1) checkedValue -> {
                                onClick.invoke();
                                return Unit.INSTANCE;
                            };
                            composer.updateRememberedValue(forwarder);
                        }
                        onCheckedChange = (Function1) forwarder;
                    } else {
                        composer.startReplaceGroup(952015095);
                    }
                    composer.endReplaceGroup();
                    SettingCardParts.cardSwitch(checked, onCheckedChange, switchEnabled, composer, 0);
                    composer.endReplaceGroup();
                } else if (control instanceof TextControl) {
                    // A TextControl draws nothing in this slot; its text appears in the preview
                    // slot instead.
                    composer.startReplaceGroup(-552160184);
                    composer.startReplaceGroup(-577668534);
                    composer.endReplaceGroup();
                    composer.endReplaceGroup();
                } else {
                    if (!(control instanceof CustomControl)) {
                        throw unexpectedBranch(951971586, false);
                    }
                    // Custom controls run in a row spaced by 8 and centered vertically, with
                    // RowScope as their receiver.
                    composer.startReplaceGroup(-551770452);
                    Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
                    Arrangement.HorizontalOrVertical spacing = SettingCardParts.spacedBy(8.0F);
                    Function3 customContent = ((CustomControl) control).content;
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(spacing, centerVertically, composer, 54);
                    int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    androidx.compose.runtime.CompositionLocalMap localValues = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer, base);
                    Function0 constructor = ComposeUiNode.Companion.getConstructor();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    setNode(composer, rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                    setNode(composer, localValues, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    setNode(composer, compositeKeyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
                    reconcileNode(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                    setNode(composer, materialized, ComposeUiNode.Companion.getSetModifier());
                    customContent.invoke(RowScopeInstance.INSTANCE, composer, 6);
                    composer.endNode();
                    composer.endReplaceGroup();
                }
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, f) -> {
                SettingActionSlot(control, chevronRotation, enabled, color, onClick, (Composer) c,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Draws preview text for value and text controls. Other controls leave the slot empty. The
     * skip test compares 0x93-masked bits with 0x92 across the three slots.
     */
    public static final void SettingPreview(TrailingControl control, boolean enabled, Long color, Composer composer,
            int changed) {
        composer.startRestartGroup(599378474);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(control) : composer.changedInstance(control)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(enabled) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(color) ? 256 : 128;
        }
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            long textColor;
            if (color != null) {
                textColor = color.longValue();
            } else {
                if (enabled) {
                    composer.startReplaceGroup(477103386);
                    textColor = SettingCardParts.onSurfaceVariant(MaterialTheme.INSTANCE.getColorScheme(composer, 6));
                } else {
                    composer.startReplaceGroup(477105469);
                    textColor = SettingCardParts.withAlpha(
                            SettingCardParts.onSurfaceVariant(MaterialTheme.INSTANCE.getColorScheme(composer, 6)), 0.38F);
                }
                composer.endReplaceGroup();
            }
            if (control instanceof ValueControl) {
                composer.startReplaceGroup(1905470449);
                ValueControl valueControl = (ValueControl) control;
                String text = valueControl.text;
                TextStyle style = SettingCardParts.styleWith(MaterialTheme.INSTANCE.getTypography(composer, 6).getBodyMedium(), SettingCardDefaults.previewFontSize, Float.NaN, false);
                Long valueColor = valueControl.color;
                // A color set on the ValueControl overrides both the color argument and the
                // enabled-based default.
                long resolvedColor = valueColor != null ? valueColor.longValue() : textColor;
                // The text fills the width only when hasExpandContent is exactly TRUE; null and
                // false keep its natural width. SettingCard fills in this flag when the caller
                // leaves it null.
                SettingCardParts.cardText(text, kotlin.jvm.internal.Intrinsics.areEqual(valueControl.hasExpandContent, Boolean.TRUE)
                                ? SizeKt.fillMaxWidth(Modifier.Companion, 1.0F)
                                : Modifier.Companion, resolvedColor, style, 1, true, composer, 0);
                composer.endReplaceGroup();
            } else if (control instanceof TextControl) {
                composer.startReplaceGroup(1906000115);
                String text = ((TextControl) control).text;
                TextStyle style = SettingCardParts.styleWith(MaterialTheme.INSTANCE.getTypography(composer, 6).getBodyMedium(), SettingCardDefaults.previewFontSize, Float.NaN, true);
                long linkColor;
                // A text control uses the color argument, or the theme primary when there is none.
                // Unlike value text, it is not dimmed when the card is disabled.
                if (color == null) {
                    composer.startReplaceGroup(477135953);
                    linkColor = SettingCardParts.primary(MaterialTheme.INSTANCE.getColorScheme(composer, 6));
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(477134651);
                    composer.endReplaceGroup();
                    linkColor = color.longValue();
                }
                SettingCardParts.cardText(text, Modifier.Companion, linkColor, style, 1, true, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(477141486);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, f) -> {
                SettingPreview(control, enabled, color, (Composer) c, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /** Updater.set: sets value on the current node when inserting or when it changed. */
    private static void setNode(Composer composer, Object value, Function2 block) {
        // While inserting, the node is new, so every value is applied. Otherwise the stored value
        // is compared with Intrinsics.areEqual, which treats two nulls as equal. The new value is
        // stored before it is applied so the next pass compares against it.
        if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, block);
        }
    }

    /** Updater.reconcile: runs block on the current node. */
    private static void reconcileNode(Composer composer, Function1 block) {
        // No comparison is made here. The block is queued to run on the current node on every pass
        // that reaches this call.
        composer.apply(Unit.INSTANCE, (node, unit) -> {
            block.invoke(node);
            return Unit.INSTANCE;
        });
    }

    /** The key hash of a node, then the node's reconcile step. */
    private static void setCompositeKeyHash(int keyHash, Composer composer, Function2 setKeyHash, Composer same,
            Function1 update) {
        // The key hash is set before the reconcile step, matching the order of the inline
        // sequences elsewhere in this file.
        setNode(composer, keyHash, setKeyHash);
        reconcileNode(same, update);
    }

    /** A when without a branch for the value's type. */
    private static IllegalStateException unexpectedBranch(int key, boolean unused) {
        // This only builds the exception; each caller throws it. The key in the message identifies
        // which type check met an unknown subtype.
        return new IllegalStateException("Unexpected branch " + key);
    }
}
