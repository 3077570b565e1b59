/*
 * Packs many unrelated one-argument callbacks into one Function1 class. Each constructor stores a
 * branch number and up to two captured values, and invoke casts those captures and its argument to
 * the types its branch expects. The branches cover settings events, camera results, drawing and
 * layout placement, saveable registries, rewriting stored JSON lists of rules and servers,
 * building notifications and configuring a chat client. The constructors take the captures in
 * different orders, so callers must match both kind and argument order to the branch. A mismatch
 * shows up only as a ClassCastException when invoke runs.
 */
package unnamed

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResult
import com.elsalix.logging.Level
import com.elsalix.uikit.infra.TitleDirection
import com.elsalix.zafiro.app.ui.model.GeneralSettingsViewModel
import com.elsalix.zafiro.business.permission.Permission
import com.elsalix.zafiro.business.permission.PermissionState
import com.elsalix.zafiro.chat.ChatDefaults
import com.elsalix.zafiro.repo.ApiRepository
import com.elsalix.zafiro.settings.model.RepetitionSensitivity
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref

/**
 * Shared lambda body: [kind] selects which of the grouped lambdas runs,
 * the captured values are held in [firstCapture] and [secondCapture].
 */
class DispatchLambda4 : Function1<Any?, Any?> {
    /**
     * Read only by invoke. Values 0 to 28 have their own branch, and every other value, negative
     * ones included, runs the final setup-state branch.
     */
    @JvmField val kind: Int
    @JvmField val secondCapture: Any?
    @JvmField val firstCapture: Any?

    constructor(repository: ApiRepository, key: String, resultRef: Ref.ObjectRef<*>) {
        // Always selects the delete-entry branch, with the key in the first slot and the outcome
        // holder in the second. The repository argument is not kept.
        this.kind = 22
        this.firstCapture = key
        this.secondCapture = resultRef
    }

    /**
     * Takes the second capture before the first, and the first must already be typed as a
     * function.
     */
    constructor(kind: Int, second: Any?, first: Function1<*, *>) {
        this.kind = kind
        this.secondCapture = second
        this.firstCapture = first
    }

    constructor(first: Any?, kind: Int, second: Any?) {
        this.kind = kind
        this.firstCapture = first
        this.secondCapture = second
    }

