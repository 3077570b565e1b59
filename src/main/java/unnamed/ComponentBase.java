/*
 * Declares an abstract base that adds no members to AbstractComponent, so subclasses get its
 * behaviour unchanged.
 */
package unnamed;

public abstract class ComponentBase extends AbstractComponent {}
