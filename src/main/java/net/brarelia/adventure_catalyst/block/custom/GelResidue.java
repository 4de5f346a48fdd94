package net.brarelia.adventure_catalyst.block.custom;

import net.minecraft.class_10;
import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3481;
import net.minecraft.class_3532;
import net.minecraft.class_3726;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5819;
import net.brarelia.adventure_catalyst.effect.ModEffects;
import net.brarelia.adventure_catalyst.entity.ModEntities;
import net.brarelia.adventure_catalyst.sound.ModSounds;
import net.brarelia.adventure_catalyst.util.GelatinousLaunchAdvancement;

import org.jetbrains.annotations.Nullable;

/**
 * Gel residue that bounces entities landing on it and decays after a short
 * time unless it was placed by a player.
 *
 * <p>
 * <b>Bounce:</b> falling entities are launched upward with
 * {@code upwardV = min(MAX_UPWARD, max(MIN_UPWARD, |downV|} ×
 * {@link #GROWTH_MULTIPLIER}{@code ))}, keeping their horizontal velocity.
 *
 * <p>
 * <b>Sliding / sneaking players:</b> instead of the plain bounce they are
 * launched along their look direction, with the split between horizontal and
 * vertical speed driven by pitch. Non-creative players then receive
 * {@code gelatinous_i}.
 */
public class GelResidue extends class_2248 {

  private static final double GROWTH_MULTIPLIER = 1.7;
  private static final double MIN_UPWARD = 0.65;
  private static final double MAX_UPWARD = 2.5;
  private static final double MAX_LATERAL_SPEED = 2.0;

  /** Multiplier applied to the speed of sprint/crouch launches. */
  private static final double CROUCH_LAUNCH_MULTIPLIER = 1.2;

  /**
   * Fraction of the sprint launch speed given horizontally when looking straight
   * at the horizon (pitch ≈ 0°).
   */
  private static final double SPRINT_HORIZ_AT_HORIZON = 0.66;

  /**
   * Fraction of the sprint launch speed given horizontally when looking 45°
   * upward.
   */
  private static final double SPRINT_HORIZ_AT_45_UP = 0.50;

  /**
   * Minimum incoming downward speed required to launch the player.
   */
  private static final double SPRINT_MIN_INCOMING_SPEED = 0.0;

  /**
   * Extra decay delay for residue created by a gel ball splat.
   */
  private static final int GELBALL_SPLAT_EXTRA_DECAY_TICKS = 60;

  /**
   * Max incoming downward speed that still counts as a “weak landing” and
   * uses the plain trampoline while sliding.
   */
  private static final double WEAK_BOUNCE_MAX_INCOMING_SPEED = 0.55;

  private static final int DECAY_BASE_TICKS = 130;
  private static final int DECAY_JITTER_TICKS = 5;

  /**
   * When {@code true} the residue is placed by a player and so it should never
   * decay.
   */
  public static final class_2746 PERMANENT = class_2741.field_12514;
  public static final class_2746 PLAYER_PLACED = class_2746.method_11825("player_placed");
  public static final class_2746 GELBALL_SPLAT = class_2746.method_11825("gelball_splat");

  /**
   * Entities collide with an 8-pixel-tall box while the outline is only 2 pixels tall.
   */
  protected static final class_265 COLLISION_SHAPE = class_2248.method_9541(0.0, 0.0, 0.0, 16.0, 8.0, 16.0);
  protected static final class_265 OUTLINE_SHAPE = class_2248.method_9541(0.0, 0.0, 0.0, 16.0, 2.0, 16.0);

  public GelResidue(class_4970.class_2251 settings) {
    super(settings);
    // All flags default to false, so residue not placed by a player decays.
    method_9590(method_9564()
        .method_11657(PERMANENT, false)
        .method_11657(PLAYER_PLACED, false)
        .method_11657(GELBALL_SPLAT, false));
  }

  // ── Shape / visual ────────────────────────────────────────────────────────

  @Override
  public boolean method_9516(class_2680 state, class_1922 world, class_2338 pos,
      class_10 type) {
    // This switch expression has no default, so a new enum constant fails to compile until it is
    // handled here.
    return switch (type) {
      case field_50 -> true;
      case field_48, field_51 -> false;
    };
  }

