/*
 * Shows one sound from the bundled list, chosen by the "POZICIJA" intent extra, and lets the user
 * set it as ringtone, alarm tone, notification tone or contact ringtone, save it, schedule it
 * through AlarmManager, share the app or rate it. Each tone action copies the raw resource
 * sound<pozicija+1> to external storage, registers the copy in MediaStore, and points
 * RingtoneManager or the picked contact at the new Uri. Actions that need permissions store their
 * name in whatWasClickedLast before asking, and onResume replays them when the count of held
 * grants has risen. Small private files keep counters and flags between runs, and flags on the
 * application object coordinate ad calls and cleanup with other screens.
 */
package com.selrirel.textmessagetones;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.provider.Telephony;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalverio.views.CheckBoxImageView;
import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.dorririx.perm.UserPermisionsHelper;
import com.dorririx.perm.UserWriteSettingsHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.ArrayWheelAdapter;

/**
 * Activity for a single sound. onCreate assigns it to the application's ss field and onDestroy
 * sets that field back to null.
 */
public class SingleSound extends Activity {

    /**
     * Index of the shown sound. It selects the title from the sound_names array and the raw
     * resource name sound<pozicija+1>, so index 0 uses sound1. It must lie within the array's
     * bounds, or the title lookup in onCreate throws.
     */
    private int pozicija;
    Button home,share,backBtn;
    private Button Button4,button2;
    private RelativeLayout bottomBar;
    /**
     * imeAplikacije is the app_name string. It goes into the share text and is also the name of
     * the folder that saveSound writes to.
     */
    String imeAplikacije,idAplikacije;
    private String[] ImenaZvukova;
    private Uri newUri; //dobice vrednost u posebnim metodama
    /**
     * The three dialogs are built once in onCreate and reused. onResume and onSaveInstanceState
     * call isShowing on notifDijalog and widgetDialog, so both must exist before those callbacks
     * run.
     */
    private Dialog timerDialog;
    private Dialog widgetDialog,notifDijalog;
    Button TimerButton;
    Button TimerCancelButton,WidgetCancelButton;
    /**
     * dialogTimeScrolled is true only between the start and the end of a wheel scroll.
     * dialogTimeChanged is set and cleared inside the same callback, so it reads false outside it.
     */
    private boolean dialogTimeChanged=false,dialogTimeScrolled=false;
    /**
     * Wheel index of the chosen delay, from 0 to 14. It changes only when a scroll finishes, and
     * startAlert maps it to seconds and to the label in DefaultVrednosti.
     */
    private int pozicijaTocka;
    /**
     * Fifteen labels shown on the timer wheel. startAlert pairs each index with a number of
     * seconds in its own switch, so adding or reordering a label needs a matching case there, or
     * the delay and the toast label drift apart.
     */
    public final static String[] DefaultVrednosti = {"5 sec", "10 sec","15 sec", "20 sec","25 sec","30 sec","45 sec", "1 min","2 min", "5 min","10 min", "20 min","30 min","45 min", "1 h"};
    /**
     * Request code for the contact picker, matched again in onActivityResult.
     */
    private static final int RINGTONE_CONTACT = 7;//kod pozivanja 7 znaci da ce postaviti rington samo na taj identif. kontakt
    //rate promenljive
    Button rateYes,rateNo;
    /**
     * Null until rate() first runs. A new dialog is built on each call to rate() unless the
     * current one is showing.
     */
    private Dialog rateDialog;
    private UserPermisionsHelper userPermisionsHelper;
    private UserWriteSettingsHelper userWriteSettingsHelper;
    /**
     * Static, so one banner is shared by all instances of this screen. Init_Banners replaces it,
     * and onDestroy destroys it only when this screen created it.
     */
    public static AdView mAdView;
    /**
     * Remembers which action asked for a permission. onResume replays that action after
     * the user returns from a permission or settings screen. The value "x" means nothing is
     * pending. Each action resets it to "x" after its checks pass, and onResume resets it when
     * nothing new was granted, so a refused request is not asked again.
     */
    public String whatWasClickedLast ="x";
    /** How many of the write-settings, storage and contacts grants the app held at the last resume. */
    private int brojDozvola;

