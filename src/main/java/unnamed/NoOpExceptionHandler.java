package unnamed;

public final class NoOpExceptionHandler extends TaskImpl {
    @Override
    public final boolean handleException(Throwable throwable) {
        // Always returns false, declining every exception.
        return false;
    }

    public NoOpExceptionHandler(Task parent) {
        super(parent);
    }
}
