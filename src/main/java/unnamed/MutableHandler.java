package unnamed;

/**
 * acceptPair takes both callbacks in one call; getSource exposes the two-argument action.
 */
public interface MutableHandler extends HandlerBase, MutableBase {
    void acceptPair(Object onNext, Object onError);

    TwoArgAction getSource();
}
