/*
 * Declares per-player pose state that an implementing class must store: sliding, gel charging and
 * boosting, two pose-reset flags, now/lerp float pairs for slide, charge and punch, a previous
 * age, a full-charge flag and a charge cooldown count. Sliding has a getter only; every other
 * value also has a setter.
 */
package net.brarelia.adventure_catalyst.util;

public interface PlayerModPoseAccessor
{
	boolean ac$isSliding();

	boolean ac$isGelCharging();

	void ac$setGelCharging(boolean val);

	boolean ac$isGelBoosting();

	void ac$setGelBoosting(boolean val);
	
	boolean ac$shouldResetFirstPersonPose();

	void ac$setShouldResetFirstPersonPose(boolean val);
	
	boolean ac$shouldResetPlayerPose();

	void ac$setShouldResetPlayerPose(boolean val);

	float ac$GetSlideNow();
	void ac$SetSlideNow(float val);
	float ac$GetSlideLerp();
	void ac$SetSlideLerp(float val);
	float ac$GetAgePrev();
	void ac$SetAgePrev(float val);
	float ac$getChargeNow();
	void ac$SetChargeNow(float val);
	float ac$getChargeLerp();
	void ac$SetChargeLerp(float val);
	boolean ac$getChargeFull();
	void ac$SetChargeFull(boolean val);
	int ac$getChargeCdRem();
	void ac$SetChargeCdRem(int val);
	float ac$getPunchNow();
	void ac$SetPunchNow(float val);
	float ac$getPunchLerp();
	void ac$SetPunchLerp(float val);
}
