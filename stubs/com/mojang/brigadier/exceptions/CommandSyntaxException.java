// Stand-in for brigadier's CommandSyntaxException.
package com.mojang.brigadier.exceptions;

/** Thrown when input cannot be parsed or run as a command. */
public class CommandSyntaxException extends Exception {
    private static final long serialVersionUID = 1L;

    public CommandSyntaxException(String message) {
        super(message);
    }

    /** A message naming where in the input parsing failed. */
    public CommandSyntaxException(String message, String input, int cursor) {
        super(message + " at position " + cursor + ": " + input);
    }
}
