/*
 * A format builder front end. Each appended operation goes straight into the wrapped
 * PathCommandBuilder, while the helper-based methods pass this builder to shared helpers that do
 * the work.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import kotlinx.datetime.format.Padding;

public final class FormatBuilder implements HandlerRegistry, FormatAppender {
    public final PathCommandBuilder builder;

    public FormatBuilder(PathCommandBuilder builder) {
        this.builder = builder;
    }

    @Override
    public final PathCommandBuilder getDispatcher() {
        return this.builder;
    }

    @Override
    public final void register(String prefix, Function1 block) {
        ComposeUtils2.buildChild(this, prefix, block);
    }

    @Override
    public final void appendLabel(String text) {
        ComposeUtils2.addLabel(this, text);
    }

    @Override
    public final void appendPaddingFormat() {
        Padding padding = Padding.NONE;
        // Each of the three padding variants wraps a fresh format object in a ComponentPair and
        // appends it through append.
        this.append(new ComponentPair(new PaddingFormat()));
    }

    @Override
    public final void appendPaddedFieldFormat() {
        Padding padding = Padding.NONE;
        this.append(new ComponentPair(new PaddedFieldFormat()));
    }

    @Override
    public final void appendPadding4Format() {
        Padding padding = Padding.NONE;
        this.append(new ComponentPair(new PaddingFormat4()));
    }

    @Override
    public final void append(FormatOperation operation) {
        this.builder.addOperation(operation);
    }

    @Override
    public final void useDefaults() {
        UiColorUtils.installDefaultHandler(this);
    }

    @Override
    public final void registerAll(Function1[] prefixes, Function1 block) {
        ComposeUtils2.buildWithChildren(this, prefixes, block);
    }

    @Override
    public final HandlerRegistry fork() {
        // The fork gets a new PathCommandBuilder(0, false) instead of this builder's own, so
        // operations appended to the fork go to a different builder.
        return new FormatBuilder(new PathCommandBuilder(0, false));
    }
}
