/*
 * Empty abstract base that implements RoomCallback and adds no members.
 */
package unnamed;

public abstract class AbstractRoomCallback implements RoomCallback {
}
