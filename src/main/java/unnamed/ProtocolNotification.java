package unnamed;

@SerialSpec(with = NotificationSerializer.class)
public interface ProtocolNotification extends NotificationBase {
    /**
     * Companion on the interface itself; serialization goes through NotificationSerializer.
     */
    public static final NotificationCompanion Companion = NotificationCompanion.INSTANCE;
}
