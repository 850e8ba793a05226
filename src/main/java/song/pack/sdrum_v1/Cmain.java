/*
 * Runs a scrolling drum-chart player on a cocos2d layer. loop() runs every 0.01 s and moves
 * node_layer so its y equals value_pos*time_now/time_match; each note from S.tnodes is added when
 * its tick is reached, flashed and dimmed when it has fallen S.ymatch, and removed past S.yrange.
 * A MediaPlayer track follows the same clock, offset by time_match ms, while slow mode mutes it
 * and plays a SoundPool sample per note instead. A tap toggles pause() and restart(), a vertical
 * drag scrolls the layer and rematch_node() then rebuilds the notes, and two repeat markers can
 * loop playback between positions.
 */
package song.pack.sdrum_v1;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.view.MotionEvent;

import java.io.IOException;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.ccColor3B;

public class Cmain extends CCLayer {
	
	public CCLayer node_layer = CCLayer.node(); //実際に材料を出すレイヤ
	private CGPoint touchstartp;
	private CGPoint touchstartp2;
	private long time_start;
	private long time_now;
	/**
	 * Clock time of the last pause; while paused, loop() measures time_start_stop from it.
	 */
	private long time_stop = 0;
	private long time_start_stop;
	private float value_pos = -1050; //全体を動かすときの量
	public boolean loop = false;
	/**
	 * True until the first running tick, which then anchors time_start to the current clock.
	 */
	private boolean justone = true;
	/**
	 * Whether the track has been started for the current position; rematch_node() recomputes it
	 * after a drag.
	 */
	private boolean musicstart = false;
	private float time_now_byposition = 0f;
	public boolean sound = true;
	public boolean demo = false;
	/**
	 * Set once a drag passes 10 units, so the ending touch rebuilds notes instead of toggling
	 * play.
	 */
	private boolean move = false;
	private boolean tutor = false;
	/**
	 * 10000 marks an unset repeat point, and repeating is allowed only when neither point holds
	 * it.
	 */
	private float repeat1 = 10000;
	private float repeat2 = 10000;
	private boolean repeatodd = true;
	private boolean repeat = false;
	private boolean slow_play = false;
	public boolean onlydrum = false;
	private boolean nodrum = false;
	/**
	 * Offset added to the scaled clock so time_now stays continuous when S.slow changes.
	 */
	private long time_slow = 0;
	private long time_slow_pre = 0;
	private int slowspeed = 2;
	
	private SoundPool pool = new SoundPool(10,AudioManager.STREAM_MUSIC,0);
	private int drum35,drum38,drum42,drum43,drum44,drum45,drum46,drum48,drum49,drum51 = 0;
	
	private float nodelayer_y;
	
	private Cfile cfile;
	public MediaPlayer mp;

