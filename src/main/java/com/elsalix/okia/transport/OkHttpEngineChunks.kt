/*
 * Turns an OkHttp response body into a cold flow of UTF-8 text chunks of at most 8192 characters,
 * one per blocking read. A hook on the collecting job cancels the Call when the job is cancelled,
 * so a pending read is cut short. The finally block then removes that hook and closes the reader.
 */
package com.elsalix.okia.transport

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.Call
import java.io.IOException

@OptIn(InternalCoroutinesApi::class)
internal fun chunks(response: Response, resource: Call): Flow<String> =
    flow {
        val ctx = currentCoroutineContext()
        // 协程结束（含取消）时释放资源
        val handle = ctx[Job]?.invokeOnCompletion(onCancelling = true) { resource.cancel() }

        val body: ResponseBody = response.body ?: return@flow
        val reader = body.source().inputStream().bufferedReader(Charsets.UTF_8)
        val buffer = CharArray(8 * 1024)
        try {
            while (true) {
                // Checked before each read so that a cancelled collector stops between chunks.
                ctx.ensureActive()
                val n = reader.read(buffer)
                if (n == -1) break
                // Only the first n characters come from this read, and the rest of the buffer may
                // hold older data.
                emit(String(buffer, 0, n))
            }
        } catch (e: IOException) {
            // A read that the cancel above cut short ends as that cancellation, not as a transport error.
            ctx.ensureActive()
            throw e
        } finally {
            handle?.dispose()
            reader.close()
        }
    }
