/*
 * Gathers unrelated helpers behind one class that also serves as a sharing-start strategy and a
 * scroll listener whose callbacks do nothing. The static helpers map delimiter characters, round
 * sizes up to powers of two, pack and unpack 15-bit fields in a long, read a two-level
 * character-class table, and parse settings text and front matter. The instance methods expand
 * type aliases. approximateType calls expandTypeAlias, which recurses through substituteArguments
 * and back into approximateType, with a depth counter passed down each level. The mode given at
 * construction is read only by toString.
 */
package unnamed;

import com.elsalix.okia.message.ThinkingLevel;
import com.elsalix.zafiro.chat.agentic.buildin.impl.SessionAction;
import com.elsalix.zafiro.settings.model.RepetitionSensitivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.reflect.jvm.internal.impl.types.Variance;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind;

import kotlinx.coroutines.flow.SharingCommand;

public class SharingStartedPolicy implements SharingStartStrategy, ScrollListener {
    public static SharingStartedPolicy instance;
    /**
     * Only toString reads this value. It chooses between two fixed names and the default Object
     * text.
     */
    public final int mode;

    public SharingStartedPolicy(int mode) {
        this.mode = mode;
    }

    /**
     * Maps the eight quote, parenthesis, bracket and angle characters to their node types by plain
     * comparison. Any other character, for example '{', gives NodeTypes.OTHER.
     */
    public static final NodeType delimiterKind(char ch) {
        SharingStartedPolicy policy = LookupTables.policy;
        return ch == '\"' ? NodeTypes.DOUBLE_QUOTE : ch == '\'' ? NodeTypes.SINGLE_QUOTE : ch == '(' ? NodeTypes.OPEN_PAREN : ch == ')' ? NodeTypes.CLOSE_PAREN : ch == '[' ? NodeTypes.OPEN_BRACKET : ch == ']' ? NodeTypes.CLOSE_BRACKET : ch == '<' ? NodeTypes.LESS_THAN : ch == '>' ? NodeTypes.GREATER_THAN : NodeTypes.OTHER;
    }

    /**
     * Wraps typeName with ClassName.of and passes key, label and extra into the entry as given.
     */
    public static final SharingEntry createEntry(String key, String typeName, String label, String extra) {
        ArrayList entries = SharingEntryRegistry.entries;
        return new SharingEntry(key, ClassName.of(typeName), label, extra);
    }

    /**
     * Copies the highest set bit of value - 1 into every lower bit, then adds one. For example, 5
     * gives bits 4 (100), which smears to 7 (111) and returns 8. An exact power such as 8 gives
     * bits 7 and returns 8 itself. Inputs above 2^30 smear to Integer.MAX_VALUE, and adding one
     * wraps to Integer.MIN_VALUE.
     */
    public static final int nextPowerOfTwo(int value) {
        int constant = CapacityConstants.value;
        int bits = value - 1;
        bits = bits | (bits >>> 1);
        bits = bits | (bits >>> 2);
        bits = bits | (bits >>> 4);
        bits = bits | (bits >>> 8);
        bits = bits | (bits >>> 16);
        // Sets the floor of the result to 4. This also covers 0, where bits is -1, and small
        // inputs such as 3, whose bits of 2 smear to 3.
        if (bits < 4) {
            return 4;
        }
        return bits + 1;
    }

    // Each field takes 15 bits of the packed value.
    public static final int extractBits(int index, long packed) {
        int constant = BitFieldConstants.value;
        // An index from 0 to 3 picks a field by shifting right index * 15 bits and masking to 15
        // bits. For a value from packFields(1, 2, 3, 4), index 2 shifts by 30 and returns 3. The
        // sign bit set by packFields lies above field 3 and is masked away.
        return ((int) (packed >> (index * 15))) & 32767;
    }

    public static final int lookupClassMask(int codePoint) {
        SharingStartedPolicy policy = LookupTables.policy;
        // Code points below 256 index classMasks directly, for example 'A' (65) reads
        // classMasks[65].
        int low = codePoint & 255;
        if (low == codePoint) {
            return LookupTables.classMasks[low];
        }
        // Larger code points use a two-level lookup. highBytes, indexed by the bits above the low
        // byte, supplies a value that is ORed with the low byte to pick the classMasks slot.
        return LookupTables.classMasks[low | LookupTables.highBytes[codePoint >> 8]];
    }

