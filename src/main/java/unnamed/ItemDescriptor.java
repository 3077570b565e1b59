/*
 * Read-only contract for describing an item: text fields for display and identity, its kind and
 * order, and two boolean flags.
 */
package unnamed;

public interface ItemDescriptor {
    String getName();

    String getLabel();

    boolean isEnabled();

    ItemKind getKind();

    String getDescription();

    String getIconName();

    boolean isBuiltIn();

    String getId();

    String getSource();

    int getOrder();
}
