/*
 * Plays one of the numbered raw sounds when its broadcast arrives, replacing whatever the shared
 * player held.
 */
package com.selrirel.textmessagetones;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;

public class AlarmBroadcastReceiver extends BroadcastReceiver {
	
		
	@Override
	
	public void onReceive(Context context, Intent intent) {
		
		
		// A missing POZICIJA plays sound1.
		int pozicija = intent.getIntExtra("POZICIJA", 0);
		
		// ids[i] holds the raw resource named sound(i+1), or 0 if that name is absent, so POZICIJA
		// 2 plays sound3; pozicija must lie in 0..br_zv-1.
		int br_zv= Integer.valueOf(stat.br_zvukova);
		int[] ids = new int[br_zv];
		
		for (int i=0;i<br_zv;i++)
			
		{
			String temp = "sound" + Integer.toString(i+1);
			
			ids[i] = context.getResources().getIdentifier(temp, "raw", context.getPackageName());
	
		}
		
		//zaustavljanje trenutnog zvuka
		
		if (MediaPlayerClass.globalniPlayer != null )
    	{
        	// The old player is released before the field takes the new one.
        	MediaPlayerClass.globalniPlayer.release();
        	MediaPlayerClass.globalniPlayer = null;
    	}
		
		//ponovna incijalizacija
		
		MediaPlayerClass.globalniPlayer = MediaPlayer.create(context, ids[pozicija]);
		MediaPlayerClass.globalniPlayer.start();
	   
	   

	}
	
	}
