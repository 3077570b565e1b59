/*
 * Bundles ten injectable operations into one immutable value: two DefaultProviderFactory fields,
 * one DispatchFunction1 and seven Kotlin function objects taking one to three arguments. Default
 * holds a single shared instance built from fixed objects. A caller swaps individual operations by
 * constructing a new instance with different arguments. equals compares every field by reference
 * and hashCode folds the field hashes with a multiplier of 31, so equal instances, which hold the
 * very same objects, always hash alike.
 */
package com.elsalix.zafiro.app.ui.model.conversation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import unnamed.DefaultProviderFactory;
import unnamed.DispatchFunction1;
import unnamed.Strings;

public final class ConversationHistoryViewModelDependencies {

    // Default wiring of all dependencies.
    public static final ConversationHistoryViewModelDependencies Default = new ConversationHistoryViewModelDependencies(new DefaultProviderFactory(15),
            new ConversationHistoryViewModelDependencies$Companion$Default$2(1, null),
            new ConversationHistoryViewModelDependencies$Companion$Default$3(2, null),
            new ConversationHistoryViewModelDependencies$Companion$Default$4(3, null),
            new ConversationHistoryViewModelDependencies$Companion$Default$5(2, null),
            new ConversationHistoryViewModelDependencies$Companion$Default$6(3, null),
            new ConversationHistoryViewModelDependencies$Companion$Default$7(2, null), new DispatchFunction1(27),
            new ConversationHistoryViewModelDependencies$Companion$Default$9(3, null), new DefaultProviderFactory(16));

    public final DefaultProviderFactory observeConversations;
    /**
     * Arity follows the declared interface: invoke takes one argument here, two for
     * deleteConversation, forkConversation and searchConversations, and three for
     * renameConversation, setConversationPinned and setHasUnread.
     */
    public final Function1 loadPinnedConversations;
    public final Function2 deleteConversation;
    public final Function3 renameConversation;
    public final Function2 forkConversation;
    public final Function3 setConversationPinned;
    public final Function2 searchConversations;
    public final DispatchFunction1 destroyAgent;
    public final Function3 setHasUnread;
    public final DefaultProviderFactory observeActiveStates;

    /**
     * Stores each argument as given, with no null check. hashCode dereferences every field, so an
     * instance built with a null argument throws NullPointerException from hashCode.
     */
    public ConversationHistoryViewModelDependencies(DefaultProviderFactory observeConversations, Function1 loadPinnedConversations, Function2 deleteConversation, Function3 renameConversation, Function2 forkConversation, Function3 setConversationPinned, Function2 searchConversations, DispatchFunction1 destroyAgent, Function3 setHasUnread, DefaultProviderFactory observeActiveStates) {
        this.observeConversations = observeConversations;
        this.loadPinnedConversations = loadPinnedConversations;
        this.deleteConversation = deleteConversation;
        this.renameConversation = renameConversation;
        this.forkConversation = forkConversation;
        this.setConversationPinned = setConversationPinned;
        this.searchConversations = searchConversations;
        this.destroyAgent = destroyAgent;
        this.setHasUnread = setHasUnread;
        this.observeActiveStates = observeActiveStates;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ConversationHistoryViewModelDependencies)) {
            return false;
        } else {
            ConversationHistoryViewModelDependencies conversationHistoryViewModelDependencies = (ConversationHistoryViewModelDependencies)other;
            if (this.observeConversations != conversationHistoryViewModelDependencies.observeConversations) {
                return false;
            } else if (this.loadPinnedConversations != conversationHistoryViewModelDependencies.loadPinnedConversations) {
                return false;
            } else if (this.deleteConversation != conversationHistoryViewModelDependencies.deleteConversation) {
                return false;
            } else if (this.renameConversation != conversationHistoryViewModelDependencies.renameConversation) {
                return false;
            } else if (this.forkConversation != conversationHistoryViewModelDependencies.forkConversation) {
                return false;
            } else if (this.setConversationPinned != conversationHistoryViewModelDependencies.setConversationPinned) {
                return false;
            } else if (this.searchConversations != conversationHistoryViewModelDependencies.searchConversations) {
                return false;
            } else if (this.destroyAgent != conversationHistoryViewModelDependencies.destroyAgent) {
                return false;
            } else if (this.setHasUnread != conversationHistoryViewModelDependencies.setHasUnread) {
                return false;
            } else {
                return this.observeActiveStates == conversationHistoryViewModelDependencies.observeActiveStates;
            }
        }
    }

    @Override
    public final int hashCode() {
        int i = this.observeConversations.hashCode() * 31;
        i = (this.loadPinnedConversations.hashCode() + i) * 31;
        i = (this.deleteConversation.hashCode() + i) * 31;
        i = Strings.accumulateHash(this.renameConversation, i, 31);
        i = (this.forkConversation.hashCode() + i) * 31;
        i = Strings.accumulateHash(this.setConversationPinned, i, 31);
        i = (this.searchConversations.hashCode() + i) * 31;
        i = (this.destroyAgent.hashCode() + i) * 31;
        i = Strings.accumulateHash(this.setHasUnread, i, 31);
        return this.observeActiveStates.hashCode() + i;
    }

    @Override
    public final String toString() {
        return "ConversationHistoryViewModelDependencies(observeConversations=" + this.observeConversations + ", loadPinnedConversations=" + this.loadPinnedConversations + ", deleteConversation=" + this.deleteConversation + ", renameConversation=" + this.renameConversation + ", forkConversation=" + this.forkConversation + ", setConversationPinned=" + this.setConversationPinned + ", searchConversations=" + this.searchConversations + ", destroyAgent=" + this.destroyAgent + ", setHasUnread=" + this.setHasUnread + ", observeActiveStates=" + this.observeActiveStates + ")";
    }
}
