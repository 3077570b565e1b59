/*
 * Accumulates a Kotlin metadata package message: three repeated lists (functions, properties, type
 * aliases) plus a type table and a version requirement table. Content arrives through mergeFrom,
 * either parsed from a CodedInput or taken from an existing message, and mergePackage does the
 * actual merging. buildPartial then packs the fields into a ProtoBuf$Package. Lists taken from
 * merged messages are shared by reference, and the builder copies one only when it must append to
 * it. Builders must come from create(), because it sets the list and table fields, which would
 * otherwise be null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Package;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$TypeTable;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$VersionRequirementTable;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;
import kotlin.reflect.jvm.internal.impl.protobuf.UninitializedMessageException;

public final class PackageBuilder extends kotlin.reflect.jvm.internal.impl.protobuf.a {

    /**
     * Bits 1, 2 and 4 mean the functions, properties and typeAliases lists are private ArrayLists
     * the builder may change; bits 8 and 16 mean the type table and version requirement table were
     * set.
     */
    public int flags;
    public List functions;
    public List properties;
    public List typeAliases;
    public ProtoBuf$TypeTable typeTable;
    public ProtoBuf$VersionRequirementTable versionRequirementTable;

    public static PackageBuilder create() {
        PackageBuilder builder = new PackageBuilder();
        // All three lists start as the same shared empty list, with no bits set, so mergePackage
        // adopts the first incoming non-empty list without copying.
        List list = Collections.EMPTY_LIST;
        builder.functions = list;
        builder.properties = list;
        builder.typeAliases = list;
        builder.typeTable = ProtoBuf$TypeTable.o;
        builder.versionRequirementTable = ProtoBuf$VersionRequirementTable.m;
        return builder;
    }

    @Override
    public final ProtoMessage build() {
        ProtoBuf$Package buildPartial = buildPartial();
        // Returns only when the partial message passes a(); otherwise throws
        // UninitializedMessageException.
        if (buildPartial.a()) {
            return buildPartial;
        }
        throw new UninitializedMessageException();
    }

    @Override
    public final Object clone() {
        // buildPartial freezes this builder's owned lists, so later merges into either builder
        // copy a list before appending.
        PackageBuilder create = create();
        create.mergePackage(buildPartial());
        return create;
    }

    @Override
    public final MessageBuilder mergeFrom(CodedInput input, ExtensionRegistry extensionRegistry) {
        try {
            // Stays null unless parsing fails, in which case it holds the partial message carried
            // by the exception so the catch below can merge it.
            ProtoBuf$Package protoBuf$Package = null;
            ProtoBuf$Package protoBuf$Package2;
            try {
                try {
                    ProtoBuf$Package.t.getClass();
                    protoBuf$Package2 = new ProtoBuf$Package(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    protoBuf$Package = (ProtoBuf$Package) e.b;
                    throw e;
                }
            } catch (Throwable th) {
                // Keep whatever was parsed before the failure
                if (protoBuf$Package != null) {
                    mergePackage(protoBuf$Package);
                }
                // The partial content is merged before rethrowing, so the builder keeps what was
                // read even though the caller sees the failure.
                throw th;
            }
            mergePackage(protoBuf$Package2);
            return this;
        } catch (Throwable th) {
            // Rethrows checked exceptions unchanged, since this override declares none.
            throw sneakyThrow(th);
        }
    }

    @Override
    public final MessageBuilder mergeFrom(GeneratedMessageLite message) {
        mergePackage((ProtoBuf$Package) message);
        return this;
    }

    public final ProtoBuf$Package buildPartial() {
        ProtoBuf$Package protoBuf$Package = new ProtoBuf$Package(this);
        int i = this.flags;
        int i2 = 1;
        // An owned list is wrapped as unmodifiable and its bit is cleared, so the message and
        // builder now share a read-only list and the next append must copy it.
        if ((i & 1) == 1) {
            this.functions = Collections.unmodifiableList(this.functions);
            this.flags &= -2;
        }
        protoBuf$Package.l = this.functions;
        if ((this.flags & 2) == 2) {
            this.properties = Collections.unmodifiableList(this.properties);
            this.flags &= -3;
        }
        protoBuf$Package.m = this.properties;
        if ((this.flags & 4) == 4) {
            this.typeAliases = Collections.unmodifiableList(this.typeAliases);
            this.flags &= -5;
        }
        protoBuf$Package.n = this.typeAliases;
        // Tests i, the flags captured before the list bits were cleared; builder bits 8 and 16
        // become message bits 1 and 2, so flags 24 gives k = 3.
        if ((i & 8) != 8) {
            i2 = 0;
        }
        // Both tables are always assigned, even without their bit, so a message always carries at
        // least the table create() set up.
        protoBuf$Package.o = this.typeTable;
        if ((i & 16) == 16) {
            i2 |= 2;
        }
        protoBuf$Package.p = this.versionRequirementTable;
        protoBuf$Package.k = i2;
        return protoBuf$Package;
    }

    public final void mergePackage(ProtoBuf$Package protoBuf$Package) {
        // Merging the instance held in ProtoBuf$Package.s leaves the builder unchanged.
        if (protoBuf$Package == ProtoBuf$Package.s) {
            return;
        }
        if (!protoBuf$Package.l.isEmpty()) {
            // An empty list is replaced by the incoming one by reference, and the bit is cleared
            // because that list is not owned.
            if (this.functions.isEmpty()) {
                this.functions = protoBuf$Package.l;
                this.flags &= -2;
            } else {
                // Copy-on-write: adopting list A of 3 items and then merging B of 2 copies A into
                // a new ArrayList, sets bit 1 and appends to 5, leaving A untouched.
                if ((this.flags & 1) != 1) {
                    this.functions = new ArrayList(this.functions);
                    this.flags |= 1;
                }
                this.functions.addAll(protoBuf$Package.l);
            }
        }
        if (!protoBuf$Package.m.isEmpty()) {
            if (this.properties.isEmpty()) {
                this.properties = protoBuf$Package.m;
                this.flags &= -3;
            } else {
                if ((this.flags & 2) != 2) {
                    this.properties = new ArrayList(this.properties);
                    this.flags |= 2;
                }
                this.properties.addAll(protoBuf$Package.m);
            }
        }
        if (!protoBuf$Package.n.isEmpty()) {
            if (this.typeAliases.isEmpty()) {
                this.typeAliases = protoBuf$Package.n;
                this.flags &= -5;
            } else {
                if ((this.flags & 4) != 4) {
                    this.typeAliases = new ArrayList(this.typeAliases);
                    this.flags |= 4;
                }
                this.typeAliases.addAll(protoBuf$Package.n);
            }
        }
        // The table is merged only when bit 1 of the incoming message's k is set.
        if ((protoBuf$Package.k & 1) == 1) {
            ProtoBuf$TypeTable protoBuf$TypeTable = protoBuf$Package.o;
            // If no table is set yet, or it is still the one create() put there, the incoming
            // table replaces it; otherwise the two are merged field by field.
            if ((this.flags & 8) != 8 || this.typeTable == ProtoBuf$TypeTable.o) {
                this.typeTable = protoBuf$TypeTable;
            } else {
                TypeTableBuilder i = ProtoBuf$TypeTable.i(this.typeTable);
                i.mergeTypeTable(protoBuf$TypeTable);
                this.typeTable = i.buildPartial();
            }
            this.flags |= 8;
        }
        if ((protoBuf$Package.k & 2) == 2) {
            ProtoBuf$VersionRequirementTable protoBuf$VersionRequirementTable = protoBuf$Package.p;
            if ((this.flags & 16) != 16 || this.versionRequirementTable == ProtoBuf$VersionRequirementTable.m) {
                this.versionRequirementTable = protoBuf$VersionRequirementTable;
            } else {
                // repeatedFields must be set before merging, since the new builder starts with it
                // unset.
                ProtoBufBuilder protoBufBuilder = new ProtoBufBuilder(1);
                protoBufBuilder.repeatedFields = Collections.EMPTY_LIST;
                protoBufBuilder.mergeVersionRequirementTable(this.versionRequirementTable);
                protoBufBuilder.mergeVersionRequirementTable(protoBuf$VersionRequirementTable);
                this.versionRequirementTable = protoBufBuilder.buildVersionRequirementTable();
            }
            this.flags |= 16;
        }
        f(protoBuf$Package);
        this.b = this.b.b(protoBuf$Package.i);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
