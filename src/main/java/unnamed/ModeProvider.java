/*
 * No-argument function chosen by mode. Mode 0 returns the store entry of the owner's scope,
 * creating one with EntryKinds.DEFAULT when none exists; other modes return the property accessor
 * found for the owner.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ModeProvider implements Function0 {
    public final int mode;
    public final ComponentHost owner;

    public ModeProvider(ComponentHost owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        ComponentOwner owner = this.owner;
        switch (mode) {
            case 0:
                StoreEntry optOrNull = owner.getScope().getStore().findEntry();
                if (optOrNull == null) {
                    optOrNull = Registries.create(owner.getScope().getStore(), EntryKinds.DEFAULT);
                    // A new entry takes the store's current state before it is returned.
                    optOrNull.applyState(owner.getScope().getStore().getState());
                }
                return optOrNull;
            default:
                return PropertyAccessors.findPropertyAccessor(owner, true);
        }
    }
}
