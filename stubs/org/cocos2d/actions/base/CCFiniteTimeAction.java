/* Stand-in for the cocos2d-android engine (no registry serves it): keeps only what this app calls; no drawing, GL or sound. */
package org.cocos2d.actions.base;

import org.cocos2d.nodes.CCNode;

/** An action of a set duration: update(t) gets the part done, from 0 to 1. */
public abstract class CCFiniteTimeAction extends CCAction {
    protected final float duration;
    private float elapsed;

    protected CCFiniteTimeAction(float duration) {
        this.duration = duration;
    }

    public float getDuration() {
        return duration;
    }

    @Override
    public void start(CCNode target) {
        super.start(target);
        elapsed = 0;
    }

    @Override
    public void step(float dt) {
        elapsed += dt;
        update(duration <= 0 ? 1 : Math.min(1, elapsed / duration));
    }

    @Override
    public boolean isDone() {
        return elapsed >= duration;
    }

    public abstract void update(float t);
}
