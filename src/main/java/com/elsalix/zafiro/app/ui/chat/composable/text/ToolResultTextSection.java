/*
 * Shows a tool result as selectable text inside a full-width box capped at a height of 102. A
 * scroll state and a follow state from rememberScrollFollowState drive a LaunchedEffect keyed on
 * the autoFollow flag, the follow state and the scroll position. The follow state is fed with the
 * scroll's interaction source, an in-progress check and an at-bottom check. Vertical scrolling and
 * the shared nested-scroll connection are attached only while a remembered flag is true; that flag
 * starts false and is handed to the text body. Node setup follows the create-or-reuse order, and a
 * restart lambda is registered with the original arguments.
 */
package com.elsalix.zafiro.app.ui.chat.composable.text;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.text.selection.SelectionContainerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.nestedscroll.NestedScrollModifierKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;

import com.elsalix.zafiro.app.ui.chat.helper.ChatUiHelpersKt;

import unnamed.ChatTextLambda;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public abstract class ToolResultTextSection {
    /**
     * One connection object is shared by every ToolResultText call and is attached only while
     * scrolling is enabled.
     */
    public static final ToolResultScrollConnection nestedScrollConnection = new ToolResultScrollConnection();

    public static final void ToolResultText(String text, TextStyle textStyle, long color, boolean autoFollow, Composer composer, int changed, int defaults) {
        int dirtyWithDefault;
        Modifier scrollModifier;
        // Calling getClass makes a null text or style throw a NullPointerException before any
        // composition work starts.
        text.getClass();
        textStyle.getClass();
        composer.startRestartGroup(-1187835610);
        int dirty = changed | (composer.changed(text) ? 4 : 2) | (composer.changed(textStyle) ? 32 : 16) | (composer.changed(color) ? 256 : 128);
        // Bit 8 of defaults means the caller omitted autoFollow. Its dirty bits are then set to
        // 3072 so it counts as static, and it is reset to false below.
        int defaultMask = defaults & 8;
        if (defaultMask != 0) {
            dirtyWithDefault = dirty | 3072;
        } else {
            dirtyWithDefault = dirty | (composer.changed(autoFollow) ? 2048 : 1024);
        }
        // 1171 masks the force bit plus the bits of all four parameters; 1170 means each parameter
        // was reported unchanged, so the body may be skipped.
        if (!composer.shouldExecute((dirtyWithDefault & 1171) != 1170, dirtyWithDefault & 1)) {
            composer.skipToGroupEnd();
        } else {
            if (defaultMask != 0) {
                autoFollow = false;
            }
            Object it$iv = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (it$iv == empty) {
                // The flag is created once with structural equality, so writing the same Boolean
                // again does not invalidate readers.
                it$iv = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(it$iv);
            }
            MutableState autoScrollEnabled = (MutableState) it$iv;
            // The scroll position starts at 0, the top of the text.
            ScrollState scrollState = ScrollKt.rememberScrollState(0, composer, 0, 1);
            InteractionSource scrollValueState = scrollState.getInteractionSource();

            boolean changed$iv = composer.changed(scrollState);
            Object it$iv2 = composer.rememberedValue();
            if (changed$iv || it$iv2 == empty) {
                // Both lambdas are rebuilt only when the scroll state object changes, so the
                // follow helper receives stable callbacks.
                it$iv2 = (Function0<Boolean>) scrollState::isScrollInProgress;
                composer.updateRememberedValue(it$iv2);
            }
            Function0 onAutoScrollEnabledChange = (Function0) it$iv2;
            boolean changed$iv2 = composer.changed(scrollState);
            Object it$iv3 = composer.rememberedValue();
            if (changed$iv2 || it$iv3 == empty) {
                // For example, value 300 with max 300 counts as at bottom, while 250 with max 300
                // does not; content that fits (max 0 at value 0) also counts as at bottom.
                it$iv3 = (Function0<Boolean>) () -> scrollState.getValue() >= scrollState.getMaxValue();
                composer.updateRememberedValue(it$iv3);
            }
            // Only the helper's autoFollow state is used here; its value becomes both an effect
            // key and a capture of the effect body.
            State newContentAvailable = ChatUiHelpersKt.rememberScrollFollowState(scrollValueState, onAutoScrollEnabledChange, (Function0) it$iv3, composer, 0).getAutoFollow();
            Boolean followKey = autoFollow;
            boolean hasNewContent = ((Boolean) newContentAvailable.getValue()).booleanValue();
            Integer scrollValue = scrollState.getValue();
            boolean used$iv = composer.changed(newContentAvailable);
            // Equality binds before the bitwise or, so the first term is true only when
            // autoFollow's bits are exactly 2048, meaning it changed. The effect body is rebuilt
            // then, or when the follow state or the scroll state changes.
            boolean invalid = (dirtyWithDefault & 7168) == 2048 | used$iv | composer.changed(scrollState);
            Object it$iv4 = composer.rememberedValue();
            if (invalid || it$iv4 == empty) {
                it$iv4 = new ToolResultTextKt$ToolResultText$1$1(autoFollow, scrollState, newContentAvailable, null);
                composer.updateRememberedValue(it$iv4);
            }
            // Effect keyed on the follow flag, new content and the scroll position
            EffectsKt.LaunchedEffect(followKey, hasNewContent, scrollValue, (Function2) it$iv4, composer, 0);
            Modifier baseModifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
            // The height cap is applied before any scrolling is added, so the scrollable area
            // never grows past 102.
            Modifier bodyModifier = ToolResultTextParts.maxHeight(baseModifier, 102.0f);
            boolean autoScrollActive = ((Boolean) autoScrollEnabled.getValue()).booleanValue();
            // Without this flag the box gets no verticalScroll, so overflowing text cannot be
            // scrolled and the nested connection is not attached.
            if (autoScrollActive) {
                Modifier nestedModifier = NestedScrollModifierKt.nestedScroll(bodyModifier, nestedScrollConnection, null);
                scrollModifier = ScrollKt.verticalScroll(nestedModifier, scrollState, true, null, false);
            } else {
                scrollModifier = bodyModifier;
            }
            // Children are placed at the top start, and minimum constraints are not passed on to
            // them.
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int compositeKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier boxModifier = ComposedModifierKt.materializeModifier(composer, scrollModifier);
            ComposeUiNode.Companion nodes = ComposeUiNode.Companion;
            Function0 block$iv = nodes.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(block$iv);
            } else {
                composer.useNode();
            }
            ToolResultTextParts.setNode(composer, measurePolicy, nodes.getSetMeasurePolicy());
            ToolResultTextParts.setNode(composer, localMap, nodes.getSetResolvedCompositionLocals());
            ToolResultTextParts.setNode(composer, Integer.valueOf(compositeKeyHash), nodes.getSetCompositeKeyHash());
            ToolResultTextParts.reconcileNode(composer, nodes.getApplyOnDeactivatedNodeAssertion());
            ToolResultTextParts.setNode(composer, boxModifier, nodes.getSetModifier());
            // The body lambda is remembered under a fixed key and receives the text, color, style
            // and scroll-enabled flag.
            SelectionContainerKt.SelectionContainer(null, (Function2) ComposableLambdaKt.rememberComposableLambda(532399389, true, ToolResultTextParts.toolResultBody(text, color, textStyle, autoScrollEnabled), composer, 54), composer, 48, 1);
            composer.endNode();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // ChatTextLambda carries the arguments, including the resolved autoFollow and the
            // original changed and defaults masks, so a restart composes with the same inputs.
            scope.updateScope(new ChatTextLambda(text, textStyle, color, autoFollow, changed, defaults));
        }
    }
}
