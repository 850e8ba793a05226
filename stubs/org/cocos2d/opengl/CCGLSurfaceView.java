/* Stand-in for the cocos2d-android engine (no registry serves it): keeps only what this app calls; no drawing, GL or sound. */
package org.cocos2d.opengl;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;

/** The view shown during play: it draws nothing and hands its touches to the touch-enabled layers. */
public class CCGLSurfaceView extends View {

    public CCGLSurfaceView(Context context) {
        super(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        List<CCLayer> layers = new ArrayList<CCLayer>();
        collect(CCDirector.sharedDirector().getRunningScene(), layers);
        for (CCLayer layer : layers) {
            // Cancel and extra-pointer events reach no layer here, unlike cocos2d, which also
            // dispatches them.
            switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                layer.ccTouchesBegan(event);
                break;
            case MotionEvent.ACTION_MOVE:
                layer.ccTouchesMoved(event);
                break;
            case MotionEvent.ACTION_UP:
                layer.ccTouchesEnded(event);
                break;
            }
        }
        return true;
    }

    private static void collect(CCNode node, List<CCLayer> layers) {
        if (node == null)
            return;
        if (node instanceof CCLayer && ((CCLayer) node).isTouchEnabled())
            layers.add((CCLayer) node);
        for (CCNode child : node.getChildren())
            collect(child, layers);
    }
}