	private Ctutormidi tutormidi;
	private float time_match;//midiの時間とnodeの時間を合わせるもの
	public  Cmain(float speed,int slow,boolean nosound, boolean demo,boolean onlydrum,String dataname,boolean tutor,Ctutormidi tutor_m,boolean nodrum) {
		tutormidi = tutor_m;
		this.sound = !nosound;
		this.onlydrum = onlydrum;
		this.nodrum = nodrum;
		this.demo = demo;
		this.tutor = tutor;
		
		S.midifile = dataname;
		
		this.setAnchorPoint(0, 0); 
		
		CCSprite back = CCSprite.sprite("back.png");	
		this.addChild(back);
		this.addChild(node_layer);
		cfile = new Cfile(); 
		mp = new MediaPlayer();
		schedule("loop", 0.01f); /*ループ開始*/
		setIsTouchEnabled(true);  /*タッチ可能*/
		this.start();
		slowspeed = slow;
		// Milliseconds of play time per value_pos of scroll: speed 5 gives 3706 and speed 10 gives
		// 1853, so a higher speed scrolls faster.
		time_match = 3706f/(speed/5f);
		// start() clears loop, so it is set again here to begin scrolling.
		loop = true;
	}
	
	
	public void start(){
		node_layer.setPosition(0,0);
		node_layer.removeAllChildren(true);
		S.nodes.clear();
		time_now = 0;
		time_start = 0;
		justone = true;
		this.slow_play = false;
		S.slow = 1;
		time_slow = 0;
		time_slow_pre = 0;
		this.loop = false;
		if(sound && !slow_play){
			try{
				mp.reset();
				if(tutor){
					mp.release();
					Context context = CCDirector.sharedDirector().getActivity().getApplicationContext();
					if(onlydrum){
						mp = MediaPlayer.create(context, tutormidi.m_onlydrum);
					}else if(nodrum){
						mp = MediaPlayer.create(context, tutormidi.m_nodrum);
					}else{
					mp = MediaPlayer.create(context, tutormidi.m);
					}
				}else if(S.midifile.contains("sample")){   
					mp.release();
					Context context = CCDirector.sharedDirector().getActivity().getApplicationContext();
					if(S.midifile.contains("_nodrum")){
						mp = MediaPlayer.create(context, R.raw.chaoox2_nodrum);
					}else if(S.midifile.contains("_onlydrum")){
						mp = MediaPlayer.create(context, R.raw.chaoox2_onlydrum);
					}else{
						mp = MediaPlayer.create(context, R.raw.chaoox2);
					}
				}else{
				mp.setDataSource(S.dir+S.midifile);}
				mp.prepare();
				mp.setLooping(false);}
				catch(IllegalArgumentException e){
				}catch(IllegalStateException  e){
				}catch (IOException e) {
			} 
		// Starting muted, seeking to 0 and pausing leaves the player waiting at the beginning, so
		// player_start() only needs to raise the volume, seek and start.
		mp.setVolume(0,0);
		mp.start();
		mp.seekTo(0);
		readypool();
		mp.pause();
		}
		cfile.readnode(tutor,tutormidi.node);
		if(this.demo){
			// Demo mode shifts the whole layer up to y 300 and shows a drum picture below the
			// notes.
			this.setPosition(this.getPosition().x, 300);
			CCSprite drum = CCSprite.sprite("drum.png");
			drum.setAnchorPoint(0, 0);
			drum.setPosition(-275,-950);
			this.addChild(drum);
		}
	}
	private void player_start(){
		if(sound && !slow_play){
			mp.setVolume(1,1);
			// The track lags the notes by time_match ms: at time_now 5000 with time_match 3706 it
			// seeks to 1294.
			mp.seekTo((int)(time_now-time_match));
			mp.start();
		}
	}
	
	private void readypool(){
		// SoundPool.load returns a sample id at once and decodes in the background; playpool()
		// passes these ids to play().
		drum35 = pool.load(CCDirector.sharedDirector().getActivity().getApplicationContext(), R.raw.drum35, 1);
		drum38 = pool.load(CCDirector.sharedDirector().getActivity().getApplicationContext(), R.raw.drum38, 1);
		drum42 = pool.load(CCDirector.sharedDirector().getActivity().getApplicationContext(), R.raw.drum42, 1);
		drum43 = pool.load(CCDirector.sharedDirector().getActivity().getApplicationContext(), R.raw.drum43, 1);
		drum44 = pool.load(CCDirector.sharedDirector().getActivity().getApplicationContext(), R.raw.drum44, 1);
		drum45 = pool.load(CCDirector.sharedDirector().getActivity().getApplicationContext(), R.raw.drum45, 1);
		drum46 = pool.load(CCDirector.sharedDirector().getActivity().getApplicationContext(), R.raw.drum46, 1);
		drum48 = pool.load(CCDirector.sharedDirector().getActivity().getApplicationContext(), R.raw.drum48, 1);
		drum49 = pool.load(CCDirector.sharedDirector().getActivity().getApplicationContext(), R.raw.drum49, 1);
		drum51 = pool.load(CCDirector.sharedDirector().getActivity().getApplicationContext(), R.raw.drum51, 1);
	}
	