    /**
     * Builds a context from the owner's key, a factory and extras. When bit 2 of flags is set, the
     * moduleFactory argument is replaced by the owner's own factory for a ViewModelOwner, or by
     * ModuleFactory.ZERO for any other owner. With flags 0 the passed factory is used. Extras come
     * from a ViewModelOwner, or are EmptyContext.INSTANCE otherwise.
     */
    public static StoreOwnerContext createContext(StoreOwner version, ModuleFactory moduleFactory, int flags) {
        ProviderFactory factory = moduleFactory;
        if ((flags & 2) != 0) {
            factory = version instanceof ViewModelOwner ? ((OwnerBase) version).getFactory() : ModuleFactory.ZERO;
        }
        CreationContext extras = version instanceof ViewModelOwner ? ((OwnerBase) version).getExtras() : EmptyContext.INSTANCE;
        return new StoreOwnerContext(version.getKey(), factory, extras);
    }

    public static ThinkingLevel parseThinkingLevel(String text) {
        ThinkingLevel thinkingLevel;
        // Trims the text, and Locale.ROOT lowercasing keeps the result the same on every device
        // locale.
        String lowerCase = Foldl.trim(text).toString();
        if (lowerCase != null) {
            lowerCase = lowerCase.toLowerCase(Locale.ROOT);
        }
        if (lowerCase == null) {
            lowerCase = "";
        }
        // Blank or empty text selects DEFAULT without searching.
        if (lowerCase.length() == 0) {
            return ThinkingLevel.DEFAULT;
        }
        // Searches VALUES in order, and the first level whose key equals the normalized text wins.
        ReadOnlyList values = (ReadOnlyList) ThinkingLevel.VALUES;
        ReadOnlyListIterator iterator = new ReadOnlyListIterator(0, values);
        while (true) {
            if (!iterator.hasNext()) {
                thinkingLevel = null;
                break;
            }
            thinkingLevel = (ThinkingLevel) iterator.next();
            if (thinkingLevel.key.equals(lowerCase)) {
                break;
            }
        }
        // The aliases are tried only when no key matched. For example, "  Extra-High " normalizes
        // to "extra-high" and gives XHIGH, "disabled" gives OFF, and any other unmatched text
        // falls back to DEFAULT.
        return thinkingLevel == null ? switch (lowerCase) {
            case "off", "disabled" -> ThinkingLevel.OFF;
            case "x-high", "extra_high", "extra-high" -> ThinkingLevel.XHIGH;
            default -> ThinkingLevel.DEFAULT;
        } : thinkingLevel;
    }

    /**
     * Returns the first value whose label equals the trimmed text ignoring case, so " x " matches
     * a value labelled "X". For null text, equalsIgnoreCase receives null and never matches, so
     * the result is DEFAULT, as it is for any text without a match.
     */
    public static RepetitionSensitivity parseRepetitionSensitivity(String text) {
        ReadOnlyList values = (ReadOnlyList) RepetitionSensitivity.VALUES;
        ReadOnlyListIterator iterator = new ReadOnlyListIterator(0, values);
        Object obj;
        while (true) {
            if (!iterator.hasNext()) {
                obj = null;
                break;
            }
            obj = iterator.next();
            if (((RepetitionSensitivity) obj).label.equalsIgnoreCase(text == null ? null : Foldl.trim(text).toString())) {
                break;
            }
        }
        return (RepetitionSensitivity) obj == null ? RepetitionSensitivity.DEFAULT : (RepetitionSensitivity) obj;
    }

