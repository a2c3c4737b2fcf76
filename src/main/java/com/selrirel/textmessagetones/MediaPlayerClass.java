/*
 * Holds one app-wide MediaPlayer that the receivers replace and stop.
 */
package com.selrirel.textmessagetones;

import android.media.MediaPlayer;

public class MediaPlayerClass {
	
	private MediaPlayerClass() {}
	
	
	public static MediaPlayer globalniPlayer = new MediaPlayer();
}