  @Override
  public class_265 method_9530(class_2680 state, class_1922 world,
      class_2338 pos, class_3726 context) {
    return OUTLINE_SHAPE;
  }

  /**
   * Collision shape is taller than the outline shape.
   */
  @Override
  public class_265 method_9549(class_2680 state, class_1922 world,
      class_2338 pos, class_3726 context) {
    return COLLISION_SHAPE;
  }

  @Override
  public class_265 method_25959(class_2680 state, class_1922 world, class_2338 pos) {
    return COLLISION_SHAPE;
  }

  @Override
  public float method_9575(class_2680 state, class_1922 world, class_2338 pos) {
    return 1.0f;
  }

  // ── Entity contact ────────────────────────────────────────────────────────

  /**
   * Entity collision currently has no effect.
   */
  @Override
  public void method_9548(class_2680 state, class_1937 world, class_2338 pos, class_1297 entity) {
    if (entity.method_21750()) {
      return;

    }
  }

  // ── Landing ───────────────────────────────────────────────────────────────

  /**
   * Called when an entity lands on the gel.
   *
   * <ul>
   * <li>Items and dragonflies are not bounced; they get the base landing.</li>
   * <li>Sliding player → weak landings use the standard trampoline, harder
   * landings launch along the look direction and apply {@code gelatinous_i}.</li>
   * <li>Sneaking player falling onto the gel → launch along the look direction
   * and apply {@code gelatinous_i}.</li>
   * <li>Everything else → standard trampoline.</li>
   * </ul>
   */
  @Override
  public void method_9502(class_1922 world, class_1297 entity) {
    if (entity.method_5864() == class_1299.field_6044 || entity.method_5864() == ModEntities.DRAGONFLY) {
      super.method_9502(world, entity);
      return;
    }
    // Sliding is checked before sneaking, so a player who is both follows the sliding rules.
    if (entity instanceof class_1657 player && player.method_6059(ModEffects.SLIDING)) {
      double incoming = -player.method_18798().field_1351;
      // SPRINT_MIN_INCOMING_SPEED is 0.0, so every landing faster than 0.55 takes the else branch.
      if (incoming <= WEAK_BOUNCE_MAX_INCOMING_SPEED) {
        // Barely touched the gel — standard trampoline.
        trampoline(player);
      } else if (incoming >= SPRINT_MIN_INCOMING_SPEED) {
        sprintBounce(player);
        if (!player.method_7337()) {
          // A duration of -1 makes the effect last indefinitely. Creative players are launched but
          // get neither the effect nor the advancement.
          player.method_6092(new class_1293(ModEffects.GELATINOUS_I, -1, 0, false, false, true));
          if (player instanceof class_3222 serverPlayer) {
            GelatinousLaunchAdvancement.grant(serverPlayer);
          }
        }
      }
      return;
    }
    if (entity instanceof class_1657 player && player.method_5715()) {
      class_243 velocity = player.method_18798();
      double incoming = -velocity.field_1351;
      // An incoming speed of exactly 0 fails this check and falls through to the trampoline.
      if (incoming > SPRINT_MIN_INCOMING_SPEED) {
        // Sneaking player landed with downward momentum → launch + GELATINOUS_I.
        sprintBounce(player);
        if (!player.method_7337()) {
          player.method_6092(new class_1293(ModEffects.GELATINOUS_I, -1, 0, false, false, true));
          if (player instanceof class_3222 serverPlayer) {
            GelatinousLaunchAdvancement.grant(serverPlayer);
          }
        }
      } else {
        // Not falling → standard trampoline.
        trampoline(player);
      }
    } else {
      trampoline(entity);
    }
  }

