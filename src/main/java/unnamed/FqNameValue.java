/*
 * Wraps a non-null FqName as a value that is both FqName-based and a result type.
 */
package unnamed;

public final class FqNameValue implements FqNameBased, ResultType {
    public final FqName fqName;

    public FqNameValue(FqName fqName) {
        // getClass acts as the null check, so a null name fails here.
        fqName.getClass();
        this.fqName = fqName;
    }
}
