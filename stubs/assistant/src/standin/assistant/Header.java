// Stand-in for a voice assistant's instruction header (a host app these machines lack).
package standin.assistant;

public class Header {
    public final String namespace;
    public final String name;
    public String id;
    public String dialogId;

    public Header(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setDialogId(String dialogId) {
        this.dialogId = dialogId;
    }
}
