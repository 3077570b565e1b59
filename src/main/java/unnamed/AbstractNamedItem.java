/*
 * Abstract base that gives the date-time and named-field interfaces a public, mutable label.
 */
package unnamed;

public abstract class AbstractNamedItem implements DateTimeFieldsSetter, DateTimeFieldsGetter, NamedField {
    public String label;
}
