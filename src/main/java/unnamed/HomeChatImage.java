/*
 * Immutable pair of id and path strings with value equality, a hash built from both, and a
 * readable toString such as HomeChatImage(id=a, path=b).
 */
package unnamed;

public final class HomeChatImage {
    public final String id;
    public final String path;

    public HomeChatImage(String id, String path) {
        // Both fields must be non-null, because getClass throws NullPointerException on null and
        // hashCode reads the fields unguarded.
        id.getClass();
        path.getClass();
        this.id = id;
        this.path = path;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HomeChatImage)) {
            return false;
        }
        HomeChatImage homeChatImage = (HomeChatImage) o;
        if (!Objects2.areEqual(this.id, homeChatImage.id)) {
            return false;
        }
        if (!Objects2.areEqual(this.path, homeChatImage.path)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Standard combination with multiplier 31: id.hashCode()*31 + path.hashCode().
        int hash = this.id.hashCode() * 31;
        return this.path.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return CodeHelpers.concat5("HomeChatImage(id=", this.id, ", path=", this.path, ")");
    }
}
