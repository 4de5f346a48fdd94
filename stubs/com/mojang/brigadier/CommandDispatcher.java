// Stand-in for brigadier's CommandDispatcher.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.LiteralCommandNode;

/**
 * Keeps a tree of literal nodes. Registering the same literal twice merges the two trees, so
 * "home set" and "home return" registered separately both live under one "home" node.
 */
public class CommandDispatcher<S> {
    private final LiteralCommandNode<S> root = new LiteralCommandNode<>("", null);

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        root.addChild(node);
        return root.getChild(node.getLiteral());
    }

    /**
     * Walks the input word by word (words separated by single spaces) through the literal nodes
     * and runs the command of the node the last word reaches.
     */
    public int execute(String input, S source) throws CommandSyntaxException {
        if (input == null || input.isEmpty()) {
            throw new CommandSyntaxException("Empty command", input, 0);
        }
        LiteralCommandNode<S> node = root;
        int cursor = 0;
        for (String word : input.split(" ", -1)) {
            LiteralCommandNode<S> child = node.getChild(word);
            if (child == null) {
                throw new CommandSyntaxException("Unknown command '" + word + "'", input, cursor);
            }
            node = child;
            cursor += word.length() + 1;
        }
        Command<S> command = node.getCommand();
        if (command == null) {
            throw new CommandSyntaxException("Incomplete command", input, input.length());
        }
        return command.run(new CommandContext<>(source));
    }
}
