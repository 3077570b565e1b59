package unnamed

/**
 * An annotation descriptor whose value arguments are computed lazily.
 */
class LazyAnnotationDescriptor(rb: AnnotationElement, ik: LogHolder) :
    AnnotationDescriptorBase(ik, rb, AnnotationOrigins.DEFAULT) {

    /**
     * Computed on first read from the resolve store. The cast throws unless ik's components are
     * ResolveComponents.
     */
    override val allValueArguments by LazyValue(
        (ik.components as ResolveComponents).store,
        LazyComputations.VALUE_ARGUMENTS
    )
}
