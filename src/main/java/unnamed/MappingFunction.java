package unnamed;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

/**
 * One Function1 class serves many small, unrelated mappings, selected by the caseIndex fixed at
 * construction. invoke casts its argument to the type that case expects and returns a converted
 * value, a new object or UnitValue.INSTANCE; a wrong argument type throws ClassCastException. The
 * cases cover character conversion, regex-group extraction, parser settings, getters on tuple-like
 * records, notification creation, line parsing, alpha changes and an animated content transition.
 * Case 25 builds part of its transition with a new MappingFunction(27).
 */
public final class MappingFunction implements Function1 {
    public final int caseIndex;

    public MappingFunction(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(final Object object) {
        switch (this.caseIndex) {
            case 0: {
                return Closeables.fromChar((Character) object);
            }
            case 1: {
                return Closeables.fromCharStrict((Character) object);
            }
            // Cases 0 and 2 perform the same conversion.
            case 2: {
                return Closeables.fromChar((Character) object);
            }
            case 3: {
                RegexMatch match = (RegexMatch) object;

                match.getClass();

                RegexGroups groups = match.groups;

                RegexGroup value = groups.get(2);
                // A missing group 2 or 4 becomes an empty string, so neither element of the pair
                // is ever null.
                String cando = value != null ? value.value : "";

                value = groups.get(4);
                String config = value != null ? value.value : "";

                return new Pair<>(cando, config);
            }
            case 4: {
                ContinuationBase sender = (ContinuationBase) object;
                // Returns null instead of throwing when the element is not a TaskDispatcher.
                return sender instanceof TaskDispatcher ? (TaskDispatcher) sender : null;
            }
            case 5: {
                ParserSettings selection = (ParserSettings) object;

                selection.getClass();
                // Changes the passed settings in place, turning on lenient parsing, unknown-key
                // ignoring and input coercion; the result is only Unit.
                selection.lenient = true;
                selection.ignoreUnknownKeys = true;
                selection.coerceInputValues = true;
                return UnitValue.INSTANCE;
            }
            case 6: {
                // Cases 6, 7 and 8 return the first, second and third component of the triple.
                TripleValue result = (TripleValue) object;
                result.getClass();
                return result.first;
            }
            case 7: {
                TripleValue result = (TripleValue) object;
                result.getClass();
                return result.second;
            }
            case 8: {
                TripleValue result = (TripleValue) object;
                result.getClass();
                return result.third;
            }
            case 9: {
                List<?> ln = (List<?>) object;

                Object defValue = RestoredState.SAVER;
                // The list must hold an Integer at index 0 and a Float at index 1; the whole list
                // is also captured by ListBackedProvider, which receives it unchanged.
                Object first = ln.get(0);
                first.getClass();
                int ig = (Integer) first;

                Object second = ln.get(1);
                second.getClass();
                float fg = (Float) second;

                ListBackedProvider lambda = new ListBackedProvider(0, ln);
                return new RestoredState(ig, fg, lambda);
            }
            case 10: {
                // Cases 10 and 12 ignore their argument after the cast and return Unit and true.
                DrawReceiver pagerNode = (DrawReceiver) object;
                return UnitValue.INSTANCE;
            }
            case 11: {
                long offset = ((PackedOffset) object).packedValue;
                throw null;
            }
            case 12: {
                NodeReceiver pagerNode = (NodeReceiver) object;
                return Boolean.TRUE;
            }
            case 13: {
                RegexMatch match = (RegexMatch) object;

                match.getClass();
                RegexGroups groups = match.groups;

                // Group 5 is read only when the match has more than five groups and that group
                // matched; the result is then its first character. Otherwise, if group 4 matched,
                // the whole match is returned; if not, its first character is replaced by &, so a
                // match "#x" gives "&x".
                if (groups.size() > 5 && groups.get(5) != null) {
                    RegexGroup group = groups.get(5);
                    group.getClass();
                    return String.valueOf(group.value.charAt(0));
                }
                return groups.get(4) != null
                        ? match.value()
                        : "&".concat(match.value().substring(1));
            }
            // Only null-checks the context and returns a new, empty registry on every call.
            case 14: {
                ((FactoryContext) object).getClass();
                return new ObjectRegistry();
            }
            case 15: {
                ExecutionRuleFormSnapshot draft = (ExecutionRuleFormSnapshot) object;

                draft.getClass();
                return draft.first;
            }
            case 16: {
                ExecutionRuleFormSnapshot draft = (ExecutionRuleFormSnapshot) object;

                draft.getClass();
                return draft.second;
            }
            case 17: {
                ExecutionRuleFormSnapshot draft = (ExecutionRuleFormSnapshot) object;

                draft.getClass();
                return draft.third;
            }
            // Cases 18, 20 and 21 only null-check the string and return a new notification of a
            // fixed type; case 19 also keeps the string as the method.
            case 18: {
                ((String) object).getClass();
                return new EmptyNotification();
            }
            case 19: {
                String input = (String) object;

                input.getClass();
                return new CustomNotification(new NotificationMethod(input));
            }
            case 20: {
                ((String) object).getClass();
                return new ToolListChangedNotification();
            }
            case 21: {
                ((String) object).getClass();
                return new PlainNotification();
            }
            case 22: {
                Pair pair = (Pair) object;
                pair.getClass();
                // Swaps the pair: an input of (text, content type) comes back as (content type,
                // text).
                String bytes = (String) pair.b;

                MediaTypeParser contentType = (MediaTypeParser) pair.i;
                return new Pair<>(contentType, bytes);
            }
            case 23: {
                String line = (String) object;

                line.getClass();
                // Only lines that start with "- " are accepted. For example, "- file: notes.txt"
                // becomes "file: notes.txt" and then "notes.txt", which gives a FileHandle. A line
                // without either prefix, or with nothing left after it, gives null.
                if (!StringPredicates.startsWith(line, "- ", false)) {
                    line = null;
                }
                if (line == null) {
                    return null;
                }

                String message = StringUtils.trim(StringUtils.removePrefix(line, "- ")).toString();
                String rawValue = message;
                if (rawValue == null) {
                    return null;
                }
                String rawPath;

                // The folder prefix is checked before the file prefix, and any other value is
                // rejected.
                if (StringPredicates.startsWith(rawValue, "folder:", false)) {
                    rawPath = "folder:";
                } else if (StringPredicates.startsWith(rawValue, "file:", false)) {
                    rawPath = "file:";
                } else {
                    return null;
                }
                String source = StringUtils.trim(StringUtils.removePrefix(rawValue, rawPath)).toString();

                String c = source.length() > 0 ? source : null;
                return c != null ? new FileHandle(c) : null;
            }
            case 24: {
                PaintModifier element = (PaintModifier) object;
                element.getClass();
                // Case 24 hides the element with alpha 0; case 28 and the default make it opaque
                // again.
                element.setAlpha(0.0F);
                return UnitValue.INSTANCE;
            }
            case 25: {
                ContentTransitionScope seg = (ContentTransitionScope) object;
                seg.getClass();

                EasingCurve easing = Easings.standard;
                // The two tween specs are separate objects built with the same 280 ms duration,
                // argument 2 and standard easing.
                int durationMs = 280;
                TimedSpec out = AnimationSpecs.tween(durationMs, 2, easing);
                TimedSpec spec = AnimationSpecs.tween(durationMs, 2, easing);
                // The second transition passes a MappingFunction(27), which negates its integer
                // argument, while the first uses a BooleanToValueLambda(20).
                return seg.transform(
                        androidx.compose.animation.a.l(
                                androidx.compose.animation.h.i(spec, new BooleanToValueLambda(20)).a(androidx.compose.animation.h.c(out, 2)),
                                androidx.compose.animation.h.k(spec, new MappingFunction(27)).a(androidx.compose.animation.h.d(out, 2))
                        ),
                        androidx.compose.animation.a.j(2, true)
                );
            }
            case 26: {
                Outcome data = (Outcome) object;
                data.getClass();
                // A DirectOutcome is returned as it is, while a wrapped or delegated outcome is
                // unwrapped to its value. Any other subtype reaches unexpectedCase, and null is
                // returned if that call returns.
                if (data instanceof DirectOutcome) {
                    return data;
                }
                if (data instanceof WrappedOutcome) {
                    return ((WrappedOutcome) data).value;
                }
                if (data instanceof DelegatedOutcome) {
                    return ((DelegatedOutcome) data).value;
                }
                ErrorUtils.unexpectedCase();
                return null;
            }
            case 27: {
                // Unboxes the integer and negates it; for example, 24 becomes -24.
                return -((Integer) object);
            }
            case 28: {
                PaintModifier element = (PaintModifier) object;
                element.getClass();
                element.setAlpha(1.0F);
                return UnitValue.INSTANCE;
            }
            // Any index above 28 behaves like case 28.
            default: {
                PaintModifier element = (PaintModifier) object;
                element.getClass();
                element.setAlpha(1.0F);
                return UnitValue.INSTANCE;
            }
        }
    }
}
