/*
 * A property reference whose getter object is created on first use and then reused. get, invoke,
 * getGetter and getReflectedCallable all resolve the same delegate, and invoke simply forwards to
 * get.
 */
package unnamed;

import kotlin.LazyThreadSafetyMode;

public class ReflectProperty extends PropertyBase implements ReadableProperty {
    public final ValueHolder2 delegate;

    public ReflectProperty(kotlin.reflect.jvm.internal.d container, String name, Object receiver, PropertySignature signature) {
        super(container, name, receiver, signature);
        // PUBLICATION lets concurrent first calls each run the initializer, but only one result is
        // kept and seen by all threads.
        LazyThreadSafetyMode lazyThreadSafetyMode = LazyThreadSafetyMode.PUBLICATION;
        this.delegate = kotlin.a.a(lazyThreadSafetyMode, new PropertyLazyInit(this, 0));
        kotlin.a.a(lazyThreadSafetyMode, new PropertyLazyInit(this, 1));
    }

    @Override
    public final PropertyGetter getGetter() {
        return (PropertyGetterImpl) this.delegate.getValue();
    }

    @Override
    public final Object get(Object receiver) {
        return ((PropertyGetterImpl) this.delegate.getValue()).call(receiver);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object receiver) {
        return get(receiver);
    }

    @Override
    public final ReflectedCallable getReflectedCallable() {
        return (PropertyGetterImpl) this.delegate.getValue();
    }
}
