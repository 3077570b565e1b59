/*
 * Parses the chunk flow into SSE lines, with upstream reads moved to the IO dispatcher, and
 * re-emits them to this collector. The Call is cancelled and the response closed both on normal
 * end and on any exception, which is then rethrown.
 */
package com.elsalix.okia.transport

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import okhttp3.Response
import okhttp3.Call
import unnamed.SseLine

/** 在 IO 调度器上把 chunk 流切成 SSE 行并转发；结束或抛异常时都会释放资源并关闭响应。 */
internal suspend fun FlowCollector<SseLine>.collectLines(
    source: Flow<String>,
    resource: Call,
    response: Response
) {
    try {
        SseLineParser.parse(source.flowOn(Dispatchers.IO)).collect { emit(it) }
        resource.cancel()
        response.close()
    } catch (t: Throwable) {
        resource.cancel()
        response.close()
        throw t
    }
}
