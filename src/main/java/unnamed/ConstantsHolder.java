/*
 * Exposes one shared ThemeStyles instance, built with argument 10, as an interface constant.
 */
package unnamed;

public interface ConstantsHolder {

    ThemeStyles defaultPool = new ThemeStyles(10);
}
