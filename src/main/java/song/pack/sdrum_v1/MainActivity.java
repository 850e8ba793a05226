/*
 * Runs a drum game's menu and game screens in one activity. Saved integer options from Cfile fill
 * the menu, which lists tutorial or user MIDI files and saves each button, checkbox or list change
 * at once. The start button swaps the layout for a cocos2d GL surface and adds a new Cmain built
 * from those options, with the file name chosen by filename(). The back key returns from the game
 * or help page by resetting the layout and calling start() again, or arms a second press that
 * exits. The settings array is the state shared by every handler, and a phone listener pauses
 * Cmain during calls.
 */
package song.pack.sdrum_v1;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.opengl.CCGLSurfaceView;

public class MainActivity extends Activity {

	// /////////// UI ///////////////////////////////
	private CheckBox checkbox_demoplay, checkbox_onlydrum, checkbox_nodrum,
			checkbox_nosound;

	private TextView textview_speed, textview_playspeed, textview_currentfile;
	

	private Button button_speeddown, button_speedup, button_playdown,
			button_playup, button_listtutor, button_listuser, button_help,
			button_start;

	private ListView listview_filelist;

	/**
	 * Created again on every start_play(), so each game gets a new surface.
	 */
	private CCGLSurfaceView mGLSurfaceView;

	// //////////////// Game Main ////////////////////////
	private Cmain main;

	/**
	 * True from the start button until back leaves the game; the call listener and back key only
	 * touch main while it is set.
	 */
	private boolean play = false; // 게임 중 플래그

	private int vTextsize = 15;

	/**
	 * Set by the first back press on the menu; start_play() and the help button clear it, so only
	 * two presses in a row on the menu exit.
	 */
	private boolean backkey = false;

	/**
	 * Lets the options menu reach main; start() sets it back to false when the menu is shown
	 * again.
	 */
	private boolean start_play = false;

	/**
	 * True while the help layout is shown, so back rebuilds the menu instead of arming exit.
	 */
	private boolean help = false;

	/**
	 * Index 0 holds the user-list position and index 8 the tutorial position; -1 in either means
	 * no selection. start() replaces the whole array with cfile.readdata(), so these starting
	 * values last only until then.
	 */
	private int[] settings = new int[] { //
			0, // index 0 : filename -> current file
			0, // index 1 : auto play(demo)
			0, // index 2 : drum only
			0, // index 3 : no drum
			0, // index 4 : no sound
			5, // index 5 : speed
			2, // index 6 : play speed
			0, // index 7 : list mode
			0 // 8 : Ctutormidi index
	};

	private int[] defaultSettings = new int[] { //
			0, // index 0 : filename -> current file
			0, // index 1 : auto play
			0, // index 2 : drum only
			0, // index 3 : no drum
			0, // index 4 : no sound
			5, // index 5 : speed
			2, // index 6 : play speed
			0, // index 7 : list mode
			0 // 8 : Ctutormidi index
	};

	/**
	 * Built by filename() from the current mode, selection and drum checkboxes, then passed to
	 * Cmain.
	 */
	private String filename = "";

	// /////////////////// Data ///////////////////////////////////////
	private Cfile cfile = new Cfile(); // file I/O

	/**
	 * Reassigned, not appended to, by list_fill() from readfile_tutor() or readfile(), depending
	 * on index 7.
	 */
	private ArrayList<String> listfile = new ArrayList<String>(); // list of
																	// file path

	private ArrayList<String> listfilename = new ArrayList<String>(); // list of
																		// filename

	private ArrayList<Ctutormidi> tutormidi = new ArrayList<Ctutormidi>(); // 듀토리얼
																			// 리스트

	// /////////////////////////////////////////////////////////////////

	private int startnum = 0;
	/**
	 * Once true, list_tutormidi() builds its entries with this flag, and start() stops resetting a
	 * saved tutorial index above 12.
	 */
	private boolean addsong = false; // 튜토리얼 곡이 추가되어있는지 체크
	/**
	 * Fires on any tutorial-button press while the count is exactly 5.
	 */
	private int addsong_pass = 0; // 목록을 전환하면 증가, 5번이면 곡 추가

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android needs window features requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// start() looks its views up in the current content view, so the layout must be set first.
		setContentView(R.layout.activity_main);

