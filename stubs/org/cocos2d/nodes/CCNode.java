/* Stand-in for the cocos2d-android engine (no registry serves it): keeps only what this app calls; no drawing, GL or sound. */
package org.cocos2d.nodes;

import java.util.ArrayList;
import java.util.List;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.types.CGPoint;

/** A node of the scene tree: children, position, anchor, scale and rotation, schedules and actions. */
public class CCNode {
    private CCNode parent;
    private final List<CCNode> children = new ArrayList<CCNode>();
    private CGPoint position = CGPoint.make(0, 0);
    private CGPoint anchorPoint = CGPoint.make(0.5f, 0.5f);
    private float scaleX = 1, scaleY = 1, rotation;

    /**
     * Children keep insertion order; cocos2d orders them by z-order, which this stub does not
     * keep.
     */
    public void addChild(CCNode child) {
        children.add(child);
        child.parent = this;
    }

    public void removeChild(CCNode child, boolean cleanup) {
        if (children.remove(child)) {
            child.parent = null;
            if (cleanup)
                child.cleanup();
        }
    }

    public void removeAllChildren(boolean cleanup) {
        for (CCNode child : new ArrayList<CCNode>(children))
            removeChild(child, cleanup);
    }

    public void removeFromParentAndCleanup(boolean cleanup) {
        if (parent != null)
            parent.removeChild(this, cleanup);
    }

    /** Stops the schedules and actions of this node and of all its children. */
    public void cleanup() {
        CCDirector.sharedDirector().stopAll(this);
        for (CCNode child : children)
            child.cleanup();
    }

    public CCNode getParent() {
        return parent;
    }

    public List<CCNode> getChildren() {
        return children;
    }

    public void setPosition(float x, float y) {
        position = CGPoint.make(x, y);
    }

    public void setPosition(CGPoint p) {
        setPosition(p.x, p.y);
    }

    public CGPoint getPosition() {
        return CGPoint.make(position.x, position.y);
    }

    public void setAnchorPoint(float x, float y) {
        anchorPoint = CGPoint.make(x, y);
    }

    public void setScale(float s) {
        scaleX = s;
        scaleY = s;
    }

    public void setScaleX(float s) {
        scaleX = s;
    }

    public void setScaleY(float s) {
        scaleY = s;
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    public void setRotation(float r) {
        rotation = r;
    }

    /** The director calls this node's public method methodName(float elapsedSeconds) every interval seconds. */
    public void schedule(String methodName, float interval) {
        CCDirector.sharedDirector().schedule(this, methodName, interval);
    }

    public CCAction runAction(CCAction action) {
        CCDirector.sharedDirector().runAction(action, this);
        return action;
    }
}
