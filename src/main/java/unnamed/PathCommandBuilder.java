/*
 * Accumulates entries in one list in call order: path commands built from coordinates, raw
 * objects, spread collections, custom operations and key/value string pairs. build copies the list
 * into a String[] for PathData, so it succeeds only when every element is a String; any other
 * element makes toArray throw ArrayStoreException. removeKeyValue assumes the list is laid out as
 * adjacent key/value pairs, as addKeyValue writes them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.km.KmEffectType;

public final class PathCommandBuilder {
   /**
    * Holds entries in insertion order; nothing checks an element's type when it is added.
    */
   public final ArrayList commands;

   public PathCommandBuilder(KmEffectType magnitude) {
      this.commands = new ArrayList<>(1);
   }

   public PathCommandBuilder(int capacity) {
      this.commands = new ArrayList<>(capacity);
   }

   /**
    * Example: kind 2 reserves 20 slots, kind 5 reserves 32, and every other kind uses the
    * ArrayList default; capacity only affects growth, not contents.
    */
   public PathCommandBuilder(int kind, boolean flag) {
      // The initial capacity depends on the kind of builder
      switch (kind) {
         case 1:
            this.commands = new ArrayList<>();
            return;
         case 2:
            this.commands = new ArrayList<>(20);
            return;
         case 3:
            this.commands = new ArrayList<>();
            return;
         case 5:
            this.commands = new ArrayList<>(32);
            return;
         case 7:
            this.commands = new ArrayList<>();
            return;
         default:
            this.commands = new ArrayList<>();
            return;
      }
   }

   /**
    * Key and value go in as two adjacent entries, which removeKeyValue depends on; the value
    * stored is the String form of what TextFunctions.trim returns.
    */
   public void addKeyValue(String key, String value) {
      this.commands.add(key);
      String trimmed = TextFunctions.trim(value).toString();
      this.commands.add(trimmed);
   }

   public void addRaw(Object any) {
      this.commands.add(any);
   }

   /**
    * Null adds nothing. Object arrays are appended after a single capacity reservation,
    * Collections go through addAll, and Iterables and Iterators are drained element by element.
    * Anything else throws UnsupportedOperationException, including a primitive array such as
    * int[], which is not an Object[].
    */
   public void addSpread(Object obj) {
      if (obj != null) {
         if (obj instanceof Object[]) {
            Object[] array = (Object[]) obj;
            if (array.length > 0) {
               this.commands.ensureCapacity(this.commands.size() + array.length);
               Collections.addAll(this.commands, array);
            }
         } else {
            if (obj instanceof Collection) {
               this.commands.addAll((Collection) obj);
               return;
            }

            Iterator iterator;
            Object element;
            if (obj instanceof Iterable) {
               iterator = ((Iterable) obj).iterator();

               while (iterator.hasNext()) {
                  element = iterator.next();
                  this.commands.add(element);
               }
            } else {
               if (!(obj instanceof Iterator)) {
                  throw new UnsupportedOperationException("Don't know how to spread " + String.valueOf(obj.getClass()));
               }

               iterator = (Iterator) obj;

               while (iterator.hasNext()) {
                  element = iterator.next();
                  this.commands.add(element);
               }
            }
         }
      }

   }

   public void addCustomOp(int id, String data, Function1 timeProvider) {
      CustomOperation operation = new CustomOperation(id, data, timeProvider);
      this.commands.add(operation);
   }

   public void addMoveTo(float x, float y) {
      PathMoveTo command = new PathMoveTo(x, y);
      this.commands.add(command);
   }

   public void addEnd() {
      this.commands.add(PathClose.INSTANCE);
   }

   public void addLineTo(float x, float y) {
      PathLineTo command = new PathLineTo(x, y);
      this.commands.add(command);
   }

   public void addVerticalLine(float y) {
      PathVerticalTo command = new PathVerticalTo(y);
      this.commands.add(command);
   }

   public void addHorizontalLine(float x) {
      PathHorizontalTo command = new PathHorizontalTo(x);
      this.commands.add(command);
   }

   public void addQuadTo(float dx1, float dy1, float dx2, float dy2) {
      PathQuadTo command = new PathQuadTo(dx1, dy1, dx2, dy2);
      this.commands.add(command);
   }

   public void addCubicTo(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
      PathCubicTo command = new PathCubicTo(dx1, dy1, dx2, dy2, dx3, dy3);
      this.commands.add(command);
   }

   public void addRelativeLineTo(float dx, float dy) {
      PathRelativeLineTo command = new PathRelativeLineTo(dx, dy);
      this.commands.add(command);
   }

   public void addRelativeHorizontal(float dx) {
      PathRelativeHorizontalTo command = new PathRelativeHorizontalTo(dx);
      this.commands.add(command);
   }

   public void addRelativeVertical(float dy) {
      PathRelativeVerticalTo command = new PathRelativeVerticalTo(dy);
      this.commands.add(command);
   }

   public void addRelativeCubicTo(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
      PathRelativeCubicTo command = new PathRelativeCubicTo(dx1, dy1, dx2, dy2, dx3, dy3);
      this.commands.add(command);
   }

   public void addRelativeQuadTo(float dx1, float dy1, float dx2, float dy2) {
      PathRelativeQuadTo command = new PathRelativeQuadTo(dx1, dy1, dx2, dy2);
      this.commands.add(command);
   }

   /**
    * A single PathCommand is appended as is, and a PathCommandList is flattened into its commands;
    * any other ComponentPair adds nothing.
    */
   public void addOperation(ComponentPair value) {
      if (value instanceof PathCommand) {
         this.commands.add(value);
         return;
      }
      if (value instanceof PathCommandList) {
         Iterator iterator = ((PathCommandList) value).commands.iterator();

         while (iterator.hasNext()) {
            this.commands.add((PathCommand) iterator.next());
         }
      }

   }

   /**
    * Expects a key at every even index, each followed by its value, so the list length must be
    * even.
    */
   public void removeKeyValue(String key) {
      // Entries are stored as key/value pairs
      for (int index = 0; index < this.commands.size(); index += 2) {
         // The match ignores case; a non-String at an even index throws ClassCastException.
         if (key.equalsIgnoreCase((String) this.commands.get(index))) {
            // Both removals use the same index because the first one shifts the value down into
            // it. index -= 2 cancels the loop step, so the entry that moved into this slot is
            // checked next. Example: [A,1,B,2] with key "a" becomes [B,2], and index 0 is tested
            // again.
            this.commands.remove(index);
            this.commands.remove(index);
            index -= 2;
         }
      }

   }

   public PathData build() {
      // The empty array only supplies the element type; toArray allocates a String[] of the right
      // size.
      String[] empty = new String[0];
      String[] array = (String[]) this.commands.toArray(empty);
      return new PathData(array);
   }
}
