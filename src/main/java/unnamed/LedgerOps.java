package unnamed;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * The day ledger's pure state steps (moved here from the R8-merged ComposeUtils3): each takes a
 * LedgerState and returns the next one, or the same instance when nothing changes.
 */
public final class LedgerOps {
    public static final LedgerState addDayEntry(LedgerState state, LocalDate date, int count, ActiveTime beforeEntry) {
        // A closed date never gets a new entry, so counts for it are silently dropped.
        if (state.deletedDays.contains(date)) {
            return state;
        }

        String entryId = UUID.randomUUID().toString();
        LocalDate beforeDate = beforeEntry != null ? beforeEntry.day : null;
        Integer beforeCount = beforeEntry != null ? Integer.valueOf(beforeEntry.versionCode) : null;

        Map map = MapsKt.emptyMap();
        List emptyList = CollectionsKt.emptyList();

        // The new entry starts at revision 1 with synced revision 0, so it counts as pending until
        // a sync reports revision 1. It has no events, properties or overflow.
        LedgerPage newEntry = new LedgerPage(date, entryId, 1, 0, count, beforeDate, beforeCount, emptyList, 0, emptyList, map);

        List updatedDays = CollectionsKt.plus(state.pages, newEntry);
        // The new day also becomes latest.
        return LedgerState.copy(state, new ActiveTime(date, count), updatedDays, null, null, null, 0, null, 249);
    }

    public static final LedgerState pruneOldEntries(LedgerState state, LocalDate date) {
        LedgerState droppedState = dropBefore(state, date);

        // Keeps entries from seven days before the date onward. Example: date day 10 keeps day 3
        // and later. dropBefore has already cut closed dates earlier than day 1.
        LocalDate minDate = date.minusDays(7L);
        int droppedCount = droppedState.droppedDays;
        Iterable list = droppedState.pages;
        ArrayList newDayEntries = new ArrayList();
        ArrayList droppedDates = new ArrayList();

        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            LedgerPage entry = (LedgerPage) next;
            boolean shouldKeep = entry.day.compareTo(minDate) >= 0;
            if (!shouldKeep) {
                // A dropped entry whose revision differs from its synced revision still had
                // unsynced changes, so it counts as lost. Its date is closed either way.
                if (entry.ackedRev != entry.rev) {
                    droppedCount++;
                }
                droppedDates.add(entry.day);
            }

            if (shouldKeep) {
                newDayEntries.add(next);
            }
        }

