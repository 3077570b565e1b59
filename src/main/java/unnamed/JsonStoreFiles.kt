package unnamed

import com.elsalix.logging.Logger
import java.io.File
import java.io.IOException
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener

/** The file's text, or null when it does not exist or cannot be read. */
fun File.readFileText(storeId: String): String? {
    if (!isFile) return null
    return try {
        readText(Charsets.UTF_8)
    } catch (e: IOException) {
        Logger.w("devuser_zafiro_ConfigPersistence", "read failed storeId=$storeId path=$path", e)
        null
    }
}

/** Writes through a temporary file and a rename, so a reader sees the old text or the new one. */
fun File.writeFileText(text: String) {
    parentFile?.mkdirs()
    val tmp = File("$path.tmp")
    tmp.writeText(text, Charsets.UTF_8)
    if (!tmp.renameTo(this)) {
        tmp.delete()
        throw IOException("rename failed: $path")
    }
}

/** True when the text is one complete JSON value. */
fun String.isWellFormedJson(): Boolean = try {
    val tokener = JSONTokener(this)
    tokener.nextValue()
    tokener.nextClean() == 0.toChar()
} catch (e: JSONException) {
    false
}

/** This JSON object with the dotted [path] set to [value] (JSON text, else a plain string). */
fun String.setPath(path: String, value: String): String {
    val root = JSONObject(this)
    val keys = path.split('.')
    var node = root
    for (key in keys.dropLast(1)) {
        node = node.optJSONObject(key) ?: JSONObject().also { node.put(key, it) }
    }
    val parsed: Any = if (value.isWellFormedJson()) JSONTokener(value).nextValue() else value
    node.put(keys.last(), parsed)
    return root.toString()
}
