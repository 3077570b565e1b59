package unnamed;

/**
 * Has no fields and does not override equals, so two instances are never equal to each other.
 */
public final class MarkerImpl implements ErrorDetail2 {
}
