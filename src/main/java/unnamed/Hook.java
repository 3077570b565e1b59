package unnamed;

import de.robv.android.xposed.callbacks.XC_LoadPackage;

import org.luckypray.dexkit.DexKitBridge;

/**
 * One hook of the module: HookAttacher attaches each to a loaded package by name.
 */
public interface Hook {
    void onHook(XC_LoadPackage.LoadPackageParam lpparam);

    void onDexKitHook(XC_LoadPackage.LoadPackageParam lpparam, DexKitBridge dexKitBridge);

    String getName();
}
