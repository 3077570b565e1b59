// Stand-in for the Xposed framework's API (not served here): the hook table that XposedHost runs.
package de.robv.android.xposed;

import java.lang.reflect.Member;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class XposedBridge {
    static final Map<Member, List<XC_MethodHook>> HOOKS = new ConcurrentHashMap<>();

    private XposedBridge() {
    }

    public static void hookMethod(Member method, XC_MethodHook callback) {
        HOOKS.computeIfAbsent(method, m -> new CopyOnWriteArrayList<>()).add(callback);
    }

    public static List<XC_MethodHook> hooksOf(Member method) {
        List<XC_MethodHook> hooks = HOOKS.get(method);
        return hooks == null ? new ArrayList<>() : hooks;
    }

    public static void log(String text) {
        System.out.println("Xposed: " + text);
    }
}
