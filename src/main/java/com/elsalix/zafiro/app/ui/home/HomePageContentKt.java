package com.elsalix.zafiro.app.ui.home;

import androidx.compose.runtime.g;
import androidx.compose.ui.platform.p;

import com.elsalix.uikit.infra.scrollbar.LiquidOverscrollController;
import com.elsalix.zafiro.app.ui.chat.helper.ChatUiHelpers;
import com.elsalix.zafiro.app.ui.model.home.ActionSource;
import com.elsalix.zafiro.app.ui.model.home.HomeChatViewModel;
import com.elsalix.zafiro.app.ui.model.home.MessageActionsDisplay;
import com.elsalix.zafiro.repo.SettingsRepository;
import com.elsalix.zafiro.repo.UpdateRepository;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.AgentEvent;
import unnamed.AppUtils;
import unnamed.AutoScrollState;
import unnamed.BooleanStateLambdas;
import unnamed.ColorListUtils;
import unnamed.ComposeLambdaWrapper2;
import unnamed.ComposeOutlines;
import unnamed.ComposeUtils2;
import unnamed.DetailedAgentEvent;
import unnamed.DispatchingLambda;
import unnamed.EnabledEffectLambdas;
import unnamed.EnumDescriptorFactory;
import unnamed.HomeOverlayKt;
import unnamed.HomeUiState;
import unnamed.InputFocusHandle;
import unnamed.LambdaDispatcher3;
import unnamed.LazyListLambdas;
import unnamed.MessageItem;
import unnamed.MessageMapLambdas;
import unnamed.MimeTypeMapper;
import unnamed.OverlayState;
import unnamed.PullRefreshLayoutKt;
import unnamed.RestoreLambdas;
import unnamed.SaveLambdas;
import unnamed.ScrollPositionCheck;
import unnamed.ScrollResetLambdas;
import unnamed.ScrollbarSyncAction;
import unnamed.ScrollingMessageBiLambdas;
import unnamed.ScrollingMessageLambdas;
import unnamed.SendMessageLambdas;
import unnamed.SimpleAgentEvent;
import unnamed.StateInitLambdas;
import unnamed.StateReadLambdas;
import unnamed.TypefaceCompatBase;
import unnamed.UpdateInfo;
import unnamed.VectorDrawableUtils;
import unnamed.ViewModelActionLambdas;
import unnamed.ViewModelBiCallbackLambdas;
import unnamed.ViewModelCallbackLambdas;
import unnamed.ViewModelDisposeLambdas;
import unnamed.ViewModelStateLambdas;
import unnamed.ZafiroContentLambda;
import unnamed.ao4;
import unnamed.b0;
import unnamed.bo4;
import unnamed.cb4;
import unnamed.ea0;
import unnamed.ej3;
import unnamed.es1;
import unnamed.fa5;
import unnamed.g46;
import unnamed.h70;
import unnamed.id6;
import unnamed.ik;
import unnamed.jf6;
import unnamed.ji3;
import unnamed.k8;
import unnamed.nh3;
import unnamed.no0;
import unnamed.o96;
import unnamed.oo0;
import unnamed.pn0;
import unnamed.po1;
import unnamed.r11;
import unnamed.r75;
import unnamed.r96;
import unnamed.ra4;
import unnamed.rb0;
import unnamed.s51;
import unnamed.tf6;
import unnamed.u10;
import unnamed.u96;
import unnamed.vc5;
import unnamed.vo2;
import unnamed.w51;
import unnamed.xc4;
import unnamed.zs3;
import unnamed.zv0;

public abstract class HomePageContentKt {
    /**
     * Static flag shared by every call. While true, the input focus effect in `HomePageContent` is
     * not set up.
     */
    public static boolean isLoadingHidden;

