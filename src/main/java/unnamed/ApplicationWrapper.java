/*
 * Stores the constructor's application argument in a public final field for callers.
 */
package unnamed;

public final class ApplicationWrapper {
    public final io.ktor.server.application.g application;

    public ApplicationWrapper(ApplicationEnvironment applicationEnvironment, io.ktor.server.application.g application) {
        this.application = application;
    }
}