    /**
     * Only first, second and kind are kept from the arguments.
     */
    constructor(first: Any?, second: Any?, unused: Any?, kind: Int) {
        this.kind = kind
        this.firstCapture = first
        this.secondCapture = second
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // The captures are stored as Any?, so every branch depends on unchecked casts that are
        // valid only for the constructor arguments its callers pass.
        return when (kind) {
            // Only the floating-ball navigation key reacts to a click. A toggle maps each known
            // key to the view-model intent carrying the new checked value, and unknown keys of
            // either event type are ignored.
            0 -> {
                val navigate = firstCapture as Function1<Any?, Any?>
                val viewModel = secondCapture as GeneralSettingsViewModel
                val event = p1 as SettingsEvent
                if (event is SettingClickEvent) {
                    if (event.key == "general.floating_ball_nav") {
                        navigate.invoke(FloatingBallNavTarget)
                    }
                } else if (event is SettingToggleEvent) {
                    val checked = event.checked
                    when (event.key) {
                        "general.always_show_detailed_tool_output" ->
                            viewModel.sendIntent(SetAlwaysShowDetailedToolOutput(checked))
                        "general.voice_assistant_isolated_session" ->
                            viewModel.sendIntent(SetVoiceAssistantIsolatedSession(checked))
                        "general.always_show_message_actions" ->
                            viewModel.sendIntent(SetAlwaysShowMessageActions(checked))
                        "general.resident_notification" ->
                            viewModel.sendIntent(SetResidentNotification(checked))
                        "general.load_last" ->
                            viewModel.sendIntent(SetLoadLast(checked))
                        "general.turn_notification" ->
                            viewModel.sendIntent(SetTurnNotification(checked))
                        else -> {}
                    }
                }
                Unit
            }
            // Handler.removeCallbacks drops every queued posting of this runnable on that handler
            // and does nothing if none is queued.
            1 -> {
                val context = firstCapture as MainHandlerContext
                val resume = secondCapture as ResumeRunnable
                context.handler.removeCallbacks(resume)
                Unit
            }
            // Called once per match. It tracks where the first match starts and where the latest
            // match ends, and returns an empty string for every match it receives.
            2 -> {
                val firstIndex = firstCapture as Ref.IntRef
                val endIndex = secondCapture as Ref.IntRef
                val match = p1 as MatchResult
                // The value -1 marks that no match has been seen yet, so only the first match sets
                // the start. For matches at 3..5 and then 10..12, firstIndex ends as 3 and
                // endIndex as 13.
                if (firstIndex.element == -1) {
                    firstIndex.element = match.range.first
                }
                // IntRange.last is inclusive, so one is added to make the end exclusive.
                endIndex.element = match.range.last + 1
                ""
            }
            // Builds a new state from the stored session. The title, mapped messages and events,
            // and extras come from the entity and map, and every other argument is passed as the
            // literal shown.
            3 -> {
                val session = firstCapture as SessionEntity
                val extras = secondCapture as Map<*, *>
                val state = p1 as SessionState
                SessionState.copyWithDefaults(
                    state,
                    session.title,
                    session.messages.map { EntityMapper.toMessage(it) },
                    session.events.map { EntityMapper.toEvent(it) },
                    null,
                    false,
                    false,
                    0,
                    null,
                    null,
                    null,
                    null,
                    extras,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    false,
                    null,
                    2082808,
                )
            }
            // Handles a camera activity result. The pending capture is read and the slot cleared
            // before anything else, so each capture is consumed once whatever the outcome.
            4 -> {
                val onCaptured = firstCapture as Function2<Any?, Any?, Any?>
                val pendingSlot = secondCapture as StateSlot
                val result = p1 as ActivityResult
                val pending = pendingSlot.getValue() as PendingCapture?
                pendingSlot.setValue(null)
                val resultCode = result.resultCode
                // A result code of -1 is Activity.RESULT_OK. Only then, and only with a pending
                // capture, are the URI string and file path handed to onCaptured.
                if (resultCode == -1 && pending != null) {
                    onCaptured.invoke(pending.uri.toString(), pending.file.path)
                } else {
                    // On a failed or cancelled result, or a missing capture, a warning with the
                    // code is logged and any pending file is removed.
                    Logger3.log(
                        Level.WARN,
                        "appdev_zafiro_Attach",
                        "camera result not ok resultCode=" + resultCode,
                        null,
                    )
                    if (pending != null) {
                        // Failures while deleting are ignored, except cancellation and
                        // interruption, which are rethrown. An interruption first sets the
                        // thread's interrupt flag again.
                        try {
                            pending.file.delete()
                        } catch (ie: CancellationException) {
                            throw ie
                        } catch (ie: InterruptedException) {
                            Thread.currentThread().interrupt()
                            throw ie
                        } catch (ignored: Throwable) {
                        }
                    }
                }
                Unit
            }
            // Reports only a non-null cause, and then calls finish whether completion was normal
            // or failed.
            5 -> {
                val completion = firstCapture as CompletionHandle
                val errors = secondCapture as ErrorHandle
                val cause = p1 as Throwable?
                if (cause != null) {
                    errors.report(cause)
                }
                completion.finish()
                Unit
            }
            // Reads the animation's current packed color each time it runs, so the path fill
            // follows the animated color.
            6 -> {
                val path = firstCapture as ShapePath
                val owner = secondCapture as androidx.compose.material3.h
                val scope = p1 as androidx.compose.ui.node.j
                scope.a()
                val colorAnimation = owner.F
                val color = (colorAnimation.d() as ColorValue).packed
                androidx.compose.ui.graphics.drawscope.a.c0(
                    scope,
                    path,
                    SolidFill(color),
                    0.0f,
                    null,
                    null,
                    60,
                )
                Unit
            }
            // Sets the captured slot to true and returns a DisposeAction that carries the same
            // transition and key.
            7 -> {
                val transition = firstCapture as androidx.compose.animation.core.c
                val key = secondCapture as EffectKey
                transition.a.b(key)
                (transition.b as StateSlotImpl).setValue(true)
                DisposeAction(transition, 1, key)
            }
            // The producer is stored wrapped, not as given. The cause may be null, and in that
            // case it is stored as null.
            8 -> {
                val producer = firstCapture as Function0<*>
                val error = secondCapture as Throwable?
                val record = p1 as ErrorRecord
                record.producer = ComposeHelpers.wrapProvider(producer)
                record.cause = error
                Unit
            }
            9 -> {
                val node = firstCapture as DrawNode
                val scope = secondCapture as androidx.compose.ui.node.j
                // If the node has no delegate, this throws a NullPointerException before the scope
                // is used.
                node.delegate!!
                scope.a()
                Unit
            }
            // The value read before block runs is written back in finally, so it is restored even
            // when block throws.
            10 -> {
                val canvas = secondCapture as DrawCanvas
                val block = firstCapture as Function1<Any?, Any?>
                val scope = p1 as androidx.compose.ui.graphics.drawscope.a
                val previous = scope.J0().C()
                scope.J0().a0(canvas)
                try {
                    block.invoke(scope)
                } finally {
                    scope.J0().a0(previous)
                }
                Unit
            }
            // Registers the captured key as active and returns a DisposeAction that holds the same
            // registry and key.
            11 -> {
                val registry = firstCapture as SaveableRegistry
                registry.activeKeys.add(secondCapture)
                DisposeAction(registry, 2, secondCapture)
            }
            // Creates a new registry from whatever map was restored, together with the captured
            // owner and save condition.
            12 -> {
                val owner = firstCapture as RegistryOwner
                val condition = secondCapture as SaveCondition
                val restored = p1 as Map<*, *>
                SaveableRegistry(owner, restored, condition)
            }
            // Places every resolved placeable in list order. A null result from resolvePlacements
            // places nothing.
            13 -> {
                val measurables = firstCapture as List<*>
                val input = secondCapture as MeasureInput
                val scope = p1 as androidx.compose.ui.layout.j
                val placements = PlacementHelper.resolvePlacements(measurables, input.items)
                if (placements != null) {
                    val size = placements.size
                    for (index in 0 until size) {
                        val pair = placements[index] as Pair<*, *>
                        val placeable = pair.first as PlaceableItem
                        // A missing offset provider means packed offset 0L. A present provider is
                        // invoked here, so its value is read at placement time.
                        val offset = pair.second as Function0<*>?
                        androidx.compose.ui.layout.j.v(
                            scope,
                            placeable,
                            if (offset != null) (offset.invoke() as OffsetValue).packed else 0L,
                        )
                    }
                }
                Unit
            }
            // Builds the enter and exit specs for a title change. Each combines two parts that use
            // 360-duration tweens with the captured easing.
            14 -> {
                val easing = firstCapture as EasingCurve
                val direction = secondCapture as TitleDirection
                val scope = p1 as TransitionScope
                val primaryEnter = androidx.compose.animation.h.h(
                    AnimationSpecs.tween(360, 2, easing),
                    SlideOffsetLambda(20),
                ).plus(
                    androidx.compose.animation.h.c(AnimationSpecs.tween(360, 2, easing), 2)
                )
                val primaryExit = androidx.compose.animation.h.j(
                    AnimationSpecs.tween(360, 2, easing),
                    SlideOffsetLambda(21),
                ).plus(
                    androidx.compose.animation.h.d(AnimationSpecs.tween(360, 2, easing), 2)
                )
                // The reverse pair uses SlideOffsetLambda 22 and 20, where the primary pair uses
                // 20 and 21.
                val reverseEnter = androidx.compose.animation.h.h(
                    AnimationSpecs.tween(360, 2, easing),
                    SlideOffsetLambda(22),
                ).plus(
                    androidx.compose.animation.h.c(AnimationSpecs.tween(360, 2, easing), 2)
                )
                val reverseExit = androidx.compose.animation.h.j(
                    AnimationSpecs.tween(360, 2, easing),
                    SlideOffsetLambda(20),
                ).plus(
                    androidx.compose.animation.h.d(AnimationSpecs.tween(360, 2, easing), 2)
                )
                // Ordinal 0 picks the primary pair, 1 the reverse pair, and 2 a ContentSwap with
                // no enter or exit animation. Any other ordinal throws
                // NoWhenBranchMatchedException.
                val transform: ContentSwap = when (direction.ordinal) {
                    0 -> androidx.compose.animation.a.l(primaryEnter, primaryExit)
                    1 -> androidx.compose.animation.a.l(reverseEnter, reverseExit)
                    2 -> ContentSwap(
                        EnterAnim.NONE,
                        ExitAnim.NONE,
                        androidx.compose.animation.a.j(2, false),
                        4,
                    )
                    else -> throw NoWhenBranchMatchedException()
                }
                scope.using(transform, androidx.compose.animation.a.j(2, false))
            }
            15 -> {
                val progressAnimation = firstCapture as androidx.compose.animation.core.a
                val layer = secondCapture as androidx.compose.ui.graphics.layer.a
                val scope = p1 as androidx.compose.ui.graphics.drawscope.a
                val rawProgress = (progressAnimation.d() as Number).toFloat()
                // Clamps progress to the range 0 to 1, so 1.3 becomes 1.0 and -0.2 becomes 0.0.
                val progress = when {
                    rawProgress < 0.0f -> 0.0f
                    rawProgress > 1.0f -> 1.0f
                    else -> rawProgress
                }
                val outline = CornerShapes.rounded(12.0f).createOutline(scope.b(), scope.getLayoutDirection(), scope)
                // The inset and the blur radius both come from the same 4.0 value.
                val outlineInset = scope.D0(4.0f)
                val blurRadius = scope.D0(4.0f)
                layer.f(progress)
                layer.h(BlurEffectSpec(null, blurRadius, blurRadius, 3))
                androidx.compose.ui.graphics.drawscope.a.h1(
                    scope,
                    layer,
                    OutlineDrawLambda(outline, outlineInset, 1),
                )
                ComposeHelpers.drawLayer(scope, layer)
                // The black color has alpha 1 - progress. That is 1 at progress 0, 0 at progress
                // 1, and 0.25 at progress 0.75.
                androidx.compose.ui.graphics.drawscope.a.e0(
                    scope,
                    ColorValue.withAlpha(ColorValue.BLACK, 1.0f - progress),
                    0L,
                    0.0f,
                    null,
                    0,
                    126,
                )
                Unit
            }
            // Declares two elements in a fixed order, key and then value, each using the
            // descriptor of its captured entry.
            16 -> {
                val keySerializer = firstCapture as SearchEntry
                val valueSerializer = secondCapture as SearchEntry
                val builder = p1 as DescriptorBuilder
                builder.element("key", keySerializer.describe(), false)
                builder.element("value", valueSerializer.describe(), false)
                Unit
            }
            // A non-null, non-blank value is passed through the label's format function. Null or
            // blank text uses label.fallback instead.
            17 -> {
                val value = firstCapture as String?
                val label = secondCapture as LabelSpec
                val receiver = p1 as SemanticsReceiver
                androidx.compose.ui.semantics.f.j(receiver)
                androidx.compose.ui.semantics.f.e(
                    receiver,
                    if (value != null && !value.isBlank()) label.format.invoke(value) as String else label.fallback,
                )
                Unit
            }
            // Forwards the captured string as the first argument and the payload as the second.
            18 -> {
                val callback = firstCapture as Function2<Any?, Any?, Any?>
                val payload = p1 as ResultPayload
                callback.invoke(secondCapture as String, payload)
                Unit
            }
            // Rewrites a stored rule list. If the rule's id changed from previousId, entries with
            // the old id are dropped; then entries with the rule's id are replaced in place, or
            // the rule is appended when none exists.
            19 -> {
                val previousId = firstCapture as String?
                val rule = secondCapture as ExecutionRule
                val ruleId = rule.id
                val raw = p1 as String
                var rules: List<ExecutionRule> = RuleParser.parseList(raw)
                // With stored rules [a, b], previousId a and a rule with id c, a is removed and
                // the result is [b, c].
                if (previousId != null && previousId != ruleId) {
                    rules = rules.filter { it.id != previousId }
                }
                val updated: List<ExecutionRule> = if (rules.isNotEmpty() && rules.any { it.id == ruleId }) {
                    // The map replaces every entry with the matching id and keeps list position.
                    rules.map { if (it.id == ruleId) rule else it }
                } else {
                    rules + rule
                }
                ApiRepository.encodeRules(updated)
            }
            // Works like the rule branch but matches by name, and previousName cannot be null
            // here.
            20 -> {
                val previousName = firstCapture as String
                val server = secondCapture as McpServer
                val raw = p1 as String
                var servers: List<McpServer> = McpServerCodec.decode(raw)
                val serverName = server.name
                // With stored [x, y], previousName y and a server named y, nothing is filtered and
                // y is replaced, giving [x, server].
                if (previousName != serverName) {
                    servers = servers.filter { it.name != previousName }
                }
                val updated: List<McpServer> = if (servers.isNotEmpty() && servers.any { it.name == serverName }) {
                    servers.map { if (it.name == serverName) server else it }
                } else {
                    servers + server
                }
                McpServerCodec.encode(updated)
            }
            // The decoded config is parsed into resultRef for the caller to read afterwards. The
            // parse result must be a ToggleState2 for the re-encoding below.
            21 -> {
                val resultRef = secondCapture as Ref.ObjectRef<Any?>
                val parse = firstCapture as Function1<Any?, Any?>
                val raw = p1 as String
                resultRef.element = parse.invoke(PrefCodec.decodeMcpConfig(raw))
                val config = resultRef.element as ToggleState2
                // Only these six fields are written back, as a JSON map built from the parsed
                // config.
                val pairs = mapOf(
                    Pair("enabled", JsonValues.bool(config.enabled)),
                    Pair("port", JsonValues.number(config.port)),
                    Pair("host", JsonValues.string(config.host)),
                    Pair("bearerToken", JsonValues.string(config.bearerToken)),
                    Pair("exposedTools", JsonList(config.exposedTools.map {
                        JsonValues.string(it)
                    })),
                    Pair("keepScreenOn", JsonValues.bool(config.keepScreenOn)),
                )
                JsonMap(pairs).toString()
            }
            // The outcome is left in resultRef. Null is returned when there is no match or the
            // matches are ambiguous, and the re-encoded list only on success.
            22 -> {
                val key = firstCapture as String
                val resultRef = secondCapture as Ref.ObjectRef<Any?>
                val raw = p1 as String
                val entries = PrefCodec.decodeEntries(raw)
                val matches = ApiRepository.findMatches(key, entries)
                if (matches.isEmpty()) {
                    resultRef.element = DeleteNotFound
                    null
                } else if (ApiRepository.isAmbiguous(matches)) {
                    resultRef.element = DeleteAmbiguous
                    null
                } else {
                    resultRef.element = DeleteSuccess
                    // Removes only the entry at the first match's index. For entries [p, q, r] and
                    // a match at index 1, the result is [p, r], encoded with the current time.
                    val remaining = entries.filterIndexed { index, _ ->
                        index != (matches.first() as EntryMatch).index
                    }
                    PrefCodec.encodeEntries(remaining, System.currentTimeMillis())
                }
            }
            // Scans the current screen entries in order and stops at the first one whose key
            // matches. onSelect is called only when such an entry exists.
            23 -> {
                val onSelect = firstCapture as Function2<Any?, Any?, Any?>
                val state = secondCapture as StateHolder
                val key = p1 as String
                var needle: NamedEntry? = null
                for (entry in (state.getValue() as ScreenState).entries) {
                    if ((entry as NamedEntry).key == key) {
                        needle = entry
                        break
                    }
                }
                if (needle != null) {
                    onSelect.invoke(key, needle.payload)
                }
                Unit
            }
            // Appends one item pairing the raw argument with the captured context. Nothing is
            // checked or deduplicated here.
            24 -> {
                val collector = firstCapture as ItemCollector
                val context = secondCapture as ItemContext
                collector.items.add(CollectedItem(p1, context))
                Unit
            }
            25 -> {
                val context = firstCapture as Context
                val content = secondCapture as NotificationContent
                val builder = p1 as NotificationBuilder
                val appIcon = context.applicationInfo.icon
                // An application icon of 0 means no icon resource is set, so the platform
                // information icon is used instead.
                val icon: Int? = if (appIcon == 0) null else appIcon
                builder.notification.icon = icon ?: android.R.drawable.ic_dialog_info
                val title = content.title
                val body = content.body
                builder.contentTitle = NotificationBuilder.limitLength(title)
                builder.contentText = NotificationBuilder.limitLength(body)
                val style = TextStyleSpec(4, false)
                // The big-text style repeats the length-limited body.
                style.bigText = NotificationBuilder.limitLength(body)
                builder.setStyle(style)
                builder.priority = 2
                builder.applyDefaults()
                builder.addFlag(16)
                val link = content.link
                var pendingIntent: PendingIntent? = null
                // A content intent is attached only for a non-blank link that some activity can
                // open. Otherwise the notification is built without one.
                if (link != null && !link.isBlank()) {
                    val viewIntent = Intent("android.intent.action.VIEW", Uri.parse(link))
                    viewIntent.addFlags(335544320)
                    val info = context.packageManager.resolveActivity(viewIntent, 0)
                    if (info != null) {
                        // The request code is the hash of the resolving package's name, so links
                        // opened by the same package share a request code.
                        pendingIntent = PendingIntent.getActivity(
                            context,
                            info.activityInfo.packageName.hashCode(),
                            viewIntent,
                            201326592,
                        )
                    }
                }
                if (pendingIntent != null) {
                    builder.contentIntent = pendingIntent
                }
                Unit
            }
            // rtlAware chooses which of the two placement calls runs. Both get the x and y offsets
            // converted the same way.
            26 -> {
                val node = firstCapture as OffsetNode
                val placeable = secondCapture as PlaceableItem
                val scope = p1 as androidx.compose.ui.layout.j
                val rtlAware = node.rtlAware
                val offsetX = node.offsetX
                if (rtlAware) {
                    androidx.compose.ui.layout.j.z(scope, placeable, scope.N0(offsetX), scope.N0(node.offsetY))
                } else {
                    scope.p(placeable, scope.N0(offsetX), scope.N0(node.offsetY), 0.0f)
                }
                Unit
            }
            // The offset provider is called during placement, so the offset is read at layout time
            // rather than captured.
            27 -> {
                val node = firstCapture as OffsetPxNode
                val placeable = secondCapture as PlaceableItem
                val scope = p1 as androidx.compose.ui.layout.j
                val offset = (node.offsetProvider.invoke(scope) as OffsetValue).packed
                if (node.rtlAware) {
                    // The packed Long holds x in the high 32 bits and y in the low 32 bits, so
                    // 0x0000000A00000014 gives x 10 and y 20.
                    androidx.compose.ui.layout.j.D(
                        scope,
                        placeable,
                        (offset shr 32).toInt(),
                        (offset and 0xFFFFFFFFL).toInt(),
                        null,
                        12,
                    )
                } else {
                    androidx.compose.ui.layout.j.F(
                        scope,
                        placeable,
                        (offset shr 32).toInt(),
                        (offset and 0xFFFFFFFFL).toInt(),
                        null,
                        12,
                    )
                }
                Unit
            }
            // Fills the client configuration from the profile, with the model id supplied
            // separately by the caller.
            28 -> {
                val modelId = firstCapture as String
                val profile = secondCapture as ProviderProfile
                val config = p1 as ClientConfigBuilder
                config.modelId = modelId
                config.baseUrl = profile.baseUrl
                config.apiKey = profile.apiKey
                val timeout = profile.timeout
                // A null profile timeout falls back to the large literal constant.
                config.timeout = timeout ?: 9223372036854775L
                config.retryPolicy = RetryPolicy(profile.maxRetries, 14)
                config.streamEnabled = profile.streamEnabled
                config.toolsEnabled = profile.toolsEnabled
                config.providerName = profile.providerName
                config.toolChoice = ChatDefaults.DEFAULT_TOOL_CHOICE
                val sensitivity: RepetitionSensitivity = profile.repetitionSensitivity
                // The repetition settings come from the profile's sensitivity: its threshold and
                // window size.
                config.repetitionConfig = RepetitionConfig(sensitivity.threshold, sensitivity.windowSize)
                Unit
            }
            else -> {
                // Recomputes four permission flags, each true only when its state equals GRANTED.
                // Any other state counts as not granted.
                val permissions = firstCapture as PermissionChecker
                val preset = secondCapture as AssistantPreset?
                val state = p1 as SetupState
                val granted = PermissionState.GRANTED
                val accessibilityGranted = permissions.stateOf(Permission.ACCESSIBILITY) == granted
                val overlayGranted = permissions.stateOf(Permission.OVERLAY) == granted
                val notificationGranted = permissions.stateOf(Permission.NOTIFICATION) == granted
                val storageGranted = permissions.stateOf(Permission.STORAGE) == granted
                // Customized items are kept as they are. Otherwise the preset's items are used,
                // and a null preset or a preset without items falls back to the first entry of
                // Presets.ALL.
                val items = if (state.itemsCustomized) {
                    state.items
                } else {
                    if (preset != null) {
                        preset.items ?: (Presets.ALL.first() as AssistantPreset).items
                    } else {
                        (Presets.ALL.first() as AssistantPreset).items
                    }
                }
                SetupState.copyWithDefaults(
                    state,
                    accessibilityGranted,
                    overlayGranted,
                    notificationGranted,
                    storageGranted,
                    items,
                    false,
                    null,
                    false,
                    448,
                )
            }
        }
    }
}
