/* Stand-in for the cocos2d-android engine (no registry serves it): keeps only what this app calls; no drawing, GL or sound. */
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCFiniteTimeAction;
import org.cocos2d.nodes.CCNode;

/** Multiplies the node's scale by sx, sy over its duration. */
public class CCScaleBy extends CCFiniteTimeAction {
    private final float sx, sy;
    private float startX, startY;

    private CCScaleBy(float t, float sx, float sy) {
        super(t);
        this.sx = sx;
        this.sy = sy;
    }

    public static CCScaleBy action(float t, float sx, float sy) {
        return new CCScaleBy(t, sx, sy);
    }

    @Override
    public void start(CCNode target) {
        super.start(target);
        startX = target.getScaleX();
        startY = target.getScaleY();
    }

    @Override
    public void update(float t) {
        target.setScaleX(startX + (startX * sx - startX) * t);
        target.setScaleY(startY + (startY * sy - startY) * t);
    }
}
