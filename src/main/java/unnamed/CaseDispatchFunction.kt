/*
 * Packs many unrelated one-argument callbacks into a single Function1. Each instance stores a
 * branch number and up to two captured values, and invoke casts those captures and its argument to
 * the types that branch expects. The branches cover event forwarding, reducers that return a
 * copied state, canvas draws, batched database inserts through a prepared statement, rewrites of
 * execution-rule JSON, and a compare-and-set update of a server's persistent map. The three fields
 * are never reassigned after construction. Branches without an explicit return yield Unit.
 */
package unnamed

import androidx.compose.foundation.gestures.Orientation
import com.elsalix.okia.message.ThinkingLevel
import com.elsalix.zafiro.app.ui.model.BuiltinToolGroupDetailViewModel
import com.elsalix.zafiro.app.ui.model.ConfigureScene
import com.elsalix.zafiro.app.ui.model.ExecutionRulesSettingsViewModel
import com.elsalix.zafiro.app.ui.model.conversation.ConversationHistoryViewModel
import com.elsalix.zafiro.app.ui.model.withDefaults
import com.elsalix.zafiro.remoteview.floatingball.spinSpec
import com.elsalix.zafiro.repo.ApiRepository
import com.elsalix.zafiro.settings.model.RuntimeExecutionRuleEnabledMode
import java.io.Serializable
import java.nio.ByteBuffer
import java.nio.channels.WritableByteChannel
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

// Shared function body; branch selects which captured behaviour runs.
class CaseDispatchFunction : Function1<Any?, Any?> {
    /**
     * Chooses the case in invoke. Any value outside 0..28 falls to the else case, which expects a
     * ChangeHandler capture and an Enum capture.
     */
    val branch: Int
    val firstCapture: Any?
    val secondCapture: Any?

    constructor(previousId: String?, rule: ExecutionRule, repository: ApiRepository) {
        branch = 22
        firstCapture = previousId
        secondCapture = rule
    }

    /**
     * The owner argument is not kept. Only the two captures and the branch are stored.
     */
    constructor(owner: Any?, firstCapture: Serializable?, secondCapture: Any?, branch: Int) {
        this.branch = branch
        this.firstCapture = firstCapture
        this.secondCapture = secondCapture
    }

    constructor(firstCapture: Any?, branch: Int, secondCapture: Any?) {
        this.branch = branch
        this.firstCapture = firstCapture
        this.secondCapture = secondCapture
    }

