/*
 * Implements one Function1 whose invoke picks its behaviour from an integer kind fixed at
 * construction, with up to three captured values held in first, second and third. Each branch
 * casts those slots and the argument to the types it expects, so a constructor must put each value
 * in the slot its branch reads, or the cast fails when the function is invoked. The branches draw
 * borders, text highlights and outlines, turn settings-list click and toggle events into callbacks
 * or intents, and build copies of the configure-screen state. Others track scroll and fling
 * deltas, place layout items, build a context menu, route picked files and fill a terminal session
 * config. Most branches return Unit; kinds 4 to 9, 24, 26 and 27 return a computed value, and a
 * few paths return null.
 */
package unnamed

import android.app.RemoteAction
import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.view.textclassifier.TextClassification

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.material3.internal.AnchoredDraggableUninitializedException
import androidx.compose.ui.unit.LayoutDirection

import com.elsalix.libterm.TerminalIdentity
import com.elsalix.libterm.runtime.SshOpenOptionsException
import com.elsalix.okia.message.ThinkingLevel
import com.elsalix.zafiro.app.ui.model.ConfigureScene
import com.elsalix.zafiro.app.ui.model.ConfigureViewModel
import com.elsalix.zafiro.app.ui.model.EndpointMismatch
import com.elsalix.zafiro.app.ui.model.McpServiceSettingsViewModel
import com.elsalix.zafiro.app.ui.model.McpSettingsViewModel
import com.elsalix.zafiro.repo.ApiRepository
import unnamed.StringTools
import com.elsalix.zafiro.settings.model.LlmProtocol

import java.io.File
import java.net.URL
import java.util.concurrent.CancellationException

import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.min

/**
 * Function object whose behaviour is selected by [kind]; [first], [second] and [third] hold the captured values.
 */
@Suppress("UNCHECKED_CAST", "LongMethod", "CyclomaticComplexMethod")
class TaggedLambda : Function1<Any?, Any?> {
  /**
   * Chooses the branch in invoke: 0 to 19 run inline, 20 to 28 go to the private helpers, and any
   * other value, negative ones included, runs the default toggle-option branch.
   */
  @JvmField val kind: Int
  /**
   * The three captured slots carry no fixed meaning; each kind casts them differently, and the
   * constructors fill them in different argument orders.
   */
  @JvmField val first: Any?
  @JvmField val second: Any?
  @JvmField val third: Any?

  private fun applyAnimatedOffset(o: Any?): Any? {
    // Reads the progress value, shifts the layer down by height minus (4dp + 39dp) scaled by that
    // progress, and returns Unit.
    val animatedOffset = second as androidx.compose.animation.core.a
    val layoutMetrics = first as LayoutSize
    val density = third as PixelDensity
    val scope = o as LayerScope
    // Example: height 500 with dpToPx giving 8 and 78 leaves 414 of travel; progress 0.5 sets
    // translationY to 207, and progress 0 leaves the layer in place.
    val progress = (animatedOffset.d() as Number).toFloat()
    val height = layoutMetrics.height()
    val toolbarHeight = density.dpToPx(39f)
    scope.setTranslationY((height - (density.dpToPx(4f) + toolbarHeight)) * progress)
    return Unit
  }

  /**
   * Routes list events whose key has the form "masking.rule.<index>". A click opens the rule at
   * that index through update, with false as the last argument. A toggle passes the index and its
   * checked state to the second callback.
   */
  private fun applyMaskingRule(o: Any?): Any? {
    val settings = second as MaskingSettings
    val update = first as Function4<Any?, Any?, Any?, Any?, Any?>
    val none = third as Function2<Any?, Any?, Any?>
    when (val delta = o as ItemEvent) {
      is ItemClicked -> {
        // "masking.rule.2" gives index 2. A suffix that isn't a number, or an index past the end
        // of the rules, does nothing.
        if (delta.key.startsWith("masking.rule.")) delta.key.removePrefix("masking.rule.").toIntOrNull()?.let { idx ->
          (settings.rules.getOrNull(idx) as MaskingRule?)?.let { rule -> update(rule.pattern, rule.replacement, idx, false) }
        }
      }
      is ItemToggled -> {
        // A toggle doesn't check that the index exists in settings.rules, so the callback receives
        // any index that parses.
        if (delta.key.startsWith("masking.rule.")) delta.key.removePrefix("masking.rule.").toIntOrNull()?.let { idx ->
          none(idx, delta.checked)
        }
      }
    }
    return Unit
  }

  /**
   * Marks the switch row as interacted with before sending the enable intent, keyed by the item's
   * key.
   */
  private fun onSwitchChanged(o: Any?): Any? {
    val anchor = second as SwitchRowState
    val vm = first as McpServiceSettingsViewModel
    val id = third as McpServiceItem
    val enabled = o as Boolean
    anchor.onInteract()
    vm.sendIntent(SetServiceEnabled(id.key, enabled))
    return Unit
  }

