/*
 * invoke switches on index and returns one value per call: enum serializers and descriptors for
 * message and protocol types, random id strings, small initial values, wrapped serializers and
 * service lookups. Most cases build a new object on each call, while others return shared
 * instances such as DefaultValue.INSTANCE or companion serializers.
 */
package unnamed;

import com.elsalix.okia.message.StopReason;
import com.elsalix.zafiro.repo.SettingsRepository;

import io.modelcontextprotocol.kotlin.sdk.types.ContentTypes;
import io.modelcontextprotocol.kotlin.sdk.types.StringSchemaFormat;
import io.modelcontextprotocol.kotlin.sdk.types.TaskStatus;
import io.modelcontextprotocol.kotlin.sdk.types.TaskSupport;
import io.modelcontextprotocol.kotlin.sdk.types.ToolChoice$Mode;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;

/** Lazily supplies one of several values, selected by the index given at construction. */
public final class SerializerSupplier implements Function0 {
    public final int index;

    public SerializerSupplier(int i) {
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.index;
        switch (i) {
            case 0:
                // Enum descriptor for StopReason, built from all its constants under its fully
                // qualified serial name.
                return new EnumSerialDescriptor("com.elsalix.okia.message.StopReason", StopReason.values());
            case 1:
                // A new random id on every call, so callers that need a stable id must keep the
                // result.
                return Ids.random().toString();
            case 2:
                return StringSchemaFormat.Companion.serializer();
            case 3:
                // Wire names pair with StringSchemaFormat.values() by position, so the name array
                // and the null-annotation array must each have one entry per constant, four here.
                return EnumDescriptorFactory.createEnumSerializer("io.modelcontextprotocol.kotlin.sdk.types.StringSchemaFormat", StringSchemaFormat.values(), new String[]{"email", "uri", "date", "date-time"}, new Annotation[][]{null, null, null, null});
            case 4:
                return new Modifier2(0.0f);
            case 5:
                return androidx.compose.runtime.g.i(null);
            case 6:
                return TaskStatus.Companion.serializer();
            case 7:
                // The same positional rule holds here: five wire names and five annotation slots
                // for TaskStatus.
                return EnumDescriptorFactory.createEnumSerializer("io.modelcontextprotocol.kotlin.sdk.types.TaskStatus", TaskStatus.values(), new String[]{"working", "input_required", "completed", "failed", "cancelled"}, new Annotation[][]{null, null, null, null, null});
            case 8:
                // Returns the same serializer as index 6.
                return TaskStatus.Companion.serializer();
            case 9:
                // Three wire names and three annotation slots, matched by position to the
                // TaskSupport constants.
                return EnumDescriptorFactory.createEnumSerializer("io.modelcontextprotocol.kotlin.sdk.types.TaskSupport", TaskSupport.values(), new String[]{"forbidden", "optional", "required"}, new Annotation[][]{null, null, null});
            case 10:
                // The stored text is only used when the service is installed and it is 1 to 16 characters long.
                Object registered = ServiceRegistry.services.get(Reflection.factory.classReference(FloatingBallService.class));
                FloatingBallService service = registered instanceof FloatingBallService ? (FloatingBallService) registered : null;
                String result = null;
                if (service == null) {
                    Errors.fail(Strings.concat("Service ", Reflection.factory.classReference(FloatingBallService.class).getName(), " is not installed"));
                } else {
                    // Reads the preference's current value at call time, so a later change is seen
                    // only by a new invoke.
                    String value = (String) SettingsRepository.textPreference.flow.getValue();
                    if (value.length() != 0 && value.length() <= 16) {
                        result = value;
                    }
                }
                return result;
            case 11:
                return androidx.compose.runtime.g.i(null);
            case 12:
                return ContentTypes.Companion.serializer();
            case 13:
                LocalValue local = Locals.current;
                return null;
            case 14:
                throw null;
            case 15:
                throw null;
            case 16:
                // Shared singleton, so every call returns the same object.
                return DefaultValue.INSTANCE;
            case 17:
                // Indexes 17 and 18 both give a new zero Offset.
                return new Offset(0L);
            case 18:
                return new Offset(0L);
            case 19:
                return ColorDefaults.DEFAULT_SEED_SCHEME;
            case 20:
                return androidx.compose.runtime.g.i(Boolean.FALSE);
            case 21:
                // Cases 21 to 25 each wrap a shared element serializer in a new SerializerWrapper
                // with argument 0.
                return new SerializerWrapper(StringSerializer.INSTANCE, 0);
            case 22:
                return new SerializerWrapper(ValueSerializer.INSTANCE, 0);
            case 23:
                return new SerializerWrapper(ValueSerializer.INSTANCE, 0);
            case 24:
                return new SerializerWrapper(EntrySerializer.INSTANCE, 0);
            case 25:
                return new SerializerWrapper(ItemSerializer.INSTANCE, 0);
            case 26:
                return ToolChoice$Mode.Companion.serializer();
            case 27:
                // The serial name uses a dot before Mode while the Java class name uses a dollar
                // sign; the three names match the ToolChoice$Mode constants by position.
                return EnumDescriptorFactory.createEnumSerializer("io.modelcontextprotocol.kotlin.sdk.types.ToolChoice.Mode", ToolChoice$Mode.values(), new String[]{"auto", "required", "none"}, new Annotation[][]{null, null, null});
            case 28:
                return TaskSupport.Companion.serializer();
            // Reached for index 29 and above and for any negative index.
            default:
                // A missing service resolves to null instead of failing.
                try {
                    Object installed = ServiceRegistry.services.get(Reflection.factory.classReference(AgentControl.class));
                    // The cast is guarded by instanceof, so a registered object of another type is
                    // treated as if no service were installed.
                    AgentControl agentControl = (AgentControl) (installed instanceof AgentControl ? installed : null);
                    if (agentControl != null) {
                        return agentControl;
                    }
                    throw new IllegalStateException(("Service " + Reflection.factory.classReference(AgentControl.class).getName() + " is not installed").toString());
                } catch (Throwable th) {
                    return null;
                }
        }
    }
}
