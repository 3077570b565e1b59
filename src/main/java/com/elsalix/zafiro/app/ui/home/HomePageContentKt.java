/*
 * Builds the chat home screen as one Compose function. It resolves the HomeChatViewModel for the
 * current store owner and collects its ui state, two settings flows and the pending-update flow.
 * It remembers list, scroll-follow, focus, inset and overlay state across recompositions and
 * starts effects keyed on the session, streaming flag, query and enabled flag. It then emits a
 * pull-to-refresh layout, the overlay, the chat content, the update dialog and, when the ui state
 * carries a pending agent event, a confirm dialog. Each slot follows the same
 * rememberedValue/updateRememberedValue pattern, so those blocks must run in the same order on
 * every composition.
 */
package com.elsalix.zafiro.app.ui.home;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaverKt;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.InspectionModeKt;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.compose.ui.unit.Density;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import com.elsalix.uikit.infra.scrollbar.LiquidOverscrollController;
import com.elsalix.zafiro.app.ui.chat.helper.ChatUiHelpersKt;
import com.elsalix.zafiro.app.ui.home.composer.ZafiroChatComposerParts;
import com.elsalix.zafiro.app.ui.model.home.ActionSource;
import com.elsalix.zafiro.app.ui.model.home.HomeChatViewModel;
import com.elsalix.zafiro.app.ui.model.home.MessageActionsDisplay;
import com.elsalix.zafiro.repo.SettingsRepository;
import com.elsalix.zafiro.repo.UpdateCheckHolder;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

import unnamed.AgentEvent;
import unnamed.AlertDialogSectionKt;
import unnamed.BooleanStateLambdas;
import unnamed.ChatTurn;
import unnamed.ConsentEvent;
import unnamed.EnabledEffectLambdas;
import unnamed.HomeOverlayKt;
import unnamed.HomeUiState;
import unnamed.InputFocusHandle;
import unnamed.ItemSelectHandler;
import unnamed.LazyListLambdas;
import unnamed.MessageMapLambdas;
import unnamed.OverlayState;
import unnamed.PullRefreshLayoutKt;
import unnamed.RestoreLambdas;
import unnamed.SaveLambdas;
import unnamed.ScrollFollowState;
import unnamed.ScrollResetLambdas;
import unnamed.ScrollbarSyncAction;
import unnamed.ScrollingMessageBiLambdas;
import unnamed.SendMessageLambdas;
import unnamed.StateInitLambdas;
import unnamed.StateReadLambdas;
import unnamed.ToolExecution;
import unnamed.UpdateDialog;
import unnamed.UpdateInfo;
import unnamed.ViewModelActionLambdas;
import unnamed.ViewModelBiCallbackLambdas;
import unnamed.ViewModelCallbackLambdas;
import unnamed.ViewModelDisposeLambdas;
import unnamed.ViewModelStateLambdas;

/**
 * Holds only statics: the home screen composable, a global flag it reads, and a small state
 * setter.
 */
public abstract class HomePageContentKt {
    /**
     * A process-wide switch read on every composition of HomePageContent; while true, the
     * keyboard-focus effect is left out of composition and any running instance of it is
     * cancelled.
     */
    public static boolean isLoadingHidden;

