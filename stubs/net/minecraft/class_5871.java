// Stand-in for the game's CarverConfig.
package net.minecraft;

public class class_5871 implements class_3037 {
}
