/* Stand-in for the cocos2d-android engine (no registry serves it): keeps only what this app calls; no drawing, GL or sound. */
package org.cocos2d.layers;

import org.cocos2d.nodes.CCNode;

/** The root of the tree that the director runs. */
public class CCScene extends CCNode {
    public static CCScene node() {
        return new CCScene();
    }
}
