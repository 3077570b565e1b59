package unnamed;

import java.util.List;
import java.util.Map;

public final class ModelCatalog {
    public final List ids;
    public final Map facts;

    public ModelCatalog(List ids, Map facts) {
        this.ids = ids;
        this.facts = facts;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ModelCatalog) {
                ModelCatalog modelCatalog = (ModelCatalog) obj;
                if (this.ids.equals(modelCatalog.ids) && this.facts.equals(modelCatalog.facts)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computed as facts + 31 * ids, using the same two fields as equals. Both must be
        // non-null, since equals and hashCode call them directly.
        return this.facts.hashCode() + (this.ids.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "ModelCatalog(ids=" + this.ids + ", facts=" + this.facts + ")";
    }
}
