package unnamed;

import com.elsalix.zafiro.app.conversation.ConversationDao;

/**
 * ConversationDao that holds the Room database and two insert adapters, built once per store.
 */
public final class ConversationStore implements ConversationDao {

    @org.jetbrains.annotations.NotNull
    public final androidx.room.d database;

    @org.jetbrains.annotations.NotNull
    public final ConversationInsertAdapter firstDao;

    @org.jetbrains.annotations.NotNull
    public final ConversationInsertAdapter secondDao;

    public ConversationStore(@org.jetbrains.annotations.NotNull androidx.room.d database) {
        super();
        this.database = database;
        // The number selects which kind of adapter is built.
        firstDao = new ConversationInsertAdapter(0);
        secondDao = new ConversationInsertAdapter(1);
    }
}
