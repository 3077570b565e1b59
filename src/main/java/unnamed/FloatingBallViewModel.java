/*
 * Holds the UI state of a floating ball and turns intents into state changes and one-shot effects
 * in an MVI style. handleIntent dispatches on the intent type. Each state change is a read, copy
 * and compareAndSet loop on the state flow, and effects are sent after the new state is stored.
 * Approval intents tie the approval panel to a pending agent event. Status and pending-event
 * intents can request opening the ball through collapseUnlessExpanded when the auto-expand setting
 * is on.
 */
package unnamed;

import com.elsalix.uikit.base.ComposeMviViewModel;
import com.elsalix.zafiro.api.model.ApprovalDecision;
import com.elsalix.zafiro.api.model.TurnOutcome;
import com.elsalix.zafiro.remoteview.floatingball.DockSide;
import com.elsalix.zafiro.remoteview.floatingball.FloatingBallState;
import com.elsalix.zafiro.repo.SettingsRepository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class FloatingBallViewModel extends ComposeMviViewModel {
    /**
     * Starts collapsed and docked on the right, with no status text, pending event or last
     * outcome, not working, the approval panel hidden, and alpha 0.68.
     */
    @Override
    public final Object initialState() {
        return new FloatingBallUiState(FloatingBallState.Collapsed, false, DockSide.Right, true, (String) null, (AgentEvent) null, false, 0.68f, (TurnOutcome) null);
    }

    /**
     * Looks up the service in the shared registry by its Kotlin class; a missing entry, or one of
     * another type, throws IllegalStateException naming the service. Callers in this class ignore
     * the return value, so the call acts as a check that aborts the intent before the auto-expand
     * setting is read.
     */
    public static FloatingBallService getFloatingBallService() {
        KClass reference = Reflection.getOrCreateKotlinClass(FloatingBallService.class);
        Object service = ServiceRegistry.getServices().get(reference);
        FloatingBallService floatingBallService = (FloatingBallService) (!(service instanceof FloatingBallService) ? null : service);
        if (floatingBallService != null) {
            return floatingBallService;
        }
        throw new IllegalStateException("Service " + reference.getSimpleName() + " is not installed");
    }

    /**
     * Completes without suspending and never uses the continuation; every branch that does not
     * throw returns Unit. Intent types are tested in order, and a type matched by no branch throws
     * NoWhenBranchMatchedException.
     */
    @Override
    public final Object handleIntent(Object intent, Continuation continuation) {
        FloatingBallIntent floatingBallIntent = (FloatingBallIntent) intent;
        boolean requestOpen = Intrinsics.areEqual(floatingBallIntent, RequestOpenIntent.INSTANCE);
        Unit unit = Unit.INSTANCE;
        // Opening changes no state here; it only emits OpenEffect when the ball is not already
        // expanded.
        if (requestOpen) {
            collapseUnlessExpanded();
            return unit;
        }
        MutableStateFlow stateFlow = getStateFlow();
        Object value;
        FloatingBallUiState floatingBallUiState;
        if (Intrinsics.areEqual(floatingBallIntent, ExpandIntent.INSTANCE)) {
            // compareAndSet fails if another intent replaced the state between getValue and the
            // set, so the loop rereads and recopies until the change lands on the latest state;
            // every update below uses the same loop.
            do {
                value = stateFlow.getValue();
                floatingBallUiState = (FloatingBallUiState) value;
            } while (!stateFlow.compareAndSet(value, FloatingBallUiState.copy(floatingBallUiState, FloatingBallState.Expanded, false, null, false, null, null, false, 0.0f, null, 502)));
            return unit;
        }
        if (floatingBallIntent instanceof CollapseIntent) {
            do {
                value = stateFlow.getValue();
                floatingBallUiState = (FloatingBallUiState) value;
            } while (!stateFlow.compareAndSet(value, FloatingBallUiState.copy(floatingBallUiState, FloatingBallState.Collapsed, false, null, false, null, null, false, 0.0f, null, 508)));
            // The effect is sent only after the collapsed state is stored, and it carries the
            // intent's value.
            sendEffect(new CollapsedEffect(((CollapseIntent) floatingBallIntent).value));
            return unit;
        }
        if (Intrinsics.areEqual(floatingBallIntent, ShowApprovalIntent.INSTANCE)) {
            // With no pending event there is nothing to approve, so the intent changes nothing and
            // sends no effect.
            if (((FloatingBallUiState) getCurrentState()).pendingEvent != null) {
                do {
                    value = stateFlow.getValue();
                    floatingBallUiState = (FloatingBallUiState) value;
                } while (!stateFlow.compareAndSet(value, FloatingBallUiState.copy(floatingBallUiState, null, true, null, false, null, null, false, 0.0f, null, 509)));
                sendEffect(ApprovalShownEffect.INSTANCE);
            }
            return unit;
        }
        if (Intrinsics.areEqual(floatingBallIntent, HideApprovalIntent.INSTANCE)) {
            do {
                value = stateFlow.getValue();
                floatingBallUiState = (FloatingBallUiState) value;
            } while (!stateFlow.compareAndSet(value, FloatingBallUiState.copy(floatingBallUiState, null, false, null, false, null, null, false, 0.0f, null, 509)));
            sendEffect(ApprovalHiddenEffect.INSTANCE);
            return unit;
        }
        if (Intrinsics.areEqual(floatingBallIntent, AllowIntent.INSTANCE)) {
            // Panel visibility is read before the update, so ApprovalHiddenEffect follows the
            // decision only if the panel was showing when the decision came in.
            boolean wasVisible = ((FloatingBallUiState) getCurrentState()).approvalVisible;
            do {
                value = stateFlow.getValue();
                floatingBallUiState = (FloatingBallUiState) value;
            } while (!stateFlow.compareAndSet(value, FloatingBallUiState.copy(floatingBallUiState, null, false, null, false, null, null, false, 0.0f, null, 477)));
            sendEffect(new ApprovalDecisionEffect(ApprovalDecision.Allow));
            if (wasVisible) {
                sendEffect(ApprovalHiddenEffect.INSTANCE);
            }
            return unit;
        }
        if (Intrinsics.areEqual(floatingBallIntent, DenyIntent.INSTANCE)) {
            boolean wasVisible = ((FloatingBallUiState) getCurrentState()).approvalVisible;
            do {
                value = stateFlow.getValue();
                floatingBallUiState = (FloatingBallUiState) value;
            } while (!stateFlow.compareAndSet(value, FloatingBallUiState.copy(floatingBallUiState, null, false, null, false, null, null, false, 0.0f, null, 477)));
            sendEffect(new ApprovalDecisionEffect(ApprovalDecision.Deny));
            if (wasVisible) {
                sendEffect(ApprovalHiddenEffect.INSTANCE);
            }
            return unit;
        }
        if (Intrinsics.areEqual(floatingBallIntent, PrimaryActionIntent.INSTANCE)) {
            sendEffect(PrimaryActionEffect.INSTANCE);
            return unit;
        }
        if (Intrinsics.areEqual(floatingBallIntent, SecondaryActionIntent.INSTANCE)) {
            sendEffect(SecondaryActionEffect.INSTANCE);
            return unit;
        }
        if (floatingBallIntent instanceof UpdateDockSide) {
            do {
                value = stateFlow.getValue();
                floatingBallUiState = (FloatingBallUiState) value;
            } while (!stateFlow.compareAndSet(value, FloatingBallUiState.copy(floatingBallUiState, null, false, ((UpdateDockSide) floatingBallIntent).dockSide, false, null, null, false, 0.0f, null, 507)));
            return unit;
        }
        if (floatingBallIntent instanceof HintVisibleIntent) {
            do {
                value = stateFlow.getValue();
                floatingBallUiState = (FloatingBallUiState) value;
            } while (!stateFlow.compareAndSet(value, FloatingBallUiState.copy(floatingBallUiState, null, false, null, ((HintVisibleIntent) floatingBallIntent).visible, null, null, false, 0.0f, null, 503)));
            return unit;
        }
        if (floatingBallIntent instanceof AlphaIntent) {
            do {
                value = stateFlow.getValue();
                floatingBallUiState = (FloatingBallUiState) value;
            } while (!stateFlow.compareAndSet(value, FloatingBallUiState.copy(floatingBallUiState, null, false, null, false, null, null, false, ((AlphaIntent) floatingBallIntent).alpha, null, 383)));
            return unit;
        }
        if (floatingBallIntent instanceof StatusIntent) {
            // Both values are read before any update; z2 records that the ball was collapsed when
            // the status arrived.
            boolean isWorking2 = ((FloatingBallUiState) getCurrentState()).working;
            FloatingBallState floatingBallState = ((FloatingBallUiState) getCurrentState()).ballState;
            boolean z2 = floatingBallState == FloatingBallState.Collapsed;
            StatusIntent statusIntent = (StatusIntent) floatingBallIntent;
            TurnOutcome turnOutcome = statusIntent.outcome;
            // z3 is true only for a non-null outcome that differs from the stored last outcome
            // while a turn is marked working, meaning a fresh turn result.
            boolean z3 = (turnOutcome == null || turnOutcome == ((FloatingBallUiState) getCurrentState()).lastOutcome || !isWorking2) ? false : true;
            String str3 = statusIntent.text;
            String str = null;
            // Example: a 150-character text whose char at index 99 is a high surrogate keeps 99
            // characters; otherwise 100 are kept.
            if (str3 != null) {
                // Keep at most 100 chars without splitting a surrogate pair
                str = str3.length() > 100
                        ? str3.substring(0, Character.isHighSurrogate(str3.charAt(99)) ? 99 : 100) : str3;
            }
            // The state is rewritten only when the truncated text, the working flag or a fresh
            // outcome differs, so repeated identical status intents cause no update.
            if (!Intrinsics.areEqual(str, ((FloatingBallUiState) getCurrentState()).statusText) || statusIntent.working != ((FloatingBallUiState) getCurrentState()).working || z3) {
                do {
                    value = stateFlow.getValue();
                    floatingBallUiState = (FloatingBallUiState) value;
                } while (!stateFlow.compareAndSet(value, FloatingBallUiState.copy(floatingBallUiState, null, false, null, false, str, null, statusIntent.working, 0.0f, statusIntent.outcome, 175)));
                // A fresh outcome that arrived while the ball was collapsed opens it if
                // auto-expand is on.
                if (z3 && z2) {
                    getFloatingBallService();
                    if ((Boolean) SettingsRepository.floatingBallAutoExpand.flow.getValue()) {
                        collapseUnlessExpanded();
                        return unit;
                    }
                }
            }
            return unit;
        }
        if (!(floatingBallIntent instanceof PendingEventIntent)) {
            throw new kotlin.NoWhenBranchMatchedException();
        }
        AgentEvent agentEvent = ((PendingEventIntent) floatingBallIntent).event;
        // isWorking holds the approval panel's visibility before the update, not the working flag.
        boolean isWorking = ((FloatingBallUiState) getCurrentState()).approvalVisible;
        // A null event forces approval visibility to false; a non-null event keeps whatever
        // visibility the current state has.
        do {
            value = stateFlow.getValue();
            floatingBallUiState = (FloatingBallUiState) value;
        } while (!stateFlow.compareAndSet(value, FloatingBallUiState.copy(floatingBallUiState, null, agentEvent == null ? false : floatingBallUiState.approvalVisible, null, false, null, agentEvent, false, 0.0f, null, 477)));
        // Clearing the event while the panel was showing emits ApprovalHiddenEffect.
        if (agentEvent == null && isWorking) {
            sendEffect(ApprovalHiddenEffect.INSTANCE);
        }
        // Any non-null event can open the ball when auto-expand is on, whatever the current ball
        // state and whether or not the event repeats.
        if (agentEvent != null) {
            getFloatingBallService();
            if ((Boolean) SettingsRepository.floatingBallAutoExpand.flow.getValue()) {
                collapseUnlessExpanded();
            }
        }
        return unit;
    }

    /**
     * Never changes state; it emits OpenEffect unless the current ball state is Expanded.
     */
    public final void collapseUnlessExpanded() {
        if (((FloatingBallUiState) getCurrentState()).ballState == FloatingBallState.Expanded) {
            return;
        }
        sendEffect(OpenEffect.INSTANCE);
    }
}
