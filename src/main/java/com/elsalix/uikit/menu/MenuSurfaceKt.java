/*
 * Shows an anchored, animated menu surface in Compose, either by handing it to a liquid screen
 * found in the composition or by laying it out inline. popoverMenuSurface gives each call site a
 * process-wide id, then either runs a remembered PopoverShowAction with a disposable effect keyed
 * on screen and id, or forwards every argument to animatedMenuSurface. animatedMenuSurface drives
 * a 0..1 Animatable from expanded, clears focus, routes back presses to onDismissRequest, and
 * measures the menu through a SubcomposeLayout whose policy shares the show-action and size states
 * with the expanded effect. Each function packs per-argument change bits into dirty and skips its
 * body when all report unchanged.
 */
package com.elsalix.uikit.menu;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.AnimatableKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.SubcomposeLayoutKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.compose.ui.unit.IntSize;

import com.elsalix.uikit.base.ThemeLocalsKt;
import com.elsalix.uikit.base.ThemeStyle;
import com.elsalix.uikit.infra.LiquidDialogs;
import com.elsalix.uikit.infra.LiquidPopoverAnimateExpansionKt;
import com.elsalix.uikit.infra.LiquidPopoverFocusKt;
import com.elsalix.uikit.infra.PopoverAlignment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.ItemStateStore;
import unnamed.PopoverShowAction;
import unnamed.ProviderFactory2;

