/* Stand-in for the cocos2d-android engine (no registry serves it): keeps only what this app calls; no drawing, GL or sound. */
package org.cocos2d.nodes;

import java.io.IOException;
import java.io.InputStream;

import org.cocos2d.types.ccBlendFunc;
import org.cocos2d.types.ccColor3B;

/** An image node: the image is read from the app's assets; colour, opacity and blending are kept, not drawn. */
public class CCSprite extends CCNode {
    private ccColor3B color = ccColor3B.ccc3(255, 255, 255);
    private int opacity = 255;
    private ccBlendFunc blendFunc;

    /**
     * Only checks that the asset opens; unlike cocos2d, no texture or size is loaded.
     */
    public static CCSprite sprite(String fileName) {
        try {
            InputStream in = CCDirector.sharedDirector().getActivity().getAssets().open(fileName);
            in.close();
        } catch (IOException e) {
            throw new RuntimeException("image not found in assets: " + fileName, e);
        }
        return new CCSprite();
    }

    public ccColor3B getColor() {
        return color;
    }

    public void setColor(ccColor3B color) {
        this.color = color;
    }

    public int getOpacity() {
        return opacity;
    }

    public void setOpacity(int opacity) {
        this.opacity = opacity;
    }

    public void setBlendFunc(ccBlendFunc blendFunc) {
        this.blendFunc = blendFunc;
    }
}
