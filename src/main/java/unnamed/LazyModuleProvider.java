/*
 * Function0 that computes one module-related value on demand, chosen by the index fixed at
 * construction. Index 0 builds ModulePackageViews, and 1 builds a composite fragment provider over
 * every module in the dependency list. Any other index returns the value looked up under
 * ModuleKeys.ROOT.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class LazyModuleProvider implements Function0 {
    public final int index;
    public final ModuleDescriptorImpl module;

    public LazyModuleProvider(ModuleDescriptorImpl moduleDescriptorImpl, int i) {
        this.index = i;
        this.module = moduleDescriptorImpl;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        ModuleDescriptorImpl module = this.module;
        switch (index) {
            case 0:
                return new ModulePackageViews(module);
            case 1: {
                ModuleDependencies dependencies = module.dependencies;
                CompositeFragmentProvider provider;
                if (dependencies != null) {
                    List modules = dependencies.allModules;
                    // Validity is asserted before the modules' providers are gathered.
                    module.assertValid();
                    modules.contains(module);
                    Iterator iterator = modules.iterator();
                    while (iterator.hasNext()) {
                        ((ModuleDescriptorImpl) iterator.next()).getClass();
                    }
                    // Initial capacity comes from IterableSizes.sizeOrDefault, with 10 as its
                    // fallback argument.
                    ArrayList list = new ArrayList<>(IterableSizes.sizeOrDefault(modules, 10));
                    Iterator iterator1 = modules.iterator();
                    while (iterator1.hasNext()) {
                        // Each module contributes its fragmentProvider in list order; getClass()
                        // throws NullPointerException on a null provider instead of adding it.
                        FragmentProvider fragmentProvider = ((ModuleDescriptorImpl) iterator1.next()).fragmentProvider;
                        fragmentProvider.getClass();
                        list.add(fragmentProvider);
                    }
                    String s = "CompositeProvider@ModuleDescriptor for " + module.getName();
                    provider = new CompositeFragmentProvider(list, s);
                } else {
                    // Without dependencies there is no provider; the message is built and raised
                    String name = module.getName().identifier;
                    name.getClass();
                    // The message joins the two literal fragments with the module's identifier.
                    String message = String.valueOf(TextConcat.surround(name, " were not set before querying module content", "Dependencies of module "));
                    provider = null;
                    throw new AssertionError(message);
                }
                return provider;
            }
            default:
                // The lookup result's value field is returned directly, so index 2 and above all
                // share this branch.
                return module.lookup(ModuleKeys.ROOT).value;
        }
    }
}
