/*
 * A single FlowCollector class serves many unrelated collectors. The constructor fixes a kind
 * number and a target object, and emit switches on the kind to apply each emitted value to the
 * target. Cases apply agent events, reload settings view models, feed eased progress to an
 * animatable, update state flows and counters, forward terminal shell output as timestamped
 * entries, and append text. For suspending calls, a COROUTINE_SUSPENDED result is passed back so
 * the caller suspends; otherwise emit returns Unit. Each kind must be paired with the target and
 * value types its case casts to, or a ClassCastException follows.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import com.elsalix.libterm.OutputStream;
import com.elsalix.libterm.TerminalSession;
import com.elsalix.libterm.backend.libsu.LibsuTerminalBackend;
import com.elsalix.libterm.backend.shizuku.ShizukuTerminalBackend;
import com.elsalix.libterm.backend.ssh.SshTerminalBackend;
import com.elsalix.zafiro.R;
import com.elsalix.zafiro.app.ui.model.ConfigureViewModel;
import com.elsalix.zafiro.app.ui.model.CustomPyToolSettingsViewModel;
import com.elsalix.zafiro.app.ui.model.ExecutionRulesSettingsViewModel;
import com.elsalix.zafiro.app.ui.model.FloatingBallSettingsViewModel;
import com.elsalix.zafiro.app.ui.model.MaskingRulesSettingsViewModel;
import com.elsalix.zafiro.app.ui.model.McpSettingsViewModel;
import com.elsalix.zafiro.app.ui.model.MemorySettingsViewModel;
import com.elsalix.zafiro.app.ui.model.TakeoverSettingsViewModel;
import com.elsalix.zafiro.app.ui.model.TextActionSettingsViewModel;
import com.elsalix.zafiro.business.agent.AgentImpl;
import com.elsalix.zafiro.chat.ChatController;
import com.elsalix.zafiro.runtime.service.AgentRuntimeService;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;

public final class CoroutineActionHandler implements FlowCollector {
    /**
     * Selects the branch in emit; it is set once in the constructor.
     */
    public final int $kind;
    /**
     * Receiver of the emitted values; its runtime type must match the cast in the case chosen by
     * the kind.
     */
    public final Object target;

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // Kinds 0 to 23 have their own cases; any other value, negatives included, falls to
        // default and reloads a TextActionSettingsViewModel.
        switch (this.$kind) {
            case 0:
                AgentImpl.applyEvent((AgentImpl) this.target, (AgentEvent) obj);
                return Unit.INSTANCE;
            case 1:
                AgentRuntimeService agentRuntimeService = (AgentRuntimeService) this.target;
                // The emitted value is ignored; each emission only triggers onScreenState.
                agentRuntimeService.onScreenState();
                return Unit.INSTANCE;
            case 2:
                StylusHelper stylusHelper = (StylusHelper) this.target;
                // Handwriting is started only when SDK_INT is at least 34; below that, the
                // emission does nothing.
                if (Build.VERSION.SDK_INT >= 34) {
                    stylusHelper.getInputMethodManager().startStylusHandwriting((View) stylusHelper.view);
                }
                return Unit.INSTANCE;
            case 3:
                ProgressUpdate progressUpdate = (ProgressUpdate) obj;
                androidx.compose.animation.core.a animatable = (androidx.compose.animation.core.a) this.target;
                // The progress fraction goes through the standard easing curve before it reaches
                // the animatable. For example, a progress of 0.5 is passed as the curve's output
                // at 0.5, not as 0.5 itself.
                Object animated = animatable.f(new Float(Easings.standardEasing.transform(progressUpdate.progress)), continuation);
                return animated != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : animated;
            case 4:
                // Any emission, whatever its value, reruns the refresh. Cases 5, 6, 11, 12, 13 and
                // 21 and the default do the same with their view model's load.
                Object refreshed = ConfigureViewModel.refreshSavedConfigs((ConfigureViewModel) this.target, continuation);
                return refreshed != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : refreshed;
            case 5:
                Object loadedTools = ((CustomPyToolSettingsViewModel) this.target).load(continuation);
                return loadedTools != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : loadedTools;
            case 6:
                Object loadedExecutionRules = ((ExecutionRulesSettingsViewModel) this.target).load(continuation);
                return loadedExecutionRules != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : loadedExecutionRules;
            case 7:
                // Unboxing means a null emission throws NullPointerException before the state is
                // touched.
                boolean enabled = (Boolean) obj;
                kotlinx.coroutines.flow.i uiState = ((FloatingBallSettingsViewModel) this.target).uiState;
                Object current;
                FloatingBallUiState state;
                // Retry until the compare-and-set of the updated state succeeds
                do {
                    // A concurrent update between getValue and the swap makes j fail, and the copy
                    // is then rebuilt from the newer state, so no update is lost.
                    current = uiState.getValue();
                    state = (FloatingBallUiState) current;
                    state.getClass();
                } while (!uiState.j(current, FloatingBallUiState.copy(state, enabled, false, 0, 0, false, 30)));
                return Unit.INSTANCE;
            case 8:
                ((Collection) this.target).add(obj);
                return Unit.INSTANCE;
            case 9:
                LibsuTerminalBackend libsuTerminalBackend = (LibsuTerminalBackend) this.target;
                ShellEvent shellEvent = (ShellEvent) obj;
                // Stdout and stderr chunks become OutputEntry objects stamped with the current
                // wall-clock time and are sent to commandChannel. Any other event type goes to
                // Errors.unreachable.
                kotlinx.coroutines.flow.g libsuOutput = libsuTerminalBackend.commandChannel;
                if (shellEvent instanceof ShellStdout) {
                    OutputStream outputStream = OutputStream.STDOUT;
                    ShellStdout shellStdout = (ShellStdout) shellEvent;
                    // obj is overwritten with the send result, so the shared return below hands
                    // back COROUTINE_SUSPENDED when the send suspends.
                    obj = libsuOutput.f(new OutputEntry(outputStream, shellStdout.chunk, System.currentTimeMillis()), continuation);
                    if (obj != CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return Unit.INSTANCE;
                    }
                } else if (shellEvent instanceof ShellStderr) {
                    OutputStream outputStream2 = OutputStream.STDERR;
                    ShellStderr shellStderr = (ShellStderr) shellEvent;
                    obj = libsuOutput.f(new OutputEntry(outputStream2, shellStderr.chunk, System.currentTimeMillis()), continuation);
                    if (obj != CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return Unit.INSTANCE;
                    }
                } else {
                    Errors.unreachable();
                    return null;
                }
                return obj;
            case 10:
                Boolean flag = (Boolean) obj;
                // Unboxing here makes a null flag throw before changed is set.
                flag.booleanValue();
                ToggleHolder toggleHolder = (ToggleHolder) this.target;
                // The holder is marked changed before the new flag is stored in its state cell.
                toggleHolder.changed = true;
                ((StateCell) toggleHolder.state).setValue(flag);
                return Unit.INSTANCE;
            case 11:
                Object loadedMaskingRules = ((MaskingRulesSettingsViewModel) this.target).load(continuation);
                return loadedMaskingRules != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : loadedMaskingRules;
            case 12:
                Object loadedMcp = ((McpSettingsViewModel) this.target).load(continuation);
                return loadedMcp != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : loadedMcp;
            case 13:
                Object loadedMemory = ((MemorySettingsViewModel) this.target).load(continuation);
                return loadedMemory != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : loadedMemory;
            case 14:
                ((androidx.compose.ui.platform.u) this.target).k.g(((Number) obj).floatValue());
                return Unit.INSTANCE;
            case 15:
                ((ChatController) this.target).updates.submit((ChatItem) obj);
                return Unit.INSTANCE;
            case 16:
                PermissionOutcome permissionOutcome = (PermissionOutcome) obj;
                // A denied outcome shows a toast, and a granted outcome, compared through
                // FormatSizeIcons.matches, invokes the target callback with PermissionAction. Any
                // other outcome goes to Errors.unreachable.
                if (permissionOutcome instanceof DeniedOutcome) {
                    ToastHelper.showToast(R.string.ui_onboard_preferences_toast_denied);
                } else if (FormatSizeIcons.matches(permissionOutcome, GrantedOutcome.INSTANCE)) {
                    ((Function1) this.target).invoke(PermissionAction.INSTANCE);
                } else {
                    Errors.unreachable();
                    return null;
                }
                return Unit.INSTANCE;
            case 17:
                kotlinx.coroutines.channels.a channel = (kotlinx.coroutines.channels.a) this.target;
                // Each emitted request is handed to the channel's A call, and the suspension
                // marker is propagated like the other suspending cases.
                Object sent = channel.A((ChannelRequest) obj, continuation);
                return sent != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : sent;
            case 18:
                InteractionEvent interaction = (InteractionEvent) obj;
                MutableIntStateImpl mutableIntStateImpl = (MutableIntStateImpl) this.target;
                // Press and enter increment the counter, while release, exit and cancel decrement
                // it, so a matched start and end cancel out. Any other interaction type leaves the
                // counter unchanged.
                if (!(interaction instanceof PressEvent) && !(interaction instanceof EnterEvent)) {
                    if (interaction instanceof ReleaseEvent || interaction instanceof ExitEvent || interaction instanceof CancelEvent) {
                        mutableIntStateImpl.setIntValue(mutableIntStateImpl.getIntValue() - 1);
                    }
                } else {
                    mutableIntStateImpl.setIntValue(mutableIntStateImpl.getIntValue() + 1);
                }
                return Unit.INSTANCE;
            case 19:
                ShizukuTerminalBackend shizukuTerminalBackend = (ShizukuTerminalBackend) this.target;
                ShizukuEvent shizukuEvent = (ShizukuEvent) obj;
                kotlinx.coroutines.flow.g shizukuOutput = shizukuTerminalBackend.channel;
                if (shizukuEvent instanceof ShizukuStdout) {
                    OutputStream outputStream3 = OutputStream.STDOUT;
                    ShizukuStdout shizukuStdout = (ShizukuStdout) shizukuEvent;
                    // The dispatcher is only checked for null here; a null dispatcher throws
                    // before any output is sent.
                    StringTools stringTools = shizukuTerminalBackend.dispatcher;
                    stringTools.getClass();
                    obj = shizukuOutput.f(new OutputEntry(outputStream3, shizukuStdout.chunk, System.currentTimeMillis()), continuation);
                    if (obj != CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return Unit.INSTANCE;
                    }
                } else if (shizukuEvent instanceof ShizukuStderr) {
                    OutputStream outputStream4 = OutputStream.STDERR;
                    ShizukuStderr shizukuStderr = (ShizukuStderr) shizukuEvent;
                    StringTools stringTools2 = shizukuTerminalBackend.dispatcher;
                    stringTools2.getClass();
                    obj = shizukuOutput.f(new OutputEntry(outputStream4, shizukuStderr.chunk, System.currentTimeMillis()), continuation);
                    if (obj != CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return Unit.INSTANCE;
                    }
                } else {
                    Errors.unreachable();
                    return null;
                }
                return obj;
            case 20:
                SshTerminalBackend sshTerminalBackend = (SshTerminalBackend) this.target;
                // Every SSH chunk is labeled STDOUT because there is no stderr branch; chunks are
                // wrapped and timestamped like those of the other backends.
                OutputStream outputStream5 = OutputStream.STDOUT;
                Object sshEmitted = sshTerminalBackend.outputBuffer.f(new OutputEntry(outputStream5, (OutputChunk) obj, System.currentTimeMillis()), continuation);
                if (sshEmitted != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return sshEmitted;
            case 21:
                Object loadedTakeover = ((TakeoverSettingsViewModel) this.target).load(continuation);
                return loadedTakeover != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : loadedTakeover;
            case 22:
                OutputEntry outputEntry = (OutputEntry) obj;
                TerminalSession terminalSession = (TerminalSession) this.target;
                // The buffer is changed under exitLock, and the send to outputChannel happens
                // after the lock is released, so a suspended send never holds the lock.
                synchronized (terminalSession.exitLock) {
                    ArrayList arrayList = terminalSession.buffer;
                    arrayList.add(outputEntry);
                    terminalSession.counter += outputEntry.chunk.bytes.length;
                    // Drops the oldest entries until at most 256 remain and the byte total is at
                    // most 65536, but always keeps at least one entry, even if it alone exceeds
                    // the byte limit. For example, entries of 40000 and 30000 bytes total 70000,
                    // so the first is removed and counter becomes 30000.
                    while (arrayList.size() > 256 || (terminalSession.counter > 65536 && arrayList.size() > 1)) {
                        terminalSession.counter -= ((OutputEntry) arrayList.remove(0)).chunk.bytes.length;
                    }
                }
                obj = terminalSession.outputChannel.f(outputEntry, continuation);
                if (obj != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return obj;
            case 23:
                TextChunk textChunk = (TextChunk) obj;
                TextBuffer textBuffer = (TextBuffer) this.target;
                // Appending and bumping version happen in one critical section, so a reader
                // holding the lock always sees text and version agree.
                synchronized (textBuffer.lock) {
                    textBuffer.builder.append(textChunk.text);
                    textBuffer.version++;
                }
                return Unit.INSTANCE;
            default:
                Object loadedTextActions = ((TextActionSettingsViewModel) this.target).load(continuation);
                return loadedTextActions != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : loadedTextActions;
        }
    }

    public CoroutineActionHandler(int i, Object obj) {
        this.$kind = i;
        this.target = obj;
    }
}
