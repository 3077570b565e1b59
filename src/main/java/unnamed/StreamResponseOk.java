/*
 * Successful streaming response holding a status code, a header map and a flow of lines, with
 * value equality on the code and headers.
 */
package unnamed;

import java.util.LinkedHashMap;

import kotlinx.coroutines.flow.Flow;

public final class StreamResponseOk implements StreamResponse {
    public final LinkedHashMap headers;
    public final Flow lines;
    public final int statusCode;

    public StreamResponseOk(int i, LinkedHashMap headers, Flow lines) {
        this.statusCode = i;
        this.headers = headers;
        this.lines = lines;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof StreamResponseOk) {
            StreamResponseOk streamResponseOk = (StreamResponseOk) obj;
            // The flow is compared by reference, so two responses with equal code and headers but
            // different flow objects are unequal.
            if (this.statusCode != streamResponseOk.statusCode || !this.headers.equals(streamResponseOk.headers) || this.lines != streamResponseOk.lines) {
                return false;
            }
            return true;
        }
        return false;
    }

    public final int hashCode() {
        return this.lines.hashCode() + ((this.headers.hashCode() + (Integer.hashCode(this.statusCode) * 31)) * 31);
    }

    public final String toString() {
        // The flow is shown as a fixed type label, so printing never touches the stream.
        return "StreamResponse.Ok(statusCode=" + this.statusCode + ", headers=" + this.headers + ", lines=Flow<SseLine>)";
    }
}
