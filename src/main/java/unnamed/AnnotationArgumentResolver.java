/*
 * Adapts annotation descriptors to the abstract hooks of the superclass it extends. Those hooks
 * list an annotation's argument values, read its scope source, and fetch the annotations carried
 * by the annotation's own class. Argument values are reduced to enum entry names by flattenValues,
 * which walks nested arrays depth first.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.collections.EmptyList;

public final class AnnotationArgumentResolver extends kotlin.reflect.jvm.internal.impl.load.java.a {
    public AnnotationArgumentResolver(KotlinClassFinder kotlinClassFinder) {
        super(kotlinClassFinder);
    }

    /**
     * Recurses through arrays and keeps only enum entries, in order. Example: an array holding
     * enum X and an inner array of enum Y and a string gives the names of X and Y, and the string
     * adds nothing. Any other constant yields the shared EmptyList.
     */
    public static List flattenValues(ConstantValue constantValue) {
        List list;
        if (constantValue instanceof EnumValue) {
            list = ColorListUtils.singletonListOf(((EnumValue) constantValue).enumEntry.getName());
        } else if (constantValue instanceof ArrayValue) {
            Iterable<ConstantValue> values = (Iterable) ((ArrayValue) constantValue).value;
            list = new ArrayList();
            for (ConstantValue constantValue2 : values) {
                ListOps.addAll(list, flattenValues(constantValue2));
            }
        } else {
            list = EmptyList.INSTANCE;
        }
        return list;
    }

    /**
     * Concatenates the flattened values of every argument in the map's iteration order. With
     * onlyValue set, any argument whose name differs from ConstantName.VALUE_NAME contributes
     * nothing.
     */
    @Override
    public final ArrayList a(Object obj, boolean onlyValue) {
        AnnotationDescriptor annotationDescriptor = (AnnotationDescriptor) obj;
        annotationDescriptor.getClass();
        Map valueArguments = annotationDescriptor.getValueArguments();
        ArrayList arrayList = new ArrayList();
        Iterator it = valueArguments.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            ClassName className = (ClassName) entry.getKey();
            ConstantValue constantValue = (ConstantValue) entry.getValue();
            ListOps.addAll(arrayList, (onlyValue && !FormatSizeIcons.areEqual(className, ConstantName.VALUE_NAME)) ? EmptyList.INSTANCE : flattenValues(constantValue));
        }
        return arrayList;
    }

    @Override
    public final ScopeSource e(Object obj) {
        AnnotationDescriptor annotationDescriptor = (AnnotationDescriptor) obj;
        annotationDescriptor.getClass();
        return annotationDescriptor.getScopeSource();
    }

    @Override
    public final Iterable f(Object obj) {
        Annotations annotations;
        AnnotationDescriptor annotationDescriptor = (AnnotationDescriptor) obj;
        annotationDescriptor.getClass();
        ClassifierDescriptor findClass = kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.a.d(annotationDescriptor);
        // Falls back to EmptyList when the descriptor's class is not found or it has no annotation
        // holder.
        return (findClass == null || (annotations = findClass.getAnnotations()) == null) ? EmptyList.INSTANCE : annotations;
    }
}