  /**
   * Standard gel trampoline launch — reflects the downward speed upward
   * (scaled and clamped) while keeping horizontal velocity.
   */
  private void trampoline(class_1297 entity) {
    class_243 velocity = entity.method_18798();
    // Entities moving up or standing still are left unchanged, and no sound plays.
    if (velocity.field_1351 >= 0)
      return;

    // Upward bounce scaled from the incoming downward speed.
    double totalSpeed = Math.max(MIN_UPWARD, -velocity.field_1351 * GROWTH_MULTIPLIER);
    totalSpeed = Math.min(totalSpeed, MAX_UPWARD);

    entity.method_18800(velocity.field_1352, totalSpeed, velocity.field_1350);
    // Resets accumulated fall distance so the landing that triggered the bounce adds no fall
    // damage.
    entity.field_6017 = 0.0f;

    class_1937 entityWorld = entity.method_37908();
    // Randomizes the sound pitch within 0.9–1.1.
    float pitch = 1.0f + (entityWorld.method_8409().method_43057() * 0.2f - 0.1f);
    entityWorld.method_8396(null, entity.method_24515(),
        ModSounds.MOATSTOOL_BOUNCE,
        class_3419.field_15245, 1.0f, pitch);
  }

  /**
   * Launches the player along the look direction, splitting the bounce speed
   * between horizontal and vertical components according to pitch.
   */
  private void sprintBounce(class_1657 player) {
    class_243 velocity = player.method_18798();
    if (velocity.field_1351 >= 0)
      return;

    // ── Total speed ──────────────────────────────────────────────────────────
    double incoming = -velocity.field_1351;
    double totalSpeed = Math.max(MIN_UPWARD, incoming * GROWTH_MULTIPLIER);
    totalSpeed = Math.min(totalSpeed, MAX_UPWARD);
    totalSpeed *= CROUCH_LAUNCH_MULTIPLIER;

    // ── Pitch-driven blend ───────────────────────────────────────────────────
    // pitch: 0° = horizon, negative = looking up, positive = looking down.
    float pitch = class_3532.method_15363(player.method_36455(), -90.0F, 90.0F);

    // Steep upward aim skips the share split and both caps, so the full budget (up to 2.5 × 1.2 =
    // 3.0) goes along the normalized look vector. Exactly −45° falls through to the blend and gets
    // the 0.50 share.
    if (pitch < -45.0F) {
      // Looking steeply upward: launch straight along the aim vector.
      class_243 look = player.method_5720();
      if (look.method_1027() > 1.0E-6) {
        look = look.method_1029();
        player.method_18800(look.field_1352 * totalSpeed, look.field_1351 * totalSpeed, look.field_1350 * totalSpeed);
      } else {
        player.method_18800(0.0, totalSpeed, 0.0);
      }
      player.field_6017 = 0.0f;
      playCrouchBounceSound(player);
      return;
    }

    double horizontalShare;

    if (pitch >= 0.0F) {
      // Linear interpolation: 0°→SPRINT_HORIZ_AT_HORIZON, 90°→0.
      horizontalShare = class_3532.method_16436(pitch / 90.0, SPRINT_HORIZ_AT_HORIZON, 0.0);
    } else {
      // Linear interpolation: 0°→SPRINT_HORIZ_AT_HORIZON, −45°→SPRINT_HORIZ_AT_45_UP.
      horizontalShare = class_3532.method_16436(-pitch / 45.0, SPRINT_HORIZ_AT_HORIZON, SPRINT_HORIZ_AT_45_UP);
    }
    // The two shares always sum to 1 before the separate caps are applied.
    double verticalShare = 1.0 - horizontalShare;

    // ── Apply horizontal and vertical budgets ────────────────────────────────
    double horizontalSpeed = Math.min(totalSpeed * horizontalShare, MAX_LATERAL_SPEED);
    // Worked numbers at the largest budget of 3.0: at pitch 90 the vertical share is 1.0, so 3.0
    // is capped to 2.5. The lateral cap of 2.0 is never reached, because the horizontal share
    // peaks at 0.66 × 3.0 = 1.98.
    double upwardSpeed = Math.min(totalSpeed * verticalShare, MAX_UPWARD);

    // Horizontal direction: follow the player's aim, flattened to the XZ plane.
    class_243 look = player.method_5720();
    class_243 horizontalLook = new class_243(look.field_1352, 0.0, look.field_1350);
    // When the look vector is vertical, the horizontal direction falls back to the incoming
    // motion. If that is also near zero, the zero vector removes the horizontal part and only the
    // upward speed remains.
    if (horizontalLook.method_1027() < 1.0E-6) {
      // Looking straight up/down — use incoming horizontal direction.
      horizontalLook = new class_243(velocity.field_1352, 0.0, velocity.field_1350);
    }
    if (horizontalLook.method_1027() >= 1.0E-6) {
      horizontalLook = horizontalLook.method_1029();
    } else {
      horizontalLook = class_243.field_1353;
    }

    player.method_18800(horizontalLook.field_1352 * horizontalSpeed, upwardSpeed, horizontalLook.field_1350 * horizontalSpeed);
    player.field_6017 = 0.0f;
    playCrouchBounceSound(player);
  }

