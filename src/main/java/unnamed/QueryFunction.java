/*
 * Implements a single Kotlin Function1 whose behaviour is chosen by a fixed selector, with every
 * branch using the same stored query string as its key, value or filter. Depending on the branch,
 * invoke treats its receiver as an app entry, a semantics scope, a failure reason, a state object,
 * a SQLite connection or a serialized list. It then returns a match flag, Unit, a modified copy, a
 * query result or re-serialized text. Database branches prepare one statement, bind the query as
 * parameter 1, read rows and close the statement in a finally block. List branches decode, filter
 * or append against the query, then encode again.
 */
package unnamed;

import androidx.compose.ui.semantics.d;
import androidx.compose.ui.semantics.f;
import com.elsalix.logging.Level;
import com.elsalix.zafiro.repo.ApiRepository;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function1;

/**
 * Single-argument callbacks sharing one class; {@code selector} picks the behaviour
 * and {@code query} is the string value each of them works with.
 */
public final class QueryFunction implements Function1 {
    /**
     * Fixed at construction; invoke switches on it, and any value outside 0..28 falls through to
     * the search-history branch.
     */
    public final int selector;
    /**
     * Shared input for every branch: a match needle, an SQL parameter, an id to drop or select, or
     * a value to store.
     */
    public final String query;

    /**
     * The middle argument is never stored or read, so it has no effect on any branch.
     */
    public QueryFunction(int selector, Object unused, String query) {
        this.selector = selector;
        this.query = query;
    }

