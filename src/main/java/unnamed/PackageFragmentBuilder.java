/*
 * Accumulates the parts of a package-fragment metadata message (a string table, a qualified-name
 * table, a package message and a list of classes) and builds the message from them. Messages come
 * in through mergeFrom, either directly, through e, or after d parses them from a stream;
 * buildPartial and c produce the result. bitField records state: bits 1, 2 and 4 mark which
 * sub-messages were set, and bit 8 marks that classes is a list this builder created and may
 * append to. Because the classes list can be shared with built or merged messages, appends copy it
 * first unless bit 8 is set.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Package;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$PackageFragment;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$QualifiedNameTable;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$StringTable;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;
import kotlin.reflect.jvm.internal.impl.protobuf.UninitializedMessageException;

public final class PackageFragmentBuilder extends kotlin.reflect.jvm.internal.impl.protobuf.a {
   public int bitField;
   public ProtoBuf$StringTable stringTable;
   public ProtoBuf$QualifiedNameTable qualifiedNameTable;
   public ProtoBuf$Package packageProto;
   public List classes;

   public static PackageFragmentBuilder create() {
      PackageFragmentBuilder builder = new PackageFragmentBuilder();
      builder.stringTable = ProtoBuf$StringTable.m;
      builder.qualifiedNameTable = ProtoBuf$QualifiedNameTable.m;
      builder.packageProto = ProtoBuf$Package.s;
      // No bits are set yet, so the first merge of each part simply takes the incoming value.
      builder.classes = Collections.EMPTY_LIST;
      return builder;
   }

   @Override
   public final ProtoMessage c() {
      ProtoBuf$PackageFragment fragment = this.buildPartial();
      // c differs from buildPartial only in throwing UninitializedMessageException when
      // fragment.a() returns false.
      if(fragment.a()) {
         return fragment;
      } else {
         throw new UninitializedMessageException();
      }
   }

   @Override
   public final Object clone() {
      PackageFragmentBuilder copy = create();
      // buildPartial clears bit 8 here, so both builders treat the classes list as shared and copy
      // it before their next append.
      copy.mergeFrom(this.buildPartial());
      return copy;
   }

   @Override
   public final ProtoMessageBuilder d(ProtoInput input, ExtensionLookup extensions) {
      try {
         ProtoBuf$PackageFragment partial = null;
         ProtoBuf$PackageFragment parsed;
         try {
            try {
               parsed = new ProtoBuf$PackageFragment(input, extensions);
            } catch (InvalidProtocolBufferException e) {
               // The exception's b field holds the message read up to the failure; it is kept so
               // the outer handler can merge it before rethrowing.
               partial = (ProtoBuf$PackageFragment)e.b;
               throw e;
            }
         } catch (Throwable e) {
            // Keep whatever was read before the failure
            if(partial != null) {
               this.mergeFrom(partial);
            }

            throw e;
         }

         this.mergeFrom(parsed);
         return this;
      } catch (Throwable thrown) {
         // Any throwable, checked or not, is rethrown unchanged through sneakyThrow, since this
         // override declares no checked exceptions.
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final ProtoMessageBuilder e(GeneratedMessageLite message) {
      this.mergeFrom((ProtoBuf$PackageFragment)message);
      return this;
   }

   public final ProtoBuf$PackageFragment buildPartial() {
      ProtoBuf$PackageFragment fragment = new ProtoBuf$PackageFragment(this);
      int flags = this.bitField;
      // Translates builder bits into the message's presence mask; for example, bitField 13 (bits
      // 1, 4 and 8) gives presentFields 5, because bit 8 exists only in the builder.
      int presentFields = 1;
      if((flags & 1) != 1) {
         presentFields = 0;
      }

      fragment.l = this.stringTable;
      if((flags & 2) == 2) {
         presentFields |= 2;
      }

      fragment.m = this.qualifiedNameTable;
      if((flags & 4) == 4) {
         presentFields |= 4;
      }

      fragment.n = this.packageProto;
      if((flags & 8) == 8) {
         // The owned list is frozen and handed to the message, and bit 8 is cleared so that a
         // later append copies the list instead of changing the built message's list.
         this.classes = Collections.unmodifiableList(this.classes);
         this.bitField &= -9;
      }

      fragment.o = this.classes;
      fragment.k = presentFields;
      return fragment;
   }

   public final void mergeFrom(ProtoBuf$PackageFragment other) {
      // Merging ProtoBuf$PackageFragment.r leaves the builder unchanged.
      if(other != ProtoBuf$PackageFragment.r) {
         if((other.k & 1) == 1) {
            ProtoBuf$StringTable incoming = other.l;
            if((this.bitField & 1) == 1) {
               ProtoBuf$StringTable current = this.stringTable;
               // When this builder already holds a string table other than ProtoBuf$StringTable.m,
               // both tables are merged in a fresh builder, current first and then incoming;
               // otherwise incoming replaces the current table.
               if(current != ProtoBuf$StringTable.m) {
                  ProtoBufBuilder merger = new ProtoBufBuilder(2);
                  merger.repeatedFields = StringListDefaults.DEFAULT;
                  merger.mergeStringTable(current);
                  merger.mergeStringTable(incoming);
                  incoming = merger.buildStringTable();
               }
            }

            this.stringTable = incoming;
            this.bitField |= 1;
         }

         if((other.k & 2) == 2) {
            ProtoBuf$QualifiedNameTable incoming = other.m;
            if((this.bitField & 2) == 2) {
               ProtoBuf$QualifiedNameTable current = this.qualifiedNameTable;
               // The same rule applies here: an existing table other than
               // ProtoBuf$QualifiedNameTable.m is merged with the incoming table in that order.
               if(current != ProtoBuf$QualifiedNameTable.m) {
                  kotlin.reflect.jvm.internal.impl.metadata.h merger = new kotlin.reflect.jvm.internal.impl.metadata.h();
                  merger.k = Collections.EMPTY_LIST;
                  merger.g(current);
                  merger.g(incoming);
                  incoming = merger.f();
               }
            }

            this.qualifiedNameTable = incoming;
            this.bitField |= 2;
         }

         if((other.k & 4) == 4) {
            ProtoBuf$Package incoming = other.n;
            if((this.bitField & 4) == 4) {
               ProtoBuf$Package current = this.packageProto;
               // The package message follows the same rule and is merged through PackageBuilder.
               if(current != ProtoBuf$Package.s) {
                  PackageBuilder merger = PackageBuilder.create();
                  merger.mergeFrom(current);
                  merger.mergeFrom(incoming);
                  incoming = merger.buildPartial();
               }
            }

            this.packageProto = incoming;
            this.bitField |= 4;
         }

         if(!other.o.isEmpty()) {
            // An empty list adopts other's list without copying, so bit 8 is cleared to mark the
            // list as shared.
            if(this.classes.isEmpty()) {
               this.classes = other.o;
               this.bitField &= -9;
            } else {
               // The first append to a shared list copies it into an ArrayList and sets bit 8;
               // later appends reuse that copy.
               if((this.bitField & 8) != 8) {
                  this.classes = new ArrayList(this.classes);
                  this.bitField |= 8;
               }

               this.classes.addAll(other.o);
            }
         }

         this.f(other);
         this.b = this.b.b(other.i);
      }
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
