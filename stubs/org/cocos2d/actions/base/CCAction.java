/* Stand-in for the cocos2d-android engine (no registry serves it): keeps only what this app calls; no drawing, GL or sound. */
package org.cocos2d.actions.base;

import org.cocos2d.nodes.CCNode;

/** Something a node runs frame by frame until it is done; a stopped action lets go of its node. */
public abstract class CCAction {
    protected CCNode target;

    public void start(CCNode target) {
        this.target = target;
    }

    public void stop() {
        target = null;
    }

    public CCNode getTarget() {
        return target;
    }

    public abstract void step(float dt);

    public abstract boolean isDone();
}
