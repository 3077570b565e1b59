/*
 * Holds version numbers as an int array through VersionBase; CURRENT is the shared 1.0.7 instance.
 */
package unnamed;

import java.util.Arrays;

public final class BinaryVersion extends VersionBase {
    public static final BinaryVersion CURRENT = new BinaryVersion(Arrays.copyOf(new int[]{1, 0, 7}, 3));

    static {
        new BinaryVersion(Arrays.copyOf(new int[0], 0));
    }

    public BinaryVersion(int[] numbers) {
        super(numbers);
    }
}
