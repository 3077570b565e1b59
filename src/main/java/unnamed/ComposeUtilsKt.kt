/*
 * Small standalone helpers. Two composables hand their arguments to a dialog scaffold and a
 * content screen. Other helpers pack a start/end pair into one Long and clamp it, create a unique
 * cache file, copy a stream into it, and memory-map a URI. One walks the view tree for a tagged
 * owner, one rebuilds a JSON schema tree, and the rest turn buffered message action entries into
 * list rows. The functions share no state; flushWrappedItems only mutates the buffer, list and
 * counter its caller passes in.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.os.StrictMode
import android.util.Log
import android.view.View
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.elsalix.zafiro.R
import com.elsalix.zafiro.app.ui.content.ContentScreens
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import kotlin.jvm.internal.Ref

/**
 * Each option row gets three callbacks that all carry that option's id. A row is selected when its
 * id equals selectedOptionId, so a null selection highlights nothing and duplicate ids would
 * highlight together. The cancel button only calls onDismiss.
 */
@Composable
fun showConfirmDialog(
    isShow: Boolean,
    onDismiss: () -> Unit,
    title: String,
    options: List<DialogOption>,
    selectedOptionId: String?,
    onOptionSelect: (String) -> Unit,
    onConfirm: (String) -> Unit,
    onOptionAction: (String) -> Unit,
    modifier: UiModifier = UiModifier,
    subtitle: String? = null,
    cancelText: String = stringResource(android.R.string.cancel),
    cancelable: Boolean = true
) {
    DialogScaffold(
        isShow,
        onDismiss,
        modifier,
        cancelable,
        title = {
            Column {
                Text(text = title)
                // An empty but non-null subtitle still produces a second, empty Text line.
                if (subtitle != null) {
                    Text(text = subtitle)
                }
            }
        },
        dismissButton = {
            Button(
                onClick = {
                    onDismiss()
                },
            ) {
                Text(
                    text = cancelText,
                )
            }
        },
    ) {
        Column {
            options.forEach { option ->
                DialogOptionItem(
                    option = option,
                    isSelected = selectedOptionId == option.id,
                    onClick = { onOptionSelect(option.id) },
                    onAction = { onOptionAction(option.id) },
                    onConfirm = { onConfirm(option.id) }
                )
            }
        }
    }
}

@Composable
fun showContent(
    vm: ContentState,
    onDismiss: () -> Unit,
) {
    ContentScreens.ContentScreen(
        vm,
        onDismiss
    )
}

/**
 * The start goes in the upper 32 bits and the end in the lower 32. For example, packRange(3, 7)
 * gives 3 shl 32 or 7 = 12884901895. A negative argument fails the require with
 * IllegalArgumentException.
 */
fun packRange(start: Int, end: Int): Long {
    require(start >= 0 && end >= 0) {
        "start and end cannot be negative. [start: $start, end: $end]"
    }
    // Masking the end keeps its bits in the low word, so the or cannot disturb the start bits.
    return start.toLong() shl 32 or (end.toLong() and 0xFFFFFFFFL)
}

/**
 * Unpacks both halves, clamps each into 0..maxLength, and repacks only if something changed;
 * otherwise the same Long is returned. For example, maxLength 5 with packRange(3, 7) becomes
 * packRange(3, 5). Start and end are not reordered. A negative maxLength leaves negative values
 * that packRange rejects.
 */
fun coerceRange(maxLength: Int, range: Long): Long {
    val rangeStart = (range shr 32).toInt()
    val rangeEnd = (range and 0xFFFFFFFFL).toInt()
    val start = rangeStart.coerceAtLeast(0).coerceAtMost(maxLength)
    val end = rangeEnd.coerceAtLeast(0).coerceAtMost(maxLength)

    return if (start == rangeStart && end == rangeEnd) {
        range
    } else {
        packRange(start, end)
    }
}

/**
 * The file is truncated, then filled in 1 KB chunks until read returns -1. Any IOException during
 * the copy is logged and turns into false. The input stream is left open for the caller; only the
 * output stream is closed here.
 */
