/*
 * A zero-argument function whose result depends on the id given at construction. By id it returns
 * a shared default object, a fresh empty list, a serializer or enum descriptor for protocol types,
 * a reflectively found SQLite method or null, or it throws. Nothing is cached here, so each invoke
 * repeats the work for its id. Any id outside 0 to 28 falls through to FallbackValues.DEFAULT.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import io.ktor.util.date.Month;
import io.ktor.util.date.WeekDay;
import io.modelcontextprotocol.kotlin.sdk.types.ContentTypes;
import io.modelcontextprotocol.kotlin.sdk.types.Icon$Theme;
import io.modelcontextprotocol.kotlin.sdk.types.IncludeContext;
import io.modelcontextprotocol.kotlin.sdk.types.TaskStatus;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ProviderFactory implements Function0 {
    public final int classId;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Stays null whenever a reflective lookup below fails, so cases 3 and 4 return null
        // instead of throwing.
        Method method = null;
        switch (this.classId) {
            case 0:
                // reading the field makes sure the defaults holder is initialised
                int defaultsMarker = ProviderDefaults.marker;
                return LifecycleOwnerDefault.DEFAULT;
            case 1:
                int defaultsMarker2 = ProviderDefaults.marker;
                return HookConfigs.DEFAULT;
            case 2:
                return androidx.compose.runtime.g.i(null);
            case 3:
                try {
                    // getThreadSession is fetched as a declared method and made accessible before
                    // use. Any Throwable from the lookup or the access change is swallowed.
                    Method declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", null);
                    declaredMethod.setAccessible(true);
                    method = declaredMethod;
                } catch (Throwable th) {
                }
                return method;
            case 4:
                try {
                    String[] strArr = SqliteReflection.names;
                    // Reads the stored thread-session method. If it is null or has no return type,
                    // the lookup stops and null is returned.
                    Method threadSessionMethod = (Method) SqliteReflection.threadSessionMethod.getValue();
                    if (threadSessionMethod != null) {
                        Class<?> returnType = threadSessionMethod.getReturnType();
                        if (returnType != null) {
                            // Looks for a beginTransaction overload taking (int,
                            // SQLiteTransactionListener, int, CancellationSignal) on the class
                            // that the thread-session method returns.
                            method = returnType.getDeclaredMethod("beginTransaction", new Class[]{Integer.TYPE, SQLiteTransactionListener.class, Integer.TYPE, CancellationSignal.class});
                        }
                    }
                } catch (Throwable th2) {
                }
                return method;
            case 5:
                return new EnumSerialDescriptor("io.ktor.util.date.WeekDay", WeekDay.values());
            case 6:
                return new EnumSerialDescriptor("io.ktor.util.date.Month", Month.values());
            case 7:
                StringSerializer stringSerializer = StringSerializer.instance;
                return new PairSerializer(stringSerializer, stringSerializer, 1);
            case 8:
                return new SerializerWrapper(ElementSerializer.instance, 0);
            case 9:
                return TaskStatus.Companion.serializer();
            case 10:
                return androidx.compose.runtime.g.i(null);
            case 11:
                return androidx.compose.runtime.g.i(null);
            case 12:
                // This id never yields a value: each call throws IllegalStateException.
                throw new IllegalStateException("CompositionLocal LocalHostDefaultProvider not present");
            case 13:
                // Cases 13 and 14 build a new list on every call, so callers never share one
                // instance.
                return new ArrayList();
            case 14:
                return new ArrayList();
            case 15:
                return new SerializerWrapper(StringSerializer.instance, 0);
            case 16:
                return Icon$Theme.Companion.serializer();
            case 17:
                // The serial names pair with Icon$Theme.values() by position: light goes with the
                // first constant and dark with the second. The annotation array holds one null
                // entry per constant.
                return EnumDescriptorFactory.create("io.modelcontextprotocol.kotlin.sdk.types.Icon.Theme", Icon$Theme.values(), new String[]{"light", "dark"}, new Annotation[][]{null, null});
            case 18:
                return ContentTypes.Companion.serializer();
            case 19:
                return new SerializerWrapper(ItemSerializer.instance, 0);
            case 20:
                // Same pattern: three serial names and three null annotation entries, paired with
                // the IncludeContext constants in declaration order.
                return EnumDescriptorFactory.create("io.modelcontextprotocol.kotlin.sdk.types.IncludeContext", IncludeContext.values(), new String[]{"none", "thisServer", "allServers"}, new Annotation[][]{null, null, null});
            case 21:
                // The value read from LocalDefaults.instance is discarded; reading the static
                // field only triggers class initialisation. The result is EmptyDefaults.instance.
                DefaultHolder defaultHolder = LocalDefaults.instance;
                return EmptyDefaults.instance;
            case 22:
                ThemeValue themeValue = ThemeDefaults.instance;
                // Returns null after the same discarded static read.
                return null;
            case 23:
                return StateFactory.create();
            case 24:
                MaterialValue materialValue = androidx.compose.material3.i.a_2;
                return Boolean.TRUE;
            case 25:
                // Creates a new StateValue starting at 48.0f on each call.
                return new StateValue(48.0f);
            case 26:
            case 27:
                return Unit.instance;
            case 28:
                // Descriptor for the single JsonRpcEmptyMessage object, given an empty annotation
                // list.
                EnumSerialDescriptor emptyMessageDescriptor = new EnumSerialDescriptor("io.modelcontextprotocol.kotlin.sdk.types.JSONRPCEmptyMessage", JsonRpcEmptyMessage.INSTANCE);
                List annotations = Arrays.asList(new Annotation[0]);
                emptyMessageDescriptor.annotations = annotations;
                return emptyMessageDescriptor;
            default:
                return FallbackValues.DEFAULT;
        }
    }

    public ProviderFactory(int i) {
        this.classId = i;
    }

    public ProviderFactory(androidx.room.a aVar, int i) {
        this.classId = i;
    }
}
