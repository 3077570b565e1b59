package unnamed;

/** The content of an error shown to the user (ErrorDetail implements it). */
public interface ErrorContent {
}