  /**
   * Same key scheme as the masking rules, with the prefix "mcp.server.". A click looks up the
   * server in the state slot's current value; a toggle sends SetServerEnabled with the parsed
   * index.
   */
  private fun applyMcpServerRule(o: Any?): Any? {
    val update = second as Function3<Any?, Any?, Any?, Any?>
    val vm = first as McpSettingsViewModel
    val tabs = third as StateSlot
    when (val delta = o as ItemEvent) {
      is ItemClicked -> {
        // The server list is read when the click happens, so an index past the list's end finds no
        // entry and is dropped.
        if (delta.key.startsWith("mcp.server.")) delta.key.removePrefix("mcp.server.").toIntOrNull()?.let { idx ->
          ((tabs.getValue() as McpSettingsState).servers.getOrNull(idx) as McpServerEntry?)?.let { spec ->
            update(spec.name, idx, false)
          }
        }
      }
      is ItemToggled -> {
        if (delta.key.startsWith("mcp.server.")) delta.key.removePrefix("mcp.server.").toIntOrNull()?.let { idx ->
          vm.sendIntent(SetServerEnabled(idx, delta.checked))
        }
      }
    }
    return Unit
  }

  /**
   * Splits the argument into lines and looks for the captured content among them. It writes the
   * outcome into the ObjectRef as not found, ambiguous or applied, and returns null in the first
   * two cases. Otherwise it replaces the matched line with the replacement text.
   */
  private fun replaceAtIndex(o: Any?): Any? {
    val content = second as String
    val spec = first as Ref.ObjectRef<Any?>
    val text = third as String
    val lines = TextLines.split(o as String)
    val occurrences = ApiRepository.findMatches(content, lines)
    if (occurrences.isEmpty()) {
      spec.element = MatchNotFound
      return null
    } else if (ApiRepository.hasMultipleMatches(occurrences)) {
      spec.element = MatchAmbiguous
      return null
    } else {
      spec.element = MatchApplied
    }
    // Only the first match's line index is used. That line is swapped for the replacement text,
    // and every other line keeps its original content.
    val lastLine = (occurrences.first() as LineMatch).lineIndex
    // The rebuilt lines are assembled together with the current wall-clock time.
    return TextLines.assemble(
      lines.mapIndexed { index, line ->
        if (index == lastLine) text else line
      },
      System.currentTimeMillis(),
    )
  }

