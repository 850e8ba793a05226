/* Stand-in for the cocos2d-android engine (no registry serves it): keeps only what this app calls; no drawing, GL or sound. */
package org.cocos2d.types;

public class CGSize {
    public float width, height;

    public CGSize(float width, float height) {
        this.width = width;
        this.height = height;
    }
}
