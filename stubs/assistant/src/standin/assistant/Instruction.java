// Stand-in for a voice assistant's instruction object (a host app these machines lack).
package standin.assistant;

public class Instruction {
    public Header header;
    public TextStreamPayload payload;

    public void setHeader(Header header) {
        this.header = header;
    }

    public void setPayload(TextStreamPayload payload) {
        this.payload = payload;
    }

    public String getFullName() {
        return header == null ? null : header.namespace + "." + header.name;
    }
}