  private void playCrouchBounceSound(class_1657 player) {
    class_1937 world = player.method_37908();
    // The sound pitch is 1.4–1.6, higher than the plain trampoline.
    float pitch = 1.5f + (world.method_8409().method_43057() * 0.2f - 0.1f);
    world.method_8396(null, player.method_24515(),
        ModSounds.MOATSTOOL_BOUNCE,
        class_3419.field_15245, 1.0f, pitch);
  }

  // ── Placement ─────────────────────────────────────────────────────────────

  @Override
  public boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) {
    class_2680 blockState = world.method_8320(pos.method_10074());
    // Tags are checked first: the first tag always rejects and the second always accepts.
    // Otherwise the block below must present a full upward face.
    if (blockState.method_26164(class_3481.field_39104)) {
      return false;
    } else if (blockState.method_26164(class_3481.field_39105)) {
      return true;
    } else {
      return class_2248.method_9501(blockState.method_26220(world, pos.method_10074()), class_2350.field_11036);
    }
  }

  @Override
  public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState,
      class_1936 world, class_2338 pos, class_2338 neighborPos) {
    // Once the support is gone, the residue is replaced with air on the next neighbour update.
    return !state.method_26184(world, pos)
        ? class_2246.field_10124.method_9564()
        : super.method_9559(state, direction, neighborState, world, pos, neighborPos);
  }

  @Override
  public void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) {
    boolean isSplat = state.method_11654(GELBALL_SPLAT);
    int splatBonusTicks = isSplat ? GELBALL_SPLAT_EXTRA_DECAY_TICKS : 0;
    // The delay is 130–134 ticks, or 190–194 ticks for a splat, because floor(random × 5) yields
    // 0..4.
    world.method_39279(pos, this, DECAY_BASE_TICKS + splatBonusTicks
        + (int) Math.floor(Math.random() * DECAY_JITTER_TICKS));
  }

  @Override
  public void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
    if (world.field_9236)
      return;
    boolean permanent = state.method_11654(PERMANENT);
    // Permanent residue ignores its scheduled tick and schedules no new one, so it stays.
    if (!permanent) {
      world.method_43128(null, pos.method_10263(), pos.method_10264(), pos.method_10260(),
          class_3417.field_21072, class_3419.field_15245,
          0.3f, 0.5f / (world.method_8409().method_43057() * 0.4f + 0.8f));
      world.method_8650(pos, false);
    }
  }

  /**
   * Gel residue can always be replaced by a placement.
   */
  @Override
  public boolean method_9616(class_2680 state, class_1750 context) {
    // Any placement, including another residue, may replace this block.
    return true;
  }

  @Nullable
  @Override
  public class_2680 method_9605(class_1750 ctx) {
    // Player placement is the only shown path that sets PERMANENT, so only placed residue escapes
    // decay.
    return method_9564().method_11657(PERMANENT, true).method_11657(PLAYER_PLACED, true).method_11657(GELBALL_SPLAT, false);
  }

  @Override
  public boolean method_9522(class_2680 state, class_2680 stateFrom, class_2350 direction) {
    // Faces between adjacent residue blocks are culled.
    return stateFrom.method_27852(this) || super.method_9522(state, stateFrom, direction);
  }

  @Override
  protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
    // All three properties must be registered here, or the default-state setup in the constructor
    // throws.
    builder.method_11667(PERMANENT);
    builder.method_11667(PLAYER_PLACED);
    builder.method_11667(GELBALL_SPLAT);
  }
}
