/*
 * Lists the direct subpackages of one package as package view descriptors, taken from the supplied
 * descriptor. Results appear only when the kind filter accepts packages. The root package also
 * gives nothing when top-level packages are excluded. Each subpackage is kept only if the name
 * filter accepts its short name, the name is not special, and its view is not empty. No
 * classifiers are offered.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;
import kotlin.jvm.functions.Function1;

public final class SubpackagesScope extends BaseMemberScope {
    public final ClassDescriptor packageView;
    public final FqName fqName;

    public SubpackagesScope(ClassDescriptor classDescriptor, FqName fqName) {
        classDescriptor.getClass();
        fqName.getClass();
        this.packageView = classDescriptor;
        this.fqName = fqName;
    }

    @Override
    public final Collection getContributedDescriptors(KindFilter kindFilter, Function1 function1) {
        kindFilter.getClass();
        // With a filter that does not accept packages, this scope contributes nothing, and the
        // empty list at the end is returned.
        if (kindFilter.accepts(KindFilter.PACKAGES)) {
            FqName fqName = this.fqName;
            // Subpackages of the root are top-level packages, so an exclusion of them only matters
            // when fqName is the root.
            if (!fqName.path.isRoot() || !kindFilter.excludes.contains(KindExclusion.TOP_LEVEL_PACKAGES)) {
                ClassDescriptor packageView = this.packageView;
                Collection collectionSubPackages = packageView.getContributedMembers(fqName, function1);
                // Sized for every candidate, although filtering may keep fewer.
                ArrayList arrayList = new ArrayList(collectionSubPackages.size());
                for (FqName subPackage : (Collection<FqName>) collectionSubPackages) {
                    ClassName className = subPackage.path.shortName();
                    // Uses the short name, for example the last segment of a child of a.b.
                    if ((Boolean) function1.invoke(className)) {
                        PackageViewDescriptor view = null;
                        // Special names are never turned into a child package, so they yield no
                        // view.
                        if (!className.isSpecial) {
                            PackageViewDescriptor memberScope = packageView.getMemberScope(fqName.child(className));
                            // The second entry in the view's property table reports emptiness.
                            // Empty packages are dropped so that only packages with contents are
                            // listed.
                            if (!(Boolean) MemberSignature.getValue(memberScope.emptyState, PackageViewDescriptor.properties[1])) {
                                view = memberScope;
                            }
                        }
                        if (view != null) {
                            arrayList.add(view);
                        }
                    }
                }
                return arrayList;
            }
        }
        return EmptyList.INSTANCE;
    }

    @Override
    public final Set getClassifierNames() {
        // Only packages are contributed, so the set of classifier names is always empty.
        return EmptySet.INSTANCE;
    }

    @Override
    public final String toString() {
        return "subpackages of " + this.fqName + " from " + this.packageView;
    }
}
