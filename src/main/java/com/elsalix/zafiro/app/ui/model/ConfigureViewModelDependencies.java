/*
 * Bundles what the configure view model calls into one value: six suspend functions (reading,
 * upserting and deleting saved configs, setting the active one, fetching a model catalog, saving
 * model facts) and a revisions Flow. The class is a plain value holder; equality, hashing and
 * toString cover all seven fields.
 */
package com.elsalix.zafiro.app.ui.model;

import com.elsalix.zafiro.repo.SettingsRepository;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.Flow;

/**
 * The repository operations and revision stream the configure view model uses. Default binds
 * revisions to SettingsRepository.configReader.flow, which counts the saved configs' changes.
 */
public final class ConfigureViewModelDependencies {

    /**
     * The constructor takes the Function4 before the Function3: the catalog fetch comes before
     * saveModelFacts. Each function is the suspend function of its file, taking the continuation last.
     */
    public static final ConfigureViewModelDependencies Default = new ConfigureViewModelDependencies(
            (Function1<Continuation<Object>, Object>) ReadSavedConfigsKt::readSavedConfigs,
            (Function2<unnamed.SavedLlmConfig, Continuation<Object>, Object>) UpsertSavedConfigKt::upsertSavedConfig,
            (Function2<String, Continuation<Object>, Object>) DeleteSavedConfigKt::deleteSavedConfig,
            (Function2<String, Continuation<Object>, Object>) SetActiveConfigKt::setActiveConfig,
            (Function4<String, String, com.elsalix.zafiro.settings.model.LlmProtocol, Continuation<Object>, Object>) FetchModelCatalogKt::fetchModelCatalog,
            (Function3<String, java.util.Map<String, Object>, Continuation<Object>, Object>) SaveModelFactsKt::saveModelFacts,
            SettingsRepository.configReader.flow
    );
    /**
     * In Default this is readSavedConfigs, which takes only the continuation.
     */
    public final Function1 loadDocument;
    public final Function2 upsertConfig;
    public final Function2 deleteConfig;
    public final Function2 setActiveConfig;
    /**
     * Called with two strings, an LlmProtocol and the continuation, as Default's cast shows.
     */
    public final Function4 fetchModelCatalog;
    public final Function3 saveModelFacts;
    /**
     * The only field the constructor checks for null.
     */
    public final Flow revisions;

    public ConfigureViewModelDependencies(Function1 function1, Function2 function2, Function2 function22, Function2 function23, Function4 function4, Function3 function3, Flow flow) {
        // getClass throws NullPointerException for a null flow. The six functions are stored
        // without a check.
        flow.getClass();
        this.loadDocument = function1;
        this.upsertConfig = function2;
        this.deleteConfig = function22;
        this.setActiveConfig = function23;
        this.fetchModelCatalog = function4;
        this.saveModelFacts = function3;
        this.revisions = flow;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ConfigureViewModelDependencies) {
                ConfigureViewModelDependencies configureViewModelDependencies = (ConfigureViewModelDependencies) obj;
                // Functions compare by reference, so two instances are equal only when they share
                // the same function objects. revisions uses areEqual, which calls equals and
                // accepts nulls.
                if (this.loadDocument == configureViewModelDependencies.loadDocument && this.upsertConfig == configureViewModelDependencies.upsertConfig && this.deleteConfig == configureViewModelDependencies.deleteConfig && this.setActiveConfig == configureViewModelDependencies.setActiveConfig && this.fetchModelCatalog == configureViewModelDependencies.fetchModelCatalog && this.saveModelFacts == configureViewModelDependencies.saveModelFacts && Intrinsics.areEqual(this.revisions, configureViewModelDependencies.revisions)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier fold in field order, ending with revisions' hash added unmultiplied. If
        // every field hashes to 1, the steps give 31, 992, 30783, 954304, 29583455, 917087136 and
        // finally 917087137; larger values wrap as int arithmetic.
        int hash = this.loadDocument.hashCode() * 31;
        hash = (this.upsertConfig.hashCode() + hash) * 31;
        hash = (this.deleteConfig.hashCode() + hash) * 31;
        hash = (this.setActiveConfig.hashCode() + hash) * 31;
        hash = (this.fetchModelCatalog.hashCode() + hash) * 31;
        hash = (this.saveModelFacts.hashCode() + hash) * 31;
        return this.revisions.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return "ConfigureViewModelDependencies(loadDocument=" + this.loadDocument + ", upsertConfig=" + this.upsertConfig + ", deleteConfig=" + this.deleteConfig + ", setActiveConfig=" + this.setActiveConfig + ", fetchModelCatalog=" + this.fetchModelCatalog + ", saveModelFacts=" + this.saveModelFacts + ", revisions=" + this.revisions + ")";
    }
}
