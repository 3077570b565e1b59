package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.reflect.jvm.internal.KotlinReflectionInternalError;

/**
 * Backs an annotation proxy. toString, hashCode and annotationType use precomputed values, equals
 * compares members, and any other call returns the stored member value.
 */
public final class AnnotationInvocationHandler implements InvocationHandler {
    public final List<Method> members;
    public final Map<String, Object> values;
    public final Class<? extends Annotation> annotationType;
    public final ValueHolder2 toStringValue;
    public final ValueHolder2 hashCodeValue;

    public AnnotationInvocationHandler(Class<? extends Annotation> annotationType, Map<String, ?> values, ValueHolder2 toStringValue, ValueHolder2 hashCodeValue, List<Method> members) {
        this.annotationType = annotationType;
        this.values = (Map) values;
        this.toStringValue = toStringValue;
        this.hashCodeValue = hashCodeValue;
        this.members = members;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        try {
            String methodName = method.getName();
            Class<? extends Annotation> annotationType = this.annotationType;
            if (methodName != null) {
                // Dispatch switches on the hash and then confirms the name, so a hash collision
                // with another name falls through to the generic path.
                switch (methodName.hashCode()) {
                    case -1776922004:
                        if (methodName.equals("toString")) {
                            return (String) this.toStringValue.getValue();
                        }
                        break;
                    case 147696667:
                        if (methodName.equals("hashCode")) {
                            return ((Number) this.hashCodeValue.getValue()).intValue();
                        }
                        break;
                    case 1444986633:
                        if (methodName.equals("annotationType")) {
                            return annotationType;
                        }
                        break;
                }
            }

            boolean isEquals = Objects2.areEqual(methodName, "equals");
            Map<String, Object> values = this.values;
            boolean result = false;
            // Only a one-argument equals is handled here. Other arities of equals fall through to
            // the member lookup.
            if (isEquals && args != null && args.length == 1) {
                Object other = ArrayUtils.single(args);
                Annotation annotation = other instanceof Annotation ? (Annotation) other : null;
                // The other object must be an annotation of this exact type, found by mapping its
                // Kotlin class back to Java. Anything else gives false.
                if (Objects2.areEqual(annotation != null ? ClassMapping.javaClassOf(ClassMapping.kotlinClassOf(annotation)) : null, annotationType)) {
                    List<Method> members = this.members;
                    // An empty member list means every member matches.
                    boolean allEqual = true;
                    if (members == null || !members.isEmpty()) {
                        Iterator<Method> iterator = members.iterator();
                        while (iterator.hasNext()) {
                            Method member = iterator.next();
                            Object expected = values.get(member.getName());
                            // Reads the member reflectively from the other annotation. Exceptions
                            // from that call leave through rethrow.
                            Object actual = member.invoke(other, (Object[]) null);
                            boolean equal;
                            // Arrays need Arrays.equals to compare contents, since equals on an
                            // array compares identity. Each primitive array type needs its own
                            // overload.
                            if (expected instanceof boolean[]) {
                                equal = Arrays.equals((boolean[]) expected, (boolean[]) actual);
                            } else if (expected instanceof char[]) {
                                equal = Arrays.equals((char[]) expected, (char[]) actual);
                            } else if (expected instanceof byte[]) {
                                equal = Arrays.equals((byte[]) expected, (byte[]) actual);
                            } else if (expected instanceof short[]) {
                                equal = Arrays.equals((short[]) expected, (short[]) actual);
                            } else if (expected instanceof int[]) {
                                equal = Arrays.equals((int[]) expected, (int[]) actual);
                            } else if (expected instanceof float[]) {
                                equal = Arrays.equals((float[]) expected, (float[]) actual);
                            } else if (expected instanceof long[]) {
                                equal = Arrays.equals((long[]) expected, (long[]) actual);
                            } else if (expected instanceof double[]) {
                                equal = Arrays.equals((double[]) expected, (double[]) actual);
                            } else if (expected instanceof Object[]) {
                                // Shallow comparison, so nested arrays inside an Object[] are
                                // compared by identity.
                                equal = Arrays.equals((Object[]) expected, (Object[]) actual);
                            } else {
                                equal = Objects2.areEqual(expected, actual);
                            }

                            // Stops at the first member that differs.
                            if (!equal) {
                                allEqual = false;
                                break;
                            }
                        }
                    }

                    if (allEqual) {
                        result = true;
                    }
                }

                return result;
            }

            // Any other method must name a stored member. Unknown names raise
            // KotlinReflectionInternalError, whose message holds the method and its arguments.
            if (!values.containsKey(methodName)) {
                StringBuilder message = new StringBuilder("Method is not supported: ");
                message.append(method);
                message.append(" (args: ");
                // Null args, as for a no-argument call, are shown as an empty list.
                message.append(ArrayUtils.toList(args == null ? new Object[0] : args));
                message.append(')');
                throw new KotlinReflectionInternalError(message.toString());
            }

            return values.get(methodName);
        } catch (Throwable thrown) {
            // Catch-all so every throwable, checked ones included, leaves unwrapped, even though
            // this override declares no throws.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions from reflective calls unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased, so the original throwable is thrown. The return type only lets
        // callers write "throw rethrow(...)".
        throw (T) thrown;
    }
}
