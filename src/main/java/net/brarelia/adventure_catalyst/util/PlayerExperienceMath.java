package net.brarelia.adventure_catalyst.util;

/**
 * Vanilla player level XP formulas.
 */
public final class PlayerExperienceMath {
    private PlayerExperienceMath() {
    }

    /**
     * Cost of going from level to level + 1. For example, 0 to 1 costs 7, 15 to 16 costs 37, and
     * 30 to 31 costs 112.
     */
    public static int getXpToNextLevel(int level) {
        if (level >= 30) {
            return 112 + (level - 30) * 9;
        } else {
            return level >= 15 ? 37 + (level - 15) * 5 : 7 + level * 2;
        }
    }

    public static int getTotalXpForLevel(int level) {
        if (level <= 0) {
            return 0;
        } else {
            int sum = 0;
            for(int j = 0; j < level; ++j) {
                sum += getXpToNextLevel(j);
            }
            return sum;
        }
    }

    /**
     * Highest level fully paid for by totalXp, so anything below 7 gives 0. Each step re-sums from
     * level zero.
     */
    public static int getLevelFromTotalXp(int totalXp) {
        int level = 0;
        while(getTotalXpForLevel(level + 1) <= totalXp) {
            level += 1;
        }
        return level;
    }

    /** XP covered by the two levels below {@code level}; level 1 yields one level's cost, level 0 the cost of the first two levels. */
    public static int getTwoLevelXpLossForFloorLevel(int level) {
        // For level 5 this is 55 − 27 = 28, the costs of levels 3 and 4.
        if (level >= 2) {
            return getTotalXpForLevel(level) - getTotalXpForLevel(level - 2);
        }
        if (level == 1) {
            return getTotalXpForLevel(1) - getTotalXpForLevel(0);
        }
        return getXpToNextLevel(0) + getXpToNextLevel(1);
    }
}
