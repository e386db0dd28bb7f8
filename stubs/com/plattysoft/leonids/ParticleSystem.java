// Stand-in for com.plattysoft.leonids.ParticleSystem (Leonids particle library, not served), written from
// this project's calls: ParticleSystem(Activity, maxParticles, drawableResId, timeToLive),
// setScaleRange, setInitialRotationRange, setSpeedModuleAndAngleRange, setFadeOut, emit, oneShot.
// Particles are drawn by a view laid over the activity's content and moved by a ValueAnimator.
package com.plattysoft.leonids;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class ParticleSystem {

    private final Activity activity;
    private final ViewGroup parentView;
    private final int maxParticles;
    private final long timeToLive;
    private final Bitmap bitmap;
    private final float dpToPxScale;
    private final Random random = new Random();

    private final List<Particle> active = new ArrayList<>();
    private ParticleField field;
    private ValueAnimator animator;

    private float minScale = 1f;
    private float maxScale = 1f;
    private int minRotation = 0;
    private int maxRotation = 0;
    private float minSpeed = 0f;
    private float maxSpeed = 0f;
    private int minAngle = 0;
    private int maxAngle = 0;
    private long fadeOutDuration = 0;
    private Interpolator fadeOutInterpolator = new LinearInterpolator();

    private int emitterX;
    private int emitterY;
    private float particlesPerMs;
    private long emittingTime;
    private int activatedParticles;

    public ParticleSystem(Activity activity, int maxParticles, int drawableRedId, long timeToLive) {
        this(activity, maxParticles, ContextCompat.getDrawable(activity, drawableRedId), timeToLive);
    }

    public ParticleSystem(Activity activity, int maxParticles, Drawable drawable, long timeToLive) {
        this.activity = activity;
        this.parentView = activity.findViewById(android.R.id.content);
        this.maxParticles = maxParticles;
        this.timeToLive = timeToLive;
        this.bitmap = toBitmap(drawable);
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        this.dpToPxScale = metrics.xdpi > 0 ? metrics.xdpi / DisplayMetrics.DENSITY_DEFAULT : metrics.density;
    }

    private static Bitmap toBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int w = Math.max(1, drawable.getIntrinsicWidth());
        int h = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(b);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return b;
    }

    public ParticleSystem setScaleRange(float minScale, float maxScale) {
        this.minScale = minScale;
        this.maxScale = maxScale;
        return this;
    }

    public ParticleSystem setInitialRotationRange(int minAngle, int maxAngle) {
        this.minRotation = minAngle;
        this.maxRotation = maxAngle;
        return this;
    }

    /** Speeds are in dp per millisecond, angles in degrees (0 = right, 90 = down). */
    public ParticleSystem setSpeedModuleAndAngleRange(float speedMin, float speedMax, int minAngle, int maxAngle) {
        this.minSpeed = speedMin * dpToPxScale;
        this.maxSpeed = speedMax * dpToPxScale;
        this.minAngle = minAngle;
        this.maxAngle = maxAngle;
        while (this.maxAngle < this.minAngle) {
            this.maxAngle += 360;
        }
        return this;
    }

    public ParticleSystem setFadeOut(long milisecondsBeforeEnd, Interpolator interpolator) {
        this.fadeOutDuration = milisecondsBeforeEnd;
        this.fadeOutInterpolator = interpolator;
        return this;
    }

    /** Emits particlesPerSecond from the centre of the emitter view for emittingTime milliseconds. */
    public void emit(View emitter, int particlesPerSecond, int emittingTime) {
        setEmitter(emitter);
        this.particlesPerMs = particlesPerSecond / 1000f;
        this.emittingTime = emittingTime;
        activatedParticles = 0;
        start(emittingTime + timeToLive);
    }

    /** Launches numParticles at once from the centre of the emitter view. */
    public void oneShot(View emitter, int numParticles) {
        setEmitter(emitter);
        this.particlesPerMs = 0;
        this.emittingTime = 0;
        activatedParticles = 0;
        for (int i = 0; i < numParticles && i < maxParticles; i++) {
            activateParticle(0);
        }
        start(timeToLive);
    }

    private void setEmitter(View emitter) {
        int[] location = new int[2];
        emitter.getLocationInWindow(location);
        int[] parentLocation = new int[2];
        if (parentView != null) {
            parentView.getLocationInWindow(parentLocation);
        }
        emitterX = location[0] - parentLocation[0] + emitter.getWidth() / 2;
        emitterY = location[1] - parentLocation[1] + emitter.getHeight() / 2;
    }

    private void activateParticle(long delay) {
        if (bitmap == null || active.size() >= maxParticles) {
            return;
        }
        Particle p = new Particle();
        p.startTime = delay;
        p.scale = between(minScale, maxScale);
        p.rotation = minRotation == maxRotation ? minRotation : minRotation + random.nextInt(maxRotation - minRotation);
        float speed = between(minSpeed, maxSpeed);
        int angle = minAngle == maxAngle ? minAngle : minAngle + random.nextInt(maxAngle - minAngle);
        double radians = Math.toRadians(angle);
        p.speedX = (float) (speed * Math.cos(radians));
        p.speedY = (float) (speed * Math.sin(radians));
        p.initialX = emitterX - bitmap.getWidth() / 2f;
        p.initialY = emitterY - bitmap.getHeight() / 2f;
        p.x = p.initialX;
        p.y = p.initialY;
        active.add(p);
        activatedParticles++;
    }

    private float between(float min, float max) {
        return min == max ? min : min + random.nextFloat() * (max - min);
    }

    private void start(long duration) {
        if (parentView == null) {
            return;
        }
        if (field == null) {
            field = new ParticleField(activity);
            parentView.addView(field, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(0, (int) duration);
        animator.setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> onUpdate((Integer) a.getAnimatedValue()));
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                cleanup();
            }
        });
        animator.start();
    }

    private void onUpdate(long millis) {
        if (millis < emittingTime) {
            while (activatedParticles < particlesPerMs * millis + 1 && active.size() < maxParticles) {
                activateParticle(millis);
            }
        }
        Iterator<Particle> it = active.iterator();
        while (it.hasNext()) {
            Particle p = it.next();
            long t = millis - p.startTime;
            if (t > timeToLive) {
                it.remove();
                continue;
            }
            p.x = p.initialX + p.speedX * t;
            p.y = p.initialY + p.speedY * t;
            long fadeStart = timeToLive - fadeOutDuration;
            if (fadeOutDuration > 0 && t >= fadeStart) {
                float f = fadeOutInterpolator.getInterpolation((t - fadeStart) / (float) fadeOutDuration);
                p.alpha = (int) (255 * (1f - f));
            } else {
                p.alpha = 255;
            }
        }
        if (field != null) {
            field.invalidate();
        }
    }

    private void cleanup() {
        active.clear();
        if (field != null && parentView != null) {
            parentView.removeView(field);
        }
        field = null;
    }

    private static final class Particle {
        long startTime;
        float initialX;
        float initialY;
        float x;
        float y;
        float speedX;
        float speedY;
        float scale;
        float rotation;
        int alpha = 255;
    }

    private final class ParticleField extends View {
        private final Matrix matrix = new Matrix();
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        ParticleField(Context context) {
            super(context);
            setClickable(false);
            setFocusable(false);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            for (Particle p : active) {
                matrix.reset();
                matrix.postRotate(p.rotation, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);
                matrix.postScale(p.scale, p.scale, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);
                matrix.postTranslate(p.x, p.y);
                paint.setAlpha(p.alpha);
                canvas.drawBitmap(bitmap, matrix, paint);
            }
        }
    }
}
