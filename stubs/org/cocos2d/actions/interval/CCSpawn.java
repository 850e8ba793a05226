/* Stand-in for the cocos2d-android engine (no registry serves it): keeps only what this app calls; no drawing, GL or sound. */
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCFiniteTimeAction;
import org.cocos2d.nodes.CCNode;

/** Runs its actions together until the longest ends. */
public class CCSpawn extends CCFiniteTimeAction {
    private final CCFiniteTimeAction[] actions;
    private final boolean[] finished;

    private CCSpawn(CCFiniteTimeAction[] actions, float duration) {
        super(duration);
        this.actions = actions;
        finished = new boolean[actions.length];
    }

    public static CCSpawn actions(CCFiniteTimeAction... actions) {
        float duration = 0;
        for (CCFiniteTimeAction a : actions)
            duration = Math.max(duration, a.getDuration());
        return new CCSpawn(actions, duration);
    }

    @Override
    public void start(CCNode target) {
        super.start(target);
        for (int i = 0; i < actions.length; i++) {
            actions[i].start(target);
            finished[i] = false;
        }
    }

    @Override
    public void update(float t) {
        float now = t * duration;
        for (int i = 0; i < actions.length && target != null; i++) {
            if (finished[i])
                continue;
            float part = t >= 1 || actions[i].getDuration() <= 0 ? 1 : Math.min(1, now / actions[i].getDuration());
            actions[i].update(part);
            if (part >= 1) {
                finished[i] = true;
                actions[i].stop();
            }
        }
    }
}
