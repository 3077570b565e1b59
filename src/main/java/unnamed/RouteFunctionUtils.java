/*
 * Static helpers for choosing route handler functions by reflection. isHandlerFunction filters
 * candidates, using isReceiverAssignable to accept only extension receivers of the application or
 * LogHolder type, and selectFirstFunction picks one function from a list.
 */
package unnamed;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.ArrayList;

public abstract class RouteFunctionUtils {

    public static final ThreadLocal threadLocal = new ThreadLocal();
    public static final Class routeClass = LogHolder.class;
    public static final Class applicationClass = io.ktor.server.application.a.class;
    
    public static final RouteFunction selectFirstFunction(ArrayList functions) {
        return (RouteFunction) h70.D0(h70.O0(functions,
                u34.P(new ValueMapper(14), new ValueMapper(15), new ValueMapper(16))));
    }
    
    /**
     * Rejects infix, operator, inline and tailrec functions, extensions on any other receiver
     * type, synthetic Java methods, and static Java methods with no parameters; a function with no
     * receiver or no Java method passes those checks.
     */
    public static final boolean isHandlerFunction(RouteFunction routeFunction) {
        if (routeFunction.isInfix() || routeFunction.isOperator() || routeFunction.isInline() || routeFunction.isTailrec()) {
            return false;
        }
        ReceiverParam receiver = kotlin.reflect.full.b.c(routeFunction);
        if (receiver != null && !isReceiverAssignable(receiver, applicationClass) && !isReceiverAssignable(receiver, routeClass)) {
            return false;
        }
        Method method = EnumDescriptorFactory.findJavaMethod(routeFunction);
        if (method != null && (method.isSynthetic() || (Modifier.isStatic(method.getModifiers()) && routeFunction.getParameters().isEmpty()))) {
            return false;
        }
        return true;
    }
    
    public static final boolean isReceiverAssignable(ReceiverParam receiverParam, Class cls) {
        receiverParam.getClass();
        cls.getClass();
        Type javaType = EnumDescriptorFactory.toJavaType(receiverParam.getType());
        Class receiverClass = null;
        // Only a plain Class passes; a parameterized or other Type leaves receiverClass null, so
        // the result is false.
        if (javaType instanceof Class) {
            receiverClass = (Class) javaType;
        }
        
        if (receiverClass != null) {
            return cls.isAssignableFrom(receiverClass);
        }
        return false;
    }
}