fun copyStreamToFile(file: File, stream: InputStream): Boolean {
    // Writing the temp file happens on the caller's thread, so StrictMode disk-write checks are relaxed here.
    val threadPolicy = StrictMode.allowThreadDiskWrites()
    var out: FileOutputStream? = null
    try {
        out = FileOutputStream(file, false)
        val buffer = ByteArray(1024)
        while (true) {
            val bytesRead = stream.read(buffer)
            if (bytesRead == -1) {
                break
            }
            out.write(buffer, 0, bytesRead)
        }
        return true
    } catch (e: IOException) {
        Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: " + e.message)
        return false
    } finally {
        try {
            // A failure while closing is swallowed, so a copy that already returned true stays
            // true.
            out?.close()
        } catch (e: IOException) {
            // ignore
        }
        // This restores the policy saved on entry, on every exit path, so the relaxed disk-write
        // checks never outlive this call on the thread.
        StrictMode.setThreadPolicy(threadPolicy)
    }
}

/**
 * Starts at the given view and checks each view's tag on the way up; the nearest tagged view wins.
 * The walk ends with null when the next parent is null or is not a View.
 */
fun findSavedStateRegistryOwner(view: View): StateRegistryOwner? {
    var current: View? = view
    while (current != null) {
        val owner = current.getTag(R.id.view_tree_saved_state_registry_owner) as? StateRegistryOwner
        if (owner != null) {
            return owner
        }
        current = ViewTreeHelper.parentOrDisjointParent(current) as? View
    }
    return null
}

/**
 * The pid and tid in the prefix keep names from different processes and threads apart, for example
 * ".font1234-5678-0". Suffixes 0 to 99 are tried in turn. createNewFile returns false for an
 * existing name and an IOException just moves on, so null means there was no cache dir or all 100
 * attempts failed.
 */
fun Context.createTempFontFile(): File? {
    val cacheDir = cacheDir ?: return null
    val prefix = ".font" + android.os.Process.myPid() + "-" +
            android.os.Process.myTid() + "-"

    for (i in 0..99) {
        val file = File(cacheDir, prefix + i)
        try {
            if (file.createNewFile()) {
                return file
            }
        } catch (e: IOException) {
            // continue
        }
    }
    return null
}

/**
 * Only ASCII '0'..'9' count; other Unicode digit characters return false.
 */
fun isDigit(c: Char): Boolean {
    return c in '0'..'9'
}

/**
 * Opens a read-only descriptor and maps the whole file read-only. Both the stream and the
 * descriptor are closed by use, but a mapping stays valid after its channel closes. A null
 * descriptor or any IOException yields null.
 */
fun Context.mapFontFile(uri: Uri): MappedByteBuffer? {
    return try {
        contentResolver.openFileDescriptor(uri, "r", null).use { pfd ->
            if (pfd == null) return null
            FileInputStream(pfd.fileDescriptor).use { instream ->
                val channel = instream.channel
                channel.map(FileChannel.MapMode.READ_ONLY, 0L, channel.size())
            }
        }
    } catch (e: IOException) {
        null
    }
}

/**
 * Maps and lists are rebuilt recursively, and every other node is returned unchanged. A map counts
 * as an object schema when "type" is the string "object", or a list containing a scalar "object".
 * For example, {"type":"object"} gains "required": [], and {"pattern":"["} loses its pattern
 * because "[" does not compile as a Regex.
 */
