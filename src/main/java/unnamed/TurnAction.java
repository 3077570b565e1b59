package unnamed;

/** An action on a chat turn (switch branch, regenerate). */
public interface TurnAction {
}
