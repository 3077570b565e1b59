/*
 * Zero-argument function whose stored case number picks, on each invoke, a fixed default: a
 * serializer, a flag, a holder, a map, a style, or a thrown error. The number is set at
 * construction and never changes, so one instance always yields the same kind of value. Cases that
 * use new build a fresh object on each call; the others hand back shared constants.
 */
package unnamed;

import com.mikepenz.markdown.model.ImageWidth;
import com.elsalix.okia.message.StopReason;
import com.elsalix.uikit.base.ThemeStyle;
import com.elsalix.zafiro.app.App;

import io.modelcontextprotocol.kotlin.sdk.types.ContentTypes;
import io.modelcontextprotocol.kotlin.sdk.types.Role;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.text.CharDirectionality;

public final class StaticValueSupplier implements Function0 {
    public final int recordModifierCache;

    /**
     * Ignores its argument and fixes case 12, so invoke builds a new EngineSettings each time.
     */
    public StaticValueSupplier(io.ktor.server.engine.d dVar) {
        this.recordModifierCache = 12;
    }

    @Override
    public final Object invoke() {
        switch (recordModifierCache) {
            case 0:
                // Cases 0, 5, 7, 16 and 22 each wrap a serializer in a new SerializerWrapper, with
                // 0 as the second argument.
                return new SerializerWrapper(Role.Companion.serializer(), 0);
            case 1:
                int i = App.DEFAULT_FLAG;
                return Boolean.FALSE;
            case 2:
                int i2 = ModuleRegistry.VERSION;
                return Screen.DEFAULT;
            case 3:
                int i3 = ModuleRegistry.VERSION;
                return LayoutDefaults.DEFAULT;
            case 4:
                // The cast throws ClassCastException if the lazy value is not a ResourceValue.
                return (ResourceValue) LazyDefaults.LAZY_VALUE.getValue();
            case 5:
                return new SerializerWrapper(ElementSerializer.INSTANCE, 0);
            case 6:
                return new IntHolder(0);
            case 7:
                return new SerializerWrapper(ItemSerializers.Companion.serializer(), 0);
            case 8:
                return StopReason.Companion.serializer();
            case 9:
                StaticLocalKey scaleLocal = ScaleLocals.LOCAL;
                return Float.valueOf(1.0f);
            case 10:
                return ContentTypes.Companion.serializer();
            case 11:
                return new SolidBrush(UiColorUtils.fromArgb(1308617531));
            case 12:
                return new EngineSettings();
            case 13:
                LocalKey calendarLocal = CalendarYear.LOCAL;
                return Boolean.FALSE;
            case 14:
                ThemeStyle.Companion.getClass();
                return ThemeStyles.defaultStyle();
            case 15:
                LocalKey nullableLocal = NullableLocals.LOCAL;
                // Case 15 returns null, so callers must accept a null default.
                return null;
            case 16:
                return new SerializerWrapper(ContentSerializers.DEFAULT, 0);
            case 17:
                EntryList entries = CharDirectionality.k;
                // Capacity is at least 16. Entries keep list order, and a later entry with the
                // same key replaces the earlier one.
                int capacity = kotlin.collections.a.I(IterableUtils.sizeOrDefault(entries, 10));
                Map map = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
                for (Object entry : (BaseList) entries) {
                    map.put(((CharDirectionality) entry).b, entry);
                }
                return map;
            case 18:
                StaticLocalKey toggleLocal = ToggleLocals.LOCAL;
                return Boolean.FALSE;
            case 19:
                return new KeyValueSerializer(StringSerializer.INSTANCE, MetaSerializer.INSTANCE, 1);
            case 20:
                LocalKey enabledLocal = EnabledLocals.LOCAL;
                return Boolean.TRUE;
            case 21:
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                return new KeyValueSerializer(stringSerializer, stringSerializer, 1);
            case 22:
                return new SerializerWrapper(StringSerializer.INSTANCE, 0);
            case 23:
                return new IndexHolder(0);
            case 24:
                String message = "No local Padding";
                // Cases 24 to 26 throw IllegalStateException instead of returning, so a supplier
                // built with them fails every time it is invoked.
                throw new IllegalStateException(message);
            case 25:
                String message2 = "No local MarkdownDimens";
                throw new IllegalStateException(message2);
            case 26:
                String message3 = "No local ImageTransformer";
                throw new IllegalStateException(message3);
            case 27:
                return new MapHolder(kotlin.collections.a.F());
            case 28:
                ImageWidth imageWidth = ImageWidth.IMAGE_WIDTH;
                return imageWidth;
            default:
                // Any case outside 0 to 28, negative numbers included, lands here and gets a new
                // holder on each call.
                return new SingleValueHolder(new ValueSlot());
        }
    }

    public StaticValueSupplier(int i) {
        this.recordModifierCache = i;
    }
}
