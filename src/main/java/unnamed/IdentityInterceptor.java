/*
 * ParentDataSource that stores a ParentDataValue and whose apply ignores both arguments and
 * returns this object.
 */
package unnamed;

public final class IdentityInterceptor implements ParentDataSource {
    public final ParentDataValue source;

    public IdentityInterceptor(ParentDataValue parentDataValue) {
        this.source = parentDataValue;
    }

    @Override
    public final Object apply(ScrollDelegate scrollDelegate, Object obj) {
        return this;
    }
}