    /**
     * Builds the whole home page. `changed` packs three bits per parameter, starting with bits 1-3
     * for `enabled`, bits 4-6 for `query`, and so on up to bits 16-18 for `onRetry`. A field left
     * at zero is filled below by comparing the argument, so `dirtyAll` ends up with one known
     * state per parameter.
     */
    public static final void HomePageContent(boolean enabled, String query, Function1 onQueryChanged, Function1 onSubmit,
            Function0 onRefresh, Function0 onRetry, po1 composer, int changed) {
        composer.Y(235267168);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.g(enabled) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(query) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(onQueryChanged) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.h(onSubmit) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.h(onRefresh) ? 16384 : 8192;
        }
        // `onRetry` is the sixth parameter, so its field sits at bits 16-18. 131072 marks it as
        // different and 65536 marks it as the same.
        int dirtyAll = (0x30000 & changed) == 0 ? dirty | (composer.h(onRetry) ? 131072 : 65536) : dirty;
        // Worked example: 0x12493 keeps bit 0 plus the low "same" bit of each field (2, 16, 128,
        // 1024, 8192, 65536), and 74898 is that mask without bit 0. The test is false only when
        // bit 0 is clear and every parameter compared as the same. Otherwise the body below runs.
        if (composer.N(dirtyAll & 1, (dirtyAll & 0x12493) != 74898)) {
            // Resolve the view model from the current store owner, keyed by its class name
            ej3 storeOwner = (ej3) composer.j(zs3.a);
            // The class name is the key, so every call under the same store owner resolves the
            // same HomeChatViewModel instance.
            Object key = HomeChatViewModel.class.getName();
            boolean keyChanged = composer.f(key) | composer.f(null);
            Object rememberedKey = composer.K();
            k8 empty = rb0.a;
            if (!keyChanged && rememberedKey != empty) {
                key = rememberedKey;
            } else {
                composer.g0(key);
            }
            String viewModelKey = (String) key;
            boolean factoryChanged = composer.f(null);
            Object rememberedFactory = composer.K();
            r96 factory = (r96) (factoryChanged || rememberedFactory == empty ? b0.f(composer) : rememberedFactory);
            boolean viewModelChanged = composer.f(storeOwner) | composer.f(viewModelKey) | composer.f(factory);
            Object rememberedViewModel = composer.K();
            if (viewModelChanged || rememberedViewModel == empty) {
                u96 store = storeOwner.k;
                oo0 extras;
                // Only an `es1` owner supplies its own extras. Any other owner falls back to
                // `no0.b`.
                if (storeOwner instanceof es1) {
                    extras = ((ea0) storeOwner).j();
                } else {
                    extras = no0.b;
                }
                ik provider = b0.c(store, extras, store, factory, extras);
                rememberedViewModel = b0.e(xc4.a, HomeChatViewModel.class, provider, viewModelKey, composer);
            }
            HomeChatViewModel viewModel = (HomeChatViewModel) (o96) rememberedViewModel;
            ji3 viewModelState = g.l(viewModel, composer);
            fa5 onRefreshState = g.l(onRefresh, composer);
            fa5 onRetryState = g.l(onRetry, composer);
            ji3 onQueryChangedState = g.l(onQueryChanged, composer);
            ji3 onSubmitState = g.l(onSubmit, composer);
            ji3 uiState = g.a(viewModel.getUiState(), composer);
            // Holds the latest ui state value for the overlay content and dispose callback. Both
            // are built once or rarely and must still read current data.
            ji3 latestUiState = g.l((HomeUiState) uiState.getValue(), composer);
            boolean startChanged = composer.h(viewModel);
            Object startEffect = composer.K();
            if (startChanged || startEffect == empty) {
                startEffect = new HomePageContentKt$HomePageContent$1$1(viewModel, null);
                composer.g0(startEffect);
            }
            u10.m(composer, viewModel, (Function2) startEffect);
            SettingsRepository settings = SettingsRepository.INSTANCE;
            fa5 alwaysShowActions = g.a(SettingsRepository.messageActionsAlways.flow, composer);
            fa5 displayOption = g.a(SettingsRepository.displayOption.flow, composer);
            MessageActionsDisplay display = ((Boolean) alwaysShowActions.getValue()).booleanValue() ? MessageActionsDisplay.Always
                    : MessageActionsDisplay.OnTap;
            zv0 density = (zv0) composer.j(p.h);
            androidx.compose.ui.focus.b focusManager = (androidx.compose.ui.focus.b) composer.j(p.i);
            r75 keyboardController = (r75) composer.j(p.q);
            androidx.compose.foundation.lazy.b listState = vo2.a(composer);
            LiquidOverscrollController overscrollController = EnumDescriptorFactory.rememberOverscrollController(composer);
            int onePx = density.N0(1.0F);
            // `onePx` is part of the key, so a density change rebuilds the sync action with the
            // new pixel value.
            boolean syncChanged = composer.f(uiState) | composer.f(overscrollController) | composer.f(listState) | composer.d(onePx);
            Object syncAction = composer.K();
            if (syncChanged || syncAction == empty) {
                syncAction = new ScrollbarSyncAction(overscrollController, listState, onePx, uiState);
                composer.g0(syncAction);
            }
            tf6.b((Function0) syncAction, composer, 0);
            composer.W(-1541427623);
            WeakHashMap insetsCache = id6.w;
            float imeBottom = density.n0(cb4.e(composer).c.e().d);
            composer.p(false);
            composer.W(-1541424892);
            float navBottom = density.n0(cb4.e(composer).e.e().d);
            composer.p(false);
            Object focusedHolder = composer.K();
            // Created only on the first pass and never rebuilt. That is why the focus callback
            // below needs no change check.
            if (focusedHolder == empty) {
                focusedHolder = g.i(Boolean.FALSE);
                composer.g0(focusedHolder);
            }
            ji3 inputFocused = (ji3) focusedHolder;
            // The IME inset only counts while the input is focused. Unfocused, it contributes 0
            // however large `imeBottom` is.
            float imePadding = ((Boolean) inputFocused.getValue()).booleanValue() ? imeBottom : 0.0F;
            boolean imeActive;
            // `imeActive` is false only when the first comparison is not positive and, in
            // addition, the input is unfocused or its text is empty. A focused input that already
            // holds text keeps it true even when `imeBottom` is zero.
            if (r11.a(imeBottom, 0.0F) <= 0 && (!(Boolean) inputFocused.getValue()
                    || ((HomeUiState) uiState.getValue()).inputText.length() <= 0)) {
                imeActive = false;
            } else {
                imeActive = true;
            }
            Boolean imeActiveKey = imeActive;
            boolean imeEffectChanged = composer.g(imeActive) | composer.h(viewModel);
            Object imeEffect = composer.K();
            if (imeEffectChanged || imeEffect == empty) {
                imeEffect = new HomePageContentKt$HomePageContent$3$1(imeActive, viewModel, null);
                composer.g0(imeEffect);
            }
            u10.m(composer, imeActiveKey, (Function2) imeEffect);
            // Passed on as its own argument and also used in `contentPadding`, so both always
            // share the same nav-based value.
            float bottomPadding = navBottom + 20.0F;
            // The two candidates are the IME padding plus 12 and the nav bottom plus 20. Example:
            // unfocused, with a 24 nav inset, the candidates are 12 and 44.
            float contentPadding = ((r11) s51.p(new r11(imePadding + 12.0F), new r11(bottomPadding))).b;
            Object inputHeightHolder = composer.K();
            if (inputHeightHolder == empty) {
                // Starting input height is 68 until the input reports its real size.
                inputHeightHolder = g.i(new r11(68.0F));
                composer.g0(inputHeightHolder);
            }
            ji3 inputHeight = (ji3) inputHeightHolder;
            int bottomThreshold = density.N0(24.0F);
            MessageItem lastMessage = (MessageItem) h70.D0(((HomeUiState) uiState.getValue()).messages);
            Object anchorHolder = composer.K();
            // Created once and never replaced. The callbacks that capture it don't list it in
            // their change checks because it stays the same object.
            if (anchorHolder == empty) {
                anchorHolder = g.i(null);
                composer.g0(anchorHolder);
            }
            ji3 scrollAnchor = (ji3) anchorHolder;
            Object[] noInputs = new Object[0];
            Object savedInit = composer.K();
            if (savedInit == empty) {
                savedInit = new StateInitLambdas(10);
                composer.g0(savedInit);
            }
            ji3 savedMap = (ji3) w51.G(noInputs, (Function0) savedInit, composer, 48);
            String sessionId = ((HomeUiState) uiState.getValue()).sessionId;
            boolean restoring = ((HomeUiState) uiState.getValue()).isRestoring;
            boolean streaming = ((HomeUiState) uiState.getValue()).isStreaming;
            int messageCount = ((HomeUiState) uiState.getValue()).messages.size();
            // Null when the message list is empty, so an empty list and a list with messages give
            // different keys.
            Long lastMessageId = lastMessage != null ? Long.valueOf(lastMessage.id) : null;
            boolean stateKeysChanged = composer.f(sessionId) | composer.g(restoring) | composer.g(streaming);
            boolean keysChanged = composer.d(messageCount) | stateKeysChanged | composer.f(lastMessageId);
            Object scrollKeysHolder = composer.K();
            // Rebuilt when the session, restoring flag, streaming flag, message count or last
            // message id changes. Example: appending one message changes both the count and the
            // last id.
            if (keysChanged || scrollKeysHolder == empty) {
                scrollKeysHolder = ColorListUtils.scrollKeys(((HomeUiState) uiState.getValue()).sessionId,
                        ((HomeUiState) uiState.getValue()).isRestoring, ((HomeUiState) uiState.getValue()).isStreaming,
                        ((HomeUiState) uiState.getValue()).messages.size(), lastMessage != null ? Long.valueOf(lastMessage.id) : null);
                composer.g0(scrollKeysHolder);
            }
            List scrollKeys = (List) scrollKeysHolder;
            boolean positionChanged = composer.f(listState) | composer.d(bottomThreshold);
            Object positionHolder = composer.K();
            if (positionChanged || positionHolder == empty) {
                // Depends on the list state and the 24 threshold, so either one changing gives a
                // fresh check. The same value also drives `showScrollButton`.
                positionHolder = g.d(new ScrollPositionCheck(listState, bottomThreshold, uiState));
                composer.g0(positionHolder);
            }
            fa5 awayFromBottom = (fa5) positionHolder;
            nh3 scrollSource = listState.g_2;
            boolean listChanged = composer.f(listState);
            Object listLambda = composer.K();
            if (listChanged || listLambda == empty) {
                listLambda = new LazyListLambdas(listState, 0);
                composer.g0(listLambda);
            }
            Function0 listAction = (Function0) listLambda;
            boolean awayChanged = composer.f(awayFromBottom);
            Object awayLambda = composer.K();
            if (awayChanged || awayLambda == empty) {
                awayLambda = new StateReadLambdas(awayFromBottom, 6);
                composer.g0(awayLambda);
            }
            AutoScrollState autoScroll = ChatUiHelpers.rememberAutoScroll(scrollSource, listAction, (Function0) awayLambda, composer);
            boolean hideChanged = composer.f(focusManager) | composer.f(keyboardController);
            Object hideLambda = composer.K();
            if (hideChanged || hideLambda == empty) {
                hideLambda = new DispatchingLambda(keyboardController, 26, focusManager);
                composer.g0(hideLambda);
            }
            Function0 hideKeyboard = (Function0) hideLambda;
            // `scrollAnchor` is not listed because it never changes identity. Every other captured
            // object is checked, so the effect never holds a stale one.
            boolean scrollEffectChanged = composer.f(uiState) | composer.f(listState) | composer.f(autoScroll) | composer.f(savedMap)
                    | composer.h(viewModel);
            Object scrollEffect = composer.K();
            if (scrollEffectChanged || scrollEffect == empty) {
                scrollEffect = new HomePageContentKt$HomePageContent$4$1(listState, viewModel, uiState, scrollAnchor, autoScroll,
                        savedMap, null);
                composer.g0(scrollEffect);
            }
            // Keyed on the scroll key list, so it restarts on a session switch, a restore or
            // streaming toggle, or a message count or last-id change.
            u10.m(composer, scrollKeys, (Function2) scrollEffect);
            Boolean autoScrolling = (Boolean) autoScroll.getValue();
            boolean autoScrollChanged = composer.f(autoScroll) | composer.f(listState) | composer.f(uiState);
            Object autoScrollEffect = composer.K();
            if (autoScrollChanged || autoScrollEffect == empty) {
                autoScrollEffect = new HomePageContentKt$HomePageContent$5$1(uiState, autoScroll, listState, null);
                composer.g0(autoScrollEffect);
            }
            // Keyed on the current auto-scroll value, so each toggle restarts it.
            u10.m(composer, autoScrolling, (Function2) autoScrollEffect);
            // `(dirtyAll & 0x70) == 32` is true when the `query` field says the argument differed.
            // The query effect is then rebuilt with the new text even if none of the other
            // captured objects changed.
            boolean queryChanged = (dirtyAll & 0x70) == 32 | composer.f(autoScroll) | composer.f(viewModelState)
                    | composer.f(onQueryChangedState);
            Object queryEffect = composer.K();
            if (queryChanged || queryEffect == empty) {
                queryEffect = new HomePageContentKt$HomePageContent$6$1(query, autoScroll, scrollAnchor, viewModelState,
                        onQueryChangedState, null);
                composer.g0(queryEffect);
            }
            // Keyed on `query` only. Changes to the other captured objects rebuild the block but
            // don't change the key.
            u10.m(composer, query, (Function2) queryEffect);
            String submitKey = ((HomeUiState) uiState.getValue()).sessionId;
            boolean submitChanged = composer.f(onSubmitState) | composer.f(uiState);
            Object submitEffect = composer.K();
            if (submitChanged || submitEffect == empty) {
                submitEffect = new HomePageContentKt$HomePageContent$7$1(onSubmitState, uiState, null);
                composer.g0(submitEffect);
            }
            // Keyed on the session id, so switching sessions restarts the submit handling for the
            // new session.
            u10.m(composer, submitKey, (Function2) submitEffect);
            Boolean enabledKey = enabled;
            String enabledSessionKey = ((HomeUiState) uiState.getValue()).sessionId;
            int enabledBits = dirtyAll & 0xe;
            // `enabledBits == 4` is the "differed" value of the `enabled` field, so a flip of
            // `enabled` rebuilds the callback that captures it.
            boolean enabledChanged = enabledBits == 4 | composer.f(uiState);
            Object enabledEffect = composer.K();
            if (enabledChanged || enabledEffect == empty) {
                enabledEffect = new EnabledEffectLambdas(enabled, uiState, 0);
                composer.g0(enabledEffect);
            }
            u10.g(enabledKey, enabledSessionKey, (Function1) enabledEffect, composer);
            Boolean streamingEnabledKey = enabled;
            String streamingSessionKey = ((HomeUiState) uiState.getValue()).sessionId;
            Boolean streamingKey = ((HomeUiState) uiState.getValue()).isStreaming;
            // Uses the same `enabled` test as above, because this effect captures `enabled` as
            // well.
            boolean streamingChanged = enabledBits == 4 | composer.f(uiState) | composer.f(viewModelState);
            Object streamingEffect = composer.K();
            if (streamingChanged || streamingEffect == empty) {
                streamingEffect = new HomePageContentKt$HomePageContent$9$1(enabled, uiState, viewModelState, null);
                composer.g0(streamingEffect);
            }
            // Restarts whenever `enabled`, the session id or the streaming flag changes.
            u10.n(streamingEnabledKey, streamingSessionKey, streamingKey, (Function2) streamingEffect, composer);
            boolean unitEffectChanged = composer.f(viewModelState);
            Object unitEffectHolder = composer.K();
            if (unitEffectChanged || unitEffectHolder == empty) {
                unitEffectHolder = new HomePageContentKt$HomePageContent$10$1(viewModelState, null);
                composer.g0(unitEffectHolder);
            }
            Function2 unitEffect = (Function2) unitEffectHolder;
            g46 unit = g46.a;
            // The key is a constant, so unlike the effects above, no state change alters it.
            u10.m(composer, unit, unitEffect);
            boolean disposeChanged = composer.f(latestUiState) | composer.f(viewModelState);
            Object disposeEffect = composer.K();
            if (disposeChanged || disposeEffect == empty) {
                disposeEffect = new ViewModelDisposeLambdas(latestUiState, viewModelState, 0);
                composer.g0(disposeEffect);
            }
            // Also keyed on the constant. It reads through `latestUiState` so the callback sees
            // current state without being re-keyed.
            u10.h(unit, (Function1) disposeEffect, composer);
            // Saver for the overlay state kept across configuration changes
            Object saverHolder = composer.K();
            // The saver is built once. The save and restore wrappers below are rebuilt each pass
            // around that same saver.
            if (saverHolder == empty) {
                SaveLambdas save = new SaveLambdas((byte) 0, 22);
                RestoreLambdas restore = new RestoreLambdas(4);
                bo4 saver = new bo4(save, restore);
                composer.g0(saver);
                saverHolder = saver;
            }
            ao4 overlaySaver = (ao4) saverHolder;
            Object[] overlayInputs = new Object[0];
            Object overlayInitHolder = composer.K();
            if (overlayInitHolder == empty) {
                overlayInitHolder = new StateInitLambdas(11);
                composer.g0(overlayInitHolder);
            }
            Function0 overlayInit = (Function0) overlayInitHolder;
            Object[] overlayInputsCopy = Arrays.copyOf(overlayInputs, 0);
            LambdaDispatcher3 saveState = new LambdaDispatcher3(26, overlaySaver);
            MimeTypeMapper restoreState = new MimeTypeMapper(23, overlaySaver);
            fa5 overlayState = (ji3) w51.F(overlayInputsCopy, new bo4(saveState, restoreState), overlayInit, composer, 3456, 0);
            Object overlayContentHolder = composer.K();
            // Built once and never rebuilt. It reads only through the state holders it captures,
            // which always return current values.
            if (overlayContentHolder == empty) {
                ZafiroContentLambda content = new ZafiroContentLambda(latestUiState, viewModelState, overlayState, 13);
                androidx.compose.runtime.internal.a composable = new androidx.compose.runtime.internal.a(1808628804, true, content);
                composer.g0(composable);
                overlayContentHolder = composable;
            }
            Function2 overlayContent = (Function2) overlayContentHolder;
            boolean loading = ((HomeUiState) uiState.getValue()).isLoading;
            boolean loadingChanged = composer.f(viewModelState);
            Object loadingLambda = composer.K();
            if (loadingChanged || loadingLambda == empty) {
                loadingLambda = new ViewModelStateLambdas(viewModelState, 22);
                composer.g0(loadingLambda);
            }
            Function0 loadingAction = (Function0) loadingLambda;
            Function0 refreshAction = (Function0) onRefreshState.getValue();
            boolean resetChanged = composer.f(autoScroll) | composer.f(viewModelState);
            Object resetLambda = composer.K();
            if (resetChanged || resetLambda == empty) {
                resetLambda = new ScrollResetLambdas(autoScroll, scrollAnchor, viewModelState, 8);
                composer.g0(resetLambda);
            }
            PullRefreshLayoutKt.PullRefreshLayout(loading, loadingAction, refreshAction, (Function0) resetLambda,
                    (Function0) onRetryState.getValue(), overlayContent, composer, 196608);
            Object focusHolder = composer.K();
            if (focusHolder == empty) {
                focusHolder = new InputFocusHandle();
                composer.g0(focusHolder);
            }
            InputFocusHandle inputFocus = (InputFocusHandle) focusHolder;
            HomeUiState overlayUiState = (HomeUiState) uiState.getValue();
            OverlayState overlayValue = (OverlayState) overlayState.getValue();
            boolean overlayDismissChanged = composer.h(viewModel);
            Object overlayDismiss = composer.K();
            if (overlayDismissChanged || overlayDismiss == empty) {
                overlayDismiss = new ViewModelActionLambdas(viewModel, 4);
                composer.g0(overlayDismiss);
            }
            Function0 onOverlayDismiss = (Function0) overlayDismiss;
            boolean overlaySelectChanged = composer.h(viewModel);
            Object overlaySelect = composer.K();
            if (overlaySelectChanged || overlaySelect == empty) {
                overlaySelect = new ViewModelCallbackLambdas(viewModel, 5);
                composer.g0(overlaySelect);
            }
            HomeOverlayKt.HomeOverlay(overlayUiState, overlayValue, onOverlayDismiss, (Function1) overlaySelect, composer, 0);
            boolean inspectionMode = (Boolean) composer.j(jf6.a);
            // The focus effect is skipped entirely while `isLoadingHidden` is set, while a session
            // is restoring, or in inspection mode.
            if (!isLoadingHidden && !((HomeUiState) uiState.getValue()).isRestoring && !inspectionMode) {
                composer.W(-530371886);
                Boolean inputBlank = vc5.t0(((HomeUiState) uiState.getValue()).inputText);
                Boolean streamingFocusKey = ((HomeUiState) uiState.getValue()).isStreaming;
                boolean focusEffectChanged = composer.f(uiState) | composer.f(keyboardController);
                Object focusEffect = composer.K();
                if (focusEffectChanged || focusEffect == empty) {
                    focusEffect = new HomePageContentKt$HomePageContent$16$1(uiState, keyboardController, inputFocus, null);
                    composer.g0(focusEffect);
                }
                // Keyed on whether the input is blank and on streaming, so typing that only
                // changes non-blank text does not restart it.
                u10.o(inputBlank, streamingFocusKey, (Function2) focusEffect, composer);
            } else {
                composer.W(-545588670);
            }
            composer.p(false);
            HomeUiState contentUiState = (HomeUiState) uiState.getValue();
            boolean showScrollButton = (Boolean) awayFromBottom.getValue();
            boolean inputChangeChanged = composer.h(viewModel);
            Object inputChangeHolder = composer.K();
            if (inputChangeChanged || inputChangeHolder == empty) {
                inputChangeHolder = new ViewModelCallbackLambdas(viewModel, 6);
                composer.g0(inputChangeHolder);
            }
            Function1 onInputChange = (Function1) inputChangeHolder;
            // Rebuilt when the ui state, keyboard hiding action, auto-scroll state or view model
            // changes. `scrollAnchor` is omitted because it is fixed.
            boolean sendChanged = composer.f(uiState) | composer.f(hideKeyboard) | composer.f(autoScroll) | composer.h(viewModel);
            Object sendHolder = composer.K();
            if (sendChanged || sendHolder == empty) {
                sendHolder = new SendMessageLambdas(hideKeyboard, viewModel, uiState, scrollAnchor, autoScroll, 0);
                composer.g0(sendHolder);
            }
            Function0 onSend = (Function0) sendHolder;
            boolean stopChanged = composer.h(viewModel);
            Object stopHolder = composer.K();
            if (stopChanged || stopHolder == empty) {
                stopHolder = new ViewModelActionLambdas(viewModel, 5);
                composer.g0(stopHolder);
            }
            Function0 onStop = (Function0) stopHolder;
            List primaryItems = ((HomeUiState) uiState.getValue()).primaryItems;
            List secondaryItems = ((HomeUiState) uiState.getValue()).secondaryItems;
            boolean callback1Changed = composer.h(viewModel);
            Object callback1Holder = composer.K();
            if (callback1Changed || callback1Holder == empty) {
                callback1Holder = new ViewModelCallbackLambdas(viewModel, 1);
                composer.g0(callback1Holder);
            }
            Function1 onPrimaryItem = (Function1) callback1Holder;
            boolean callback2Changed = composer.h(viewModel);
            Object callback2Holder = composer.K();
            if (callback2Changed || callback2Holder == empty) {
                callback2Holder = new ViewModelCallbackLambdas(viewModel, 2);
                composer.g0(callback2Holder);
            }
            Function1 onSecondaryItem = (Function1) callback2Holder;
            boolean biCallback0Changed = composer.h(viewModel);
            Object biCallback0Holder = composer.K();
            if (biCallback0Changed || biCallback0Holder == empty) {
                biCallback0Holder = new ViewModelBiCallbackLambdas(viewModel, 0);
                composer.g0(biCallback0Holder);
            }
            Function2 onMessageAction = (Function2) biCallback0Holder;
            boolean callback3Changed = composer.h(viewModel);
            Object callback3Holder = composer.K();
            if (callback3Changed || callback3Holder == empty) {
                callback3Holder = new ViewModelCallbackLambdas(viewModel, 3);
                composer.g0(callback3Holder);
            }
            Function1 onMessageCallback = (Function1) callback3Holder;
            boolean callback4Changed = composer.h(viewModel);
            Object callback4Holder = composer.K();
            if (callback4Changed || callback4Holder == empty) {
                callback4Holder = new ViewModelCallbackLambdas(viewModel, 4);
                composer.g0(callback4Holder);
            }
            Function1 onMessageCallback2 = (Function1) callback4Holder;
            Object focusChangeHolder = composer.K();
            if (focusChangeHolder == empty) {
                // Captures only `inputFocused`, which never changes identity, so the callback is
                // built once.
                focusChangeHolder = new BooleanStateLambdas(inputFocused, 7);
                composer.g0(focusChangeHolder);
            }
            Function1 onFocusChanged = (Function1) focusChangeHolder;
            boolean scrollMessage0Changed = composer.f(uiState) | composer.f(listState) | composer.f(autoScroll) | composer.h(viewModel);
            Object scrollMessage0Holder = composer.K();
            if (scrollMessage0Changed || scrollMessage0Holder == empty) {
                scrollMessage0Holder = new ScrollingMessageLambdas(listState, viewModel, uiState, scrollAnchor, autoScroll, 0);
                composer.g0(scrollMessage0Holder);
            }
            Function1 onScrollingMessage = (Function1) scrollMessage0Holder;
            boolean scrollMessage1Changed = composer.f(uiState) | composer.f(listState) | composer.f(autoScroll) | composer.h(viewModel);
            Object scrollMessage1Holder = composer.K();
            if (scrollMessage1Changed || scrollMessage1Holder == empty) {
                scrollMessage1Holder = new ScrollingMessageLambdas(listState, viewModel, uiState, scrollAnchor, autoScroll, 1);
                composer.g0(scrollMessage1Holder);
            }
            Function1 onScrollingMessage2 = (Function1) scrollMessage1Holder;
            // Rebuilt when auto-scroll, the saved map or the view model changes. The fixed
            // `scrollAnchor` needs no check.
            boolean messageMapChanged = composer.f(autoScroll) | composer.f(savedMap) | composer.h(viewModel);
            Object messageMapHolder = composer.K();
            if (messageMapChanged || messageMapHolder == empty) {
                messageMapHolder = new MessageMapLambdas(viewModel, autoScroll, scrollAnchor, savedMap, 6);
                composer.g0(messageMapHolder);
            }
            Function1 onMessageMap = (Function1) messageMapHolder;
            Long actionMessageId = ((HomeUiState) uiState.getValue()).actionMessageId;
            ActionSource actionSource = ((HomeUiState) uiState.getValue()).actionSource;
            String actionText = ((HomeUiState) uiState.getValue()).actionText;
            boolean biCallback1Changed = composer.h(viewModel);
            Object biCallback1Holder = composer.K();
            if (biCallback1Changed || biCallback1Holder == empty) {
                biCallback1Holder = new ViewModelBiCallbackLambdas(viewModel, 1);
                composer.g0(biCallback1Holder);
            }
            Function2 onAction = (Function2) biCallback1Holder;
            Map messageExtras = ((HomeUiState) uiState.getValue()).messageExtras;
            boolean scrollMessageBiChanged = composer.f(uiState) | composer.f(listState) | composer.f(autoScroll) | composer.h(viewModel);
            Object scrollMessageBiHolder = composer.K();
            if (scrollMessageBiChanged || scrollMessageBiHolder == empty) {
                scrollMessageBiHolder = new ScrollingMessageBiLambdas(listState, viewModel, uiState, scrollAnchor, autoScroll, 1);
                composer.g0(scrollMessageBiHolder);
            }
            Function2 onScrollingMessageBi = (Function2) scrollMessageBiHolder;
            boolean displayOptionValue = (Boolean) displayOption.getValue();
            boolean biCallback2Changed = composer.h(viewModel);
            Object biCallback2Holder = composer.K();
            if (biCallback2Changed || biCallback2Holder == empty) {
                biCallback2Holder = new ViewModelBiCallbackLambdas(viewModel, 2);
                composer.g0(biCallback2Holder);
            }
            ComposeUtils2.HomeChatContent(contentUiState, display, listState, overscrollController, contentPadding, bottomPadding,
                    inputHeight, inputFocus, autoScroll, showScrollButton, hideKeyboard, onInputChange, onSend, onStop,
                    primaryItems, secondaryItems, onPrimaryItem, onSecondaryItem, onMessageAction, onMessageCallback,
                    onMessageCallback2, onFocusChanged, onScrollingMessage, onScrollingMessage2, onMessageMap,
                    actionMessageId, actionSource, actionText, onAction, messageExtras, onScrollingMessageBi,
                    displayOptionValue, (Function2) biCallback2Holder, composer, 14155776);
            UpdateRepository updates = UpdateRepository.INSTANCE;
            fa5 updateState = g.a(UpdateRepository.updateState, composer);
            Object scopeHolder = composer.K();
            if (scopeHolder == empty) {
                // The scope is created once, so the update action built from it is rebuilt only if
                // the scope itself differs.
                scopeHolder = u10.H(composer);
                composer.g0(scopeHolder);
            }
            pn0 coroutineScope = (pn0) scopeHolder;
            UpdateInfo updateInfo = (UpdateInfo) updateState.getValue();
            boolean scopeChanged = composer.h(coroutineScope);
            Object updateActionHolder = composer.K();
            if (scopeChanged || updateActionHolder == empty) {
                updateActionHolder = new HomePageRefreshAction(coroutineScope);
                composer.g0(updateActionHolder);
            }
            VectorDrawableUtils.showDialog(updateInfo, (Function0) updateActionHolder, composer, 0);
            AgentEvent pendingEvent = ((HomeUiState) uiState.getValue()).pendingEvent;
            // At most one dialog is shown per pass, chosen by the type of the pending event.
            if (pendingEvent instanceof DetailedAgentEvent) {
                composer.W(-525210386);
                DetailedAgentEvent detailedEvent = (DetailedAgentEvent) pendingEvent;
                boolean confirmChanged = composer.h(viewModel);
                Object confirmHolder = composer.K();
                if (confirmChanged || confirmHolder == empty) {
                    confirmHolder = new ViewModelActionLambdas(viewModel, 0);
                    composer.g0(confirmHolder);
                }
                Function0 onConfirm = (Function0) confirmHolder;
                boolean dismissChanged = composer.h(viewModel);
                Object dismissHolder = composer.K();
                if (dismissChanged || dismissHolder == empty) {
                    dismissHolder = new ViewModelActionLambdas(viewModel, 1);
                    composer.g0(dismissHolder);
                }
                TypefaceCompatBase.AlertDialogSection(detailedEvent, onConfirm, (Function0) dismissHolder, composer, 0);
                composer.p(false);
            } else if (pendingEvent instanceof SimpleAgentEvent) {
                composer.W(-524853173);
                boolean confirmChanged = composer.h(viewModel);
                Object confirmHolder = composer.K();
                if (confirmChanged || confirmHolder == empty) {
                    confirmHolder = new ViewModelActionLambdas(viewModel, 2);
                    composer.g0(confirmHolder);
                }
                Function0 onConfirm = (Function0) confirmHolder;
                boolean dismissChanged = composer.h(viewModel);
                Object dismissHolder = composer.K();
                if (dismissChanged || dismissHolder == empty) {
                    dismissHolder = new ViewModelActionLambdas(viewModel, 3);
                    composer.g0(dismissHolder);
                }
                AppUtils.renderSwitchRow(onConfirm, (Function0) dismissHolder, composer, 0);
                composer.p(false);
            } else {
                if (pendingEvent != null) {
                    // Only null gets the empty branch. Any AgentEvent that is neither
                    // DetailedAgentEvent nor SimpleAgentEvent throws here instead of being
                    // skipped, so adding a new subtype needs a branch above.
                    throw ComposeOutlines.noBranchMatched(composer, -1540965387, false);
                }
                composer.W(-524567136);
                composer.p(false);
            }
        } else {
            // Reached only when the test above is false. Nothing in the page body runs on this
            // pass.
            composer.Q();
        }
        ra4 recomposeScope = composer.r();
        if (recomposeScope != null) {
            // The restart lambda captures the caller's original `changed`, not `dirtyAll`. A
            // restarted call therefore compares its arguments again instead of reusing these
            // results.
            recomposeScope.d = new ComposeLambdaWrapper2(enabled, query, onQueryChanged, onSubmit, onRefresh, onRetry, changed);
        }
    }

    public static final void setBooleanState(ji3 state, boolean value) {
        state.setValue(value);
    }
}
