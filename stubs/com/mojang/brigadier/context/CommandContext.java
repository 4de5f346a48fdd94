// Stand-in for brigadier's CommandContext.
package com.mojang.brigadier.context;

/** What a running command sees: the source that issued it. */
public class CommandContext<S> {
    private final S source;

    public CommandContext(S source) {
        this.source = source;
    }

    public S getSource() {
        return source;
    }
}
