/*
 * Combines many unrelated one-argument callbacks in one class. `invoke` switches on the integer
 * `kind` fixed at construction and casts `captured` and the argument to the types that variant
 * expects. It then returns a value or the shared unit value. The variants cover text formatting of
 * collections and maps, Compose drawing and semantics, copies of settings state, URL encoding,
 * merging note lists, and closing resources on completion. The class keeps no mutable state of its
 * own: the border variant caches bitmaps and paths on its captured node instead. A `kind` paired
 * with the wrong captured type fails at its first cast.
 */
package unnamed

import android.graphics.Bitmap
import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.selection.SelectionHandleAnchor
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.unit.LayoutDirection
import com.elsalix.zafiro.app.ui.model.FloatingBallSettingsViewModel
import com.elsalix.zafiro.mod.feat.oppo.BreenoCardHook
import java.io.RandomAccessFile
import kotlin.jvm.internal.Ref

/**
 * A single-argument function whose behaviour is selected by [kind];
 * [captured] holds the state the selected variant works on.
 */
class SwitchFunction(@JvmField val kind: Int, @JvmField val captured: Any?) : (Any?) -> Any? {

    // The third argument is accepted but not stored.
    constructor(captured: Any?, kind: Int, unused: Any?) : this(kind, captured)

    /**
     * Every branch starts by casting `captured` and `arg`, so a mismatched pairing fails before
     * any work is done. Kinds outside 0 to 28 fall through to the last branch.
     */
    override fun invoke(arg: Any?): Any? {
        // Branches that only cause side effects return this shared value. The null returns appear
        // only on the no-match paths of kinds 7, 12 and 25.
        val unit = UnitValue.INSTANCE
        when (kind) {
            0 -> {
                // An element that is the collection itself prints as a placeholder, so a
                // collection that contains itself is not formatted through itself again. A null
                // element prints as "null" through Kotlin's nullable `toString`.
                return if (arg === captured as BaseCollection) "(this Collection)" else arg.toString()
            }
            1 -> {
                val encoder = captured as TreeEncoder
                val element = arg as TreeElement
                // The tag used is the last item of the encoder's tag stack, read at the moment
                // this element arrives.
                encoder.putElement(element, CollectionHelpers.lastItem(encoder.tagStack) as String)
                return unit
            }
            2 -> {
                val map = captured as BaseMap
                val entry = arg as Map.Entry<*, *>
                val builder = StringBuilder()
                val key = entry.key
                // Builds one key=value piece of a map's text form; a key or value that is the map
                // itself prints as "(this Map)". Example: an entry with key "a" and value 1 gives
                // "a=1".
                val keyPart = builder.append(if (key === map) "(this Map)" else key.toString()).append('=')
                val value = entry.value
                return keyPart.append(if (value !== map) value.toString() else "(this Map)").toString()
            }
            3 -> {
                val node = captured as AndroidViewNode
                val target = arg as UpdateTarget
                // The composition-local value is read for the node on every call, so each update
                // receives the current value rather than one captured earlier.
                node.onUpdate.invoke(target, CompositionLocalReader.currentValueOf(node, AndroidCompositionLocals_androidKt.b))
                return unit
            }
            4 -> {
                val handleState = captured as CursorHandleState
                (arg as SemanticsReceiver).set(
                    SelectionKeys.HANDLE_INFO,
                    HandleInfo(Handle.Cursor, handleState.handlePosition(), SelectionHandleAnchor.Middle, true)
                )
                return unit
            }
            5 -> {
                val provider = captured as androidx.compose.foundation.text.contextmenu.provider.a
                arg as EffectScope
                // The effect scope is only type-checked. The returned `DisposeHandle` is built
                // from the captured provider alone.
                return DisposeHandle(4, provider)
            }
            6 -> {
                val owner = captured as androidx.compose.material3.r
                arg as EffectScope
                // As in kind 5, only the captured owner goes into the returned handle.
                return DisposeHandle(5, owner)
            }
            7 -> {
                // Border drawing: rectangles and simple round rects are stroked directly,
                // other outlines are rendered once into a cached mask bitmap.
                val node = captured as BorderNode
                val scope = arg as androidx.compose.ui.draw.b
                // Border work proceeds only when the scaled width is not negative and the smaller
                // side of the packed size from `scope.b.b()` is positive. Otherwise the final
                // `else` returns an `IndexedAction` draw and no outline is built.
                val widthDp = node.width
                val result: Any?
                if (scope.g() * widthDp >= 0.0f && SizeMath.minDimension(scope.b.b()) > 0.0f) {
                    val strokePx: Float
                    // A width equal to zero still strokes one pixel. Any other width is scaled and
                    // rounded up: a factor of 2.5 and a width of 1.5 give 3.75, so 4.
                    if (DpValue.areEqual(node.width, 0.0f)) {
                        strokePx = 1.0f
                    } else {
                        val width = node.width
                        strokePx = Math.ceil((scope.g() * width).toDouble()).toFloat()
                    }
                    // Caps the stroke at half the smaller side, rounded up. Example: a stroke of 4
                    // on a 100 by 5 size gives min(4, ceil(2.5)) = 3.
                    val inset = Math.min(strokePx, Math.ceil((SizeMath.minDimension(scope.b.b()) / 2.0f).toDouble()).toFloat())
                    val halfInset = inset / 2.0f
                    // Packs `halfInset` into both 32-bit halves of a Long. Masking the low half
                    // with 0xffffffff keeps its sign bits out of the high half. The offset places
                    // a centered stroke of width `inset` wholly inside the bounds.
                    val insetOffset = (halfInset.toRawBits().toLong() shl 32) or (halfInset.toRawBits().toLong() and 0xffffffffL)
                    // The high half of the packed size is the first dimension and the low half the
                    // second. Each shrinks by the full inset, half on each side.
                    val insetWidth = Float.fromBits((scope.b.b() shr 32).toInt()) - inset
                    val insetHeight = Float.fromBits((scope.b.b() and 0xffffffffL).toInt()) - inset
                    val insetSize = (insetWidth.toRawBits().toLong() shl 32) or (insetHeight.toRawBits().toLong() and 0xffffffffL)
                    val doubleInset = inset * 2.0f
                    val fillsShape: Boolean
                    // Two insets wider than the smaller side mean the border covers the whole
                    // shape. With inset 3, a side of 5 gives 6 > 5, so the shape is filled instead
                    // of stroked; a side of 6 gives 6 > 6, false, so it is stroked.
                    if (doubleInset > SizeMath.minDimension(scope.b.b())) {
                        fillsShape = true
                    } else {
                        fillsShape = false
                    }
                    // The outline is rebuilt on every draw from the node's shape, the current size
                    // and the layout direction.
                    val outline = node.shape.createOutline(scope.b.b(), scope.b.layoutDirection, scope)
                    if (outline is GenericOutline) {
                        val brush = node.brush
                        val generic = outline as GenericOutline
                        val outlinePath = generic.path
                        if (fillsShape) {
                            result = scope.e(PairedLambda(generic, 8, brush))
                        } else {
                            val filter: TintFilter?
                            val bitmapConfig: Int
                            // Chooses the bitmap config and the filter used when the mask is later
                            // drawn. A non-null brush gets a tint of its color at full alpha.
                            if (brush != null) {
                                val tint = ColorValues.copyWithAlpha(brush.color, 1.0f)
                                filter = TintFilter(5, tint)
                                bitmapConfig = 1
                            } else {
                                bitmapConfig = 0
                                filter = null
                            }
                            val bounds = outlinePath.bounds()
                            val top = bounds.top
                            val left = bounds.left
                            // The cache and its path are created lazily on the node and reused
                            // across draws. The reset clears the previous draw's path before the
                            // bounds rectangle and the outline are combined into it.
                            if (node.cache == null) {
                                node.cache = BorderCache()
                            }
                            val cache = node.cache
                            var cachePath = cache.path
                            if (cachePath == null) {
                                cachePath = Paths.create()
                                cache.path = cachePath
                            }
                            cachePath.reset()
                            PathImpl.addRect(cachePath, bounds)
                            cachePath.combine(cachePath, outlinePath, 0)
                            val ref = Ref.ObjectRef<Any?>()
                            // Mask size in whole pixels: the bounds' width and height are each
                            // rounded up and packed as ints. Example: bounds from 0.5 to 10.2
                            // across span 9.7, so the width is 10.
                            val maskSize = (Math.ceil((bounds.right - left).toDouble()).toFloat().toInt().toLong() shl 32) or
                                (Math.ceil((bounds.bottom - top).toDouble()).toFloat().toInt().toLong() and 0xffffffffL)
                            val imageCache = node.cache
                            var image = imageCache.image
                            var canvas = imageCache.canvas
                            val currentConfig: BitmapConfig?
                            if (image != null) {
                                val config = image.config()
                                currentConfig = BitmapConfig(config)
                            } else {
                                currentConfig = null
                            }
                            val configMatches: Int
                            // An existing bitmap whose config value is 0 counts as matching
                            // whatever config was requested. Any other existing bitmap must have a
                            // config equal to `bitmapConfig`, and no bitmap means no match.
                            if (currentConfig == null || currentConfig.value != 0) {
                                val existingConfig: BitmapConfig?
                                if (image != null) {
                                    val config = image.config()
                                    existingConfig = BitmapConfig(config)
                                } else {
                                    existingConfig = null
                                }
                                if (existingConfig == null || bitmapConfig != existingConfig.value) {
                                    configMatches = 0
                                } else {
                                    configMatches = 1
                                }
                            } else {
                                configMatches = 1
                            }
                            // The cached bitmap is reused when it is large enough and has a suitable config.
                            var reuseImage = false
                            // The old bitmap is kept only if both halves of maskSize fit within
                            // its width and height and the config matches. Otherwise a new bitmap
                            // of maskSize replaces the image, and a new canvas is made for it.
                            if (image != null && canvas != null) {
                                val drawWidth = (maskSize shr 32).toInt()
                                val bitmap: Bitmap = image.bitmap
                                if (!(drawWidth > bitmap.width) &&
                                    (!((maskSize and 0xffffffffL).toInt() > bitmap.height) && configMatches != 0)
                                ) {
                                    reuseImage = true
                                }
                            }
                            if (!reuseImage) {
                                image = ImageBitmaps.create((maskSize shr 32).toInt(), (maskSize and 0xffffffffL).toInt(), bitmapConfig)
                                imageCache.image = image
                                canvas = Canvases.forImage(image)
                                imageCache.canvas = canvas
                            }
                            // The draw scope is also kept in the cache and reused by later draws
                            // of this node.
                            var drawScope = imageCache.drawScope
                            if (drawScope == null) {
                                drawScope = CanvasScope()
                                imageCache.drawScope = drawScope
                            }
                            val context = drawScope.drawContext
                            val params = drawScope.drawParams
                            val targetSize = SizeConversions.toSize(maskSize)
                            val layoutDirection: LayoutDirection = scope.b.layoutDirection
                            // The shared draw params are saved and pointed at the mask canvas and
                            // size, then restored after drawing. This way a reused draw scope
                            // starts each call with its earlier state.
                            val oldDensity = params.density
                            val oldLayoutDirection = params.layoutDirection
                            val baseScope: androidx.compose.ui.graphics.drawscope.a = drawScope
                            val oldCanvas = params.canvas
                            val oldSize = params.size
                            params.density = scope
                            params.layoutDirection = layoutDirection
                            params.canvas = canvas
                            params.size = targetSize
                            // Paired with `canvas.restore()` after the drawing block.
                            canvas!!.save()
                            androidx.compose.ui.graphics.drawscope.a.e0(baseScope, ColorValues.BLACK, targetSize, 0.0f, null, 0, 58)
                            // Translating by minus the bounds' top-left moves the outline to the
                            // mask's origin: bounds starting at (12, 8) are drawn after
                            // translate(-12, -8). The outer `finally` undoes this even if drawing
                            // throws.
                            val dx = -left
                            val dy = -top
                            (context.transform as TransformTarget).translate(dx, dy)
                            try {
                                // The path is stroked at twice the inset; since a stroke is
                                // centered on its path, the part inside the outline is one inset
                                // wide.
                                androidx.compose.ui.graphics.drawscope.a.c0(
                                    baseScope, generic.path, brush, 0.0f,
                                    StrokeStyle(doubleInset, 0.0f, 0, 0, null, 30), null, 52
                                )
                                // Each scale factor stretches its axis by one pixel: a first
                                // dimension of 10 gives 11 / 10 = 1.1.
                                val scaleX = (Float.fromBits((baseScope.b() shr 32).toInt()) + 1.0f) /
                                    Float.fromBits((baseScope.b() shr 32).toInt())
                                val scaleY = (Float.fromBits((baseScope.b() and 0xffffffffL).toInt()) + 1.0f) /
                                    Float.fromBits((baseScope.b() and 0xffffffffL).toInt())
                                val pivot = baseScope.U0()
                                val savedSize = context.size()
                                // The inner save and the saved size are restored in the `finally`
                                // block, so the scale is undone before the translation, even when
                                // drawing fails.
                                context.canvas().save()
                                try {
                                    (context.transform as TransformTarget).scale(scaleX, scaleY, pivot)
                                    androidx.compose.ui.graphics.drawscope.a.c0(baseScope, cachePath, brush, 0.0f, null, null, 28)
                                } finally {
                                    context.canvas().restore()
                                    context.setSize(savedSize)
                                }
                            } finally {
                                (context.transform as TransformTarget).translate(-dx, -dy)
                            }
                            canvas.restore()
                            // Puts back the density, direction, canvas and size saved earlier, in
                            // the same order they were replaced.
                            params.density = oldDensity
                            params.layoutDirection = oldLayoutDirection
                            params.canvas = oldCanvas
                            params.size = oldSize
                            // `Bitmap.prepareToDraw` runs once the mask is complete. The ObjectRef
                            // then carries the image into the cached-image draw, along with the
                            // bounds, size and filter.
                            image!!.bitmap.prepareToDraw()
                            ref.element = image
                            result = scope.e(CachedImageDraw(bounds, ref, maskSize, filter))
                        }
                    } else if (outline is RoundedOutline) {
                        val brush = node.brush
                        val roundRect = (outline as RoundedOutline).roundRect
                        // A simple round rect is stroked directly, using its top-left radius for
                        // the corners. Any other round rect is turned into a path so that each
                        // corner keeps its own radius.
                        if (RoundRects.isSimple(roundRect)) {
                            val cornerRadius = roundRect.topLeftRadius
                            val stroke = StrokeStyle(inset, 0.0f, 0, 0, null, 30)
                            result = scope.e(
                                RoundRectBorderDraw(fillsShape, brush, cornerRadius, halfInset, inset, insetOffset, insetSize, stroke)
                            )
                        } else {
                            if (node.cache == null) {
                                node.cache = BorderCache()
                            }
                            val cache = node.cache
                            var cachePath = cache.path
                            if (cachePath == null) {
                                cachePath = Paths.create()
                                cache.path = cachePath
                            }
                            cachePath.reset()
                            PathImpl.addRoundRect(cachePath, roundRect)
                            // Unless the border fills the shape, an inner round rect is combined
                            // with the outer one. It is inset by `inset` on every side, and each
                            // corner radius shrinks by `inset`. Example: 100 by 40 with inset 3
                            // gives an inner rect from (3, 3) to (97, 37).
                            if (!fillsShape) {
                                val innerPath = Paths.create()
                                val innerRight = roundRect.width() - inset
                                val innerBottom = roundRect.height() - inset
                                val topLeft = CornerRadii.shrink(roundRect.topLeftRadius, inset)
                                val topRight = CornerRadii.shrink(roundRect.topRightRadius, inset)
                                val bottomLeft = CornerRadii.shrink(roundRect.bottomLeftRadius, inset)
                                val bottomRight = CornerRadii.shrink(roundRect.bottomRightRadius, inset)
                                PathImpl.addRoundRect(
                                    innerPath,
                                    RoundedRect(inset, inset, innerRight, innerBottom, topLeft, topRight, bottomRight, bottomLeft)
                                )
                                cachePath.combine(cachePath, innerPath, 0)
                            }
                            result = scope.e(PairedLambda(cachePath, 7, brush))
                        }
                    } else if (outline is RectOutline) {
                        val brush = node.brush
                        // A filling border paints the whole size from the origin. Otherwise a
                        // stroke of width `inset` starts at `halfInset` on both axes with a size
                        // reduced by one inset, so its outer edge meets the bounds. Example: inset
                        // 4 on 100 by 40 gives a rect at (2, 2) of 96 by 36.
                        val topLeft = if (fillsShape) 0L else insetOffset
                        val drawSize = if (fillsShape) scope.b.b() else insetSize
                        val style = if (fillsShape) FillStyle.INSTANCE else StrokeStyle(inset, 0.0f, 0, 0, null, 30)
                        result = scope.e(RectBorderDraw(brush, topLeft, drawSize, style))
                    } else {
                        // No outline kind matched: `noWhenBranch` is called and the result is
                        // null.
                        Errors.noWhenBranch()
                        result = null
                    }
                } else {
                    result = scope.e(IndexedAction(19))
                }
                return result
            }
            8 -> {
                val hook = captured as BreenoCardHook
                // `arg!!` throws for null. While the renderer's `dataCenter` is null the instance
                // is stored, logged and its class bound. Once it is set, later calls change
                // nothing.
                val instance = arg!!
                val renderer = hook.renderer
                if (renderer.dataCenter == null) {
                    renderer.dataCenter = instance
                    AppLog.log(
                        "sampledev_zafiro_BreenoCardRenderer",
                        "DataCenter instance set via hook: " + instance.javaClass.name
                    )
                    renderer.bindDataCenterClass(instance.javaClass)
                }
                return unit
            }
            9 -> {
                val call = captured as io.ktor.server.cio.a
                val cause = arg as Throwable?
                if (cause != null) {
                    call.j.H0(cause)
                }
                if (cause != null) {
                    call.i.G0(cause)
                }
                return unit
            }
            10 -> {
                val source = captured as ItemSource
                val index = arg as Int
                // Pairs the captured source with the given index; nothing is read from the source
                // here.
                return IndexedItem(source, index)
            }
            11 -> {
                val builder = captured as StringBuilder
                val boxed = arg as Byte
                val byteValue: Byte = boxed
                // A space (byte 32) becomes "%20", and bytes in either allowed set are appended as
                // their character. Every other byte is percent-encoded through `UrlCodec`.
                // Example: "a b", with 'a' and 'b' allowed, yields "a%20b".
                if (byteValue.toInt() == 32) {
                    builder.append("%20")
                } else if (!UrlCodec.allowedChars.contains(boxed) && !UrlCodec.extraAllowedChars.contains(boxed)) {
                    builder.append(UrlCodec.percentEncode(byteValue))
                } else {
                    builder.append(byteValue.toInt().toChar())
                }
                return unit
            }
            12 -> {
                val choice = captured as ProviderChoice
                val state = arg as ProviderConfigState
                val name = choice.name
                // The source's ordinal picks the value: 0 takes the choice's `fallbackValue`, 1
                // keeps the state's `storedValue`, and any other ordinal returns null after
                // `noWhenBranch`. The copy sets both the name and that value.
                val ordinal = choice.source.ordinal
                val value: String?
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        Errors.noWhenBranch()
                        return null
                    }
                    value = state.storedValue
                } else {
                    value = choice.fallbackValue
                }
                return ProviderConfigState.copyDefault(
                    state, null, null, null, null, false, name, null, null, false, value, null, false, null, null,
                    null, null, null, null, null, null, null, null, null, false, null, null, null, null, null,
                    null, false, 1862262239
                )
            }
            13 -> {
                val list = captured as List<*>
                val state = arg as ProviderConfigState
                // A blank current selection with a non-empty list also selects the first item;
                // otherwise only the list is replaced. Example: selection "" with list [a, b]
                // selects a, while an empty list leaves the selection blank.
                return if (TextChecks.isBlank(state.currentSelection) && !list.isEmpty())
                    ProviderConfigState.copyDefault(
                        state, null, null, null, null, false, null, CollectionHelpers.firstItem(list) as String, null, false, null,
                        null, false, null, null, null, null, null, null, null, null, null, null, null, false, null,
                        null, null, null, null, list, false, 520077247
                    )
                else
                    ProviderConfigState.copyDefault(
                        state, null, null, null, null, false, null, null, null, false, null, null, false, null,
                        null, null, null, null, null, null, null, null, null, null, false, null, null, null, null,
                        null, list, false, 1610612735
                    )
            }
            14 -> {
                // Replaces the stored note with the same key, or appends it when none matches.
                val note = captured as NoteItem
                val key = note.key
                val text = arg as String
                // Every stored note with a matching key is replaced where it stands, keeping the
                // order. Example: [A(k1), B(k2)] with C(k2) gives [A, C], and with C(k3) gives [A,
                // B, C]. The do-while only looks for a match; the list is rebuilt only if one
                // exists.
                val notes = NoteCodec.decodeList(text)
                val replaced: ArrayList<Any?>
                if (!notes.isEmpty()) {
                    val iterator = notes.iterator()
                    do {
                        if (!iterator.hasNext()) {
                            val appended = CollectionHelpers.plusItem(notes, note)
                            return NoteCodec.encodeList(appended)
                        }
                    } while (!ShapeOutline.sameValue((iterator.next() as NoteItem).key, key))
                    replaced = ArrayList(CollectionSizes.sizeOrDefault(notes, 10))
                    for (item in notes) {
                        var entry = item as NoteItem
                        if (ShapeOutline.sameValue(entry.key, key)) {
                            entry = note
                        }
                        replaced.add(entry)
                    }
                    return NoteCodec.encodeList(replaced)
                }
                // An empty list becomes a list holding just the captured note.
                return NoteCodec.encodeList(CollectionHelpers.plusItem(notes, note))
            }
            15 -> {
                val callback = captured as DragCallback
                val change = arg as PointerChange
                // The callback gets the change and the low half of its packed position change,
                // which is the second component. The change is consumed only after the callback
                // has run.
                callback.invoke(change, Float.fromBits((ShapeOutline.positionChange(change, false) and 0xffffffffL).toInt()))
                change.consume()
                return unit
            }
            16 -> {
                val predicate = captured as NodePredicate
                val node = arg as TraversableNode
                // Nodes that are not `TargetNode` always pass; only `TargetNode` instances are
                // tested by the predicate.
                return if (node is TargetNode) (predicate.invoke(node) as Boolean) else true
            }
            17 -> {
                val previous = captured as TextEditCommand
                val command = arg as TextEditCommand
                // The captured command is marked with " > " only when it is this very object,
                // compared by identity and not equality. All others get three spaces, so the
                // descriptions line up.
                val prefix = if (previous === command) " > " else "   "
                val description: String
                if (command is CommitTextCmd) {
                    val commit = command as CommitTextCmd
                    // Commit and composing commands report only the text length and the cursor
                    // position, not the text.
                    description = TextFormat.joinTwoInts(
                        commit.annotatedText.text.length, commit.newCursorPosition,
                        "CommitTextCommand(text.length=", ", newCursorPosition=", ")"
                    )
                } else if (command !is SetComposingTextCmd) {
                    if (command is ComposingRegionCmd) {
                        description = (command as ComposingRegionCmd).toString()
                    } else if (command is DeleteSurroundingCmd) {
                        description = (command as DeleteSurroundingCmd).toString()
                    } else if (command is DeleteCodePointsCmd) {
                        description = (command as DeleteCodePointsCmd).toString()
                    } else if (command is SetSelectionCmd) {
                        description = (command as SetSelectionCmd).toString()
                    } else if (command is FinishComposingCmd) {
                        description = "FinishComposingTextCommand()"
                    } else if (command is DeleteAllCmd) {
                        description = "DeleteAllCommand()"
                    } else {
                        val commandClass = command.javaClass
                        // Unknown commands are named by their class's simple name, or by a
                        // placeholder when the class has none.
                        val simpleName = ReflectionHolder.factory.kotlinClassOf(commandClass).simpleName()
                        description = "Unknown EditCommand: " + (simpleName ?: "{anonymous EditCommand}")
                    }
                } else {
                    val composing = command as SetComposingTextCmd
                    description = TextFormat.joinTwoInts(
                        composing.annotatedText.text.length, composing.newCursorPosition,
                        "SetComposingTextCommand(text.length=", ", newCursorPosition=", ")"
                    )
                }
                return prefix + description
            }
            18 -> {
                val items = captured as Array<AttachmentItem>
                val holder = arg as AttachmentHolder
                // The holder's list is changed in place, and the captured array is appended in its
                // order.
                ArrayHelpers.addAll(holder.items, items)
                return unit
            }
            19 -> {
                val lazyFile = captured as LazyValue
                arg as Throwable?
                if (lazyFile.isInitialized()) {
                    runCatching { (lazyFile.value as RandomAccessFile).close() }
                }
                return unit
            }
            20 -> {
                val viewModel = captured as FloatingBallSettingsViewModel
                val event = arg as SettingEvent
                // Switch toggles send enable or auto-expand intents. Slider moves send preview
                // intents and slider releases send commit intents, each with the value rounded to
                // Int. Unmatched keys and other event types send nothing.
                if (event is SwitchToggled) {
                    val toggled = event as SwitchToggled
                    val checked = toggled.checked
                    val key = toggled.key
                    if (ShapeOutline.sameValue(key, "floating_ball.enable")) {
                        viewModel.sendIntent(SetEnabledIntent(checked))
                    } else if (ShapeOutline.sameValue(key, "floating_ball.auto_expand")) {
                        viewModel.sendIntent(SetAutoExpandIntent(checked))
                    }
                } else if (event is SliderMoved) {
                    val moved = event as SliderMoved
                    val value = moved.value
                    val key = moved.key
                    if (key.equals("floating_ball.opacity")) {
                        viewModel.sendIntent(PreviewOpacityIntent(MathHelpers.roundToInt(value)))
                    } else if (key.equals("floating_ball.submerged_offset")) {
                        viewModel.sendIntent(PreviewOffsetIntent(MathHelpers.roundToInt(value)))
                    }
                } else if (event is SliderReleased) {
                    val released = event as SliderReleased
                    val value = released.value
                    val key = released.key
                    if (key.equals("floating_ball.opacity")) {
                        viewModel.sendIntent(CommitOpacityIntent(MathHelpers.roundToInt(value)))
                    } else if (key.equals("floating_ball.submerged_offset")) {
                        viewModel.sendIntent(CommitOffsetIntent(MathHelpers.roundToInt(value)))
                    }
                }
                return unit
            }
            21 -> {
                val resolver = captured as TypefaceResolver
                val query = arg as TypefaceQuery
                val weight = query.weight
                val style = query.style
                val synthesis = query.synthesis
                val cacheKey = query.cacheKey
                // Resolves the query again with its first field set to null and weight, style,
                // synthesis and cache key kept, then returns the value of the result.
                return resolver.resolve(TypefaceQuery(null, weight, style, synthesis, cacheKey)).value
            }
            22 -> {
                val progress = captured as DownloadProgress?
                val state = arg as DownloadUiState
                val fraction: Float?
                if (progress != null) {
                    val total = progress.totalBytes
                    fraction = if (total > 0L) RangeHelpers.clamp(progress.bytesRead.toFloat() / total, 0.0f, 1.0f) else 0.0f
                } else {
                    fraction = null
                }
                return DownloadUiState.copyDefault(
                    state, null, null, null, null, false, false, 0, null, null, null, null, null, null, null,
                    null, null, null, null, null, false, fraction, 1048575
                )
            }
            23 -> {
                val selector = captured as io.ktor.network.selector.a
                arg as Throwable?
                selector.close()
                return unit
            }
            24 -> {
                val socket = captured as SocketChannelImpl
                arg as Throwable?
                socket.close()
                return unit
            }
            25 -> {
                // Indicator shape clipped to a strip along the bottom edge.
                val indicatorNode = captured as androidx.compose.material3.h
                val scope = arg as androidx.compose.ui.draw.b
                val heightDp = (indicatorNode.H.d() as DpValue).value
                // The strip height is `scope.g()` times the height read from `H`. With 2 and 3 it
                // is 6, so on a 100 by 40 size the strip spans (0, 34) to (100, 40).
                val stripHeight = scope.g() * heightDp
                val shapePath = Paths.create()
                val shape = indicatorNode.G
                // A null shape falls back to the base shape of the themed shapes for the default
                // token, read from the composition local on each draw.
                val outline = (if (shape == null)
                    ShapeTokens.fromToken(
                        (CompositionLocalReader.currentValueOf(indicatorNode, ThemeLocals.localShapes) as ShapesTheme).baseShape,
                        ShapeToken.DEFAULT
                    )
                else shape).createOutline(scope.b.b(), scope.b.layoutDirection, scope)
                // Each outline kind becomes a path; an unmatched kind returns null after
                // `noWhenBranch`.
                if (outline is RectOutline) {
                    PathImpl.addRect(shapePath, (outline as RectOutline).rect)
                } else if (outline is RoundedOutline) {
                    PathImpl.addRoundRect(shapePath, (outline as RoundedOutline).roundRect)
                } else {
                    if (outline !is GenericOutline) {
                        Errors.noWhenBranch()
                        return null
                    }
                    PathImpl.addPath(shapePath, (outline as GenericOutline).path)
                }
                val stripPath = Paths.create()
                // The strip covers the full width and ends at the bottom edge, so only the lower
                // part of the shape survives the combine.
                PathImpl.addRect(
                    stripPath,
                    Bounds(
                        0.0f, Float.fromBits((scope.b.b() and 0xffffffffL).toInt()) - stripHeight,
                        Float.fromBits((scope.b.b() shr 32).toInt()),
                        Float.fromBits((scope.b.b() and 0xffffffffL).toInt())
                    )
                )
                val clippedPath = Paths.create()
                clippedPath.combine(stripPath, shapePath, 1)
                return scope.e(PathDrawLambda(clippedPath, 6, indicatorNode))
            }
            26 -> {
                val overlay = captured as OverlayState
                arg as EffectScope
                return DisposeHandle(8, overlay)
            }
            27 -> {
                val panel = captured as PanelState
                arg as EffectScope
                return DisposeHandle(10, panel)
            }
            28 -> {
                // Index of the item whose key equals the argument, or -1.
                val items = (captured as ListNode).itemsProvider.invoke() as ItemProvider
                // The item provider is fetched on every call and scanned from the start, so the
                // first matching key wins. An empty provider gives -1, and keys [x, y, z] with
                // argument y give 1.
                val count = items.itemCount()
                var index = 0
                while (index < count) {
                    if (items.keyAt(index).equals(arg)) {
                        return index
                    }
                    index++
                }
                return -1
            }
            else -> {
                // The argument only has to be an Int; its value is ignored and the captured object
                // is returned unchanged.
                arg as Int
                return captured
            }
        }
    }
}