    /**
     * Starts the analytics session that onStop ends. The agent is initialised on every start with
     * the key from stat.
     */
    @Override
    protected void onStart() {
        super.onStart();
        FlurryAgent.init(this, stat.flurryAnalyticsID);
        FlurryAgent.onStartSession(this);
    }
    @Override
    protected void onDestroy() {
        ((KlasaAplikacije)getApplication()).ss=null;
        // The banner is static and would keep this screen alive. One that a newer screen made stays.
        if(mAdView!=null && mAdView.getContext()==this) {
            mAdView.destroy();
            mAdView=null;
        }
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        // Ends the session that onStart opened.
        FlurryAgent.onEndSession(this);
        ((KlasaAplikacije)getApplication()).ssStop=true;

        // ssStop is raised here and cleared in onResume. The 300 ms delay lets a screen that comes
        // to the front run its onResume first, so the cleanup below runs only if gaStop, ssStop,
        // aaStop and fStop are all still true once the delay has passed.
        new android.os.Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Any exception in this block is swallowed, so a failure stops the remaining steps
                // without ending the app.
                try {//reklama, lifecycle
                    // zoviNaOnResume is set here so that the next onResume of this screen may make
                    // the ad call.
                    if (((KlasaAplikacije) getApplication()).gaStop && ((KlasaAplikacije) getApplication()).ssStop && ((KlasaAplikacije) getApplication()).aaStop && ((KlasaAplikacije) getApplication()).fStop) {
                        ((KlasaAplikacije) getApplication()).zoviNaOnResume = true;
                        //gasi globalni player ako ne pusta zvuka
                        if(MediaPlayerClass.globalniPlayer!=null)
                            MediaPlayerClass.globalniPlayer.release();
                        // The reference is cleared after release, and also when it was already
                        // null, so later code sees no player.
                        MediaPlayerClass.globalniPlayer=null;
                        // Rebuilds the widget background ids when ga is set. For example, with
                        // br_zvukova 3 the array has 4 slots filled from widget_normal_1 to
                        // widget_normal_4. getIdentifier returns 0 for a name with no drawable.
                        // The adapter is then told to redraw.
                        if(((KlasaAplikacije)getApplication()).ga!=null){
                            ((KlasaAplikacije)getApplication()).ga.pozadinskeSlikeNormal=new int[((KlasaAplikacije)getApplication()).ga.br_zvukova+1];
                            for(int i=0;i<((KlasaAplikacije)getApplication()).ga.br_zvukova+1;i++) {
                                String drawableName = "widget_normal_" +(i+1);
                                int resID = getResources().getIdentifier(drawableName, "drawable", getPackageName());
                                ((KlasaAplikacije)getApplication()).ga.pozadinskeSlikeNormal[i]=resID;
                            }
                            ((KlasaAplikacije)getApplication()).ga.mAdapter.notifyDataSetChanged();//gasi sve wiget animacije  u nizu
                        }
                    }
                }
                catch (Exception e){}
            }
        }, 300);
        super.onStop();
    }

    /**
     * Runs after onCreate and on each return to this screen, including a return from a permission
     * or settings screen. That return is what drives the replay of a pending action.
     */
    @Override
    protected void onResume() {//lifecycle, rating, reklame, postavljanje smart wall-a u postavke
        ((KlasaAplikacije) getApplication()).ssStop = false;
        // The More button icon follows notifZaMoreApps. moreApps clears that flag, so the normal
        // icon shows on the next resume.
        if(((KlasaAplikacije)getApplication()).notifZaMoreApps)
            more.setBackgroundResource(R.drawable.more_apps_notif);
        else more.setBackgroundResource(R.drawable.more_apps_btn);
        // The ad call runs only when onStop's cleanup set zoviNaOnResume, istekoTimer is true and
        // no dialog is visible. Both flags are then cleared, so it happens once for each return
        // from the background.
        if(((KlasaAplikacije)getApplication()).zoviNaOnResume){
            boolean ratedialogPrikazan = false;
            if(rateDialog !=null)
                if(rateDialog.isShowing())
                    ratedialogPrikazan = true;
            //reklama se zove samo ako nijedan dijalog nije prikazan
            if (!(notifDijalog.isShowing() | widgetDialog.isShowing() | ratedialogPrikazan)) {
                if (((KlasaAplikacije)getApplication()).istekoTimer) {
                    zoviSmartWall();
                    Log.i("testiranjeresume","zove na on resume u glavnoj");
                    ((KlasaAplikacije) getApplication()).brojacReklama++;
                    ((KlasaAplikacije) getApplication()).zoviNaOnResume = false;
                }
            }
        }
        super.onResume();
        // The helper's state is refreshed before its grant is read, so a change made on the
        // settings screen is counted.
        userWriteSettingsHelper.setWriteSettingsCurrentState();
        // Counts the three grants. Example: with only storage granted the count is 1. After the
        // user grants write-settings it is 2, which is above the stored 1, so the pending action
        // is kept and replayed. After a refusal it stays at 1 and the action is dropped.
        int dozvole = (userWriteSettingsHelper.doesAppHasWritePermissions() ? 1 : 0)
                + (userPermisionsHelper.CheckIfUserPermmisionGranted(UserPermisionsHelper.sPERMISSIONS_WRITE_EXTERNAL_STORAGE_CONST) ? 1 : 0)
                + (userPermisionsHelper.CheckIfUserPermmisionGranted(UserPermisionsHelper.sPERMISSIONS_READ_CONTACTS_REQUEST_CONST) ? 1 : 0);
        // Nothing was granted since the last resume, so the user refused: the action is dropped.
        if(dozvole <= brojDozvola)
            whatWasClickedLast ="x";
        // Storing the new count makes the next resume compare against it. The field starts at 0
        // for a new instance.
        brojDozvola = dozvole;
        // Each replayed method sets whatWasClickedLast again at its start. The null argument is
        // never read by these methods.
        switch (whatWasClickedLast){
            case "setRingtone":{//ovo je uradjeno zasto ne mogu drugacije da prosledim dugme koje je kliknuto
                // A replayed action calls its own permission checks again. If a further permission
                // is still missing, its request is shown.
                postaviRingtone(null);//dugme je null posto se ne koristi
                break;
            }
            case "setContactRingtone":{
                postaviKontaktRingtone(null);
                break;
            }
            case "setAlarmTone":{
                postaviAlarmTone(null);
                break;
            }
            case "setNotificationTone":{
                postaviNotificationTone(null);
                break;
            }
            case "saveSound":{
                saveSound(null);
                break;
            }
        }
    }

    /**
     * Creates a medium-rectangle banner in the R.id.ads container, replacing any banner that came
     * before. The banner is set visible in onAdLoaded, and a failed load only calls the base
     * method.
     */
    public void Init_Banners(){
        // The previous static banner is destroyed first, even when another instance of this screen
        // created it.
        if(mAdView !=null) {
            mAdView.destroy();
            mAdView=null;
        }
        mAdView = new AdView(this);
        mAdView.setAdUnitId(stat.adMob_Banner);
        mAdView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        mAdView.setAdListener( new AdListener() {//proverava dal je ucitan banner
            @Override
            public void onAdLeftApplication() {
            }
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                mAdView.setVisibility(View.VISIBLE);
            }
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
            }
        });
        LinearLayout ll=findViewById(R.id.ads);
        // The container is emptied so that it holds only the new banner.
        ll.removeAllViewsInLayout();
        LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ll.addView(mAdView, lp);
        // The request registers one test device id, so that device receives test ads.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("99C3A374EED9101314A795D2ECBEBAC9").build();//nexus
        mAdView.loadAd(adRequest);
    }

    /**
     * Builds the screen. The permission helpers are created here because onResume reads them on
     * every resume, including the first one right after onCreate.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.single_sound);
        userPermisionsHelper=new UserPermisionsHelper(this);
        userWriteSettingsHelper=new UserWriteSettingsHelper(this);
        // The banner is added after setContentView, which it needs because it looks up the
        // R.id.ads container.
        Init_Banners();
        ((KlasaAplikacije)getApplication()).ss=this;
        String stringPozicija = getIntent().getStringExtra("POZICIJA");//dohvata se iz glavne activity
        // A missing or non-numeric extra makes Integer.valueOf throw, and the screen then fails to
        // open.
        pozicija = Integer.valueOf(stringPozicija);
        backBtn= findViewById(R.id.backButton);
        home = findViewById(R.id.shareBtnSS);
        share = findViewById(R.id.sharebtn3);
        more = findViewById(R.id.button3);
        bottomBar = findViewById(R.id.bottomBar);
        Button4 = findViewById(R.id.Button4);
        button2 = findViewById(R.id.button2);
        ((KlasaAplikacije)getApplication()).zoviNaOnResume=false;
        //postavlja vrednost naziva zvuka
        TextView title = findViewById(R.id.title);
        title.setSelected(true);
        ImenaZvukova = getResources().getStringArray(R.array.sound_names);
        title.setText(ImenaZvukova[pozicija]);
        //setujWidgetDijalog
        widgetDialog =new Dialog(this,R.style.Theme_CustomDialog);
        widgetDialog.setTitle(R.string.set_as_widget);
        widgetDialog.setContentView(R.layout.widget_dialog);
        widgetDialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT );//prilagodjavaju se promenjive kada se poziva dijalog
        widgetDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        widgetDialog.setCanceledOnTouchOutside(true);
        //setuje ok dugme
        WidgetCancelButton =widgetDialog.findViewById(R.id.widget_dialog_cancel_button);
        WidgetCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                widgetDialog.dismiss();
            }
        });

        //postavlja donji bar na odredjenu visinu
        float pixels=TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,50,this.getResources().getDisplayMetrics());//konverzija iz dp u pikple promenljivi je tip float
        //donji bar dobija ovu visinu samo ako su tekstovi svih dugmadi kratki
        if ((home.getText().length() < 12) && (button2.getText().length() < 12)&& (Button4.getText().length() < 12) && (more.getText().length() < 12))
            bottomBar.getLayoutParams().height = (int) pixels;
        //smstone
        notifDijalog =new Dialog(this,R.style.Theme_CustomDialog);
        notifDijalog.setTitle(R.string.set_as_notification);
        notifDijalog.setContentView(R.layout.notif_dialog);
        notifDijalog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT );//prilagodjavaju se promenjive kada se poziva dijalog
        notifDijalog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        notifDijalog.setCanceledOnTouchOutside(true);
        // The check box stores "1" or "0" in the private file notif_disabled.
        // postaviNotificationTone reads that file and skips this dialog when it holds "1".
        CheckBoxImageView cb = notifDijalog.findViewById(R.id.notif_check_box);
        cb.setOnCheckedChangeListener(new CheckBoxImageView.IV_CB_OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CheckBoxImageView view, boolean isChecked) {
                if (isChecked)
                    write("1","notif_disabled");
                else write("0","notif_disabled");
            }
        });
        final Button dialogButton = notifDijalog.findViewById(R.id.notif_dijalog_ok_button);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifDijalog.dismiss();
            }
        });
        // Opens the default SMS app through startSoundSettingsIntent. The dialog stays open behind
        // it.
        final Button exitButton = notifDijalog.findViewById(R.id.notif_dijalog_take_me);
        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startSoundSettingsIntent();
            }
        });

        // The toast appears on every dismissal, whether from the OK button, a touch outside or any
        // other dismiss call.
        notifDijalog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override public void onDismiss(DialogInterface dialog) {
                Toast.makeText(getApplicationContext(), ImenaZvukova[pozicija]+" "+getApplicationContext().getResources().getString(R.string.set_as_notification), Toast.LENGTH_LONG).show();
            }
        });

        //timerDialog
        timerDialog =new Dialog(this,R.style.Theme_CustomDialog);
        timerDialog.setTitle(R.string.set_timer);
        timerDialog.setContentView(R.layout.timer_dialog);
        timerDialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT );//prilagodjavaju se promenjive kada se poziva dijalog
        timerDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        timerDialog.setCanceledOnTouchOutside(true);

        TimerButton =timerDialog.findViewById(R.id.dialog_time_button);
        // Schedules the alarm first, then closes the dialog.
        TimerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startAlert(v);
                timerDialog.dismiss();
            }
        });
        TimerCancelButton =timerDialog.findViewById(R.id.dialog_cancel_button);
        TimerCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timerDialog.dismiss();
            }
        });

        //timer spinner
        final WheelView dialog_wheel = timerDialog.findViewById(R.id.timer_wheel);
        // The wheel shows the same DefaultVrednosti labels, does not wrap around, and starts at
        // index 0 ("5 sec"). pozicijaTocka is reset to match.
        dialog_wheel.setViewAdapter(new ArrayWheelAdapter<String>(getApplicationContext(), DefaultVrednosti));

        dialog_wheel.setCyclic(false);
        dialog_wheel.setCurrentItem(0);
        pozicijaTocka=0;
        // pozicijaTocka changes only when a scroll finishes. Confirming while the wheel is still
        // moving uses the index from before that scroll.
        OnWheelScrollListener scrolledlistener = new OnWheelScrollListener() {
            public void onScrollingStarted(WheelView wheel) {
                dialogTimeScrolled = true;
            }
            public void onScrollingFinished(WheelView wheel) {
                dialogTimeScrolled = false;
                dialogTimeChanged = true;   //nakon sto pusti toch
                pozicijaTocka=dialog_wheel.getCurrentItem();
                dialogTimeChanged = false;
            }
        };
        dialog_wheel.addScrollingListener(scrolledlistener);


        //setuje naziv aplikacije i prosledjuje ga medotu share koji deli kontent
        imeAplikacije=getResources().getString(R.string.app_name); idAplikacije=stat.app_id;
        share.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String sharetext=imeAplikacije + " android app";
                String appLink = "https://play.google.com/store/apps/details?id=" + idAplikacije;//link koji se pakuje zajedno sa postom za share
                share(sharetext,appLink);
            }
        });
        backBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Closes this screen with the same reverse zoom animation that onBackPressed uses.
                finish();
                overridePendingTransition(R.anim.zoom_enter_back, R.anim.zoom_exit_back);
            }
        });
        // Opens GlavnaActivity on top without finishing this screen.
        home.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), GlavnaActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
            }
        });
        // Reopens and refills the notification dialog after recreation. onSaveInstanceState writes
        // the key only while the dialog is showing.
        if(savedInstanceState!=null && savedInstanceState.containsKey("notif")){
            if(savedInstanceState.getBoolean("notif")){
                try {
                    inicijalizujNotif();
                }
                catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }

    }
    /**
     * Launches the default SMS app. It is reached only from the notification dialog, which is
     * shown only when GetDefaultSmsPackage returned a package.
     */
    public void startSoundSettingsIntent(){
        String smsapp=GetDefaultSmsPackage();
        PackageManager manager = getPackageManager();
        Intent i =manager.getLaunchIntentForPackage(smsapp);
        startActivity(i);
    }

    /**
     * Schedules AlarmBroadcastReceiver to fire for this sound after the delay chosen on the wheel.
     */
    public void startAlert(View view) {
        // The timerIntentId file must hold a number. read returns an empty string when the file is
        // absent, and Integer.valueOf then throws.
        String intent_id =read("timerIntentId");
        int i = Integer.valueOf(intent_id);
        // Example: the file holds "4", so this alarm uses request code 5 and "5" is stored. A new
        // code for each alarm keeps earlier pending alarms in place. FLAG_CANCEL_CURRENT replaces
        // only an alarm that has the same code.
        int broj_timera=++i;
        String s = Integer.toString(broj_timera);
        write(s,"timerIntentId");

        int korigovaniTimer=0;
        // Maps the wheel index to seconds that match the labels, e.g. index 7 ("1 min") gives 60
        // and index 14 ("1 h") gives 3600. An index outside 0 to 14 leaves 0, so the alarm fires
        // at once.
        switch (pozicijaTocka){//zasto je kao int ne znam... ajde nek je tako :)
            case 0: korigovaniTimer=5;break;
            case 1: korigovaniTimer=10;break;
            case 2: korigovaniTimer=15;break;
            case 3: korigovaniTimer=20;break;
            case 4: korigovaniTimer=25;break;
            case 5: korigovaniTimer=30;break;
            case 6: korigovaniTimer=45;break;
            case 7: korigovaniTimer=60;break;
            case 8: korigovaniTimer=120;break;
            case 9: korigovaniTimer=300;break;
            case 10: korigovaniTimer=600;break;
            case 11: korigovaniTimer=1200;break;
            case 12: korigovaniTimer=1800;break;
            case 13: korigovaniTimer=2700;break;
            case 14: korigovaniTimer=3600;break;
        }

        Intent intent = new Intent(this, AlarmBroadcastReceiver.class);
        // The receiver gets the sound index as an int extra, unlike the string extra that onCreate
        // parses.
        intent.putExtra("POZICIJA",pozicija);
        //System.currentTimeMillis() vraca milisec.. i tako smo prilagodjavali tu broj sekundi je  pozicija cifra
        PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(),broj_timera, intent, PendingIntent.FLAG_CANCEL_CURRENT);//android je kontra tako da ne bi automatski podesio koji cod u intents novi kreirani i zato je ovako uradjeno
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        // Example: index 9 gives 300 s, which is now plus 300000 ms. The largest value, 3600 *
        // 1000, fits easily in an int.
        alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis()+korigovaniTimer*1000, pendingIntent);
        Toast.makeText(this,ImenaZvukova[pozicija]+" "+ getApplicationContext().getResources().getString(R.string.set_to_play)+" "+DefaultVrednosti[pozicijaTocka], Toast.LENGTH_LONG).show();
    }
    /**
     * Sets this sound as the default phone ringtone. Write-settings and then the storage permission
     * must be granted first. Otherwise the request is shown and onResume replays the call.
     */
    public void postaviRingtone(View view){
        // Set before the checks so that the permission helpers and onResume know which action to
        // replay.
        whatWasClickedLast = "setRingtone";
        if(!userWriteSettingsHelper.doesAppHasWritePermissions()) {
            userWriteSettingsHelper.ShowExplenationDialogForRequest(whatWasClickedLast);
            return;
        }
        if(!userPermisionsHelper.CheckIfUserPermmisionGranted(UserPermisionsHelper.sPERMISSIONS_WRITE_EXTERNAL_STORAGE_CONST)) {
            userPermisionsHelper.RequestUserPermission(UserPermisionsHelper.sPERMISSIONS_WRITE_EXTERNAL_STORAGE_CONST, whatWasClickedLast);
            return;
        }
        // Reset once both checks pass, so a later resume does not repeat the action.
        whatWasClickedLast="x";
        // Each completed tone action counts toward the rate prompt before any file work starts.
        setujPromenljivuZaRate();
        File root = Environment.getExternalStorageDirectory();
        File file = new File(root.getAbsolutePath() + "/Sound Board Sounds");
        // The result of mkdirs is ignored. An existing folder is fine.
        file.mkdirs();
        try {
            // The file is named after the sound's title, so running the action again overwrites
            // the same file.
            File outFile = new File(file, ImenaZvukova[pozicija] + ".mp3");
            OutputStream out = new FileOutputStream(outFile);
            String name =  "sound"+(pozicija+1);
            // getIdentifier returns 0 when no resource has this name. openRawResource then throws,
            // and the catch below handles it.
            int resID= getResources().getIdentifier(name, "raw", getPackageName());
            InputStream in = getResources().openRawResource(resID);
            copyFile(in, out);
            in.close();
            out.flush();
            out.close();
            // Saving the song in a content provider to create the Uri
            ContentValues content = new ContentValues();
            content.put(MediaStore.MediaColumns.DATA, outFile.getAbsolutePath());
            content.put(MediaStore.MediaColumns.TITLE, ImenaZvukova[pozicija]);
            content.put(MediaStore.MediaColumns.MIME_TYPE, "audio/*");
            content.put(MediaStore.Audio.Media.ARTIST, "");
            content.put(MediaStore.Audio.Media.IS_RINGTONE, true);
            content.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
            content.put(MediaStore.Audio.Media.IS_ALARM, true);
            content.put(MediaStore.Audio.Media.IS_MUSIC, true);
            Uri contentUri = MediaStore.Audio.Media.getContentUriForPath(outFile.getAbsolutePath());
            // Deleting any row for this path before the insert keeps MediaStore from holding two
            // entries for one file. The insert returns the Uri that becomes the default.
            getContentResolver().delete(contentUri,  "_data=\""+outFile.getAbsolutePath()+"\"", null);
            newUri = this.getContentResolver().insert(contentUri, content);
            // Changing the default ringtone needs the write-settings grant checked at the top.
            RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_RINGTONE, newUri);
            Toast.makeText(getApplicationContext(), ImenaZvukova[pozicija]+" "+getApplicationContext().getResources().getString(R.string.set_as_ringtone), Toast.LENGTH_SHORT).show();
            FlurryAgent.logEvent(ImenaZvukova[pozicija]);
            // The ad call runs only while istekoTimer is true. SetAsReklame clears it.
            if(((KlasaAplikacije)getApplication()).istekoTimer)
                SetAsReklame();
        } catch (Exception e) {
            // A failure is only logged. No toast appears, so the user gets no message.
            Log.e("tag", e.getMessage());
        }
    }

    /**
     * Same flow and checks as postaviRingtone, but it sets the alarm tone and logs no analytics
     * event.
     */
    public void postaviAlarmTone(View view){
        whatWasClickedLast="setAlarmTone";
        if(!userWriteSettingsHelper.doesAppHasWritePermissions()) {
            userWriteSettingsHelper.ShowExplenationDialogForRequest(whatWasClickedLast);
            return;
        }
        if(!userPermisionsHelper.CheckIfUserPermmisionGranted(UserPermisionsHelper.sPERMISSIONS_WRITE_EXTERNAL_STORAGE_CONST)) {
            userPermisionsHelper.RequestUserPermission(UserPermisionsHelper.sPERMISSIONS_WRITE_EXTERNAL_STORAGE_CONST, whatWasClickedLast);
            return;
        }
        whatWasClickedLast="x";
        setujPromenljivuZaRate();
        File root = Environment.getExternalStorageDirectory();
        File file = new File(root.getAbsolutePath() + "/Sound Board Sounds");

        file.mkdirs();
        try {
            File outFile = new File(file, ImenaZvukova[pozicija] + ".mp3");
            OutputStream out = new FileOutputStream(outFile);
            String name =  "sound"+(pozicija+1);
            int resID= getResources().getIdentifier(name, "raw", getPackageName());
            InputStream in = getResources().openRawResource(resID);
            copyFile(in, out);
            in.close();
            out.flush();
            out.close();
            // Saving the song in a content provider to create the Uri
            ContentValues content = new ContentValues();
            content.put(MediaStore.MediaColumns.DATA, outFile.getAbsolutePath());
            content.put(MediaStore.MediaColumns.TITLE, ImenaZvukova[pozicija]);
            content.put(MediaStore.MediaColumns.MIME_TYPE, "audio/*");
            content.put(MediaStore.Audio.Media.ARTIST, "");
            content.put(MediaStore.Audio.Media.IS_RINGTONE, true);
            content.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
            content.put(MediaStore.Audio.Media.IS_ALARM, true);
            content.put(MediaStore.Audio.Media.IS_MUSIC, true);
            Uri contentUri = MediaStore.Audio.Media.getContentUriForPath(outFile.getAbsolutePath());
            getContentResolver().delete(contentUri,  "_data=\""+outFile.getAbsolutePath()+"\"", null);
            // newUri is overwritten by each tone action. It holds the Uri from the last one.
            newUri = this.getContentResolver().insert(contentUri, content);//newUri promenljiva u klasi
            RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_ALARM, newUri);
            Toast.makeText(getApplicationContext(), ImenaZvukova[pozicija]+" "+getApplicationContext().getResources().getString(R.string.set_as_alarm), Toast.LENGTH_LONG).show();
            if(((KlasaAplikacije)getApplication()).istekoTimer)
                SetAsReklame();
        } catch (Exception e) {
            Log.e("tag", e.getMessage());
        }
    }

    /**
     * Refills the notification dialog from the default SMS app. It is used only when the dialog is
     * restored after recreation, and it throws NameNotFoundException when that package is not
     * installed.
     */
    private void inicijalizujNotif() throws PackageManager.NameNotFoundException {
        String smsPackage = GetDefaultSmsPackage();
        if (smsPackage != null) {
            // The dialog is shown before its views are filled, and they update while it is
            // visible.
            UpaliDijalog();
            final ApplicationInfo ai = getPackageManager().getApplicationInfo(smsPackage, 0);
            ImageView iv = notifDijalog.findViewById(R.id.ikonaAplikacije);
            Drawable appIcon = getPackageManager().getApplicationIcon(ai);
            iv.setImageDrawable(appIcon);
            TextView appName = notifDijalog.findViewById(R.id.imeAplikacije);
            final String applicationName = (String) getPackageManager().getApplicationLabel(ai);
            appName.setText(applicationName);
            final TextView widgetGuide = notifDijalog.findViewById(R.id.widgetGuide);
            // Swaps the "(APP NAME)" placeholder in the guide text for the SMS app's label.
            final String tekst = getResources().getString(R.string.set_sms_guide).replace("(APP NAME)", applicationName);
            widgetGuide.setText(tekst);
        }
    }

    /**
     * Sets this sound as the default notification tone. It checks the same permissions as
     * postaviRingtone, and the MediaStore row marks the file as a notification sound only.
     */
    public void postaviNotificationTone(View view){
        whatWasClickedLast ="setNotificationTone";
        if(!userWriteSettingsHelper.doesAppHasWritePermissions()) {
            userWriteSettingsHelper.ShowExplenationDialogForRequest(whatWasClickedLast);
            return;
        }
        if(!userPermisionsHelper.CheckIfUserPermmisionGranted(UserPermisionsHelper.sPERMISSIONS_WRITE_EXTERNAL_STORAGE_CONST)) {
            userPermisionsHelper.RequestUserPermission(UserPermisionsHelper.sPERMISSIONS_WRITE_EXTERNAL_STORAGE_CONST, whatWasClickedLast);
            return;
        }
        whatWasClickedLast ="x";
        setujPromenljivuZaRate();
        // Fetched before the file work. It is null below API 19 or when no usable default SMS
        // package is found.
        String smsPackage=GetDefaultSmsPackage();
        File root = Environment.getExternalStorageDirectory();
        File file = new File(root.getAbsolutePath() + "/Sound Board Sounds");
        file.mkdirs();
        try {
            File outFile = new File(file, ImenaZvukova[pozicija] + ".mp3");
            OutputStream out = new FileOutputStream(outFile);
            String name =  "sound"+(pozicija+1);
            int resID= getResources().getIdentifier(name, "raw", getPackageName());
            InputStream in = getResources().openRawResource(resID);
            copyFile(in, out);
            in.close();
            out.flush();
            out.close();
            // Saving the song in a content provider to create the Uri
            ContentValues content = new ContentValues();
            content.put(MediaStore.MediaColumns.DATA, outFile.getAbsolutePath());
            content.put(MediaStore.MediaColumns.TITLE, ImenaZvukova[pozicija]);
            content.put(MediaStore.MediaColumns.MIME_TYPE, "audio/*");
            content.put(MediaStore.Audio.Media.ARTIST, "");
            content.put(MediaStore.Audio.Media.IS_RINGTONE, false);
            content.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
            content.put(MediaStore.Audio.Media.IS_ALARM, false);
            content.put(MediaStore.Audio.Media.IS_MUSIC, false);
            Uri contentUri = MediaStore.Audio.Media.getContentUriForPath(outFile.getAbsolutePath());
            getContentResolver().delete(contentUri,  "_data=\""+outFile.getAbsolutePath()+"\"", null);
            newUri = this.getContentResolver().insert(contentUri, content);//newUri promenljiva u klasi
            RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_NOTIFICATION, newUri);

            // Telephony.Sms.getDefaultSmsPackage exists only from API 19, which is why smsPackage
            // stays null below that.
            if(android.os.Build.VERSION.SDK_INT>=19) {//da li je KitKat ili noviji
                Log.i("test", "KitKat i na gore");
                try {
                    // An absent file reads as an empty string, which is not "1", so by default the
                    // guide dialog is shown.
                    boolean disabled = read("notif_disabled").equals("1");
                    if (disabled)
                        Toast.makeText(getApplicationContext(), ImenaZvukova[pozicija]+" "+getApplicationContext().getResources().getString(R.string.set_as_notification), Toast.LENGTH_LONG).show();
                    else {
                        if (smsPackage != null) {
                            UpaliDijalog();
                            try {
                                final ApplicationInfo ai = getPackageManager().getApplicationInfo(smsPackage, 0);
                                ImageView iv = notifDijalog.findViewById(R.id.ikonaAplikacije);
                                Drawable appIcon = getPackageManager().getApplicationIcon(ai);
                                iv.setImageDrawable(appIcon);
                                TextView appName = notifDijalog.findViewById(R.id.imeAplikacije);
                                final String applicationName = (String) getPackageManager().getApplicationLabel(ai);
                                appName.setText(applicationName);
                                final TextView widgetGuide = notifDijalog.findViewById(R.id.widgetGuide);
                                final String tekst = getResources().getString(R.string.set_sms_guide).replace("(APP NAME)", applicationName);
                                widgetGuide.setText(tekst);
                            } catch (PackageManager.NameNotFoundException e) {
                                // If the package cannot be found, the method returns here and
                                // skips the ad call at the end.
                                return;
                            }
                        } else
                            Toast.makeText(getApplicationContext(), ImenaZvukova[pozicija]+" "+getApplicationContext().getResources().getString(R.string.set_as_notification), Toast.LENGTH_LONG).show();
                    }
                    Log.i("zasmssound", contentUri.toString());
                } catch (Exception e) {
                }
            }
            else{
                // Below API 19 there is no SMS package to show, so only the toast appears.
                Log.i("test", "Manji sistem od Kitkat");
                Toast.makeText(getApplicationContext(), ImenaZvukova[pozicija]+" "+getApplicationContext().getResources().getString(R.string.set_as_notification), Toast.LENGTH_LONG).show();
            }

            if(((KlasaAplikacije)getApplication()).istekoTimer)
                SetAsReklame();
        } catch (Exception e) {
            Log.e("tag", e.getMessage());
        }
    }

    /**
     * Shows the notification dialog. Its dismiss listener shows the confirmation toast later.
     */
    public void UpaliDijalog(){
        notifDijalog.show();
    }

    /**
     * Makes the ad call first, then shows the timer dialog after a 100 ms delay. The rate count is
     * raised inside the delayed task, so the rate dialog can open on top of the timer dialog.
     */
    public void postaviTimer(View view){
        if(((KlasaAplikacije)getApplication()).istekoTimer)
            SetAsReklame();
        Handler handler = new Handler();
        Runnable r = new Runnable() {
            public void run() {
                timerDialog.show();
                setujPromenljivuZaRate();
            }
        };
        handler.postDelayed(r, 100);
    }

    /**
     * Needs no permission. The rate count is raised after the widget dialog is already visible.
     */
    public void prikaziWidgetDialog(View v){
        if(((KlasaAplikacije)getApplication()).istekoTimer)
            SetAsReklame();
        widgetDialog.show();
        setujPromenljivuZaRate();
    }

    /**
     * Opens the contact picker. Write-settings, the contacts and then the storage permission must
     * be granted. Each missing one is requested and replayed from onResume.
     */
    public void postaviKontaktRingtone(View aView){
        whatWasClickedLast ="setContactRingtone";
        if(!userWriteSettingsHelper.doesAppHasWritePermissions()) {
            userWriteSettingsHelper.ShowExplenationDialogForRequest(whatWasClickedLast);
            return;
        }
        if(!userPermisionsHelper.CheckIfUserPermmisionGranted(UserPermisionsHelper.sPERMISSIONS_READ_CONTACTS_REQUEST_CONST)) {
            userPermisionsHelper.RequestUserPermission(UserPermisionsHelper.sPERMISSIONS_READ_CONTACTS_REQUEST_CONST, whatWasClickedLast);
            return;
        }
        if(!userPermisionsHelper.CheckIfUserPermmisionGranted(UserPermisionsHelper.sPERMISSIONS_WRITE_EXTERNAL_STORAGE_CONST)) {
            userPermisionsHelper.RequestUserPermission(UserPermisionsHelper.sPERMISSIONS_WRITE_EXTERNAL_STORAGE_CONST, whatWasClickedLast);
            return;
        }
        whatWasClickedLast ="x";
        setujPromenljivuZaRate();
        Intent cpicker = new Intent(Intent.ACTION_PICK, android.provider.ContactsContract.Contacts.CONTENT_URI);//uzima kontent sa mesta gde se nalaze kontakti
        // The result comes back to onActivityResult under RINGTONE_CONTACT. The ad call below runs
        // right after the picker opens, not after a contact is chosen.
        startActivityForResult(cpicker, RINGTONE_CONTACT);
        if(((KlasaAplikacije)getApplication()).istekoTimer)
            SetAsReklame();
    }

    /**
     * Handles only the contact picker. Any result other than RESULT_OK leaves files and contacts
     * unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {//kad sa prethodnog startActivityForResult vrati rezultat
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case RINGTONE_CONTACT:
                if (resultCode == RESULT_OK) {
                    Uri contactData = data.getData();
                    // The contact id is the last path segment of the returned Uri, e.g. a Uri
                    // ending in /42 gives "42".
                    String id = contactData.getLastPathSegment();
                    File root = Environment.getExternalStorageDirectory();
                    File file = new File(root.getAbsolutePath() + "/Sound Board Sounds");
                    file.mkdirs();
                    try {
                        File outFile = new File(file, ImenaZvukova[pozicija] + ".mp3");//ne sme mp3 ako je m4r
                        // Now that we have got the file path, we have to copy the file to the SD card.
                        OutputStream out = new FileOutputStream(outFile);
                        String name = "sound" + (pozicija + 1);
                        int resID = getResources().getIdentifier(name, "raw", getPackageName());
                        InputStream in = getResources().openRawResource(resID);
                        copyFile(in, out);
                        in.close();
                        out.flush();
                        out.close();
                        ContentValues values = new ContentValues();
                        values.put(MediaStore.MediaColumns.DATA, outFile.getAbsolutePath());
                        values.put(MediaStore.MediaColumns.TITLE, ImenaZvukova[pozicija]);
                        // Unlike the other actions, this row records the file size, the mime type
                        // "audio/mp3" and the app name as artist.
                        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
                        values.put(MediaStore.Audio.Media.SIZE, outFile.length());
                        values.put(MediaStore.Audio.Media.ARTIST, getString(R.string.app_name));
                        values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
                        values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
                        values.put(MediaStore.Audio.Media.IS_ALARM, true);
                        values.put(MediaStore.Audio.Media.IS_MUSIC, false);
                        Uri newUri1 = MediaStore.Audio.Media.getContentUriForPath(outFile.getAbsolutePath());
                        getContentResolver().delete(newUri1, "_data=\"" + outFile.getAbsolutePath() + "\"", null);
                        newUri1 = this.getContentResolver().insert(newUri1, values);

                        // Reads the id and display name of the picked contact. If the cursor has
                        // no rows, nothing is updated and no toast appears.
                        Cursor cursor = managedQuery(data.getData(), new String[]{ContactsContract.Contacts._ID,ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.HAS_PHONE_NUMBER}, null, null, null);
                        //Now that we have the cursor, we use it to get the strings for the contact's name and id:
                        if (cursor.moveToFirst()) {
                            String name2 = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME));
                            String id2 = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
                            // The update targets the contact Uri built from the cursor's id.
                            // CUSTOM_RINGTONE receives the new media Uri as a string.
                            Uri Ukont_uri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, id2);
                            ContentValues val = new ContentValues();
                            val.put(ContactsContract.Data.RAW_CONTACT_ID, id);
                            val.put(ContactsContract.Contacts.CUSTOM_RINGTONE, newUri1.toString());
                            getContentResolver().update(Ukont_uri, val, null, null);
                            Toast.makeText(getApplicationContext(), ImenaZvukova[pozicija]+" "+getApplicationContext().getResources().getString(R.string.set_as_contact_ringtone)+" "+getApplicationContext().getResources().getString(R.string.for_contact)+" "+ name2, Toast.LENGTH_LONG).show();
                        }
                    }
                    catch (Exception e){
                        // Any failure here is only logged, for example a null Uri from the insert
                        // when toString is called on it.
                        Log.e("tag", e.getMessage());
                    }
                }
        }
    }

    @Override
    public void onBackPressed(){
        super.onBackPressed();
        overridePendingTransition(R.anim.zoom_enter_back, R.anim.zoom_exit_back);
    }
    /**
     * Writes the string into a private app file, replacing what the file held before. I/O errors
     * are only printed, so a failed write goes unnoticed by callers.
     */
    public void write(String s,String mWritefileName){
        try {
            FileOutputStream fOut = openFileOutput(mWritefileName, MODE_PRIVATE);
            fOut.write(s.getBytes());
            fOut.close();
        } catch (FileNotFoundException e) {e.printStackTrace();} catch (IOException e) {e.printStackTrace();}
    }
    /**
     * Returns the whole file as a string. For example, a file that holds "12" gives "12". An
     * absent or unreadable file gives an empty string. The buffer size comes from available(), and
     * the loop reads until end of stream.
     */
    public String read(String mFileName){
        try {
            FileInputStream fIn  = openFileInput(mFileName);
            int size = fIn.available();
            byte[] buffer = new byte[size];
            while( fIn.read(buffer) != -1){}
            fIn.close();
            return new String(buffer);
        } catch (FileNotFoundException e) {e.printStackTrace();} catch (IOException e) {e.printStackTrace();}
        return "";
    }

    /**
     * Copies in blocks of up to 1 MB until end of stream. It closes neither stream, so the caller
     * closes both.
     */
    private void copyFile(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[1024*1024];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }
    /**
     * Opens AboutApp with the forward zoom animation.
     */
    public void aboutApp(View v){// kad se klikne na about dugme
        Intent intent1 = new Intent(getApplicationContext(), AboutApp.class);
        startActivity(intent1);
        overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
    }
    /**
     * Opens the system chooser titled "Share" for a plain-text message.
     */
    public void share(String subject,String link){
        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, link);
        startActivity(Intent.createChooser(sharingIntent, "Share"));
    }
    /**
     * Saves the sound into a folder named after the app on external storage. It checks mount
     * state, then the storage permission, which is requested and replayed from onResume when
     * missing.
     */
    public void saveSound(View v){
        // The mount state is checked before whatWasClickedLast is set, so missing storage never
        // creates a pending replay.
        boolean extStorageAvailable = SDCardPresent();
        if(!extStorageAvailable) {
            Toast.makeText(this,"External memory not available!", Toast.LENGTH_SHORT).show();
            return;
        }
        whatWasClickedLast ="saveSound";
        if(!userPermisionsHelper.CheckIfUserPermmisionGranted(UserPermisionsHelper.sPERMISSIONS_WRITE_EXTERNAL_STORAGE_CONST)) {
            userPermisionsHelper.RequestUserPermission(UserPermisionsHelper.sPERMISSIONS_WRITE_EXTERNAL_STORAGE_CONST, whatWasClickedLast);
            return;
        }
        whatWasClickedLast ="x";
        File root = Environment.getExternalStorageDirectory();
        // The folder is named after the app name string. The file gets no MediaStore row, so it is
        // saved but not set as any tone.
        File file = new File(root.getAbsolutePath() + "/" + imeAplikacije);
        file.mkdirs();
        try {
            File outFile = new File(file,ImenaZvukova[pozicija]+".mp3");
            OutputStream out = new FileOutputStream(outFile);
            String name =  "sound"+(pozicija+1);
            int resID= getResources().getIdentifier(name, "raw", getPackageName());
            //Get an input stream to the audio file that is in res/raw
            InputStream in = getResources().openRawResource(resID);
            // Copy the contents from the FD to the destination file
            copyFile(in, out);
            in.close();
            out.flush();
            out.close();
            // The toast names both the sound and the folder it was saved to.
            Toast.makeText(this,getApplicationContext().getResources().getString(R.string.sound)+" "+ImenaZvukova[pozicija]+" "+ getApplicationContext().getResources().getString(R.string.saved)+" "+imeAplikacije, Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Log.e("tag", e.getMessage());
        }
    }
    /**
     * Returns true only for MEDIA_MOUNTED. A read-only mount or any other state gives false.
     */
    public boolean SDCardPresent(){
        String state;
        boolean mExternalStorageAvailable;
        boolean mExternalStorageWriteable;
        state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            mExternalStorageAvailable = mExternalStorageWriteable = true;  // We can read and write the media
        } else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
            mExternalStorageAvailable = true;             mExternalStorageWriteable = false;  // We can only read the media
        } else {
            mExternalStorageAvailable = mExternalStorageWriteable = false;// Something else is wrong. It may be one of many other states, but all we need to know is we can neither read nor write
        }
        return mExternalStorageAvailable && mExternalStorageWriteable;
    }
    /**
     * Assigned in onCreate. onResume swaps its background depending on notifZaMoreApps.
     */
    private Button more;
    /**
     * Clears the More-apps badge flag, in memory and through ga.write when ga is set, then opens
     * the publisher's listing in the store app. An exception from that launch falls back to the
     * same listing in a browser.
     */
    public void moreApps(View v) {
        String publisherID = stat.publisher_id;
        try {//prvo se pokusava otvaranje market aplikacije, ako ne uspe otvara se web
            if(((KlasaAplikacije)getApplication()).ga!=null)
                ((KlasaAplikacije)getApplication()).ga.write("promenjeo ikonu za notifikaciju","notifZaMoreApps");
            ((KlasaAplikacije)getApplication()).notifZaMoreApps=false;
            Uri uri = Uri.parse("market://search?q=pub:"+publisherID);
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(goToMarket);
        } catch (Exception e) {
            Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id="+publisherID);//web browser
            Intent web = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(web);

        }
    }


    //rate
    public void setujPromenljivuZaRate(){
        // Raises the counter kept in the broj_klikova file. That file must hold a number, since
        // Integer.valueOf throws on an empty string.
        String brojKlikovaInt2 =read("broj_klikova");
        Log.i("Oceni", "prolazi ");
        int broj_dodir= Integer.valueOf(brojKlikovaInt2);//broj klikova
        ++broj_dodir;
        String brojKlikova2 = Integer.toString(broj_dodir);
        Log.i("Oceni", "broj klikova "+brojKlikova2);
        write(brojKlikova2,"broj_klikova");

        String tipCiklusa = read("tip_ciklusa");
        // Both cycle types do the same thing. When the count reaches 3, rate becomes "0", the
        // counter goes back to 0 and tip_ciklusa becomes "1". Example: a stored "2" becomes 3
        // here, so the prompt is armed and shown.
        if(tipCiklusa.equals("0")) {
            switch (broj_dodir) {
                case 3:
                    Log.i("Oceni", "prolazi I ");
                    write("0","rate");
                    write("0","broj_klikova");
                    write("1","tip_ciklusa");
                    break;
            }
        }
        else{
            switch (broj_dodir) {
                case 3:
                    Log.i("Oceni", "prolazi II");
                    write("0","rate");
                    write("0","broj_klikova");
                    write("1","tip_ciklusa");
                    break;
            }
        }
        // Because rate stays "0" once set, every later call shows the dialog until the user
        // answers it and rate_no_more becomes "1".
        if(read("rate").equals("0") && !read("rate_no_more").equals("1"))
            rate();
        Log.i("Oceni", "rate "+read("rate"));
        Log.i("Oceni", "rate no more "+read("rate_no_more"));
        Log.i("Oceni", "broj klikova "+read("broj_klikova"));
        Log.i("Oceni", "tip ciklusa "+read("tip_ciklusa"));
    }
    /**
     * Shows the rate dialog, at most one at a time. The yes button opens the store page, and both
     * buttons close the dialog.
     */
    public void rate(){
        if(rateDialog !=null)
            if(rateDialog.isShowing())
                return;
        rateDialog = new Dialog(this,R.style.Theme_CustomDialog);
        rateDialog.setTitle(getResources().getString(R.string.rate_title));
        rateDialog.setContentView(R.layout.rate_dialog);
        rateDialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT );//prilagodjavaju se promenjive kada se poziva dijalog
        rateDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        // The back key and outside touches cannot close it; only its two buttons can.
        rateDialog.setCancelable(false);
        rateDialog.show();
        //setuje ok dugme
        rateYes =rateDialog.findViewById(R.id.rateYes);
        rateYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String appLink = "https://play.google.com/store/apps/details?id=" + stat.app_id;
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(appLink));
                startActivity(browserIntent);
                // Both answers set "rate_no_more", so the dialog never returns once the user has
                // answered.
                rateDialog.cancel();
                write("1","rate_no_more");
            }
        });
        //setuju se akcije ta procena
        rateNo=rateDialog.findViewById(R.id.rateNo);
        rateNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rateDialog.cancel();
                write("1","rate_no_more");
            }
        });
    }
    /**
     * Only clears istekoTimer, so the next ad call waits until that flag is set again.
     */
    public void zoviSmartWall(){
        ((KlasaAplikacije)getApplication()).istekoTimer =false;
    }
    /**
     * Clears istekoTimer and, when ga is set, calls its ZoviSmartWallUlaz.
     */
    public void SetAsReklame(){
        ((KlasaAplikacije)getApplication()).istekoTimer =false;
        if(((KlasaAplikacije)getApplication()).ga!=null)
            ((KlasaAplikacije)getApplication()).ga.ZoviSmartWallUlaz();
    }

    /**
     * Returns the default SMS package from API 19 on. It returns null on older systems, when there
     * is no default, or when the default is the excluded com.android.mms package. Callers skip the
     * guide dialog when the result is null.
     */
    public String GetDefaultSmsPackage(){
        if (android.os.Build.VERSION.SDK_INT >= 19) {
            String packageName = Telephony.Sms.getDefaultSmsPackage(this);
            if(packageName!=null){
                if(!packageName.equals("com.android.mms"))
                    return packageName;
            }
        }
        return null;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if(notifDijalog.isShowing())
            outState.putBoolean("notif", true);
    }
}
