package unnamed;

/** A part of a message's content (TextValue implements it). */
public interface ContentPart {
}
