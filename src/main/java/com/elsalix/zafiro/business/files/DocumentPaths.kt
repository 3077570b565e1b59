package com.elsalix.zafiro.business.files

import android.content.ContentResolver
import android.content.ContentUris
import android.net.Uri
import android.provider.MediaStore

/** The document providers [FilesServiceImpl] turns into paths, and the lookups it uses. */
internal object DocumentPaths {
    val authorities = setOf(
        "com.android.externalstorage.documents",
        "com.android.providers.downloads.documents",
        "com.android.providers.media.documents",
    )

    /** A removable volume id such as "1A2B-3C4D". */
    val volumeIdPattern = Regex("[0-9A-Fa-f]{4}-[0-9A-Fa-f]{4}")

    /** "raw:/storage/emulated/0/x" gives "/storage/emulated/0/x" ("/"-terminated for a tree). */
    fun rawPath(document: String, inDirectory: Boolean): String {
        val path = document.removePrefix("raw:")
        return if (inDirectory) path.trimEnd('/') + "/" else path
    }

    fun queryPathById(cr: ContentResolver, collection: Uri, id: Long): String? =
        queryPath(cr, ContentUris.withAppendedId(collection, id))

    /** The _data column of the row at [uri]; null when there is no row or no path. */
    fun queryPath(cr: ContentResolver, uri: Uri): String? =
        cr.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) cursor.getString(0)?.takeIf { it.isNotEmpty() } else null
        }
}
