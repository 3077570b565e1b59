package unnamed;

import de.robv.android.xposed.XposedHelpers;
import de.robv.android.xposed.callbacks.XC_LoadPackage;

import java.util.List;

/**
 * Turns a hook target's parameter type names into classes of the loaded package.
 */
public final class ParamTypeResolver {
    private ParamTypeResolver() {
    }

    /** The classes in order, or null when one of them cannot be found. */
    public static Class<?>[] resolve(List params, XC_LoadPackage.LoadPackageParam lpparam) {
        Class<?>[] types = new Class<?>[params.size()];
        for (int i = 0; i < types.length; i++) {
            String name = (String) params.get(i);
            switch (name) {
                case "boolean": types[i] = boolean.class; break;
                case "byte": types[i] = byte.class; break;
                case "char": types[i] = char.class; break;
                case "short": types[i] = short.class; break;
                case "int": types[i] = int.class; break;
                case "long": types[i] = long.class; break;
                case "float": types[i] = float.class; break;
                case "double": types[i] = double.class; break;
                default:
                    try {
                        types[i] = XposedHelpers.findClass(name, lpparam.classLoader);
                    } catch (Throwable e) {
                        return null;
                    }
            }
        }
        return types;
    }
}
