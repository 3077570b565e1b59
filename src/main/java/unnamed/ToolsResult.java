package unnamed;

/** What listing a server's tools came to (ServerToolsOk implements it). */
public interface ToolsResult {
}
