/*
 * Runs one of many small tasks selected by a mode number against a single target object, each
 * branch casting the target to the type it needs. The branches send intents to view models, build
 * log and error messages, merge or filter header maps, build serialization descriptors, shut down
 * a protocol's pending responses, and probe classes or packages. Modes 22 and 23 leave the switch
 * and return the target local, so 22 yields the target unchanged and 23 yields a computed hash.
 * Every Throwable, checked or not, leaves invoke unchanged through sneakyThrow.
 */
package unnamed;

import android.app.NotificationManager;
import android.os.Bundle;

import com.elsalix.zafiro.app.ui.model.McpServiceSettingsViewModel;
import com.elsalix.zafiro.app.ui.model.PromptEditViewModel;
import com.elsalix.zafiro.app.ui.model.RuntimeControlViewModel;
import com.elsalix.zafiro.app.ui.model.SettingsViewModel;
import com.elsalix.zafiro.business.notification.NotificationHelper;
import com.elsalix.zafiro.business.permission.ShizukuHandler;

import io.ktor.server.config.ApplicationConfigValue$Type;
import io.modelcontextprotocol.kotlin.sdk.types.McpException;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.Pair;
import kotlin.Result;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TaskDispatcher2 implements Function0 {
    /**
     * Selects the branch in invoke; values 0–28 have their own case and any other value runs the
     * default package check.
     */
    public final int mode;
    /**
     * Must match the type its mode casts to; a mismatch throws ClassCastException, which is
     * rethrown as is.
     */
    public final Object target;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Catching Throwable lets checked exceptions such as ClassNotFoundException from mode 17
        // escape a method that declares none.
        try {
            Object target = this.target;
            switch (this.mode) {
                case 0:
                    return (CapturedValue) target;
                case 1: {
                    // Takes the float from d() and passes it as the third argument of a masked
                    // copy of LayerParams.DEFAULT.
                    float floatValue = ((Number) ((androidx.compose.animation.core.a) target).d()).floatValue();
                    return LayerParams.copy$default(LayerParams.DEFAULT, 0.0F, 0.0F, floatValue, 11);
                }
                case 2: {
                    SharedState state = (SharedState) target;
                    Map entries = (Map) state.entries;
                    String key = (String) state.key;
                    // Checks run in order, so an exact key wins: SINGLE if the key is present,
                    // LIST if the key combined with "size" is present, OBJECT if
                    // MapKeys.containsPrefix matches, otherwise NULL.
                    return entries.containsKey(key) ? ApplicationConfigValue$Type.SINGLE
                            : entries.containsKey(KeyPaths.combine(key, "size")) ? ApplicationConfigValue$Type.LIST
                            : MapKeys.containsPrefix(key, entries) ? ApplicationConfigValue$Type.OBJECT : ApplicationConfigValue$Type.NULL;
                }
                case 3:
                    ((SettingsViewModel) target).dispatch(new SettingsIntent());
                    return Unit.INSTANCE;
                case 4:
                    ((McpServiceSettingsViewModel) target).dispatch(McpServiceIntent.INSTANCE);
                    return Unit.INSTANCE;
                case 5: {
                    Object systemService = ((NotificationHelper) target).context.getSystemService("notification");
                    // Returns null when the service is missing or is not a NotificationManager,
                    // since instanceof is false for null.
                    return systemService instanceof NotificationManager ? (NotificationManager) systemService : null;
                }
                case 6: {
                    PolymorphicSerializerImpl serializer = (PolymorphicSerializerImpl) target;
                    // Builds an open polymorphic descriptor with no child descriptors, using a
                    // DescriptorLambda over the serializer as its builder, and wraps it with the
                    // base class.
                    BuiltDescriptor descriptor = Descriptors.buildSerialDescriptor("kotlinx.serialization.Polymorphic", PolymorphicKinds.OPEN, new DescriptorSpec[0], new DescriptorLambda(17, serializer));
                    ClassReference baseClass = serializer.baseClass;
                    return new ContextualDescriptor(descriptor, baseClass);
                }
                case 7: {
                    EncodedContent content = (EncodedContent) target;
                    ContentSource original = content.original;
                    HeaderNameSet headerNames = HeaderNames.INSTANCE;
                    ValuesBuilder builder = new HeaderMapBuilder(0);
                    HeaderValues headers = original.headers();
                    HeaderFilter filter = new HeaderFilter(25);
                    // Copies the original headers through the filter into the new builder.
                    headers.forEach(new FilteredAppender(builder, 24, filter));
                    // Set after the copy so the content's encoding is applied on top of the copied
                    // headers.
                    builder.set("Content-Encoding", content.encoding);
                    return new StringValuesMap(true, Objects.requireNonNull((Map) builder.values));
                }
                case 8:
                    ((PromptEditViewModel) target).dispatch(Intent6.INSTANCE);
                    return Unit.INSTANCE;
                case 9: {
                    ProgressParams params = ((ProgressNotification) target).params;
                    ProgressToken token = params.progressToken;
                    double progress = params.progress;
                    Double total = params.total;
                    // A null total prints as "null"; progress 5.0 with total 10.0 gives
                    // "progress=5.0/10.0".
                    return "Received progress notification: token=" + token + ", progress=" + progress + "/" + total;
                }
                case 10:
                    // May return null when the error carries no message.
                    return ((Error) target).getMessage();
                case 11: {
                    io.modelcontextprotocol.kotlin.sdk.shared.b protocol = (io.modelcontextprotocol.kotlin.sdk.shared.b) target;
                    // Handlers are copied into a list first, so they can still be notified after
                    // the response maps are replaced below.
                    List handlers = CollectionsHelper.toList(((AbstractResponseMap) (ResponseHandlerMap) protocol.d).values());
                    AtomicReferenceFieldUpdater firstUpdater = io.modelcontextprotocol.kotlin.sdk.shared.b.h;
                    EmptyResponseMap empty = EmptyResponseMap.EMPTY;
                    // Both atomic fields are swapped to the shared empty map before any handler
                    // runs.
                    firstUpdater.getAndSet(protocol, empty);
                    AtomicReferenceFieldUpdater secondUpdater = io.modelcontextprotocol.kotlin.sdk.shared.b.i;
                    secondUpdater.getAndSet(protocol, empty);
                    protocol.a = null;
                    protocol.g();
                    McpException cause = new McpException(-32000, 12, null, "Connection closed");
                    for (Function2 handler : (List<Function2>) handlers) {
                        // Each pending handler is called with a null result and the same
                        // "Connection closed" McpException with code -32000.
                        handler.invoke(null, cause);
                    }
                    return Unit.INSTANCE;
                }
                case 12:
                    return "Sending request message with id: " + ((RequestId) target);
                case 13: {
                    List<String> cookieHeaders = ((CallContext) target).request.headers().getAll("Cookie");
                    if (cookieHeaders != null) {
                        // Sized to the number of Cookie headers; putAll lets a later header
                        // overwrite a cookie name parsed from an earlier one.
                        HashMap hashMap = new HashMap(cookieHeaders.size());
                        for (String str : cookieHeaders) {
                            hashMap.putAll(CookieParser.parse(str, true));
                        }
                        return hashMap;
                    }
                    return kotlin.collections.a.F();
                }
                case 14:
                    return "Missing 'method' for Request: " + ((RequestJson) target);
                case 15: {
                    ResponseParts parts = (ResponseParts) target;
                    HeaderKeySet headerKeys = HeaderKeys.INSTANCE;
                    HeaderMapBuilder builder = new HeaderMapBuilder(1);
                    HeaderValues headers = parts.head.headers();
                    // Headers from the head go in first, then the trailers are appended into the
                    // same builder before building.
                    headers.forEach(new HeaderAppender(builder, 1));
                    HeaderValues trailers = parts.trailers;
                    trailers.forEach(new HeaderAppender(builder, 0));
                    return builder.build();
                }
                case 16:
                    ((RuntimeControlViewModel) target).dispatch(RuntimeIntent.INSTANCE);
                    return Unit.INSTANCE;
                case 17: {
                    ClassLoader classLoader = ((WindowExtensionsLoader) target).classLoader;
                    Class<?> loadClass = classLoader.loadClass("androidx.window.extensions.WindowExtensionsProvider");
                    Method getWindowExtensionsMethod = loadClass.getDeclaredMethod("getWindowExtensions", new Class[0]);
                    Class<?> loadClass2 = classLoader.loadClass("androidx.window.extensions.WindowExtensions");
                    // True only if getWindowExtensions is public and returns WindowExtensions; a
                    // missing class or method throws instead of returning false.
                    boolean valid = getWindowExtensionsMethod.getReturnType().equals(loadClass2) && Modifier.isPublic(getWindowExtensionsMethod.getModifiers());
                    return Boolean.valueOf(valid);
                }
                case 18: {
                    LazyValue lazyValue = (LazyValue) target;
                    Object obj = lazyValue.value;
                    // A set value is resolved through its factory; when unset, AppUtils.error is
                    // called, and null is returned only if it returns normally.
                    if (obj != null) {
                        return lazyValue.factory.resolve(lazyValue, obj);
                    }
                    AppUtils.error("Value should be initialized");
                    return null;
                }
                case 19: {
                    SharedState registry = ((SavedStateOwnerDelegate) target).savedStateRegistry;
                    if (registry != null) {
                        // Starts from an empty Bundle so the result holds only what the registry
                        // saved.
                        Bundle bundle = BundleUtils.bundleOf(Arrays.copyOf(new Pair[0], 0));
                        registry.saveState(bundle);
                        // Returns null when there is no registry or nothing was saved, so callers
                        // never receive an empty bundle.
                        if (!bundle.isEmpty()) {
                            return bundle;
                        }
                    }
                    return null;
                }
                case 20: {
                    LifecycleHostBase host = (LifecycleHost) target;
                    // Each run adds another observer to the host's lifecycle.
                    host.lifecycle().addObserver(new LifecycleCallback(0, host));
                    return Unit.INSTANCE;
                }
                case 21: {
                    EdgeNode node = (EdgeNode) target;
                    EdgeValues values = (EdgeValues) LocalAccess.currentValueOf(node, LocalKeys.EDGE_VALUES);
                    node.edgeValues = values;
                    // Caches the current edge values and derives the four-edge foundation value
                    // from them; both become null when no value is provided.
                    node.foundationValue = values != null ? new androidx.compose.foundation.c(values.start, values.top, values.end, values.bottom) : null;
                    return Unit.INSTANCE;
                }
                case 22:
                    // Falls through to the shared return, so mode 22 returns the target itself.
                    break;
                case 23: {
                    BuiltDescriptor source = (BuiltDescriptor) target;
                    // Replaces the target local with the tree hash of the descriptor and its type
                    // parameters, which the shared return then yields.
                    target = HashesKt.computeTreeHash(source, source.typeParameters);
                    break;
                }
                case 24:
                    // For a tool named "x" this gives "Failed to add tool 'x': Server does not
                    // support tools capability".
                    return StringConcat.concat("Failed to add tool '", ((ToolSpec) target).name, "': Server does not support tools capability");
                case 25:
                    return "Logging level set to: " + ((SetLevelRequest) target).params.level;
                case 26:
                    return "Skipping event: " + ((StreamEvent) target);
                case 27: {
                    Iterable sections = ((SettingsList) target).sections;
                    ArrayList arrayList = new ArrayList();
                    for (SettingsSection section : (Iterable<SettingsSection>) sections) {
                        // Flattens the items of every section in order into one list before
                        // filtering by type.
                        ListUtils.addAll(arrayList, section.items);
                    }
                    ArrayList arrayList2 = new ArrayList();
                    for (Object obj2 : arrayList) {
                        if (obj2 instanceof ScopedItem) {
                            arrayList2.add(obj2);
                        }
                    }
                    for (ScopedItem item : (ArrayList<ScopedItem>) arrayList2) {
                        item.getClass();
                    }
                    return androidx.compose.runtime.g.i(null);
                }
                case 28: {
                    OutlineHolder holder = (OutlineHolder) target;
                    StateValue size = holder.size;
                    // Creates an outline only when the packed size differs from the fixed constant
                    // and is not empty; otherwise returns null.
                    return ((PackedSize) ((SnapshotValue) size).getValue()).packed != 9205357640488583168L
                            && !PackedSize.isEmpty(((PackedSize) ((SnapshotValue) size).getValue()).packed) ? holder.shape.createOutline(((PackedSize) ((SnapshotValue) size).getValue()).packed) : null;
                }
                default: {
                    ShizukuHandler handler = (ShizukuHandler) target;
                    Object packageInfo;
                    try {
                        packageInfo = handler.context.getPackageManager().getPackageInfo("moe.shizuku.privileged.api", 0);
                    } catch (Throwable e) {
                        // Any failure of the package lookup, such as the package being absent, is
                        // kept as a Result.Failure instead of thrown.
                        packageInfo = new Result.Failure(e);
                    }
                    // True only when the lookup succeeded, meaning the package is installed.
                    return !(packageInfo instanceof Result.Failure);
                }
            }
            return target;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public TaskDispatcher2(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    // Rethrows checked exceptions (e.g. from reflection) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged; the method
        // never returns, and its RuntimeException return type only lets callers write throw before
        // the call.
        throw (T) thrown;
    }
}
