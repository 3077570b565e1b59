package com.elsalix.okia.transport;

import java.io.IOException;
import java.util.LinkedHashMap;

import kotlin.Result;

import unnamed.FunctionFlow;
import unnamed.HttpCall;
import unnamed.HttpResponse;
import unnamed.OkiaHttpTransport;
import unnamed.ResponseBody;
import unnamed.ResponseCallback;
import unnamed.ResultSink;
import unnamed.StreamResponseOk;
import unnamed.TextResponseOk;

public final class OkHttpCallback implements ResponseCallback {
    public final ResultSink resultSink;
    public final OkiaHttpTransport headerExtractor;

    public OkHttpCallback(ResultSink resultSink, OkiaHttpTransport headerExtractor) {
        this.resultSink = resultSink;
        this.headerExtractor = headerExtractor;
    }

    @Override
    public final void onFailure(HttpCall call, IOException e) {
        // Once the sink is cancelled, the failure is dropped and nothing is resumed.
        if (this.resultSink.isCancelled()) return;
        this.resultSink.resumeWith(new Result.Failure(e));
    }

    @Override
    public final void onResponse(HttpCall call, HttpResponse httpResponse) {
        OkiaHttpTransport okiaHttpTransport = this.headerExtractor;
        ResultSink resultSink = this.resultSink;
        int code = httpResponse.code;
        try {
            LinkedHashMap headers = OkiaHttpTransport.pairsToMap(okiaHttpTransport, httpResponse);

            // The response is not closed on success, because the returned flow reads its body.
            if (httpResponse.isSuccessful()) {
                resultSink.resumeWith(new StreamResponseOk(
                        code,
                        headers,
                        new FunctionFlow(new OkHttpEngine$lines$1(
                                new FunctionFlow(new OkHttpEngine$lines$chunks$1(httpResponse, call, null)),
                                call,
                                httpResponse,
                                null
                        ))
                ));
            } else {
                // A non-success status still resumes as TextResponseOk, not a failure, so callers
                // must check code. A null body gives "".
                ResponseBody responseBody = httpResponse.body;
                String text = responseBody != null ? responseBody.string() : "";
                // Closed after the body is read and before resuming.
                httpResponse.close();
                resultSink.resumeWith(new TextResponseOk(code, text, headers));
            }
        } catch (Exception e) {
            httpResponse.close();
            resultSink.resumeWith(new Result.Failure(e));
        }
    }
}
