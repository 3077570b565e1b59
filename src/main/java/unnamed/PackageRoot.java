/*
 * Creates one shared logger at class load, named after RootMarker's Java class name cut at the
 * first matching suffix.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public abstract class PackageRoot {

    public static final AppLogger logger;

    static {
        int level = LoggingDefaults.LEVEL;
        List list = ClassNameSuffixes.suffixes;
        String packageName = JvmClassMapping.javaClassOf(ReflectionFactory.INSTANCE.classOf(RootMarker.class)).getName();
        Iterator it = ClassNameSuffixes.suffixes.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            // Suffixes are tried in list order and the first hit wins. For example, a match at
            // index 12 keeps 12 characters; with no match the full name stays.
            int index = TextUtils.indexOf(packageName, (String) it.next(), 0, false, 6);
            if (index != -1) {
                packageName = packageName.substring(0, index);
                break;
            }
        }
        AppLoggerFactory factory = LoggerFactoryHolder.FACTORY;
        logger = LoggerFactoryHolder.FACTORY.getLogger(packageName);
    }
}
