/*
 * Keeps a ToolRegistry in step with a ToolShape and registers every tool against one shared
 * AgenticToolExecutor. That executor receives the same entriesByName map this class clears, plus a
 * local-tool callback bound to this instance. syncTools first drops each registered tool whose
 * descriptor origin is a LocalToolOrigin. It then registers shape.tools followed by
 * shape.extraTools. Registered tools with any other origin are left in place.
 */
package com.elsalix.zafiro.chat;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import com.elsalix.zafiro.chat.agentic.AgenticToolExecutor;

import unnamed.ChatValueSupplier;
import unnamed.CollectionExtensions;
import unnamed.CollectionMapper;
import unnamed.DeclaredToolEntry;
import unnamed.Errors;
import unnamed.LineTransform;
import unnamed.LocalToolOrigin;
import unnamed.ProvidedToolEntry;
import unnamed.RegisteredTool;
import unnamed.SortingComparator;
import unnamed.ToolEntry;
import unnamed.ToolRegistry;
import unnamed.ToolShape;
import unnamed.ToolSpec;

/**
 * 把 [ToolShape] 中的工具同步进 [ToolRegistry]：
 * 先移除来源为本地的已注册工具，再按 shape 重新注册，最后清空 entriesByName。
 */
public final class ToolRegistrySynchronizer {
    public final ToolRegistry registry = new ToolRegistry(0);
    /**
     * Shared by reference with the executor. syncTools clears it after re-registering, so the
     * executor sees an empty map after each completed sync.
     */
    public final LinkedHashMap entriesByName = new LinkedHashMap<>();
    public final AgenticToolExecutor executor;

    public ToolRegistrySynchronizer(String sessionId, ChatValueSupplier terminal, ChatValueSupplier toolExecutionContext) {
        this.executor = new AgenticToolExecutor(toolExecutionContext, this.entriesByName, new ToolRegistrySynchronizer$localToolExecutor$1(this, null), sessionId, terminal);
    }

    /**
     * Sorts the list with the given comparator and joins the results with newline separators,
     * passing each item through LineTransform.
     */
    public static String joinSortedLines(List list) {
        return CollectionExtensions.joinToString(CollectionExtensions.sortedWith(list, new SortingComparator(12)), "\n", null, null, new LineTransform(3), 30);
    }

    public final void syncTools(ToolShape shape) {
        ToolRegistry registry = this.registry;
        Iterable registered = registry.registeredTools();
        // Snapshots every registered descriptor into a list before anything is removed from
        // toolsByName.
        ArrayList specs = new ArrayList<>(CollectionMapper.sizeOrDefault(registered, 10));
        for (RegisteredTool tool : (Iterable<RegisteredTool>) registered) {
            specs.add(tool.descriptor);
        }
        ArrayList localSpecs = new ArrayList<>();
        for (Object spec : specs) {
            if (((ToolSpec) spec).origin instanceof LocalToolOrigin) {
                localSpecs.add(spec);
            }
        }
        for (ToolSpec spec : (ArrayList<ToolSpec>) localSpecs) {
            // Removal is by the spec key, directly on toolsByName.
            registry.toolsByName.remove(spec.key);
        }
        for (ToolEntry entry : (List<ToolEntry>) CollectionExtensions.plus(shape.tools, shape.extraTools)) {
            String sourceName;

            // The source name comes from the provider for provided entries and from the entry
            // itself for declared ones.
            if (entry instanceof ProvidedToolEntry) {
                sourceName = ((ProvidedToolEntry) entry).provider.sourceName();
            } else if (entry instanceof DeclaredToolEntry) {
                sourceName = ((DeclaredToolEntry) entry).sourceName;
            } else {
                // Any other entry type stops the sync here, so the remaining entries are not
                // registered and entriesByName is not cleared.
                Errors.noWhenBranchMatched();
                return;
            }
            ToolSpec spec = new ToolSpec(entry.getName(), entry.getDefinition(), sourceName);
            registry.register(spec, this.executor);
        }
        this.entriesByName.clear();
    }
}
