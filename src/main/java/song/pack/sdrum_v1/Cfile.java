/*
 * Reads and writes the game's text files, all decoded as EUC-KR. readnode picks a note-chart
 * source (a raw resource id for tutorials, one bundled resource when S.midifile contains "sample",
 * otherwise a "_node.txt" file in S.dir), and read parses it into S.tnodes. readdata and savedata
 * keep nine integers in SdrumData.txt under the dir field, and readfile lists MIDI files in that
 * directory that have a chart beside them.
 */
package song.pack.sdrum_v1;

import android.content.Context;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import org.cocos2d.nodes.CCDirector;

public class Cfile {

	String dir = "/sdcard/SDrum/";

	public void readnode(boolean tutor,int tutor_m){
		if(tutor){
			Context c = CCDirector.sharedDirector().getActivity().getApplicationContext();
			
			InputStream fin;
			String s;
			fin = c.getResources().openRawResource(tutor_m);
			try {
				byte[] data = new byte[fin.available()];
				fin.read(data);
				fin.close();
				s = new String(data, "EUC-KR");
				read(s);
			} catch (IOException e1) { }
		}else if(S.midifile.contains("sample")){
			Context c = CCDirector.sharedDirector().getActivity().getApplicationContext();
			
			InputStream fin;
			String s;
			fin = c.getResources().openRawResource(R.raw.chaoox2_node);
			try {
				byte[] data = new byte[fin.available()];
				fin.read(data);
				fin.close();
				s = new String(data, "EUC-KR");
				read(s);
			} catch (IOException e1) { }
		}else{
			
			// Strips ".mid", then any "_nodrum" or "_onlydrum" suffix: "song_nodrum.mid" becomes
			// "song" and then "song_node.txt".
			String nodefile = S.midifile.substring(0,S.midifile.length()-4);
			if(S.midifile.contains("_nodrum"))nodefile = nodefile.substring(0,nodefile.length()-7);
			if(S.midifile.contains("_onlydrum"))nodefile = nodefile.substring(0,nodefile.length()-9);
			nodefile = nodefile + "_node.txt";
			
			File file = new File(S.dir,nodefile);
			String s = "";
			if(file.exists()){
				FileInputStream fin;
				try {
					fin = new  FileInputStream(file);
					byte[] data = new byte[fin.available()];
					fin.read(data);
					fin.close();
					s = new String(data, "EUC-KR");
				}catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e1) { 
					e1.printStackTrace();
				}
				read(s);
			}
		}
	}
	/**
	 * Expects "key:time.fraction" entries separated by commas; "38:1200.5" gives key 38 and time
	 * 1200, the fraction dropped. S.tnodes is cleared only after every entry parses, so a bad
	 * entry throws and leaves the previous list intact.
	 */
	private void read(String s){
		String d[] = s.split(",");

		ArrayList<Integer> key = new ArrayList<Integer>();
		ArrayList<Integer> time = new ArrayList<Integer>();
		for(String o:d){
			String ss[] = o.split(":");
			
			key.add(Integer.parseInt(ss[0]));
			ss[1] = ss[1].substring(0,ss[1].indexOf("."));
			time.add(Integer.parseInt(ss[1]));
		}

		S.tnodes.clear();
		for(int i=0;i<key.size();i++)S.tnodes.add(new Cnode(key.get(i),time.get(i)));
	}
	
	public int[] readdata(){
		// Defaults are -1 at index 0, 5 at index 5, 2 at index 6 and 0 elsewhere; when the file is
		// missing these defaults are written out and returned.
		int[] ret = new int[9];
		ret[0] = -1;
		ret[5] = 5;
		ret[6] = 2;
		
		File file = new File(dir,"SdrumData.txt");
		String s = "";
		if(file.exists()){
			FileInputStream fin;
			try {
				fin = new  FileInputStream(file);
				byte[] data = new byte[fin.available()];
				fin.read(data);
				fin.close();
				s = new String(data, "EUC-KR");
			}catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e1) { 
				e1.printStackTrace();
			}
			String[] d = s.split(",");
			for(int i=0;i<d.length;i++)ret[i] = Integer.parseInt(d[i]);
		}else{
			savedata(ret);
		}
		return ret;
	}
	public void savedata(int[] d){
		try{
			File file = new File(dir,"SdrumData.txt");
			OutputStream out;
			File dd = new File(dir);
			if(!dd.exists())dd.mkdir();
			file.createNewFile();
			out = new BufferedOutputStream(new FileOutputStream(file));
			// Every value is followed by a comma, e.g. "-1,0,0,0,0,5,2,0,0,"; split drops the
			// trailing empty piece, so readdata parses nine values back.
			for(Integer i:d)out.write((Integer.toString(i)+",").getBytes());
			out.close();
		}catch(IOException e){
			e.printStackTrace();
		}
	}

	/**
	 * Returns absolute paths of ".mid" files that are not "nodrum" or "onlydrum" variants and have
	 * a matching chart, e.g. "a.mid" only when "a_node.txt" is present; a missing or empty
	 * directory gives an empty list.
	 */
	public ArrayList<String> readfile(){
		ArrayList<String> re = new ArrayList<String>();
		File file = new File(dir);
		
		if(file.listFiles() != null && file.listFiles().length > 0){
			for(File i : file.listFiles()){
				String nn = i.getName();
				if(i.isFile() && nn.endsWith(".mid") && !nn.contains("nodrum") && !nn.contains("onlydrum")){
					for(File ii : file.listFiles()){
						if(ii.getName().equals(nn.subSequence(0, nn.length()-4)+"_node.txt")){
							re.add(i.getAbsolutePath());
							break;
						}
					}

				}
			}
		}else{
			return re;
		}
		return re;
	}
	public ArrayList<String> readfile_tutor(ArrayList<Ctutormidi> tutormidi){
		ArrayList<String> re = new ArrayList<String>();
		
		// Copies each tutorial's name in list order.
		for(Ctutormidi i : tutormidi)re.add(i.name);
		return re;
	}
	public boolean existfile(String filen){
		boolean re = false;
		File file = new File(dir,filen);
		if(file.exists())re = true;
		return re;
	}
}
