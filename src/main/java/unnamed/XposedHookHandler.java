package unnamed;

import com.elsalix.logging.Logger;

import de.robv.android.xposed.XC_MethodHook;
import de.robv.android.xposed.XposedHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.CancellationException;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonPrimitive;

/**
 * One class serves three hooks, chosen by variant. 0 acts before the call to swap a cleanup
 * result, 1 filters instructions after the call, and 2 blocks TTS after the call. Other values
 * fall back to the base hook, and getHookTarget maps them to the TTS target.
 */
public final class XposedHookHandler extends BaseHook {

    public final int variant;

    public XposedHookHandler(int variant) {
        this.variant = variant;
    }

    @Override
    public void beforeHook(XC_MethodHook.MethodHookParam methodHookParam) {
        // Any Throwable, checked exceptions included, leaves unchanged through sneakyThrow, so the
        // override needs no throws clause.
        try {
            switch (this.variant) {
                case 0:
                    methodHookParam.getClass();
                    // With no current value nothing is changed and the hooked method proceeds
                    // normally.
                    CurrentValue currentValue = CurrentRef.current();
                    if (currentValue != null) {
                        HostKind hostKind = currentValue.hostKind;
                        boolean isTakeover = Intrinsics.areEqual(hostKind, TakeoverKind.INSTANCE);
                        String name = this.name;
                        if (isTakeover) {
                            Logger.d("devuser_zafiro_SuppressCleanup", "cleanup pass host=breeno source=" + name + " reason=native_takeover");
                            break;
                        } else if (Intrinsics.areEqual(hostKind, BusinessKind.INSTANCE)) {
                            // Before the original method runs, a result exists only if one was
                            // already supplied; a null result passes through untouched.
                            Object result = methodHookParam.getResult();
                            if (result == null) {
                                Logger.d("devuser_zafiro_SuppressCleanup", "cleanup pass host=breeno source=" + name + " reason=null_result");
                                break;
                            } else {
                                String string = HookConfigs.getString("actions.suppress_cleanup.business.clean_operation_class");
                                String string2 = HookConfigs.getString("actions.suppress_cleanup.business.do_nothing_operation_class");
                                Class<?> cls = result.getClass();
                                String className = cls.getName();
                                // A match on either the fully qualified or the simple class name
                                // leads to the same replacement.
                                if (!className.equals(string)) {
                                    String simpleName = cls.getSimpleName();
                                    if (!simpleName.equals(string)) {
                                        Logger.d("devuser_zafiro_SuppressCleanup", "cleanup pass host=breeno source=" + name + " reason=not_clean_operation");
                                        break;
                                    } else {
                                        // The replacement is loaded through the result's own class
                                        // loader so the configured name resolves in the hooked
                                        // app. A bootstrap-loaded class reports null, so this
                                        // module's loader is used instead. The replacement class
                                        // needs a public no-argument constructor.
                                        ClassLoader classLoader = cls.getClassLoader();
                                        if (classLoader == null) {
                                            classLoader = XposedHookHandler.class.getClassLoader();
                                        }
                                        Object replacement = Class.forName(string2, false, classLoader).getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
                                        // Setting a result in a before-hook makes Xposed skip the
                                        // original method and return this object.
                                        methodHookParam.setResult(replacement);
                                        Logger.w("devuser_zafiro_SuppressCleanup", "cleanup suppressed host=breeno source=" + name + " cleanOperation=" + string);
                                        break;
                                    }
                                } else {
                                    ClassLoader classLoader2 = cls.getClassLoader();
                                    if (classLoader2 == null) {
                                        classLoader2 = XposedHookHandler.class.getClassLoader();
                                    }
                                    Object replacement2 = Class.forName(string2, false, classLoader2).getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
                                    methodHookParam.setResult(replacement2);
                                    Logger.w("devuser_zafiro_SuppressCleanup", "cleanup suppressed host=breeno source=" + name + " cleanOperation=" + string);
                                    break;
                                }
                            }
                        } else {
                            // Any host kind other than takeover or business is treated as an
                            // error.
                            throw new NoWhenBranchMatchedException();
                        }
                    }
                    break;
                default:
                    super.beforeHook(methodHookParam);
                    break;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void afterHook(XC_MethodHook.MethodHookParam methodHookParam) {
        HostKind hostKind = null;
        switch (this.variant) {
            case 1:
                methodHookParam.getClass();
                Object[] objArr = methodHookParam.args;
                objArr.getClass();
                // The instruction object is the first argument; when it is null, every check is
                // skipped.
                Object firstArg = ArraysKt.firstOrNull(objArr);
                if (firstArg != null) {
                    String string = HookConfigs.getString("actions.render_text_stream_card.business.injected_flag_key");
                    Boolean bool = null;
                    try {
                        // Instructions tagged with the configured flag were injected by this
                        // module and must pass. Lookup failures are ignored, but cancellation is
                        // rethrown.
                        Object flag = XposedHelpers.getAdditionalInstanceField(firstArg, string);
                        if (flag instanceof Boolean) {
                            bool = (Boolean) flag;
                        }
                    } catch (CancellationException e) {
                        throw e;
                    } catch (Throwable ignored) {
                    }
                    // Only Boolean.TRUE counts; a missing flag, false or a non-Boolean value
                    // continues to the host check.
                    if (Intrinsics.areEqual(bool, Boolean.TRUE)) {
                        Logger.d("devuser_zafiro_BlockNativeInstruction", "native instruction pass host=xiaoai source=" + this.name + " reason=self_injected");
                        break;
                    } else {
                        CurrentValue currentValue = CurrentRef.current();
                        if (currentValue != null) {
                            hostKind = currentValue.hostKind;
                        }
                        if (Intrinsics.areEqual(hostKind, BusinessKind.INSTANCE)) {
                            // The getter name comes from config. Any failure or a non-String
                            // return leaves fullName null, and a null name is never whitelisted,
                            // so that instruction is blocked.
                            String string2 = HookConfigs.getString("actions.block_native_instruction_whitelist.business.instruction_full_name_getter");
                            Object[] objArr2 = new Object[0];
                            String fullName = null;
                            try {
                                Object returned = XposedHelpers.callMethod(firstArg, string2, Arrays.copyOf(objArr2, 0));
                                if (!(returned instanceof String)) {
                                    returned = null;
                                }
                                fullName = (String) returned;
                            } catch (CancellationException e) {
                                throw e;
                            } catch (Throwable ignored) {
                            }
                            // Missing and non-string entries are dropped, then blank strings; the
                            // set removes duplicates.
                            Iterable list = HookConfigs.getList("actions.block_native_instruction_whitelist.business.allowed_instruction_full_names");
                            ArrayList arrayList = new ArrayList();
                            Iterator it = list.iterator();
                            while (it.hasNext()) {
                                JsonPrimitive value = JsonElementKt.getJsonPrimitive((JsonElement) it.next());
                                String stringValue;
                                if (value instanceof JsonNull) {
                                    stringValue = null;
                                } else {
                                    stringValue = value.getContent();
                                }
                                if (stringValue != null) {
                                    arrayList.add(stringValue);
                                }
                            }
                            ArrayList arrayList2 = new ArrayList();
                            for (Object obj : arrayList) {
                                if (!StringsKt.isBlank((String) obj)) {
                                    arrayList2.add(obj);
                                }
                            }
                            Set allowedNames = CollectionsKt.toSet(arrayList2);
                            if (fullName != null && allowedNames.contains(fullName)) {
                                Logger.d("devuser_zafiro_BlockNativeInstruction", "native instruction pass host=xiaoai source=" + this.name + " reason=whitelisted fullName=" + fullName);
                                break;
                            } else {
                                // Replacing the return value with null is how the instruction is
                                // blocked.
                                methodHookParam.setResult(null);
                                Logger.w("devuser_zafiro_BlockNativeInstruction", "native response blocked host=xiaoai source=" + this.name + " kind=instruction reason=instruction_blocked");
                                break;
                            }
                        } else if (!Intrinsics.areEqual(hostKind, TakeoverKind.INSTANCE) && hostKind != null) {
                            throw new NoWhenBranchMatchedException();
                        } else {
                            Logger.d("devuser_zafiro_BlockNativeInstruction", "native instruction pass host=xiaoai source=" + this.name + " reason=takeover_" + (currentValue != null ? currentValue.hostKind : null));
                            return;
                        }
                    }
                }
                break;
            case 2:
                methodHookParam.getClass();
                CurrentValue currentValue2 = CurrentRef.current();
                if (currentValue2 != null) {
                    hostKind = currentValue2.hostKind;
                }
                if (Intrinsics.areEqual(hostKind, BusinessKind.INSTANCE)) {
                    // For the business host the call reports TRUE whatever the original method
                    // returned.
                    methodHookParam.setResult(Boolean.TRUE);
                    Logger.w("devuser_zafiro_BlockNativeTts", "native response blocked host=xiaoai source=" + this.name + " kind=tts reason=tts_blocked");
                    break;
                } else if (!Intrinsics.areEqual(hostKind, TakeoverKind.INSTANCE) && hostKind != null) {
                    throw new NoWhenBranchMatchedException();
                } else {
                    Logger.d("devuser_zafiro_BlockNativeTts", "native tts pass host=xiaoai source=" + this.name + " reason=takeover_" + (currentValue2 != null ? currentValue2.hostKind : null));
                    return;
                }
            default:
                super.afterHook(methodHookParam);
                break;
        }
    }

    @Override
    public final HookTarget getHookTarget() {
        switch (this.variant) {
            case 0:
                return HookConfigs.parseHookTarget("actions.suppress_cleanup.target");
            case 1:
                return HookConfigs.parseHookTarget("actions.block_native_instruction_whitelist.target");
            default:
                return HookConfigs.parseHookTarget("actions.block_native_tts_playback.target");
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the Throwable is rethrown as-is. The declared return type
        // only lets callers write "throw sneakyThrow(...)"; this method never returns.
        throw (T) thrown;
    }
}
