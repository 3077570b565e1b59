package unnamed;

/** A gesture (LongClick extends it). */
public abstract class Gesture {
}
