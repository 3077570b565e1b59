/*
 * Holds one non-null AbstractRequest; toString prints the class's full name, a colon and the
 * request, while equality stays identity-based.
 */
package unnamed;

public final class StateWrapper implements ConstantsHolder {
    public final AbstractRequest wrapped;

    public StateWrapper(AbstractRequest wrapped) {
        wrapped.getClass();
        this.wrapped = wrapped;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(StateWrapper.class.getName());
        sb.append(": ");
        sb.append(this.wrapped);
        return sb.toString();
    }
}
