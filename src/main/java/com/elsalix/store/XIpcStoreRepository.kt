/*
 * Keeps registered JSON store files consistent by giving each store id its own coroutine Mutex, so
 * calls for the same id run one at a time while different ids run in parallel. Each public suspend
 * function finds the id's descriptor in JsonStoreRegistry, takes that id's lock, and then calls
 * loadJson or saveJson, which assume the lock is already held. Every save of well-formed text also
 * writes a sibling ".good" copy. A load that finds a malformed main file falls back to that copy
 * and tries to write it back over the main file. An unknown id gives "{}" on read and
 * IllegalArgumentException on write or mutate.
 */
package com.elsalix.store

import android.content.Context
import com.elsalix.logging.Level
import com.elsalix.logging.Logger
import java.io.File
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.json.JSONObject
import unnamed.JsonStoreRegistry
import unnamed.StoreDescriptor
import unnamed.isWellFormedJson
import unnamed.readFileText
import unnamed.setPath
import unnamed.writeFileText

/**
 * 对指定 storeId 的 JSON 文件做带锁的读写封装，避免并发写入导致文件损坏。
 */
internal object XIpcStoreRepository {

    // 为每个 storeId 维护独立的互斥锁，不同文件的读写互不阻塞
    private val mutexCache = ConcurrentHashMap<String, Mutex>()

    /**
     * 获取指定 storeId 对应的互斥锁，首次访问时自动创建。
     */
    private fun getMutex(storeId: String): Mutex =
        mutexCache.computeIfAbsent(storeId) { Mutex() }

    /**
     * 读取 descriptor 对应的 JSON 文件，调用方需持有该 storeId 的锁。
     *
     * 文件不存在时返回 null（由调用方降级到 default）；
     * 文件内容不是合法 JSON 时尝试从 .good 快照恢复；
     * 最终内容是无效的 JSON（空字符串、语法错误等）时，不返回原始文本，
     * 而是降级为 null，与"文件不存在"行为一致，由调用方使用默认值。
     */
    private fun Context.loadJson(descriptor: StoreDescriptor): String? {
        val file = File(filesDir, descriptor.fileName)
        val storeId = descriptor.id
        var content = file.readFileText(storeId)
        if (content != null && !content.isWellFormedJson()) {
            // 主文件内容异常时，尝试从 .good 快照恢复
            Logger.log(
                Level.WARN,
                "devuser_zafiro_ConfigPersistence",
                "malformed json storeId=$storeId path=${file.path} length=${content.length}",
                null
            )
            // The snapshot path is the main path plus ".good", which is the same name saveJson
            // writes to.
            val backup = File("${file.path}.good").readFileText(storeId)
            if (backup != null && backup.isWellFormedJson()) {
                Logger.i(
                    "devuser_zafiro_ConfigPersistence",
                    "restore storeId=$storeId from snapshot length=${backup.length}"
                )
                // Cancellation and interruption are rethrown, with the thread's interrupt flag
                // restored, so they are not swallowed. Any other write-back failure is ignored.
                try {
                    file.writeFileText(backup)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: InterruptedException) {
                    Thread.currentThread().interrupt()
                    throw e
                } catch (e: Throwable) {
                    // 回写主文件失败不影响本次读取，仍使用快照内容
                }
                // The snapshot text is used even when the write-back failed, so the next load will
                // go through this recovery again.
                content = backup
            } else {
                Logger.log(Level.WARN, "devuser_zafiro_ConfigPersistence", "no usable snapshot storeId=$storeId", null)
            }
        }

        // A missing, empty or whitespace-only file gives null, and callers then use
        // descriptor.defaultJson.
        val value = content?.takeIf { it.isNotBlank() } ?: return null
        // Only text that parses as a JSONObject is returned. Anything else, such as a top-level
        // array, yields null.
        return runCatching { JSONObject(value); value }.getOrNull()
    }

    /**
     * 将 JSON 文本写入 descriptor 对应的文件，调用方需持有该 storeId 的锁。
     *
     * [json] 不是合法 JSON 时只写主文件，不更新快照。
     */
    private fun Context.saveJson(descriptor: StoreDescriptor, json: String) {
        val file = File(filesDir, descriptor.fileName)
        val storeId = descriptor.id
        // A failure writing the main file is not caught here, so it reaches the caller and the
        // snapshot keeps its previous content.
        file.writeFileText(json)
        // 写入后同步保存快照，用于后续异常恢复。
        // 快照写入失败不应影响主文件保存结果。
        val isWellFormed = json.isWellFormedJson()
        if (isWellFormed) {
            // The failure is captured as a value so that logging happens after the try block
            // finishes.
            val failure: Throwable? = try {
                File("${file.path}.good").writeFileText(json)
                null
            } catch (e: CancellationException) {
                throw e
            } catch (e: InterruptedException) {
                Thread.currentThread().interrupt()
                throw e
            } catch (e: Throwable) {
                e
            }
            if (failure != null) {
                Logger.log(
                    Level.WARN,
                    "devuser_zafiro_ConfigPersistence",
                    "snapshot write failed storeId=$storeId reason=${failure.message}",
                    null
                )
            }
        } else {
            // The old snapshot is kept, so ".good" can lag behind the main file. A later malformed
            // main file then restores that older content.
            Logger.log(Level.WARN, "devuser_zafiro_ConfigPersistence", "skip snapshot storeId=$storeId reason=malformed-json", null)
        }

    }

    /**
     * 读取原始 JSON 文本。
     * - storeId 无效 → 返回 "{}"
     * - 文件不存在 → 返回 default
     * - 存在且解析正常 → 返回文件内容
     * - 存在但已损坏 → 尝试从 .good 快照恢复；仍失败 → 返回 default
     */
    suspend fun readJson(context: Context, storeId: String): String {
        // An unknown id returns "{}" straight away without taking a lock; the descriptor's default
        // is not used.
        val descriptor = JsonStoreRegistry.find(storeId) ?: return "{}"
        return getMutex(storeId).withLock {
            context.loadJson(descriptor) ?: descriptor.defaultJson
        }
    }

    /**
     * 校验并写入完整的 JSON 文本，返回写入的内容。
     */
    suspend fun writeJson(context: Context, storeId: String, json: String): String? {
        val descriptor = JsonStoreRegistry.find(storeId)
            ?: throw IllegalArgumentException("Unknown storeId=$storeId")

        return getMutex(storeId).withLock {
            // Text that does not parse as a JSON object throws inside the lock, nothing is saved,
            // and withLock releases the lock as the exception leaves.
            JSONObject(json) // validate
            context.saveJson(descriptor, json)
            json
        }
    }

    /**
     * 在锁保护下修改 json 中 [path] 对应的值，保存并返回修改后的 JSON。
     */
    suspend fun mutateJson(context: Context, storeId: String, path: String, value: String): String? {
        val descriptor = JsonStoreRegistry.find(storeId)
            ?: throw IllegalArgumentException("Unknown storeId=$storeId")

        return getMutex(storeId).withLock {
            // Reading and saving under one lock hold makes the read-modify-write atomic against
            // other calls for this id. For example, two concurrent mutations of different paths
            // both survive.
            val current = context.loadJson(descriptor) ?: descriptor.defaultJson
            // patched is not validated here. If it is malformed, only the main file is written and
            // the snapshot is skipped.
            val patched = current.setPath(path, value)
            context.saveJson(descriptor, patched)
            patched
        }
    }
}
