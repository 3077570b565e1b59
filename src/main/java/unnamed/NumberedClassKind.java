/*
 * Describes a family of numbered names in a package. nameForIndex appends the index to shortName
 * and hands the result to ui3.e; for example, shortName "F" with index 3 gives "F3".
 */
package unnamed;

public abstract class NumberedClassKind {
	public final int arity;
	public final String shortName;
	public final cm1 packageName;

	public NumberedClassKind(cm1 packageName, String shortName, int arity) {
		packageName.getClass();
		this.packageName = packageName;
		this.shortName = shortName;
		this.arity = arity;
	}

	public final ui3 nameForIndex(int index) {
		return ui3.e(this.shortName + index);
	}

	public String toString() {
		StringBuilder prefix = (new StringBuilder()).append(this.packageName).append('.');
		return CodeHelpers.appendCharTo(prefix, this.shortName, 'N');
	}
}
