/*
 * BaseCallback variant that delivers one primitive long per onValue call.
 */
package unnamed;

public interface LongCallback extends BaseCallback {
    void onValue(long value);
}