fun JsonNode.normalizeSchema(): JsonNode {
    return when (this) {
        is McpRequest -> {
            // A fresh map is filled, so the receiver is never modified. mutableMapOf keeps
            // insertion order, so keys come out in source order with any added "required" last.
            val newMap = mutableMapOf<String, JsonNode>()
            val currentMap = this

            // 从当前 Map 中获取 "type"
            val typeValue = currentMap["type"]

            // 判定逻辑：检查 type 是否等于 "object"
            val isObjectType = when (typeValue) {
                is JsonScalar -> typeValue.isString && typeValue.content == "object"
                is JsonList -> typeValue.any { element ->
                    element is JsonScalar && element.content == "object"
                }

                else -> false
            }

            currentMap.forEach { (key, value) ->
                // 1. 校验 pattern：非法的字符串 pattern 直接丢弃
                if (key == "pattern" && value is JsonScalar && value.isString) {
                    val patternStr = value.content
                    // The first check is for an actual NUL character, the second for the
                    // two-character text backslash-zero. Either one drops the pattern before
                    // compiling it is attempted.
                    if (!patternStr.contains("\u0000") && !patternStr.contains("\\0")) {
                        try {
                            Regex(patternStr)
                        } catch (_: Exception) {
                            // Skips only this entry, so the uncompilable pattern is left out of
                            // the new map.
                            return@forEach
                        }
                        newMap[key] = value
                    }
                    // Only string patterns stop here; a non-string "pattern" value falls through
                    // and is recursed like any other value.
                    return@forEach
                }

                // 2. 逻辑二：如果 type 是 object 且遇到 required 字段
                if (key == "required" && isObjectType) {
                    if (value is JsonList) {
                        newMap[key] = value.normalizeSchema()
                    } else {
                        newMap[key] = JsonList(emptyList())
                    }
                } else {
                    // 3. 默认递归处理子节点
                    newMap[key] = value.normalizeSchema()
                }
            }

            // 4. 补齐逻辑：如果是 object 但 required 字段原本不存在，则补一个空数组
            if (isObjectType && !currentMap.containsKey("required")) {
                newMap["required"] = JsonList(emptyList())
            }

            // 返回处理后的 McpRequest
            McpRequest(newMap)
        }

        is JsonList -> JsonList(map { it.normalizeSchema() })

        else -> this
    }
}

/**
 * Returns at once on an empty buffer; otherwise the buffer is cleared after emitting rows. When
 * not forLlm and canWrapped, each entry becomes its own ActionRow, and a lone entry also becomes a
 * plain ActionRow. Two or more entries otherwise become one WrappedActionRow. Expanded flags come
 * from knownInterruptsOutput and default to false.
 */
fun flushWrappedItems(
    wrappedBuffer: ArrayList<ActionEntry>,
    canWrapped: Boolean,
    items: ArrayList<ListItem>,
    message: MessageRecord,
    wrappedIndex: Ref.IntRef,
    knownInterruptsOutput: Map<String, Boolean>,
    lang: (String, Boolean) -> Unit,
    forLlm: Boolean
) {
    if (wrappedBuffer.isEmpty()) return
    if (!forLlm && canWrapped) {
        wrappedBuffer.forEach { items.add(ActionRow(it.id, it)) }
    } else if (wrappedBuffer.size == 1) {
        val only = wrappedBuffer.first()
        items += ActionRow(only.id, only)
    } else {
        // For example, message id "m1" with counter 0 gives "m1_wrapped_0". The increment below
        // makes the next group in the same message get "m1_wrapped_1".
        val id = "${message.id}_wrapped_${wrappedIndex.element}"
        val newInterrupts = knownInterruptsOutput[id] ?: false
        val originalBy = wrappedBuffer.map { wrapped ->
            val wrappedExpanded = knownInterruptsOutput[wrapped.id] ?: false
            // Each toggle lambda captures the expanded value read at flush time, and lang receives
            // that value with the entry's id.
            wrapped.copy(
                isExpanded = wrappedExpanded,
                onToggle = { lang(wrapped.id, wrappedExpanded) }
            )
        }
        items += WrappedActionRow(
            id,
            originalBy,
            newInterrupts,
            { lang(id, newInterrupts) }
        )
        wrappedIndex.element++
    }
    wrappedBuffer.clear()
}

/**
 * Scans only the parts after startIndex and returns true at the first tool status, tool result,
 * error or retry item, or at non-blank text. Other part types are ignored. A startIndex at or past
 * the last part returns false, and -1 scans every part.
 */
fun MessageRecord.hasFollowingText(startIndex: Int): Boolean {
    for (j in startIndex + 1 until parts.size) {
        when (val item = parts[j]) {
            is ToolStatusItem, is ToolResultEvent, is LlmErrorResult, is RetryEvent -> return true
            is TextValue -> if (item.text.isNotBlank()) return true
        }
    }

    return false
}

/**
 * Appends a FractionElement after this modifier's existing elements.
 */
fun UiModifier.applyFraction(
    fraction: Float
): UiModifier {
    return then(FractionElement(fraction))
}