	@Override
	public boolean ccTouchesBegan(MotionEvent event) {
		touchstartp = CCDirector.sharedDirector().convertToGL(CGPoint.make(event.getX(0), event.getY(0))); //位置のタッチ
		return true;
	}
	
	@Override
	public boolean ccTouchesEnded( MotionEvent event) {
		if(!move){
			if(loop){
			this.pause();}else{
		this.restart();}
		}else{
			rematch_node();
		}
		move = false;
		return true;
	}
	
	@Override
	public boolean ccTouchesMoved(MotionEvent event) {
		CGPoint movep = CCDirector.sharedDirector().convertToGL(CGPoint.make(event.getX(0), event.getY(0))); //位置のタッチ
		// Positive when the finger moves up in GL coordinates.
		float move_y = (touchstartp.y-movep.y)*-1;
			// A 10-unit threshold separates a tap from a drag, and the first drag step pauses
			// playback.
			if(Math.abs(move_y)>10 && !move){
				move = true;
				this.pause();
			}
			if(move){
			node_layer.setPosition(node_layer.getPosition().x,  node_layer.getPosition().y + move_y);
			// Resetting the start point makes each event move the layer only by the step since the
			// previous event.
			touchstartp = movep;
			}
		return true;
	}

	private void rematch_node(){
		node_layer.removeAllChildren(true);
		S.nodes.clear();
		float layerpos = node_layer.getPosition().y;
		// Range of note spawn positions, relative to the layer, that are currently on screen.
		float  minus = layerpos-600;
		float plus = layerpos+444;
		for(Cnode i:S.tnodes){
			i.show = false;
			i.ymatch = false;
			if(i.sp.getOpacity()<255){
				i.sp.setOpacity(255);
			}
			// Layer y at which loop() would have spawned this note; because value_pos is negative,
			// later ticks give lower values.
			float nposy = value_pos*i.tick/time_match; //tick の計算とか追加
			float nposy2 = nposy-600;
			if(minus<nposy2 && nposy2<plus){ //画面内にいるnodeだけをリストに入れる
				i.show = true;
				i.y_start = nposy;
				this.node_layer.addChild(i);
				S.nodes.add(i);
				i.setPosition(i.getPosition().x,(-(nposy)+600));
			}else if(minus<nposy2){
				i.show = true;	}
			else{
				i.show = false;	}
		}
		// S.tnodes must not be empty, as get(0) would throw. If the first note has not yet passed
		// the window's top, musicstart is cleared and loop() starts the track at the hit line;
		// otherwise restart() resumes it directly.
		float tn = S.tnodes.get(0).tick*value_pos/time_match-600; 
		if(tn<plus){
			musicstart = false;
		}else{musicstart = true;}
	}

	
	
	
	
	
		public void  pause(){
			// Only a pause from the running state records the time, so a second pause leaves the
			// stored pause start unchanged.
			if(loop){
			time_stop = System.currentTimeMillis();}
			loop = false;
			if(sound && !slow_play){
				mp.pause();
			}
		}
		public void restart(){
			// Clock time minus the time the possibly dragged layer position stands for; it is 0
			// when nothing was dragged.
			int mp_now_int =(int)(time_now-time_match*node_layer.getPosition().y/value_pos);
			// Shifting time_start by the pause length and that difference makes time_now resume at
			// the layer's position: after a 2000 ms pause with no drag it grows by 2000, and a
			// drag 1000 ms back at S.slow 1 adds another 1000.
			time_start += time_start_stop+mp_now_int*S.slow;
			loop = true;
			if(sound && !slow_play && musicstart){
				// Seeks to the position's time minus time_match, the same offset player_start()
				// uses.
				mp.seekTo((int)(time_now-time_match-mp_now_int));
				mp.start();
			}
		}
		
