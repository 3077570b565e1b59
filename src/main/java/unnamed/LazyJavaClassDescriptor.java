/*
 * Describes a Java class, reached through reflection, as a class descriptor for Kotlin reflection.
 * The constructor reads kind, modality, visibility and inner-ness once from the reflected class's
 * modifiers and stores them, while supertypes and scopes are left to lazy holders. A child context
 * made in the constructor supplies context and storage to the resolve context, member index,
 * annotations, type-parameter holder and supertypes value, so they share its storage manager. All
 * boolean queries except n return a fixed false, and two lookups return null, without looking at
 * the class.
 */
package unnamed;

import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind;
import kotlin.reflect.jvm.internal.impl.descriptors.Modality;

public final class LazyJavaClassDescriptor extends ClassDescriptorSupport {

  static {
    ArrayUtils.toSet(new String[]{"equals", "hashCode", "getClass", "wait", "notify", "notifyAll", "toString"});
  }

  public final LogHolder context;
  public final kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.a javaClass;
  public final LogHolder childContext;
  public final ClassKind kind;
  public final Modality modality;
  public final ActionModeBase visibility;
  public final boolean isInner;
  public final LazyValue supertypesLazy;
  public final ClassMemberIndex memberIndex;
  public final LazyAnnotations annotations;
  public final ScopeHolder typeParametersHolder;
  public final LazyTypeConstructor memberScopeHolder;
  public final ValueHolder2 lazyVisibilityHolder;

  public final StaticScope staticScope;
  public final kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.a resolveContext;
  public final OuterDescriptor outerContext;

  public LazyJavaClassDescriptor(
      LogHolder context,
      NamedStep containingDeclaration,
      kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.a javaClass,
      OuterDescriptor outerContext) {
    // These getClass calls throw NullPointerException for a null argument before any field is
    // assigned.
    context.getClass();
    containingDeclaration.getClass();
    javaClass.getClass();
    ResolverComponents components = (ResolverComponents) context.components;
    Storage storageManager = components.storageManager;
    ClassName fqName = javaClass.f();
    components.settings.getClass();
    // The superclass receives the incoming context's storage manager, while everything after this
    // takes context and storage from the child context built next.
    super(storageManager, containingDeclaration, fqName, StringTools.sourceOf(javaClass));
    this.context = context;
    this.javaClass = javaClass;
    this.outerContext = outerContext;
    this.childContext = ComposeUiHelpers2.createChild(context, this, javaClass, 4);
    ResolverComponents childComponents = (ResolverComponents) childContext.components;
    Storage storageManager2 = childComponents.storageManager;
    childComponents.cache.getClass();
    this.lazyVisibilityHolder = kotlin.a.b(new LazyClassInitializer(this, 0));

    Class jClass = this.javaClass.a_2;
    // Annotation is tested before interface because Class.isInterface is also true for annotation
    // types; e.g. an @interface yields ANNOTATION_CLASS, an enum ENUM_CLASS, and any other
    // non-interface CLASS.
    this.kind = jClass.isAnnotation() ? ClassKind.ANNOTATION_CLASS
            : jClass.isInterface() ? ClassKind.INTERFACE
            : jClass.isEnum() ? ClassKind.ENUM_CLASS
            : ClassKind.CLASS;

    Modality modality;
    // Annotations and enums are always FINAL; every other class goes through the sealed, abstract
    // and final checks below.
    if (jClass.isAnnotation() || jClass.isEnum()) {
      modality = Modality.FINAL;
    } else {
      ModalityCompanion modalityConstants = Modality.b;
      Boolean sealedValue = ReflectClassChecks.isSealed(jClass);
      // A null answer from the sealed check counts as not sealed.
      boolean sealed = sealedValue != null ? sealedValue.booleanValue() : false;

      Boolean inheritableValue = ReflectClassChecks.isSealed(jClass);
      // Here a null answer counts as true, so abstractFlag then rests only on the abstract
      // modifier and on being an interface.
      boolean notInheritable = inheritableValue != null ? !inheritableValue.booleanValue() : true;

      int abstractFlag = (!notInheritable || Modifier.isAbstract(jClass.getModifiers())) || jClass.isInterface() ? 1 : 0;
      boolean finalFlag = Modifier.isFinal(jClass.getModifiers());

      modalityConstants.getClass();
      // Sealed wins first, then abstract, then OPEN for non-final, else FINAL; e.g. a concrete
      // non-final class whose sealed check gives null ends as OPEN, and a non-sealed interface
      // ends as ABSTRACT.
      modality = sealed ? Modality.SEALED : abstractFlag != 0 ? Modality.ABSTRACT : !finalFlag ? Modality.OPEN : Modality.FINAL;
    }
    this.modality = modality;

    int modifiers = jClass.getModifiers();
    // Public and private map to one object each, protected splits on the static modifier, and a
    // class with no access modifier falls through to package visibility.
    this.visibility = Modifier.isPublic(modifiers) ? PublicVisibility.INSTANCE
            : Modifier.isPrivate(modifiers) ? PrivateVisibility.INSTANCE
            : Modifier.isProtected(modifiers) ? Modifier.isStatic(modifiers) ? ProtectedStaticVisibility.INSTANCE : ProtectedVisibility.INSTANCE
            : PackageVisibility.INSTANCE;

    boolean hasOuterClass;
    Class declaringClass = jClass.getDeclaringClass();
    kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.a outerClass = declaringClass != null ? new kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.a(declaringClass) : null;
    hasOuterClass = outerClass != null;
    // True only with a declaring class and no static modifier, so top-level and static nested
    // classes are not inner.
    this.isInner = hasOuterClass && !Modifier.isStatic(jClass.getModifiers());

    this.memberScopeHolder = new LazyTypeConstructor(this);

    // The fourth argument records whether an outer descriptor was passed in.
    this.resolveContext = new kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.a(
            this.childContext,
            this,
            javaClass,
            this.outerContext != null,
            null);

    ScopeHolderFactory defaultStyles = ScopeHolder.DEFAULT;
    ((TypeRefiner) childComponents.refiner).getClass();
    SwitchLambda initializer = new SwitchLambda(17, this);
    defaultStyles.getClass();
    storageManager2.getClass();
    // The holder is owned by this descriptor, and its scope comes from the SwitchLambda
    // initializer over the child storage manager.
    this.typeParametersHolder = new ScopeHolder(this, storageManager2, initializer);
    this.staticScope = new StaticScope(this.resolveContext);
    this.memberIndex = new ClassMemberIndex(this.childContext, javaClass, this);
    this.annotations = Objects2.lazyAnnotations(this.childContext, javaClass);

    LazyClassInitializer supertypesFactory = new LazyClassInitializer(this, 1);
    storageManager2.getClass();
    this.supertypesLazy = new LazyValue(storageManager2, supertypesFactory);
  }

