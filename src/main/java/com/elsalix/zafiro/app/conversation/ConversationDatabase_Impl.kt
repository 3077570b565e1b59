package com.elsalix.zafiro.app.conversation

import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import unnamed.ConversationDao_Impl
import unnamed.ConversationOpenDelegate
import unnamed.i71

class ConversationDatabase_Impl : ConversationDatabase () {
    /**
     * Built on first access and then reused, so every dao() call returns the same
     * ConversationDao_Impl bound to this database.
     */
    val daoHolder: Lazy<ConversationDao> = lazy {
        ConversationDao_Impl(this@ConversationDatabase_Impl)
    }

    override fun a(inverted: LinkedHashMap<Any?, Any?>): List<androidx.room.a> {
        return ArrayList()
    }

    override fun b(): androidx.room.a {
        // Table names "conversation" and "conversation_entry" go here; both maps passed before
        // them start empty.
        return androidx.room.a(this, LinkedHashMap(), LinkedHashMap(), "conversation", "conversation_entry")
    }

    override fun c(): i71 {
        return ConversationOpenDelegate(this)
    }

    override fun d(): Set<Class<Object?>> {
        return LinkedHashSet()
    }

    override fun e(): LinkedHashMap<Any?, List<Object?>> {
        return LinkedHashMap<Any?, List<Object?>>().apply {
            // ConversationDao is the only key, mapped to an empty list.
            put(ConversationDao::class, emptyList())
        }
    }

    override fun dao(): ConversationDao {
        return daoHolder.value
    }
}