  /**
   * When the argument is in the captured set, this looks up the scopes registered for it and
   * appends each one to the collector's list. The list is created on the first append, so the
   * collector stays null if nothing is found.
   */
  private fun collectItems(o: Any?): Any? {
    val predicate = second as Set<Any?>
    val span = first as ScopeRegistry
    val collector = third as Ref.ObjectRef<Any?>
    if (predicate.contains(o)) {
      val entry = span.valueToScopes.lookup(o)
      if (entry != null) {
        // An entry is either one scope or a set of scopes, so both shapes have to be handled.
        if (entry is MutableItemSet) {
          val set = entry as androidx.collection.e
          val elements = set.b
          val metadata = set.a
          // metadata holds one Long per group, and its final element is not scanned, which is why
          // lastIndex is the size minus 2.
          val lastIndex = metadata.size - 2
          // Walks the occupied slots of each 8-slot metadata group.
          if (lastIndex >= 0) {
            var group = 0
            while (true) {
              var slots = metadata[group]
              // Skips a group in which no byte marks an occupied slot, so empty groups cost one
              // test.
              if ((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                // Gives 8 for every group before lastIndex and 7 for the last group. For example,
                // group 0 with lastIndex 3 gives inv(-3) = 2, whose top bit is 0, so 8 - 0 = 8.
                // With group 3, inv(0) = -1, whose shifted top bit is 1, so 8 - 1 = 7.
                val count = 8 - ((group - lastIndex).inv() ushr 31)
                for (slot in 0 until count) {
                  // The lowest byte describes the current slot; a value below 128 means it holds
                  // an element.
                  if ((slots and 0xffL) < 128L) {
                    // The element index is group * 8 + slot; for example, group 2, slot 5 is
                    // element 21.
                    val scope = elements[(group shl 3) + slot] as ObservedScope
                    if (collector.element == null) {
                      collector.element = ArrayList<Any?>()
                    }
                    (collector.element as MutableList<Any?>).add(scope)
                  }
                  // Shifts the next slot's byte into the lowest position.
                  slots = slots shr 8
                }
                // A partial count happens only on the last group, so the scan ends there.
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
        } else {
          // A lone entry is itself the scope and is appended the same way.
          val scope = entry as ObservedScope
          if (collector.element == null) {
            collector.element = ArrayList<Any?>()
          }
          (collector.element as MutableList<Any?>).add(scope)
        }
      }
    }
    return Unit
  }

  /**
   * Replaces a trailing occurrence of the first path in the URL's path with the second one. It
   * builds a new URL with the same protocol, host and port, and hands it to the transform.
   */
  private fun rewriteUrlPath(o: Any?): Any? {
    val url = second as String
    val value = first as String
    val transform = third as Function1<Any?, Any?>
    val source = o as URL
    val path = source.path
    val separator = File.separator
    // Trailing separators are removed and the text is escaped, so characters such as '.' match
    // literally. The "$" anchor limits the match to the end of the path.
    val pattern = Regex.escape(url.removeSuffix(separator))
    // Example: path "/data/old", url "old/", value "new" gives "/data/new". A path that doesn't
    // end with "old" is left unchanged. escapeReplacement keeps '$' or '\' in the value literal.
    val newPath = Regex("$pattern\$").replace(path, Regex.escapeReplacement(value.removeSuffix(separator)))
    return transform(URL(source.protocol, source.host, source.port, newPath)) as LocatedResource
  }

  /**
   * Registers the captured key with its value while the key is not active yet. The key is taken
   * out of the pending set and a KeyRegistration is returned. A key that is already active is
   * reported through Failures.keyError and yields null.
   */
  private fun registerKey(o: Any?): Any? {
    val api = second as KeyedRegistry
    val ui = third as KeyedValue
    val column = o as DisposableScope
    val entries = api.activeEntries
    if (!entries.containsKey(first)) {
      api.pendingKeys.remove(first)
      entries.put(first, ui)
      return KeyRegistration(api, first, ui, 1)
    }
    Failures.keyError(first, " was used multiple times ", "Key ")
    return null
  }

  private fun consumeIfMatch(o: Any?): Any? {
    val details = second as PointerMatcher
    val target = first as PointerTarget
    val keySet = third as Ref.BooleanRef
    val item = o as PointerChange
    // Only matching pointer changes are consumed; the flag records that at least one was.
    if (details.matches(item.id, target)) {
      item.consume()
      keySet.element = true
    }
    return Unit
  }

  /**
   * Invoke the function.
   */
  override fun invoke(p1: Any?): Any? {
    // Unit-returning branches end with a bare Unit expression, so the when returns a value for
    // every kind.
    return when (kind) {
      0 -> {
        val text = second as String
        val buttons = first as MenuState
        val field = third as androidx.compose.material3.r
        val source = p1 as SemanticsReceiver
        // Builds the action from the menu state and the third slot, and stores it with the
        // captured text as its label.
        val step = androidx.compose.material3.internal.c(buttons, field)
        source.set(androidx.compose.ui.semantics.a.c, LabeledAction(text, step))
        Unit
      }
      1 -> {
        val cornerRadius = second as BorderSpec
        val clipPath = first as RoundRectBounds
        val lerpOffset = third as PaintBrush
        val scope = p1 as androidx.compose.ui.graphics.drawscope.a
        // The border width, with negative values clamped to 0, is used as the stroke width. Half
        // of it is the inset to the stroke's centre line.
        val safeRroundedRectRadius = (cornerRadius.widthState as WidthValue).value.coerceAtLeast(0f)
        val rectangleRadius = safeRroundedRectRadius / 2f
        val scaledInnerRadius = safeRroundedRectRadius * 2f
        val shapeRadius = min(abs(clipPath.width()), abs(clipPath.height()))
        val lerpTopLeft = clipPath.left
        val lerpSize = clipPath.top
        // When twice the width is larger than the shorter side, the stroke would overlap itself,
        // so the whole rounded rectangle is filled instead.
        val innerRadius = scaledInnerRadius > shapeRadius
        val lerpRadius = clipPath.cornerRadius
        val ringRadii = StrokeStyle(safeRroundedRectRadius)
        if (innerRadius) {
          androidx.compose.ui.graphics.drawscope.a.a0(
            scope,
            lerpOffset,
            (lerpTopLeft.toRawBits().toLong() shl 32) or (lerpSize.toRawBits().toLong() and 0xffffffffL),
            (clipPath.width().toRawBits().toLong() shl 32) or (clipPath.height().toRawBits().toLong() and 0xffffffffL),
            lerpRadius,
            0f,
            null,
            null,
            240,
          )
        } else if (Float.fromBits((lerpRadius shr 32).toInt()) < rectangleRadius) {
          // The inner rectangle is the bounds inset by the full border width on every side.
          val innerLeft = lerpTopLeft + safeRroundedRectRadius
          val innerTop = lerpSize + safeRroundedRectRadius
          val innerRight = clipPath.right - safeRroundedRectRadius
          val innerBottom = clipPath.bottom - safeRroundedRectRadius
          val drawContext = scope.J0()
          val count = drawContext.packedSize()
          // The canvas state is saved before clipping and restored in finally, so the clip doesn't
          // leak into later drawing if the draw throws.
          drawContext.canvas().save()
          try {
            (drawContext.transform as CanvasTransform).clipRect(innerLeft, innerTop, innerRight, innerBottom, 0)
            androidx.compose.ui.graphics.drawscope.a.a0(
              scope,
              lerpOffset,
              (lerpTopLeft.toRawBits().toLong() shl 32) or (lerpSize.toRawBits().toLong() and 0xffffffffL),
              (clipPath.width().toRawBits().toLong() shl 32) or (clipPath.height().toRawBits().toLong() and 0xffffffffL),
              lerpRadius,
              0f,
              null,
              null,
              240,
            )
          } finally {
            DrawContexts.restore(drawContext, count)
          }
        } else {
          // Stroke branch: the rectangle is inset by half the width and shrunk by the full width,
          // and its corner radii are reduced by half the width. Example: width 4 on a 100 x 40 box
          // at (0,0) with radius 10 draws at (2,2), size 96 x 36, with a stroke of 4.
          val topLeft = ((lerpTopLeft + rectangleRadius).toRawBits().toLong() shl 32) or
            ((lerpSize + rectangleRadius).toRawBits().toLong() and 0xffffffffL)
          val innerWidth = clipPath.width() - safeRroundedRectRadius
          val innerHeight = clipPath.height() - safeRroundedRectRadius
          androidx.compose.ui.graphics.drawscope.a.a0(
            scope,
            lerpOffset,
            topLeft,
            (innerWidth.toRawBits().toLong() shl 32) or (innerHeight.toRawBits().toLong() and 0xffffffffL),
            CornerRadii.inset(lerpRadius, rectangleRadius),
            0f,
            ringRadii,
            null,
            208,
          )
        }
        Unit
      }
      // Same width rule for a square-cornered border. When twice the width is larger than the
      // shorter side, the bounds are filled; otherwise a stroke of that width is drawn, inset by
      // half of it.
      2 -> {
        val rootFrame = second as BorderSpec
        val bounds = first as BoundsRect
        val top = bounds.top
        val bottom = bounds.bottom
        val left = bounds.left
        val right = bounds.right
        val lerpOffset = third as PaintBrush
        val tileSize = p1 as androidx.compose.ui.graphics.drawscope.a
        val onReuseMultipleTimes = (rootFrame.widthState as WidthValue).value.coerceAtLeast(0f)
        val scaledInnerRadius = onReuseMultipleTimes * 2f > min(abs(right - left), abs(bottom - top))
        val shapeRadius =
          if (scaledInnerRadius) {
            bounds.topLeft()
          } else {
            // Example: width 6 on bounds (0,0)-(100,50) gives 12 > 50, which is false, so the
            // stroke starts at (3,3) with size 94 x 44.
            val half = onReuseMultipleTimes / 2f
            ((left + half).toRawBits().toLong() shl 32) or ((half + top).toRawBits().toLong() and 0xffffffffL)
          }
        val lerpTopLeft =
          if (scaledInnerRadius) {
            bounds.size()
          } else {
            ((right - left - onReuseMultipleTimes).toRawBits().toLong() shl 32) or
              ((bottom - top - onReuseMultipleTimes).toRawBits().toLong() and 0xffffffffL)
          }
        androidx.compose.ui.graphics.drawscope.a.Q0(
          tileSize,
          lerpOffset,
          shapeRadius,
          lerpTopLeft,
          0f,
          if (scaledInnerRadius) FillStyle else StrokeStyle(onReuseMultipleTimes),
          null,
          104,
        )
        Unit
      }
      3 -> {
        val onGroup = second as Function2<Any?, Any?, Any?>
        val onParam = first as Function2<Any?, Any?, Any?>
        val toggle = third as Function1<Any?, Any?>
        // Keys with the "group:" prefix address a group, and all other keys address a single
        // parameter.
        when (val delta = p1 as ItemEvent) {
          is ItemToggled -> delta.key.let { key ->
            if (key.startsWith("group:")) {
              // The group callback gets the name without its prefix; "group:net" becomes "net".
              onGroup(key.removePrefix("group:"), delta.checked)
            } else {
              onParam(key, delta.checked)
            }
          }
          is ItemClicked -> delta.key.let { key ->
            key.removePrefix("group:").let { name ->
              if (key.startsWith("group:")) toggle(name)
            }
          }
        }
        Unit
      }
      4 -> {
        // Parses the knowledge JSON into facts and lays the overrides on top. It serialises the
        // result as {"facts": {key: {"window": n, "max_output": n}}}.
        val normalizedOverrides = first as Map<String, ModelLimits>
        val normalizeModelKey = third as StringTools
        val providerId = second as String
        val knowledgeJson = p1 as String
        // LinkedHashMap keeps the parsed order, and override keys that are new are appended after
        // the parsed ones.
        val mergedFacts = LinkedHashMap<String, ModelLimits>(ModelFactsParser.parse(knowledgeJson).facts)
        for ((rawKey, spec) in normalizedOverrides) {
          // Override keys are normalised with the provider id first, so they replace a parsed fact
          // that has the same normalised key.
          mergedFacts[normalizeModelKey.modelKey(providerId, rawKey)] = spec
        }
        val facts = mergedFacts.mapValues { (_, spec) ->
          JsonMap(
            buildMap<String, JsonValue> {
              // A null window or max output is left out of that model's object instead of written
              // as null.
              spec.contextWindow?.let { window ->
                put("window", JsonValues.ofNumber(window.toLong()))
              }
              spec.maxOutput?.let { output ->
                put("max_output", JsonValues.ofNumber(output.toLong()))
              }
            },
          )
        }
        JsonMap(mapOf("facts" to JsonMap(facts))).toString()
      }
      5 -> {
        val scene = first as ConfigureUiState
        val prompt = second as String
        val request = third as ModelChoice
        val state = p1 as ConfigureUiState
        // The selected model is the new id when the scene's id is null; otherwise it is the chosen
        // model's id.
        val selectedModel = if (scene.id == null) prompt else request.modelId
        val under = state.copy(
          id = prompt,
          saving = false,
          saveError = null,
          modelPicker = ConfigureStates.modelSelection(request),
          selectedModelId = selectedModel,
        )
        // validate runs on the first copy, so canSave reflects the id, the selection and the
        // cleared save error.
        under.copy(canSave = ConfigureStates.validate(under))
      }
      6 -> {
        val discovery = first as ConfigureViewModel
        val name = second as String
        val protocol = third as LlmProtocol
        val state = p1 as ConfigureUiState
        // Records a mismatch that starts from saving. It keeps the protocol key the view model
        // currently holds, a suggestion computed from the name and protocol, and the name itself.
        state.copy(
          endpointMismatch = EndpointMismatchInfo(
            (discovery.currentState() as ConfigureUiState).protocolKey,
            EndpointChecks.suggestFor(name, protocol),
            name,
            EndpointMismatch.Origin.Save,
          ),
        )
      }
      7 -> {
        val source = second as ProviderTemplate
        val editor = first as ProviderRecord
        val request = third as ModelChoice
        val state = p1 as ConfigureUiState
        // A base URL that is blank after trimming falls back to the template's default.
        val trimmedUrl = editor.baseUrl.trim()
        // Fills the editor from an existing record and clears every field error, the save state
        // and the model list.
        val edited = state.copy(
          scene = ConfigureScene.SettingsEdit,
          template = source,
          id = editor.id,
          displayName = editor.name,
          editing = true,
          baseUrl = if (trimmedUrl.isBlank()) source.defaultBaseUrl() else trimmedUrl,
          modelName = editor.model,
          apiKey = editor.apiKey,
          apiKeyVisible = false,
          protocolKey = LlmProtocol.fromKey(editor.protocolKey).key,
          thinkingLevel = editor.thinkingLevel,
          toolsEnabled = editor.toolsEnabled,
          idError = null,
          nameError = null,
          baseUrlError = null,
          apiKeyError = null,
          headers = editor.headers,
          queryParams = editor.queryParams,
          headersError = null,
          organization = editor.organization,
          organizationError = null,
          proxyUrl = editor.proxyUrl,
          proxyUrlError = null,
          saving = false,
          saveError = null,
          modelPicker = ConfigureStates.modelSelection(request),
          selectedModelId = request.modelId,
          models = emptyList(),
          loadingModels = false,
        )
        // canSave is recalculated from the filled-in copy, as in the other scene branches.
        edited.copy(canSave = ConfigureStates.validate(edited))
      }
      8 -> {
        val source = second as String
        val editor = first as String
        val protocol = third as LlmProtocol
        val state = p1 as ConfigureUiState
        // Like kind 6, but it starts from a protocol switch and keeps the previous protocol key
        // passed in as the second slot.
        state.copy(
          endpointMismatch = EndpointMismatchInfo(
            source,
            EndpointChecks.suggestFor(editor, protocol),
            editor,
            EndpointMismatch.Origin.SwitchProtocol,
          ),
        )
      }
      9 -> {
        val source = first as ProviderTemplate
        val editor = second as String
        val request = third as ModelChoice
        val state = p1 as ConfigureUiState
        // A new entry starts from the template's defaults: an empty model name when the template
        // has none, empty credentials, headers and proxy, and the default thinking level.
        val templateModel = source.defaultModel()
        val created = state.copy(
          scene = ConfigureScene.SettingsNew,
          template = source,
          id = null,
          displayName = editor,
          editing = false,
          baseUrl = source.defaultBaseUrl(),
          modelName = templateModel ?: "",
          apiKey = "",
          apiKeyVisible = false,
          protocolKey = source.protocolKey(),
          thinkingLevel = ThinkingLevel.DEFAULT.key,
          idError = null,
          nameError = null,
          baseUrlError = null,
          apiKeyError = null,
          headers = "",
          queryParams = "",
          headersError = null,
          organization = "",
          organizationError = null,
          proxyUrl = "",
          proxyUrlError = null,
          saving = false,
          saveError = null,
          modelPicker = ConfigureStates.modelSelection(request),
          selectedModelId = request.modelId,
          models = emptyList(),
          loadingModels = false,
        )
        created.copy(canSave = ConfigureStates.validate(created))
      }
      10 -> {
        val scrollState = second as androidx.compose.foundation.gestures.f
        val cont = first as CoroutineJob
        val scope = third as ScrollingScope
        val delta = p1 as Float
        // The direction factor is -1 unless the state's y flag is set, and it is applied on the
        // way in and again on the way out.
        var sign = -1f
        if (scrollState.y) {
          sign = 1f
        }
        val state = scrollState.x
        val consumedDelta = state.f(state.i(sign * delta))
        val logic = scope.logic
        val consumedScroll = state.h(state.f(logic.d(logic.k, consumedDelta, 1))) * sign
        // When the scroll consumes less than the requested delta, the job is cancelled so the
        // animation stops. Example: a delta of 10 of which 6 is consumed cancels with "(6.0 <
        // 10.0)".
        if (abs(consumedScroll) < abs(delta)) {
          cont.cancel(
            Cancellations.of(
              "Scroll animation cancelled because scroll was not consumed ($consumedScroll < $delta)",
              null,
            ),
          )
        }
        Unit
      }
      11 -> {
        val layer = second as TextDrawState
        val defaultColor = first as TextFieldValueSnapshot
        val handleColor = third as OffsetMapper
        val density = p1 as androidx.compose.ui.graphics.drawscope.a
        // Nothing is drawn until a layout result exists.
        val info = layer.layoutResult()
        if (info != null) {
          val canvas = density.J0().canvas()
          val previousStart = ((layer.selectionState as SnapshotValue).getValue() as TextSelectionRange).packed
          val previousStop = ((layer.highlightState as SnapshotValue).getValue() as TextSelectionRange).packed
          val layout = info.value
          val layerOffset = layout.paragraphs
          val segmentData = layout.input
          val handlePaint = layer.highlightPaint
          val selectionColor = layer.selectionColor
          // Only one highlight is painted. A non-collapsed selection state wins, then the
          // highlight state, then the field value's own selection.
          if (!TextSelectionRange.isCollapsed(previousStart)) {
            handlePaint.setColor(selectionColor)
            // Offsets are mapped from the original text to the transformed text before the path is
            // built. A range that maps to a single point is skipped.
            val startOffset = handleColor.toTransformed(TextSelectionRange.start(previousStart))
            val stopOffset = handleColor.toTransformed(TextSelectionRange.end(previousStart))
            if (startOffset != stopOffset) {
              canvas.drawPath(layout.pathForRange(startOffset, stopOffset), handlePaint)
            }
          } else if (!TextSelectionRange.isCollapsed(previousStop)) {
            val textColor = segmentData.style.color()
            // 16L is the unspecified colour value.
            val baseColor = if (textColor != 16L) textColor else ColorValue.DEFAULT
            // The highlight uses the text colour, or the default colour when the text colour is
            // unspecified, with its alpha scaled to 20%.
            handlePaint.setColor(ColorValue.copyWithAlpha(baseColor, ColorValue.alphaOf(baseColor) * 0.2f))
            val handleColorStart = handleColor.toTransformed(TextSelectionRange.start(previousStop))
            val handleColorEnd = handleColor.toTransformed(TextSelectionRange.end(previousStop))
            if (handleColorStart != handleColorEnd) {
              canvas.drawPath(layout.pathForRange(handleColorStart, handleColorEnd), handlePaint)
            }
          } else if (!TextSelectionRange.isCollapsed(defaultColor.selection)) {
            handlePaint.setColor(selectionColor)
            val range = defaultColor.selection
            val startOffset = handleColor.toTransformed(TextSelectionRange.start(range))
            val stopOffset = handleColor.toTransformed(TextSelectionRange.end(range))
            if (startOffset != stopOffset) {
              canvas.drawPath(layout.pathForRange(startOffset, stopOffset), handlePaint)
            }
          }
          // The text is clipped to the layout size only when the layout overflows and the style's
          // overflow value is not 3.
          val needsLayer = layout.hasOverflow() && segmentData.overflow != 3
          if (needsLayer) {
            val size = layout.size
            val clip = Rects.fromOffsetAndSize(
              0L,
              ((size shr 32).toInt().toFloat().toRawBits().toLong() shl 32) or
                ((size and 0xffffffffL).toInt().toFloat().toRawBits().toLong() and 0xffffffffL),
            )
            canvas.save()
            DrawCanvas.clipToRect(canvas, clip)
          }
          val arguments = segmentData.style.spanStyle
          val foreground = arguments.foreground
          val brush = arguments.decoration ?: TextDecorationSpec.NONE
          val alpha = arguments.shadow ?: ShadowSpec.NONE
          val colorFilter = arguments.drawStyle ?: FillStyle
          try {
            val entry = foreground.brush()
            if (entry != null) {
              // A brush foreground is painted with its own alpha, or with 1 when the foreground is
              // unspecified. Otherwise the paragraphs are painted with a solid colour.
              ParagraphPainter.paintBrush(
                layerOffset,
                canvas,
                entry,
                if (foreground !== UnspecifiedForeground) foreground.alpha() else 1f,
                alpha,
                brush,
                colorFilter,
              )
            } else {
              val color = if (foreground !== UnspecifiedForeground) foreground.color() else ColorValue.DEFAULT
              ParagraphPainter.paintColor(layerOffset, canvas, color, alpha, brush, colorFilter)
            }
          } finally {
            // The clip save is undone in finally, so a failed paint doesn't leave the canvas
            // clipped.
            if (needsLayer) {
              canvas.restore()
            }
          }
        }
        Unit
      }
      12 -> {
        val fractionDelta = second as Ref.FloatRef
        val fractions = first as ScrollConsumer
        val fraction = third as Ref.FloatRef
        val source = p1 as AnimationFrame
        // The step is the change in the animated value since the last frame, and that step is
        // passed to scrollBy.
        val delta = ((source.valueState as SnapshotValue).getValue() as Number).toFloat() - fractionDelta.element
        val delta2 = fractions.scrollBy(delta)
        // Storing the current value makes the next frame's step relative to this one, and the
        // velocity is saved for whoever reads the ref later.
        fractionDelta.element = ((source.valueState as SnapshotValue).getValue() as Number).toFloat()
        fraction.element = (source.converter.fromVector().invoke(source.velocityVector) as Number).toFloat()
        // A frame whose consumed amount differs from the step by more than half a pixel ends the
        // animation. Example: step 10 and consumed 9 cancels; consumed 9.6 continues.
        if (abs(delta - delta2) > 0.5f) {
          source.cancel()
        }
        Unit
      }
      13 -> {
        val uriHandler = second as TextContextMenuModel
        val context = first as Context?
        val onDeleteShortcut = third as ShortcutRemover
        val lazyItemScopeImpl = p1 as MenuBuilder
        val items = uriHandler.items
        // Each menu entry becomes an item, a classification action or a divider, in the order of
        // the model's list.
        for (index in 0 until items.size) {
          when (val action = items[index]) {
            is MenuItemSpec -> {
              val label = ItemLabelLambda(9, action)
              val icon =
                if (action.iconRes == 0) {
                  null
                } else {
                  androidx.compose.runtime.internal.a(-1930700965, true, MenuIconLambda(2, action))
                }
              MenuBuilder.addItem(lazyItemScopeImpl, label, icon, ItemClickLambda(action, 13, onDeleteShortcut), 6)
            }
            is ClassificationItem -> {
              // Classification actions are added only on API 28 or later and when a context is
              // present; otherwise they are left out.
              if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                if (context != null) {
                  val shortcutIndex = action.actionIndex
                  val textClassification: TextClassification = action.classification
                  val shortcutIcon: Drawable? = action.icon
                  // A negative action index uses the classification's own label and action; any
                  // other index selects that RemoteAction from the classification's actions.
                  if (shortcutIndex < 0) {
                    val label = ActionLabelLambda(10, textClassification)
                    val icon =
                      if (shortcutIcon != null) {
                        androidx.compose.runtime.internal.a(-1123224187, true, MenuIconLambda(0, shortcutIcon))
                      } else {
                        null
                      }
                    MenuBuilder.addItem(
                      lazyItemScopeImpl,
                      label,
                      icon,
                      ContextActionLambda(context, 19, textClassification),
                      6,
                    )
                  } else {
                    val shortcut: RemoteAction = textClassification.actions[shortcutIndex]
                    val label = ActionLabelLambda(11, shortcut)
                    val icon =
                      if (shortcutIcon != null) {
                        androidx.compose.runtime.internal.a(1106162332, true, MenuIconLambda(1, shortcutIcon))
                      } else {
                        null
                      }
                    MenuBuilder.addItem(lazyItemScopeImpl, label, icon, RemoteActionLambda(5, shortcut), 6)
                  }
                }
              }
            }
            is MenuSeparator -> {
              lazyItemScopeImpl.components.add(MenuDividers.DIVIDER)
            }
          }
        }
        Unit
      }
      14 -> {
        val node = second as LayoutPassScopeImpl
        val state = first as DraggableOffsetNode
        val view = third as PlaceableItem
        val scope = p1 as androidx.compose.ui.layout.j
        // The offset comes from the first or the second source on the anchored state, depending on
        // whether this is the lookahead pass.
        val lookaheadPass = node.isLookahead()
        val draggable = state.anchoredState
        val y: Float =
          if (lookaheadPass) {
            draggable.c().f(state.anchoredState.e.getValue())
          } else {
            draggable.f.f()
          }
        val lookahead = node.isLookahead()
        // A NaN offset means the draggable has no anchors yet, and the exception reports the pass,
        // label, anchors and target value.
        if (y.isNaN()) {
          throw AnchoredDraggableUninitializedException(
            lookahead,
            state.label,
            state.anchoredState.c(),
            state.anchoredState.e.getValue(),
          )
        }
        // The offset is mirrored only for a horizontal orientation under a right-to-left layout.
        val direction =
          if (NodeLookup.layoutNodeOf(state).layoutDirection != LayoutDirection.Rtl ||
            state.orientation != Orientation.Horizontal
          ) {
            1f
          } else {
            -1f
          }
        val orientation = state.orientation
        // Only the axis that matches the orientation receives the offset, and the other stays 0.
        // Both are rounded to whole pixels before placing.
        val px = if (orientation == Orientation.Horizontal) direction * y else 0f
        val py = if (orientation != Orientation.Vertical) 0f else y
        scope.b = true
        scope.p(view, PixelRounding.round(px), PixelRounding.round(py), 0f)
        scope.b = false
        Unit
      }
      15 -> {
        val listenerScope = second as VelocityReceiver
        val anchors = first as androidx.compose.foundation.gestures.l
        val orientation = third as Orientation
        val velocity = (p1 as VelocityValue).packed
        val adjusted =
          if (anchors.V) {
            VelocityMath.times(velocity, -1f)
          } else {
            VelocityMath.times(velocity, 1f)
          }
        androidx.compose.foundation.gestures.k.a
        // Vertical uses the low 32 bits of the packed velocity and horizontal the high 32, and the
        // chosen value is passed to the tracker.
        val available = Float.fromBits(
          (if (orientation == Orientation.Vertical) adjusted and 0xffffffffL else adjusted shr 32).toInt(),
        )
        listenerScope.tracker.onVelocity(available)
        Unit
      }
      16 -> {
        val lastMeasure = second as FormatSizeIcons
        val constraints = first as OutlineShape
        val value = third as ShadowHost
        val density = p1 as androidx.compose.ui.graphics.drawscope.a
        (density.J0().transform as CanvasTransform).translate(1f, 1f)
        try {
          val canvas = density.J0().canvas()
          canvas.save()
          OutlineDrawing.clip(canvas, lastMeasure, constraints)
          OutlineShadows.draw(canvas, lastMeasure, value.shadow)
          canvas.restore()
        } finally {
          (density.J0().transform as CanvasTransform).translate(-1f, -1f)
        }
        Unit
      }
      17 -> {
        val supportedMimeTypes = third as Function1<Any?, Any?>
        val context = second as Context
        val onImportFile = first as Function1<Any?, Any?>
        val uris = p1 as List<Uri>
        // Each picked URI is classed as an image or not and goes to one of two callbacks. Images
        // go to the first slot and everything else to the third.
        for (uri in uris) {
          val mimeType = context.contentResolver.getType(uri)
          // A file extension, lowercased, decides when there is one; for example "Photo.JPG" gives
          // "jpg". The MIME type is checked only when there is no extension.
          val extension = (uri.lastPathSegment ?: "").substringAfterLast('.', "").lowercase()
          val isSupported =
            if (extension.length > 0) {
              extension in ImageFormats.extensions
            } else {
              mimeType != null && mimeType.startsWith("image/")
            }
          val isImage =
            if (isSupported) {
              val length: Long? =
                try {
                  context.contentResolver.openAssetFileDescriptor(uri, "r")?.use { it.length }
                } catch (e: CancellationException) {
                  throw e
                } catch (e: InterruptedException) {
                  Thread.currentThread().interrupt()
                  throw e
                } catch (e: Throwable) {
                  null
                }
              // Images above 12 MiB are attached as plain files.
              length == null || length <= 12582912L
            } else {
              false
            }
          // Every pick is logged with its URI, type and decision.
          AppLog.debug("appdev_zafiro_Attach", "file picked uri=$uri type=$mimeType asImage=$isImage")
          if (isImage) {
            onImportFile(uri.toString())
          } else {
            supportedMimeTypes(uri.toString())
          }
        }
        Unit
      }
      18 -> {
        val flag = first as ArrayList<PendingPlacement>
        val flag2 = third as List<PendingPlacement>
        val callback = second as ReadableSlot
        val containedSlot = p1 as androidx.compose.ui.layout.j
        // Both lists are placed in order, inside the same b = true / false window.
        containedSlot.b = true
        for (index in 0 until flag.size) {
          flag[index].place(containedSlot)
        }
        for (index in 0 until flag2.size) {
          flag2[index].place(containedSlot)
        }
        containedSlot.b = false
        // The state value is read after placement.
        callback.getValue()
        Unit
      }
      19 -> {
        val terminalIdentity = first as TerminalIdentity
        val tag = second as String
        val localSshKey = third as SshOpenOptions?
        val factory = p1 as TerminalSessionConfig
        // The identity and title are always set; SSH options are copied only when present.
        factory.identity = terminalIdentity
        factory.title = tag
        if (localSshKey != null) {
          val host = localSshKey.host
          val port = localSshKey.port
          val user = localSshKey.user
          val hostKeyPolicy = localSshKey.hostKeyPolicy
          val connectTimeout = localSshKey.connectTimeout
          val keepAliveInterval = localSshKey.keepAliveInterval
          when (val credential = localSshKey.auth) {
            is SshKeyAuth -> {
              // The key auth is rebuilt from its reference and combined with the host, port, user,
              // host-key policy, timeouts and keep-alive.
              val key = SshKeyAuth(credential.reference)
              val openOptions =
                try {
                  SshOpenOptions(host, port, user, key, hostKeyPolicy, connectTimeout, keepAliveInterval)
                } catch (err: SshOpenOptionsException) {
                  throw err
                } catch (err: IllegalArgumentException) {
                  throw SshOpenOptionsException(err.message ?: "Invalid SSH open options")
                }
              factory.sshOptions = openOptions
            }
            else -> {
              // Any auth type other than key auth goes to Unreachable.noBranch, and the branch
              // returns null.
              Unreachable.noBranch()
              return null
            }
          }
        }
        Unit
      }
      20 -> applyAnimatedOffset(p1)
      21 -> applyMaskingRule(p1)
      22 -> onSwitchChanged(p1)
      23 -> applyMcpServerRule(p1)
      24 -> replaceAtIndex(p1)
      25 -> collectItems(p1)
      26 -> rewriteUrlPath(p1)
      27 -> registerKey(p1)
      28 -> consumeIfMatch(p1)
      else -> {
        // The default branch: a click emits the key and label of the first option whose key
        // matches, and a click with no match does nothing. A toggle passes the key and checked
        // state on.
        val options = second as List<Any?>
        val emit = first as Function2<Any?, Any?, Any?>
        val onToggle = third as Function2<Any?, Any?, Any?>
        val delta = p1 as ItemEvent
        if (delta is ItemClicked) {
          val detail = options.firstOrNull { (it as ToggleOption).key == delta.key } as ToggleOption?
          if (detail == null) {
            return Unit
          }
          emit(detail.key, detail.label)
          return Unit
        }
        if (delta is ItemToggled) {
          onToggle(delta.key, delta.checked)
        }
        Unit
      }
    }
  }

  /**
   * Builds kind 18; the state goes to second, the placement list to first and the lookahead list
   * to third.
   */
  constructor(state: StateSlot?, placements: ArrayList<*>?, lookaheadPlacements: List<*>?, flag: Boolean) {
    this.kind = 18
    this.second = state
    this.first = placements
    this.third = lookaheadPlacements
  }

  /**
   * Arguments come in the order first, third, second, which differs from the slot names' order.
   */
  constructor(kind: Int, first: Any?, third: Any?, second: String?) {
    this.kind = kind
    this.first = first
    this.second = second
    this.third = third
  }

  /**
   * Builds kind 10, with the scroll node in second, the job in first and the scrolling scope in
   * third.
   */
  constructor(
    node: androidx.compose.foundation.gestures.f?,
    owner: androidx.compose.foundation.gestures.x?,
    job: CoroutineJob?,
    scope: ScrollingScope?,
  ) {
    this.kind = 10
    this.second = node
    this.first = job
    this.third = scope
  }

  /**
   * Builds kind 24, with the content in second, the result ref in first and the replacement text
   * in third.
   */
  constructor(repository: ApiRepository?, content: String?, result: Ref.ObjectRef<Any?>?, replacement: String?) {
    this.kind = 24
    this.second = content
    this.first = result
    this.third = replacement
  }

  /**
   * Takes the slots in the order second, first, third, with kind last.
   */
  constructor(second: Any?, first: Any?, third: Any?, kind: Int) {
    this.kind = kind
    this.second = second
    this.first = first
    this.third = third
  }

  /**
   * Builds kind 4, with the overrides in first, the key normaliser in third and the provider id in
   * second.
   */
  constructor(overrides: Map<*, *>?, tools: StringTools?, providerId: String?) {
    this.kind = 4
    this.first = overrides
    this.third = tools
    this.second = providerId
  }

  /**
   * Builds kind 12, with the previous-value ref in second, the consumer in first and the velocity
   * ref in third.
   */
  constructor(
    previous: Ref.FloatRef?,
    consumer: ScrollConsumer?,
    velocity: Ref.FloatRef?,
    owner: androidx.compose.foundation.gestures.g?,
  ) {
    this.kind = 12
    this.second = previous
    this.first = consumer
    this.third = velocity
  }
}