        // When no entry is dropped, the result may still differ from the input, because dropBefore
        // may have pruned closed dates.
        if (droppedDates.isEmpty()) {
            return droppedState;
        } else {
            return LedgerState.copy(
                    droppedState,
                    null,
                    newDayEntries,
                    mergeDates(droppedState.deletedDays, droppedDates),
                    null,
                    null,
                    droppedCount,
                    null,
                    179
            );
        }
    }

    /**
     * Applies a daily count to the rolling window. Entries older than seven days before the
     * current day are pruned, and closed dates older than nine days are forgotten.
     */
    public static final LedgerState applyDailyCount(LedgerState inputState, LocalDate date, int count) {
        // Counts below 1 leave the state untouched.
        if (count < 1) {
            return inputState;
        }

        ActiveTime latestEntry = inputState.lastActive;
        // With no latest day yet, the first count updates the date's entry if it has one, and
        // otherwise opens an entry, unless the date is already closed.
        if (latestEntry == null) {
            LedgerState prunedState = pruneOldEntries(inputState, date);
            for (LedgerPage entry : (Iterable<LedgerPage>) prunedState.pages) {
                if (entry.day.equals(date)) {
                    return updateEntryCount(LedgerState.copy(prunedState, new ActiveTime(entry.day, entry.versionCode), null, null, null, null, 0, null, 253), entry, count);
                }
            }
            return addDayEntry(prunedState, date, count, null);
        }

        LocalDate latestDate = latestEntry.day;
        int diff = date.compareTo(latestDate);

        // A later day starts a new entry that carries the previous latest date and count as its
        // "before" values.
        if (diff > 0) {
            LedgerState prunedState = pruneOldEntries(inputState, date);
            return addDayEntry(prunedState, date, count, latestEntry);
        } else {
            long daysDiff = latestDate.toEpochDay() - date.toEpochDay();

            // Same day as latest: only the count of that day's entry changes. If the day has no
            // entry, for example because it was closed, the pruned state is returned without a new
            // entry.
            if (daysDiff == 0L) {
                LedgerState prunedState = pruneOldEntries(inputState, date);
                Iterable list = prunedState.pages;

                LedgerPage existingEntry = null;
                Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    LedgerPage entry = (LedgerPage) next;
                    if (entry.day.equals(date)) {
                        existingEntry = (LedgerPage) next;
                        break;
                    }
                }

                return existingEntry != null ? updateEntryCount(prunedState, existingEntry, count) : prunedState;
            } else if (daysDiff > 8L) {
                // A jump back of more than eight days before the latest date rebuilds the window
                // around the given date. Entries later than that date are dropped, and so are
                // those more than seven days before it. Each dropped entry with unsynced changes
                // adds one to lostCount, and every dropped date becomes closed. Example: latest
                // day 30 and date day 20 keep only entries from day 13 to day 20.
                LedgerState droppedState = dropBefore(inputState, date);
                LocalDate minDate = date.minusDays(7L);
                int droppedCount = droppedState.droppedDays;

                Iterable list = droppedState.pages;
                ArrayList newDayEntries = new ArrayList();
                ArrayList droppedDates = new ArrayList();

                Iterator droppedIterator = list.iterator();
                while (droppedIterator.hasNext()) {
                    Object next = droppedIterator.next();
                    LedgerPage entry = (LedgerPage) next;
                    LocalDate entryDate = entry.day;
                    boolean isWithinActiveDays = entryDate.compareTo(date) <= 0 && entryDate.compareTo(minDate) >= 0;

                    if (!isWithinActiveDays) {
                        if (entry.ackedRev != entry.rev) {
                            droppedCount++;
                        }
                        droppedDates.add(entryDate);
                    }

                    if (isWithinActiveDays) {
                        newDayEntries.add(next);
                    }
                }

                // Mask 177 marks one more field than the 179 used in pruneOldEntries, and the null
                // passed for it resets latest. Each branch below sets latest again, except when
                // the date is already closed.
                LedgerState resultState = LedgerState.copy(
                        droppedState,
                        null,
                        newDayEntries,
                        mergeDates(droppedState.deletedDays, droppedDates),
                        null,
                        null,
                        droppedCount,
                        null,
                        177
                );

                Iterator iterator = newDayEntries.iterator();
                LedgerPage foundEntry = null;
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    if (((LedgerPage) next).day.equals(date)) {
                        foundEntry = (LedgerPage) next;
                        break;
                    }
                }

                return foundEntry != null
                        ? updateEntryCount(LedgerState.copy(resultState, new ActiveTime(foundEntry.day, foundEntry.versionCode), null, null, null, null, 0, null, 253), foundEntry, count)
                        : (resultState.deletedDays.contains(date) ? resultState : addDayEntry(resultState, date, count, null));
            } else {
                // Dates one to eight days before the latest are ignored and the input state is
                // returned as it is.
                return inputState;
            }
        }
    }

    /**
     * Appends the new dates that are not already present, in their original order and without
     * duplicates. The same list instance is returned when nothing is added.
     */
    public static final List mergeDates(List paramList, ArrayList paramList1) {
        if (paramList1.isEmpty()) {
            return paramList;
        } else {
            HashSet hashSet = new HashSet(paramList.size() + paramList1.size());
            hashSet.addAll(paramList);
            ArrayList arrayList = new ArrayList();

            LocalDate localDate;
            for (Iterator iterator = paramList1.iterator(); iterator.hasNext(); ) {
                localDate = (LocalDate) iterator.next();
                if (hashSet.add(localDate)) {
                    arrayList.add(localDate);
                }
            }

            return arrayList.isEmpty() ? paramList : CollectionsKt.plus(paramList, arrayList);
        }
    }

    public static final LedgerState updateEntryCount(LedgerState state, LedgerPage entry, int newCount) {
        // An unchanged count returns the same state, with no revision bump.
        if (entry.versionCode == newCount) {
            return state;
        }

        // The revision bump marks the entry as pending again until a sync reports the new
        // revision.
        int newEditCount = 1 + entry.rev;
        LedgerPage updatedEntry = LedgerPage.copy(entry, newEditCount, 0, newCount, null, 0, null, null, 2027);
        Iterable iterable = state.pages;
        ArrayList collection = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));

        for (LedgerPage element : (Iterable<LedgerPage>) iterable) {
            if (element.dayKey.equals(entry.dayKey)) {
                element = updatedEntry;
            }
            collection.add(element);
        }

        // This also makes the entry's date and new count the latest, whatever latest was before.
        return LedgerState.copy(state, new ActiveTime(entry.day, newCount), collection, null, null, null, 0, null, 249);
    }

    public static final LedgerState dropBefore(LedgerState state, LocalDate date) {
        // Closed dates from nine days before the date onward are kept. Example: date day 20 keeps
        // day 11 and later.
        LocalDate maxDate = date.minusDays(9L);
        Iterable list = state.deletedDays;

        Iterator iterator = list.iterator();
        ArrayList collection = new ArrayList();

        Object element;
        while (iterator.hasNext()) {
            element = iterator.next();
            LocalDate dateObj = (LocalDate) element;
            boolean shouldKeep = dateObj.compareTo(maxDate) >= 0;

            if (shouldKeep) {
                collection.add(element);
            }
        }

        // Returns the same state instance when nothing was removed, so callers can detect "no
        // change" by identity.
        return collection.size() == state.deletedDays.size()
                ? state
                : LedgerState.copy(state, null, null, collection, null, null, 0, null, 247);
    }

    /**
     * Merges the synced revisions reported for entries by id. Entries missing from the map keep
     * their revision data.
     */
    public static final LedgerState applyCountChanges(LedgerState state, Map syncedRevisions, LocalDate date, Integer consumed) {
        int lost = state.droppedDays;
        if (consumed != null) {
            // Lost counts the caller has consumed are subtracted, never going below zero.
            lost -= consumed.intValue();
            if (lost < 0) {
                lost = 0;
            }
        }
        ArrayList droppedDates = new ArrayList();
        Iterable iterable = state.pages;
        ArrayList collection = new ArrayList();
        for (LedgerPage entry : (Iterable<LedgerPage>) iterable) {
            String id = entry.dayKey;
            LocalDate entryDate = entry.day;
            Integer synced = (Integer) syncedRevisions.get(id);
            if (synced != null) {
                int intValue = synced;
                // A day before the given date that is synced up to its current revision is
                // finished. It is removed and its date closed, so later counts for it are ignored.
                // Other reported entries only record the synced revision.
                if (entryDate.compareTo(date) < 0 && intValue == entry.rev) {
                    droppedDates.add(entryDate);
                    entry = null;
                } else {
                    entry = LedgerPage.copy(entry, 0, intValue, 0, null, 0, null, null, 2039);
                }
            }
            if (entry != null) {
                collection.add(entry);
            }
        }

        // Always returns a copy, even when nothing changed.
        return LedgerState.copy(state, null, collection, mergeDates(state.deletedDays, droppedDates), null, null, lost, null, 179);
    }

    /**
     * Drops every entry whose synced revision differs from its revision. Each one adds one to
     * lostCount and closes its date. Fully synced entries stay.
     */
    public static final LedgerState removeCompleted(LedgerState state) {
        int lost = state.droppedDays;
        ArrayList list = new ArrayList();
        Iterable iterable = state.pages;
        ArrayList collection = new ArrayList();
        for (Object next : iterable) {
            LedgerPage entry = (LedgerPage) next;
            if (entry.ackedRev == entry.rev) {
                collection.add(next);
            } else {
                lost++;
                list.add(entry.day);
            }
        }
        // Returns the same instance when every entry was synced.
        if (list.isEmpty()) {
            return state;
        }
        return LedgerState.copy(state, null, collection, mergeDates(state.deletedDays, list), null, null, lost, null, 179);
    }

    /**
     * Removes entries whose id is in the collection. An empty collection, or ids that match
     * nothing, return the state unchanged.
     */
    public static final LedgerState removeByIds(LedgerState state, Collection collection) {
        if (!collection.isEmpty()) {
            Set ids = CollectionsKt.toSet((Iterable) collection);
            int lost = state.droppedDays;
            ArrayList droppedDates = new ArrayList();
            Iterable iterable = state.pages;
            ArrayList kept = new ArrayList();
            for (Object next : iterable) {
                LedgerPage entry = (LedgerPage) next;
                if (!ids.contains(entry.dayKey)) {
                    kept.add(next);
                } else {
                    // Only removed entries with unsynced changes count as lost. Their dates are
                    // closed either way.
                    if (entry.ackedRev != entry.rev) {
                        lost++;
                    }
                    droppedDates.add(entry.day);
                }
            }
            if (!droppedDates.isEmpty()) {
                return LedgerState.copy(state, null, kept, mergeDates(state.deletedDays, droppedDates), null, null, lost, null, 179);
            }
        }
        return state;
    }

    public static final LedgerState setUserProperty(LedgerState state, LocalDate localDate, String key, CustomValue value, int count) {
        // The count is applied first, so the day's entry exists when the property is set. If no
        // entry for the day remains, the property is dropped.
        LedgerState updated = applyDailyCount(state, localDate, count);
        Iterable iterable = updated.pages;
        Iterator iterator = iterable.iterator();
        Object next;
        do {
            if (!iterator.hasNext()) {
                next = null;
                break;
            }
            next = iterator.next();
        } while (!((LedgerPage) next).day.equals(localDate));
        LedgerPage entry = (LedgerPage) next;
        if (entry != null) {
            Map properties = entry.custom;
            CustomValue current = (CustomValue) properties.get(key);
            // A "first_" cohort is not replaced by a later, non-"first_" one.
            if (!Intrinsics.areEqual(key, "user_cohort") || !(current instanceof CustomStringValue)
                    || !StringsKt.startsWith(((CustomStringValue) current).value, "first_", false)
                    || !(value instanceof CustomStringValue) || StringsKt.startsWith(((CustomStringValue) value).value, "first_", false)) {
                // A null value removes the key. Because the cohort check only blocks non-"first_"
                // string values, null still removes a "first_" cohort.
                Map updatedProperties = value != null
                        ? MapsKt.plus(properties, new Pair<>(key, value))
                        : MapsKt.minus(properties, key);
                // The revision goes up only when the property map really changes. Setting the same
                // value again returns the state after the count step.
                if (!updatedProperties.equals(properties)) {
                    LedgerPage updatedEntry = LedgerPage.copy(entry, entry.rev + 1, 0, 0, null, 0, null, updatedProperties, 1019);
                    ArrayList collection = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    for (LedgerPage other : (Iterable<LedgerPage>) iterable) {
                        if (other.dayKey.equals(entry.dayKey)) {
                            other = updatedEntry;
                        }
                        collection.add(other);
                    }
                    return LedgerState.copy(updated, null, collection, null, null, null, 0, null, 251);
                }
            }
        }
        return updated;
    }

    public static final LedgerState recordEvent(LedgerState state, LocalDate localDate, String event, String label, int amount, Map params, int count) {
        // Amounts below 1 are ignored before the count is applied, so the state does not change at
        // all.
        if (amount < 1) {
            return state;
        }
        // The count is applied first, so the day's entry exists before the event is attached. If
        // the day is closed or ignored, no entry matches and only the count result is returned.
        LedgerState updated = applyDailyCount(state, localDate, count);
        Iterable iterable = updated.pages;
        List firstEvents = updated.seenEvents;
        Iterator iterator = iterable.iterator();
        Object next;
        do {
            if (!iterator.hasNext()) {
                next = null;
                break;
            }
            next = iterator.next();
        } while (!((LedgerPage) next).day.equals(localDate));
        LedgerPage entry = (LedgerPage) next;
        if (entry != null) {
            String id = entry.dayKey;
            int revision = entry.rev;
            List events = entry.counts;
            int index = 0;
            // Events not starting with "first_" are aggregated per day by event and label.
            // "first_" events are recorded at most once across the whole state, through
            // firstEvents.
            if (!StringsKt.startsWith(event, "first_", false)) {
                Iterator eventIterator = events.iterator();
                while (true) {
                    if (!eventIterator.hasNext()) {
                        index = -1;
                        break;
                    }
                    PageCountEvent candidate = (PageCountEvent) eventIterator.next();
                    if (Intrinsics.areEqual(candidate.event, event) && Intrinsics.areEqual(candidate.label, label)) {
                        break;
                    }
                    index++;
                }
                int overflowCount = entry.countsTruncated;
                // Counts are capped at 1,000,000. Example: an existing 999,990 plus 20 stores
                // 1,000,000, not 1,000,010. A new event with an amount over the cap also starts at
                // 1,000,000.
                int newCount = 1000000;
                if (index >= 0) {
                    PageCountEvent existing = (PageCountEvent) events.get(index);
                    int sum = existing.n + amount;
                    if (sum <= 1000000) {
                        newCount = sum;
                    }
                    boolean empty = params.isEmpty();
                    Map mergedParams = existing.custom;
                    if (!empty) {
                        mergedParams = MapsKt.plus(mergedParams, params);
                    }
                    String existingEvent = existing.event;
                    String existingLabel = existing.label;
                    PageCountEvent replaced = new PageCountEvent(existingEvent, existingLabel, newCount, mergedParams);
                    ArrayList copy = new ArrayList(events);
                    copy.set(index, replaced);
                    events = copy;
                } else if (events.size() < 64) {
                    events = CollectionsKt.plus(events, new PageCountEvent(event, label, amount <= 1000000 ? amount : newCount, params));
                } else {
                    overflowCount++;
                }
                // Every recorded aggregate event bumps the revision, so the day becomes pending
                // again.
                LedgerPage updatedEntry = LedgerPage.copy(entry, revision + 1, 0, 0, events, overflowCount, null, null, 1659);
                ArrayList collection = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (LedgerPage other : (Iterable<LedgerPage>) iterable) {
                    if (other.dayKey.equals(id)) {
                        other = updatedEntry;
                    }
                    collection.add(other);
                }
                return LedgerState.copy(updated, null, collection, null, null, null, 0, null, 251);
            }
            // A "first_" event already in firstEvents changes nothing, and no revision is bumped.
            if (!firstEvents.contains(event)) {
                LedgerPage updatedEntry = LedgerPage.copy(entry, revision + 1, 0, 0, null, 0, CollectionsKt.plus(entry.firsts, event), null, 1531);
                ArrayList collection = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (LedgerPage other : (Iterable<LedgerPage>) iterable) {
                    if (other.dayKey.equals(id)) {
                        other = updatedEntry;
                    }
                    collection.add(other);
                }
                return LedgerState.copy(updated, null, collection, null, CollectionsKt.plus(firstEvents, event), null, 0, null, 235);
            }
        }
        return updated;
    }

    public static final Summary toSummary(LedgerState state) {
        Iterable iterable = state.pages;
        ArrayList collection = new ArrayList();
        for (Object next : iterable) {
            LedgerPage entry = (LedgerPage) next;
            // An entry is pending while its revision is ahead of its synced revision.
            if (entry.rev > entry.ackedRev) {
                collection.add(next);
            }
        }
        List sorted = CollectionsKt.sortedWith(collection, (a, b) -> ((LedgerPage) a).day.compareTo(((LedgerPage) b).day));
        int lost = state.droppedDays;
        Map extras = state.envelopeCustom;
        return new Summary(sorted, lost, extras);
    }
}