		private void restart_repeat(){
			int mp_now_int =(int)(time_now-time_match*node_layer.getPosition().y/value_pos);
			// Called after a repeat jump while running, so no pause length is added.
			time_start += mp_now_int*S.slow;
			loop = true;
			if(sound && !slow_play && musicstart){
				mp.seekTo((int)(time_now-time_match-mp_now_int));
				mp.start();
			}
		}
		public void repeat_start(){
			// Enabling pauses and jumps the layer to repeat1; playback resumes on the next tap.
			if(repeat1!=10000 && repeat2!=10000){
				if(this.repeat){
					this.repeat = false;
				}else{
				this.repeat = true;
				this.pause();
				node_layer.setPosition(node_layer.getPosition().x,value_pos*repeat1/time_match);
				rematch_node();
				}
			}
		}
		public void make_repeat(){
			this.pause();
			if(this.repeatodd){
				// Converts the current layer y back into play time.
				repeat1 = time_match*node_layer.getPosition().y/value_pos;
				make_repeat_line(ccColor3B.ccc3(251,148,42));
				repeatodd = false;
			}else{
				repeat2 = time_match*node_layer.getPosition().y/value_pos;
				make_repeat_line(ccColor3B.ccc3(98, 180, 254));
				repeatodd = true;
			}
			// Orders the markers so repeat1 is the earlier one: marks at 8000 then 3000 become
			// 3000 and 8000.
			if(repeat1 != 10000 && repeat2 != 10000){
				if(repeat1 > repeat2){
					float temp = repeat1;
					repeat1 = repeat2;
					repeat2 = temp;
				}
			}
		}
		private void make_repeat_line(ccColor3B color3){
			Ceffect rline = new Ceffect(1,color3,0);
			rline.setAnchorPoint(0,0);
			rline.setScaleY(0.25f);
			rline.setScaleX(10);
			// Added to this layer, not node_layer, so the line stays fixed while the notes scroll.
			this.addChild(rline);
		}
		public void repeat_reset(){
			this.repeat1 = 10000f;
			this.repeat2 = 10000f;
			this.repeatodd = true;
			this.repeat = false;
			make_repeat_line(ccColor3B.ccc3(255, 255, 255));
		}
		
