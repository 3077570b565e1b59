package unnamed;

/**
 * Contract for placing children along one axis: arrange fills positions from the given sizes
 * within totalSize, and spacing defaults to zero.
 */
public interface Arrangement {
    default float getSpacing() {
        return 0.0F;
    }

    void arrange(int totalSize, SizedFactory factory, int[] sizes, int[] positions);
}
