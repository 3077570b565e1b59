/*
 * Lazily builds an image codec from the application context, awaited from AppContextHolder, and
 * caches it so later calls reuse it. Image saving and user-image ingestion both go through
 * ensureImageCodec, so on first use either call may suspend for up to 2 s and yield null if no
 * context arrives in time. sandboxPaths awaits the same context separately and returns three
 * directories under filesDir.
 */
package com.elsalix.zafiro.chat

import android.content.Context
import android.net.Uri
import com.elsalix.zafiro.chat.agentic.AgenticHost
import com.elsalix.zafiro.chat.agentic.image.ImageCodec
import kotlinx.coroutines.withTimeoutOrNull
import java.io.File
import unnamed.AppContextHolder
import unnamed.ImageSource
import unnamed.IngestFailure
import unnamed.IngestSuccess

class ImageIngestionManager {
    /**
     * Set only after a context is obtained; a timed-out attempt leaves it null, so the next call
     * waits again.
     */
    private var cachedImageCodec: ImageCodec? = null

    /**
     * A constructor exception is swallowed and leaves this null, so users of the host must handle
     * its absence.
     */
    val agenticHost: AgenticHost? = try {
        AgenticHost()
    } catch (e: Exception) {
        null
    }

    /**
     * 获取 ImageCodec 实例。
     * 首次调用时异步获取 Context 并初始化 codec；后续直接返回缓存。
     * Context 获取超时（2s）返回 null。
     */
    suspend fun ensureImageCodec(): ImageCodec? {
        cachedImageCodec?.let { return it }
        // A timeout gives null and caches nothing, so a later call retries the full 2 s wait.
        val context = withTimeoutOrNull(2000L) {
            ensureImageCodecContext()
        } ?: return null
        val codec = ImageCodec(context)
        cachedImageCodec = codec
        return codec
    }

    /**
     * 获取 ImageCodec 并构造 ImageSaveHelper；codec 不可用时返回 null。
     */
    suspend fun ensureImageSaver(): ImageSaveHelper? {
        val codec = ensureImageCodec() ?: return null
        return ImageSaveHelper(codec)
    }

    /**
     * 将用户图片 URI 摄入为 ImageSource；失败时返回 null。
     */
    suspend fun ingestUserImage(uriString: String): ImageSource? {
        val codec = ensureImageCodec() ?: return null
        // Any IngestFailure is mapped to null, which looks the same to callers as an unavailable
        // codec.
        return when (val result = codec.ingestUri(Uri.parse(uriString))) {
            is IngestSuccess -> ImageSource(result.image.path)
            is IngestFailure -> null
        }
    }

    /** 沙箱路径集合（image_cache / downloads / tool_output）；获取 Context 失败时返回空集合 */
    suspend fun sandboxPaths(): Set<String> {
        // Unlike ensureImageCodec, an exception while awaiting the context is also caught here and
        // turns into an empty set.
        val context = try {
            withTimeoutOrNull(2000L) { ensureImageCodecContext() }
        } catch (e: Exception) {
            null
        } ?: return emptySet()
        return setOf(
            File(context.filesDir, "image_cache").absolutePath,
            File(context.filesDir, "downloads").absolutePath,
            File(context.filesDir, "tool_output").absolutePath
        )
    }

    /** The application context, once App has set it. */
    private suspend fun ensureImageCodecContext(): Context = AppContextHolder.holder.value.await()
}
