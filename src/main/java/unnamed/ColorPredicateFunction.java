/*
 * Bundles several one-argument operations behind Function1, and the kind field set at construction
 * picks which one runs. Some operations read one component of a Quad or FiveFieldHolder. Others
 * build an OffsetRange from a TextFieldLayout cursor, rebuild an OrientedOffset from a two-item
 * list, or split a StyledRange by style. The rest set semantics keys or test a tool name against
 * ToolNameMatcher.knownNames. Instances hold no state beyond kind, so calls do not affect one
 * another.
 */
package unnamed;

import androidx.compose.foundation.gestures.Orientation;

import com.elsalix.zafiro.app.ui.model.TakeoverSettingsViewModel;
import com.elsalix.zafiro.chat.agentic.ToolNameMatcher;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Single-argument function whose behaviour is selected by {@link #kind}.
 */
public final class ColorPredicateFunction implements Function1 {
   /**
    * Chooses the branch in invoke: values 0 to 28 match a case label, and every other value falls
    * to the tool-name check in the default branch.
    */
   public final int kind;

   /**
    * Ignores the matcher argument and fixes kind at 29, so invoke always runs the default branch
    * and returns a Boolean.
    */
   public ColorPredicateFunction(ToolNameMatcher matcher) {
      this.kind = 29;
   }

   @Override
   public final Object invoke(Object value) {
      // Preset to true so the default branch can return it when a known name matches.
      boolean result = true;
      // Stays null in the text-range cases when no target offset exists, and those cases return it
      // as is.
      OffsetRange range = null;
      g46 unit = g46.a;
      switch (this.kind) {
         case 0: {
            SemanticsReceiver receiver = (SemanticsReceiver) value;
            PropertyRef[] delegates = androidx.compose.ui.semantics.f.a_2;
            androidx.compose.ui.semantics.g key = androidx.compose.ui.semantics.d.m;
            PropertyRef delegate = androidx.compose.ui.semantics.f.a_2[5];
            receiver.set(key, Boolean.TRUE);
            return unit;
         }
         case 1: {
            DiscardedEvent event = (DiscardedEvent) value;
            return unit;
         }
         case 2: {
            Quad quad = (Quad) value;
            // The getClass call throws NullPointerException for a null argument; cases 2 to 5 then
            // return the first to fourth component.
            quad.getClass();
            return quad.first;
         }
         case 3: {
            Quad quad = (Quad) value;
            quad.getClass();
            return quad.second;
         }
         case 4: {
            Quad quad = (Quad) value;
            quad.getClass();
            return quad.third;
         }
         case 5: {
            Quad quad = (Quad) value;
            quad.getClass();
            return quad.fourth;
         }
         case 6: {
            KeyValuePair pair = (KeyValuePair) value;
            kotlinx.coroutines.flow.g eventFlow = TakeoverSettingsViewModel.eventFlow;
            pair.getClass();
            // Passes key, a ':' separator and value to CodeHelpers.concat3.
            return CodeHelpers.concat3(pair.key, ":", pair.value);
         }
         case 7:
            ((Float) value).getClass();
            return unit;
         case 8:
            ((DiscardedValue) value).getClass();
            return unit;
         case 9: {
            String text = (String) value;
            text.getClass();
            // Prefixes "> ", so "hi" becomes "> hi".
            return "> ".concat(text);
         }
         case 10: {
            // Cases 10 to 14 return the first to fifth field of the holder, after the same null
            // check.
            FiveFieldHolder holder = (FiveFieldHolder) value;
            holder.getClass();
            return holder.first;
         }
         case 11: {
            FiveFieldHolder holder = (FiveFieldHolder) value;
            holder.getClass();
            return holder.second;
         }
         case 12: {
            FiveFieldHolder holder = (FiveFieldHolder) value;
            holder.getClass();
            return holder.third;
         }
         case 13: {
            FiveFieldHolder holder = (FiveFieldHolder) value;
            holder.getClass();
            return holder.fourth;
         }
         case 14: {
            FiveFieldHolder holder = (FiveFieldHolder) value;
            holder.getClass();
            return holder.fifth;
         }
         case 15:
            ((Integer) value).intValue();
            return EmptyResult.INSTANCE;
         case 16: {
            TextFieldLayout layout = (TextFieldLayout) value;
            String text = layout.content.text;
            long selection = layout.selection;
            int rangeConstant = mq5.c;
            // the cursor position is kept in the low 32 bits of the packed selection
            int cursor = (int) (selection & 0xffffffffL);
            int prevIndex;
            // A cursor at 0 has nothing before it, so prevIndex stays -1 and the case returns
            // null.
            if (cursor > 0) {
               // Without platform support the step goes back one code point; for example, cursor 5
               // just after a surrogate pair gives offsetByCodePoints(text, 5, -1) = 3.
               PlatformSupport platform = SystemModeIcon.platformSupport();
               if (platform == null) {
                  if (cursor > 0) {
                     prevIndex = Character.offsetByCodePoints(text, cursor, -1);
                  } else {
                     prevIndex = -1;
                  }
               } else {
                  // The platform is asked from cursor - 1, and a negative answer falls back to the
                  // code-point step.
                  prevIndex = platform.previousOffset(text, cursor - 1);
                  if (prevIndex < 0) {
                     if (cursor > 0) {
                        prevIndex = Character.offsetByCodePoints(text, cursor, -1);
                     } else {
                        prevIndex = -1;
                     }
                  }
               }
            } else {
               prevIndex = -1;
            }

            if (prevIndex != -1) {
               // The range reaches backwards from the cursor: cursor 5 and prevIndex 3 give
               // OffsetRange(2, 0).
               int length = (int) (layout.selection & 0xffffffffL) - prevIndex;
               range = new OffsetRange(length, 0);
            }

            return range;
         }
         case 17: {
            TextFieldLayout layout = (TextFieldLayout) value;
            String text = layout.content.text;
            long selection = layout.selection;
            int rangeConstant = mq5.c;
            // A result of -1 means there is no later offset, and then the case returns null.
            int y = SystemModeIcon.nextOffset((int) (selection & 0xffffffffL), text);
            if (y != -1) {
               // Forward range: cursor 4 and next offset 6 give OffsetRange(0, 2).
               int length = y - (int) (layout.selection & 0xffffffffL);
               range = new OffsetRange(0, length);
            }

            return range;
         }
         case 18: {
            TextFieldLayout layout = (TextFieldLayout) value;
            // Cases 18 to 21 share one pattern with word and line bounds: a null offset yields
            // null, a start-side offset gives (cursor - offset, 0), and an end-side offset gives
            // (0, offset - cursor).
            Number offset = layout.previousWordOffset();
            if (offset != null) {
               int intValue = offset.intValue();
               long selection = layout.selection;
               int rangeConstant = mq5.c;
               // For example, cursor 10 with the previous word at 6 gives OffsetRange(4, 0).
               range = new OffsetRange((int) (0xffffffffL & selection) - intValue, 0);
            }

            return range;
         }
         case 19: {
            TextFieldLayout layout = (TextFieldLayout) value;
            Number offset = layout.nextWordOffset();
            if (offset != null) {
               int intValue = offset.intValue();
               long selection = layout.selection;
               int rangeConstant = mq5.c;
               range = new OffsetRange(0, intValue - (int) (0xffffffffL & selection));
            }

            return range;
         }
         case 20: {
            TextFieldLayout layout = (TextFieldLayout) value;
            Number offset = layout.lineStartOffset();
            if (offset != null) {
               int intValue = offset.intValue();
               long selection = layout.selection;
               int rangeConstant = mq5.c;
               range = new OffsetRange((int) (0xffffffffL & selection) - intValue, 0);
            }

            return range;
         }
         case 21: {
            TextFieldLayout layout = (TextFieldLayout) value;
            Number offset = layout.lineEndOffset();
            if (offset != null) {
               int intValue = offset.intValue();
               long selection = layout.selection;
               int rangeConstant = mq5.c;
               range = new OffsetRange(0, intValue - (int) (0xffffffffL & selection));
            }

            return range;
         }
         case 22: {
            List items = (List) value;
            Object saver = OrientedOffset.saver;
            // The list is read as [Float offset, Boolean vertical]; true at index 1 selects
            // Vertical and false selects Horizontal, while a null element throws at getClass.
            Object vertical = items.get(1);
            vertical.getClass();
            Orientation orientation;
            if (((Boolean) vertical).booleanValue()) {
               orientation = Orientation.Vertical;
            } else {
               orientation = Orientation.Horizontal;
            }

            Object offset = items.get(0);
            offset.getClass();
            float floatValue = (Float) offset;
            return new OrientedOffset(orientation, floatValue);
         }
         case 23: {
            ProviderScope scope = (ProviderScope) value;
            ProviderSlot slot = ProviderDefaults.slot;
            return unit;
         }
         case 24: {
            StyledRange variabDef = (StyledRange) value;
            Object item = variabDef.item;
            if (item instanceof StyledItem) {
               StyleVariants variants = ((StyledItem) item).styles();
               // A split happens only when the item is a StyledItem and at least one of its four
               // variants is non-null.
               if (variants != null && (variants.primary != null || variants.secondary != null
                       || variants.tertiary != null || variants.quaternary != null)) {
                  Object current = variabDef.item;
                  current.getClass();
                  StyleVariants currentVariants = ((StyledItem) current).styles();
                  TextStyleSpec style;
                  // If primary is null while another variant is set, a TextStyleSpec built from
                  // zero and null defaults is used instead.
                  if (currentVariants == null || (style = currentVariants.primary) == null) {
                     style = new TextStyleSpec(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65535);
                  }

                  StyledRange[] ranges = new StyledRange[2];
                  int start = variabDef.start;
                  int end = variabDef.end;
                  // The original range stays first, followed by a copy over the same start and end
                  // that carries the chosen style.
                  ranges[0] = variabDef;
                  ranges[1] = new StyledRange(start, end, style);
                  return ColorListUtils.newArrayListOf(ranges);
               }
            }

            // Items that are not StyledItem, or have no variants, come back unchanged as a
            // one-element list.
            return ColorListUtils.newArrayListOf(new StyledRange[]{variabDef});
         }
         case 25:
            ((SemanticsReceiver) value).set(androidx.compose.ui.semantics.d.B, unit);
            return unit;
         case 26:
            ((ProviderScope) value).getClass();
            return unit;
         case 27: {
            StyleOption option = (StyleOption) value;
            option.getClass();
            // Returns the value wrapped by the option's spec.
            return option.spec.value;
         }
         case 28: {
            QualifiedName name = (QualifiedName) value;
            name.getClass();
            // Takes the name's string form and hands it to StringUtils.replaceChar with '.' and
            // '/'.
            return StringUtils.replaceChar(name.asString(), '.', '/');
         }
         default: {
            String name = (String) value;
            name.getClass();
            List list = ToolNameMatcher.knownNames;
            // An empty knownNames list skips the scan and returns false.
            if (list == null || !list.isEmpty()) {
               Iterator iterator = list.iterator();
               // Scans knownNames in order and returns true at the first entry that
               // ToolNameMatcher.matches accepts for the given name; running out of entries
               // returns false.
               do {
                  if (!iterator.hasNext()) {
                     boolean noMatch = false;
                     return noMatch;
                  }
               } while (!ToolNameMatcher.matches(name, (String) iterator.next()));
               return result;
            }

            result = false;
            return result;
         }
      }
   }

   /**
    * No range check is made here, so any kind outside 0 to 28 behaves like 29.
    */
   public ColorPredicateFunction(int kind) {
      this.kind = kind;
   }
}
