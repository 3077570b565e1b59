// Stand-in for the Xposed framework's API (not served here): the reflection helpers the module calls.
package de.robv.android.xposed;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public final class XposedHelpers {
    private static final Map<Object, Map<String, Object>> EXTRA_FIELDS = new WeakHashMap<>();

    private XposedHelpers() {
    }

    public static final class ClassNotFoundError extends Error {
        public ClassNotFoundError(Throwable cause) {
            super(cause);
        }
    }

    public static Class<?> findClass(String className, ClassLoader classLoader) {
        try {
            return Class.forName(className, false, classLoader);
        } catch (ClassNotFoundException e) {
            throw new ClassNotFoundError(e);
        }
    }

    /** parameterTypesAndCallback: the parameter types (Class or class name), then the XC_MethodHook. */
    public static void findAndHookMethod(Class<?> clazz, String methodName, Object... parameterTypesAndCallback) {
        Object last = parameterTypesAndCallback[parameterTypesAndCallback.length - 1];
        if (!(last instanceof XC_MethodHook)) {
            throw new IllegalArgumentException("no callback defined");
        }
        Class<?>[] types = new Class<?>[parameterTypesAndCallback.length - 1];
        for (int i = 0; i < types.length; i++) {
            Object type = parameterTypesAndCallback[i];
            types[i] = type instanceof Class ? (Class<?>) type : findClass((String) type, clazz.getClassLoader());
        }
        try {
            XposedBridge.hookMethod(clazz.getDeclaredMethod(methodName, types), (XC_MethodHook) last);
        } catch (NoSuchMethodException e) {
            throw new NoSuchMethodError(clazz.getName() + "#" + methodName + Arrays.toString(types));
        }
    }

    /** Calls the best matching method by name and argument count (the first whose parameters accept the arguments). */
    public static Object callMethod(Object obj, String methodName, Object... args) {
        for (Class<?> c = obj.getClass(); c != null; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (!m.getName().equals(methodName) || m.getParameterCount() != args.length || !accepts(m, args)) {
                    continue;
                }
                try {
                    m.setAccessible(true);
                    return XposedHost.invoke(m, obj, args);
                } catch (Throwable t) {
                    throw new RuntimeException(t);
                }
            }
        }
        throw new NoSuchMethodError(obj.getClass().getName() + "#" + methodName);
    }

    private static boolean accepts(Method m, Object[] args) {
        Class<?>[] types = m.getParameterTypes();
        for (int i = 0; i < types.length; i++) {
            if (args[i] != null && !box(types[i]).isInstance(args[i])) {
                return false;
            }
        }
        return true;
    }

    private static Class<?> box(Class<?> type) {
        if (!type.isPrimitive()) return type;
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == boolean.class) return Boolean.class;
        if (type == float.class) return Float.class;
        if (type == double.class) return Double.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        return Character.class;
    }

    public static synchronized Object setAdditionalInstanceField(Object obj, String key, Object value) {
        return EXTRA_FIELDS.computeIfAbsent(obj, o -> new HashMap<>()).put(key, value);
    }

    public static synchronized Object getAdditionalInstanceField(Object obj, String key) {
        Map<String, Object> fields = EXTRA_FIELDS.get(obj);
        return fields == null ? null : fields.get(key);
    }
}
