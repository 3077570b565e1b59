// AbortFlowException and SetBuilder are internal to their libraries.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import android.content.Context
import android.content.res.Configuration
import androidx.compose.material3.h
import androidx.compose.material3.q
import com.elsalix.logging.Level
import com.elsalix.zafiro.app.ui.content.ConfigureEditableField
import com.elsalix.zafiro.business.agent.AgentImpl
import com.elsalix.zafiro.business.agent.AgentManagerImpl
import com.elsalix.zafiro.business.agent.CoordinatedAgentControl
import com.elsalix.zafiro.mcp.service.McpServer
import kotlin.collections.builders.SetBuilder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

/**
 * A FlowCollector whose behaviour is chosen by [kind]; [first] and [second]
 * hold the values that kind works on.
 */
class EffectCollector(
    @JvmField val first: Any?,
    @JvmField val kind: Int,
    @JvmField val second: Any?,
) : FlowCollector<Any?> {

    /**
     * Builds a kind 0 collector, storing sink as first and context as second; owner is not stored.
     */
    constructor(owner: EffectOwner, sink: EffectSink, context: Context) : this(sink, 0, context)

    /**
     * Each branch casts value, first and second to the types its kind expects, so a mismatch
     * between kind and the stored values throws ClassCastException on the first emission; any kind
     * outside 0 to 9 takes the last branch.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val v = value as Effect
                val sink = first as EffectSink
                val context = second as Context
                // Failures in sending or in resolving the string are logged as a warning and
                // swallowed, so one failed effect does not end collection; the casts above sit
                // outside this block.
                runCatching {
                    when (v) {
                        is ResultEffect -> sink.send(v.result)
                        is StringResEffect -> {
                            // An empty lang uses the context's current resources; otherwise the
                            // configuration is copied, its locale set to the first locale parsed
                            // from lang, and the string read from a context built on that copy,
                            // leaving the original configuration unchanged.
                            val body = if (StringUtils.isEmpty(v.lang)) {
                                context.resources.getString(v.stringResId)
                            } else {
                                val conf = Configuration(context.resources.configuration)
                                conf.setLocale(LocaleListWrapper.fromTags(v.lang).impl.locales.get(0))
                                context.createConfigurationContext(conf).getString(v.stringResId)
                            }
                            sink.send(buildIssueUrl(v.host, body))
                        }
                    }
                }.onFailure {
                    Logger.log(Level.WARN, "appdev_zafiro_AboutSettings", "open effect failed: ${it.message}", null)
                }
            }
            1 -> {
                val v = value as ScreenState
                val manager = first as AgentManagerImpl
                val flow = manager.states
                val key = second as String
                // Compare-and-set retry loop: if another writer replaced the value between the
                // read and the set, it rereads and reapplies, so no concurrent update is lost; an
                // existing entry under key is replaced.
                while (true) {
                    val current = flow.value
                    val next = current + (key to v)
                    if (flow.compareAndSet(current, next)) break
                }
                // Runs after the loop, so notifyPending sees the state just stored.
                if (v is PendingState) manager.notifyPending()
            }
            2 -> {
                val v = value as State
                val last = first as Ref.ObjectRef<Any?>
                // last is shared across emissions, so equal consecutive states neither restart nor
                // stop the server again.
                if (v != last.element) {
                    last.element = v
                    val server = second as McpServer
                    if (v.running) {
                        server.start()
                    } else {
                        server.stop()
                    }
                }
            }
            3 -> {
                val v = value as SaveResult
                val field = second as MutableState2
                when (v) {
                    // Dismiss calls the callback in first; confirm, cancel and save failure are
                    // ignored here; each field event selects which field is being edited.
                    DismissEvent -> (first as (Any?) -> Any?).invoke(UnitInstance)
                    ConfirmEvent, CancelEvent -> Unit
                    NameFieldEvent -> field.value = ConfigureEditableField.Name
                    ModelFieldEvent -> field.value = ConfigureEditableField.Model
                    ApiKeyFieldEvent -> field.value = ConfigureEditableField.ApiKey
                    EndpointFieldEvent -> field.value = ConfigureEditableField.Endpoint
                    ProxyFieldEvent -> field.value = ConfigureEditableField.Proxy
                    is SaveFailed2 -> Unit
                }
            }
            4 -> {
                val source = value as AgentImpl
                val approvers = (second as CoordinatedAgentControl).approvers
                val current = first as Ref.ObjectRef<AgentImpl>
                val previous = current.element
                // Identity check, so re-emitting the same agent does nothing.
                if (previous !== source) {
                    Logger.i("appdev_zafiro_CoordinatedAgentControl", "mainAgent switched, migrating approvers")
                    // All approvers are removed from the old agent before any is added to the new
                    // one.
                    for (approver in approvers) {
                        previous.removeApprover(approver)
                    }
                    for (approver in approvers) {
                        source.addApprover(approver)
                    }
                    // Updated only after migration, so the next switch removes approvers from this
                    // agent.
                    current.element = source
                }
            }
            5 -> {
                val v = value as ScreenState
                val viewModel = first as OverlayViewModel
                // Empty and idle states clear the text.
                val text: String? = when (v) {
                    is LoadingState -> v.text
                    is ErrorState -> v.message
                    is PendingState -> v.text
                    is ResourceMessageState -> StringResolvers.resolve(second as Context, v.resId, v.args)
                    is EmptyState, IdleState -> null
                }
                val busy = isBusy(v)
                // Only a pending state carries an outcome; every other state sends null.
                val outcome = (v as? PendingState)?.outcome
                viewModel.sendIntent(UiModel(text, busy, outcome))
            }
            6 -> {
                // Forwards values while the predicate holds, then aborts the upstream flow.
                val predicate = first as suspend (Any?) -> Boolean
                // The value that fails the predicate is not forwarded, and the exception carries
                // this collector as its owner so the operator that catches it can tell it apart
                // from other aborts.
                if (!predicate(value)) {
                    throw AbortFlowException(this)
                }
                (second as FlowCollector<Any?>).emit(value)
            }
            7 -> {
                val v = value as ErrorDetail2
                val list = first as ArrayList<Any?>
                // Markers are tracked in first; other values change nothing but still trigger the
                // emptiness check below.
                if (v is MarkerImpl) {
                    list.add(v)
                } else if (v is RemoveMarker) {
                    list.remove(v.marker)
                }
                val nonEmpty = !list.isEmpty()
                val node = second as h
                // The write and the call to z1 happen only when emptiness changes, so repeated
                // events with the same result cause no extra call.
                if (nonEmpty != node.C) {
                    node.C = nonEmpty
                    node.z1()
                }
            }
            8 -> {
                val v = value as ErrorDetail2
                val holder = second as InteractionFlags
                val active = first as InteractionList
                // Start events are added; each end, cancel or marker removal drops the start it
                // refers to.
                if (v is HoverStart || v is MarkerImpl || v is PressStart) {
                    active.add(v)
                } else if (v is HoverEnd) {
                    active.remove(v.start)
                } else if (v is RemoveMarker) {
                    active.remove(v.marker)
                } else if (v is PressEnd) {
                    active.remove(v.start)
                } else if (v is PressCancel) {
                    active.remove(v.start)
                }
                val snapshot = active.content
                val size = active.size
                var code = 0
                // Bounded by size, not by the length of the backing array; the bits are marker 1,
                // hover 2, press 4, so an active hover plus a press gives 6 and an empty list
                // gives 0.
                for (idx in 0..<size) {
                    val item = snapshot[idx] as ErrorDetail2
                    if (item is HoverStart) code = code or 2
                    else if (item is MarkerImpl) code = code or 1
                    else if (item is PressStart) code = code or 4
                }
                // Recomputed from the whole list on every event rather than patched.
                holder.flags.setValue(code)
            }
            9 -> {
                // Emits the watched table names that match the changed ones, if any.
                val downstream = first as FlowCollector<Any?>
                val changed = value as Set<String>
                // Each watched name in second is added when textEquals holds against any changed
                // name; the set keeps a name once even if several entries match, e.g. watched
                // users and posts with users changed yields just users.
                val result = SetBuilder<String>()
                for (table in second as Array<String>) {
                    for (entry in changed) {
                        if (StringPredicates.textEquals(table, entry, true)) {
                            result.add(table)
                        }
                    }
                }
                val built = result.build()
                // Nothing is emitted when no watched name changed.
                if (built.isNotEmpty()) {
                    downstream.emit(built)
                }
            }
            else -> {
                val v = value as ErrorDetail2
                val count = first as Ref.IntRef
                // Counts presses in progress: starts add one, ends and cancels subtract one, so
                // two starts and one end leave 1.
                if (v is PressStart) {
                    count.element++
                } else if (v is PressEnd) {
                    count.element--
                } else if (v is PressCancel) {
                    count.element--
                }
                // Any positive count counts as pressed.
                val nonEmpty = count.element > 0
                val node = second as q
                // As with z1 above, the write and invalidation happen only when the pressed state
                // flips.
                if (nonEmpty != node.z) {
                    node.z = nonEmpty
                    FocusNodeHelper.invalidate(node)
                }
            }
        }
    }
}
