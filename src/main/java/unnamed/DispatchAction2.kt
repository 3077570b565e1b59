/*
 * Packs many small callbacks into one Function0. kind picks the branch of invoke, and first and
 * second are the two captured values that the branch casts to the types it needs. If the values
 * don't fit those casts, the call fails with ClassCastException. Branches that only act return
 * Unit, and the others return a built value such as a serial descriptor, a packed offset, a string
 * or a permission state. Kind 13 chains a plain action before another DispatchAction2.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.app.PendingIntent
import android.content.Context
import android.view.textclassifier.TextClassification
import androidx.compose.foundation.text.Handle
import androidx.compose.runtime.internal.AtomicInt
import com.elsalix.uikit.base.BaseViewModel
import com.elsalix.zafiro.app.ui.model.MainViewModel
import com.elsalix.zafiro.business.permission.Permission
import com.elsalix.zafiro.business.permission.PermissionGuard
import com.elsalix.zafiro.business.permission.PermissionRequester
import io.ktor.http.Url
import java.util.ArrayList
import kotlin.jvm.internal.Ref

class DispatchAction2(
    @JvmField val first: Any?,
    @JvmField val kind: Int,
    @JvmField val second: Any?,
) : Function0<Any?> {

    /**
     * This is the link-click form: owner is not kept, while range and opener become first and
     * second with kind 21.
     */
    constructor(owner: androidx.compose.foundation.text.h, range: LinkRange, opener: UriOpener) : this(range, 21, opener)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // both packed float halves hold NaN bits: the unspecified position
        var position = 9205357640488583168L
        // Kinds 11 and 20 return position as it stands when they find nothing to place, so the
        // unspecified value reaches the caller.
        when (kind) {
            0 -> {
                val source = first as NodeSource
                val options = second as NodeOptions
                return NodeHolder(source, kotlin.collections.a.F(), options)
            }
            1 -> {
                val state = first as MutableValue
                val model: BaseViewModel = second as MainViewModel
                val value = state.value as String?
                if (value != null) {
                    model.dispatch(TextIntent(value))
                }
                // The pending text is sent at most once and then cleared, so a repeat call with
                // nothing pending sends no intent.
                state.value = null
                return Unit
            }
            2 -> {
                val holder = first as PendingCounter
                val task = second as Task
                // The task runs only if the counter reads exactly zero at this moment; a nonzero
                // count makes the call a no-op.
                if ((holder.count as AtomicInt).get() == 0) {
                    task.invoke()
                }
                return Unit
            }
            3 -> {
                val name = first as String
                val serializer = second as ContentSerializer
                // This builds a class descriptor with no type parameters, whose elements come from
                // an ElementBuilder wrapping the serializer; kind 9 builds the sealed counterpart.
                return DescriptorBuilders.buildDescriptor(
                    name, StructureKinds.CLASS, emptyArray<TypeDescriptor>(), ElementBuilder(13, serializer)
                )
            }
            4 -> {
                val state = first as ToggleState
                val callback = second as Function1<Any?, Any?>
                // This reads the checked state without changing it and maps it to one of two event
                // objects.
                if (state.isChecked()) {
                    callback.invoke(CheckedEvent)
                } else {
                    callback.invoke(UncheckedEvent)
                }
                return Unit
            }
            5 -> {
                val set: androidx.collection.e = first as MutableElementSet
                val collector = second as ElementCollector
                val elements = set.b
                val metadata = set.a
                // Each metadata word covers eight slots, one control byte each, so slot index is
                // group * 8 + index. Groups 0 through size minus 2 are visited, and a one-word
                // array skips the loop.
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var group = 0
                    while (true) {
                        var slots = metadata[group]
                        // only groups that hold at least one occupied slot
                        if ((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                            // (group - lastIndex).inv() ushr 31 is 0 while group < lastIndex and 1
                            // when group == lastIndex. With lastIndex 2, for example, groups 0 and
                            // 1 scan 8 slots and group 2 scans 7.
                            val count = 8 - ((group - lastIndex).inv() ushr 31)
                            for (index in 0 until count) {
                                // The low byte is the current slot's control byte: below 128 the
                                // element is collected, otherwise it is skipped, and the shift
                                // brings up the next slot.
                                if ((slots and 0xffL) < 128L) {
                                    collector.add(elements[(group shl 3) + index])
                                }
                                slots = slots shr 8
                            }
                            // Only the final group can be short, so a short count ends the scan at
                            // once.
                            if (count != 8) {
                                break
                            }
                        }
                        if (group == lastIndex) {
                            break
                        }
                        group++
                    }
                }
                return Unit
            }
            6 -> return (first as Regex).a(second as CharSequence)
            7 -> {
                val requester = first as PermissionRequester
                val permission = second as Permission
                // This resolves the same way as kind 16, but takes host and options from a
                // PermissionRequester instead of a PermissionGuard.
                return PermissionStates.resolve(requester.host, permission, requester.options)
            }
            8 -> {
                val callback = first as Function1<Any?, Any?>
                val input = second as RangeInput
                callback.invoke(RangeResult(input.start, input.end))
                return Unit
            }
            9 -> {
                val name = first as String
                val serializer = second as SealedSerializer
                return DescriptorBuilders.buildDescriptor(
                    name, PolymorphicKinds.SEALED, emptyArray<TypeDescriptor>(), SealedElementBuilder(serializer, 0)
                )
            }
            10 -> {
                (first as Ref.ObjectRef<Any?>).element =
                    UiHelpers.resolveLocal(second as LayoutScope, androidx.compose.ui.layout.i.a)
                return Unit
            }
            11 -> {
                val manager = first as androidx.compose.foundation.text.selection.i
                val size = ((second as MutableValue).value as PackedSize).packedValue
                val selection = manager.j()
                if (selection != null) {
                    // The handle being dragged picks which end of the selection to place. With no
                    // selection or no dragged handle, position stays unspecified, and Cursor
                    // throws IllegalStateException through error().
                    when (manager.i()) {
                        null -> {}
                        Handle.SelectionStart ->
                            position = UiHelpers.handlePosition(manager, size, selection.start)
                        Handle.SelectionEnd ->
                            position = UiHelpers.handlePosition(manager, size, selection.end)
                        Handle.Cursor -> error("SelectionContainer does not support cursor")
                    }
                }
                return PackedOffset(position)
            }
            12 -> {
                val server = first as io.modelcontextprotocol.kotlin.sdk.server.g
                val session = second as io.modelcontextprotocol.kotlin.sdk.server.h
                ServerLogging.logger.info(ServerLogMessage(9))
                val registry = server.d
                // The logs record the session before and after its removal from the registry.
                registry.f.debug(SessionLogMessage(session, 0))
                // lock-free removal of the session, retried until the swap succeeds
                while (true) {
                    val current = registry.e
                    val sessions = current as SessionMap
                    val existing = sessions[session.l] as io.modelcontextprotocol.kotlin.sdk.server.i?
                    if (existing != null) {
                        existing.a.cancel(null)
                    }
                    val remaining = sessions.remove(session.l)
                    val updater = io.modelcontextprotocol.kotlin.sdk.server.a.l
                    // The swap is retried only while the field still holds current. Once another
                    // thread installs a different map, the outer loop reads it again, rebuilds
                    // remaining and cancels any entry it still finds there.
                    do {
                        if (updater.compareAndSet(registry, current, remaining)) {
                            registry.f.debug(SessionLogMessage(session, 1))
                            // Only after the registry swap succeeds does the same copy-and-swap
                            // removal run on the store's sessions, so the branch returns only when
                            // both maps have dropped the session.
                            val store = server.e
                            val sessionId = session.l
                            store.logger.debug(SessionIdLogMessage(sessionId, 6))
                            while (true) {
                                val snapshot = store.sessions
                                val updated = (snapshot as SessionMap).remove(sessionId)
                                val storeUpdater = SessionStore.SESSIONS
                                do {
                                    if (storeUpdater.compareAndSet(store, snapshot, updated)) {
                                        return Unit
                                    }
                                } while (storeUpdater.get(store) === snapshot)
                            }
                        }
                    } while (updater.get(registry) === current)
                }
            }
            13 -> {
                val before = first as Function0<Any?>
                val next = second as DispatchAction2
                // The plain action always runs before the chained DispatchAction2.
                before.invoke()
                next.invoke()
                return Unit
            }
            14 -> {
                val notification = first as Notification
                val session = second as io.modelcontextprotocol.kotlin.sdk.server.h
                // This builds a log line from the notification's uri and the session; the cast
                // means any notification other than ResourceUpdatedNotification throws here.
                return CodeHelpers.concat4(
                    "Sending resource updated notification for resource ",
                    (notification as ResourceUpdatedNotification).params.uri,
                    " to sessionId: ",
                    session.l
                )
            }
            15 -> {
                (first as Function1<Any?, Any?>).invoke(!(second as SwitchState).checked)
                return Unit
            }
            16 -> {
                val guard = first as PermissionGuard
                val permission = second as Permission
                return PermissionStates.resolve(guard.host, permission, guard.options)
            }
            17 -> {
                val callback = first as Function1<Any?, Any?>
                val state = second as MutableValue
                // This is a one-shot: the flag is set before the callback, so later calls do
                // nothing while it stays true.
                if (!(state.value as Boolean)) {
                    state.value = true
                    callback.invoke(ConfirmEvent)
                }
                return Unit
            }
            18 -> {
                (first as Function1<Any?, Any?>).invoke((second as Choice).value)
                return Unit
            }
            19 -> {
                val context = first as Context
                val classification = second as TextClassification
                val text = classification.text
                // The request code is the hash of the classification text, or 0 with no text, and
                // the intent sent is the classification's own.
                PendingIntentSender.send(
                    PendingIntent.getActivity(context, text?.hashCode() ?: 0, classification.intent, 201326592)
                )
                return Unit
            }
            20 -> {
                val manager = first as androidx.compose.foundation.text.selection.j
                val size = ((second as MutableValue).value as PackedSize).packedValue
                val dragStart = manager.j()
                if (dragStart != null) {
                    val dragPosition = dragStart.packedValue
                    val styled = manager.n()
                    if (styled != null && styled.text.length != 0) {
                        val handle = (manager.r as ObservableState).value as Handle?
                        if (handle != null) {
                            // Start and Cursor take the high 32 bits of the packed selection and
                            // End the low 32 bits. The offset is then mapped and clamped to 0
                            // through the text length.
                            val rawOffset = when (handle) {
                                Handle.Cursor, Handle.SelectionStart -> manager.o().packedSelection shr 32
                                Handle.SelectionEnd -> manager.o().packedSelection and 0xffffffffL
                            }
                            val offset = rawOffset.toInt()
                            val state = manager.d
                            if (state != null) {
                                val layout = state.layoutResult()
                                if (layout != null) {
                                    val currentState = manager.d
                                    if (currentState != null) {
                                        val text = currentState.delegate.text
                                        if (text != null) {
                                            val transformed = Ranges.coerceInt(manager.b.mapOffset(offset), 0, text.text.length)
                                            // dragX is the x half of the drag point converted to
                                            // layout coordinates; it is clamped between the line's
                                            // left and right edges, whichever order they come in.
                                            val dragX = Float.fromBits((layout.toLocal(dragPosition) shr 32).toInt())
                                            val paragraphs = layout.paragraphs
                                            val lines = paragraphs.lineInfo
                                            val line = lines.lineForOffset(transformed)
                                            val lineLeft = paragraphs.lineLeft(line)
                                            val lineRight = paragraphs.lineRight(line)
                                            // The magnifier width is the high half of size, halved
                                            // with integer division. For example, with width 200
                                            // and a line spanning 0 to 100, dragX 130 clamps to
                                            // 100, and the gap of 30 ≤ 100 keeps the position;
                                            // dragX 250 gives a gap of 150, which leaves it
                                            // unspecified. A zero size always passes.
                                            val x = Ranges.coerceFloat(
                                                dragX, Math.min(lineLeft, lineRight), Math.max(lineLeft, lineRight)
                                            )
                                            // keep the magnifier while the drag stays within half its width
                                            if (PackedSize.isEqual(size, 0L)
                                                || !(Math.abs(dragX - x) > ((size shr 32).toInt() / 2).toFloat())
                                            ) {
                                                // x goes in the high 32 bits and the line's vertical
                                                // middle in the low 32 bits; top 40 and bottom 60,
                                                // for example, give centerY 50.
                                                val top = lines.lineTop(line)
                                                val centerY = (lines.lineBottom(line) - top) / 2.0F + top
                                                position = (x.toRawBits().toLong() shl 32) or
                                                    (centerY.toRawBits().toLong() and 0xffffffffL)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return PackedOffset(position)
            }
            21 -> {
                val range = first as LinkRange
                val opener = second as UriOpener
                val link = range.item as Link
                // A listener takes precedence: a UrlLink that has one never opens its url here.
                if (link is UrlLink) {
                    val listener = link.listener
                    if (listener != null) {
                        listener.onClick(link)
                    } else {
                        try {
                            opener.openUri(link.url)
                        } catch (e: IllegalArgumentException) {
                            // an unopenable URI is ignored
                        }
                    }
                } else if (link is ClickableLink) {
                    val listener = link.listener
                    if (listener != null) {
                        listener.onClick(link)
                    }
                }
                return Unit
            }
            22 -> {
                val callback = first as Function1<Any?, Any?>
                val source = second as ActionSource
                // The callback gets a new ActionEvent carrying the source's current value.
                callback.invoke(ActionEvent(source.value))
                return Unit
            }
            23 -> return MarginText.stripMargin(
                "\n        |Tool name validation warning for \"" + (first as String) + "\":\n        |"
                    + (second as String)
                    + "\n        |Tool registration will proceed, but this may cause compatibility issues.\n        |Consider updating the tool name to conform to the MCP tool naming standard.\n        |See SEP-986: https://github.com/modelcontextprotocol/modelcontextprotocol/issues/986\n        "
            )
            24 -> {
                val log = first as MessageLog
                val callback = second as Function1<Any?, Any?>
                val entries = log.entries
                val list = ArrayList<Any?>()
                // Only TextEntry items are kept, in log order, and the callback gets them joined
                // with blank lines between.
                for (entry in entries) {
                    if (entry is TextEntry) {
                        list.add(entry)
                    }
                }
                callback.invoke(CollectionJoins.join(list, "\n\n", null, null, TextMapper(10), 30))
                return Unit
            }
            25 -> {
                val segments = first as ArrayList<*>
                val url = second as Url
                val urlString = url.m
                // path part of the URL: after the host, before any query or fragment
                if (!segments.isEmpty()) {
                    // This looks for '/' from an offset derived from the URL, then cuts before the
                    // first '?' or '#' after it; for example, a match in "/a/b?x=1" yields "/a/b".
                    // Empty segments, or no slash, give an empty string.
                    val pathStart = TextSearch.indexOfChar(urlString, '/', url.o.b.length + 3, 4)
                    if (pathStart != -1) {
                        val pathEnd = TextSearch.indexOfAny(urlString, charArrayOf('?', '#'), pathStart, false)
                        return if (pathEnd == -1) urlString.substring(pathStart) else urlString.substring(pathStart, pathEnd)
                    }
                }
                return ""
            }
            26 -> {
                val action = first as DismissAction
                (second as MutableValue).value = false
                action.onDismiss.invoke()
                return Unit
            }
            else -> {
                // Kinds outside 0 to 26 land here. A non-null resource is released first, and the
                // callback then runs whether or not there was one.
                val resource = first as Resource?
                val callback = second as Function0<Any?>
                if (resource != null) {
                    (resource as ClosableResource).release()
                }
                callback.invoke()
                return Unit
            }
        }
    }
}
