/*
 * Computes one part of a package view on demand. caseIndex picks what invoke returns: the package
 * fragments for owner.fqName, the package view from PackageUtils, or the combined member scope.
 * All three cases read their inputs from the owner. The scope case gets its fragment list and
 * emptiness flag from the owner's delegated properties.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class PackageViewSupplier implements Function0 {
	public final PackageViewOwner owner;
	public final int caseIndex;

	public PackageViewSupplier(PackageViewOwner packageViewOwner, int caseIndex) {
		this.caseIndex = caseIndex;
		this.owner = packageViewOwner;
	}

	public Object invoke() {
		int index = this.caseIndex;
		PackageViewOwner viewOwner = this.owner;
		switch (index) {
		case 0: {
			nf3 module = viewOwner.module;
			// Q0() is called on the module before its s value is read, both in this case and in
			// the next.
			module.Q0();
			fc0 provider = (fc0)module.s.getValue();
			cm1 fqName = viewOwner.fqName;
			provider.getClass();
			fqName.getClass();
			ArrayList fragments = new ArrayList();
			provider.b(fqName, fragments);
			return fragments;
		}
		case 1: {
			nf3 module = viewOwner.module;
			module.Q0();
			fc0 fragmentProvider = (fc0)module.s.getValue();
			cm1 fqName = viewOwner.fqName;
			return PackageUtils.getPackageView(fragmentProvider, fqName);
		}
		default: {
			PropertyDelegate propertyDelegate = viewOwner.delegate;
			PropertyRef[] properties = PackageViewOwner.properties;
			boolean isEmpty = (Boolean)PackageUtils.getProperty(propertyDelegate, properties[1]);
			cm1 fqName = viewOwner.fqName;
			nf3 moduleDescriptor = viewOwner.module;
			db3 scope;
			// An empty package gets MemberScopes.EMPTY. Otherwise each fragment's member scope,
			// plus a PackageViewScope for the module and name, are combined under a name of the
			// form "package view scope for a.b in " followed by the module name.
			if (isEmpty) {
				scope = MemberScopes.EMPTY;
			} else {
				Iterable packageFragmentsList = (List)PackageUtils.getProperty(viewOwner.fragments, properties[0]);
				ArrayList packageScopesList = new ArrayList(CollectionMapper.sizeOrDefault(packageFragmentsList, 10));

				for (DeclarationNode fragment : (Iterable<DeclarationNode>)packageFragmentsList) {
					packageScopesList.add(fragment.getMemberScope());
				}

				ArrayList packageFragmentsAndScopes = h70.I0(packageScopesList, new PackageViewScope(moduleDescriptor, fqName));
				String descriptorName = "package view scope for " + fqName + " in " + moduleDescriptor.getName();
				scope = ColorListUtils.combineDescriptors(descriptorName, packageFragmentsAndScopes);
			}

			return scope;
		}
		}
	}
}
