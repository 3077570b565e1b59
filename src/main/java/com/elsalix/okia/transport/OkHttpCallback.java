/*
 * Bridges an OkHttp asynchronous call to a suspended coroutine. A failure resumes the continuation
 * with the IOException. A 2xx response resumes it with a streaming result whose body is read line
 * by line, and any other status has its body read fully into text. Both result kinds carry headers
 * converted through OkiaHttpTransport.pairsToMap.
 */
package com.elsalix.okia.transport;

import java.io.IOException;
import java.util.LinkedHashMap;

import kotlin.ResultKt;
import kotlinx.coroutines.CancellableContinuation;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;
import unnamed.OkiaHttpTransport;
import unnamed.StreamResponseOk;
import unnamed.TextResponseOk;

public final class OkHttpCallback implements Callback {
    public final CancellableContinuation resultSink;
    public final OkiaHttpTransport headerExtractor;

    public OkHttpCallback(CancellableContinuation resultSink, OkiaHttpTransport headerExtractor) {
        this.resultSink = resultSink;
        this.headerExtractor = headerExtractor;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        // A cancelled continuation is not resumed, and the exception is then dropped.
        if (this.resultSink.isCancelled()) return;
        this.resultSink.resumeWith(ResultKt.createFailure(e));
    }

    @Override
    public final void onResponse(Call call, Response httpResponse) {
        OkiaHttpTransport okiaHttpTransport = this.headerExtractor;
        CancellableContinuation resultSink = this.resultSink;
        int code = httpResponse.code();
        try {
            LinkedHashMap headers = OkiaHttpTransport.pairsToMap(okiaHttpTransport, httpResponse);

            // On the success path the response is not closed, because its body is handed to
            // OkHttpEngine.lines for reading after this callback returns.
            if (httpResponse.isSuccessful()) {
                resultSink.resumeWith(new StreamResponseOk(
                        code,
                        headers,
                        OkHttpEngine.INSTANCE.lines(httpResponse, call)
                ));
            } else {
                ResponseBody responseBody = httpResponse.body();
                // A missing body is reported as empty text.
                String text = responseBody != null ? responseBody.string() : "";
                httpResponse.close();
                resultSink.resumeWith(new TextResponseOk(code, text, headers));
            }
        } catch (Exception e) {
            // Any exception, from header conversion or reading the body, closes the response and
            // fails the continuation.
            httpResponse.close();
            resultSink.resumeWith(ResultKt.createFailure(e));
        }
    }
}
