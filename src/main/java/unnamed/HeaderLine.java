/*
 * A parsed header line holding its kind, name and value, over the headers and buffer kept by
 * ParsedHttpMessage.
 */
package unnamed;

public final class HeaderLine extends ParsedHttpMessage {
    public final MessageKind kind;
    public final CharSequence name;
    public final CharSequence value;

    public HeaderLine(MessageKind kind, CharSequence name, CharSequence value, io.ktor.http.cio.d headers,
            CharArrayBuffer builder) {
        super(headers, builder);
        // Name and value must be non-null; kind is stored unchecked.
        name.getClass();
        value.getClass();
        this.kind = kind;
        this.name = name;
        this.value = value;
    }
}
