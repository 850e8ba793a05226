/*
 * Holds one tinted note sprite. The constructor sets its colour and x lane from key and starts it
 * at y S.node_start. Cmain reads and changes show, ymatch, y_start and color while the note
 * scrolls.
 */
package song.pack.sdrum_v1;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.ccColor3B;

/**
 * One falling note; key picks its colour and lane x, tick is its time on the same scale as
 * Cmain's play time.
 */
public class Cnode extends CCLayer {

	public CCSprite sp = CCSprite.sprite("node.png");

	/**
	 * Set when Cmain adds the note, or when rematch_node marks it as already passed, so it is not
	 * added twice.
	 */
	public boolean show = false;

	/**
	 * Set when the note's hit has been handled, so its effect fires only once; rematch_node clears
	 * it.
	 */
	public boolean ymatch = false;

	public long time_c = 0;

	/**
	 * Layer y at spawn; Cmain subtracts it from the current layer y to get how far the note has
	 * fallen.
	 */
	public float y_start = 0f;

	/**
	 * Kept so Cmain can restore the sprite's tint when it removes the note.
	 */
	public ccColor3B color = ccColor3B.ccc3(0, 0, 0);

	public Cnode(int key, long  tick) {
		this.addChild(sp);
		// A key the switch does not list keeps this x of -319 and a black tint.
		this.setPosition(-319, S.node_start);

		this.tick = tick;
		
		this.key = key;

		switch (key) {
		case 35:
			color = ccColor3B.ccc3(234, 255, 45); // 黄色
			this.setPosition(0,S.node_start);
			break;
		case 37:
			color = ccColor3B.ccc3(255, 81, 31); // 赤
			this.setPosition(-79,S.node_start);
			break;
		case 38:
			color = ccColor3B.ccc3(255, 81, 31); // 赤
			this.setPosition(-79,S.node_start);
			break;
		case 41:
			color = ccColor3B.ccc3(130, 36, 217); // 紫
			this.setPosition(321,S.node_start);
			break;
		case 42:
			color = ccColor3B.ccc3(146, 255, 84); // 緑
			this.setPosition(-239,S.node_start);
			break;
		case 43:
			color = ccColor3B.ccc3(130, 36, 217); // 紫
			this.setPosition(321,S.node_start);
			break;
		case 44:
			color = ccColor3B.ccc3(77, 196, 0); //緑少し濃い
			this.setPosition(-159,S.node_start);
			break;
		case 45:
			color = ccColor3B.ccc3(18, 138, 1); // 深緑
			this.setPosition(241,S.node_start);
			break;
		case 46:
			color = ccColor3B.ccc3(77, 196, 0); // 緑少し濃い
			this.setPosition(-159,S.node_start);
			break;
		case 47:
			color = ccColor3B.ccc3(180, 0, 0); // 赤少し濃い
			this.setPosition(160,S.node_start);
			break;
		case 48:
			color = ccColor3B.ccc3(180, 0, 0); //赤少し濃い
			this.setPosition(160,S.node_start);
			break;
		case 49:
			color = ccColor3B.ccc3(251, 148, 42); // オレンジ
			this.setPosition(-319,S.node_start);
			break;
		case 51:
			color = ccColor3B.ccc3(98, 180, 254); // 水色
			this.setPosition(81,S.node_start);
			break;
		case 52:
			color = ccColor3B.ccc3(251, 148, 42); // オレンジ
			this.setPosition(-319,S.node_start);
			break;
		case 53:
			color = ccColor3B.ccc3(98, 180, 254); // ペールブルー？
			this.setPosition(81,S.node_start);
			break;
		case 55:
			color = ccColor3B.ccc3(251, 148, 42); // オレンジ
			this.setPosition(-319,S.node_start);
			break;
		case 56:
			color = ccColor3B.ccc3(251, 148, 42); // オレンジ?
			this.setPosition(-319,S.node_start);
			break;
		case 57:
			color = ccColor3B.ccc3(251, 148, 42); // オレンジ?
			this.setPosition(-319,S.node_start);
			break;
		case 59:
			color = ccColor3B.ccc3(98, 180, 254); // ペールブルー?
			this.setPosition(81,S.node_start);
			break;

		default:
			break;
		}
		this.sp.setColor(color);
	}

	public long tick;
	
	public int key;

}