    /**
     * Casts receiver to the type its branch expects, so a receiver of the wrong type fails with
     * ClassCastException instead of returning a value.
     */
    @Override
    public Object invoke(Object receiver) {
        int selector = this.selector;
        UnitValue unit = UnitValue.INSTANCE;
        String query = this.query;
        switch (selector) {
            case 0: {
                // Matches when any alias or the name contains the query
                AppInfo appInfo = (AppInfo) receiver;
                // getClass() on a null receiver throws NullPointerException, which stops the
                // branch before any field is read.
                appInfo.getClass();
                LinkedHashSet aliases = appInfo.aliases;
                if (!aliases.isEmpty()) {
                    for (Object alias : aliases) {
                        // Only the alias and the name are lowered with Locale.ROOT; the query is
                        // used exactly as given, and the first matching alias returns true without
                        // checking the rest.
                        String lowerAlias = ((String) alias).toLowerCase(Locale.ROOT);
                        if (TextHelpers.contains(lowerAlias, query, false)) {
                            return true;
                        }
                    }
                }
                // Reached when the alias set is empty or no alias matched, so the name is the last
                // check.
                String lowerName = appInfo.name.toLowerCase(Locale.ROOT);
                return TextHelpers.contains(lowerName, query, false);
            }
            case 1: {
                io.ktor.server.engine.g serverConfig = (io.ktor.server.engine.g) receiver;
                serverConfig.getClass();
                // Writes the query into field a of the receiver and returns Unit.
                serverConfig.a = query;
                return unit;
            }
            case 2: {
                SemanticsScope resetSelectionAction = (SemanticsScope) receiver;

                // Sets two entries on the scope, a new SemanticsFlag under d.k and then the query
                // under d.d.
                resetSelectionAction.set(
                        d.k,
                        new SemanticsFlag()
                );

                resetSelectionAction.set(
                        d.d,
                        query
                );
                return unit;
            }
            case 3:
                // Passes the query to f.e on the scope and sets nothing else.
                f.e((SemanticsScope) receiver, query);
                return unit;
            case 4: {
                SemanticsScope queryProgressAction = (SemanticsScope) receiver;

                queryProgressAction.set(
                        d.d,
                        query
                );

                // After storing the query under d.d, this branch also stores the float 0 under
                // d.u.
                queryProgressAction.set(
                        d.u,
                        0f
                );
                return unit;
            }
            case 5: {
                String reason = (String) receiver;
                // The query is written into the message as the group and the receiver as the
                // failure reason; the logger's last argument is null.
                Logger3.log(Level.WARN, "appdev_zafiro_BuiltinToolSettingsViewModel", "setGroupEnabled failed group=" + query + " reason=" + reason, null);
                return unit;
            }
            case 6: {
                String reason = (String) receiver;
                // Same warning as the branch above, but the query is labelled as the tool.
                Logger3.log(Level.WARN, "appdev_zafiro_BuiltinToolSettingsViewModel", "setEnabled failed tool=" + query + " reason=" + reason, null);
                return unit;
            }
            case 7: {
                // Marks the option whose id equals the query as the selected one
                ConfigState configState = (ConfigState) receiver;
                configState.getClass();
                Iterable<SelectableOption> iterable = configState.options;
                // The size from CollectionMapper.sizeOrDefault, with 10 as its fallback argument,
                // only presizes the list; one entry is still added per option.
                ArrayList arrayList = new ArrayList(CollectionMapper.sizeOrDefault(iterable, 10));
                for (SelectableOption option : iterable) {
                    // Each option is rebuilt with its selected flag set to whether its id equals
                    // the query, so at most one id-matching option ends up selected and every
                    // other option is cleared.
                    arrayList.add(SelectableOption.withSelected(option, option.id.equals(query)));
                }
                // The new option list and the query are passed into the copy, and the trailing int
                // is handed to ConfigState.copy as is.
                return ConfigState.copy(configState, null, null, null, null, false, null, null, null, false, null, null,
                        false, null, null, null, null, null, null, null, null, null, null, null, false,
                        null, null, arrayList, query, null, null, false, 1946157055);
            }
            case 8: {
                SqliteConnection db = (SqliteConnection) receiver;
                db.getClass();
                // Loads every conversation sharing the given root_id, oldest first by created_at.
                SqliteStatement stmt = db.prepare("SELECT * FROM conversation WHERE root_id = ? ORDER BY created_at ASC");
                try {
                    stmt.bindText(1, query);
                    // Column positions are resolved by name once, before stepping, so the row loop
                    // reads by index and does not depend on the table's column order.
                    int idColumn = ColumnLookup.indexOf(stmt, "id");
                    int titleColumn = ColumnLookup.indexOf(stmt, "title");
                    int titleEditedColumn = ColumnLookup.indexOf(stmt, "title_edited");
                    int createdAtColumn = ColumnLookup.indexOf(stmt, "created_at");
                    int updatedAtColumn = ColumnLookup.indexOf(stmt, "updated_at");
                    int lastMessagePreviewColumn = ColumnLookup.indexOf(stmt, "last_message_preview");
                    int turnCountColumn = ColumnLookup.indexOf(stmt, "turn_count");
                    int draftTextColumn = ColumnLookup.indexOf(stmt, "draft_text");
                    int leafIdColumn = ColumnLookup.indexOf(stmt, "leaf_id");
                    int configIdColumn = ColumnLookup.indexOf(stmt, "config_id");
                    int hasUnreadColumn = ColumnLookup.indexOf(stmt, "has_unread");
                    int rootIdColumn = ColumnLookup.indexOf(stmt, "root_id");
                    int parentIdColumn = ColumnLookup.indexOf(stmt, "parent_id");
                    int forkTurnColumn = ColumnLookup.indexOf(stmt, "fork_turn");
                    ArrayList records = new ArrayList();
                    while (stmt.step()) {
                        String id = stmt.getText(idColumn);
                        String title = stmt.getText(titleColumn);
                        // SQLite stores these flags as integers; any nonzero value becomes true,
                        // so 1 is true and 0 is false.
                        boolean titleEdited = ((int) stmt.getLong(titleEditedColumn)) != 0;
                        long createdAt = stmt.getLong(createdAtColumn);
                        long updatedAt = stmt.getLong(updatedAtColumn);
                        String lastMessagePreview = stmt.getText(lastMessagePreviewColumn);
                        int turnCount = (int) stmt.getLong(turnCountColumn);
                        String draftText = stmt.getText(draftTextColumn);
                        // leaf_id, parent_id and fork_turn are the only columns checked with
                        // isNull; they map SQL NULL to Java null, while the other columns are read
                        // directly.
                        String leafId = stmt.isNull(leafIdColumn) ? null : stmt.getText(leafIdColumn);
                        String configId = stmt.getText(configIdColumn);
                        boolean hasUnread = ((int) stmt.getLong(hasUnreadColumn)) != 0;
                        String rootId = stmt.getText(rootIdColumn);
                        String parentId = stmt.isNull(parentIdColumn) ? null : stmt.getText(parentIdColumn);
                        // fork_turn is boxed into an Integer so a NULL column can stay null rather
                        // than becoming 0.
                        Integer forkTurn = stmt.isNull(forkTurnColumn) ? null : Integer.valueOf((int) stmt.getLong(forkTurnColumn));
                        ConversationRecord conversationRecord = new ConversationRecord(id, title, titleEdited, createdAt, updatedAt, lastMessagePreview, turnCount, draftText, leafId, configId, hasUnread, rootId, parentId, forkTurn);
                        records.add(conversationRecord);
                    }
                    // An unmatched root_id yields an empty list, not null.
                    return records;
                } finally {
                    // Closing in finally releases the statement on the normal return and also when
                    // a read or constructor call throws.
                    stmt.close();
                }
            }
            case 9: {
                SqliteConnection db = (SqliteConnection) receiver;
                db.getClass();
                // Selects only the id column, which is why the loop reads column index 0 and needs
                // no name lookup.
                SqliteStatement stmt = db.prepare("SELECT id FROM conversation WHERE root_id = ? ORDER BY created_at ASC");
                try {
                    stmt.bindText(1, query);
                    ArrayList ids = new ArrayList();
                    while (stmt.step()) {
                        ids.add(stmt.getText(0));
                    }
                    return ids;
                } finally {
                    stmt.close();
                }
            }
            case 10: {
                SqliteConnection db = (SqliteConnection) receiver;
                db.getClass();
                // Ordering by updated_at descending with LIMIT 1 picks the most recently updated
                // conversation in the root's group.
                SqliteStatement stmt = db.prepare("SELECT * FROM conversation WHERE root_id = ? ORDER BY updated_at DESC LIMIT 1");
                try {
                    stmt.bindText(1, query);
                    int idColumn = ColumnLookup.indexOf(stmt, "id");
                    int titleColumn = ColumnLookup.indexOf(stmt, "title");
                    int titleEditedColumn = ColumnLookup.indexOf(stmt, "title_edited");
                    int createdAtColumn = ColumnLookup.indexOf(stmt, "created_at");
                    int updatedAtColumn = ColumnLookup.indexOf(stmt, "updated_at");
                    int lastMessagePreviewColumn = ColumnLookup.indexOf(stmt, "last_message_preview");
                    int turnCountColumn = ColumnLookup.indexOf(stmt, "turn_count");
                    int draftTextColumn = ColumnLookup.indexOf(stmt, "draft_text");
                    int leafIdColumn = ColumnLookup.indexOf(stmt, "leaf_id");
                    int configIdColumn = ColumnLookup.indexOf(stmt, "config_id");
                    int hasUnreadColumn = ColumnLookup.indexOf(stmt, "has_unread");
                    int rootIdColumn = ColumnLookup.indexOf(stmt, "root_id");
                    int parentIdColumn = ColumnLookup.indexOf(stmt, "parent_id");
                    int forkTurnColumn = ColumnLookup.indexOf(stmt, "fork_turn");
                    ConversationRecord conversationRecord = null;
                    // A single step is enough, because the query returns at most one row.
                    if (stmt.step()) {
                        String id = stmt.getText(idColumn);
                        String title = stmt.getText(titleColumn);
                        boolean titleEdited = ((int) stmt.getLong(titleEditedColumn)) != 0;
                        long createdAt = stmt.getLong(createdAtColumn);
                        long updatedAt = stmt.getLong(updatedAtColumn);
                        String lastMessagePreview = stmt.getText(lastMessagePreviewColumn);
                        int turnCount = (int) stmt.getLong(turnCountColumn);
                        String draftText = stmt.getText(draftTextColumn);
                        String leafId = stmt.isNull(leafIdColumn) ? null : stmt.getText(leafIdColumn);
                        String configId = stmt.getText(configIdColumn);
                        boolean hasUnread = ((int) stmt.getLong(hasUnreadColumn)) != 0;
                        String rootId = stmt.getText(rootIdColumn);
                        String parentId = stmt.isNull(parentIdColumn) ? null : stmt.getText(parentIdColumn);
                        Integer forkTurn = stmt.isNull(forkTurnColumn) ? null : Integer.valueOf((int) stmt.getLong(forkTurnColumn));
                        conversationRecord = new ConversationRecord(id, title, titleEdited, createdAt, updatedAt, lastMessagePreview, turnCount, draftText, leafId, configId, hasUnread, rootId, parentId, forkTurn);
                    }
                    // Null when no conversation has this root_id.
                    return conversationRecord;
                } finally {
                    stmt.close();
                }
            }
            case 11: {
                SqliteConnection db = (SqliteConnection) receiver;
                db.getClass();
                // Looks up one conversation by its own id; the row mapping matches the root_id
                // branches above.
                SqliteStatement stmt = db.prepare("SELECT * FROM conversation WHERE id = ? LIMIT 1");
                try {
                    stmt.bindText(1, query);
                    int idColumn = ColumnLookup.indexOf(stmt, "id");
                    int titleColumn = ColumnLookup.indexOf(stmt, "title");
                    int titleEditedColumn = ColumnLookup.indexOf(stmt, "title_edited");
                    int createdAtColumn = ColumnLookup.indexOf(stmt, "created_at");
                    int updatedAtColumn = ColumnLookup.indexOf(stmt, "updated_at");
                    int lastMessagePreviewColumn = ColumnLookup.indexOf(stmt, "last_message_preview");
                    int turnCountColumn = ColumnLookup.indexOf(stmt, "turn_count");
                    int draftTextColumn = ColumnLookup.indexOf(stmt, "draft_text");
                    int leafIdColumn = ColumnLookup.indexOf(stmt, "leaf_id");
                    int configIdColumn = ColumnLookup.indexOf(stmt, "config_id");
                    int hasUnreadColumn = ColumnLookup.indexOf(stmt, "has_unread");
                    int rootIdColumn = ColumnLookup.indexOf(stmt, "root_id");
                    int parentIdColumn = ColumnLookup.indexOf(stmt, "parent_id");
                    int forkTurnColumn = ColumnLookup.indexOf(stmt, "fork_turn");
                    ConversationRecord conversationRecord = null;
                    if (stmt.step()) {
                        String id = stmt.getText(idColumn);
                        String title = stmt.getText(titleColumn);
                        boolean titleEdited = ((int) stmt.getLong(titleEditedColumn)) != 0;
                        long createdAt = stmt.getLong(createdAtColumn);
                        long updatedAt = stmt.getLong(updatedAtColumn);
                        String lastMessagePreview = stmt.getText(lastMessagePreviewColumn);
                        int turnCount = (int) stmt.getLong(turnCountColumn);
                        String draftText = stmt.getText(draftTextColumn);
                        String leafId = stmt.isNull(leafIdColumn) ? null : stmt.getText(leafIdColumn);
                        String configId = stmt.getText(configIdColumn);
                        boolean hasUnread = ((int) stmt.getLong(hasUnreadColumn)) != 0;
                        String rootId = stmt.getText(rootIdColumn);
                        String parentId = stmt.isNull(parentIdColumn) ? null : stmt.getText(parentIdColumn);
                        Integer forkTurn = stmt.isNull(forkTurnColumn) ? null : Integer.valueOf((int) stmt.getLong(forkTurnColumn));
                        conversationRecord = new ConversationRecord(id, title, titleEdited, createdAt, updatedAt, lastMessagePreview, turnCount, draftText, leafId, configId, hasUnread, rootId, parentId, forkTurn);
                    }
                    // Null when the id does not exist.
                    return conversationRecord;
                } finally {
                    stmt.close();
                }
            }
            case 12: {
                SqliteConnection db = (SqliteConnection) receiver;
                db.getClass();
                // No ORDER BY is given, so entries come back in whatever order SQLite returns
                // them.
                String sql = "\n        SELECT * FROM conversation_entry\n        WHERE conversation_id = ?\n        ";
                SqliteStatement stmt = db.prepare(sql);
                try {
                    stmt.bindText(1, query);
                    int conversationIdColumn = ColumnLookup.indexOf(stmt, "conversation_id");
                    int idColumn = ColumnLookup.indexOf(stmt, "id");
                    int parentIdColumn = ColumnLookup.indexOf(stmt, "parent_id");
                    int timestampColumn = ColumnLookup.indexOf(stmt, "timestamp");
                    int messageJsonColumn = ColumnLookup.indexOf(stmt, "message_json");
                    ArrayList entries = new ArrayList();
                    while (stmt.step()) {
                        // The record takes the timestamp first, then conversation id, entry id,
                        // the nullable parent id and the message JSON.
                        ConversationEntryRecord entry = new ConversationEntryRecord(
                                stmt.getLong(timestampColumn), stmt.getText(conversationIdColumn),
                                stmt.getText(idColumn), stmt.isNull(parentIdColumn) ? null : stmt.getText(parentIdColumn), stmt.getText(messageJsonColumn)
                        );
                        entries.add(entry);
                    }
                    return entries;
                } finally {
                    stmt.close();
                }
            }
            case 13: {
                SqliteConnection db = (SqliteConnection) receiver;
                db.getClass();
                // COUNT(*) always produces exactly one row, even when no entries match.
                SqliteStatement stmt = db.prepare("SELECT COUNT(*) FROM conversation_entry WHERE conversation_id = ?");
                try {
                    stmt.bindText(1, query);
                    // The count is narrowed from long to int, and the 0 fallback applies only if
                    // step returns no row.
                    return stmt.step() ? (int) stmt.getLong(0) : 0;
                } finally {
                    stmt.close();
                }
            }
            case 14: {
                SqliteConnection db = (SqliteConnection) receiver;
                db.getClass();
                SqliteStatement stmt = db.prepare("DELETE FROM conversation WHERE root_id = ?");
                try {
                    stmt.bindText(1, query);
                    // A single step runs the DELETE; a DELETE returns no rows to read.
                    stmt.step();
                    // The changed-row count comes from the connection after the step and before
                    // the statement is closed, so it reports this delete.
                    return DbChanges.changedRows(db);
                } finally {
                    stmt.close();
                }
            }
            case 15: {
                SqliteConnection db = (SqliteConnection) receiver;
                db.getClass();
                // The bound query is joined between two percent signs, so it matches anywhere
                // inside message_json; results are newest first by timestamp.
                SqliteStatement stmt = db.prepare("\n        SELECT * FROM conversation_entry\n        WHERE message_json LIKE '%' || ? || '%'\n        ORDER BY timestamp DESC\n        ");
                try {
                    stmt.bindText(1, query);
                    int conversationIdColumn = ColumnLookup.indexOf(stmt, "conversation_id");
                    int idColumn = ColumnLookup.indexOf(stmt, "id");
                    int parentIdColumn = ColumnLookup.indexOf(stmt, "parent_id");
                    int timestampColumn = ColumnLookup.indexOf(stmt, "timestamp");
                    int messageJsonColumn = ColumnLookup.indexOf(stmt, "message_json");
                    ArrayList entries = new ArrayList();
                    while (stmt.step()) {
                        ConversationEntryRecord entry = new ConversationEntryRecord(
                                stmt.getLong(timestampColumn), stmt.getText(conversationIdColumn),
                                stmt.getText(idColumn), stmt.isNull(parentIdColumn) ? null : stmt.getText(parentIdColumn), stmt.getText(messageJsonColumn)
                        );
                        entries.add(entry);
                    }
                    return entries;
                } finally {
                    stmt.close();
                }
            }
            case 16: {
                String json = (String) receiver;
                json.getClass();
                // Decodes the tool list from the JSON receiver, keeps the tools whose id differs
                // from the query, and encodes the rest back to JSON.
                ArrayList<ToolEntry> tools = ToolJsonResponses.parseTools(json);
                ArrayList remaining = new ArrayList();
                for (Object entry : tools) {
                    // Every tool with a matching id is dropped, not just the first, and an unknown
                    // id returns the same tools re-encoded.
                    if (!Objects2.equal(((ToolEntry) entry).id, query)) {
                        remaining.add(entry);
                    }
                }
                return ToolJsonResponses.toolsToJson(remaining);
            }
            case 17: {
                String activeText = (String) receiver;
                activeText.getClass();
                // The same filter-and-re-encode pattern, applied to rules parsed from the receiver
                // text.
                ArrayList<RuleEntry> rules = StringTools.parseRules(activeText);
                ArrayList remaining = new ArrayList();
                for (Object entry : rules) {
                    // Calls equals on the rule's id, so the rule ids must be non-null.
                    if (!((RuleEntry) entry).id.equals(query)) {
                        remaining.add(entry);
                    }
                }
                // Encoding happens even when nothing was removed, so the result is fresh JSON
                // rather than the receiver.
                return ApiRepository.toRulesJson(remaining);
            }
            case 18: {
                ImageState imageState = (ImageState) receiver;
                imageState.getClass();
                Iterable items = imageState.items;
                ArrayList kept = new ArrayList();
                for (Object element : items) {
                    ImageItem it = (ImageItem) element;
                    boolean shouldInclude = true;
                    // Filters are matched by id, while mappers have no id field and are matched by
                    // the decimal string of their source value's hashCode.
                    if (it instanceof ImageFilter) {
                        shouldInclude = !Objects2.equal(((ImageFilter) it).id, query);
                    } else if (it instanceof ImageMapper) {
                        // For example, a source value with hashCode 42 is dropped only when the
                        // query is the string "42".
                        shouldInclude = !Objects2.equal(String.valueOf(((ImageMapper) it).source.value.hashCode()), query);
                    } else {
                        // Any item that is neither a filter nor a mapper is treated as impossible;
                        // Errors.unreachable is called and the branch returns null.
                        Errors.unreachable();
                        return null;
                    }

                    if (shouldInclude) {
                        kept.add(element);
                    }
                }

                // Only the filtered item list is passed into the copy; the other arguments are
                // null, with 5 as the trailing int.
                return ImageState.copy(imageState, null, kept, null, 5);
            }
            case 19: {
                // Adds a filter for the query unless one is already present
                ImageState imageState = (ImageState) receiver;
                imageState.getClass();
                List list = imageState.items;
                // Only ImageFilter items take part in the duplicate check, so a mapper whose
                // hashCode string equals the query does not block the add.
                if (!list.isEmpty()) {
                    for (Object element : list) {
                        if (element instanceof ImageFilter && Objects2.equal(((ImageFilter) element).id, query)) {
                            return imageState;
                        }
                    }
                }
                // On a duplicate, the same state instance is returned above; otherwise the new
                // filter is appended at the end of the list.
                return ImageState.copy(imageState, null, CollectionHelpers.plus(list, new ImageFilter(query)), null, 5);
            }
            case 20:
                f.e((SemanticsScope) receiver, query);
                // Both of these branches pass the query to f.e and then call f.g with 5.
                f.g((SemanticsScope) receiver, 5);
                return unit;
            case 21:
                f.e((SemanticsScope) receiver, query);
                f.g((SemanticsScope) receiver, 5);
                return unit;
            case 22: {
                String configText = (String) receiver;
                ConfigSnapshot configSnapshot = LifecycleOwnerDefault.parseConfig(configText);
                // Returns the receiver text unchanged when the selection already equals the query;
                // otherwise the copy replaces the selection and is serialized.
                return !configSnapshot.selection.equals(query) ? LifecycleOwnerDefault.serializeConfig(ConfigSnapshot.copy(configSnapshot, null, query, null, 5)) : configText;
            }
            case 23: {
                // Removes the saved config with the trimmed id; null when nothing was removed
                String configText = (String) receiver;
                ConfigSnapshot configSnapshot = LifecycleOwnerDefault.parseConfig(configText);
                String activeConfigId = configSnapshot.activeConfigId;
                // The id is trimmed once and used both for the removal and for the active-id
                // comparison.
                String itemId = TextHelpers.trim(query).toString();
                List savedConfigs = configSnapshot.configs;
                ArrayList remaining = new ArrayList();
                Iterator iterator = savedConfigs.iterator();
                while (iterator.hasNext()) {
                    Object element = iterator.next();
                    if (!((SavedLlmConfig) element).id.equals(itemId)) {
                        remaining.add(element);
                    }
                }
                // Null when nothing matched. Otherwise the active id becomes null if no configs
                // are left, becomes the first remaining id if the active one was removed, and is
                // kept in any other case. For example, with configs a, b and c, active b and query
                // " b ", the result keeps a and c with a active.
                return remaining.size() == savedConfigs.size() ? null : LifecycleOwnerDefault.serializeConfig(ConfigSnapshot.copy(configSnapshot, remaining.isEmpty() ? null : Objects2.equal(activeConfigId, itemId) ? ((SavedLlmConfig) CollectionHelpers.first(remaining)).id : activeConfigId, null, remaining, 2));
            }
            case 24: {
                // Makes the saved config with the trimmed id active; null when absent or already active
                String configText = (String) receiver;
                ConfigSnapshot configSnapshot = LifecycleOwnerDefault.parseConfig(configText);
                List savedConfigs = configSnapshot.configs;
                // An empty list returns null at once, before any trimming or searching.
                if (savedConfigs.isEmpty()) {
                    return null;
                }
                boolean found = false;
                for (Object element : savedConfigs) {
                    // The query is trimmed again for each comparison, so leading or trailing
                    // spaces in the query never prevent a match.
                    if (((SavedLlmConfig) element).id.equals(TextHelpers.trim(query).toString())) {
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    return null;
                }
                // Null when the id is already active; otherwise only the active id is replaced
                // with the trimmed query, and the result is serialized.
                return Objects2.equal(configSnapshot.activeConfigId, TextHelpers.trim(query).toString()) ? null : LifecycleOwnerDefault.serializeConfig(ConfigSnapshot.copy(configSnapshot, TextHelpers.trim(query).toString(), null, null, 6));
            }
            case 25: {
                String json = (String) receiver;
                json.getClass();
                // Drops masking rules whose id equals the query and encodes the rest; if no id
                // matches, the same rules are re-encoded.
                ArrayList<MaskingRuleEntry> maskingRules = StringTools.parseMaskingRules(json);
                ArrayList remaining = new ArrayList();
                for (Object entry : maskingRules) {
                    if (!((MaskingRuleEntry) entry).id.equals(query)) {
                        remaining.add(entry);
                    }
                }
                return ApiRepository.toMaskingRulesJson(remaining);
            }
            case 26: {
                String json = (String) receiver;
                json.getClass();
                // Decodes with the shared EntryListCodec.format and compares ids through
                // Objects2.equal before encoding again.
                ArrayList<StoredEntry> storedEntries = EntryListCodec.decode(EntryListCodec.format, json);
                ArrayList remaining = new ArrayList();
                for (Object entry : storedEntries) {
                    if (!Objects2.equal(((StoredEntry) entry).id, query)) {
                        remaining.add(entry);
                    }
                }
                return EntryListCodec.encode(remaining);
            }
            case 27: {
                ToggleState2 toggleState = (ToggleState2) receiver;
                // Returns a copy carrying the query, with false, 0, false and 55 as the remaining
                // arguments; the receiver is not changed.
                return ToggleState2.copy(toggleState, false, 0, query, null, false, 55);
            }
            case 28: {
                String memJson = (String) receiver;
                List memories = ToolJsonResponses.parseMemories(memJson);
                // Null signals that the memory is already stored, so no new JSON is written.
                if (memories.contains(query)) {
                    return null;
                }
                // Appends the query as the last memory and serializes it together with the current
                // wall-clock time in milliseconds.
                return ToolJsonResponses.memoriesToJson(CollectionHelpers.plus(memories, query), System.currentTimeMillis());
            }
            default: {
                SearchState queryState = (SearchState) receiver;
                List history = queryState.history;
                // The query is appended to the history only if it is non-empty and not already
                // present. For example, history [a] with query "b" becomes [a, b], while query ""
                // or "a" takes the second copy with no history list. Both copies pass an empty
                // string and differ only in the history argument and the trailing int.
                return !(query.length() == 0 || history.contains(query)) ? SearchState.copy(queryState, false, false, false, false, CollectionHelpers.plus(history, query), false, "", false, 303) : SearchState.copy(queryState, false, false, false, false, null, false, "", false, 319);
            }
        }
    }

    /**
     * Same as the three-argument constructor but with the arguments in the opposite order and
     * without the unused value.
     */
    public QueryFunction(String query, int selector) {
        this.selector = selector;
        this.query = query;
    }
}
