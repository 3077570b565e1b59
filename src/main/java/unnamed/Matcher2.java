/*
 * Contract for matching a span of text, then exposing a result.
 */
package unnamed;

public interface Matcher2 {
    boolean matches(CharSequence text, int start, int end, MatchCallback callback);

    Object getResult();
}
