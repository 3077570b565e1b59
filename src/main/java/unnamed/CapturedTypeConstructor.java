/*
 * Holds an immutable captured-type model: a capture status, a vj3 projection wrapper, an optional
 * supertype, attributes, and nullability and captured flags. Its nullability, attribute and refine
 * operations never change the instance but build a new one. withAttributes keeps isCaptured as it
 * was, while p0, withNullability and refine go through the int-flag constructor, which always sets
 * isCaptured to false. The declaration descriptor is an error scope of kind CAPTURED_TYPE_SCOPE,
 * and Q always returns an empty list.
 */
package unnamed;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorScopeKind;
import kotlin.reflect.jvm.internal.impl.types.model.CaptureStatus;

public final class CapturedTypeConstructor extends SimpleTypeModel implements CaptureMarker {
    public final CaptureStatus captureStatus;
    public final vj3 projection;
    public final ConfigBuilder supertype;
    public final TypeAttrs attributes;
    public final boolean isMarkedNullable;
    public final boolean isCaptured;

    public CapturedTypeConstructor(CaptureStatus captureStatus, vj3 projection, ConfigBuilder supertype, TypeAttrs attributes, boolean isMarkedNullable, boolean isCaptured) {
        this.captureStatus = captureStatus;
        this.projection = projection;
        this.supertype = supertype;
        this.attributes = attributes;
        this.isMarkedNullable = isMarkedNullable;
        this.isCaptured = isCaptured;
    }

    @Override
    public final List Q() {
        return EmptyList.INSTANCE;
    }

    @Override
    public final TypeAttrs R() {
        return this.attributes;
    }

    @Override
    public final ConstructorModel Y() {
        return this.projection;
    }

    @Override
    public final boolean d0() {
        return this.isMarkedNullable;
    }

    @Override
    public final ScopeModel getDeclarationDescriptor() {
        return ErrorScopes.a(ErrorScopeKind.CAPTURED_TYPE_SCOPE, true);
    }

    @Override
    public final ConfigBuilder r0(ObjectCaster refiner) {
        return refine(refiner);
    }

    @Override
    public final ConfigBuilder p0(boolean nullable) {
        // The flag value 32 sets neither bit 8 nor bit 16, so the given attributes and nullability
        // are kept, and the copy's isCaptured becomes false.
        return new CapturedTypeConstructor(this.captureStatus, this.projection, this.supertype, this.attributes, nullable, 32);
    }

    @Override
    public final SimpleTypeModel withNullability(boolean nullable) {
        // Builds the same copy as p0, typed as SimpleTypeModel.
        return new CapturedTypeConstructor(this.captureStatus, this.projection, this.supertype, this.attributes, nullable, 32);
    }

    @Override
    public final SimpleTypeModel withAttributes(TypeAttrs newAttributes) {
        return new CapturedTypeConstructor(this.captureStatus, this.projection, this.supertype, newAttributes, this.isMarkedNullable, this.isCaptured);
    }

    @Override
    public final CapturedTypeConstructor refine(ObjectCaster refiner) {
        vj3 capturedType = this.projection;
        ProjectionModel refinedProjection = capturedType.b.d(refiner);
        // The lazy computation is recreated only when the current projection has one in i;
        // otherwise the refined projection gets null.
        IndexedSupplier computation = capturedType.i != null ? new IndexedSupplier(21, capturedType, refiner, false) : null;
        vj3 original = capturedType.k;
        // base is k when it is set, else the current projection, so a projection that has been
        // refined many times still points back to the first unrefined one.
        vj3 base = original == null ? capturedType : original;
        ParameterModel typeParameter = capturedType.l;
        vj3 refinedType = new vj3(refinedProjection, computation, base, typeParameter);
        ConfigBuilder supertype = this.supertype;
        ConfigBuilder refinedSupertype = supertype != null ? supertype : null;
        return new CapturedTypeConstructor(this.captureStatus, refinedType, refinedSupertype, this.attributes, this.isMarkedNullable, 32);
    }

    // Bits of defaults select the default attributes (8) and nullability (16).
    public CapturedTypeConstructor(CaptureStatus captureStatus, vj3 projection, ConfigBuilder supertype, TypeAttrs attributes, boolean isMarkedNullable, int defaults) {
        // isCaptured is always false through this path. For example, flags 24 set both bits and
        // give TypeAttrs.k with no nullable marking whatever the arguments, while 32 sets neither
        // bit.
        this(captureStatus, projection, supertype, (defaults & 8) != 0 ? TypeAttrs.k : attributes, (defaults & 16) != 0 ? false : isMarkedNullable, false);
    }
}
