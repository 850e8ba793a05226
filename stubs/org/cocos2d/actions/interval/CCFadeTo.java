/* Stand-in for the cocos2d-android engine (no registry serves it): keeps only what this app calls; no drawing, GL or sound. */
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCFiniteTimeAction;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;

/** Takes a sprite's opacity to the given value over its duration. */
public class CCFadeTo extends CCFiniteTimeAction {
    private final int to;
    private int from;

    private CCFadeTo(float t, int opacity) {
        super(t);
        to = opacity;
    }

    public static CCFadeTo action(float t, int opacity) {
        return new CCFadeTo(t, opacity);
    }

    @Override
    public void start(CCNode target) {
        super.start(target);
        from = ((CCSprite) target).getOpacity();
    }

    @Override
    public void update(float t) {
        ((CCSprite) target).setOpacity(Math.round(from + (to - from) * t));
    }
}
