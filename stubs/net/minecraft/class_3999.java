// Stand-in for the game's ParticleTextureSheet (client only).
package net.minecraft;

public interface class_3999 {
    class_3999 field_17827 = named("TERRAIN_SHEET");
    class_3999 field_17828 = named("PARTICLE_SHEET_OPAQUE");
    class_3999 field_17829 = named("PARTICLE_SHEET_TRANSLUCENT");
    class_3999 field_17830 = named("PARTICLE_SHEET_LIT");
    class_3999 field_17832 = named("NO_RENDER");

    /**
     * These sheets carry only a name; the game's sheets also set up and end drawing.
     */
    private static class_3999 named(String name) {
        return new class_3999() {
            @Override
            public String toString() {
                return name;
            }
        };
    }
}
