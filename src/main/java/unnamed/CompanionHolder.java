/*
 * Serializable interface that exposes the shared CompanionHolderCompanion singleton as its
 * Companion constant.
 */
package unnamed;

@Serializable2
public interface CompanionHolder {

    public static final CompanionHolderCompanion Companion = CompanionHolderCompanion.INSTANCE;
}