    /**
     * Every cast here is unchecked against the branch. A capture or argument of the wrong type
     * throws ClassCastException when invoke runs, not when the instance is built.
     */
    override fun invoke(p1: Any?): Any? {
        when (branch) {
            0 -> (firstCapture as Disposable).remove(secondCapture as ScopeHandle2)

            1 -> {
                val handler = firstCapture as Function1<Any?, Any?>
                val dispatcher = secondCapture as ActionDispatcher
                val error = p1 as Throwable
                // The same Throwable reaches the handler first and the dispatcher second. If the
                // handler throws, the dispatcher is not called.
                handler.invoke(error)
                dispatcher.invoke(error)
            }

            2 -> {
                val containerImage = firstCapture as ImageSource?
                val removed = secondCapture as ImageFilter
                val state = p1 as ImageState
                // Drops every ImageFilter whose id equals the removed one and keeps all other
                // items in their order. When a container image is captured, a new ImageMapper
                // wrapping its data, labelled image/jpeg, is appended at the end. Otherwise the
                // filtered list stands as it is.
                val remaining = state.items.filterNot { item -> item is ImageFilter && item.id == removed.id }
                return state.copy(
                    items = if (containerImage != null) {
                        remaining + ImageMapper(MediaData(containerImage.data, "image/jpeg"))
                    } else {
                        remaining
                    }
                )
            }

            3 -> {
                val node = firstCapture as androidx.compose.foundation.gestures.d
                val scope = secondCapture as d9
                // The factor passed along with the argument's value is -1 when node.R1() returns
                // true and 1 otherwise.
                val offset = hm3.g((p1 as j21).a, if (node.R1()) -1.0f else 1.0f)
                // Vertical takes the low 32 bits of the packed offset, horizontal the high ones.
                val delta = Float.fromBits(
                    (if (node.y == Orientation.Vertical) offset and 0xffffffffL else offset shr 32).toInt()
                )
                d9.b(scope, node.R.d(delta))
            }

            4 -> {
                val holder = firstCapture as lo
                val pending = secondCapture as mo
                holder.w?.b()
                // Both references are cleared after use. A second invoke then finds null on both
                // safe calls and does nothing more.
                holder.w = null
                pending.i?.k0(Unit)
                pending.i = null
            }

            5 -> {
                val timer = firstCapture as ac
                val monitor = secondCapture as ik
                val timeZone = lr0.a
                // Elapsed time in seconds as a Double. If timer.b lies 2500 ms before now, the
                // message reads 2.5 seconds.
                val duration = (System.currentTimeMillis() - timer.b) / 1000.0
                val logger = monitor.k as wz2
                // timer.a marks the first report. It is cleared after the start message, so every
                // later invoke logs an auto-reload instead.
                if (timer.a) {
                    logger.t("Application started in $duration seconds.")
                    timer.a = false
                } else {
                    logger.t("Application auto-reloaded in $duration seconds.")
                }
            }

            6 -> {
                val previous = firstCapture as ChangeEvent
                val onChange = secondCapture as Function1<Any?, Any?>
                val current = p1 as ChangeEvent
                // Uses equals, so the callback fires only when the incoming event differs from the
                // captured previous one. An equal event is ignored.
                if (previous != current) {
                    onChange.invoke(current)
                }
            }

            7 -> {
                val scope = p1 as androidx.compose.ui.node.j
                scope.a()
                // Calls scope.a() first and then makes the same draw call as case 8. Here the
                // shape comes straight from the first capture, while case 8 takes it from
                // outline.h.
                androidx.compose.ui.graphics.drawscope.a.c0(
                    scope,
                    firstCapture as qb,
                    secondCapture as lu,
                    0f,
                    null,
                    null,
                    60
                )
            }

            8 -> {
                val outline = firstCapture as gr3
                val brush = secondCapture as lu
                val scope = p1 as androidx.compose.ui.node.j
                scope.a()
                androidx.compose.ui.graphics.drawscope.a.c0(
                    scope,
                    outline.h,
                    brush,
                    0f,
                    null,
                    null,
                    60
                )
            }

            9 -> (firstCapture as ErrorHandler).registry.unregister(secondCapture as ErrorParams)

            10 -> {
                val viewModel = firstCapture as BuiltinToolGroupDetailViewModel
                val navigate = secondCapture as Function1<Any?, Any?>
                val message = p1 as Message2
                // Text messages toggle an item through the view model. Only a ToolMessage with the
                // id custom-py-tools-entry navigates, and any other message is ignored.
                if (message is TextMessage) {
                    viewModel.dispatch(ItemEnabledChanged(message.id, message.enabled))
                } else if (message is ToolMessage && message.id == "custom-py-tools-entry") {
                    navigate.invoke(CustomPyToolsPage)
                }
            }

            11 -> {
                val state = firstCapture as SearchState
                val items = secondCapture as List<SearchItem>
                val result = p1 as SearchResult
                // Rebuilds the list in the order of state.orderedIds, taking the first item with
                // each id. Ids with no matching item are dropped, and items whose id is not listed
                // are left out. For example, orderedIds [b, a, c] over items [a, b] yields [b, a].
                // Loading is cleared in the same copy.
                return result.copy(
                    items = state.orderedIds.mapNotNull { id ->
                        items.firstOrNull { item -> item.id == id }
                    },
                    isLoading = false
                )
            }

            12 -> {
                val written = firstCapture as Ref.IntRef
                val channel = secondCapture as WritableByteChannel
                val buffer = p1 as ByteBuffer
                while (buffer.hasRemaining()) {
                    do {
                        // Each write's byte count is stored in the captured IntRef, so the caller
                        // can read the last count after the buffer is drained.
                        written.element = channel.write(buffer)
                    } while (buffer.hasRemaining() && written.element > 0)
                }
            }

            13 -> {
                // The float argument is rounded and then clamped into the list's index range. So
                // 2.6 picks index 3, -1 picks the first option, and anything past the end picks
                // the last. The chosen option's wire value goes to the callback. An empty list
                // gives the range 0..-1, and coerceIn throws.
                val options = firstCapture as ArrayList<ThinkingLevelOption>
                (secondCapture as Function1<Any?, Any?>).invoke(
                    options[(p1 as Float).roundToInt().coerceIn(0, options.size - 1)].wire
                )
            }

            14 -> {
                val snapshot = firstCapture as ConfigSnapshot
                val removedId = secondCapture as String?
                val state = p1 as ConfigState
                val items = ConfigFieldSupport.toItems(snapshot)
                val snapshotId = snapshot.id
                val selectedId = state.selectedId
                // The selected id survives only when it is set and differs from removedId. The
                // detail uses the same id test, so removing the selected id clears both. Field
                // items and the snapshot id are always rebuilt from the snapshot.
                val keptId = if (selectedId != null && selectedId != removedId) selectedId else null
                val selectedDetail = state.selectedDetail
                return state.copy(
                    selectedId = keptId,
                    selectedDetail = if (selectedDetail != null && selectedId != removedId) selectedDetail else null,
                    fieldItems = items,
                    snapshotId = snapshotId,
                )
            }

            15 -> {
                val preset = firstCapture as ConfigPreset
                val snapshot = secondCapture as ConfigSnapshot
                val state = p1 as ConfigState
                val scene = ConfigureScene.Onboarding
                val subtitle = preset.subtitle
                val title = preset.title
                val label = preset.label ?: ""
                val type = preset.type
                // Positional copy that resets the state for the Onboarding scene. It takes the
                // preset's title, subtitle, label (empty when null) and type, plus the default
                // thinking level. It carries over isExpanded and pendingMessage from the current
                // state and fills field items from the snapshot.
                return state.copy(
                    scene, preset, null, subtitle, false, title, label, "", false, type,
                    ThinkingLevel.DEFAULT.wire, state.isExpanded, null, null, null, null, "", "", null, "",
                    null, "", null, false, null, null, ConfigFieldSupport.toItems(snapshot), snapshot.id,
                    state.pendingMessage, emptyList(), false
                )
            }

            16 -> {
                val store = firstCapture as ConversationStore
                val items = secondCapture as List<*>?
                val connection = p1 as em4
                val adapter = store.secondDao
                // A null list inserts nothing. One prepared statement is reused: each non-null
                // item is bound, executed, and then reset before the next binding. OR IGNORE lets
                // a row that hits a constraint be skipped without failing the others.
                if (items != null) {
                    connection.J0(
                        "INSERT\u0020OR\u0020IGNORE\u0020INTO\u0020`conversation_entry`\u0020(`conversation_id`,`id`,`parent_id`,`timestamp`,`message_json`)\u0020VALUES\u0020(?,?,?,?,?)"
                    ).use { statement ->
                        for (item in items) {
                            if (item != null) {
                                // Null items are skipped, so they neither bind nor execute.
                                adapter.N(statement, item)
                                statement.G0()
                                statement.reset()
                            }
                        }
                    }
                }
            }

            17 -> {
                val store = firstCapture as ConversationStore
                val record = secondCapture as ConversationRecord?
                val connection = p1 as em4
                val adapter = store.firstDao
                val rowId: Long
                if (record != null) {
                    connection.J0(
                        "INSERT\u0020OR\u0020ABORT\u0020INTO\u0020`conversation`\u0020(`id`,`title`,`title_edited`,`created_at`,`updated_at`,`last_message_preview`,`turn_count`,`draft_text`,`leaf_id`,`config_id`,`has_unread`,`root_id`,`parent_id`,`fork_turn`)\u0020VALUES\u0020(?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
                    ).use { statement ->
                        adapter.N(statement, record)
                        statement.G0()
                    }
                    // OR ABORT makes a conflicting insert fail instead of being skipped. The row
                    // id is read with last_insert_rowid() only when r41.u(connection) is non-zero.
                    // A null record or a zero result returns -1.
                    rowId = if (r41.u(connection) != 0) {
                        connection.J0("SELECT\u0020last_insert_rowid()").use { statement ->
                            statement.G0()
                            statement.getLong(0)
                        }
                    } else {
                        -1L
                    }
                } else {
                    rowId = -1L
                }
                return rowId
            }

            18 -> {
                val conversationHistoryViewModel = firstCapture as ConversationHistoryViewModel
                val callback = secondCapture as ji3
                val value = p1 as String
                // The text goes to the view model as a ChatEvent, then to whatever callback
                // callback.value holds at invoke time, not at construction.
                conversationHistoryViewModel.dispatch(ChatEvent(value))
                (callback.value as Function1<Any?, Any?>).invoke(value)
            }

            19 -> {
                val toggles = firstCapture as ToggleState3
                val brush = secondCapture as lu
                val scope = p1 as androidx.compose.ui.node.j
                scope.a()
                // The brush fill is drawn only while at least one toggle state holds true. With
                // both false, only scope.a() runs.
                if ((toggles.primaryState as d75).value as Boolean || (toggles.secondaryState as d75).value as Boolean) {
                    androidx.compose.ui.graphics.drawscope.a.Q0(
                        scope,
                        brush,
                        0L,
                        0L,
                        0f,
                        null,
                        null,
                        126
                    )
                }
            }

            20 -> {
                val placeable = firstCapture as zy3
                val params = secondCapture as LayoutParams
                val scope = p1 as androidx.compose.ui.layout.j
                androidx.compose.ui.layout.j.H(scope, placeable, 0L, params.zIndex, 2)
            }

            21 -> {
                val rule = firstCapture as ExecutionRule
                val ruleId = rule.id
                val rules = ExecutionRuleCodec.decode(p1 as String)
                if (!rules.isEmpty()) {
                    if (rules.none { existing -> existing.id == ruleId }) {
                        // Upserts by id into the decoded list. A rule whose id is present replaces
                        // the old entry in place, and otherwise it is appended. For example, over
                        // [x, y] a new y gives [x, new y], and z gives [x, y, z]. An empty list
                        // simply becomes [rule].
                        return ApiRepository.toRulesJson(rules + rule)
                    }
                    return ApiRepository.toRulesJson(rules.map { existing -> if (existing.id == ruleId) rule else existing })
                }
                return ApiRepository.toRulesJson(rules + rule)
            }

            22 -> {
                val previousId = firstCapture as String?
                val rule = secondCapture as ExecutionRule
                val ruleId = rule.id
                var rules: List<ExecutionRule> = ExecutionRuleCodec.decode(p1 as String)
                // When the rule's id differs from a non-null previousId, the entry under the old
                // id is removed before the upsert, so the edit cannot leave both ids. For example,
                // previousId a with rule b over [a, c] yields [c, b]. When previousId is null or
                // equals the rule's id, no entry is removed first.
                if (previousId != null && previousId != ruleId) {
                    rules = rules.filter { existing -> existing.id != previousId }
                }
                if (!rules.isEmpty()) {
                    if (rules.none { existing -> existing.id == ruleId }) {
                        return ApiRepository.toRulesJson(rules + rule)
                    }
                    return ApiRepository.toRulesJson(rules.map { existing -> if (existing.id == ruleId) rule else existing })
                }
                return ApiRepository.toRulesJson(rules + rule)
            }

            23 -> {
                val ruleId = firstCapture as String
                val enabledMode = secondCapture as RuntimeExecutionRuleEnabledMode
                val rules = ExecutionRuleCodec.decode(p1 as String)
                // Only the rule with a matching id is rebuilt, with the new enabled mode and its
                // own name and commands. An absent id re-encodes the same rules.
                return ApiRepository.toRulesJson(rules.map { rule ->
                    if (rule.id == ruleId) {
                        ExecutionRule(rule.id, rule.name, enabledMode, rule.commands)
                    } else {
                        rule
                    }
                })
            }

            24 -> {
                val state = firstCapture as ContentHost
                val onToggle = secondCapture as Function3<Any?, Any?, Any?, Any?>
                val message = p1 as Message2
                if (message is ToolMessage) {
                    val callId = message.id
                    var index: Int? = null
                    // Only tool messages with an id of the form execution.rule.<n> act. For
                    // example, execution.rule.2 gives index 2. A non-numeric suffix, or an index
                    // outside records, does nothing. Otherwise the callback gets that record's
                    // ruleId, the index and false.
                    if (callId.startsWith("execution.rule.")) {
                        index = callId.removePrefix("execution.rule.").toIntOrNull()
                    }
                    if (index != null) {
                        val record = state.records.getOrNull(index)
                        if (record != null) {
                            onToggle.invoke(record.ruleId, index, false)
                        }
                    }
                }
            }

            25 -> {
                val records = firstCapture as List<ExecutionRuleRecord>
                val throwable = secondCapture as Throwable
                val state = p1 as ContentHost
                val signal = ExecutionRulesSettingsViewModel.refreshSignal
                val detail = state.detail
                val selectedIndex = detail.selectedIndex
                return state.copy(
                    records = records,
                    detail = if (selectedIndex != null && selectedIndex == 0) {
                        // When the first record is selected, its detail is rebuilt from
                        // records[0].config through withDefaults. Any other selection, or none,
                        // keeps the detail. Saving ends, and the throwable's message, which may be
                        // null, becomes the error.
                        withDefaults(detail.copy(config = records[0].config))
                    } else {
                        detail
                    },
                    isSaving = false,
                    error = RuleError(throwable.message),
                )
            }

            26 -> {
                val server = firstCapture as io.modelcontextprotocol.kotlin.sdk.server.a
                val key = secondCapture as g95
                while (true) {
                    // Reads a snapshot, builds a copy without key, and publishes it by
                    // compare-and-set. If another thread swaps the snapshot first, the outer loop
                    // rebuilds from the new one. A missing key republishes the same snapshot.
                    val current = server.d
                    var updated = current as ux3
                    val entries = updated.k
                    val links = entries.get(key) as cs2?
                    if (links != null) {
                        var next: Any? = links.b
                        var previous: Any? = links.a
                        var map = entries.remove(key)
                        val end = g04.B
                        // Relink the neighbours of the removed key.
                        if (links.a !== end) {
                            val previousLinks = map.get(previous)!! as cs2
                            // The neighbour links are rewritten only on sides where the removed
                            // entry's link is not the g04.B marker.
                            map = map.put(previous, cs2(previousLinks.a, next))
                        }
                        if (links.b !== end) {
                            val nextLinks = map.get(next)!! as cs2
                            map = map.put(next, cs2(previous, nextLinks.b))
                        }
                        // The ends change only when the removed key was one of them.
                        if (links.a !== end) {
                            next = updated.b
                        }
                        if (links.b !== end) {
                            previous = updated.i
                        }
                        // Worked case: removing a key whose a link is the marker and whose b link
                        // is k. Then k's a becomes the marker, the first argument stays k, and the
                        // second becomes updated.i.
                        updated = ux3(next, previous, map)
                    }
                    val updater = io.modelcontextprotocol.kotlin.sdk.server.a.k
                    do {
                        if (updater.compareAndSet(server, current, updated)) {
                            return Unit
                        }
                    } while (updater.get(server) === current)
                }
            }

            27 -> {
                val targetState = firstCapture as FloatingBallState2
                val state = secondCapture as ji3
                // The target is written only after the argument reaches 40.0, and only when it
                // differs from the current value. Repeated calls past the threshold do not rewrite
                // it.
                if ((p1 as Float) >= 40.0f) {
                    val spec = spinSpec
                    if (state.value as FloatingBallState2 != targetState) {
                        state.value = targetState
                    }
                }
            }

            28 -> (firstCapture as Disposable).remove(secondCapture as ErrorDetail2)

            else -> {
                val handler = firstCapture as ChangeHandler
                val option = secondCapture as Enum<*>
                val flag = p1 as Boolean
                // The captured option is reported when the flag is true, and null when it is
                // false.
                handler.onChange.invoke(if (flag) option else null)
            }
        }
        return Unit
    }
}
