/*
 * Eight vine connection shapes, each tied to a lowercase name that toString and method_15434 both
 * return, so the text form and the serialized name always match.
 */
package net.brarelia.adventure_catalyst.block.custom;

import net.minecraft.class_3542;

public enum VineConnection implements class_3542 {
   TIP("tip"),
   FRUSTUM("frustum"),
   MIDDLE("middle"),
   BOTTOMMIDDLE("bottom_middle"),
   BOTTOMLEFT("bottom_left"),
   BOTTOMRIGHT("bottom_right"),
   TOPLEFT("top_left"),
   TOPRIGHT("top_right");

   private final String name;

   private VineConnection(String name) {
      this.name = name;
   }

   public String toString() {
      return this.name;
   }

   public String method_15434() {
      return this.name;
   }
}
