// Stand-in for DexKit (not served here; its native bridge reads an app's dex files on a device): the module only
// names the type in its DexKit hook signature, whose body is empty.
package org.luckypray.dexkit;

public class DexKitBridge implements AutoCloseable {
    @Override
    public void close() {
    }
}
