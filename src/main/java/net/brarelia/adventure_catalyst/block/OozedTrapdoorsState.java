/*
 * Keeps a per-world set of trapdoor positions marked as oozed and saves it with the world. get
 * looks the state up under the "oozed_trapdoors" key. It passes createFromNbt to rebuild the state
 * from a saved compound and the constructor to make a fresh empty one. method_75 writes the set
 * back as a list under "positions". setOozed is the only mutator here, and it calls method_80
 * after every change.
 */
package net.brarelia.adventure_catalyst.block;

import java.util.HashSet;
import java.util.Set;

public class OozedTrapdoorsState extends net.minecraft.class_18 {
    private final Set<net.minecraft.class_2338> oozedPositions = new HashSet<>();

    private static final String KEY = "oozed_trapdoors";
    private static final String LIST_KEY = "positions";
    private static final int NBT_COMPOUND = 10;

    // Create a new state when loading from disk
    public static OozedTrapdoorsState createFromNbt(net.minecraft.class_2487 nbt) {
        OozedTrapdoorsState state = new OozedTrapdoorsState();
        if (nbt.method_10545(LIST_KEY)) {
            // NBT_COMPOUND (10) is the element type requested, so the list is read as compound
            // entries; a compound without the key leaves the set empty.
            net.minecraft.class_2499 list = nbt.method_10554(LIST_KEY, NBT_COMPOUND);
            for (int i = 0; i < list.size(); i++) {
                // The set is a HashSet, so a position stored twice in the list ends up as one
                // entry.
                state.oozedPositions.add(net.minecraft.class_2512.method_10691(list.method_10602(i)));
            }
        }
        return state;
    }

    // Write state to NBT
    @Override
    public net.minecraft.class_2487 method_75(net.minecraft.class_2487 nbt) {
        net.minecraft.class_2499 list = new net.minecraft.class_2499();
        for (net.minecraft.class_2338 pos : oozedPositions) {
            list.add(net.minecraft.class_2512.method_10692(pos));
        }
        // Overwrites any earlier "positions" entry in the given compound; an empty set still
        // writes an empty list.
        nbt.method_10566(LIST_KEY, list);
        return nbt;
    }

    // Check if a trapdoor is oozed
    public boolean isOozed(net.minecraft.class_2338 pos) {
        return oozedPositions.contains(pos);
    }

    // Set a trapdoor as oozed or not
    public void setOozed(net.minecraft.class_2338 pos, boolean oozed) {
        if (oozed) {
            oozedPositions.add(pos.method_10062());
        } else {
            // Removing a position that is not in the set changes nothing, but method_80 below
            // still runs.
            oozedPositions.remove(pos);
        }
        method_80();
    }

    // Get or create the state for a given world
    public static OozedTrapdoorsState get(net.minecraft.class_3218 world) {
        return world.method_17983().method_17924(
                OozedTrapdoorsState::createFromNbt,
                OozedTrapdoorsState::new,
                KEY
        );
    }
}
