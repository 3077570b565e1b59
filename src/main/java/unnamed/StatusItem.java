package unnamed;

/** An item that carries a status (Tool3 implements it). */
public interface StatusItem {
}
