/*
 * Turns a path string, usually a document or tree Uri, into a FileHandle holding a filesystem
 * path, and reports whether that file can be read. attach first tries resolveFilePath, and if that
 * fails it secures storage permission and tries once more. It then checks permission again and
 * probes the file with java.io.File. resolveFilePath maps known document authorities to paths
 * through DocumentPaths lookups or by splitting the volume and relative path. ensureStorageAccess
 * checks Permission.STORAGE through the registry's PermissionService, then requests it if needed.
 */
package com.elsalix.zafiro.business.files

import android.content.ContentUris
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import androidx.core.net.toUri
import com.elsalix.zafiro.business.application.ApplicationServiceImpl
import com.elsalix.zafiro.business.permission.Permission
import com.elsalix.zafiro.business.permission.PermissionService
import com.elsalix.zafiro.business.permission.PermissionState
import java.io.File
import java.util.concurrent.CancellationException
import unnamed.FileHandle
import unnamed.FileOk
import unnamed.FileResult
import unnamed.ServiceRegistry

/**
 * 利用 [ApplicationServiceImpl] 的 ContentResolver 与 [PermissionService] 的外部存储权限，
 * 将路径解析为 [FileHandle] 并返回可达性结果。
 */
class FilesServiceImpl {

    /** 外存权限的检查与请求委托给它。 */
    private val permissionService: PermissionService =
        ServiceRegistry.services[PermissionService::class] as? PermissionService
            ?: error("Service ${PermissionService::class.simpleName} is not installed")

    /**
     * Both lookups run at construction and throw IllegalStateException from error if the registry
     * lacks the service, so build this only after both services are installed.
     */
    private val appService: ApplicationServiceImpl =
        ServiceRegistry.services[ApplicationServiceImpl::class] as? ApplicationServiceImpl
            ?: error("Service ${ApplicationServiceImpl::class.simpleName} is not installed")

    suspend fun attach(path: String): FileResult {
        val handle = resolveFilePath(path) ?: run {
            // 解析不出时先确保外存权限，再试一次。
            if (!ensureStorageAccess()) return FileResult.PermissionDenied
            resolveFilePath(path) ?: return FileResult.Unavailable
        }

        // Checked again because the first resolution can succeed without any permission check
        // having run.
        if (!ensureStorageAccess()) return FileResult.PermissionDenied

        val file = File(handle.path)
        val access = if (file.exists()) {
            // A directory counts as readable only when list() returns non-null, while a plain file
            // uses canRead.
            val readable = if (file.isDirectory) file.list() != null else file.canRead()
            if (readable) FileReachability.Reachable else FileReachability.PermissionDenied
        } else {
            // 父目录不可列举时视为无权限，否则为缺失。
            if (file.parentFile?.list() == null) FileReachability.PermissionDenied else FileReachability.Missing
        }

        return when (access) {
            FileReachability.Reachable -> FileOk(handle)
            // Denied and missing both map to NotFound, so callers cannot tell them apart.
            FileReachability.PermissionDenied, FileReachability.Missing -> FileResult.NotFound
        }
    }

    suspend fun ensureStorageAccess(): Boolean {
        // 快路径：已授权则直接返回。
        if (permissionService.checkState(Permission.STORAGE) == PermissionState.GRANTED) {
            return true
        }
        // 慢路径：请求权限，仅在结果为 GRANTED 时视为可用。
        return try {
            permissionService.request(Permission.STORAGE)
                .state == PermissionState.GRANTED
        } catch (e: CancellationException) {
            // Rethrown so that the caller's cancellation propagates instead of being read as a
            // denial.
            throw e
        } catch (e: Throwable) {
            // 请求失败视为不可用。
            false
        }
    }

    fun resolveFilePath(s: String): FileHandle? {
        val uri = s.toUri()
        // Null when the resolver can't be obtained, and then the MediaStore and download lookups
        // are skipped, leaving only the raw and volume forms.
        val cr = runCatching { appService.app.contentResolver }.getOrNull()
        val auth = uri.authority
        val document = uri.lastPathSegment
        // For a Uri whose path is /tree/primary%3ADownload the segments are [tree,
        // primary:Download], so inDirectory is true and document is primary:Download.
        val inDirectory = uri.pathSegments.firstOrNull() == "tree"

        // tree Uri 的目录路径统一以 "/" 结尾。
        fun asDirectory(path: String) = if (inDirectory) path.trimEnd('/') + "/" else path

        val path: String? = run {
            // Unlisted authorities, or Uris with no path segment, resolve to null.
            if (auth !in DocumentPaths.authorities || document == null) return@run null

            // raw:<绝对路径> 直接翻译。
            if (document.startsWith("raw:")) return@run DocumentPaths.rawPath(document, inDirectory)

            // 下载目录中的 MediaProvider 虚拟行（msf:<id>），按 id 查 _data。
            if (auth == "com.android.providers.downloads.documents" && document.startsWith("msf:")) {
                val id = document.removePrefix("msf:").toLongOrNull()
                if (id != null && cr != null) {
                    DocumentPaths.queryPathById(cr, MediaStore.Files.getContentUri("external"), id)
                        ?.let { return@run asDirectory(it) }
                }
            }

            // 媒体文档：<类型>:<id>，按类型选取集合。
            if (auth == "com.android.providers.media.documents") {
                val type = document.substringBefore(':', "")
                // With an empty default, image:42 gives type image and id 42, while text without a
                // colon gives an empty id and skips the lookup.
                val id = document.substringAfter(':', "").toLongOrNull()
                if (id != null && cr != null) {
                    val collection = when (type) {
                        "video" -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        "image" -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        "audio" -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                        else -> MediaStore.Files.getContentUri("external")
                    }
                    DocumentPaths.queryPathById(cr, collection, id)
                        ?.let { return@run asDirectory(it) }
                }
            }

            // 下载文档：纯数字 id，先查 MediaStore，再回退到 public_downloads。
            if (auth == "com.android.providers.downloads.documents") {
                val id = document.toLongOrNull()
                if (id != null && cr != null) {
                    val found = DocumentPaths.queryPathById(cr, MediaStore.Files.getContentUri("external"), id)
                        ?: runCatching {
                            DocumentPaths.queryPath(
                                cr,
                                ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), id)
                            )
                        }.getOrNull()
                    found?.let { return@run asDirectory(it) }
                }
            }

            // 外部存储文档：<卷>:<相对路径>。
            val root = Environment.getExternalStorageDirectory()?.path
            if (document.startsWith("raw:")) return@run DocumentPaths.rawPath(document, inDirectory)
            val volume = document.substringBefore(':', "")
            val relative = document.substringAfter(':', "").trimStart('/')
            // Given root R, primary:Download/a.txt becomes R/Download/a.txt and a bare primary:
            // becomes R. A non-primary volume that matches volumeIdPattern, such as X:Music,
            // becomes /storage/X/Music, and anything else gives null.
            val base = if (volume == "primary" && root != null) {
                if (relative.isNotEmpty()) "$root/$relative" else root
            } else if (volume.isNotEmpty() && volume != "primary" && DocumentPaths.volumeIdPattern.matches(volume)) {
                if (relative.isNotEmpty()) "/storage/$volume/$relative" else "/storage/$volume"
            } else {
                null
            }
            // For a tree Uri, R/Download becomes R/Download/, with any trailing slashes collapsed
            // to one.
            base?.let { asDirectory(it) }
        }

        // A null path yields null, which lets attach fall back to securing permission and
        // retrying.
        return path?.let(::FileHandle)
    }
}
