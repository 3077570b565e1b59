/*
 * Builds a logger named after LoggedComponent's class name with any known suffix cut off. It also
 * holds an atomically updatable value that starts as the empty PersistentOrderedMap.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class LoggerHolder {
    public static final AtomicReferenceFieldUpdater VALUE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(LoggerHolder.class, Object.class, "b");
    public final AppLogger logger;
    // Accessed by name through VALUE_UPDATER.
    public volatile Object b;

    public LoggerHolder() {
        int flags = LoggingSetup.flags;
        List suffixes = ClassNameSuffixes.suffixes;
        String name = JvmClassMapping.toJavaClass(ReflectionBridge.INSTANCE.classOf(LoggedComponent.class)).getName();
        Iterator iterator = ClassNameSuffixes.suffixes.iterator();

        // Cut the class name at the first known suffix.
        while (iterator.hasNext()) {
            // Suffixes are tried in list order, and only the first one found cuts the name, so a
            // name FooImpl with suffix Impl becomes Foo. With no match, the full name is used.
            int index = StringUtils.indexOfDefault(name, (String) iterator.next(), 0, false, 6);
            if (index != -1) {
                name = name.substring(0, index);
                break;
            }
        }

        LoggerProvider provider = LoggerRegistry.INSTANCE;
        this.logger = LoggerRegistry.INSTANCE.getLogger(name);
        PersistentOrderedMap empty = PersistentOrderedMap.EMPTY;
        this.b = empty;
    }
}
