/*
 * Holds the params of a logging message notification together with its method. The method falls
 * back to the notifications-message method when it is absent. Equality, hashing and text all use
 * params only.
 */
package unnamed;

import io.modelcontextprotocol.kotlin.sdk.types.Method$Defined;

@Serializable2
public final class LoggingMessageNotification implements ProtocolNotification {
   public final LoggingParams params;
   public final Method2 method;
   public static final LoggingMessageNotificationCompanion Companion = new LoggingMessageNotificationCompanion();

   // Bit 0 of seen marks params as present, bit 1 marks method
   public LoggingMessageNotification(int seen, LoggingParams params, Method2 method) {
      // A seen value without bit 0 fails through throwMissingFields. For example, seen 1 takes the
      // default method, seen 3 keeps the given one, and seen 2 throws.
      if (1 != (seen & 1)) {
         SerializationChecks.throwMissingFields(seen, 1, LoggingMessageNotificationSerializer.INSTANCE.getDescriptor());
         throw null;
      }
      this.params = params;
      if ((seen & 2) == 0) {
         this.method = Method$Defined.NotificationsMessage;
         return;
      }
      this.method = method;
   }

   @Override
   public ProtocolParams getParams() {
      return this.params;
   }

   @Override
   public Method2 getMethod() {
      return this.method;
   }

   /**
    * The method is ignored here, so two notifications with equal params but different methods
    * compare equal and hash alike.
    */
   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof LoggingMessageNotification)) {
         return false;
      } else {
         LoggingMessageNotification notification = (LoggingMessageNotification)other;
         return FormatSizeIcons.areEqual(this.params, notification.params);
      }
   }

   @Override
   public int hashCode() {
      return this.params.hashCode();
   }

   @Override
   public String toString() {
      return "LoggingMessageNotification(params=" + this.params + ")";
   }
}