    /**
     * Takes the enabled flag, the current query and four caller callbacks, and draws the whole
     * screen through the composer. The changed argument carries the caller's per-parameter change
     * marks, packed as one small bit field per parameter in declaration order.
     */
    public static final void HomePageContent(boolean enabled, String query, Function1 onQueryChanged, Function1 onSubmit,
            Function0 onRefresh, Function0 onRetry, Composer composer, int changed) {
        // Opens the restart group that endRestartGroup closes at the bottom. Every path between
        // the two must leave inner groups balanced so the runtime can rerun this function on its
        // own.
        composer.startRestartGroup(235267168);
        int dirty;
        // When the caller left a parameter's slot as zero, the code asks the composer. A changed
        // value sets the higher mark (4 for enabled, 32 for query and so on), and an unchanged one
        // sets the lower mark (2, 16, 128, 1024, 8192, 65536).
        if ((changed & 6) == 0) {
            dirty = (composer.changed(enabled) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(query) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onQueryChanged) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onSubmit) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(onRefresh) ? 16384 : 8192;
        }
        // onRetry's slot is computed the same way, but inline, and the result becomes the final
        // dirty mask used below.
        int dirtyAll = (0x30000 & changed) == 0 ? dirty | (composer.changedInstance(onRetry) ? 131072 : 65536) : dirty;
        // The masked value equals 74898 (2+16+128+1024+8192+65536) only when all six parameters
        // carry their unchanged mark and bit 0 is clear. In that case the whole body is skipped.
        // Example: if only query changed, its slot holds 32 instead of 16, the comparison differs,
        // and the body runs.
        if (composer.shouldExecute((dirtyAll & 0x12493) != 74898, dirtyAll & 1)) {
            // Resolve the view model from the current store owner, keyed by its class name, so every
            // call under the same store owner resolves the same HomeChatViewModel instance.
            ViewModelStoreOwner storeOwner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 6);
            Object empty = Composer.Companion.getEmpty();
            CreationExtras extras = storeOwner instanceof HasDefaultViewModelProviderFactory
                    ? ((HasDefaultViewModelProviderFactory) storeOwner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            HomeChatViewModel viewModel = (HomeChatViewModel) ViewModelKt.viewModel(JvmClassMappingKt.getKotlinClass(HomeChatViewModel.class),
                    storeOwner, HomeChatViewModel.class.getName(), null, extras, composer, 0, 0);
            // Wrapping the view model and the caller's callbacks in rememberUpdatedState gives
            // long-lived effects and lambdas a State they can read later. They see the newest
            // value without being recreated or restarted.
            State viewModelState = SnapshotStateKt.rememberUpdatedState(viewModel, composer, 0);
            State onRefreshState = SnapshotStateKt.rememberUpdatedState(onRefresh, composer, 0);
            State onRetryState = SnapshotStateKt.rememberUpdatedState(onRetry, composer, 0);
            State onQueryChangedState = SnapshotStateKt.rememberUpdatedState(onQueryChanged, composer, 0);
            State onSubmitState = SnapshotStateKt.rememberUpdatedState(onSubmit, composer, 0);
            // The view model's ui state flow is turned into a State, so reading its value anywhere
            // in this body makes the function recompose when the view model emits.
            State uiState = SnapshotStateKt.collectAsState(viewModel.getUiState(), null, composer, 0, 1);
            State latestUiState = SnapshotStateKt.rememberUpdatedState((HomeUiState) uiState.getValue(), composer, 0);
            // This start effect is keyed on the view model instance, so it runs once when the
            // screen enters composition. It is cancelled and relaunched only if a different view
            // model instance is resolved.
            boolean startChanged = composer.changedInstance(viewModel);
            Object startEffect = composer.rememberedValue();
            if (startChanged || startEffect == empty) {
                startEffect = new HomePageContentKt$HomePageContent$1$1(viewModel, null);
                composer.updateRememberedValue(startEffect);
            }
            EffectsKt.LaunchedEffect(viewModel, (Function2) startEffect, composer, 0);
            SettingsRepository settings = SettingsRepository.INSTANCE;
            // Both settings flows are collected here. The first picks whether message actions are
            // always shown or shown on tap; the second is passed unchanged to the chat content as
            // its display option.
            State alwaysShowActions = SnapshotStateKt.collectAsState(SettingsRepository.alwaysShowMessageActions.flow, null, composer, 0, 1);
            State displayOption = SnapshotStateKt.collectAsState(SettingsRepository.alwaysShowDetailedToolOutput.flow, null, composer, 0, 1);
            MessageActionsDisplay display = ((Boolean) alwaysShowActions.getValue()).booleanValue() ? MessageActionsDisplay.Always
                    : MessageActionsDisplay.OnTap;
            Density density = (Density) composer.consume(CompositionLocalsKt.getLocalDensity());
            FocusManager focusManager = (FocusManager) composer.consume(CompositionLocalsKt.getLocalFocusManager());
            SoftwareKeyboardController keyboardController = (SoftwareKeyboardController) composer.consume(CompositionLocalsKt.getLocalSoftwareKeyboardController());
            LazyListState listState = LazyListStateKt.rememberLazyListState(0, 0, composer, 0, 3);
            LiquidOverscrollController overscrollController = HomePageContentParts.rememberOverscrollController(composer, 0);
            // One unit converted through the current density and rounded, used by the scrollbar
            // sync as its pixel step.
            int onePx = HomePageContentParts.roundToPx(density, 1.0F);
            // The change checks are joined with the non-short-circuit | so every composer.changed
            // call runs on every composition. Using || would skip calls and shift the composer's
            // slot positions.
            boolean syncChanged = composer.changed(uiState) | composer.changed(overscrollController) | composer.changed(listState) | composer.changed(onePx);
            Object syncAction = composer.rememberedValue();
            if (syncChanged || syncAction == empty) {
                syncAction = new ScrollbarSyncAction(overscrollController, listState, onePx, uiState);
                composer.updateRememberedValue(syncAction);
            }
            // SideEffect runs the sync action after each successful composition. The action is
            // rebuilt only when the ui state holder, controller, list state or pixel step changes.
            EffectsKt.SideEffect((Function0) syncAction, composer, 0);
            // Each inset helper reads inside its own replace group, which keeps its internal slots
            // apart from this function's.
            composer.startReplaceGroup(-1541427623);
            float imeBottom = HomePageContentParts.imeBottom(composer, 0);
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1541424892);
            float navBottom = HomePageContentParts.navigationBottom(composer, 0);
            composer.endReplaceGroup();
            Object focusedHolder = composer.rememberedValue();
            if (focusedHolder == empty) {
                // Starts as false on first composition and stays remembered. The focus-change
                // callback built further down writes it, and both the inset padding and the
                // keyboard-active check read it.
                focusedHolder = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(focusedHolder);
            }
            MutableState inputFocused = (MutableState) focusedHolder;
            // The keyboard inset counts toward padding only while the input is focused, so a
            // keyboard opened by some other field does not push the content.
            float imePadding = ((Boolean) inputFocused.getValue()).booleanValue() ? imeBottom : 0.0F;
            boolean imeActive;
            // The keyboard counts as active when the inset is above zero, or when the input is
            // focused and already holds text. Example: inset 0, focused, text "hi" gives true;
            // inset 0 and unfocused gives false whatever the text.
            if (Float.compare(imeBottom, 0.0F) <= 0 && (!(Boolean) inputFocused.getValue()
                    || ((HomeUiState) uiState.getValue()).inputText.length() <= 0)) {
                imeActive = false;
            } else {
                imeActive = true;
            }
            Boolean imeActiveKey = imeActive;
            boolean imeEffectChanged = composer.changed(imeActive) | composer.changedInstance(viewModel);
            Object imeEffect = composer.rememberedValue();
            if (imeEffectChanged || imeEffect == empty) {
                imeEffect = new HomePageContentKt$HomePageContent$3$1(imeActive, viewModel, null);
                composer.updateRememberedValue(imeEffect);
            }
            // Keyed on the boolean, so the effect relaunches only when the active state flips, not
            // on every inset change.
            EffectsKt.LaunchedEffect(imeActiveKey, (Function2) imeEffect, composer, 0);
            // Worked example: with a navigation inset of 24 the bottom padding is 44. A focused
            // keyboard inset of 300 gives max(312, 44) = 312; with no keyboard it gives max(12,
            // 44) = 44.
            float bottomPadding = navBottom + 20.0F;
            float contentPadding = Math.max(imePadding + 12.0F, bottomPadding);
            Object inputHeightHolder = composer.rememberedValue();
            if (inputHeightHolder == empty) {
                // Initial input height of 68, remembered once. The chat content is handed the same
                // MutableState and may update it.
                inputHeightHolder = HomePageContentParts.dpState(68.0F);
                composer.updateRememberedValue(inputHeightHolder);
            }
            MutableState inputHeight = (MutableState) inputHeightHolder;
            // Distance from the list end, scaled through density, within which the list still
            // counts as at the bottom for the derived state below.
            int bottomThreshold = HomePageContentParts.roundToPx(density, 24.0F);
            // Null when there are no messages, which makes the scroll key's last id null as well.
            ChatTurn lastMessage = (ChatTurn) CollectionsKt.lastOrNull(((HomeUiState) uiState.getValue()).messages);
            Object anchorHolder = composer.rememberedValue();
            if (anchorHolder == empty) {
                anchorHolder = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(anchorHolder);
            }
            MutableState scrollAnchor = (MutableState) anchorHolder;
            Object[] noInputs = new Object[0];
            Object savedInit = composer.rememberedValue();
            if (savedInit == empty) {
                savedInit = new StateInitLambdas(10);
                composer.updateRememberedValue(savedInit);
            }
            // Kept with rememberSaveable and no inputs, so this state is created once by the init
            // lambda and restored after the host is recreated. Both the scroll effect and the
            // message-map callback read and write it.
            MutableState savedMap = (MutableState) RememberSaveableKt.rememberSaveable(noInputs, (Function0) savedInit, composer, 48);
            String sessionId = ((HomeUiState) uiState.getValue()).sessionId;
            boolean restoring = ((HomeUiState) uiState.getValue()).isRestoring;
            boolean streaming = ((HomeUiState) uiState.getValue()).isStreaming;
            int messageCount = ((HomeUiState) uiState.getValue()).messages.size();
            String lastMessageId = lastMessage != null ? lastMessage.getId() : null;
            boolean stateKeysChanged = composer.changed(sessionId) | composer.changed(restoring) | composer.changed(streaming);
            // Five values drive the scroll key list. Example: a reply arriving raises the count
            // from 3 to 4 and changes the last id, a new list is stored, and the scroll effect
            // below is cancelled and relaunched.
            boolean keysChanged = composer.changed(messageCount) | stateKeysChanged | composer.changed(lastMessageId);
            Object scrollKeysHolder = composer.rememberedValue();
            if (keysChanged || scrollKeysHolder == empty) {
                scrollKeysHolder = Arrays.asList(((HomeUiState) uiState.getValue()).sessionId,
                        ((HomeUiState) uiState.getValue()).isRestoring, ((HomeUiState) uiState.getValue()).isStreaming,
                        ((HomeUiState) uiState.getValue()).messages.size(), lastMessage != null ? lastMessage.getId() : null);
                composer.updateRememberedValue(scrollKeysHolder);
            }
            List scrollKeys = (List) scrollKeysHolder;
            boolean positionChanged = composer.changed(listState) | composer.changed(bottomThreshold);
            Object positionHolder = composer.rememberedValue();
            if (positionChanged || positionHolder == empty) {
                // derivedStateOf recomputes as the list scrolls but notifies readers only when the
                // boolean result changes. The scroll button and the follow logic therefore
                // recompose on crossing the threshold, not on every frame.
                positionHolder = SnapshotStateKt.derivedStateOf(() -> HomePageContentParts.awayFromBottom(listState, bottomThreshold, (HomeUiState) uiState.getValue()));
                composer.updateRememberedValue(positionHolder);
            }
            State awayFromBottom = (State) positionHolder;
            InteractionSource scrollSource = listState.getInteractionSource();
            boolean listChanged = composer.changed(listState);
            Object listLambda = composer.rememberedValue();
            if (listChanged || listLambda == empty) {
                listLambda = new LazyListLambdas(listState, 0);
                composer.updateRememberedValue(listLambda);
            }
            Function0 listAction = (Function0) listLambda;
            boolean awayChanged = composer.changed(awayFromBottom);
            Object awayLambda = composer.rememberedValue();
            if (awayChanged || awayLambda == empty) {
                awayLambda = new StateReadLambdas(awayFromBottom, 6);
                composer.updateRememberedValue(awayLambda);
            }
            // Follow state built from the list's interaction source and two lambdas, one reading
            // the list state and one reading the away-from-bottom flag. Scroll, send and message
            // callbacks share it to decide whether new content keeps the view pinned to the end.
            ScrollFollowState autoScroll = ChatUiHelpersKt.rememberScrollFollowState(scrollSource, listAction, (Function0) awayLambda, composer, 0);
            boolean hideChanged = composer.changed(focusManager) | composer.changed(keyboardController);
            Object hideLambda = composer.rememberedValue();
            if (hideChanged || hideLambda == empty) {
                // Rebuilt only when the focus manager or keyboard controller changes. The same
                // lambda is used by the send callback and handed to the chat content.
                hideLambda = (Function0<Unit>) () -> {
                    HomePageContentParts.hideKeyboard(keyboardController, focusManager);
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(hideLambda);
            }
            Function0 hideKeyboard = (Function0) hideLambda;
            boolean scrollEffectChanged = composer.changed(uiState) | composer.changed(listState) | composer.changed(autoScroll) | composer.changed(savedMap)
                    | composer.changedInstance(viewModel);
            Object scrollEffect = composer.rememberedValue();
            if (scrollEffectChanged || scrollEffect == empty) {
                scrollEffect = new HomePageContentKt$HomePageContent$4$1(listState, viewModel, uiState, scrollAnchor, autoScroll,
                        savedMap, null);
                composer.updateRememberedValue(scrollEffect);
            }
            // The scroll effect gets the list, view model, ui state, anchor, follow state and
            // saved map, and runs again whenever the key list from above differs.
            EffectsKt.LaunchedEffect(scrollKeys, (Function2) scrollEffect, composer, 0);
            Boolean autoScrolling = (Boolean) autoScroll.getAutoFollow().getValue();
            boolean autoScrollChanged = composer.changed(autoScroll) | composer.changed(listState) | composer.changed(uiState);
            Object autoScrollEffect = composer.rememberedValue();
            if (autoScrollChanged || autoScrollEffect == empty) {
                autoScrollEffect = new HomePageContentKt$HomePageContent$5$1(uiState, autoScroll, listState, null);
                composer.updateRememberedValue(autoScrollEffect);
            }
            // Keyed on the current follow flag, so the effect restarts each time following is
            // switched on or off.
            EffectsKt.LaunchedEffect(autoScrolling, (Function2) autoScrollEffect, composer, 0);
            // (dirtyAll & 0x70) == 32 means the caller's query was marked changed, which forces a
            // fresh effect instance with the new query captured.
            boolean queryChanged = (dirtyAll & 0x70) == 32 | composer.changed(autoScroll) | composer.changed(viewModelState)
                    | composer.changed(onQueryChangedState);
            Object queryEffect = composer.rememberedValue();
            if (queryChanged || queryEffect == empty) {
                queryEffect = new HomePageContentKt$HomePageContent$6$1(query, autoScroll, scrollAnchor, viewModelState,
                        onQueryChangedState, null);
                composer.updateRememberedValue(queryEffect);
            }
            // The effect gets the query plus the State-wrapped view model and query callback. It
            // can therefore pass through the newest callback even after this instance was created.
            EffectsKt.LaunchedEffect(query, (Function2) queryEffect, composer, 0);
            String submitKey = ((HomeUiState) uiState.getValue()).sessionId;
            boolean submitChanged = composer.changed(onSubmitState) | composer.changed(uiState);
            Object submitEffect = composer.rememberedValue();
            if (submitChanged || submitEffect == empty) {
                submitEffect = new HomePageContentKt$HomePageContent$7$1(onSubmitState, uiState, null);
                composer.updateRememberedValue(submitEffect);
            }
            // Keyed on the session id, so the submit effect restarts when the session changes, and
            // reads the submit callback through its State.
            EffectsKt.LaunchedEffect(submitKey, (Function2) submitEffect, composer, 0);
            Boolean enabledKey = enabled;
            String enabledSessionKey = ((HomeUiState) uiState.getValue()).sessionId;
            // enabledBits == 4 means the caller marked enabled as changed, which forces the two
            // effects below to capture the new flag.
            int enabledBits = dirtyAll & 0xe;
            boolean enabledChanged = enabledBits == 4 | composer.changed(uiState);
            Object enabledEffect = composer.rememberedValue();
            if (enabledChanged || enabledEffect == empty) {
                enabledEffect = new EnabledEffectLambdas(enabled, uiState, 0);
                composer.updateRememberedValue(enabledEffect);
            }
            // The disposable effect is keyed on both the enabled flag and the session id. Changing
            // either disposes the old registration before the new one runs.
            EffectsKt.DisposableEffect(enabledKey, enabledSessionKey, (Function1) enabledEffect, composer, 0);
            Boolean streamingEnabledKey = enabled;
            String streamingSessionKey = ((HomeUiState) uiState.getValue()).sessionId;
            Boolean streamingKey = ((HomeUiState) uiState.getValue()).isStreaming;
            boolean streamingChanged = enabledBits == 4 | composer.changed(uiState) | composer.changed(viewModelState);
            Object streamingEffect = composer.rememberedValue();
            if (streamingChanged || streamingEffect == empty) {
                streamingEffect = new HomePageContentKt$HomePageContent$9$1(enabled, uiState, viewModelState, null);
                composer.updateRememberedValue(streamingEffect);
            }
            // Relaunched on any change of enabled, session id or streaming flag. For example, the
            // end of streaming cancels the running instance and starts a new one.
            EffectsKt.LaunchedEffect(streamingEnabledKey, streamingSessionKey, streamingKey, (Function2) streamingEffect, composer, 0);
            boolean unitEffectChanged = composer.changed(viewModelState);
            Object unitEffectHolder = composer.rememberedValue();
            if (unitEffectChanged || unitEffectHolder == empty) {
                unitEffectHolder = new HomePageContentKt$HomePageContent$10$1(viewModelState, null);
                composer.updateRememberedValue(unitEffectHolder);
            }
            Function2 unitEffect = (Function2) unitEffectHolder;
            Unit unit = Unit.INSTANCE;
            // With Unit as the only key, this effect starts once when the screen enters
            // composition and is cancelled only when it leaves.
            EffectsKt.LaunchedEffect(unit, unitEffect, composer, 0);
            boolean disposeChanged = composer.changed(latestUiState) | composer.changed(viewModelState);
            Object disposeEffect = composer.rememberedValue();
            if (disposeChanged || disposeEffect == empty) {
                disposeEffect = new ViewModelDisposeLambdas(latestUiState, viewModelState, 0);
                composer.updateRememberedValue(disposeEffect);
            }
            // Also keyed on Unit, so its dispose step runs once when the screen leaves
            // composition. Through latestUiState it sees the last ui state, not the one from the
            // first composition.
            EffectsKt.DisposableEffect(unit, (Function1) disposeEffect, composer, 0);
            // Saver for the overlay state kept across configuration changes
            Object saverHolder = composer.rememberedValue();
            if (saverHolder == empty) {
                SaveLambdas save = new SaveLambdas((byte) 0, 22);
                RestoreLambdas restore = new RestoreLambdas(4);
                Saver saver = SaverKt.Saver(save, restore);
                composer.updateRememberedValue(saver);
                saverHolder = saver;
            }
            Saver overlaySaver = (Saver) saverHolder;
            Object[] overlayInputs = new Object[0];
            Object overlayInitHolder = composer.rememberedValue();
            if (overlayInitHolder == empty) {
                overlayInitHolder = new StateInitLambdas(11);
                composer.updateRememberedValue(overlayInitHolder);
            }
            Function0 overlayInit = (Function0) overlayInitHolder;
            Object[] overlayInputsCopy = Arrays.copyOf(overlayInputs, 0);
            // The overlay state is created by the init lambda on first use, then saved and
            // restored through the saver remembered just above.
            State overlayState = RememberSaveableKt.<OverlayState>rememberSaveable(overlayInputsCopy, overlaySaver, null,
                    (Function0<MutableState<OverlayState>>) overlayInit, composer, 3456, 0);
            Object overlayContentHolder = composer.rememberedValue();
            if (overlayContentHolder == empty) {
                // Remembered once with no keys. The content reads everything through the State
                // holders it captures, and those holders are the same objects on every
                // composition, so it still sees current values.
                Function2 content = PullRefreshLayoutKt.refreshContent(latestUiState, viewModelState, overlayState);
                ComposableLambdaImpl composable = new ComposableLambdaImpl(1808628804, true, content);
                composer.updateRememberedValue(composable);
                overlayContentHolder = composable;
            }
            Function2 overlayContent = (Function2) overlayContentHolder;
            boolean loading = ((HomeUiState) uiState.getValue()).isLoading;
            boolean loadingChanged = composer.changed(viewModelState);
            Object loadingLambda = composer.rememberedValue();
            if (loadingChanged || loadingLambda == empty) {
                loadingLambda = new ViewModelStateLambdas(viewModelState, 22);
                composer.updateRememberedValue(loadingLambda);
            }
            Function0 loadingAction = (Function0) loadingLambda;
            // The refresh and retry callbacks are read from their State holders at this point, so
            // the layout always receives the caller's latest lambdas.
            Function0 refreshAction = (Function0) onRefreshState.getValue();
            boolean resetChanged = composer.changed(autoScroll) | composer.changed(viewModelState);
            Object resetLambda = composer.rememberedValue();
            if (resetChanged || resetLambda == empty) {
                resetLambda = new ScrollResetLambdas(autoScroll, scrollAnchor, viewModelState, 8);
                composer.updateRememberedValue(resetLambda);
            }
            PullRefreshLayoutKt.PullRefreshLayout(loading, loadingAction, refreshAction, (Function0) resetLambda,
                    (Function0) onRetryState.getValue(), overlayContent, composer, 196608);
            Object focusHolder = composer.rememberedValue();
            if (focusHolder == empty) {
                // One focus handle kept for the screen's life and shared by the keyboard-focus
                // effect and the chat content, so both act on the same input.
                focusHolder = new InputFocusHandle();
                composer.updateRememberedValue(focusHolder);
            }
            InputFocusHandle inputFocus = (InputFocusHandle) focusHolder;
            HomeUiState overlayUiState = (HomeUiState) uiState.getValue();
            OverlayState overlayValue = (OverlayState) overlayState.getValue();
            boolean overlayDismissChanged = composer.changedInstance(viewModel);
            Object overlayDismiss = composer.rememberedValue();
            if (overlayDismissChanged || overlayDismiss == empty) {
                overlayDismiss = new ViewModelActionLambdas(viewModel, 4);
                composer.updateRememberedValue(overlayDismiss);
            }
            Function0 onOverlayDismiss = (Function0) overlayDismiss;
            boolean overlaySelectChanged = composer.changedInstance(viewModel);
            Object overlaySelect = composer.rememberedValue();
            if (overlaySelectChanged || overlaySelect == empty) {
                overlaySelect = new ViewModelCallbackLambdas(viewModel, 5);
                composer.updateRememberedValue(overlaySelect);
            }
            HomeOverlayKt.HomeOverlay(overlayUiState, overlayValue, onOverlayDismiss, (Function1) overlaySelect, composer, 0);
            boolean inspectionMode = (Boolean) composer.consume(InspectionModeKt.getLocalInspectionMode());
            // The focus effect exists only while the global flag is off, no restore is running and
            // the code is not in an inspection preview. Each branch opens a differently keyed
            // replace group so slots on either side never mix when the condition flips.
            if (!isLoadingHidden && !((HomeUiState) uiState.getValue()).isRestoring && !inspectionMode) {
                composer.startReplaceGroup(-530371886);
                Boolean inputBlank = StringsKt.isBlank(((HomeUiState) uiState.getValue()).inputText);
                Boolean streamingFocusKey = ((HomeUiState) uiState.getValue()).isStreaming;
                boolean focusEffectChanged = composer.changed(uiState) | composer.changed(keyboardController);
                Object focusEffect = composer.rememberedValue();
                if (focusEffectChanged || focusEffect == empty) {
                    focusEffect = new HomePageContentKt$HomePageContent$16$1(uiState, keyboardController, inputFocus, null);
                    composer.updateRememberedValue(focusEffect);
                }
                // Keyed on whether the input is blank and on the streaming flag, so typing the
                // first character or finishing a stream relaunches it.
                EffectsKt.LaunchedEffect(inputBlank, streamingFocusKey, (Function2) focusEffect, composer, 0);
            } else {
                composer.startReplaceGroup(-545588670);
            }
            composer.endReplaceGroup();
            HomeUiState contentUiState = (HomeUiState) uiState.getValue();
            boolean showScrollButton = (Boolean) awayFromBottom.getValue();
            boolean inputChangeChanged = composer.changedInstance(viewModel);
            Object inputChangeHolder = composer.rememberedValue();
            if (inputChangeChanged || inputChangeHolder == empty) {
                inputChangeHolder = new ViewModelCallbackLambdas(viewModel, 6);
                composer.updateRememberedValue(inputChangeHolder);
            }
            Function1 onInputChange = (Function1) inputChangeHolder;
            // The send callback is rebuilt when the ui state holder, hide-keyboard lambda, follow
            // state or view model changes. It captures the anchor and follow state so sending can
            // reset scrolling.
            boolean sendChanged = composer.changed(uiState) | composer.changed(hideKeyboard) | composer.changed(autoScroll) | composer.changedInstance(viewModel);
            Object sendHolder = composer.rememberedValue();
            if (sendChanged || sendHolder == empty) {
                sendHolder = new SendMessageLambdas(hideKeyboard, viewModel, uiState, scrollAnchor, autoScroll, 0);
                composer.updateRememberedValue(sendHolder);
            }
            Function0 onSend = (Function0) sendHolder;
            boolean stopChanged = composer.changedInstance(viewModel);
            Object stopHolder = composer.rememberedValue();
            if (stopChanged || stopHolder == empty) {
                stopHolder = new ViewModelActionLambdas(viewModel, 5);
                composer.updateRememberedValue(stopHolder);
            }
            Function0 onStop = (Function0) stopHolder;
            List primaryItems = ((HomeUiState) uiState.getValue()).primaryItems;
            List secondaryItems = ((HomeUiState) uiState.getValue()).secondaryItems;
            // The plain view-model callbacks below are rebuilt only when a different view model
            // instance is resolved. Their integer argument picks which view-model operation each
            // one performs.
            boolean callback1Changed = composer.changedInstance(viewModel);
            Object callback1Holder = composer.rememberedValue();
            if (callback1Changed || callback1Holder == empty) {
                callback1Holder = new ViewModelCallbackLambdas(viewModel, 1);
                composer.updateRememberedValue(callback1Holder);
            }
            Function1 onPrimaryItem = (Function1) callback1Holder;
            boolean callback2Changed = composer.changedInstance(viewModel);
            Object callback2Holder = composer.rememberedValue();
            if (callback2Changed || callback2Holder == empty) {
                callback2Holder = new ViewModelCallbackLambdas(viewModel, 2);
                composer.updateRememberedValue(callback2Holder);
            }
            Function1 onSecondaryItem = (Function1) callback2Holder;
            boolean biCallback0Changed = composer.changedInstance(viewModel);
            Object biCallback0Holder = composer.rememberedValue();
            if (biCallback0Changed || biCallback0Holder == empty) {
                biCallback0Holder = new ViewModelBiCallbackLambdas(viewModel, 0);
                composer.updateRememberedValue(biCallback0Holder);
            }
            Function2 onMessageAction = (Function2) biCallback0Holder;
            boolean callback3Changed = composer.changedInstance(viewModel);
            Object callback3Holder = composer.rememberedValue();
            if (callback3Changed || callback3Holder == empty) {
                callback3Holder = new ViewModelCallbackLambdas(viewModel, 3);
                composer.updateRememberedValue(callback3Holder);
            }
            Function1 onMessageCallback = (Function1) callback3Holder;
            boolean callback4Changed = composer.changedInstance(viewModel);
            Object callback4Holder = composer.rememberedValue();
            if (callback4Changed || callback4Holder == empty) {
                callback4Holder = new ViewModelCallbackLambdas(viewModel, 4);
                composer.updateRememberedValue(callback4Holder);
            }
            Function1 onMessageCallback2 = (Function1) callback4Holder;
            Object focusChangeHolder = composer.rememberedValue();
            if (focusChangeHolder == empty) {
                // Remembered once with no key, since the focused-state holder it writes is itself
                // remembered once.
                focusChangeHolder = new BooleanStateLambdas(inputFocused, 7);
                composer.updateRememberedValue(focusChangeHolder);
            }
            Function1 onFocusChanged = (Function1) focusChangeHolder;
            // The two item-select handlers share the same inputs and differ only in their last
            // argument. Each captures the list state so a selection can scroll the list.
            boolean scrollMessage0Changed = composer.changed(uiState) | composer.changed(listState) | composer.changed(autoScroll) | composer.changedInstance(viewModel);
            Object scrollMessage0Holder = composer.rememberedValue();
            if (scrollMessage0Changed || scrollMessage0Holder == empty) {
                scrollMessage0Holder = new ItemSelectHandler(listState, viewModel, uiState, scrollAnchor, autoScroll, 0);
                composer.updateRememberedValue(scrollMessage0Holder);
            }
            Function1 onScrollingMessage = (Function1) scrollMessage0Holder;
            boolean scrollMessage1Changed = composer.changed(uiState) | composer.changed(listState) | composer.changed(autoScroll) | composer.changedInstance(viewModel);
            Object scrollMessage1Holder = composer.rememberedValue();
            if (scrollMessage1Changed || scrollMessage1Holder == empty) {
                scrollMessage1Holder = new ItemSelectHandler(listState, viewModel, uiState, scrollAnchor, autoScroll, 1);
                composer.updateRememberedValue(scrollMessage1Holder);
            }
            Function1 onScrollingMessage2 = (Function1) scrollMessage1Holder;
            boolean messageMapChanged = composer.changed(autoScroll) | composer.changed(savedMap) | composer.changedInstance(viewModel);
            Object messageMapHolder = composer.rememberedValue();
            if (messageMapChanged || messageMapHolder == empty) {
                messageMapHolder = new MessageMapLambdas(viewModel, autoScroll, scrollAnchor, savedMap, 6);
                composer.updateRememberedValue(messageMapHolder);
            }
            Function1 onMessageMap = (Function1) messageMapHolder;
            Long actionMessageId = ((HomeUiState) uiState.getValue()).actionMessageId;
            ActionSource actionSource = ((HomeUiState) uiState.getValue()).actionSource;
            String actionText = ((HomeUiState) uiState.getValue()).actionText;
            boolean biCallback1Changed = composer.changedInstance(viewModel);
            Object biCallback1Holder = composer.rememberedValue();
            if (biCallback1Changed || biCallback1Holder == empty) {
                biCallback1Holder = new ViewModelBiCallbackLambdas(viewModel, 1);
                composer.updateRememberedValue(biCallback1Holder);
            }
            Function2 onAction = (Function2) biCallback1Holder;
            Map messageExtras = ((HomeUiState) uiState.getValue()).messageExtras;
            boolean scrollMessageBiChanged = composer.changed(uiState) | composer.changed(listState) | composer.changed(autoScroll) | composer.changedInstance(viewModel);
            Object scrollMessageBiHolder = composer.rememberedValue();
            if (scrollMessageBiChanged || scrollMessageBiHolder == empty) {
                scrollMessageBiHolder = new ScrollingMessageBiLambdas(listState, viewModel, uiState, scrollAnchor, autoScroll, 1);
                composer.updateRememberedValue(scrollMessageBiHolder);
            }
            Function2 onScrollingMessageBi = (Function2) scrollMessageBiHolder;
            boolean displayOptionValue = (Boolean) displayOption.getValue();
            boolean biCallback2Changed = composer.changedInstance(viewModel);
            Object biCallback2Holder = composer.rememberedValue();
            if (biCallback2Changed || biCallback2Holder == empty) {
                biCallback2Holder = new ViewModelBiCallbackLambdas(viewModel, 2);
                composer.updateRememberedValue(biCallback2Holder);
            }
            // All state, padding, callbacks and the fields read from the ui state are passed into
            // the chat content in one call. Its argument order must match the callee's parameter
            // list exactly.
            HomeChatContentKt.HomeChatContent(contentUiState, display, listState, overscrollController, contentPadding, bottomPadding,
                    inputHeight, inputFocus, autoScroll, showScrollButton, hideKeyboard, onInputChange, onSend, onStop,
                    primaryItems, secondaryItems, onPrimaryItem, onSecondaryItem, onMessageAction, onMessageCallback,
                    onMessageCallback2, onFocusChanged, onScrollingMessage, onScrollingMessage2, onMessageMap,
                    actionMessageId, actionSource, actionText, onAction, messageExtras, onScrollingMessageBi,
                    displayOptionValue, (Function2) biCallback2Holder, composer, 14155776, 0, 0, 0);
            UpdateCheckHolder updates = UpdateCheckHolder.INSTANCE;
            State updateState = SnapshotStateKt.collectAsState(updates.getPendingUpdates(), null, composer, 0, 1);
            Object scopeHolder = composer.rememberedValue();
            if (scopeHolder == empty) {
                // A coroutine scope bound to this composition, created once. Work launched in it
                // is cancelled when the screen leaves composition.
                scopeHolder = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
                composer.updateRememberedValue(scopeHolder);
            }
            CoroutineScope coroutineScope = (CoroutineScope) scopeHolder;
            UpdateInfo updateInfo = (UpdateInfo) updateState.getValue();
            boolean scopeChanged = composer.changedInstance(coroutineScope);
            Object updateActionHolder = composer.rememberedValue();
            if (scopeChanged || updateActionHolder == empty) {
                // The update action is rebuilt only if the scope instance changes, which the
                // once-only remember above keeps from happening while the screen stays composed.
                updateActionHolder = new HomePageRefreshAction(coroutineScope);
                composer.updateRememberedValue(updateActionHolder);
            }
            UpdateDialog.showDialog(updateInfo, (Function0) updateActionHolder, composer, 0);
            AgentEvent pendingEvent = ((HomeUiState) uiState.getValue()).pendingEvent;
            // The pending event picks at most one dialog. Tool executions get a detail dialog with
            // confirm and dismiss, and consent events get a consent dialog. Each branch uses its
            // own replace group key so their remembered callbacks never share slots.
            if (pendingEvent instanceof ToolExecution) {
                composer.startReplaceGroup(-525210386);
                ToolExecution detailedEvent = (ToolExecution) pendingEvent;
                boolean confirmChanged = composer.changedInstance(viewModel);
                Object confirmHolder = composer.rememberedValue();
                if (confirmChanged || confirmHolder == empty) {
                    confirmHolder = new ViewModelActionLambdas(viewModel, 0);
                    composer.updateRememberedValue(confirmHolder);
                }
                Function0 onConfirm = (Function0) confirmHolder;
                boolean dismissChanged = composer.changedInstance(viewModel);
                Object dismissHolder = composer.rememberedValue();
                if (dismissChanged || dismissHolder == empty) {
                    dismissHolder = new ViewModelActionLambdas(viewModel, 1);
                    composer.updateRememberedValue(dismissHolder);
                }
                AlertDialogSectionKt.AlertDialogSection(detailedEvent, onConfirm, (Function0) dismissHolder, composer, 0);
                composer.endReplaceGroup();
            } else if (pendingEvent instanceof ConsentEvent) {
                composer.startReplaceGroup(-524853173);
                boolean confirmChanged = composer.changedInstance(viewModel);
                Object confirmHolder = composer.rememberedValue();
                if (confirmChanged || confirmHolder == empty) {
                    confirmHolder = new ViewModelActionLambdas(viewModel, 2);
                    composer.updateRememberedValue(confirmHolder);
                }
                Function0 onConfirm = (Function0) confirmHolder;
                boolean dismissChanged = composer.changedInstance(viewModel);
                Object dismissHolder = composer.rememberedValue();
                if (dismissChanged || dismissHolder == empty) {
                    dismissHolder = new ViewModelActionLambdas(viewModel, 3);
                    composer.updateRememberedValue(dismissHolder);
                }
                AlertDialogSectionKt.ConsentDialogSection(onConfirm, (Function0) dismissHolder, composer, 0);
                composer.endReplaceGroup();
            } else {
                if (pendingEvent != null) {
                    // Only null gets the empty branch. Any AgentEvent that is neither
                    // ToolExecution nor ConsentEvent throws here instead of being
                    // skipped, so adding a new subtype needs a branch above.
                    throw ZafiroChatComposerParts.noWhenBranch(composer, -1540965387);
                }
                // With no pending event an empty replace group is still opened and closed, so the
                // group structure has the same shape as in the dialog branches.
                composer.startReplaceGroup(-524567136);
                composer.endReplaceGroup();
            }
        } else {
            // When nothing changed, the runtime skips this whole body and every remembered slot
            // and running effect stays as it was.
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope recomposeScope = composer.endRestartGroup();
        // When the runtime hands back a scope, it stores a lambda that later reruns this function
        // with the same arguments and the caller's flags with bit 0 set.
        if (recomposeScope != null) {
            recomposeScope.updateScope((c, i) -> {
                HomePageContent(enabled, query, onQueryChanged, onSubmit, onRefresh, onRetry, c, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Writes the boolean into the snapshot state, so any composition reading that state
     * recomposes.
     */
    public static final void setBooleanState(MutableState state, boolean value) {
        state.setValue(value);
    }
}
