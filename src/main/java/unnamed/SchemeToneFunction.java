/*
 * Function that maps a DynamicScheme to one value chosen by selector. Some selectors return a
 * field of the scheme or a MaterialDynamicColors result unchanged, and the rest compute a tone
 * returned as a boxed Double. Computed tones depend on whether scheme.b is Variant.MONOCHROME, on
 * the boolean scheme.c, and for selector 21 on the number scheme.d. A selector outside 0 to 28
 * falls to the default branch.
 */
package unnamed;

import com.materialkolor.scheme.Variant;

import kotlin.jvm.functions.Function1;

public final class SchemeToneFunction implements Function1 {
    public final int selector;

    public SchemeToneFunction(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object o) {
        DynamicScheme scheme = (DynamicScheme) o;
        // tone starts at 30 because selector 6 returns it unchanged when scheme.c is true; low
        // holds the tone 10 that several branches share.
        double tone = 30.0;
        double low = 10.0;
        boolean monochrome = false;
        switch (selector) {
         case 0:
            return MaterialDynamicColors.d(scheme);
         case 1:
            return scheme.f;
         case 2:
            return scheme.e;
         case 3:
            if (scheme.b == Variant.MONOCHROME) {
               monochrome = true;
            }

            // Selector 3 gives 80 for monochrome schemes and 90 otherwise.
            if (monochrome) {
               tone = 80.0;
            } else {
               tone = 90.0;
            }

            return tone;
         case 4:
            return MaterialDynamicColors.d(scheme);
         case 5:
            return scheme.i;
         case 6:
            if (!scheme.c) {
               tone = 90.0;
            }

            return tone;
         case 7:
            return scheme.h;
         case 8:
            // Selector 8 gives 10 when scheme.c is true and 90 when it is false.
            if (!scheme.c) {
               tone = 90.0;
            } else {
               tone = low;
            }

            return tone;
         case 9:
            return scheme.f;
         case 10: {
            if (scheme.b == Variant.MONOCHROME) {
               monochrome = true;
            }

            tone = 100.0;
            boolean dark = scheme.c;
            // There are four outcomes: monochrome with scheme.c true gives 10, monochrome with
            // false gives 90, and other variants give 20 when true and the preset 100 when false.
            if (monochrome) {
               if (dark) {
                  tone = low;
               } else {
                  tone = 90.0;
               }
            } else if (dark) {
               tone = 20.0;
            }

            return tone;
         }
         case 11:
            return scheme.f;
         case 12:
            return 10.0;
         case 13:
            return scheme.j;
         case 14: {
            if (scheme.b == Variant.MONOCHROME) {
               monochrome = true;
            }

            boolean dark = scheme.c;
            boolean light = monochrome ? dark : dark;
            if (light) {
               tone = 90.0;
            } else {
               tone = low;
            }

            return tone;
         }
         case 15:
            return scheme.e;
         case 16:
            if (scheme.b == Variant.MONOCHROME) {
               monochrome = true;
            }

            if (monochrome) {
               tone = 100.0;
            } else {
               tone = 10.0;
            }

            return tone;
         case 17:
            return scheme.h;
         case 18:
            if (!scheme.c) {
               tone = 95.0;
            } else {
               tone = 20.0;
            }

            return tone;
         case 19:
            return MaterialDynamicColors.g();
         case 20:
            return scheme.h;
         case 21:
            if (scheme.c) {
               double contrast = scheme.d;
               tone = 24.0;
               // Piecewise linear interpolation over the contrast level
               if (!(contrast <= -1.0)) {
                  double fraction;
                  if (contrast < 0.0) {
                     fraction = (contrast - -1.0) / 1.0;
                     tone = fraction * 24.0 + (1.0 - fraction) * 24.0;
                  } else if (contrast < 0.5) {
                     fraction = (contrast - 0.0) / 0.5;
                     tone = fraction * 29.0 + (1.0 - fraction) * 24.0;
                  } else {
                     tone = 34.0;
                     if (contrast < 1.0) {
                        fraction = (contrast - 0.5) / 0.5;
                        tone = fraction * 34.0 + (1.0 - fraction) * 29.0;
                     }
                  }
               }
            } else {
               // When scheme.c is false, the tone is 98 whatever scheme.d is.
               tone = 98.0;
            }

            return tone;
         case 22:
            return scheme.g;
         case 23:
            // Returns a value nested inside scheme.g rather than scheme.g itself, which is what
            // selectors 22 and 24 return.
            return scheme.g.c.d;
         case 24:
            return scheme.g;
         case 25:
            if (scheme.b == Variant.MONOCHROME) {
               monochrome = true;
            }

            if (monochrome) {
               tone = 40.0;
            } else {
               tone = 90.0;
            }

            return tone;
         case 26:
            return scheme.h;
         case 27:
            return MaterialDynamicColors.d(scheme);
         case 28:
            return scheme.i;
         default:
            // Negative selectors and selectors above 28 get 30 when scheme.c is true and 80
            // otherwise.
            if (scheme.c) {
               tone = 30.0;
            } else {
               tone = 80.0;
            }

            return tone;
        }
    }

    public SchemeToneFunction(MaterialDynamicColors colors, int selector) {
        this.selector = selector;
    }
}
