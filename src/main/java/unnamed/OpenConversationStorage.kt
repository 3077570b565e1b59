package unnamed

import android.content.Context
import androidx.room.Room
import com.elsalix.zafiro.app.conversation.ConversationDatabase

/** Opens the app's conversation database (Room finds the generated ConversationDatabase_Impl). */
fun openConversationStorage(context: Context): ConversationDatabase =
    Room.databaseBuilder(context, ConversationDatabase::class.java, "conversation.db").build()
