/*
 * Copies a subset of Palette's long-encoded values into public constants when this class is first
 * initialized. Reading Palette's static fields here triggers Palette's own initialization first.
 * The copies therefore hold whatever Palette holds once its static initializer has finished.
 */
package unnamed;

public abstract class ColorConstants {
    /**
     * These are blank finals, so the static block below must assign each one exactly once or
     * compilation fails.
     */
    public static final long foxtrot;
    public static final long delta;
    public static final long charlie;
    public static final long golf;
    public static final long upperDelta;
    public static final long upperGolf;
    public static final long upperKilo;
    public static final long upperNovember;
    public static final long upperRomeo;
    public static final long upperUniform;
    public static final long yankee;
    public static final long upperJuliett;
    public static final long upperIndia;
    public static final long hotel;
    public static final long upperQuebec;
    public static final long upperPapa;
    public static final long upperXray;
    public static final long upperWhiskey;

    static {
        // Some Palette values are only read into locals here and are not stored in any field of
        // this class.
        long quebec = Palette.quebec;
        foxtrot = Palette.foxtrot;
        delta = Palette.delta;
        long mike = Palette.mike;
        long upperHotel = Palette.upperHotel;
        long sierra = Palette.sierra;
        charlie = Palette.charlie;
        golf = Palette.golf;
        long upperFoxtrot = Palette.upperFoxtrot;
        long upperJuliettValue = Palette.upperJuliett;
        upperDelta = Palette.upperDelta;
        upperGolf = Palette.upperGolf;
        long upperMike = Palette.upperMike;
        long upperQuebecValue = Palette.upperQuebec;
        upperKilo = Palette.upperKilo;
        upperNovember = Palette.upperNovember;
        long upperBravo = Palette.upperBravo;
        long upperTango = Palette.upperTango;
        long upperXrayValue = Palette.upperXray;
        upperRomeo = Palette.upperRomeo;
        upperUniform = Palette.upperUniform;
        long upperAlpha = Palette.upperAlpha;
        yankee = Palette.yankee;
        long upperIndiaValue = Palette.upperIndia;
        // Assigned from the local captured earlier in the block rather than re-read from Palette,
        // so the stored value is the one read at that earlier point.
        upperJuliett = upperJuliettValue;
        upperIndia = upperIndiaValue;
        hotel = Palette.hotel;
        long upperPapaValue = Palette.upperPapa;
        upperQuebec = upperQuebecValue;
        upperPapa = upperPapaValue;
        long oscar = Palette.oscar;
        long kilo = Palette.kilo;
        long lima = Palette.lima;
        long november = Palette.november;
        long india = Palette.india;
        long papa = Palette.papa;
        long upperWhiskeyValue = Palette.upperWhiskey;
        // The last two blank finals are filled only here, after every Palette read, which
        // completes the set of definite assignments the compiler requires.
        upperXray = upperXrayValue;
        upperWhiskey = upperWhiskeyValue;
    }
}
