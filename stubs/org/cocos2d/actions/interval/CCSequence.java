/* Stand-in for the cocos2d-android engine (no registry serves it): keeps only what this app calls; no drawing, GL or sound. */
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCFiniteTimeAction;
import org.cocos2d.nodes.CCNode;

/** Runs its actions one after another. */
public class CCSequence extends CCFiniteTimeAction {
    private final CCFiniteTimeAction[] actions;
    private int current;
    private float offset;
    private boolean started;

    private CCSequence(CCFiniteTimeAction[] actions, float duration) {
        super(duration);
        this.actions = actions;
    }

    public static CCSequence actions(CCFiniteTimeAction... actions) {
        float duration = 0;
        for (CCFiniteTimeAction a : actions)
            duration += a.getDuration();
        return new CCSequence(actions, duration);
    }

    @Override
    public void start(CCNode target) {
        super.start(target);
        current = 0;
        offset = 0;
        started = false;
    }

    @Override
    public void update(float t) {
        float now = t * duration;
        while (target != null && current < actions.length) {
            CCFiniteTimeAction a = actions[current];
            if (!started) {
                a.start(target);
                started = true;
            }
            float part = t >= 1 || a.getDuration() <= 0 ? 1 : Math.min(1, (now - offset) / a.getDuration());
            a.update(part);
            if (part < 1)
                return;
            a.stop();
            offset += a.getDuration();
            current++;
            started = false;
        }
    }
}
