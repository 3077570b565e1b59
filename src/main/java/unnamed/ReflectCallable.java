/*
 * Base for callables backed by a reflected Method and an explicit list of parameter types. a()
 * reports no Member and b() returns false.
 */
package unnamed;

import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.List;

public abstract class ReflectCallable implements zy {

    public final Method method;

    public final List parameterTypes;

    public final Class returnType;

    public ReflectCallable(Method method, List list) {
        this.method = method;
        this.parameterTypes = list;
        Class returnType = method.getReturnType();
        // Method.getReturnType never returns null (a void method yields void.class), so this check
        // does not throw for a real Method.
        returnType.getClass();
        this.returnType = returnType;
    }

    @Override
    public final Member a() {
        return null;
    }

    @Override
    public final List getParameterTypes() {
        return this.parameterTypes;
    }

    @Override
    public final Type getReturnType() {
        return this.returnType;
    }

    @Override
    public final boolean b() {
        return false;
    }

    public final void checkArgumentCount(Object[] objArr) {
        objArr.getClass();
        List list = this.parameterTypes;
        // The argument count must equal parameterTypes.size(). Otherwise a message such as
        // "Callable expects 2 arguments, but 3 were provided." is passed to ub.j.
        if (list.size() != objArr.length) {
            ub.j(CodeHelpers.appendIntTo(new StringBuilder("Callable expects ").append(list.size()).append(" arguments, but "), objArr.length, " were provided."));
        }
    }
}