  @Override
  public final Collection B() {
    // Each call reads the list through the resolve context's q function rather than from a field
    // of this class.
    return (List) this.resolveContext.q.invoke();
  }

  public final kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.a getLazyClassContext() {
    return (kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.a) super.m0();
  }

  @Override
  public final ClassKind D() {
    return this.kind;
  }

  @Override
  public final boolean E() {
    // This and the other fixed answers below never consult the reflected class.
    return false;
  }

  @Override
  public final MemberScope Y() {
    return this.memberIndex;
  }

  @Override
  public final MemberScope g0() {
    return this.staticScope;
  }

  @Override
  public final AnnotationSet getAnnotations() {
    return this.annotations;
  }

  @Override
  public final boolean h() {
    return false;
  }

  @Override
  public final TypeConstructorBase l() {
    return this.memberScopeHolder;
  }

  @Override
  public final VisibilityValue m() {
    VisibilityValue localVisibility = VisibilityConstants.DEFAULT;
    ActionModeBase visibilityValue = this.visibility;
    // Only when the stored visibility equals the default constant and the class has no declaring
    // class is package visibility returned; a nested class with the default constant still goes
    // through the conversion at the end.
    boolean shouldUseLocal = Objects2.areEqual(visibilityValue, localVisibility);

    if (shouldUseLocal) {
      Class declaringClass = this.javaClass.a_2.getDeclaringClass();
      kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.a outerClass = declaringClass != null ? new kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.a(declaringClass) : null;

      if (outerClass == null) {
        VisibilityValue noVisibility = JavaVisibilities.PACKAGE;
        noVisibility.getClass();
        return noVisibility;
      }
    }

    return ComposeUtils5.toDescriptorVisibility(visibilityValue);
  }

  @Override
  public final MemberScope m0() {
    // Narrows the superclass scope to the resolve-context type; getLazyClassContext makes the same
    // call and cast.
    return (kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.a) super.m0();
  }

  @Override
  public final boolean n() {
    return this.isInner;
  }

  @Override
  public final MemberScope p0(ObjectCaster caster) {
    ScopeHolder typeParameters = this.typeParametersHolder;
    ScopeOwner storage = typeParameters.owner;
    int descriptorIndex = kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.a.a;
    // The argument plays no part here; the module lookup on the owner fails fast with
    // NullPointerException when it is null, and the result is the holder's first lazily held
    // scope.
    DescriptorUtils.module(storage).getClass();
    return (kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.a) (MemberScope) LazyDelegates.getValue(typeParameters.scopeValue, ScopeHolder.PROPERTIES[0]);
  }

  @Override
  public final boolean q0() {
    return false;
  }

  @Override
  public final ClassDescriptorLink r0() {
    return null;
  }

  @Override
  public final List s0() {
    // Supertypes come from the value built over the child storage manager at the end of the
    // constructor, cast to List.
    return (List) this.supertypesLazy.invoke();
  }

  @Override
  public final String toString() {
    int descriptorIndex = kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.a.a;
    QualifiedName classDescriptor = DescriptorUtils.fqName(this);
    // A null qualified name throws here, before the text is built.
    classDescriptor.getClass();
    return "Lazy Java class " + classDescriptor;
  }

  @Override
  public final InlineRepresentation u0() {
    return null;
  }

  @Override
  public final Modality v() {
    return this.modality;
  }

  @Override
  public final boolean v0() {
    return false;
  }

  @Override
  public final boolean w0() {
    return false;
  }

  @Override
  public final boolean x0() {
    return false;
  }

  @Override
  public final boolean y0() {
    return false;
  }
}
