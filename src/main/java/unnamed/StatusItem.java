package unnamed;

/** An item that carries a status (ToolStatusItem implements it). */
public interface StatusItem {
}
