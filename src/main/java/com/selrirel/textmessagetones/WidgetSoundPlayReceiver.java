/*
 * Plays one of the app's bundled raw sounds when a broadcast carries the index BR_ZVUKA, and acts
 * as a play/stop toggle. onReceive maps the index to a resource id, compares it with the previous
 * index that read and write keep in the private file prethodniZvuk, then replaces the single
 * shared player MediaPlayerClass.globalniPlayer. read and write depend on the context field, which
 * onReceive sets before calling them.
 */
package com.selrirel.textmessagetones;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.util.Log;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class WidgetSoundPlayReceiver extends BroadcastReceiver {
    int prethodnoPusteni = 0;
    Context context;

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        // The index is zero-based: 0 selects sound1, and it must be below stat.br_zvukova or the
        // array lookup throws.
        int brZvuka = intent.getIntExtra("BR_ZVUKA", 0) ;

        // A missing or unreadable file reads as empty, so "-1" is stored as the no-previous-sound
        // marker; after the first play the file always holds a real index, so the first branch
        // below runs only until then.
        if(read("prethodniZvuk").equals("")){
            write("-1","prethodniZvuk");
        }
        int[] sounds;
        // stat.br_zvukova is a string, so it is parsed; with "40" the array holds ids for sound1
        // through sound40.
        sounds = new int[Integer.valueOf(stat.br_zvukova)];
        for(int i=0;i<sounds.length;i++){
            String s = "sound" + Integer.toString(i+1);

            sounds[i]=context.getResources().getIdentifier(s, "raw",
                    context.getPackageName());
        }

        prethodnoPusteni =Integer.valueOf(read("prethodniZvuk"));


        Log.i("widgetplayer", "brZvuka= "+Integer.toString(brZvuka));
        Log.i("widgetplayer", "prethodnoPusten= "+Integer.toString(prethodnoPusteni));

        // Any existing player is released before a new one is created, because the shared field
        // holds only one player at a time.
        if(prethodnoPusteni==-1){
            if(MediaPlayerClass.globalniPlayer != null){
                MediaPlayerClass.globalniPlayer.release();
                MediaPlayerClass.globalniPlayer = null;
            }

            MediaPlayerClass.globalniPlayer=MediaPlayer.create(context, sounds[brZvuka]);
            MediaPlayerClass.globalniPlayer.start();

            write(Integer.toString(brZvuka),"prethodniZvuk");
            Log.i("widgetplayer", "pusti trenutni");

        }else {
            if(MediaPlayerClass.globalniPlayer==null){
                MediaPlayerClass.globalniPlayer= MediaPlayer.create(context, sounds[brZvuka]);
            }
            // Pressing the playing sound again, e.g. index 5 while 5 plays, releases it and leaves
            // a fresh, unstarted player, so the sound stops; pressing 5 again then finds it not
            // playing and lands in the else branch, which starts it.
            if(MediaPlayerClass.globalniPlayer.isPlaying() && brZvuka==prethodnoPusteni){                 //prekidamo trenutni

                MediaPlayerClass.globalniPlayer.release();
                MediaPlayerClass.globalniPlayer = null;

                MediaPlayerClass.globalniPlayer= MediaPlayer.create(context, sounds[brZvuka]);
                write(Integer.toString(brZvuka),"prethodniZvuk");

                Log.i("widgetplayer", "prekini trenutni");
            }else {// ponovo pustamo trenutni
                MediaPlayerClass.globalniPlayer.release();
                MediaPlayerClass.globalniPlayer = null;

                MediaPlayerClass.globalniPlayer= MediaPlayer.create(context, sounds[brZvuka]);
                write(Integer.toString(brZvuka),"prethodniZvuk");

                MediaPlayerClass.globalniPlayer.start();
                Log.i("widgetplayer", "prekini trenutni pusti sledeci");
            }
        }



    }

    /**
     * Sizes the buffer from available() and decodes with the platform default charset; returns ""
     * when the file does not exist or reading fails, which onReceive treats as the first run.
     */
    public String read(String filename){

        FileInputStream fis = null;

        try {
            fis = context.openFileInput(filename);

            byte[] input = new byte[fis.available()];

            while (fis.read(input) != -1) {}
            fis.close();

            return new String(input);


        } catch (FileNotFoundException e) {e.printStackTrace();

        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * MODE_PRIVATE replaces the file's contents, so the file holds only the latest value; errors
     * are printed and otherwise ignored.
     */
    public void write(String text, String filename){
        FileOutputStream fos ;

        try {
            fos = context.openFileOutput(filename, Context.MODE_PRIVATE);

            fos.write(text.getBytes());
            fos.close();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
