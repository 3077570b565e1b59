package unnamed;

/**
 * Holds the shared d instance, created with arguments 0, 0 and 3. Its d method only calls
 * writer.j() and ignores every other argument.
 */
public final class rp3 extends rf1 {
    public static final rp3 d = new rp3(0, 0, 3);

    @Override
    public final void d(u30 arguments, pk applier, x55 writer, nd4 manager, oq3 context) {
        writer.j();
    }

    public rp3(int ints, int objects, int mask) {
        super(ints, objects, mask);
    }
}
