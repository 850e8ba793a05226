package song.pack.sdrum_v1;

import android.util.Log;

import java.util.ArrayList;

import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.types.CGPoint;

//플레이하는 게임의 상태를 보존하는 클래스
public class S {
	/**
	 * Holds a bare file name; it does not include dir, so callers build the full path by joining
	 * the two.
	 */
	static String midifile = "\ucc60\uc6b0\ucc60\uc6b0_spoilers.mid";
	static String dir =  "/sdcard/SDrum/";
	static boolean backkey = false;
	static ArrayList<Cnode> nodes = new ArrayList<Cnode>();
	static ArrayList<Cnode> tnodes = new ArrayList<Cnode>(); //가이드 녹음 하는 node들
	static CCScene scene = CCScene.node();
	/**
	 * Read once when the class loads, so the director must already have a window size by then or
	 * both sizes stay at whatever it reports at that moment.
	 */
	static float winx = CCDirector.sharedDirector().winSize().width; //원본 화면 해상도
	static float winy = CCDirector.sharedDirector().winSize().height;
	static float scale = 1; // 화면 해상도가 다른기기에 따른 노드 좌표 변환 비율
	static CGPoint windowcenter = CGPoint.ccp(winx/2,winy/2);
	static String touchstate = "ready";  //가이드 녹음 및 midi 채보입력 시, 터치 스레드 동작 상태
	
	// scale때문에 y를 변환해주므로 기기에 따라 오차 존재
	static int ymatch = -1044; //thread 스레드대기시 동작하지 않는 y축 범위
	static int ymatch_real = -444; //화면 상에서 동작하지 않는 y축 범위
	static int yrange = -1100;
	static long time_match = 0; //가이드 부여 중 터치 시간간격 저장
	static float node_start =  600; //node가 지나가야 하는 거리.(pixel)
	static long time_c;
	static long tick_now; //가이드 기록(터치)을 하는 스레드가 실행될때의 시점을 기록
	
	static boolean snare_odd = false;
	
	// 재생속도
	static int slow = 1;
	
	// 디버깅 시, 변수값 띄우기 허용 : "dddd"를 filter로 logcat으로 출력
	static void log(String str){Log.i("dddd", str);}
	static void log(float i){Log.i("dddd", Float.toString(i));}
	static void log(int i){Log.i("dddd", Integer.toString(i));}
	static void log(ArrayList<String> data){ for(String str : data) {	Log.i("dddd", str);}}
	static void log(boolean a){Log.i("dddd", Boolean.toString(a));}
	/**
	 * Throws if str is null, unlike the other overloads, which take primitives or a list.
	 */
	static void log(Object str){Log.i("dddd", str.toString());}
	
	
	//화면 해상도에 따른 중심 좌표 변환
	static CGPoint fixpoint(CGPoint p){
		// Moves the origin to the window center and divides by scale. With winx 800 and scale 2,
		// an x of 600 becomes (600-400)/2 = 100. The point passed in is changed in place and also
		// returned.
		p.x = (p.x -winx/2)/scale;
		p.y = (p.y -winy/2)/scale;
		return p;
	}
	
}
