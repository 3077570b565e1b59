/*
 * Turns one small object into many different callbacks: invoke picks a body by caseIndex, then
 * casts target, capture and the argument to the types that body expects. The bodies cover layout
 * placement, paint and semantics updates, context menu building, catalog JSON merging,
 * URL-to-entry resolution, document tree import and listener registration. A case holds no state
 * of its own between calls; anything that changes lives in the captured objects. A caller must
 * pair each caseIndex with matching target and capture types, because a wrong pairing throws
 * ClassCastException on the first cast.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.Recomposer
import com.elsalix.zafiro.R
import com.elsalix.zafiro.app.ui.content.ContentScreens
import com.elsalix.zafiro.app.ui.model.SkillSettingsViewModel
import com.elsalix.zafiro.app.ui.nav.ZafiroSettingsGroup
import java.io.File
import java.net.URL
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref

/**
 * Shared lambda body; [caseIndex] selects which body runs against the captured [target] and [capture].
 */
class DispatchLambda(
    val target: Any?,
    val caseIndex: Int,
    val capture: Any?,
) : Function1<Any?, Any?> {

    /**
     * Builds the case 22 body with holder as target and config as capture; textState is not stored
     * anywhere.
     */
    constructor(textState: androidx.compose.foundation.text.h, holder: RangeHolder, config: InsetsConfig) :
        this(holder, 22, config)

    /**
     * Most cases return Unit. Cases 1, 21 and 26 to 28 return a disposal object, case 16 returns a
     * Pair or null, cases 18 and 19 return encoded JSON, and case 20 returns true or null.
     */
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // Places the captured Placeable at offsetX and offsetY, each first converted
                // through j.N0; rtlAware chooses which of the two placement calls is used.
                val p = target as OffsetModifierNode
                val item = capture as Placeable
                val j = p1 as androidx.compose.ui.layout.j
                val f = p.rtlAware
                val f2 = p.offsetX
                if (f) {
                    androidx.compose.ui.layout.j.z(j, item, j.N0(f2), j.N0(p.offsetY))
                } else {
                    j.p(item, j.N0(f2), j.N0(p.offsetY), 0.0f)
                }
                return Unit
            }

            1 -> {
                // Stores the entry under the key at once, then returns DisposeHandle(5) for the
                // caller to hold.
                val p = target as KeyedValue
                val sb = capture as RegistryEntry
                p.registry.entries.put(p.key, sb)
                return DisposeHandle(5)
            }

            2 -> {
                val p = target as Function2<Any?, Any?, Any?>
                val state = capture as ConversationState
                val i = (p1 as IndexEvent).index
                // The state's entry must be non-null here; the !! throws NullPointerException
                // otherwise, before the callback runs.
                val c = state.entry as ConversationEntry?
                p.invoke(i, c!!.payload)
                return Unit
            }

            3 -> {
                val p = target as StateSlot
                val p_ = capture as ArrayList<*>
                val j = p1 as androidx.compose.ui.layout.j
                // The flag j.b is true only while the nested placement action runs and is reset
                // straight after, so later placements see it false.
                val z = PlacementAction(2, p_)
                j.b = true
                z.invoke(j)
                j.b = false
                p.value
                return Unit
            }

            4 -> {
                val p = target as androidx.compose.runtime.j
                val th = capture as Throwable?
                val th2 = p1 as Throwable?
                synchronized(p.c) {
                    if (th != null && th2 != null && th2 !is CancellationException) {
                        th.addSuppressed(th2)
                    }
                    p.e = th
                    val state = p.v
                    state.l(null, Recomposer.State.ShutDown)
                }
                return Unit
            }

            5 -> {
                val p = target as ValueCollector
                // The collector receives the value before the optional listener, so the listener
                // sees a collector that is already updated.
                val childNode = capture as ValueListener?
                p.receive(p1)
                if (childNode != null) {
                    childNode.onValue(p1)
                }
                return Unit
            }

            6 -> {
                val p = target as String?
                val p2 = capture as Function0<*>
                val et = p1 as SemanticsReceiver
                // The property d.u is set to 1.0f on every call, the text is added only when p is
                // non-null, and the action always wraps p2 in ActionCallback(12, ...).
                val d = androidx.compose.ui.semantics.d.u
                et.set(d, 1.0f)
                if (p != null) {
                    androidx.compose.ui.semantics.f.e(et, p)
                }
                et.set(androidx.compose.ui.semantics.a.b, LabeledAction(null, ActionCallback(12, p2)))
                return Unit
            }

            7 -> {
                val p = target as ScrollDispatcher
                val p2 = capture as androidx.compose.foundation.gestures.u
                val j = p1 as ScrollEvent
                // A reversed event negates the offset. For delta a and isReversed true, the offset
                // from Offset.copy is multiplied by -1.0f; horizontal orientation selects copy
                // mode 1, any other selects mode 2.
                val f = if (j.isReversed) -1.0f else 1.0f
                val a = j.delta
                p.dispatch(1, Offset.times(if (p2.d === Orientation.Horizontal) Offset.copy(0.0f, 1, a) else Offset.copy(0.0f, 2, a), f))
                return Unit
            }

            8 -> {
                val p = target as androidx.compose.foundation.text.selection.i
                val lambda = capture as Function1<Any?, Any?>
                val selection = p1 as TextSelection
                // The selection is applied to p before the captured lambda runs, so the lambda
                // observes the updated selection.
                p.q(selection)
                lambda.invoke(selection)
                return Unit
            }

            9 -> {
                val p = target as androidx.compose.foundation.text.selection.i
                val p_ = capture as Context
                val qn = p1 as ContextMenuBuilder
                // Builds the menu between two separators. Copy is added only when p.l() is true.
                qn.addSeparator()
                val menuItems = qn.items
                val canCopy = p.l()
                val copyAction = SelectionAction(p, 4)
                val resources = p_.getResources()
                val copyHandler = MenuClickHandler(copyAction, null, 0)
                if (canCopy) {
                    menuItems.add(
                        ContextMenuItem(
                            MenuItemKeys.copy,
                            resources.getString(android.R.string.copy),
                            android.R.attr.actionModeCopyDrawable,
                            copyHandler
                        )
                    )
                }
                val registry = p.b
                // Selectables are taken in sorted order, and the scan stops at the first one that
                // is not fully selected.
                val selectables = registry.sortedSelectables(p.n())
                // true when every non-empty selectable is already fully selected
                var userKnowsSoftKeyboard = true
                val size = selectables.size
                for (index in 0 until size) {
                    val selectable = selectables[index] as Selectable
                    val text = selectable.text()
                    // Empty texts are skipped, so if every selectable is empty the flag stays true
                    // and Select all is not offered.
                    if (text.text.length != 0) {
                        val selection = registry.subselections().get(selectable.selectableId) as TextSelection?
                        if (selection == null || Math.abs(selection.start.offset - selection.end.offset) != text.text.length) {
                            userKnowsSoftKeyboard = false
                            break
                        }
                    }
                }
                val selectAllFinish = SelectionAction(p, 5)
                val selectAllAction = SelectionAction(p, 6)
                val resources2 = p_.getResources()
                // The select-all handler carries two actions: SelectionAction 6 as the main one
                // and SelectionAction 5 as its second argument.
                val selectAllHandler = MenuClickHandler(selectAllAction, selectAllFinish, 0)
                if (!userKnowsSoftKeyboard) {
                    menuItems.add(
                        ContextMenuItem(
                            MenuItemKeys.selectAll,
                            resources2.getString(android.R.string.selectAll),
                            android.R.attr.actionModeSelectAllDrawable,
                            selectAllHandler
                        )
                    )
                }
                qn.addSeparator()
                return Unit
            }

            10 -> {
                val p = target as LinkedHashMap<Any?, Any?>
                val p_ = capture as Function1<Any?, Any?>
                val p2 = p1 as ToolMessage
                // Only GroupToolMessage values whose groupKey maps to a settings group reach the
                // callback; every other message, or an unknown key, is ignored.
                if (p2 is GroupToolMessage) {
                    val obj = p[p2.groupKey] as ZafiroSettingsGroup?
                    if (obj != null) {
                        p_.invoke(obj)
                    }
                }
                return Unit
            }

            11 -> {
                val p = target as FeedbackPerformer
                val p_ = capture as StateSlot
                (p as DefaultFeedbackPerformer).perform(0)
                val fn = p_.value as Function0<*>?
                if (fn != null) {
                    fn.invoke()
                }
                return Unit
            }

            12 -> {
                val p = target as io.ktor.server.engine.f
                val perf = capture as StopAction
                val sk = ShutdownHookConfig.enabled
                val shutdownHook = ShutdownHook(perf)
                // The same ShutdownHook is registered twice: it is subscribed to the stopping
                // event through EventCallback(2, ...) and also added as a JVM shutdown hook.
                p.b.L(ServerEvents.stopping, EventCallback(2, shutdownHook))
                Runtime.getRuntime().addShutdownHook(shutdownHook)
                return Unit
            }

            13 -> {
                val context = target as Context
                val p = capture as SkillSettingsViewModel
                val uri = p1 as Uri?
                if (uri != null) {
                    val treeDocumentId = DocumentsContract.getTreeDocumentId(uri)
                    val p3 = DocumentsContract.buildDocumentUriUsingTree(uri, if (DocumentsContract.isDocumentUri(context, uri)) DocumentsContract.getDocumentId(uri) else treeDocumentId)
                    val displayName = DocumentQueries.queryString(context, p3, "_display_name")
                    // Only the last path part of the display name is used; a null, blank, "." or ".."
                    // name falls back to "imported_skill" as the directory name.
                    val baseName = displayName?.let { File(it).name }
                    // For a display name of "a/b", File(it).name gives "b", so the cache directory
                    // is named b.
                    val str = if (baseName != null && !baseName.isBlank() && baseName != "." && baseName != "..") baseName else "imported_skill"
                    val cacheDir = File(context.getCacheDir(), str)
                    // Any earlier copy under that name is removed so files from a previous import
                    // cannot mix into the new tree.
                    if (cacheDir.exists()) {
                        cacheDir.deleteRecursively()
                    }
                    try {
                        // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION. A SecurityException is
                        // swallowed, so the import still goes ahead without a persisted grant.
                        context.getContentResolver().takePersistableUriPermission(uri, 1)
                    } catch (e: SecurityException) {
                    }
                    val treeDocumentId2 = DocumentsContract.getTreeDocumentId(uri)
                    val w = DocumentSource(context, 23, DocumentsContract.buildDocumentUriUsingTree(uri, if (DocumentsContract.isDocumentUri(context, uri)) DocumentsContract.getDocumentId(uri) else treeDocumentId2))
                    // A copy that throws is treated the same as one that returns false.
                    val exportedDirEntries = try {
                        ContentScreens.copyDocumentTree(context, w, cacheDir)
                    } catch (e2: Exception) {
                        false
                    }
                    // On success the directory is handed to the view model in an ImportRequest and
                    // kept. On failure it is deleted and an error string is shown instead.
                    if (exportedDirEntries) {
                        p.sendIntent(ImportRequest(cacheDir))
                    } else {
                        cacheDir.deleteRecursively()
                        ValueHolder2.showMessage(R.string.skill_import_resolve_failed)
                    }
                }
                return Unit
            }

            14 -> {
                val p = target as androidx.compose.animation.core.a
                val animatedVisibilityOffer = capture as androidx.compose.animation.core.a
                val avi = p1 as PaintModifier
                // Alpha comes from the first animated value, and both scale axes come from the
                // second.
                avi.updateAlpha((p.d() as Number).toFloat())
                avi.updateScaleX((animatedVisibilityOffer.d() as Number).toFloat())
                avi.updateScaleY((animatedVisibilityOffer.d() as Number).toFloat())
                return Unit
            }

            15 -> {
                val p = target as RadialGradientBrush
                val radialGradientBrush = capture as RadialGradientBrush
                val drawScopeBlur = p1 as androidx.compose.ui.graphics.drawscope.a
                // Both calls take identical arguments apart from the brush, and the captured brush
                // goes second.
                androidx.compose.ui.graphics.drawscope.a.Q0(drawScopeBlur, p, 0L, 0L, 0.0f, null, null, 126)
                androidx.compose.ui.graphics.drawscope.a.Q0(drawScopeBlur, radialGradientBrush, 0L, 0L, 0.0f, null, null, 126)
                return Unit
            }

            16 -> {
                val p = target as String?
                val fn = capture as Function1<Any?, Any?>
                val url = p1 as URL
                val protocol = url.protocol

                val result = when (protocol) {
                    "file" -> {
                        // A file URL yields an entry only when the decoded path is an existing
                        // regular file; a directory or missing path gives null.
                        val httpMessageTooLargeException = File(UrlCodec.decodeUrlPart(0, 0, url.path, 7))
                        val entry = if (httpMessageTooLargeException.isFile) {
                            FilePathEntry(httpMessageTooLargeException, fn.invoke(url) as MediaTypeParser)
                        } else null
                        entry
                    }
                    "jar" -> {
                        // Jar lookups require a non-null target path, and a path ending in "/"
                        // yields no entry.
                        val p_2 = p!!
                        if (p_2.endsWith("/")) {
                            null
                        } else {
                            val url2 = url.toString()

                            var file2: File? = null
                            // Index 9 is the length of "jar:file:". For
                            // "jar:file:/x/app.jar!/res", the first "!" marks the end of the jar
                            // path, so the file is /x/app.jar.
                            if (url2.startsWith("jar:file:")) {
                                val separator = url2.indexOf("!", 9)
                                if (separator != -1) {
                                    // A second "!" after the first means a nested jar, which is
                                    // rejected and makes this case return null.
                                    if (url2.indexOf("!", separator + 1) != -1) {
                                        Errors.reject("Only local jars are supported (jar:file:)")
                                        return null
                                    }
                                    file2 = File(UrlCodec.decodeUrlPart(0, 0, url2.substring(9, separator), 7))
                                }
                            }
                            // A jar URL that is not jar:file:, or has no "!", falls back to a
                            // plain URL entry.
                            if (file2 == null) {
                                UrlPathEntry(url, fn.invoke(url) as MediaTypeParser)
                            } else {
                                val jarPathEntry = JarPathEntry(file2, p_2, fn.invoke(url) as MediaTypeParser)
                                // A local jar entry is kept only when its lazily computed isFile
                                // check is true.
                                if (jarPathEntry.isFileLazy.value as Boolean) jarPathEntry else null
                            }
                        }
                    }
                    "resource" -> {
                        UrlPathEntry(url, fn.invoke(url) as MediaTypeParser)
                    }
                    "jrt" -> {
                        UrlPathEntry(url, fn.invoke(url) as MediaTypeParser)
                    }
                    else -> null
                }

                // The result is paired with the URL it came from; an unknown protocol or any
                // rejected case returns null instead of a pair.
                return if (result != null) {
                    Pair(url, result)
                } else null
            }

            17 -> {
                val p: Function2<Any?, Any?, Any?> = target as Function2<Any?, Any?, Any?>
                val payloadMapper = capture as PayloadMapper
                val change = p1 as ValueChange
                // The current state value is read before the payload is transformed, and both go
                // to the callback in that order.
                val stateValue = (change.state as MutableStateSlot).value
                val mapped = payloadMapper.transform.invoke(change.payload)
                p.invoke(stateValue, mapped)
                return Unit
            }

            18 -> {
                val support = target as String?
                val subClass = capture as NamedEntry
                val superClass = subClass.id
                val className = p1 as String
                val classModel = JsonCodec.parseCatalog(className)
                var superclasses: List<NamedEntry> = classModel.entries
                // Merges the captured entry into the parsed catalog by id. Entries whose id equals
                // support are dropped first, unless support is null or equals the new entry's id.
                // The new entry then replaces any entry with its id in place, or is appended.
                if (support != null && support != superClass) {
                    val filtered = ArrayList<NamedEntry>()
                    for (superClass2 in superclasses) {
                        if (superClass2.id != support) {
                            filtered.add(superClass2)
                        }
                    }
                    superclasses = filtered
                }

                // With entries [a, b, c], support "b" and new id "d", filtering leaves [a, c]. No
                // entry has id d, so the result is [a, c, d].
                if (superclasses.isEmpty()) {
                    return JsonCodec.encodeCatalog(classModel.copy(entries = superclasses + subClass))
                }

                var containsSuperClass = false
                for (superClass2 in superclasses) {
                    if (superClass2.id == superClass) {
                        containsSuperClass = true
                        break
                    }
                }

                if (!containsSuperClass) {
                    return JsonCodec.encodeCatalog(classModel.copy(entries = superclasses + subClass))
                }

                // This branch runs only when an entry with the new id exists. Order is kept, and
                // each match is swapped for the captured entry, so duplicates with that id are all
                // replaced.
                val processedList = ArrayList<NamedEntry>(superclasses.size)

                for (item in superclasses) {
                    val processedItem = if (item.id == superClass) {
                        subClass
                    } else {
                        item
                    }
                    processedList.add(processedItem)
                }

                return JsonCodec.encodeCatalog(classModel.copy(entries = processedList))
            }

            19 -> {
                val name = target as String?
                val item = capture as NamedItem
                val superClass = item.id
                val p2 = p1 as String
                // Applies the same filter, replace-or-append rule as case 18, but to a plain entry
                // list rather than a catalog object. With [x, y] and name null, an item with id y
                // replaces y in place, giving [x, item].
                val list: List<NamedItem> = JsonCodec.parseEntries(p2).let { list ->
                    if (name != null && name != superClass) {
                        val filtered = ArrayList<NamedItem>()
                        for (t in list) {
                            if (t.id != name) {
                                filtered.add(t)
                            }
                        }
                        filtered
                    } else {
                        list
                    }
                }
                if (list.isEmpty()) {
                    return JsonCodec.encodeEntries(list + item)
                }
                var found = false
                for (t in list) {
                    if (t.id == superClass) {
                        found = true
                        break
                    }
                }
                if (!found) {
                    return JsonCodec.encodeEntries(list + item)
                }
                val newList = ArrayList<NamedItem>(list.size)
                for (t in list) {
                    val updatedItem = if (t.id == superClass) item else t
                    newList.add(updatedItem)
                }
                return JsonCodec.encodeEntries(newList)
            }

            20 -> {
                val p = target as EventCallback
                val p_ = p1 as TraversalNode
                // Only a MenuDataNode is accepted: its menu data goes to the callback and true is
                // returned. Any other node reports an error through Errors.fail, then returns
                // null.
                if (p_ is MenuDataNode) {
                    p.invoke(p_.menuData)
                    return true
                }
                Errors.fail("TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.")
                return null
            }

            21 -> {
                val p = target as StateSlot
                val contentDrawScope = capture as StateObserver
                // No registration happens here; the returned DisposeCallback(p, 4, observer)
                // carries both objects for later disposal.
                return DisposeCallback(p, 4, contentDrawScope)
            }

            22 -> {
                val holder = target as RangeHolder
                // Each mask bit opts into one part of the provider's current value: bit 1 takes
                // first, bit 2 takes second and bit 4 takes third.
                val p = (capture as InsetsConfig).type
                val p2 = p1 as CurrentValueHolder
                val a = holder.value as InsetsProvider

                val fillBoundsOffset = a.current()
                val subClass = fillBoundsOffset?.base

                val filterViewportBoundsOffset = if ((p.mask() and 1) != 0) {
                    a.current()?.first
                } else null

                // The parts are folded left to right, starting from base, and a null on either
                // side is skipped rather than combined. For mask 5 with base B, the result is B
                // combined with first, then combined with third; with no base and mask 2, it is
                // just second.
                val result1: InsetsValue? = if (subClass != null) {
                    subClass.combine(filterViewportBoundsOffset)
                } else filterViewportBoundsOffset

                val contentOffset = if ((p.mask() and 2) != 0) {
                    a.current()?.second
                } else null

                val combinedContentOffset: InsetsValue? = if (result1 != null) {
                    result1.combine(contentOffset)
                } else contentOffset

                val subClassLayoutMeasured = if ((p.mask() and 4) != 0) {
                    a.current()?.third
                } else null

                val finalContentOffset = if (combinedContentOffset != null) {
                    combinedContentOffset.combine(subClassLayoutMeasured)
                } else subClassLayoutMeasured

                val isAttached = Ref.BooleanRef()

                // The combined value and a fresh Ref.BooleanRef go into an InsetsCallback, and the
                // holder's current value becomes whatever derive returns for it.
                p2.current = p2.source.derive(InsetsCallback(isAttached, holder, finalContentOffset, 3))

                return Unit
            }

            23 -> {
                val p = target as androidx.compose.foundation.text.h
                val p_ = capture as RangeHolder
                val avi = p1 as PaintModifier
                val adapterRemovalNotifier = p.b
                val layoutState = p.a
                val currentListState = (layoutState as MutableStateSlot).value as TextLayoutSnapshot?
                val overlappingWord = currentListState?.input?.text

                var textMap: GlyphPath? = null
                // A clip is built only when the layout's input text equals p.b; otherwise the
                // paint modifier is left unchanged.
                if (adapterRemovalNotifier == overlappingWord) {
                    val layout = (layoutState as MutableStateSlot).value as TextLayoutSnapshot?
                    if (layout != null) {
                        val paragraphs = layout.paragraphs
                        val range = androidx.compose.foundation.text.h.c(p_, layout)
                        if (range != null) {
                            val end = range.end
                            val start = range.start
                            // The path covers the characters from start to end, and the start box
                            // and the box of the last character, at end - 1, give its origin.
                            val path = layout.pathForRange(start, end)
                            textMap = path
                            val startBox = layout.boundingBoxAt(start)
                            val last = end - 1
                            val endBox = layout.boundingBoxAt(last)
                            // When both ends sit on one line, the origin x is the smaller of the
                            // two box lefts; a range that spans lines uses 0. The path is then
                            // moved by the negated (left, top), so the shape starts at the origin.
                            val left = if (paragraphs.lineAt(start) == paragraphs.lineAt(last)) Math.min(endBox.left, startBox.left) else 0.0f
                            val top = startBox.top
                            // packs (left, top) and flips the sign bit of both halves
                            path.translate(
                                ((left.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL)) xor -0x7fffffff80000000L
                            )
                        }
                    }
                }

                if (textMap != null) {
                    // The shape is set before clipping is enabled, so the clip uses the translated
                    // text path.
                    val adapterData = PathOutlineShape(1, textMap)
                    avi.updateShape(adapterData)
                    avi.updateClip(true)
                }

                return Unit
            }

            24 -> {
                val p = target as List<Pair<Placeable, PackedOffset>>?
                val p_ = capture as List<Pair<Placeable, Function0<PackedOffset>?>>?
                val j = p1 as androidx.compose.ui.layout.j

                // Fixed offsets are placed first, then the lambda-provided ones; a null list is
                // skipped.
                p?.forEach { pair ->
                    val placeable = pair.first
                    val offsetOrLambda = pair.second.packed
                    androidx.compose.ui.layout.j.v(j, placeable, offsetOrLambda)
                }

                p_?.forEach { pair ->
                    val placeable = pair.first
                    val lambda = pair.second
                    // A missing offset lambda places the Placeable at packed offset 0L.
                    val offsetOrLambda: Long = if (lambda != null) lambda.invoke().packed else 0L
                    androidx.compose.ui.layout.j.v(j, placeable, offsetOrLambda)
                }

                return Unit
            }

            25 -> {
                val from = target as ReadableState
                val to = capture as ReadableState
                val avi = p1 as PaintModifier
                // Both scale axes come from one state and alpha from the other, each read as a
                // Number and converted to Float.
                avi.updateScaleX((from.value as Number).toFloat())
                avi.updateScaleY((from.value as Number).toFloat())
                avi.updateAlpha((to.value as Number).toFloat())
                return Unit
            }

            26 -> {
                val from = target as ListenerRegistry
                val list = capture as ListenerRegistry
                // Each of cases 26 to 28 adds to a different collection of the registry (children,
                // observers, listeners) and returns DisposeCallback tagged 6, 7 or 8 to match.
                from.children.add(list)
                return DisposeCallback(from, 6, list)
            }

            27 -> {
                val from = target as ListenerRegistry
                val list = capture as RegistryObserver
                // The observer is added now; the returned callback removes it when disposed.
                from.observers.add(list)
                return DisposeCallback(from, 7, list)
            }

            28 -> {
                val from = target as ListenerRegistry
                val list = capture as RegistryListener
                // The listener is added at once; registering the same listener twice adds it
                // twice.
                from.listeners.add(list)
                return DisposeCallback(from, 8, list)
            }

            else -> {
                val p = target as androidx.compose.foundation.gestures.x
                val p_ = capture as Function1<Any?, Any?>

                // The pending value is cleared before the callback runs, so the next call delivers
                // only what has built up since this one.
                val f = p.e
                p.e = 0.0f

                p_.invoke(f)
                return Unit
            }
        }
    }
}
