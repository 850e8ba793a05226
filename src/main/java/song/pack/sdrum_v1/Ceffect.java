/*
 * Draws one short-lived drum-hit effect as a layer. When t is 2 the key is first folded onto one
 * of the keys that have a drawing; makehit then picks that instrument's sprite and the layer
 * offset, makestick adds a stick or foot sprite, and both animate away. Any other t shows a tinted
 * "node.png" that stretches and fades instead. Durations are multiplied by S.slow, and the shared
 * S.snare_odd flag makes the snare stick swing alternately between two poses across instances.
 */
package song.pack.sdrum_v1;

import javax.microedition.khronos.opengles.GL10;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.actions.base.CCFiniteTimeAction;
import org.cocos2d.actions.instant.CCCallFuncN;
import org.cocos2d.actions.interval.CCFadeTo;
import org.cocos2d.actions.interval.CCScaleBy;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.actions.interval.CCSpawn;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.ccBlendFunc;
import org.cocos2d.types.ccColor3B;

public class Ceffect extends CCLayer{

	private CCSprite spr;
	private int key;
	
	/**
	 * If the folded key matches no case in makehit, spr stays null and only the stick sprite is
	 * added.
	 */
	public Ceffect(int t,ccColor3B c,int k){
		if(t==2){
			
			// Folds keys that have no drawing of their own onto one that does, e.g. 57 becomes 49
			// and so draws crash.png.
			if(k==56 || k==55 || k==57 || k==52){
				k = 49;
			}else if(k==37){
				k = 38;
			}else if(k==53 || k==59){
				k = 51;
			}else if(k==41){
				k = 43;
			}else if(k==48){
				k = 47;
			}
			key = k;
			
			makehit();
			makestick();
			if(spr!=null){
				addChild(spr);
				spr.runAction(hit_ani());
				spr.setBlendFunc(blending01());
			}
		}else{
			spr = CCSprite.sprite("node.png");
			spr.setColor(c);
			// t==0 draws the node at opacity 150 out of 255; other values of t stay fully opaque.
			if(t==0)spr.setOpacity(150);
			spr.setBlendFunc(blending01());
			addChild(spr);
			spr.runAction(node_ani());
		}
	}
	private void makehit(){
		switch(key){
		case 35:
			spr = CCSprite.sprite("kick.png");
			setPosition(-11,-787);
			break;
		case 38:
			spr = CCSprite.sprite("snare.png");
			setPosition(-101,-698);
			break;
		case 42:
			spr = CCSprite.sprite("highhat.png");
			setPosition(-210,-579);
			break;
		case 43:
			spr = CCSprite.sprite("tom3.png");
			setPosition(125,-707);
			break;
		case 44:
			spr = CCSprite.sprite("highhat_pedal.png");
			setPosition(-158,-892);
			break;
		case 45:
			spr = CCSprite.sprite("tom2.png");
			setPosition(71,-591);
			break;
		case 46:
			spr = CCSprite.sprite("highhat.png");
			setPosition(-209,-560);
			break;
		case 47:
			spr = CCSprite.sprite("tom1.png");
			setPosition(-90,-591);
			break;
		case 49:
			spr = CCSprite.sprite("crash.png");
			setPosition(-146,-506);
			break;
		case 51:
			spr = CCSprite.sprite("ride.png");
			setPosition(204,-557);
			break;
		}
	}
	private boolean makestick(){
		// Each key shown here is non-zero, so every hit gets a stick unless key is 0; unmatched
		// keys keep stick.png at (0,-40) with no rotation.
		if(key==0) return false;
		CCSprite sp2 = CCSprite.sprite("stick.png");
		CGPoint pos = CGPoint.ccp(0,-40);
		switch(key){
		case 35:
			sp2 = CCSprite.sprite("foot.png");
			pos = CGPoint.ccp(-5, -90);
			break;
		case 38:
			// Reads and flips the shared flag, so successive snare hits alternate between 30 and
			// 20 degrees of rotation.
			if(S.snare_odd){
				sp2.setRotation(30);
				pos = CGPoint.ccp(-50, -50);
				S.snare_odd = false;
			}else{
				sp2.setRotation(20);
				pos = CGPoint.ccp(-40, -50);
				S.snare_odd = true;
			}
			break;
		case 49:
			sp2.setRotation(-30);
			pos = CGPoint.ccp(35, -50);
			break;
		case 46:
			sp2.setRotation(-50);
			pos = CGPoint.ccp(75, -50);
			break;
		case 42:
			sp2.setRotation(-50);
			pos = CGPoint.ccp(75, -50);
			break;
		case 47:
			sp2.setRotation(-5);
			pos = CGPoint.ccp(10, -50);
			break;
		case 45:
			sp2.setRotation(0);
			pos = CGPoint.ccp(-10, -50);
			break;
		case 43:
			sp2.setRotation(10);
			pos = CGPoint.ccp(-10, -50);
			break;
		case 51:
			sp2.setRotation(30);
			pos = CGPoint.ccp(-50, -70);
			break;
		case 44:
			sp2 = CCSprite.sprite("foot.png");
			sp2.setRotation(-36);
			sp2.setScale(0.85f);
			pos = CGPoint.ccp(6, 0);
			break;
		}
		sp2.setPosition(pos);
		sp2.runAction(stick_ani());
		addChild(sp2);
		
		return false;
	}
	private CCAction stick_ani(){
		float tm = 0.15f;
		float sc = 1.5f;
		// Keys 35 and 44 draw foot.png, which shrinks to 0.4 over 0.05 s; sticks grow to 1.5 over
		// 0.15 s, e.g. 0.3 s when S.slow is 2.
		if(key==35 | key==44){
			tm = 0.05f;
			sc = 0.4f;
		}
		tm = tm * S.slow;
		CCFiniteTimeAction scale = CCScaleBy.action(tm,sc,sc);
        CCFiniteTimeAction alpha = CCFadeTo.action(tm,0);
        CCSequence seq = CCSequence.actions(scale);
        // The spawn runs scale and fade side by side, so the sprite fades while it scales.
        CCAction am = CCSpawn.actions(seq,alpha);
        
		return am;
	}
	private CCAction hit_ani(){
        float tm = 0.15f;
        // Key 49 (crash.png) lasts 0.4 s instead of 0.15 s before S.slow is applied.
        if(key==49)tm = 0.4f;
        tm = tm * S.slow;
		CCFiniteTimeAction scale = CCScaleBy.action(tm,1.3f,1.3f);
        CCFiniteTimeAction alpha = CCFadeTo.action(tm,0);
        CCCallFuncN func = CCCallFuncN.action(this, "end");
        CCSequence seq = CCSequence.actions(scale,func);
        // The "end" call follows the scale, which lasts as long as the parallel fade, so the layer
        // and its stick are removed as the fade finishes.
        CCAction am = CCSpawn.actions(seq,alpha);
        
		return am;
	}
	private CCSequence node_ani(){
        float tm = 0.2f * S.slow;
		CCFiniteTimeAction scale = CCScaleBy.action(tm,1.5f,3f);
        CCFiniteTimeAction alpha = CCFadeTo.action(tm,0);
        CCCallFuncN func = CCCallFuncN.action(this, "end");
        
        // Unlike the hit, the steps run one after another: with S.slow 1 the node stretches for
        // 0.2 s, fades for 0.2 s, and is removed after 0.4 s.
        CCSequence seq = CCSequence.actions(scale,alpha,func);
		return seq;
	}
	/**
	 * CCCallFuncN looks this method up by the name "end", so it must stay public with this name
	 * and signature.
	 */
	public void end(Object sender){
		removeFromParentAndCleanup(true);
	}
	/**
	 * Source alpha with destination one adds the sprite's colour onto what is behind it, so
	 * effects brighten the scene.
	 */
	private ccBlendFunc blending01() {
        ccBlendFunc blendFunc = new ccBlendFunc();
        blendFunc.setSrc(GL10.GL_SRC_ALPHA);
        blendFunc.setDst(GL10.GL_ONE);
        return blendFunc;
    }
}
