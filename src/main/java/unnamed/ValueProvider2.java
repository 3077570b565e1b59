/*
 * Interface that supplies a current BallHost and resolves a given BallHost.
 */
package unnamed;

public interface ValueProvider2 {
    BallHost getCurrent();

    BallHost resolve(BallHost ballColors);
}