		public void slow_play(){
			// Leaving slow mode: slow_play is cleared before restart() so the track resumes, then
			// time_slow is chosen so that time_now equals elapsed time plus time_slow and carries
			// on from the last value.
			if(slow_play){
				this.slow_play = false;
				this.restart();
				time_slow = time_now-(System.currentTimeMillis()-time_start);
				time_slow_pre = time_slow;
				S.slow = 1;
			}else{
				this.slow_play = true;
				if(sound && musicstart){
				mp.pause();
				}
				if(!loop){
				this.restart();}
				S.slow = slowspeed;
				time_slow = System.currentTimeMillis()-time_start;
				// Keeps time_now continuous across the switch: with 6000 ms elapsed, S.slow 2 and
				// no earlier offset, time_slow becomes 3000, and 6000/2 + 3000 still gives 6000.
				time_slow = time_slow-time_slow/S.slow+time_slow_pre;
			}
		}
	private void playpool(int key){
			// Several keys share a sample: 37 plays drum38, and 52, 55, 56 and 57 play drum49;
			// keys not listed play nothing.
			switch (key) {
			case 35:
				pool.play(drum35, 1, 1, 0, 0, 1.0f);
				break;
			case 37:
				pool.play(drum38, 1, 1, 0, 0, 1.0f);
				break;
			case 38:
				pool.play(drum38, 1, 1, 0, 0, 1.0f);
				break;
			case 41:
				pool.play(drum43, 1, 1, 0, 0, 1.0f);
				break;
			case 42:
				pool.play(drum42, 1, 1, 0, 0, 1.0f);
				break;
			case 43:
				pool.play(drum43, 1, 1, 0, 0, 1.0f);
				break;
			case 44:
				pool.play(drum44, 1, 1, 0, 0, 1.0f);
				break;
			case 45:
				pool.play(drum45, 1, 1, 0, 0, 1.0f);
				break;
			case 46:
				pool.play(drum46, 1, 1, 0, 0, 1.0f);
				break;
			case 47:
				pool.play(drum48, 1, 1, 0, 0, 1.0f);
				break;
			case 48:
				pool.play(drum48, 1, 1, 0, 0, 1.0f);
				break;
			case 49:
				pool.play(drum49, 1, 1, 0, 0, 1.0f);
				break;
			case 51:
				pool.play(drum51, 1, 1, 0, 0, 1.0f);
				break;
			case 52:
				pool.play(drum49, 1, 1, 0, 0, 1.0f);
				break;
			case 53:
				pool.play(drum51, 1, 1, 0, 0, 1.0f);
				break;
			case 55:
				pool.play(drum49, 1, 1, 0, 0, 1.0f);
				break;
			case 56:
				pool.play(drum49, 1, 1, 0, 0, 1.0f);
				break;
			case 57:
				pool.play(drum49, 1, 1, 0, 0, 1.0f);
				break;
			case 59:
				pool.play(drum51, 1, 1, 0, 0, 1.0f);
				break;

			default:
				break;
			}
	}
	public void  loop(float dt) {
		if(this.loop){
		 if(justone){
			 time_start = System.currentTimeMillis();
			 time_now = 0;
			 justone = false;
		 }
		// Dividing by S.slow slows the scroll, and time_slow keeps the value continuous after
		// slow-mode switches.
		time_now = (System.currentTimeMillis()-time_start)/S.slow;
		time_now += time_slow;
		node_layer.setPosition(0,value_pos*time_now/time_match); //Node全てを移動
		 nodelayer_y = node_layer.getPosition().y; //Nodeの移動後の位置を格納
		 time_now_byposition = time_match*nodelayer_y/value_pos;
		// The track starts once the first note has fallen S.ymatch below where it spawned.
		if(!musicstart && (nodelayer_y-S.tnodes.get(0).y_start)<=S.ymatch){
				musicstart = true;
			player_start();
		}
		 for(Cnode i:S.tnodes){
			 // A note spawns when the position's time reaches its tick; placing it at
			 // -nodelayer_y+600 puts it at screen y 600 at that moment.
			 if( !i.show && time_now_byposition>=i.tick){
			 		i.show = true;
					i.y_start = nodelayer_y;
					this.node_layer.addChild(i);
					S.nodes.add(i);
					i.setPosition(i.getPosition().x,  -nodelayer_y+600);
				}
			}
		if(S.nodes.size()>0){
		 // Iterates over a copy because notes are removed from S.nodes inside the loop.
		 for(Cnode i:S.nodes.toArray(new Cnode[0])){
			 float yy = nodelayer_y-i.y_start; //各ノードがnodelayerから見てどこにいるか。
			 // Handled once per note; its sample is played only in slow mode, where the track is
			 // muted.
			 if(!i.ymatch && yy<S.ymatch){ //処理を1回だけにする。
				 if(this.sound && this.slow_play){
					 playpool(i.key);
				 }
				 Ceffect effect = new Ceffect(0,i.sp.getColor(),0); //演出sprite を作り追加。
				 effect.setPosition(i.getPosition().x, S.ymatch_real);
				 this.addChild(effect);
				 i.sp.setOpacity(85);
				 if(this.demo){
					 Ceffect effect2 = new Ceffect(2,ccColor3B.ccc3(255,255,255),i.key);//演出sprite を作り追加。
					 this.addChild(effect2);
				 }
				 i.ymatch = true;
			 }
			 // A note is removed once it falls past S.yrange, and its tint is restored.
			 if(yy<S.yrange){ //範囲を外れたら削除
				 this.node_layer.removeChild(i, true);
				 S.nodes.remove(i);
				 i.sp.setColor(i.color);
				} 
		 }
		}
		if(this.repeat){	
			// Reaching repeat2 jumps back to repeat1 and rebuilds the notes there.
			if(time_now_byposition>=repeat2){
				node_layer.setPosition(node_layer.getPosition().x,value_pos*repeat1/time_match);
				rematch_node();
				this.restart_repeat();
			}
		}
		}else{
			// While paused, keeps the pause length current for restart().
			time_start_stop = System.currentTimeMillis()-time_stop;
		}
	}
		
}
