/*
 * A receiver value for an extension declaration: it pairs the declaration with a receiver type
 * that must not be null, and the type is stored in the EffectSource base.
 */
package unnamed;

public final class ExtensionReceiver extends EffectSource {
    public final ReceiverDeclaration receiver;

    public ExtensionReceiver(ReceiverDeclaration declaration, TypeBase receiverType) {
        // The check runs inside the super argument because Java requires the super call to be the
        // constructor's first statement.
        super(checkReceiverType(receiverType));
        this.receiver = declaration;
    }

    private static TypeBase checkReceiverType(TypeBase receiverType) {
        if (receiverType == null) {
            // The message names the parameter and the declaring constructor, for example Argument
            // for @NotNull parameter 'receiverType' of .../ExtensionReceiver.<init> must not be
            // null.
            String message = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", "receiverType",
                    "kotlin/reflect/jvm/internal/impl/resolve/scopes/receivers/ExtensionReceiver", "<init>");
            throw new IllegalArgumentException(message);
        }
        return receiverType;
    }

    @Override
    public final String toString() {
        // Produces text of the form "<receiver type>: Ext {<declaration>}".
        return getReceiverType() + ": Ext {" + this.receiver + "}";
    }
}
