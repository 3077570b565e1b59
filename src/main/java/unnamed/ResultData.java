package unnamed;

/** A result's data (ErrorInfo implements it). */
public interface ResultData {
}
