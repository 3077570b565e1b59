/*
 * Runs OkHttp calls for coroutines. executeRequest derives a per-request client with withTimeouts,
 * builds the request with buildRequestBody, enqueues it and suspends until an OkHttpCallback
 * resumes it. The base client and the proxy reference parsed once by parseProxy are shared by
 * every request.
 */
package unnamed;

import com.elsalix.okia.transport.OkHttpCallback;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URI;
import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Pattern;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CancellableContinuationImpl;
import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 轻量级 HTTP 传输层，封装 OkHttp 并暴露 suspend 式 API。
 *
 * 超时在请求级别生效；proxy 保存在 [proxyRef] 中，由每个请求的 ProxySelector 读取。
 */
public final class OkiaHttpTransport {
    public final OkHttpClient client;
    public final AtomicReference<Proxy> proxyRef;
    public final MediaType jsonMediaType;

    /**
     * Only the bit tested below is read from defaultsMask: mask 3 contains it and discards
     * proxyUrl, while mask 1 does not and keeps it.
     */
    public OkiaHttpTransport(String proxyUrl, int defaultsMask) {
        OkHttpClient baseClient = new OkHttpClient();
        // bit 1 marks the proxy URL as omitted
        if ((defaultsMask & 2) != 0) {
            // An empty URL makes parseProxy return null, so the transport starts with no proxy.
            proxyUrl = "";
        }
        this.client = baseClient;
        this.proxyRef = new AtomicReference<>(parseProxy(proxyUrl));
        this.jsonMediaType = MediaType.get("application/json; charset=utf-8");
    }

    /**
     * 执行一次 HTTP 请求，结果通过回调恢复协程。
     */
    public final Object executeRequest(HttpRequestSpec request, Continuation continuation) {
        // Intercepting the continuation makes the OkHttp callback resume the coroutine through its
        // own dispatcher rather than on OkHttp's thread.
        CancellableContinuationImpl cancellable = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        cancellable.initCancellability();
        // Each request gets a client derived from the shared one, carrying its own timeouts and a
        // new proxy selector.
        OkHttpClient timedClient = withTimeouts(this, request.timeouts);
        Request httpRequest = buildRequestBody(this, request);
        Call call = timedClient.newCall(httpRequest);
        // Cancelling the coroutine cancels the in-flight call, so OkHttp stops the network work.
        cancellable.invokeOnCancellation(cause -> { call.cancel(); return Unit.INSTANCE; });
        call.enqueue(new OkHttpCallback(cancellable, this));
        return cancellable.getResult();
    }

    /**
     * The body is encoded with the media type's declared charset; without one, "; charset=utf-8"
     * is appended and UTF-8 is used, and if that re-parse throws the body goes out with no media
     * type.
     */
    public static final Request buildRequestBody(OkiaHttpTransport transport, HttpRequestSpec request) {
        String jsonBody = request.body;
        String method = request.method;
        MediaType mediaType = transport.jsonMediaType;
        Charset charset = kotlin.text.Charsets.UTF_8;
        if (mediaType != null) {
            Charset declared = mediaType.charset(null);
            if (declared == null) {
                String withCharset = mediaType + "; charset=utf-8";
                mediaType = null;
                try {
                    mediaType = MediaType.get(withCharset);
                } catch (IllegalArgumentException e) {
                    // leave the media type unset
                }
            } else {
                charset = declared;
            }
        }
        // With the default media type the charset is UTF-8, so a body such as "{}" encodes to 2
        // bytes.
        byte[] bytes = jsonBody.getBytes(charset);
        int length = bytes.length;
        okhttp3.internal.Util.checkOffsetAndCount(bytes.length, 0L, length);
        RequestBody body = RequestBody.create(bytes, mediaType, 0, length);
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(request.url);
        // OkHttp's builder rejects a body for GET and HEAD, so request.method must be one that
        // permits a body.
        requestBuilder.method(method, body);
        Map<String, String> headers = request.headers;
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            requestBuilder.addHeader(entry.getKey(), entry.getValue());
        }
        return requestBuilder.build();
    }

    public static final OkHttpClient withTimeouts(OkiaHttpTransport transport, HttpTimeouts timeouts) {
        OkHttpClient.Builder builder = transport.client.newBuilder();
        long readMillis = timeouts.readTimeoutMillis;
        TimeUnit unit = TimeUnit.MILLISECONDS;
        builder.readTimeout(readMillis, unit);
        builder.writeTimeout(timeouts.writeTimeoutMillis, unit);
        // callTimeout bounds the whole call including redirects, whereas the read and write
        // timeouts bound single I/O waits; in OkHttp a value of 0 disables each one.
        builder.callTimeout(timeouts.callTimeoutMillis, unit);
        TransportProxySelector selector = new TransportProxySelector(transport);
        builder.proxySelector(selector);
        return builder.build();
    }

    /**
     * 将 key-value 对列表转为 Map，重复 key 时后者覆盖前者。
     */
    public static final LinkedHashMap pairsToMap(OkiaHttpTransport transport, Response request) {
        Headers pairs = request.headers();
        int i = pairs.size();
        if (i < 16) {
            // The map capacity is the header count with a floor of 16: 3 headers give 16, and 40
            // headers give 40.
            i = 16;
        }
        LinkedHashMap map = new LinkedHashMap(i);
        Iterator it = pairs.iterator();
        while (it.hasNext()) {
            Pair pair = (Pair) it.next();
            // Names keep the case they arrived with, so "Content-Type" and "content-type" become
            // separate keys.
            map.put(pair.getFirst(), pair.getSecond());
        }
        return map;
    }

    // ================================================================
    //  代理解析
    // ================================================================

    /**
     * 将用户输入的代理 URL 解析为 [Proxy]。
     *
     * 支持格式（自动判定）：
     * - `"http://host:port"` / `"https://host:port"`
     * - `"socks://host:port"` / `"socks5://host:port"`
     *
     * 未指定端口时使用 80。输入为空或解析失败时返回 null，不抛异常。
     */
    public static Proxy parseProxy(String proxyUrl) {
        // Trimming first means "  " counts as empty and returns null before URI parsing.
        String trimmed = kotlin.text.StringsKt.trim((CharSequence) proxyUrl).toString();
        if (trimmed.length() == 0) {
            return null;
        }
        try {
            URI uri = new URI(trimmed);
            String host = uri.getHost();
            // A string without "//", such as "localhost:8080", parses with scheme "localhost" and
            // no host, so it returns null here.
            if (host == null) {
                return null;
            }
            int port = uri.getPort() > 0 ? uri.getPort() : 80;
            String rawScheme = uri.getScheme();
            String scheme = rawScheme != null ? rawScheme.toLowerCase(Locale.ROOT) : null;
            if (scheme == null) {
                return null;
            }
            switch (scheme) {
                case "http":
                case "https":
                    return new Proxy(Proxy.Type.HTTP, new InetSocketAddress(host, port));
                case "socks":
                case "socks5":
                    return new Proxy(Proxy.Type.SOCKS, new InetSocketAddress(host, port));
            }
            return null;
        } catch (Throwable e) {
            // Any failure, for example a port of 70000 rejected by InetSocketAddress, becomes null
            // instead of escaping to the constructor.
            return null;
        }
    }
}
