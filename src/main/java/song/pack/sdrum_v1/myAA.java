/*
 * Turns a list of strings into rows inflated from the row layout, each with the string as its
 * label beside an icon. When built with list index 0, the icon becomes a star image picked by the
 * matching tutor entry's star count; otherwise it stays a music image. A new row is inflated on
 * every getView call.
 */
package song.pack.sdrum_v1;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

class myAA extends ArrayAdapter{
  Context context; 
  List<String> items;
  List<Ctutormidi> tutorMidis;
  int vTextsize = 20;  //textview size
  private boolean tutor = false; //nindex 0 : tutor -> 별 표시 여부 결정
  
  myAA(Context context, List<String> items, int nindex, List<Ctutormidi> tutorMidis) {
      super(context, R.layout.row, items);
      this.context=context;
      this.items=items;
      this.tutorMidis = tutorMidis;
      
      // Only nindex 0 turns on star icons; tutorMidis must then hold an entry for every position
      // in items.
      if(nindex == 0) this.tutor = true;
  }
  
  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
      LayoutInflater inflater=((Activity)context).getLayoutInflater();
      View row=inflater.inflate(R.layout.row, null);
      
      
      TextView label=row.findViewById(R.id.label);
      label.setTextSize(vTextsize);
      label.setText(items.get(position));

      ImageView icon=row.findViewById(R.id.icon);
      // Integer division: 20/15 gives 1, so the scale stays 1.0 until vTextsize reaches 30.
      icon.setScaleX(vTextsize/15);
      icon.setScaleY(vTextsize/15);
      icon.setImageResource(R.drawable.music);
      
      if(tutor){
    	  // Star values outside 1 to 5 hit the default case and keep the music image set above.
    	  switch(tutorMidis.get(position).star){
    	  case (1):
    	        icon.setImageResource(R.drawable.star1);
    	        break;
    	  case (2):
    	        icon.setImageResource(R.drawable.star2);
    	        break;
    	  case (3):
   	        	icon.setImageResource(R.drawable.star3);
   	        	break;
    	  case (4):
    		    icon.setImageResource(R.drawable.star4);
    		    break;
    	  case (5):
	        	icon.setImageResource(R.drawable.star5);
	        	break;
	      default: 
	    	break;
    	  }
      }
      
      return row;
    }

}
