package com.elsalix.okia.transport

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.Call
import okhttp3.Response
import unnamed.SseLine

/** The SSE lines of a streamed response; the call is cancelled and the response closed when the flow ends. */
object OkHttpEngine {
    fun lines(response: Response, call: Call): Flow<SseLine> = flow { collectLines(chunks(response, call), call, response) }
}