public abstract class MenuSurfaceKt {
    /**
     * changedFlags carries three bits per argument from bit 1, in the order expanded,
     * onDismissRequest, modifier, anchorProvider, alignment, a null-compared slot, placementFlag,
     * another null-compared slot and content; bit 0 forces the body to run. A zero slot is filled
     * from the composer's own comparison: for expanded 4 means changed and 2 unchanged, and each
     * later slot shifts both values left by 3 bits.
     */
    public static final void popoverMenuSurface(int changedFlags, Composer composer, Modifier modifier,
            Rect anchorProvider, ComposableLambda content, PopoverAlignment alignment,
            Function0 onDismissRequest, boolean expanded, boolean placementFlag) {
        // A null onDismissRequest throws NullPointerException here, before any group is opened.
        onDismissRequest.getClass();
        composer.startRestartGroup(746757708);
        int dirty;
        if ((changedFlags & 6) == 0) {
            dirty = (composer.changed(expanded) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        if ((changedFlags & 0x30) == 0) {
            dirty |= composer.changedInstance(onDismissRequest) ? 32 : 16;
        }
        if ((changedFlags & 0x180) == 0) {
            dirty |= composer.changed(modifier) ? 256 : 128;
        }
        if ((changedFlags & 0xc00) == 0) {
            dirty |= composer.changed(anchorProvider) ? 2048 : 1024;
        }
        if ((changedFlags & 0x6000) == 0) {
            // The enum is compared by ordinal, so only a switch to a different constant marks the
            // slot changed.
            dirty |= composer.changed(alignment.ordinal()) ? 16384 : 8192;
        }
        if ((0x30000 & changedFlags) == 0) {
            dirty |= composer.changed(null) ? 131072 : 65536;
        }
        if ((0x180000 & changedFlags) == 0) {
            dirty |= composer.changed(placementFlag) ? 1048576 : 524288;
        }
        if ((0xc00000 & changedFlags) == 0) {
            dirty |= composer.changedInstance(null) ? 8388608 : 4194304;
        }
        if ((0x6000000 & changedFlags) == 0) {
            dirty |= composer.changedInstance(content) ? 67108864 : 33554432;
        }
        boolean matched = true;
        // The mask keeps bit 0 and the unchanged bit of all nine slots; the body is skipped only
        // when the result equals the all-unchanged pattern and no forced run is pending, e.g. a
        // changed content sets 67108864 instead of 33554432 and breaks the match.
        if (composer.shouldExecute((dirty & 0x2492493) != 38347922, dirty & 1)) {
            // A null LocalLiquidScreen selects the inline branch below.
            ItemStateStore liquidScreen = (ItemStateStore) composer.consume(LiquidDialogs.LocalLiquidScreen);
            // The id is drawn from the shared counter the first time this call site composes and
            // reused on every recomposition, so the screen sees one stable key per popover.
            Object rememberedId = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (rememberedId == empty) {
                rememberedId = LiquidDialogs.nextId.incrementAndGet();
                composer.updateRememberedValue(rememberedId);
            }
            long popoverId = ((Number) rememberedId).longValue();
            if (liquidScreen != null) {
                // A liquid screen is present: the popover is shown through it instead of inline.
                composer.startReplaceGroup(-1271143385);
                // The show action is rebuilt when expanded, the screen, onDismissRequest, anchor,
                // alignment, modifier, either null-compared slot, placementFlag or content reports
                // changed; matched is always true, so the last term is just the content check.
                boolean invalid = (dirty & 0xe) == 4 | composer.changed(liquidScreen) | (dirty & 0x70) == 32
                        | (dirty & 0x1c00) == 2048 | (dirty & 0xe000) == 16384 | (dirty & 0x380) == 256
                        | (dirty & 0x70000) == 131072 | (dirty & 0x380000) == 1048576 | (dirty & 0x1c00000) == 8388608
                        | ((dirty & 0xe000000) != 67108864 ? false : matched);
                Object rememberedShow = composer.rememberedValue();
                Object showAction;
                ItemStateStore screen;
                long id;
                if (!invalid && rememberedShow != empty) {
                    showAction = rememberedShow;
                    screen = liquidScreen;
                    id = popoverId;
                } else {
                    showAction = new PopoverShowAction(screen = liquidScreen, id = popoverId, expanded, onDismissRequest,
                            anchorProvider, alignment, modifier, placementFlag, content);
                    composer.updateRememberedValue(showAction);
                }
                // SideEffect runs the action after every successful composition of this body, not
                // only when it is rebuilt, so the screen gets the current arguments each time.
                EffectsKt.SideEffect((Function0) showAction, composer, 0);
                Long idKey = id;
                boolean screenChanged = composer.changed(screen);
                Object rememberedDispose = composer.rememberedValue();
                // Only a change of screen rebuilds the dispose handler, since id is fixed for this
                // call site.
                if (screenChanged || rememberedDispose == empty) {
                    rememberedDispose = new ProviderFactory2(screen, id, 3);
                    composer.updateRememberedValue(rememberedDispose);
                }
                // If screen or id changes, or this branch leaves composition, the previous effect
                // is disposed before a new one starts.
                EffectsKt.DisposableEffect(screen, idKey, (Function1) rememberedDispose, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1270434043);
                // Re-packs slots into the callee's order: expanded and onDismissRequest keep bits
                // 1 to 6, anchorProvider and alignment move down one slot via the shift by 3,
                // modifier moves up two slots via the shift by 6; e.g. a changed modifier's 256
                // becomes 16384, the callee's modifier slot. Slots 5 to 8 already line up.
                int shifted = dirty >> 3;
                animatedMenuSurface(dirty & 0x7e | shifted & 0x380 | shifted & 0x1c00 | dirty << 6 & 0xe000
                        | dirty & 0x70000 | dirty & 0x380000 | dirty & 0x1c00000 | dirty & 0xe000000, composer,
                        modifier, anchorProvider, content, alignment, onDismissRequest, expanded, placementFlag);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        // The restart lambda re-invokes this function with the same arguments and bit 0 set, so a
        // restart always runs the body.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, f) -> {
                popoverMenuSurface(RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), (Composer) c, modifier,
                        anchorProvider, content, alignment, onDismissRequest, expanded, placementFlag);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Flag slots are ordered expanded, onDismissRequest, anchorProvider, alignment, modifier,
     * null, placementFlag, null, content.
     */
    public static final void animatedMenuSurface(int changedFlags, Composer composer, Modifier modifier,
            Rect anchorProvider, ComposableLambda content, PopoverAlignment alignment,
            Function0 onDismissRequest, boolean expanded, boolean placementFlag) {
        onDismissRequest.getClass();
        composer.startRestartGroup(-622221132);
        int dirty;
        if ((changedFlags & 6) == 0) {
            dirty = (composer.changed(expanded) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        if ((changedFlags & 0x30) == 0) {
            dirty |= composer.changedInstance(onDismissRequest) ? 32 : 16;
        }
        if ((changedFlags & 0x180) == 0) {
            dirty |= composer.changed(anchorProvider) ? 256 : 128;
        }
        if ((changedFlags & 0xc00) == 0) {
            dirty |= composer.changed(alignment.ordinal()) ? 2048 : 1024;
        }
        if ((changedFlags & 0x6000) == 0) {
            dirty |= composer.changed(modifier) ? 16384 : 8192;
        }
        if ((0x30000 & changedFlags) == 0) {
            dirty |= composer.changed(null) ? 131072 : 65536;
        }
        if ((0x180000 & changedFlags) == 0) {
            dirty |= composer.changed(placementFlag) ? 1048576 : 524288;
        }
        if ((0xc00000 & changedFlags) == 0) {
            dirty |= composer.changedInstance(null) ? 8388608 : 4194304;
        }
        if ((0x6000000 & changedFlags) == 0) {
            dirty |= composer.changedInstance(content) ? 67108864 : 33554432;
        }
        ScopeUpdateScope scope;
        Function2 update;
        if (composer.shouldExecute((dirty & 0x2492493) != 38347922, dirty & 1)) {
            boolean expressive;
            // expressive feeds both the layout policy and its cache key.
            if ((ThemeStyle) composer.consume(ThemeLocalsKt.getLocalThemeStyle()) == ThemeStyle.Material3Expressive) {
                expressive = true;
            } else {
                expressive = false;
            }
            Object scrollDelegate = composer.consume(CompositionLocalsKt.getLocalDensity());
            // Material's level-2 elevation.
            float elevation = 3.0F;
            composer.startReplaceGroup(-954032120);
            long containerColor = MenuParts.containerColorOf(MaterialTheme.INSTANCE.getColorScheme(composer, 6));
            composer.endReplaceGroup();
            Object rememberedProgress = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (rememberedProgress == empty) {
                // Created once per call site at 1 if first composed expanded, else 0, with 0.01 as
                // visibility threshold so the animation settles once within that distance of its
                // target.
                rememberedProgress = AnimatableKt.Animatable(expanded ? 1.0F : 0.0F, 0.01F);
                composer.updateRememberedValue(rememberedProgress);
            }
            Animatable progress = (Animatable) rememberedProgress;
            Boolean animationKey = expanded;
            int expandedBits = dirty & 0xe;
            // The animation block is rebuilt when expanded, the Animatable instance or the second
            // null-compared slot changes; LaunchedEffect restarts only when expanded flips,
            // cancelling any run in progress.
            boolean animationInvalid = expandedBits == 4 | composer.changedInstance(progress) | (dirty & 0x1c00000) == 8388608;
            Object rememberedAnimation = composer.rememberedValue();
            if (animationInvalid || rememberedAnimation == empty) {
                rememberedAnimation = LiquidPopoverAnimateExpansionKt.animateExpansionEffect(expanded, progress);
                composer.updateRememberedValue(rememberedAnimation);
            }
            EffectsKt.LaunchedEffect(animationKey, (Function2) rememberedAnimation, composer, 0);
            // Reading the Animatable value in composition subscribes this scope, so each animation
            // frame recomposes the body with the new progress.
            float progressValue = ((Number) progress.getValue()).floatValue();
            // Nothing is composed once the collapse animation has finished.
            if (progressValue <= 0.0F && !expanded) {
                // The restart lambda is still registered, so a later switch to expanded recomposes
                // this function; the effects and layout below leave the composition, which
                // disposes the expanded effect.
                scope = composer.endRestartGroup();
                if (scope != null) {
                    update = (c, f) -> {
                        animatedMenuSurface(RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), (Composer) c,
                                modifier, anchorProvider, content, alignment, onDismissRequest, expanded, placementFlag);
                        return Unit.INSTANCE;
                    };
                    scope.updateScope(update);
                    return;
                }
                return;
            }
            FocusManager focusManager = (FocusManager) composer.consume(CompositionLocalsKt.getLocalFocusManager());
            SoftwareKeyboardController focusManagerRef = (SoftwareKeyboardController) composer.consume(CompositionLocalsKt.getLocalSoftwareKeyboardController());
            Boolean focusKey = expanded;
            // The focus block is rebuilt when expanded, the focus manager or the keyboard
            // controller changes, but relaunched only when expanded flips.
            boolean focusInvalid = expandedBits == 4 | composer.changedInstance(focusManager) | composer.changed(focusManagerRef);
            Object rememberedFocus = composer.rememberedValue();
            if (focusInvalid || rememberedFocus == empty) {
                rememberedFocus = LiquidPopoverFocusKt.popoverClearFocusEffect(expanded, focusManager, focusManagerRef);
                composer.updateRememberedValue(rememberedFocus);
            }
            EffectsKt.LaunchedEffect(focusKey, (Function2) rememberedFocus, composer, 0);
            int dismissChanged = (dirty & 0x70) == 32 ? 1 : 0;
            Object rememberedBack = composer.rememberedValue();
            if (dismissChanged != 0 || rememberedBack == empty) {
                rememberedBack = (Function0) () -> onDismissRequest.invoke();
                composer.updateRememberedValue(rememberedBack);
            }
            // Back presses reach onDismissRequest only while expanded is true.
            BackHandlerKt.BackHandler(expanded, (Function0) rememberedBack, composer, expandedBits, 0);
            // The expanded effect reads onDismissRequest through this state, so a new lambda is
            // seen without restarting the effect.
            State currentOnDismiss = SnapshotStateKt.rememberUpdatedState(onDismissRequest, composer, 0);
            Object rememberedShowAction = composer.rememberedValue();
            if (rememberedShowAction == empty) {
                // currentShowAction and currentSize are remembered once and shared by the expanded
                // effect and the layout policy, which is how those two exchange data; size starts
                // at MenuParts.zeroSize().
                rememberedShowAction = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(rememberedShowAction);
            }
            MutableState currentShowAction = (MutableState) rememberedShowAction;
            Object rememberedSize = composer.rememberedValue();
            if (rememberedSize == empty) {
                rememberedSize = SnapshotStateKt.mutableStateOf(MenuParts.zeroSize(), SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(rememberedSize);
            }
            MutableState currentSize = (MutableState) rememberedSize;
            Boolean disposeKey = expanded;
            int anchorBits = dirty & 0x380;
            // Rebuilt when expanded, the anchor or the updated-state holder changes;
            // DisposableEffect restarts only when expanded flips.
            boolean disposeInvalid = expandedBits == 4 | anchorBits == 256 | composer.changed(currentOnDismiss);
            Object rememberedDispose = composer.rememberedValue();
            if (disposeInvalid || rememberedDispose == empty) {
                rememberedDispose = MenuParts.expandedEffect(expanded, currentShowAction, currentOnDismiss);
                composer.updateRememberedValue(rememberedDispose);
            }
            EffectsKt.DisposableEffect(disposeKey, (Function1) rememberedDispose, composer, 0);
            // Emits one layout node with a top-start box policy and an empty modifier; the
            // caller's modifier reaches the menu only through the policy arguments.
            Modifier rootModifier = Modifier.Companion;
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, rootModifier);
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            updateNode(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            updateNode(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            updateNode(composer, Integer.valueOf(keyHash), ComposeUiNode.Companion.getSetCompositeKeyHash());
            updateNode(composer, materialized, ComposeUiNode.Companion.getSetModifier());
            // The policy is rebuilt when anchor, density, alignment, elevation, placementFlag,
            // theme style, progress, container color, modifier or content changes; while
            // animating, progress changes every frame, so a new policy is made on almost every
            // frame.
            boolean contentInvalid = anchorBits == 256 | composer.changed(scrollDelegate) | (dirty & 0x1c00) == 2048
                    | composer.changed(elevation) | (0x380000 & dirty) == 1048576 | composer.changed(expressive)
                    | composer.changed(progressValue) | composer.changed(containerColor) | (0xe000 & dirty) == 16384
                    | (0xe000000 & dirty) == 67108864;
            Object rememberedContent = composer.rememberedValue();
            if (contentInvalid || rememberedContent == empty) {
                Function2 anchorBoundsProvider = MenuParts.anchoredMenuPolicy(anchorProvider,
                        expressive, progressValue, elevation, alignment, containerColor, currentSize,
                        currentShowAction, modifier, content);
                composer.updateRememberedValue(anchorBoundsProvider);
                rememberedContent = anchorBoundsProvider;
            }
            SubcomposeLayoutKt.SubcomposeLayout(rootModifier, (Function2) rememberedContent, composer, 6, 0);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        update = (c, f) -> {
            animatedMenuSurface(RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), (Composer) c, modifier,
                    anchorProvider, content, alignment, onDismissRequest, expanded, placementFlag);
            return Unit.INSTANCE;
        };
        scope.updateScope(update);
    }

    /** Updater.set: sets value on the current node when inserting or when it changed. */
    private static void updateNode(Composer composer, Object value, Function2 block) {
        // While inserting the value is always applied; otherwise the remembered copy is compared
        // with equals and the setter runs only on a difference, after the copy is replaced.
        if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, block);
        }
    }
}