    public static SessionAction parseSessionAction(String text) {
        // Trims and lowercases the text, so " Write" maps to WRITE.
        String lowerCase = Foldl.trim(text).toString().toLowerCase(Locale.ROOT);
        switch (lowerCase) {
            case "connect":
                return SessionAction.CONNECT;
            case "write":
                return SessionAction.WRITE;
            case "close":
                return SessionAction.CLOSE;
            case "read":
                return SessionAction.READ;
            case "list":
                return SessionAction.LIST;
            case "submit":
                return SessionAction.SUBMIT;
            // Unknown words return null rather than a default, so callers must handle a missing
            // action.
            default:
                return null;
        }
    }

    // Packs four 15-bit fields into one long, with the sign bit set.
    public static long packFields(int field0, int field1, int field2, int field3) {
        // Places field0 in bits 0-14, field1 in 15-29, field2 in 30-44 and field3 in 45-59. Each
        // input is masked to 15 bits first, so 32768 stores as 0. For example, packFields(1, 2, 0,
        // 0) is Long.MIN_VALUE | (2 << 15) | 1, which is Long.MIN_VALUE + 65537. The set sign bit
        // makes every result negative.
        return Long.MIN_VALUE | ((long) (field1 & 32767) << 15) | (field0 & 32767) | ((long) (field2 & 32767) << 30) | ((long) (field3 & 32767) << 45);
    }

