/* Stand-in for the cocos2d-android engine (no registry serves it): keeps only what this app calls; no drawing, GL or sound. */
package org.cocos2d.nodes;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.View;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.layers.CCScene;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

/**
 * Runs the scene's frame loop on the main thread's Looper: each frame calls the scheduled methods
 * that are due and steps the running actions.
 */
public class CCDirector {
    private static final CCDirector shared = new CCDirector();

    /**
     * Frames run as messages on the main Looper, so tests advance them by idling it; the real
     * director drives its loop from the GL surface's render thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable frame = new Runnable() {
        public void run() {
            mainLoop();
        }
    };
    private final List<Timer> timers = new ArrayList<Timer>();
    private final List<CCAction> actions = new ArrayList<CCAction>();
    private View view;
    private CCScene runningScene;
    private long intervalMillis = 16;
    private long lastFrame;
    private boolean paused = true;

    private static class Timer {
        CCNode target;
        Method method;
        float interval;
        float elapsed;
    }

    public static CCDirector sharedDirector() {
        return shared;
    }

    public void attachInView(View view) {
        this.view = view;
    }

    public Activity getActivity() {
        return view == null ? null : (Activity) view.getContext();
    }

    public CGSize winSize() {
        if (view == null)
            return new CGSize(0, 0);
        DisplayMetrics metrics = view.getResources().getDisplayMetrics();
        return new CGSize(metrics.widthPixels, metrics.heightPixels);
    }

    /** View coordinates (y down from the top) to GL ones (y up from the bottom). */
    public CGPoint convertToGL(CGPoint p) {
        return CGPoint.make(p.x, winSize().height - p.y);
    }

    /** Orientation only turns the drawing, which the stand-in has none of. */
    public void setDeviceOrientation(int orientation) {
    }

    public void setAnimationInterval(double seconds) {
        intervalMillis = Math.max(1, Math.round(seconds * 1000));
    }

    public CCScene getRunningScene() {
        return runningScene;
    }

    public void runWithScene(CCScene scene) {
        runningScene = scene;
        startLoop();
    }

    /**
     * Pausing here stops the loop outright, while the real director keeps drawing at a slower rate
     * when paused.
     */
    public void pause() {
        paused = true;
        handler.removeCallbacks(frame);
    }

    public void resume() {
        if (runningScene != null)
            startLoop();
    }

    public void end() {
        pause();
        runningScene = null;
    }

    private void startLoop() {
        paused = false;
        lastFrame = SystemClock.uptimeMillis();
        handler.removeCallbacks(frame);
        handler.postDelayed(frame, intervalMillis);
    }

    private void mainLoop() {
        long now = SystemClock.uptimeMillis();
        float dt = (now - lastFrame) / 1000f;
        lastFrame = now;
        for (Timer t : new ArrayList<Timer>(timers)) {
            if (!timers.contains(t))
                continue;
            t.elapsed += dt;
            if (t.elapsed >= t.interval) {
                float elapsed = t.elapsed;
                t.elapsed = 0;
                invoke(t.method, t.target, elapsed);
            }
        }
        for (CCAction a : new ArrayList<CCAction>(actions)) {
            if (!actions.contains(a))
                continue;
            a.step(dt);
            if (a.isDone() && actions.remove(a))
                a.stop();
        }
        if (!paused)
            handler.postDelayed(frame, intervalMillis);
    }

    void schedule(CCNode target, String methodName, float interval) {
        Timer t = new Timer();
        t.target = target;
        t.interval = interval;
        try {
            t.method = target.getClass().getMethod(methodName, float.class);
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException("no method " + methodName + "(float)", e);
        }
        timers.add(t);
    }

    void runAction(CCAction action, CCNode target) {
        action.start(target);
        actions.add(action);
    }

    /** Ends the schedules and actions of one node. */
    void stopAll(CCNode target) {
        for (Timer t : new ArrayList<Timer>(timers))
            if (t.target == target)
                timers.remove(t);
        for (CCAction a : new ArrayList<CCAction>(actions))
            if (a.getTarget() == target && actions.remove(a))
                a.stop();
    }

    /** Calls a method of the app's, letting what it throws pass unwrapped. */
    public static void invoke(Method method, Object target, Object argument) {
        try {
            method.invoke(target, argument);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException)
                throw (RuntimeException) cause;
            if (cause instanceof Error)
                throw (Error) cause;
            throw new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
