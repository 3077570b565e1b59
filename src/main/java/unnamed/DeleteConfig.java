package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Equality, hash and toString depend only on configId.
 */
public final class DeleteConfig implements ProtocolChoice {
   public final String configId;

   public DeleteConfig(String configId) {
      // A null configId throws NullPointerException here, so hashCode can use it without a check.
      configId.getClass();
      this.configId = configId;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DeleteConfig)) {
         return false;
      } else {
         DeleteConfig config = (DeleteConfig)other;
         if (!Intrinsics.areEqual(this.configId, config.configId)) {
            return false;
         }
         return true;
      }
   }

   @Override
   public final int hashCode() {
      return this.configId.hashCode();
   }

   @Override
   public final String toString() {
      return "DeleteConfig(configId=" + this.configId + ")";
   }
}
