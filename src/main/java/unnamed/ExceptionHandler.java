/*
 * Continuation that receives a failure together with the ChainedNode it arose in.
 */
package unnamed;

public interface ExceptionHandler extends ContinuationBase {
    void handleException(ChainedNode node, Throwable exception) throws Throwable;
}
