// Stand-in for brigadier's LiteralCommandNode.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;

import java.util.LinkedHashMap;
import java.util.Map;

/** One literal word in the command tree, with its command (may be null) and its children. */
public class LiteralCommandNode<S> {
    private final String literal;
    private final Map<String, LiteralCommandNode<S>> children = new LinkedHashMap<>();
    private Command<S> command;

    public LiteralCommandNode(String literal, Command<S> command) {
        this.literal = literal;
        this.command = command;
    }

    public String getLiteral() {
        return literal;
    }

    public Command<S> getCommand() {
        return command;
    }

    public LiteralCommandNode<S> getChild(String name) {
        return children.get(name);
    }

    /** Adds a child; a child with the same literal is merged into the existing one. */
    public void addChild(LiteralCommandNode<S> node) {
        LiteralCommandNode<S> existing = children.get(node.literal);
        if (existing == null) {
            children.put(node.literal, node);
            return;
        }
        if (node.command != null) {
            existing.command = node.command;
        }
        for (LiteralCommandNode<S> grandchild : node.children.values()) {
            existing.addChild(grandchild);
        }
    }
}