    public static ParsedMetadata parseFrontMatter(String name, String content) {
        String fallback = "";
        ParsedMetadata parsedMetadata = new ParsedMetadata(name, "");
        List<String> lines = Foldl.lines(content);
        // Content whose first line is not exactly "---" has no front matter, and the given name is
        // kept with an empty description.
        if (!Equality.areEqual(CollectionHelpers.first(lines), "---")) {
            return parsedMetadata;
        }
        Iterator<String> it = CollectionHelpers.drop(lines, 1).iterator();
        int i = 0;
        while (true) {
            if (!it.hasNext()) {
                // i counts the lines between the opening "---" and the closing one. If no closing
                // line is found, i becomes -1 and the defaults are returned.
                i = -1;
                break;
            }
            if (Equality.areEqual(it.next(), "---")) {
                break;
            }
            i++;
        }
        if (i < 0) {
            return parsedMetadata;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        // Takes exactly the i lines between the delimiters. For the lines "---", "name: X", "---",
        // "body", i is 1 and only "name: X" is read.
        Iterator<String> it2 = lines.subList(1, i + 1).iterator();
        while (it2.hasNext()) {
            String next = it2.next();
            if (!Foldl.isBlank(next)) {
                int colonIndex = Foldl.indexOf$default(next, ':', 0, 6);
                // Any non-blank line without a colon abandons the whole block and returns the
                // defaults, discarding keys already read.
                if (colonIndex < 0) {
                    return parsedMetadata;
                }
                String key = Foldl.trim(next.substring(0, colonIndex)).toString();
                String value = Foldl.trim(next.substring(colonIndex + 1)).toString();
                // Only the name and description keys are kept. A later duplicate key overwrites
                // the earlier value.
                if (Equality.areEqual(key, "name") || Equality.areEqual(key, "description")) {
                    linkedHashMap.put(key, value);
                }
            }
        }
        String str5 = (String) linkedHashMap.get("name");
        // A blank name value is treated as absent, so the name passed in is kept.
        if (str5 != null) {
            if (Foldl.isBlank(str5)) {
                str5 = null;
            }
            if (str5 != null) {
                name = str5;
            }
        }
        String str6 = (String) linkedHashMap.get("description");
        // A missing description yields an empty string rather than null.
        return new ParsedMetadata(name, str6 != null ? str6 : fallback);
    }

    @Override
    public SharingFlow createSharingStarted(CounterStateFlow subscriptionCount) {
        // Ignores subscriptionCount and returns a flow built with SharingCommand.START, so the
        // outcome does not depend on subscribers.
        return new StartedFlow(3, SharingCommand.START);
    }

    public void recordKeys(Annotations annotations, Annotations annotations2) {
        // Collects the fully qualified names of the first annotation set, then looks up each name
        // from the second set against them.
        HashSet hashSet = new HashSet();
        Iterator it = annotations.iterator();
        while (it.hasNext()) {
            hashSet.add(((AnnotationDescriptor) it.next()).getFqName());
        }
        Iterator it2 = annotations2.iterator();
        while (it2.hasNext()) {
            hashSet.contains(((AnnotationDescriptor) it2.next()).getFqName());
        }
    }

    public KotlinType approximateType(ExpansionContext expansionContext, Attributes attributes, boolean nullable, int depth, boolean withSubstitution) {
        Attributes mergedAttributes = attributes;
        Variance variance = Variance.INVARIANT;
        // The context's descriptor must be a TypeAliasDescriptor, or this cast throws
        // ClassCastException.
        TypeAliasDescriptor typeAliasDescriptor = (TypeAliasDescriptor) expansionContext.descriptor;
        KotlinType kotlinType = typeAliasDescriptor.expandedType;
        if (kotlinType == null) {
            kotlinType = null;
        }
        // Expands the alias's expanded type as an invariant projection at the caller's depth. No
        // type parameter is passed, so a star projection here would be built without one.
        TypeProjection expandTypeAlias = expandTypeAlias(new TypeProjectionImpl(kotlinType, variance), expansionContext, null, depth);
        TypeBase expandedBase = expandTypeAlias.getType();
        expandedBase.getClass();
        KotlinType expanded = PermissionStates.toSimpleType(expandedBase);
        // Error types are returned as they are, skipping attribute merging, nullability and
        // substitution.
        if (TypeChecks.isError(expanded)) {
            return expanded;
        }
        expandTypeAlias.getVariance();
        recordKeys(expanded.getAnnotations(), AnnotationsAttributes.getAnnotationsAttribute2(attributes));
        if (!TypeChecks.isError(expanded)) {
            if (TypeChecks.isError(expanded)) {
                mergedAttributes = expanded.getAttributes();
            } else {
                Attributes expandedAttributes = expanded.getAttributes();
                MultiRoleAdapter registry = Attributes.registry;
                expandedAttributes.getClass();
                // When both attribute sets are empty, the merge is skipped and the call-site
                // attributes are kept.
                if (!attributes.isEmpty() || !expandedAttributes.isEmpty()) {
                    ArrayList list = new ArrayList();
                    // Walks every index in the attribute registry, so each registered attribute
                    // kind is merged position by position.
                    Collection collection = ((ConcurrentHashMap) registry.forwardMap).values();
                    collection.getClass();
                    for (Number number : (Collection<Number>) collection) {
                        int index = number.intValue();
                        AnnotationsAttribute own = (AnnotationsAttribute) attributes.entries.get(index);
                        AnnotationsAttribute other = (AnnotationsAttribute) expandedAttributes.entries.get(index);
                        // For one index, a missing call-site attribute leaves the expanded type's
                        // attribute, or nothing. When both are present, their annotations are
                        // combined with the call-site set first. If only the call-site attribute
                        // exists, it is kept.
                        if (own == null) {
                            if (other != null) {
                                if (own != null) {
                                    Annotations merged = other.annotations;
                                    Annotations added = own.annotations;
                                    merged.getClass();
                                    added.getClass();
                                    if (merged.isEmpty()) {
                                        merged = added;
                                    } else if (!added.isEmpty()) {
                                        merged = new CompositeAnnotations(new Annotations[]{merged, added});
                                    }
                                    other = new AnnotationsAttribute(merged);
                                }
                            } else {
                                other = null;
                            }
                        } else {
                            if (other != null) {
                                Annotations merged = own.annotations;
                                Annotations added = other.annotations;
                                merged.getClass();
                                added.getClass();
                                // An empty side is replaced by the other side outright. Two
                                // non-empty sets become a CompositeAnnotations that lists the
                                // first set before the second.
                                if (merged.isEmpty()) {
                                    merged = added;
                                } else if (!added.isEmpty()) {
                                    merged = new CompositeAnnotations(new Annotations[]{merged, added});
                                }
                                own = new AnnotationsAttribute(merged);
                            }
                            other = own;
                        }
                        // Indexes where neither side has an attribute add nothing to the merged
                        // list.
                        if (other != null) {
                            list.add(other);
                        }
                    }
                    mergedAttributes = MultiRoleAdapter.createAttributes(list);
                }
            }
            expanded = PermissionStates.replaceAttributes(expanded, null, mergedAttributes, 1);
        }
        // Nullability comes from the caller's flag, not from the expanded type.
        KotlinType result = TypeUtils.withNullability(expanded, nullable);
        // When requested, the result is combined with a substitution built from the alias's
        // parameters and the context's arguments.
        if (withSubstitution) {
            ParameterList parameters = typeAliasDescriptor.parameters;
            parameters.getClass();
            List arguments = (List) expansionContext.arguments;
            result = CommonHelpersKt.combineTypes(result, TypeSubstitutor.createSubstitution(AnnotationsHolder.EMPTY, attributes, parameters, arguments, nullable));
        }
        return result;
    }

    public TypeProjection expandTypeAlias(TypeProjection typeProjection, ExpansionContext expansionContext, TypeParameterDescriptor typeParameterDescriptor, int depth) {
        DeclarationDescriptor typeAliasDescriptor = (TypeAliasDescriptor) expansionContext.descriptor;
        // Caps nesting at 100 levels. Deeper alias chains throw AssertionError naming the alias,
        // instead of overflowing the stack.
        if (depth > 100) {
            throw new AssertionError("Too deep recursion while expanding type alias " + typeAliasDescriptor.getName());
        }
        // A star projection stays a star projection, now tied to the given type parameter.
        if (typeProjection.isStarProjection()) {
            return TypeUtils.starProjection(typeParameterDescriptor);
        }
        TypeBase projectedType = typeProjection.getType();
        projectedType.getClass();
        TypeConstructor constructor = projectedType.getConstructorDescriptor();
        constructor.getClass();
        ClassifierDescriptor declaration = constructor.getDeclarationDescriptor();
        // Only a type whose declaration is a type parameter can have a replacement in the
        // context's substitution map.
        TypeProjection substituted = declaration instanceof TypeParameterDescriptor ? (TypeProjection) ((Map) expansionContext.substitution).get(declaration) : null;
        if (substituted == null) {
            KotlinType substitute = PermissionStates.toSimpleType(typeProjection.getType().getExpandedType());
            // Error types and types failing the CHECK_21 signature check are returned unchanged.
            if (TypeChecks.isError(substitute) || !TypeUtils.checkSignature(substitute, SignatureCheck.CHECK_21, null)) {
                return typeProjection;
            }
            final TypeConstructor argumentConstructor = substitute.getConstructorDescriptor();
            final ClassifierDescriptor argumentDeclaration = argumentConstructor.getDeclarationDescriptor();
            argumentConstructor.getParameters().size();
            substitute.getArguments().size();
            // An unsubstituted type parameter is left as written.
            if (argumentDeclaration instanceof TypeParameterDescriptor) {
                return typeProjection;
            }
            if (argumentDeclaration instanceof TypeAliasDescriptor) {
                TypeAliasDescriptor resolveClass = (TypeAliasDescriptor) argumentDeclaration;
                // An alias already being expanded higher up becomes a RECURSIVE_TYPE_ALIAS error
                // type naming that alias, which stops the loop.
                if (expansionContext.isRecursive(resolveClass)) {
                    Variance variance2 = Variance.INVARIANT;
                    ErrorTypeKind kind = ErrorTypeKind.RECURSIVE_TYPE_ALIAS;
                    String[] names = new String[1];
                    names[0] = resolveClass.getName().identifier;
                    ErrorType errorType = ErrorUtils.createErrorType(kind, names);
                    return new TypeProjectionImpl(errorType, variance2);
                }
                Iterable iterable = substitute.getArguments();
                ArrayList arrayList = new ArrayList(CollectionMapper.sizeOrDefault(iterable, 10));
                int i2 = 0;
                for (Object obj : iterable) {
                    int i3 = i2 + 1;
                    // The index guard fires only if the counter wraps past Integer.MAX_VALUE.
                    if (i2 < 0) {
                        ColorListUtils.throwIndexOverflow();
                        throw null;
                    }
                    // Each argument is expanded one level deeper and paired by position with the
                    // constructor's parameter at the same index.
                    arrayList.add(expandTypeAlias((TypeProjection) obj, expansionContext, (TypeParameterDescriptor) argumentConstructor.getParameters().get(i2), depth + 1));
                    i2 = i3;
                }
                Iterable list = resolveClass.parameters.getList();
                list.getClass();
                ArrayList arrayList2 = new ArrayList(CollectionMapper.sizeOrDefault(list, 10));
                Iterator it3 = list.iterator();
                while (it3.hasNext()) {
                    arrayList2.add(((TypeParameterDescriptor) it3.next()).getDefaultType());
                }
                // Pairs the alias's parameter default types, in declaration order, with the
                // expanded arguments to build the substitution for the nested expansion.
                Map map = kotlin.collections.a.Q(CollectionHelpers.zip(arrayList2, arrayList));
                KotlinType expandedAlias = approximateType(new ExpansionContext(expansionContext, resolveClass, arrayList, map, 18), substitute.getAttributes(), substitute.isMarkedNullable(), depth + 1, false);
                KotlinType substitutedArguments = substituteArguments(substitute, expansionContext, depth);
                // The nested alias expansion is combined with the argument-substituted form of the
                // same type, and the use-site variance is kept.
                return new TypeProjectionImpl(CommonHelpersKt.combineTypes(expandedAlias, substitutedArguments), typeProjection.getVariance());
            }
            // A plain class type has its arguments expanded recursively and keeps the projection's
            // variance.
            final KotlinType substitutedType = substituteArguments(substitute, expansionContext, depth);
            kotlin.reflect.jvm.internal.impl.types.a.d(substitutedType);
            Iterable iterable2 = substitutedType.getArguments();
            int i4 = 0;
            for (Object obj2 : iterable2) {
                int i5 = i4 + 1;
                if (i4 < 0) {
                    ColorListUtils.throwIndexOverflow();
                    throw null;
                }
                final TypeProjection argument = (TypeProjection) obj2;
                if (!argument.isStarProjection()) {
                    TypeBase argumentType = argument.getType();
                    argumentType.getClass();
                    if (!TypeUtils.checkSignature(argumentType, SignatureCheck.CHECK_20, null)) {
                        TypeProjection originalArgument = (TypeProjection) substitute.getArguments().get(i4);
                        TypeParameterDescriptor typeParameterDescriptor2 = (TypeParameterDescriptor) substitute.getConstructorDescriptor().getParameters().get(i4);
                    }
                }
                i4 = i5;
            }
            return new TypeProjectionImpl(substitutedType, typeProjection.getVariance());
        }
        if (substituted.isStarProjection()) {
            return TypeUtils.starProjection(typeParameterDescriptor);
        }
        TypeBase type = substituted.getType().getExpandedType();
        Variance variance3 = substituted.getVariance();
        variance3.getClass();
        Variance variance4 = typeProjection.getVariance();
        variance4.getClass();
        // When the replacement is invariant and the use site declares a variance, the use-site
        // variance is taken. For example, an invariant String substituted at an out position
        // becomes out. A non-invariant replacement keeps its own variance.
        if (variance4 != variance3 && variance4 != Variance.INVARIANT && variance3 == Variance.INVARIANT) {
            variance3 = variance4;
        }
        Variance variance5 = typeParameterDescriptor == null ? null : typeParameterDescriptor.getVariance();
        if (variance5 == null) {
            variance5 = Variance.INVARIANT;
        }
        if (variance5 != variance3 && variance5 != Variance.INVARIANT && variance3 == Variance.INVARIANT) {
            variance3 = Variance.INVARIANT;
        }
        recordKeys(projectedType.getAnnotations(), type.getAnnotations());
        // The substituted type takes the nullability mark of the type it replaces.
        KotlinType result = TypeUtils.withNullability(PermissionStates.toSimpleType(type), projectedType.isMarkedNullable());
        Attributes attributes = projectedType.getAttributes();
        // The use-site attributes are merged with the substituted type's attributes by the same
        // per-index rules as approximateType, with the use-site set first.
        if (!TypeChecks.isError(result)) {
            if (TypeChecks.isError(result)) {
                attributes = result.getAttributes();
            } else {
                Attributes attributes2 = result.getAttributes();
                MultiRoleAdapter registry = Attributes.registry;
                if (!attributes.isEmpty() || !attributes2.isEmpty()) {
                    ArrayList list = new ArrayList();
                    Collection collection = ((ConcurrentHashMap) registry.forwardMap).values();
                    collection.getClass();
                    for (Number number : (Collection<Number>) collection) {
                        int index = number.intValue();
                        AnnotationsAttribute own = (AnnotationsAttribute) attributes.entries.get(index);
                        AnnotationsAttribute other = (AnnotationsAttribute) attributes2.entries.get(index);
                        if (own == null) {
                            if (other != null) {
                                if (own != null) {
                                    Annotations merged = other.annotations;
                                    Annotations added = own.annotations;
                                    merged.getClass();
                                    added.getClass();
                                    if (merged.isEmpty()) {
                                        merged = added;
                                    } else if (!added.isEmpty()) {
                                        merged = new CompositeAnnotations(new Annotations[]{merged, added});
                                    }
                                    other = new AnnotationsAttribute(merged);
                                }
                            } else {
                                other = null;
                            }
                        } else {
                            if (other != null) {
                                Annotations merged = own.annotations;
                                Annotations added = other.annotations;
                                merged.getClass();
                                added.getClass();
                                if (merged.isEmpty()) {
                                    merged = added;
                                } else if (!added.isEmpty()) {
                                    merged = new CompositeAnnotations(new Annotations[]{merged, added});
                                }
                                own = new AnnotationsAttribute(merged);
                            }
                            other = own;
                        }
                        if (other != null) {
                            list.add(other);
                        }
                    }
                    attributes = MultiRoleAdapter.createAttributes(list);
                }
            }
            result = PermissionStates.replaceAttributes(result, null, attributes, 1);
        }
        return new TypeProjectionImpl(result, variance3);
    }

    public boolean isEmptyInput(CharSequence charSequence) {
        // Returns false for any input, including an empty sequence.
        return false;
    }

    @Override // unnamed.ScrollListener
    public void onScrollLimit(int i, int i2, int i3, boolean z) {
    }

    @Override // unnamed.ScrollListener
    public void onScrollProgress(int i, int i2, int i3, int i4) {
    }

    /**
     * Rebuilds the type with each argument expanded one level deeper against the constructor
     * parameter at the same position, then replaces the argument list on the original type.
     */
    public KotlinType substituteArguments(KotlinType kotlinType, ExpansionContext expansionContext, int depth) {
        TypeConstructor constructor = kotlinType.getConstructorDescriptor();
        Iterable iterable = kotlinType.getArguments();
        ArrayList arrayList = new ArrayList(CollectionMapper.sizeOrDefault(iterable, 10));
        int i2 = 0;
        for (Object obj : iterable) {
            int i3 = i2 + 1;
            if (i2 < 0) {
                ColorListUtils.throwIndexOverflow();
                throw null;
            }
            TypeProjection argument = (TypeProjection) obj;
            TypeProjection typeProjectionExpandTypeAlias = expandTypeAlias(argument, expansionContext, (TypeParameterDescriptor) constructor.getParameters().get(i2), depth + 1);
            if (!typeProjectionExpandTypeAlias.isStarProjection()) {
                // A non-star result gets its origin replaced, using the original argument's
                // nullable mark.
                typeProjectionExpandTypeAlias = new TypeProjectionImpl(TypeUtils.replaceOrigin(typeProjectionExpandTypeAlias.getType(), argument.getType().isMarkedNullable()), typeProjectionExpandTypeAlias.getVariance());
            }
            arrayList.add(typeProjectionExpandTypeAlias);
            i2 = i3;
        }
        return PermissionStates.replaceAttributes(kotlinType, arrayList, null, 2);
    }

    @Override
    public String toString() {
        // Modes other than 11 and 25 fall back to Object's default text.
        switch (this.mode) {
            case 11:
                return "SharingStarted.Eagerly";
            case 25:
                return "NULL_VALUE";
            default:
                break;
        }
        return super.toString();
    }
}
