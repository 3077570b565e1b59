/*
 * A ripple node whose o1 call hands back the PendingEntry its RippleManager assigned to it. The
 * node drops its own reference, marks itself dirty, disposes the entry, unlinks it from both sides
 * of the manager's node-to-entry mapping and returns it to the manager's pool of available
 * entries.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class RippleNode extends androidx.compose.material3.internal.ripple.b {
    public RippleManager manager;
    public PendingEntry pendingEntry;

    @Override
    public final void o1() {
        RippleManager rippleManager = this.manager;
        // Without a manager the call leaves the node and any entry untouched.
        if (rippleManager != null) {
            this.pendingEntry = null;
            ComposeUiHelpers2.markDirty(this);
            MultiRoleAdapter assignments = rippleManager.assignments;
            PendingEntry pendingEntry = (PendingEntry) ((LinkedHashMap) assignments.forwardMap).get(this);
            if (pendingEntry != null) {
                pendingEntry.dispose();
                LinkedHashMap map = (LinkedHashMap) assignments.forwardMap;
                // Forward and reverse maps are cleared together so neither side keeps a link to
                // this node or its entry. The entry is then pooled so another node can take it.
                PendingEntry pendingEntry2 = (PendingEntry) map.get(this);
                if (pendingEntry2 != null) {
                    RippleNode removed = (RippleNode) ((LinkedHashMap) assignments.reverseMap).remove(pendingEntry2);
                }
                map.remove(this);
                rippleManager.availableEntries.add(pendingEntry);
            }
        }
    }

    public RippleNode(Disposable disposable, boolean z, float f, ColorProducer colorProducer, RippleAlpha rippleAlpha) {
        super(disposable, z, f, colorProducer, rippleAlpha);
    }
}
