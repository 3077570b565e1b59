/*
 * One builder class serves three Kotlin metadata protobuf messages, selected by messageKind: 0 is
 * Contract, 1 is VersionRequirementTable and any other value is StringTable. Each message has one
 * repeated field, held in repeatedFields. A merge takes a non-empty incoming list by reference and
 * makes a private mutable copy, flagged by bit 0 of bitField0, only when it must append to
 * existing entries. build freezes an owned list and hands it to a new message, clone builds and
 * merges into a fresh builder, and mergeFrom parses a coded stream and merges any partial result
 * before rethrowing.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Contract;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$StringTable;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$VersionRequirementTable;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;
import kotlin.reflect.jvm.internal.impl.protobuf.UninitializedMessageException;

public final class ProtoBufBuilder extends MessageBuilder implements MessageState {
    /**
     * Set once in the constructor. Every switch below uses it to pick the message type.
     */
    public final int messageKind;
    /**
     * Null after the constructor. The merge methods call isEmpty on it, so it must hold a list
     * before any merge, as clone arranges.
     */
    public List repeatedFields;
    /**
     * Bit 0 set means repeatedFields is this builder's own mutable copy and may be appended to.
     * When it is clear, the list may be shared with a built or merged message.
     */
    public int bitField0;

    public ProtoBufBuilder(int messageKind) {
        super();
        this.messageKind = messageKind;
    }

    @Override
    public final MessageBase build() {
        // Only kind 0 can throw: a false result from a() raises UninitializedMessageException.
        // Kinds 1 and 2 call a() and return whatever it gives.
        switch (this.messageKind) {
            case 0:
                ProtoBuf$Contract build = buildContract();
                if (build.a()) {
                    return build;
                }
                throw new UninitializedMessageException();
            case 1:
                ProtoBuf$VersionRequirementTable build2 = buildVersionRequirementTable();
                build2.a();
                return build2;
            default:
                ProtoBuf$StringTable build3 = buildStringTable();
                build3.a();
                return build3;
        }
    }

    @Override
    public final Object clone() {
        switch (this.messageKind) {
            case 0:
                ProtoBufBuilder copy = new ProtoBufBuilder(0);
                // The copy starts empty, so the merge stores the built list by reference. Building
                // also clears bit 0 here, so both builders share the frozen list until one of them
                // appends, which first copies it.
                copy.repeatedFields = Collections.EMPTY_LIST;
                copy.mergeContract(buildContract());
                return copy;
            case 1:
                ProtoBufBuilder copy2 = new ProtoBufBuilder(1);
                copy2.repeatedFields = Collections.EMPTY_LIST;
                copy2.mergeVersionRequirementTable(buildVersionRequirementTable());
                return copy2;
            default:
                ProtoBufBuilder copy3 = new ProtoBufBuilder(2);
                // StringTable's repeated field is a StringList, so its empty start is
                // ArrayStringList.EMPTY.
                copy3.repeatedFields = ArrayStringList.EMPTY;
                copy3.mergeStringTable(buildStringTable());
                return copy3;
        }
    }

    @Override
    public final MessageBuilder mergeFrom(CodedInput input, ExtensionLookup extensionRegistry)  {
        try {
            switch (this.messageKind) {
                case 0:
                    ProtoBuf$Contract contract;
                    ProtoBuf$Contract parsedMessage = null;
                    try {
                        try {
                            ProtoBuf$Contract.n.getClass();
                            contract = new ProtoBuf$Contract(input, extensionRegistry);
                        } catch (InvalidProtocolBufferException e) {
                            parsedMessage = (ProtoBuf$Contract) e.b;
                            // The rethrow lets the finally block merge the partial message while
                            // the exception still reaches the caller.
                            throw e;
                        }
                    } finally {
                        // Keep whatever was read before a parse failure.
                        if (parsedMessage != null) {
                            mergeContract(parsedMessage);
                        }
                    }
                    // Reached only after a successful parse, when parsedMessage is still null. The
                    // finally merged nothing, so the message is merged exactly once.
                    mergeContract(contract);
                    return this;
                case 1:
                    ProtoBuf$VersionRequirementTable versionRequirementTable;
                    ProtoBuf$VersionRequirementTable parsedMessage2 = null;
                    try {
                        try {
                            ProtoBuf$VersionRequirementTable.n.getClass();
                            versionRequirementTable = new ProtoBuf$VersionRequirementTable(input, extensionRegistry);
                        } catch (InvalidProtocolBufferException e) {
                            parsedMessage2 = (ProtoBuf$VersionRequirementTable) e.b;
                            throw e;
                        }
                    } finally {
                        if (parsedMessage2 != null) {
                            mergeVersionRequirementTable(parsedMessage2);
                        }
                    }
                    mergeVersionRequirementTable(versionRequirementTable);
                    return this;
                default:
                    ProtoBuf$StringTable stringTable;
                    ProtoBuf$StringTable parsedMessage3 = null;
                    try {
                        try {
                            ProtoBuf$StringTable.n.getClass();
                            // The StringTable parse is given only the input, with no extension
                            // registry.
                            stringTable = new ProtoBuf$StringTable(input);
                        } catch (InvalidProtocolBufferException e) {
                            parsedMessage3 = (ProtoBuf$StringTable) e.b;
                            throw e;
                        }
                    } finally {
                        if (parsedMessage3 != null) {
                            mergeStringTable(parsedMessage3);
                        }
                    }
                    mergeStringTable(stringTable);
                    return this;
            }
        } catch (Throwable ex) {
            // Every parse failure leaves through here unchanged, including one whose partial
            // result was already merged.
            throw rethrow(ex);
        }
    }

    @Override
    public final MessageBuilder mergeFrom(GeneratedMessageLite other) {
        switch (this.messageKind) {
            case 0:
                mergeContract((ProtoBuf$Contract) other);
                return this;
            case 1:
                mergeVersionRequirementTable((ProtoBuf$VersionRequirementTable) other);
                return this;
            default:
                mergeStringTable((ProtoBuf$StringTable) other);
                return this;
        }
    }

    /**
     * The list is wrapped unmodifiable only when this builder owns it (bit 0). The bit is then
     * cleared so later merges copy before appending instead of writing into the list the result
     * now shares.
     */
    public ProtoBuf$Contract buildContract() {
        ProtoBuf$Contract result = new ProtoBuf$Contract(this);
        if ((this.bitField0 & 1) == 1) {
            this.repeatedFields = Collections.unmodifiableList(this.repeatedFields);
            this.bitField0 &= ~1;
        }
        result.i = this.repeatedFields;
        return result;
    }

    public ProtoBuf$StringTable buildStringTable() {
        ProtoBuf$StringTable result = new ProtoBuf$StringTable(this);
        if ((this.bitField0 & 1) == 1) {
            // Same freeze as buildContract, using the StringList's own unmodifiable view so the
            // field stays a StringList.
            this.repeatedFields = ((StringList) this.repeatedFields).unmodifiableView();
            this.bitField0 &= ~1;
        }
        result.i = (StringList) this.repeatedFields;
        return result;
    }

    public ProtoBuf$VersionRequirementTable buildVersionRequirementTable() {
        ProtoBuf$VersionRequirementTable result = new ProtoBuf$VersionRequirementTable(this);
        if ((this.bitField0 & 1) == 1) {
            this.repeatedFields = Collections.unmodifiableList(this.repeatedFields);
            this.bitField0 &= ~1;
        }
        result.i = this.repeatedFields;
        return result;
    }

    /**
     * Returns at once when other is the static ProtoBuf$Contract.m. Example: merging [a] into an
     * empty builder stores other's list itself with bit 0 clear. Merging [b] next copies into a
     * new ArrayList [a], sets bit 0 and appends to give [a, b], leaving the first message's list
     * untouched.
     */
    public void mergeContract(ProtoBuf$Contract other) {
        if (other == ProtoBuf$Contract.m) {
            return;
        } else {
            if (!other.i.isEmpty()) {
                if (this.repeatedFields.isEmpty()) {
                    this.repeatedFields = other.i;
                    this.bitField0 &= ~1;
                } else {
                    if ((this.bitField0 & 1) != 1) {
                        this.repeatedFields = new ArrayList(this.repeatedFields);
                        this.bitField0 |= 1;
                    }
                    this.repeatedFields.addAll(other.i);
                }
            }
            // Runs for any other that isn't the static instance, even when its repeated list is
            // empty.
            this.unknownFields = this.unknownFields.concat(other.b);
        }
    }

    /**
     * Same steps as mergeContract, but the private copy is an ArrayStringList so the field stays a
     * StringList.
     */
    public void mergeStringTable(ProtoBuf$StringTable other) {
        if (other == ProtoBuf$StringTable.m) {
            return;
        } else {
            if (!other.i.isEmpty()) {
                if (((StringList) this.repeatedFields).isEmpty()) {
                    this.repeatedFields = other.i;
                    this.bitField0 &= ~1;
                } else {
                    if ((this.bitField0 & 1) != 1) {
                        this.repeatedFields = new ArrayStringList((StringList) this.repeatedFields);
                        this.bitField0 |= 1;
                    }
                    ((StringList) this.repeatedFields).addAll(other.i);
                }
            }
            this.unknownFields = this.unknownFields.concat(other.b);
        }
    }

    /**
     * Same steps as mergeContract, applied to the version requirement list.
     */
    public void mergeVersionRequirementTable(ProtoBuf$VersionRequirementTable other) {
        if (other == ProtoBuf$VersionRequirementTable.m) {
            return;
        } else {
            if (!other.i.isEmpty()) {
                if (this.repeatedFields.isEmpty()) {
                    this.repeatedFields = other.i;
                    this.bitField0 &= ~1;
                } else {
                    if ((this.bitField0 & 1) != 1) {
                        this.repeatedFields = new ArrayList(this.repeatedFields);
                        this.bitField0 |= 1;
                    }
                    this.repeatedFields.addAll(other.i);
                }
            }
            this.unknownFields = this.unknownFields.concat(other.b);
        }
    }

    /**
     * The cast to T is unchecked, so any Throwable, checked or not, is thrown as it is without a
     * throws clause at the call site. The RuntimeException return type only lets callers write
     * throw rethrow(ex).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        throw (T) x;
    }
}
