// Stand-in for a voice assistant's streamed-text payload (a host app these machines lack).
package standin.assistant;

public class TextStreamPayload {
    public final String text;

    public TextStreamPayload(String text) {
        this.text = text;
    }
}
