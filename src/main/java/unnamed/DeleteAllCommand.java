/*
 * Edit command that empties the buffer's text. It carries no state, so equals treats all instances
 * as equal and hashCode gives them the same value.
 */
package unnamed;

public final class DeleteAllCommand implements EventListener {
    @Override
    public final void onEvent(EditBuffer buffer) {
        // Replaces everything from offset 0 up to the current text length with an empty string.
        buffer.replace(0, "", buffer.text.length());
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof DeleteAllCommand;
    }

    @Override
    public final int hashCode() {
        return ReflectionFactory.INSTANCE.getOrCreateKotlinClass(DeleteAllCommand.class).hashCode();
    }

    @Override
    public final String toString() {
        return "DeleteAllCommand()";
    }
}
