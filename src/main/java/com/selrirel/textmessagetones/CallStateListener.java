/*
 * Stops the shared player as soon as the phone starts ringing; every other call state leaves
 * playback alone.
 */
package com.selrirel.textmessagetones;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

public class CallStateListener extends PhoneStateListener{

	 
	@Override
	public void onCallStateChanged(int state, String incomingNumber)
	{
		switch (state)
		{
			case TelephonyManager.CALL_STATE_RINGING: //telefon zvoni
				
				if (MediaPlayerClass.globalniPlayer != null)	MediaPlayerClass.globalniPlayer.stop();  //zaustavljanje zvuka
			default:	//ostala stanja
				
		}
		
	}
}
