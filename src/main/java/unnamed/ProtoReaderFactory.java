/*
 * A MessageParser that serves 25 Kotlin metadata protobuf message types from one class, choosing
 * the type by the kind fixed at construction. Each create call builds one message straight from
 * the input stream. Kinds 0 to 23 map to fixed types, and any other value, negative ones included,
 * falls to the version-requirement table. Types that take an extension registry receive the
 * caller's extensions; the five that take only the input ignore it. One instance must therefore be
 * made per message type, and its kind must match the stream it will read.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Annotation;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Class;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$CompilerPluginData;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Constructor;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Contract;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Effect;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$EnumEntry;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Expression;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Function;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Package;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$PackageFragment;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Property;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$QualifiedNameTable;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$StringTable;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Type;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$TypeAlias;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$TypeParameter;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$TypeTable;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$ValueParameter;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$VersionRequirement;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$VersionRequirementTable;
import kotlin.reflect.jvm.internal.impl.metadata.jvm.JvmProtoBuf$JvmFieldSignature;
import kotlin.reflect.jvm.internal.impl.metadata.jvm.JvmProtoBuf$JvmMethodSignature;
import kotlin.reflect.jvm.internal.impl.metadata.jvm.JvmProtoBuf$JvmPropertySignature;
import kotlin.reflect.jvm.internal.impl.metadata.jvm.JvmProtoBuf$StringTableTypes;

public final class ProtoReaderFactory extends MessageParser {
    /**
     * Fixed for the instance's lifetime; it alone decides which message type create builds.
     */
    public final int kind;

    public ProtoReaderFactory(int kind) {
        this.kind = kind;
        super();
    }

    @Override
    public final Object create(ProtoInput input, ProtoExtensions extensions) {
        // Reordering these cases changes which message type every existing kind value parses.
        switch (this.kind) {
            case 0:
                // The JVM field and method signature messages are built from the input alone, so
                // any extensions passed in are not used.
                return new JvmProtoBuf$JvmFieldSignature(input);
            case 1:
                return new JvmProtoBuf$JvmMethodSignature(input);
            case 2:
                return new JvmProtoBuf$JvmPropertySignature(input, extensions);
            case 3:
                return new JvmProtoBuf$StringTableTypes(input, extensions);
            case 4:
                return new ProtoBuf$Annotation(input, extensions);
            case 5:
                return new ProtoBuf$Class(input, extensions);
            case 6:
                // Compiler plugin data is also read without extensions.
                return new ProtoBuf$CompilerPluginData(input);
            case 7:
                return new ProtoBuf$Constructor(input, extensions);
            case 8:
                return new ProtoBuf$Contract(input, extensions);
            case 9:
                return new ProtoBuf$Effect(input, extensions);
            case 10:
                return new ProtoBuf$EnumEntry(input, extensions);
            case 11:
                return new ProtoBuf$Expression(input, extensions);
            case 12:
                return new ProtoBuf$Function(input, extensions);
            case 13:
                return new ProtoBuf$Package(input, extensions);
            case 14:
                return new ProtoBuf$PackageFragment(input, extensions);
            case 15:
                return new ProtoBuf$Property(input, extensions);
            case 16:
                return new ProtoBuf$QualifiedNameTable(input, extensions);
            case 17:
                // The string table is read without extensions, unlike the qualified name table
                // just above.
                return new ProtoBuf$StringTable(input);
            case 18:
                return new ProtoBuf$Type(input, extensions);
            case 19:
                return new ProtoBuf$TypeAlias(input, extensions);
            case 20:
                return new ProtoBuf$TypeParameter(input, extensions);
            case 21:
                return new ProtoBuf$TypeTable(input, extensions);
            case 22:
                return new ProtoBuf$ValueParameter(input, extensions);
            case 23:
                // A single version requirement takes only the input, while the table in the
                // default case also receives extensions.
                return new ProtoBuf$VersionRequirement(input);
            // The default covers every kind above 23 and any negative kind, so a wrong kind
            // silently parses the wrong message type instead of failing.
            default:
                return new ProtoBuf$VersionRequirementTable(input, extensions);
        }
    }
}
