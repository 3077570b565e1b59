/*
 * Presents one DateFields and one TimeFields object through a single setter and getter interface
 * for date-time values. Year, month, day of month, day of week and day of year are read and
 * written directly on dateFields. Hour, minute, second, nanosecond and AM/PM are read and written
 * directly on timeFields. The offset instead goes through TimeFields' own methods. Nothing is
 * copied, so every write shows up for anyone else holding the same two objects.
 */
package unnamed;

import kotlinx.datetime.format.AmPmMarker;

public final class DateTimeFieldsAdapter implements DateTimeFieldsSetter, DateTimeFieldsGetter {
   public final DateFields dateFields;
   public final TimeFields timeFields;

   /**
    * Both objects are kept by reference. A null argument is stored as is, and the first member
    * that touches it then throws a NullPointerException.
    */
   public DateTimeFieldsAdapter(DateFields dateFields, TimeFields timeFields) {
      this.dateFields = dateFields;
      this.timeFields = timeFields;
   }

   @Override
   public Integer getYear() {
      return this.dateFields.year;
   }

   /**
    * Values are boxed Integers, so null is stored and returned unchanged rather than rejected.
    */
   @Override
   public void setYear(Integer value) {
      this.dateFields.year = value;
   }

   @Override
   public Integer getMonth() {
      return this.dateFields.month;
   }

   @Override
   public void setMonth(Integer value) {
      this.dateFields.month = value;
   }

   @Override
   public Integer getDayOfMonth() {
      return this.dateFields.dayOfMonth;
   }

   @Override
   public void setDayOfMonth(Integer value) {
      this.dateFields.dayOfMonth = value;
   }

   @Override
   public Integer getDayOfWeek() {
      return this.dateFields.dayOfWeek;
   }

   @Override
   public void setDayOfWeek(Integer value) {
      this.dateFields.dayOfWeek = value;
   }

   @Override
   public Integer getDayOfYear() {
      return this.dateFields.dayOfYear;
   }

   @Override
   public void setDayOfYear(Integer value) {
      this.dateFields.dayOfYear = value;
   }

   /**
    * The offset is the only value handled through TimeFields methods instead of a field, so
    * whatever those methods do applies to reads and writes made here.
    */
   @Override
   public OffsetValue getOffset() {
      return this.timeFields.getOffset();
   }

   @Override
   public void applyOffset(OffsetValue value) {
      this.timeFields.applyOffset(value);
   }

   @Override
   public void setAmPm(AmPmMarker value) {
      this.timeFields.amPm = value;
   }

   @Override
   public AmPmMarker getAmPm() {
      return this.timeFields.amPm;
   }

   @Override
   public Integer getHour() {
      return this.timeFields.hour;
   }

   @Override
   public void setHour(Integer value) {
      this.timeFields.hour = value;
   }

   @Override
   public Integer getMinute() {
      return this.timeFields.minute;
   }

   @Override
   public void setMinute(Integer value) {
      this.timeFields.minute = value;
   }

   @Override
   public void setSecond(Integer value) {
      this.timeFields.second = value;
   }

   @Override
   public Integer getSecond() {
      return this.timeFields.second;
   }

   @Override
   public Integer getNanosecond() {
      return this.timeFields.nanosecond;
   }

   @Override
   public void setNanosecond(Integer value) {
      this.timeFields.nanosecond = value;
   }
}
