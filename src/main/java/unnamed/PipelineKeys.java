/*
 * Three shared NamedKey constants identifying pipeline stages by name, with a static getter for
 * the writer key.
 */
package unnamed;

public abstract class PipelineKeys {
    public static final NamedKey REQUEST_HANDLER = new NamedKey("request-handler");
    public static final NamedKey HTTP_PIPELINE = new NamedKey("http-pipeline");
    public static final NamedKey HTTP_PIPELINE_WRITER = new NamedKey("http-pipeline-writer");

    public static final NamedKey getHTTP_PIPELINE_WRITER() {
        return HTTP_PIPELINE_WRITER;
    }

}
