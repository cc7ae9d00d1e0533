package com.plattysoft.leonids;

import android.app.Activity;
import android.view.View;
import android.view.animation.Interpolator;

/**
 * Plain stand-in for Leonids' ParticleSystem (not served), a renderer of decoration only: it
 * accepts the calls the app makes and draws nothing.
 */
public class ParticleSystem {

    public ParticleSystem(Activity activity, int maxParticles, int drawableRedId, long timeToLive) {
    }

    public ParticleSystem setFadeOut(long milisecondsBeforeEnd, Interpolator interpolator) {
        return this;
    }

    public ParticleSystem setSpeedModuleAndAngleRange(float speedMin, float speedMax, int minAngle, int maxAngle) {
        return this;
    }

    public ParticleSystem setAccelerationModuleAndAndAngleRange(float minAcceleration, float maxAcceleration,
                                                                int minAngle, int maxAngle) {
        return this;
    }

    public ParticleSystem setScaleRange(float minScale, float maxScale) {
        return this;
    }

    /**
     * Does nothing, where Leonids' emit starts drawing particles from the view; the setters
     * likewise only return this.
     */
    public void emit(View emitter, int particlesPerSecond) {
    }

    public void stopEmitting() {
    }

    public void cancel() {
    }
}
