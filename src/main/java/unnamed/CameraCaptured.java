/*
 * An attachment event holding the uri and path of a camera capture. Value equality and hashing
 * cover both strings.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class CameraCaptured implements AttachmentEvent {

    public final String uri;
    public final String path;

    public CameraCaptured(String uri, String path) {
        // getClass throws NullPointerException on null, so both strings are required.
        uri.getClass();
        path.getClass();
        this.uri = uri;
        this.path = path;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CameraCaptured)) {
            return false;
        }
        CameraCaptured other = (CameraCaptured) o;
        if (!Intrinsics.areEqual(uri, other.uri)) {
            return false;
        }
        if (!Intrinsics.areEqual(path, other.path)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Gives 31 * uri.hashCode() + path.hashCode(), in the same field order that equals checks.
        int result = uri.hashCode();
        int result2 = 31 * result;
        return path.hashCode() + result2;
    }

    @Override
    public final String toString() {
        return CodeHelpers.concat5("CameraCaptured(uri=", uri, ", path=", path, ")");
    }
}
