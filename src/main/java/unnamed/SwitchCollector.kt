/*
 * Collects values with behaviour chosen by branch, with first, second and third holding that
 * branch's captured objects, cast on each emit. The branches recompute a boolean state, gate an
 * action on a permission, lazily create a shared state flow, re-run a database query per emission,
 * feed a loop engine, turn a save result into UI actions or field focus, or append output text to
 * one of two builders under a lock. Wrong slot types fail only when a value arrives.
 */
package unnamed

import com.elsalix.okia.loop.LoopEngine
import com.elsalix.zafiro.app.ui.content.ConfigureEditableField
import com.elsalix.zafiro.business.permission.Permission
import com.elsalix.zafiro.business.permission.PermissionState

import kotlin.Result
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref

class SwitchCollector(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val branch: Int
) : ValueCollector<Any?> {
    /**
     * Stores loop in first, step in second and sink in third with branch 4, matching the casts in
     * that branch.
     */
    constructor(loop: LoopEngine, options: LoopOptions, step: Function2<*, *, *>, sink: LoopSink) : this(loop, step, sink, 4)

    override suspend fun emit(value: Any?) {
        when (branch) {
            // When value is true, the function held in third's slot is applied to
            // ctx.currentValue() and the source's value, and its Boolean result is written to
            // first. When value is false, false is written and the function is not called.
            0 -> {
                val enabled = value as Boolean
                val ctx = second as FieldState
                (first as MutableValue<Boolean>).setValue(
                    if (enabled) ((third as StateSlot<*>).getValue() as Function2<Any?, Any?, Any?>).invoke(
                        ctx.currentValue(),
                        (ctx.source as ReadableValue<*>).getValue()
                    ) as Boolean else false
                )
            }
            // false goes straight to third. For true, PermissionChecker is looked up in
            // ServiceRegistry; if it is absent, an illegal state is reported and nothing else
            // runs. If the permission in first is not GRANTED, the suspend block in second runs
            // and third is not called, so only a granted permission reaches third(true).
            1 -> {
                val granted = value as Boolean
                if (granted) {
                    val serviceClass = KotlinClasses.factory.classOf(PermissionChecker::class.java)
                    val permissionService = ServiceRegistry.services.get(serviceClass) as? PermissionChecker
                    if (permissionService == null) {
                        ErrorUtils.illegalState(IllegalStateExceptions.concat("Service ", KotlinClasses.factory.classOf(PermissionChecker::class.java).displayName(), " is not installed"))
                        return
                    }
                    if (permissionService.getState(first as Permission) != PermissionState.GRANTED) {
                        val requestAndSuspend = second as suspend () -> Unit
                        requestAndSuspend.invoke()
                        return
                    }
                    (third as Function1<Boolean, Unit>).invoke(granted)
                } else {
                    (third as Function1<Boolean, Unit>).invoke(granted)
                }
            }
            // The ref in first is shared across emissions. The first value creates a state flow,
            // completes pending with a ScopedFlow wrapping it, and only then stores the flow in
            // the ref. Every later value goes to the stored flow through k.
            2 -> {
                val shared = first as Ref.ObjectRef<kotlinx.coroutines.flow.i<Any?>>
                val newReceiver = shared.element
                if (newReceiver != null) {
                    newReceiver.k(value)
                } else {
                    val scope = second as ScopeOwner
                    val pending = third as PendingFlow
                    val flow = StateFlows.create(value)
                    pending.k0(Result.success(ScopedFlow(
                        flow,
                        kotlinx.coroutines.a.i(scope.getContext())
                    )))
                    shared.element = flow as kotlinx.coroutines.flow.i<Any?>
                }
            }
            3 -> {
                val continuation = first as ValueCollector<Any?>
                @Suppress("UNUSED_VARIABLE")
                val tables = value as Set<*>
                val database = second as androidx.room.d
                val block = third as QueryBlock
                // suspendCoroutineUninterceptedOrReturn passes the raw continuation, so the call
                // may return its result at once or suspend and resume later. The result is then
                // emitted to the downstream collector in first.
                val flow = suspendCoroutineUninterceptedOrReturn<Any?> { frame ->
                    androidx.room.util.a.c(
                        database,
                        frame,
                        block,
                        true,
                        false
                    )
                }
                continuation.emit(flow)
            }
            4 -> {
                val value2 = second as Function2<Any?, Any?, Any?>
                val k = value as LoopInput<*>
                val suspend = first as LoopEngine
                val sink = third as LoopSink
                // Passes the engine, the step function, the input and the sink to
                // LoopEngine.process.
                LoopEngine.process(suspend, value2, k, sink)
            }
            5 -> {
                // PrimaryAction runs first and SecondaryAction runs second. Each field error
                // selects the matching editable field in third. NoChange and OtherResult do
                // nothing, and any other result goes to ErrorUtils.noWhenBranch.
                when (value as SaveResult) {
                    PrimaryAction -> (first as Function0<Unit>).invoke()
                    SecondaryAction -> (second as Function0<Unit>).invoke()
                    NameError -> (third as StateSlot<ConfigureEditableField>).setValue(ConfigureEditableField.Name)
                    ModelError -> (third as StateSlot<ConfigureEditableField>).setValue(ConfigureEditableField.Model)
                    ApiKeyError -> (third as StateSlot<ConfigureEditableField>).setValue(ConfigureEditableField.ApiKey)
                    EndpointError -> (third as StateSlot<ConfigureEditableField>).setValue(ConfigureEditableField.Endpoint)
                    ProxyError -> (third as StateSlot<ConfigureEditableField>).setValue(ConfigureEditableField.Proxy)
                    NoChange,
                    is OtherResult -> Unit
                    else -> ErrorUtils.noWhenBranch()
                }
            }
            else -> {
                // Every branch value other than 0 to 5 ends here. A chunk kind with ordinal 0
                // appends to second, ordinal 1 appends to third, and any other ordinal throws.
                val chunk = value as OutputChunk
                val primary = second as StringBuilder
                val secondary = third as StringBuilder
                // Locking on first serializes appends with any other code that locks the same
                // object; first must be non-null or the !! throws.
                synchronized(first!!) {
                    when (chunk.kind.ordinal) {
                        0 -> primary.append(chunk.text)
                        1 -> secondary.append(chunk.text)
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            }
        }
    }
}
