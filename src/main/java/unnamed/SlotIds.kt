package unnamed

/** The slot-id check that [CodeHelpers.checkAllInts] runs on each id: a slot id is an index, never negative. */
object SlotIds {
    @JvmStatic
    fun checkValidSlotId(id: Int) {
        require(id >= 0) { "Invalid slot id: $id" }
    }
}