		TelephonyManager tm = (TelephonyManager) this
				.getSystemService(Context.TELEPHONY_SERVICE);

		// Pauses the running game when a call rings or is answered; while the menu is shown, play
		// is false and nothing happens.
		PhoneStateListener pslistener = new PhoneStateListener() {
			@Override
			public void onCallStateChanged(int state, String incomingNumber) {
				Log.i("ghi", "     phone call state changed");
				if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
					if (play) {
						main.pause();
					}
				}
				if (state == TelephonyManager.CALL_STATE_RINGING) {
					if (play) {
						main.pause();
					}
				}
				super.onCallStateChanged(state, incomingNumber);
			}

		};

		// Without this registration the listener never gets call-state changes.
		tm.listen(pslistener, PhoneStateListener.LISTEN_CALL_STATE);

		// /////////// Start //////////////////////
		start();

	}

	@SuppressWarnings("deprecation")
	@Override
	public void onStart() {
		super.onStart();

	}

	@Override
	public void onPause() {
		super.onPause();
		// Stops the cocos2d loop while the activity is hidden; onResume restarts it.
		CCDirector.sharedDirector().pause();

	}

	@Override
	public void onResume() {
		super.onResume();

		CCDirector.sharedDirector().resume();

	}

	@Override
	public void onDestroy() {
		// Ends the director, then terminates the whole process.
		CCDirector.sharedDirector().end();
		System.exit(0);
		super.onDestroy();

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The ids 1 to 4 given here are the cases matched in onOptionsItemSelected.
		menu.add(0, 1, 0, "Set up repeat section");
		menu.add(0, 2, 0, "Play repeat section");
		menu.add(0, 3, 0, "Reset repeat section");
		menu.add(0, 4, 0, "Slow Play (drum only)");

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Before a game has been started, the items only show a toast instead of calling into
		// main.
		if (start_play) {
			switch (item.getItemId()) {
			case 1:
				// set up repeat section
				main.make_repeat();
				break;
			case 2:
				// play repeat section
				main.repeat_start();
				break;
			case 3:
				// reset repeat section
				main.repeat_reset();
				break;
			case 4:
				// slow play
				main.slow_play();
				break;
			}
		} else {
			showtoast("Available during play.");
		}

		return true;

	}

	// ////////////////////////////////////////////////
	@SuppressLint("ShowToast")
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {

			if (!backkey) {
				// Leaving a game: the menu layout is set before start() rebinds its views, and the
				// scene children are removed so the next start_play() adds only a fresh Cmain.
				if (play) {
					play = false;

					setContentView(R.layout.activity_main);

					main.pause();
					main.loop = false;
					S.scene.removeAllChildren(true);
					start();
				} else if (help) {
					help = false;
					setContentView(R.layout.activity_main);
					start();
				} else {
					showtoast("Press once more to exit.");
					backkey = true;
				}
			} else {
				// Second back press on the menu.
				System.exit(0);
				onDestroy();
			}
		}
		return false;
	}

	// //////////////////////////////////////////////
	@SuppressLint({ "ShowToast", "NewApi" })
	private void start() {
		start_play = false;

		// ///////////
		button_start = findViewById(R.id.button_start);

		button_start.setBackgroundColor(Color.parseColor("#FFF0E68C"));

		listview_filelist = findViewById(R.id.listview_filelist);
		checkbox_demoplay = findViewById(R.id.checkbox_demoplay);
		checkbox_onlydrum = findViewById(R.id.checkbox_onlydrum);
		checkbox_nodrum = findViewById(R.id.checkbox_nodrum);
		checkbox_nosound = findViewById(R.id.checkbox_nosound);

		button_help = findViewById(R.id.button_help);

		button_speeddown = findViewById(R.id.button_speeddown);
		button_speedup = findViewById(R.id.button_speedup);
		button_playdown = findViewById(R.id.button_playdown);
		button_playup = findViewById(R.id.button_playup);

		button_listtutor = findViewById(R.id.button_listtutor);
		button_listuser = findViewById(R.id.button_listuser);

		textview_speed = findViewById(R.id.textview_speed);
		textview_playspeed = findViewById(R.id.textview_playspeed);
		textview_currentfile = findViewById(R.id.textview_currentfile);

		// /////////// settings ////////////
		settings = cfile.readdata();

		textview_speed.setText(Integer.toString(settings[5]));
		textview_playspeed.setText(Integer.toString(settings[6]));

		if (settings[1] == 1) {
			checkbox_demoplay.setChecked(true);
		} else
			checkbox_demoplay.setChecked(false);

		if (settings[2] == 1) {
			checkbox_onlydrum.setChecked(true);

		} else
			checkbox_onlydrum.setChecked(false);
		if (settings[3] == 1) {
			checkbox_nodrum.setChecked(true);

		} else
			checkbox_nodrum.setChecked(false);

		if (settings[4] == 1) {
			checkbox_nosound.setChecked(true);
		} else
			checkbox_nosound.setChecked(false);

		// /////////////////////////////////

		if (settings[7] == 0) {
			buttonlistchange(button_listtutor, button_listuser);
		} else {
			buttonlistchange(button_listuser, button_listtutor);
		}

		// ///////////////
		if (!addsong) {
			// Without the added songs a saved tutorial index above 12 is reset to 0 and saved.
			if (settings[8] > 12) {
				settings[8] = 0; // 최대값 제한
				cfile.savedata(settings);
			}
		}

		// ////////////////////

		list_tutormidi(); // 튜토리얼 midi list

		// list_tutormidi() must run first, since readfile_tutor() and filename() read the
		// tutormidi list.
		list_fill();
		uisetting();

	}

	// /////////////////////////////////////////////////////////////
	private void list_tutormidi() {
		tutormidi.clear(); // 삭제후 다시 불러오기

		Ctutormidi bufctutormidi;

		for (int i = 0; i < 10000; i++) {
			bufctutormidi = new Ctutormidi(i, addsong);
			if (bufctutormidi.m == -1) {
				break;
			}
			tutormidi.add(bufctutormidi);
		}

	}

	// /////////////////////////////////////////////////////////////

	private void list_fill() {
		listfile.clear();

		int n = 0;

		if (settings[7] == 0) {
			listfile = cfile.readfile_tutor(tutormidi);
			n = 8;
		} else
			listfile = cfile.readfile();

		// An empty list stores -1 as "no selection" and still resets the adapter and label.
		if (listfile.size() == 0) {
			settings[n] = -1;
			cfile.savedata(settings);
			addlist();
			filename();
		} else {
			// A saved selection past the end of the list (e.g. its file was deleted) counts as none.
			if (settings[n] >= listfile.size())
				settings[n] = -1;
			addlist();
			filename();

			if (settings[n] > -1) {

				textview_currentfile.setText(listfilename.get(settings[n]));
			} else {
				if (listfile.size() > 0)
					settings[n] = 0;
				cfile.savedata(settings);
				filename();
			}

		}
	}

	// //////////////////////////////////////////////////////////////

	private void filename() {
		String tail = "";

		if (settings[7] == 0) {
			filename = tutormidi.get(settings[8]).name; // 다음 연주할 곡으로
														// filename 을 설정
		} else {
			if (settings[0] > -1)
				filename = listfilename.get(settings[0]);
			else
				filename = "123456789";

			if (checkbox_onlydrum.isChecked()) {
				tail = "_onlydrum.mid";
				filename = filename.substring(0, filename.length() - 4);

			}
			if (checkbox_nodrum.isChecked()) {
				tail = "_nodrum.mid";
				filename = filename.substring(0, filename.length() - 4);

			}

			// Checks the suffixed variant; the plain file name is used when it is absent.
			if (!cfile.existfile(filename + tail)) {
				if (settings[0] == -1) {
					filename = "sample";

				} else {
					tail = "";

					filename = listfilename.get(settings[0]);
				}

			}

			filename = filename + tail;
		}

		// ////////////
		textview_currentfile.setText(filename);

	}

	private void showtoast(String ss) {
		Toast t = Toast.makeText(this, ss, Toast.LENGTH_SHORT);
		// Centres the toast on screen rather than at the default bottom position.
		t.setGravity(Gravity.CENTER, 0, 0);
		t.show();

	}

	/**
	 * In tutorial mode both fields then point to one list, so clearing either clears the other
	 * until list_fill assigns listfile again. User mode keeps only the last path segment from
	 * File.getName().
	 */
	private void addlist() {
		listfilename.clear();

		if (settings[7] == 0) {
			listfilename = listfile;
		} else {
			for (String i : listfile) {
				File file = new File(i);
				listfilename.add(file.getName());
			}
		}

		// The adapter also gets the mode and tutorial entries so it can draw either kind of row.
		myAA aa = new myAA(this, listfilename, settings[7], tutormidi);

		listview_filelist.setAdapter(aa);

	}

	// /////////////////////////////////////////////
	private void start_play() {
		// backkey is cleared so the first back press in the game returns to the menu.
		start_play = true;

		backkey = false;
		mGLSurfaceView = new CCGLSurfaceView(this);
		setContentView(mGLSurfaceView);
		// The view is attached before runWithScene, so the director has a surface to draw on.
		CCDirector.sharedDirector().attachInView(mGLSurfaceView);
		// Portrait, the orientation the 720x1280 scale is based on.
		CCDirector.sharedDirector().setDeviceOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		CCDirector.sharedDirector().setAnimationInterval(1.0f / 60);

		// Must run before setScale below, which reads the scale it computes.
		checkscreensize();

		// //////////////////// option variables /////////////
		boolean nosound = false;
		boolean demoPlay = false;
		boolean onlyDrum = false;
		boolean tutorMode = false;
		boolean noDrum = false;

		if (settings[4] == 1)
			nosound = true;
		if (settings[1] == 1)
			demoPlay = true;
		if (settings[2] == 1)
			onlyDrum = true;
		if (settings[7] == 0)
			tutorMode = true;
		if (settings[3] == 1)
			noDrum = true;
		// //////////////////////////////////////////////////

		main = new Cmain(settings[5], settings[6], nosound, demoPlay, onlyDrum,
				filename, tutorMode, tutormidi.get(settings[8]), noDrum);
		S.scene.addChild(main);
		S.scene.setAnchorPoint(0.0f, 0.0f);
		S.scene.setPosition(S.windowcenter);

		CCDirector.sharedDirector().runWithScene(S.scene);

		S.scene.setScale(S.scale);

	}

	/**
	 * Returns true if mobile, Wi-Fi or WiMAX reports connected; the WiMAX entry can be null on
	 * devices without that network type, hence the check.
	 */
	public boolean checkNetwokState() {
		boolean result = false;

		ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

		// mobile
		NetworkInfo mobile = manager
				.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		// wifi
		NetworkInfo wifi = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

		NetworkInfo lte_4g = manager
				.getNetworkInfo(ConnectivityManager.TYPE_WIMAX);

		boolean blte_4g = false;

		if (lte_4g != null) {
			blte_4g = lte_4g.isConnected();
		}

		if (mobile.isConnected() || wifi.isConnected() || blte_4g) {
			result = true;
		}

		return result;
	}

	// /////////////////////////////////////////////
	private void buttonlistchange(Button b1, Button b2) {
		// The first button is highlighted as the active list and the second greyed.
		b1.setBackgroundColor(Color.rgb(201, 230, 101));
		b2.setBackgroundColor(Color.rgb(220, 220, 220));
	}

	private void checkscreensize() {

		// Takes the smaller of the two ratios so a 720x1280 layout fits both ways: 1080x2400 gives
		// 1.5 and 1.875, so 1.5 is used.
		float xs = S.winx / 720f;
		float ys = S.winy / 1280f;

		if (xs <= ys)
			S.scale = xs;
		else
			S.scale = ys;

	}

	// /////////////////////////////////////////////////
	private void uisetting() {

		button_start.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {

				play = true;

				start_play();
			}
		});

		button_speedup.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				settings[5]++;
				textview_speed.setText(Integer.toString(settings[5]));

				cfile.savedata(settings);
			}
		});

		button_speeddown.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {

				settings[5]--;

				// Lower bound 1: pressing at 1 gives 0, which is clamped back to 1.
				if (settings[5] < 1)
					settings[5] = 1;
				textview_speed.setText(Integer.toString(settings[5]));

				cfile.savedata(settings);
			}
		});
		button_playup.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				settings[6]++;
				textview_playspeed.setText(Integer.toString(settings[6]));

				cfile.savedata(settings);
			}
		});
		button_playdown.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {

				settings[6]--;
				if (settings[6] < 1)
					settings[6] = 1;
				textview_playspeed.setText(Integer.toString(settings[6]));

				cfile.savedata(settings);

			}
		});

		button_listtutor.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				// Counts only switches from the user list, not repeat presses in tutorial mode.
				if (settings[7] == 1) {
					// Counts switches from the user list to the tutorial list.
					addsong_pass++;
				}
				if (addsong_pass == 5) {
					showtoast("New Songs has been added in Tutor List");
					addsong = true;
					// Rebuilds the tutorial entries with addsong set, before list_fill() reads
					// them.
					list_tutormidi();
				}
				settings[7] = 0;
				buttonlistchange(button_listtutor, button_listuser);
				cfile.savedata(settings);
				list_fill();

			}
		});
		button_listuser.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				settings[7] = 1;
				buttonlistchange(button_listuser, button_listtutor);
				cfile.savedata(settings);
				list_fill();
			}
		});
		
		button_help.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				String vurl = "http://help.example/drum-guide";
		
				// Replaces the menu, so back must rebuild it through start(), which the help flag
				// arranges.
				setContentView(R.layout.help);
				
				WebView wv =  findViewById(R.id.wb);
				wv.getSettings().setJavaScriptEnabled(true);		
				wv.loadUrl(vurl);
						
				// With a WebViewClient set, links load inside this WebView instead of an external
				// browser.
				wv.setWebViewClient( new WebViewClient());
				
				help = true;
				backkey = false;

			}
		});

		// ////////////////////////////////////////////////

		checkbox_demoplay
				.setOnCheckedChangeListener(new OnCheckedChangeListener() {

					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						if (isChecked) {
							settings[1] = 1;
						} else
							settings[1] = 0;

						cfile.savedata(settings);
					}
				});
		checkbox_onlydrum
				.setOnCheckedChangeListener(new OnCheckedChangeListener() {

					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						if (isChecked) {
							settings[2] = 1;

							// Unchecking the other boxes runs their listeners, so each one also
							// saves and recomputes the name.
							checkbox_nodrum.setChecked(false);
							settings[3] = 0;

							settings[4] = 0; // no sound 무시
							checkbox_nosound.setChecked(false);
						} else
							settings[2] = 0;

						// The drum suffix depends on these boxes, so the label is rebuilt.
						filename();

						cfile.savedata(settings);
					}
				});

		checkbox_nodrum
				.setOnCheckedChangeListener(new OnCheckedChangeListener() {

					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						if (isChecked) {
							settings[3] = 1;

							checkbox_onlydrum.setChecked(false);
							settings[2] = 0;

							settings[4] = 0; // no sound 무시
							checkbox_nosound.setChecked(false);
						} else
							settings[3] = 0;

						filename();

						cfile.savedata(settings);
					}
				});

		checkbox_nosound
				.setOnCheckedChangeListener(new OnCheckedChangeListener() {

					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						if (isChecked) {
							settings[4] = 1;
							settings[2] = 0;
							settings[3] = 0;
							checkbox_onlydrum.setChecked(false);
							checkbox_nodrum.setChecked(false);
						} else
							settings[4] = 0;

						filename();

						cfile.savedata(settings);
					}
				});

		// ///////////////////////////////////
		listview_filelist.setOnItemClickListener(new OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// The list position is kept in the index for the current mode, 8 for tutorial and
				// 0 for user, so each list keeps its own selection.
				if (settings[7] == 0)
					settings[8] = position;
				else
					settings[0] = position;

				filename();
				cfile.savedata(settings);

			}
		});

	}
}
