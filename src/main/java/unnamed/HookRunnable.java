package unnamed;

import android.app.Activity;

import com.elsalix.logging.Level;
import com.elsalix.zafiro.app.ui.ZafiroAppKt;

import de.robv.android.xposed.XposedHelpers;
import de.robv.android.xposed.callbacks.XC_LoadPackage;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A single Function0 type with two uses picked by kind: 0 registers an Xposed method hook and 1
 * runs the back-press handler. The fields are Object because each kind stores different values in
 * them.
 */
public final class HookRunnable implements Function0 {
    public final int kind;
    public final Object loadParam;
    public final Object className;
    public final Object paramTypes;
    public final Object methodName;
    public final Object hookName;
    public final Object before;
    public final Object after;

    /**
     * This constructor stores navigator in paramTypes and activity in before, and invoke reads
     * them back from those same fields.
     */
    public HookRunnable(MutableState2 activityState, MutableState2 currentScreenState, NoticeState noticeState, ScreenScope scope,
            MultiRoleHelper navigator, Activity activity, MutableState2 pendingState) {
        this.kind = 1;
        this.loadParam = activityState;
        this.className = currentScreenState;
        this.methodName = noticeState;
        this.hookName = scope;
        this.paramTypes = navigator;
        this.before = activity;
        this.after = pendingState;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        UnitObject unit = UnitObject.INSTANCE;
        Object after = this.after;
        Object before = this.before;
        Object paramTypes = this.paramTypes;
        Object hookName = this.hookName;
        Object methodName = this.methodName;
        Object className = this.className;
        Object loadParam = this.loadParam;
        switch (i) {
            case 0:
                {
                    XC_LoadPackage.LoadPackageParam loadParam2 = (XC_LoadPackage.LoadPackageParam) loadParam;
                    String targetClassName = (String) className;
                    Object[] argValues = (Object[]) paramTypes;
                    String method = (String) methodName;
                    String name = (String) hookName;
                    Function1 beforeHook = (Function1) before;
                    Function1 afterHook = (Function1) after;
                    // A class that cannot be found is logged as a warning and skipped, and nothing
                    // is thrown.
                    Class targetClass = (Class) FormatSizeIcons.findClass(loadParam2, targetClassName,
                            new DispatchingLambda(targetClassName, 27, loadParam2));
                    if (targetClass == null) {
                        HookLogger logger = HookLogger.INSTANCE;
                        String message = "hookMethod class not found: ".concat(targetClassName);
                        HookLogger.log(Level.WARN, "sample_zafiro_HookExtensions", message, null);
                    } else {
                        // Builds the Xposed vararg list with the parameter types first and the
                        // callback last, the order findAndHookMethod expects.
                        PathCommandBuilder pathCommandBuilder = new PathCommandBuilder(2);
                        pathCommandBuilder.addSpread(argValues);
                        pathCommandBuilder.addRaw(new HookCallback(loadParam2, name, beforeHook, afterHook));
                        ArrayList arrayList = pathCommandBuilder.commands;
                        Object[] hookArgs = arrayList.toArray(new Object[arrayList.size()]);
                        XposedHelpers.findAndHookMethod(targetClass, method, Arrays.copyOf(hookArgs, hookArgs.length));
                        HookLogger registeredLogger = HookLogger.INSTANCE;
                        // Logged only after registration returns without throwing.
                        HookLogger.debug("sample_zafiro_HookExtensions", "hookMethod registered: ".concat(name));
                    }
                    return unit;
                }
            default:
                ZafiroAppKt.handleBackPress((MutableState2) loadParam, (MutableState2) className, (NoticeState) methodName,
                        (ScreenScope) hookName, (MultiRoleHelper) paramTypes, (Activity) before, (MutableState2) after);
                return unit;
        }
    }

    public HookRunnable(XC_LoadPackage.LoadPackageParam loadParam, String className, Object[] paramTypes, String methodName,
            String hookName, Function1 before, Function1 after) {
        this.kind = 0;
        this.loadParam = loadParam;
        this.className = className;
        this.paramTypes = paramTypes;
        this.methodName = methodName;
        this.hookName = hookName;
        this.before = before;
        this.after = after;
    }
}
