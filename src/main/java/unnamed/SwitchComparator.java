/*
 * Packs many comparators into one class. The tag, fixed at construction, picks a branch of
 * compare, and that branch casts delegate to what it needs, such as an agent manager, a map, a key
 * function, a lazy map or a first-stage comparator. Several branches are tie-breakers: they
 * consult a delegate comparator first and look at a secondary key only when it returns 0, and tags
 * 7 and 10 chain onto another SwitchComparator. A delegate or item of the wrong type for its tag
 * fails with ClassCastException at the first compare.
 */
package unnamed;

import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.elsalix.zafiro.business.agent.AgentManagerImpl;
import kotlin.jvm.functions.Function1;

// Compares by the rule that tag selects; delegate holds the state that rule needs.
public final class SwitchComparator implements Comparator {
    public final Object delegate;
    public final int tag;

    /**
     * Fixes tag 9, so delegate must be a Comparator and the items must be
     * androidx.compose.ui.semantics.c, or the casts in that branch fail.
     */
    public SwitchComparator(Comparator comparator) {
        this.tag = 9;
        NodeCompanion coordinator = androidx.compose.ui.node.i.X;
        this.delegate = comparator;
    }

    public final int compare(Object obj, Object obj2) {
        int comparison;
        switch (this.tag) {
            // Entries are ordered by the time lastUsedTimes holds for each key, and a key with no
            // recorded time counts as 0. A null entry or null key fails at getClass().
            case 0: {
                Map.Entry<String, Object> first = (Map.Entry<String, Object>) obj;
                first.getClass();
                String name = first.getKey();
                name.getClass();
                AgentManagerImpl agentManager = (AgentManagerImpl) this.delegate;
                ConcurrentHashMap map = agentManager.lastUsedTimes;
                Long firstTime = (Long) map.get(name);
                long firstTimeVal = firstTime != null ? firstTime.longValue() : 0L;
                Map.Entry<String, Object> second = (Map.Entry<String, Object>) obj2;
                second.getClass();
                String secondName = second.getKey();
                secondName.getClass();
                Long secondTime = (Long) map.get(secondName);
                long secondTimeVal = secondTime != null ? secondTime.longValue() : 0L;
                return ComparisonUtils.compareValues(firstTimeVal, secondTimeVal);
            }
            // Tie-breaker: a non-zero result from the BaseComparator delegate is returned as it
            // is; only a 0 lets the items' order values decide.
            case 1:
                comparison = ((BaseComparator) this.delegate).compare(obj, obj2);
                return comparison == 0 ? ComparisonUtils.compareValues(Long.valueOf(((OrderedItem) obj).order), Long.valueOf(((OrderedItem) obj2).order)) : comparison;
            // On a tie, names are lowercased with Locale.ROOT, so "Maps" and "maps" stay tied and
            // the default locale's casing rules, such as Turkish dotless i, cannot change the
            // order.
            case 2:
                comparison = ((BaseComparator) this.delegate).compare(obj, obj2);
                if (comparison == 0) {
                    String lowerCase = ((AppInfo) obj).appName.toLowerCase(Locale.ROOT);
                    lowerCase.getClass();
                    String lowerCase2 = ((AppInfo) obj2).appName.toLowerCase(Locale.ROOT);
                    lowerCase2.getClass();
                    comparison = ComparisonUtils.compareValues(lowerCase, lowerCase2);
                }
                return comparison;
            // Keys are words looked up in the LinkedHashMap delegate. The stored WordCount's count
            // decides, and a word missing from the map counts as 0.
            case 3:
                LinkedHashMap matchingWords = (LinkedHashMap) this.delegate;
                String key = (String) obj;
                WordCount firstEntry = (WordCount) matchingWords.get(key);
                Long firstCount = firstEntry != null ? firstEntry.count : 0L;
                key = (String) obj2;
                WordCount secondEntry = (WordCount) matchingWords.get(key);
                Long secondCount = secondEntry != null ? secondEntry.count : 0L;
                return ComparisonUtils.compareValues(firstCount, secondCount);
            // Upper bounds are ordered by a name: the Java class name for a class classifier, or
            // the parameter name for a type parameter. A null or unknown classifier goes to
            // ErrorMessages, with the delegate string naming the member, and 0 is returned if that
            // call comes back.
            case 4: {
                String member = (String) this.delegate;
                TypeRef upperBound1 = (TypeRef) obj;
                TypeClassifier classifier1 = upperBound1.classifier();
                if (classifier1 == null) {
                    ErrorMessages.failQuoted("Upper bounds are always denotable. Upper bounds appear non-denotable for member: '", member);
                    return 0;
                }

                String first;
                if (classifier1 instanceof ClassTypeClassifier) {
                    Class jClass = JavaClassMapping.javaClassOf((ClassTypeClassifier) classifier1);
                    first = jClass.getName();
                } else if (classifier1 instanceof TypeParameterClassifier) {
                    first = ((TypeParameterClassifier) classifier1).name;
                } else {
                    ErrorMessages.fail("Unknown upper bound classifier: ", xc4.a.b(classifier1.getClass()));
                    return 0;
                }

                TypeRef upperBound2 = (TypeRef) obj2;
                TypeClassifier classifier2 = upperBound2.classifier();
                if (classifier2 == null) {
                    ErrorMessages.failQuoted("Upper bounds are always denotable. Upper bounds appear non-denotable for member: '", member);
                    return 0;
                }

                String second;
                if (classifier2 instanceof ClassTypeClassifier) {
                    Class jClass2 = JavaClassMapping.javaClassOf((ClassTypeClassifier) classifier2);
                    second = jClass2.getName();
                } else if (classifier2 instanceof TypeParameterClassifier) {
                    second = ((TypeParameterClassifier) classifier2).name;
                } else {
                    ErrorMessages.fail("Unknown upper bound classifier: ", xc4.a.b(classifier2.getClass()));
                    return 0;
                }
                return ComparisonUtils.compareValues(first, second);
            }
            // Each TypeBase is mapped by the Function1 delegate and compared by the mapped value's
            // toString; a null mapped value throws NullPointerException there.
            case 5:
                TypeBase firstValue = (TypeBase) obj;
                Function1 function1 = (Function1) this.delegate;
                firstValue.getClass();
                String firstString = function1.invoke(firstValue).toString();
                TypeBase secondValue = (TypeBase) obj2;
                secondValue.getClass();
                return ComparisonUtils.compareValues(firstString, function1.invoke(secondValue).toString());
            case 6:
                comparison = ((ContentTypeComparator) this.delegate).compare(obj, obj2);
                if (comparison == 0) {
                    MediaTypeParser mediaType1 = ((ContentTypeWithQuality) obj).contentType;
                    int firstPriority = 0;
                    if (Objects2.areEqual(mediaType1.type, "*")) {
                        firstPriority = 2;
                    }
                    if (Objects2.areEqual(mediaType1.subtype, "*")) {
                        firstPriority += 1;
                    }

                    MediaTypeParser mediaType2 = ((ContentTypeWithQuality) obj2).contentType;
                    int secondPriority = 0;
                    if (Objects2.areEqual(mediaType2.type, "*")) {
                        secondPriority = 2;
                    }
                    if (Objects2.areEqual(mediaType2.subtype, "*")) {
                        secondPriority += 1;
                    }
                    comparison = ComparisonUtils.compareValues(firstPriority, secondPriority);
                }
                return comparison;
            // obj2's parameter count is passed first, so this tie-break runs in the opposite
            // direction to passing obj first.
            case 7:
                comparison = ((SwitchComparator) this.delegate).compare(obj, obj2);
                return comparison == 0 ? ComparisonUtils.compareValues(Integer.valueOf(((List) ((ContentTypeWithQuality) obj2).contentType.parameters).size()), Integer.valueOf(((List) ((ContentTypeWithQuality) obj).contentType.parameters).size())) : comparison;
            // Values are unboxed to long and compared by the key that the LongKeySelector returns
            // for each, not by the numbers themselves.
            case 8:
                long firstValue2 = ((Number) obj).longValue();
                LongKeySelector function12 = (LongKeySelector) this.delegate;
                long secondValue2 = ((Number) obj2).longValue();
                return ComparisonUtils.compareValues(function12.select(firstValue2), function12.select(secondValue2));
            // On a tie, field c of each item is compared with the comparator a0 from
            // androidx.compose.ui.node.i.
            case 9:
                comparison = ((Comparator) this.delegate).compare(obj, obj2);
                Comparator comparator = androidx.compose.ui.node.i.a0;
                return comparison == 0 ? comparator.compare(((androidx.compose.ui.semantics.c) obj).c, ((androidx.compose.ui.semantics.c) obj2).c) : comparison;
            // Chains on another SwitchComparator; only a 0 from it lets field f of each item
            // decide.
            case 10:
                comparison = ((SwitchComparator) this.delegate).compare(obj, obj2);
                return comparison == 0 ? ComparisonUtils.compareValues(Integer.valueOf(((androidx.compose.ui.semantics.c) obj).f), Integer.valueOf(((androidx.compose.ui.semantics.c) obj2).f)) : comparison;
            // Every tag not handled above lands here. getValue is called on the LazyValue delegate
            // for each lookup, and the resulting HashMap gives each item's rank; a missing item
            // yields null, which is passed to compareValues as it is.
            default:
                RankedItem key1 = (RankedItem) obj;
                LazyValue map1 = (LazyValue) this.delegate;
                Comparable comparable1 = (Comparable) ((HashMap) map1.getValue()).get(key1);
                Comparable comparable2 = (Comparable) ((HashMap) map1.getValue()).get((RankedItem) obj2);
                return ComparisonUtils.compareValues(comparable1, comparable2);
        }
    }

    /**
     * The tag is not checked; a value outside 0 to 10 selects the default branch, so the delegate
     * must then be a LazyValue over a HashMap.
     */
    public SwitchComparator(int tag, Object delegate) {
        this.tag = tag;
        this.delegate = delegate;
    }
}
