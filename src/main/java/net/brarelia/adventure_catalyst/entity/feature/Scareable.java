/*
 * Holds a mob's fear state: a countdown, the UUID of what it fears, and the living entity read
 * through method_6065 and set through method_6015. The time and UUID are saved and loaded under
 * two NBT keys. tickScaredLogic keeps the UUID in step with the entity, picks a new random time
 * when the source changes, and counts down. stopScared clears all three when the time runs out or
 * the source is gone.
 */
package net.brarelia.adventure_catalyst.entity.feature;

import java.util.Objects;
import java.util.UUID;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_3218;

import org.jetbrains.annotations.Nullable;

public interface Scareable {
    public static final String SCARED_TIME_KEY = "ScaredTime";
    public static final String SCARED_OF_KEY = "ScaredOf";

    default public boolean hasScaredTime() {
        return this.getScaredTime() > 0;
    }

    public int getScaredTime();

    public void setScaredTime(int scaredTime);

    @Nullable
    public UUID getScaredOf();

    public void setScaredOf(@Nullable UUID scaredOf);

    @Nullable
    public class_1309 method_6065();

    public void method_6015(@Nullable class_1309 scaredEntity);

    public void chooseRandomScaredTime();

    default public void stopScared() {
        this.method_6015(null);
        this.setScaredOf(null);
        this.setScaredTime(0);
    }

    default public void writeScaredToNbt(class_2487 nbt) {
        nbt.method_10569(SCARED_TIME_KEY, this.getScaredTime());
        // The UUID key is written only when set, and the read side checks that the key is present
        // before loading it.
        if (this.getScaredOf() != null) {
            nbt.method_25927(SCARED_OF_KEY, this.getScaredOf());
        }
    }

    default public void readScaredFromNbt(class_1937 world, class_2487 nbt) {
        this.setScaredTime(nbt.method_10550(SCARED_TIME_KEY));

        // Resolving the entity needs a server world. Elsewhere only the time is restored and
        // ScaredOf is left as it was.
        if (world instanceof class_3218) {
            if (!nbt.method_25928(SCARED_OF_KEY)) {
                this.setScaredOf(null);
            } else {
                UUID uuid = nbt.method_25926(SCARED_OF_KEY);
                this.setScaredOf(uuid);
                class_1297 entity = ((class_3218) world).method_14190(uuid);
                if (entity != null) {
                    // The resolved entity is assigned when it is a class_1308 or its type is
                    // field_6097.
                    if (entity instanceof class_1308) {
                        this.method_6015((class_1308) entity);
                    }

                    if (entity.method_5864() == class_1299.field_6097) {
                        this.method_6015((class_1657) entity);
                    }
                }
            }
        }
    }

    default public void tickScaredLogic(class_3218 world, boolean scaredPersistent) {
        class_1309 scaredBy = this.method_6065();
        UUID scaredOf = this.getScaredOf();
        // Clears the fear when the held entity is missing or method_29504 holds, while the stored
        // UUID still resolves to a class_1308.
        if ((scaredBy == null || scaredBy.method_29504())
                && scaredOf != null && world.method_14190(scaredOf) instanceof class_1308) {
            // unset if not present
            this.stopScared();
        } else {
            // set the thing that the ant is scared of
            if (scaredBy != null && !Objects.equals(scaredOf, scaredBy.method_5667())) {
                this.setScaredOf(scaredBy.method_5667());
                this.chooseRandomScaredTime();
            }

            // The countdown freezes while the source's type is field_6097 and scaredPersistent is
            // true. Otherwise, for example, a time of 1 drops to 0 and stopScared runs.
            if (this.getScaredTime() > 0 && !(scaredBy != null && scaredBy.method_5864() == class_1299.field_6097 && scaredPersistent)) {
                this.setScaredTime(this.getScaredTime() - 1);
                if (this.getScaredTime() == 0) {
                    this.stopScared();
                }
            }
        }
    }
}
