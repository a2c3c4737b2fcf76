/*
 * Posts one of three notification texts chosen at random. Tapping it opens GlavnaActivity with the
 * chosen variant number. It plays the default notification sound and is logged as a Flurry event.
 */
package com.selrirel.textmessagetones;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.media.RingtoneManager;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.flurry.android.FlurryAgent;

import java.util.Random;

public class NotifReceiver extends BroadcastReceiver  {
	
		
	@Override
	
	public void onReceive(Context context, Intent intent) {
		
		
		//pravljenje nasumicnog broja
		
		 Random x = new Random();

		
		//konekcija na notifikaciju
		
		 Resources resourses = context.getResources();
         NotificationCompat.Builder builder = new NotificationCompat.Builder(context,"");
         
         // nextInt(3) yields 0 to 2, so r is 1, 2 or 3; for example r 2 picks notif_text2 and logs
         // notif_id_2_sent.
         int r = x.nextInt(3) + 1;
         
         // The initial value only satisfies definite assignment; the switch covers every value r
         // can take.
         String text = "unused"; 
         
         switch (r) {
		case 1:
			 text = resourses.getString(R.string.notif_text1);
			break;

		case 2:
			text = resourses.getString(R.string.notif_text2);
			break;
			
		case 3:
			text = resourses.getString(R.string.notif_text3);
			break;
		}
        
         Intent notificationIntent = new Intent(context, GlavnaActivity.class);
         notificationIntent.putExtra("notifikacija_id", r);
         
         // The request code r gives each variant its own PendingIntent, so a tap opens the list
         // with that reminder's notifikacija_id. The flags are separate bits, so adding them equals OR.
         PendingIntent contentIntent = PendingIntent.getActivity(context,
                 r, notificationIntent,
                 PendingIntent.FLAG_ONE_SHOT + PendingIntent.FLAG_UPDATE_CURRENT);

         // The notification dismisses itself when tapped.
         builder.setAutoCancel(true);  
         builder.setSmallIcon(R.drawable.ic_launcher);
         builder.setContentTitle(resourses.getString(R.string.app_name));
         builder.setContentText(text);

         builder.setContentIntent(contentIntent);
         builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
         // Posting under id r means a new notification of the same variant replaces an earlier one
         // still shown, while different variants stack.
         NotificationManager notificationManager = (NotificationManager) context
       	          .getSystemService(Context.NOTIFICATION_SERVICE);

       	  // pass the Notification object to the system
       	  notificationManager.notify(r, builder.build());	
       	  
       	//Startovanje Flurry
  		  FlurryAgent.onStartSession(context, stat.flurryAnalyticsID);
  		  // The event is logged between onStartSession and onEndSession, so it falls inside a
  		  // session opened just for this broadcast.
  		  FlurryAgent.logEvent("notif_id_" + Integer.toString(r) +"_sent");
  		  Log.i("datumlog","notif_id_" + Integer.toString(r) +"_sent" );
  		 
         //Stopiranje Flurry
         FlurryAgent.onEndSession(context);
       	  
   
	}
	
}
