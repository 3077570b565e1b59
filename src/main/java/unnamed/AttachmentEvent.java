package unnamed;

/** An event of the composer's attachments (CameraCaptured implements it). */
public interface AttachmentEvent {
}
