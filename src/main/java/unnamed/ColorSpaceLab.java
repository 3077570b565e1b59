/*
 * Describes a three-component color space whose form depends on variant: variant 0 is CIE L*a*b*
 * relative to the reference white in ReferenceWhites.xyz, and every other variant is a plain space
 * with each component limited to -2..2. getMin and getMax report those ranges. convertFromXyz maps
 * XYZ into the space, clamps the components and hands them to UiColorUtils.packColor. For variant
 * 0, getChannel and pack go back toward XYZ: getChannel yields Z, and pack yields X and Y stored
 * as two float bit patterns in one long.
 */
package unnamed;

public final class ColorSpaceLab extends ColorSpace2 {

    /**
     * Chooses the form: 0 means Lab, any other value means the -2..2 space; it is fixed at
     * construction.
     */
    public final int variant;

    public ColorSpaceLab(int channels, int variant, long id, String name) {
        super(id, channels, name);
        this.variant = variant;
    }

    @Override
    public final float getMin(int component) {
        // Example: variant 0 gives component 0 (L*) the range 0..100 and components 1 and 2 (a*,
        // b*) the range -128..128; other variants use -2..2 for every component.
        switch (this.variant) {
            case 0:
                return (float) ((component == 0) ? 0.0 : -128.0);
            default:
                return -2.0f;
        }
    }

    @Override
    public final float getMax(int component) {
        switch (this.variant) {
            case 0:
                return (float) ((component == 0) ? 100.0 : 128.0);
            default:
                return 2.0f;
        }
    }

    @Override
    public final float getChannel(float r, float g, float b) {
        switch (this.variant) {
            case 0:
                if (r < 0.0f) {
                    r = 0.0f;
                }
                if (r > 100.0f) {
                    r = 100.0f;
                }
                if (b < -128.0f) {
                    b = -128.0f;
                }
                if (b > 128.0f) {
                    b = 128.0f;
                }
                float fz = (r + 16.0f) / 116.0f - b * 0.005f;
                // Above the threshold the inverse is a cube; below it the linear segment of the
                // Lab curve is inverted instead.
                if (fz > 0.20689656f) {
                    fz = fz * fz * fz;
                } else {
                    fz = 0.12841855f * (fz - 0.13793103f);
                }
                return fz * ReferenceWhites.xyz[2];
            default:
                // Other variants return the third component itself, clamped to -2..2.
                if (b < -2.0f) {
                    b = -2.0f;
                }
                if (b > 2.0f) {
                    b = 2.0f;
                }
                return b;
        }
    }

    /**
     * Variant 0 treats r as L* and g as a*, turns them into X and Y scaled by the reference white,
     * and stores X's float bits in the high 32 bits and Y's in the low 32. Other variants store
     * the clamped r and g the same way.
     */
    @Override
    public final long pack(float r, float g, float b) {
        long packed;
        long high;
        long low;
        switch (this.variant) {
            case 0:
                if (r < 0.0f) {
                    r = 0.0f;
                }
                if (r > 100.0f) {
                    r = 100.0f;
                }
                if (g < -128.0f) {
                    g = -128.0f;
                }
                if (g > 128.0f) {
                    g = 128.0f;
                }

                // Lab to XYZ for the first two components
                float fy = (r + 16.0f) / 116.0f;
                float fx = g * 0.002f + fy;
                float x;
                if (fx > 0.20689656f) {
                    x = fx * fx * fx;
                } else {
                    x = (fx - 0.13793103f) * 0.12841855f;
                }

                float y;
                if (fy > 0.20689656f) {
                    y = fy * fy * fy;
                } else {
                    y = (fy - 0.13793103f) * 0.12841855f;
                }

                high = (long) Float.floatToRawIntBits(x * ReferenceWhites.xyz[0]) << 32;
                // The mask stops sign extension: a negative float such as -1.0f has its sign bit
                // set, so its int bits widened to long would otherwise fill the upper 32 bits with
                // ones and overwrite X.
                low = (long) Float.floatToRawIntBits(y * ReferenceWhites.xyz[1]) & 4294967295L;
                packed = high | low;
                break;
            default:
                if (r < -2.0f) {
                    r = -2.0f;
                }
                if (r > 2.0f) {
                    r = 2.0f;
                }
                if (g < -2.0f) {
                    g = -2.0f;
                }
                if (g > 2.0f) {
                    g = 2.0f;
                }

                high = (long) Float.floatToRawIntBits(r) << 32;
                low = (long) Float.floatToRawIntBits(g) & 4294967295L;
                packed = high | low;
        }

        return packed;
    }

    /**
     * Variant 0 divides by the reference white and applies the Lab f-function (cube root above the
     * threshold, linear segment below). It then forms L*=116fy-16, a*=500(fx-fy) and
     * b*=200(fy-fz). Example: XYZ equal to the white gives ratios of 1, so fx=fy=fz=1 and L*=100,
     * a*=0, b*=0.
     */
    @Override
    public final long convertFromXyz(float x, float y, float z, float alpha, ColorSpace2 colorSpace) {
        long result;
        switch (this.variant) {
            case 0:
                float[] white = ReferenceWhites.xyz;
                float xr = x / white[0];
                float yr = y / white[1];
                float zr = z / white[2];
                float fx;
                float fy;
                if (xr > 0.008856452f) {
                    fx = (float) Math.cbrt((double) xr);
                } else {
                    fx = xr * 7.787037f + 0.13793103f;
                }

                if (yr > 0.008856452f) {
                    fy = (float) Math.cbrt((double) yr);
                } else {
                    fy = yr * 7.787037f + 0.13793103f;
                }

                float fz;
                if (zr > 0.008856452f) {
                    fz = (float) Math.cbrt((double) zr);
                } else {
                    fz = zr * 7.787037f + 0.13793103f;
                }

                float lightness = fy * 116.0f - 16.0f;
                float aStar = (fx - fy) * 500.0f;
                float bStar = (fy - fz) * 200.0f;
                // Clamping to the ranges that getMin and getMax report means packColor never
                // receives out-of-range Lab values.
                if (lightness < 0.0f) {
                    lightness = 0.0f;
                }

                if (lightness > 100.0f) {
                    lightness = 100.0f;
                }

                if (aStar < -128.0f) {
                    aStar = -128.0f;
                }

                if (aStar > 128.0f) {
                    aStar = 128.0f;
                }

                if (bStar < -128.0f) {
                    bStar = -128.0f;
                }

                if (bStar > 128.0f) {
                    bStar = 128.0f;
                }

                result = UiColorUtils.packColor(lightness, aStar, bStar, alpha, colorSpace);
                break;
            default:
                // Other variants pass XYZ through, only clamped to -2..2.
                if (x < -2.0f) {
                    x = -2.0f;
                }
                if (x > 2.0f) {
                    x = 2.0f;
                }

                if (y < -2.0f) {
                    y = -2.0f;
                }
                if (y > 2.0f) {
                    y = 2.0f;
                }

                if (z < -2.0f) {
                    z = -2.0f;
                }

                if (z > 2.0f) {
                    z = 2.0f;
                }

                result = UiColorUtils.packColor(x, y, z, alpha, colorSpace);
        }

        return result;
    }
}
