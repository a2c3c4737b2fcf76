/*
 * Shows a scrolling list of bundled sounds that play on tap, behind a splash dialog and an intro
 * flow, with banner and interstitial ads and a music-volume slider. onCreate creates or resets
 * small private flag files through read and write, builds per-row arrays (sound ids, names,
 * lengths, progress, playing flags, row images), then shows a splash for 4.5 seconds that leads to
 * either the intro ViewFlipper or the timed loader. Tapping a row goes to togglePlayback, which
 * swaps the single static MediaPlayerClass.globalniPlayer and marks pustaSe.
 * startPlayProgressUpdater then polls the player each second into Napredovanje, and
 * AccessoriesAdapter redraws from those arrays on every notifyDataSetChanged. Lifecycle methods
 * share stop and ad-counter flags with the application object KlasaAplikacije.
 */
package com.selrirel.textmessagetones;

import android.app.Activity;
import android.app.Dialog;
import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.dorririx.perm.UserPermisionsHelper;
import com.dorririx.perm.UserWriteSettingsHelper;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

public class GlavnaActivity extends ListActivity {

    /**
     * Caches the child views of one list row so that getView looks them up only when the row is
     * first inflated.
     */
    private static class AccessoriesViewHolder {
        public TextView duzina;
        public TextView content;
        public ProgressBar progres;
        public ImageView pozadinskaSlika;
        public ImageView rlWave;
        public FrameLayout zaAd;
    }

    /**
     * Adapter over the per-sound arrays. Row i reads ImenaZvukova, Duzine, pustaSe, Napredovanje and
     * pozadinskeSlikeNormal at index i, so all of them must hold at least br_zvukova entries.
     */
    public class AccessoriesAdapter extends BaseAdapter {

        private LayoutInflater inflater;

        public AccessoriesAdapter(Context context) {
        }

        @Override
        public int getCount() {
            // The row count is br_zvukova, which onCreate sets before the adapter is attached, so
            // every per-sound array must already be sized when the list first asks for rows.
            return br_zvukova;
        }

        @Override
        public String getItem(int position) {
            return ImenaZvukova[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A ViewHolder keeps references to children views to avoid unneccessary calls
            // to findViewById() on each row.
            AccessoriesViewHolder holder;

            // When convertView is not null, we can reuse it directly, there is no need
            // to re-inflate it. We only inflate a new View when the convertView supplied
            // by ListView is null.
            if (convertView == null) {
                // Passing parent with false lets the row take its layout params from the list
                // without being attached twice; ListView attaches it itself.
                convertView = getLayoutInflater().inflate(R.layout.accessories_item,
                        parent, false);
                // Creates a ViewHolder and stores references to the children views
                // we want to bind data to.
                holder = new AccessoriesViewHolder();
                holder.content = convertView.findViewById(R.id.content);
                holder.pozadinskaSlika = convertView.findViewById(R.id.imageView2);
                holder.progres = convertView.findViewById(R.id.pb);
                holder.duzina = convertView.findViewById(R.id.duzina);
                holder.rlWave = convertView.findViewById(R.id.wave);
                holder.zaAd = convertView.findViewById(R.id.ad_container);
                // Every row's buy button shares one listener, which works out the row from the
                // clicked view instead of storing the position in the view.
                Button buyButton = convertView.findViewById(R.id.btn_buy);
                buyButton.setOnClickListener(mBuyButtonClickListener);
                convertView.setTag(holder);
            } else {
                // Get the ViewHolder back to get fast access to the TextViews.
                holder = (AccessoriesViewHolder) convertView.getTag();
            }
            // Bind the data efficiently with the holder.

            holder.content.setText(ImenaZvukova[position]);
            {
                // The bar works in milliseconds because Napredovanje holds the player's
                // getCurrentPosition value, so a length string of "7" gives a maximum of 7000.
                holder.progres.setMax(Integer.parseInt((Duzine[position])) * 1000);
                // pustaSe[position] == 1 marks the sound that is currently playing. That row swaps
                // its background image for the progress bar and the animated wave.
                if (pustaSe[position] == 1) {
                    holder.pozadinskaSlika.setVisibility(View.GONE);
                    holder.progres.setVisibility(View.VISIBLE);
                    holder.progres.setProgress(Napredovanje[position]);
                    holder.rlWave.setVisibility(View.VISIBLE);
                    holder.rlWave.setBackgroundResource(R.drawable.play_anim_1);
                    AnimationDrawable wave = (AnimationDrawable) holder.rlWave.getBackground();
                    wave.start();


                } else {
                    holder.pozadinskaSlika.setVisibility(View.VISIBLE);
                    holder.progres.setVisibility(View.GONE);
                    holder.rlWave.setBackgroundResource(R.drawable.p1);
                    holder.rlWave.setVisibility(View.INVISIBLE);
                }
                // The row image is set on every bind, even for the playing row where it is hidden,
                // so a recycled row never keeps another row's image.
                holder.pozadinskaSlika.setImageResource(pozadinskeSlikeNormal[position]);
                // Length in seconds becomes mm:ss. For example, 7 gives "00:07", 45 gives "00:45",
                // 63 takes the 60–69 branch and gives "01:03", and 75 gives "01:15".
                int duzina = Integer.parseInt(Duzine[position]);
                {
                    if (position < br_zvukova) {
                        if (duzina < 10) {
                            holder.duzina.setText("00:0" + Integer.toString(duzina));
                        }
                        else if (duzina > 59 && duzina < 70) {
                            duzina = duzina - 60;
                            holder.duzina.setText("01:0" + Integer.toString(duzina));

                        } else if (duzina > 69) {
                            duzina = duzina - 60;
                            holder.duzina.setText("01:" + Integer.toString(duzina));

                        } else {
                            holder.duzina.setText("00:" + Integer.toString(duzina));

                        }
                    } else {
                        holder.duzina.setText("");
                    }


                }
                if (position == 10 && tmpListViewNative == false) {
                    tmpListViewNative = true;
                }

            }
            return convertView;
        }

    }

    /**
     * Listens for when the buy button is clicked
     */
    private View.OnClickListener mBuyButtonClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            // getPositionForView returns INVALID_POSITION when the button's row is no longer
            // attached to the list, and the check below drops that case.
            final int position = getListView().getPositionForView(v);
            Log.e("list", "position" + position);
            if (position <= br_zvukova && position != ListView.INVALID_POSITION) {
                Intent i = new Intent(getApplicationContext(), SingleSound.class);
                // The position travels as a string extra under "POZICIJA", so the receiving
                // activity has to parse it back to an int.
                i.putExtra("POZICIJA", Integer.toString(position));
                // Setting kliknasingle before starting SingleSound tells onStop not to stop the
                // current sound while that screen is opened.
                kliknasingle = true;
                startActivity(i);
                overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
            }
        }
    };

    /**
     * Set in onCreate and cleared in onDestroy; the interstitial's close listener uses it to
     * finish this activity only while it still exists.
     */
    public static GlavnaActivity instancaKlase = null;
    /**
     * Kept static so that Init_Banners can destroy the banner created earlier before it builds a
     * new one.
     */
    public static AdView mAdView = null;
    private AudioManager audioManager;
    private SeekBar volControl;
    /**
     * Raw resource ids for sound1 through soundN, indexed by row.
     */
    private int zvuci[];
    private String ImenaZvukova[];
    public Typeface tf;
    private Button aktivna;
    public Button share;
    public AccessoriesAdapter mAdapter;
    /**
     * Playback position in milliseconds for each row, written by startPlayProgressUpdater and read
     * by getView for the progress bar.
     */
    private int Napredovanje[];
    private String Duzine[];
    private int slike[];
    /**
     * Index of the row whose sound was last started; onStop, aboutApp and startPlayProgressUpdater
     * all act on it.
     */
    private int trenutna = 0;
    /**
     * One slot longer than the sound count; the reset loops fill that extra slot too, with the
     * image named after br_zvukova + 1.
     */
    public int pozadinskeSlikeNormal[];
    private Button aboutBtn;
    private Button flashBtn;
    private RelativeLayout bottom;
    /**
     * The image and row of the sound just started, saved so that the completion listener can
     * restore that row once the player finishes.
     */
    private int slikaPustenog;
    private int pozicijaPustenog;
    /**
     * Counts onResume calls. The ad-counter step in onResume needs it to be above 1, so the first
     * two resumes after creation skip that step.
     */
    private int prviPutOnCreate = 0;
    /**
     * True only when the "loaderPrviPut" file was empty or missing at creation; it picks the intro
     * flipper instead of the loader once the splash ends.
     */
    private boolean loaderPrviPut = false;
    private boolean pozvanOglazNaIzlazu = false;
    private RelativeLayout loaderViewRL;
    private ViewFlipper vf;
    public boolean kliknasingle = false;
    public int brojUlaza;
    private ProgressBar progresBarCekanjeNaUlazu;
    /**
     * 1 marks the row that is playing and 0 any other; getView switches a row to progress-bar mode
     * from this value.
     */
    public int pustaSe[];
    public int br_zvukova;
    /**
     * The intro page the user has swiped to, kept between 1 and the value 3 that ends the intro;
     * onTouchEvent updates it.
     */
    public int brojacZaSlider = 1;
    private float oldTouchValue;
    public String imeFajlaZaBrojUlaza = "brojulaza";
    RelativeLayout rl;
    String imeAplikacije;
    String authorId;
    String idAplikacije;
    String packageId;
    Button btnskip1;
    Button btnskip2;
    Button btnskip3;
    Button exit;
    Button rate;
    Button more;
    Handler updatebarHandler;
    private UserPermisionsHelper userPermisionsHelper;
    private UserWriteSettingsHelper userWriteSettingsHelper;
    public static InterstitialAd ad_mob_interstitialAd;
    /**
     * pocetak is stamped when the splash closes, and each skip path stores kraj and the gap
     * between the two in proteklo.
     */
    private long pocetak = 0;
    private long kraj = 0;
    private long proteklo = 0;
    /**
     * Ad setting: 1 for the UK country code and 2 for any other code; it stays 2 when no country
     * code is stored.
     */
    int postavkaReklama = 2;
    public String whatWasClickedLast = "x";
    boolean tmpListViewNative = false;

    /**
     * Compares the stored country code with the UK constant; any other string, including an
     * unknown one, maps to 2.
     */
    int OdrediPostavkuReklama(String zemlja) {
        if (zemlja.equals(Staticke.ZEMLJA_UK))
            return 1;
        else
            return 2;
    }

    /**
     * Replaces any existing banner with a new smart banner placed in the R.id.ads container; the
     * banner is made visible only once an ad loads.
     */
    public void Init_Banners() {
        if (mAdView != null) {
            mAdView.destroy();
            mAdView = null;
        }
        mAdView = new AdView(this);
        // nextInt(100) gives 0 to 99, so values 0 to 69, or 70 out of 100, pick stat.adMob_Banner
        // and the rest pick the other unit id.
        int broj = new Random().nextInt(100);
        if (broj < 70) {
            mAdView.setAdUnitId(stat.adMob_Banner);
        } else {
            mAdView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        }
        mAdView.setAdSize(AdSize.SMART_BANNER);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                mAdView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
            }

            @Override
            public void onAdLeftApplication() {
            }
        });

        LinearLayout ll = findViewById(R.id.ads);
        // Clearing the container first keeps only one banner view in it when this method runs
        // again.
        ll.removeAllViewsInLayout();
        LinearLayout.LayoutParams localLayoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ll.addView(mAdView, localLayoutParams1);
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("99C3A374EED9101314A795D2ECBEBAC9").build();
        mAdView.loadAd(adRequest);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Logs an analytics event for a notification that reopened the running activity. For
        // example, an extra of 5 logs "notif_id_5_opened".
        Bundle extras = intent.getExtras();
        if (extras != null && extras.containsKey("notifikacija_id")) {
            int notif_id_broj = extras.getInt("notifikacija_id");
            FlurryAgent.logEvent("notif_id_" + Integer.toString(notif_id_broj) + "_opened");
            Log.i("datumlog", "notif_id_" + Integer.toString(notif_id_broj) + "_opened");
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The session opened here is closed by onEndSession in onStop, so the two calls pair up
        // over each visible period.
        FlurryAgent.init(this, stat.flurryAnalyticsID);
        FlurryAgent.onStartSession(this);
    }

    @Override
    protected void onResume() {
        Toastuj("ON RESUME");
        // Re-reads the intent that launched the activity; notifications delivered to the running
        // activity arrive through onNewIntent instead.
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey("notifikacija_id")) {
            int notif_id_broj = extras.getInt("notifikacija_id");
            Log.i("datumlog", "notif_id_" + Integer.toString(notif_id_broj) + "_opened");
        }

        ((KlasaAplikacije) (getApplication())).gaStop = false;
        // Clearing gaStop here cancels the pending background check in onStop if this activity
        // comes back within its 300 ms delay.
        aktivna.setBackgroundResource(R.drawable.ringtones_active);
        // The highlighted "more apps" icon shows until moreApps clears notifZaMoreApps and writes
        // its marker file.
        if (((KlasaAplikacije) (getApplication())).notifZaMoreApps == true) {
            more.setBackgroundResource(R.drawable.more_apps_notif);
        } else {
            more.setBackgroundResource(R.drawable.more_apps_btn);
        }
        // The shared ad counter grows by one only after the app went to background (zoviNaOnResume
        // set by onStop's delayed check) and the application's timer flag istekoTimer is set; the
        // flag is then cleared so that one background trip counts once.
        if (((KlasaAplikacije) getApplication()).zoviNaOnResume == true && prviPutOnCreate > 1) {
            Log.i("brojacreklama", "prolazi kroz onresume vr brojaca pre uslova = " + Integer.toString(((KlasaAplikacije) (getApplication())).brojacReklama));

            if (((KlasaAplikacije) (getApplication())).istekoTimer == true) {
                ((KlasaAplikacije) (getApplication())).brojacReklama = ((KlasaAplikacije) (getApplication())).brojacReklama + 1;
                ((KlasaAplikacije) (getApplication())).zoviNaOnResume = false;
            }
            Log.i("testiranjeresume", "zove na on resume u glavnoj");
        }

        Log.i("brojacreklama", "prolazi kroz onresume vr brojaca= " + Integer.toString(((KlasaAplikacije) (getApplication())).brojacReklama));
        prviPutOnCreate++;
        super.onResume();
        // Refreshes the write-settings helper's view of the permission on every return, since the
        // user may have changed it in system settings.
        userWriteSettingsHelper.setWriteSettingsCurrentState();
    }

    @Override
    protected void onStop() {
        Toastuj("ON STOP");

        try {
            ((KlasaAplikacije) (getApplication())).gaStop = true;
            aktivna.setBackgroundResource(R.drawable.ringtones_btn);
            // The check runs 300 ms later, and only then marks the app as backgrounded, if this
            // activity and the three other stop flags are all still true.
            final Handler h = new Handler();
            final int delay = 300; //milliseconds
            // Flags that the app went to background once every activity has stopped
            h.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (((KlasaAplikacije) (getApplication())).gaStop == true && ((KlasaAplikacije) (getApplication())).ssStop == true && ((KlasaAplikacije) (getApplication())).aaStop == true && ((KlasaAplikacije) (getApplication())).fStop == true) {
                            ((KlasaAplikacije) getApplication()).zoviNaOnResume = true;
                        }
                    } catch (Exception ex) {
                    }
                }
            }, delay);

            // When the user is not moving to SingleSound, the current sound is stopped by toggling
            // it through togglePlayback, and its row gets back its normal image.
            if (kliknasingle == false) {
                // Unless the user is moving to SingleSound, a playing sound is stopped by sending
                // its own row to togglePlayback, which takes the stop branch.
                if (MediaPlayerClass.globalniPlayer != null) {
                    if (MediaPlayerClass.globalniPlayer.isPlaying()) {
                        togglePlayback(trenutna);
                    }

                }
                int id;
                // Restores the row's normal image, named widget_normal_ plus the 1-based row
                // number, and redraws the list.
                String imeSlike = "widget_normal_" + Integer.toString(trenutna + 1);
                id = getResources().getIdentifier(imeSlike, "drawable", getPackageName());
                pozadinskeSlikeNormal[trenutna] = id;
                mAdapter.notifyDataSetChanged();
            }
            FlurryAgent.onEndSession(this);

            // Reset after each stop, so that only the stop caused by opening SingleSound keeps the
            // sound playing.
            kliknasingle = false;
        } catch (Exception ex) {
        }


        super.onStop();
    }

    @Override
    protected void onDestroy() {
        Toastuj("ON DESTROY");
        // Clears the static references so that the ad listener and later calls see no live
        // activity or player.
        instancaKlase = null;
        if (MediaPlayerClass.globalniPlayer != null) {
            MediaPlayerClass.globalniPlayer.release();
        }
        ((KlasaAplikacije) (getApplication())).ga = null;

        MediaPlayerClass.globalniPlayer = null;
        super.onDestroy();
    }

    /**
     * Milliseconds elapsed on the entry loader, advanced by vremeZaDodavanje (50) on each tick of
     * setujProgresVremenaCekanja.
     */
    int protekloVremeCekanajUlazniLoader = 0;
    int vremeZaDodavanje = 50;
    /**
     * The handler and runnable of the latest loader tick, kept so that PrikaziLoader can cancel
     * the tick loop when the loader ends.
     */
    Handler loaderUlazuHandler = null;
    Runnable loaderUlazuRunnable = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        Toastuj("ONCREATE");
        {
            userPermisionsHelper = new UserPermisionsHelper(GlavnaActivity.this);
            userWriteSettingsHelper = new UserWriteSettingsHelper(GlavnaActivity.this);

            // The country code comes from the default SharedPreferences; without a stored code
            // postavkaReklama keeps its default of 2.
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(GlavnaActivity.this);
            String zemljaAplikacija = sp.getString(Staticke.KLJUC_INTERNA_MEMORIJA_COUNTRY_CODE, Staticke.ZEMLJA_NIJE_PRONADJENA);
            if (!zemljaAplikacija.equals(Staticke.ZEMLJA_NIJE_PRONADJENA)) {
                postavkaReklama = OdrediPostavkuReklama(zemljaAplikacija);
            }

            // read returns "" when the file is missing, so the "more apps" highlight shows until
            // moreApps has written that file once.
            if (read("notifZaMoreApps").equals("")) {
                ((KlasaAplikacije) (getApplication())).notifZaMoreApps = true;
            } else {
                ((KlasaAplikacije) (getApplication())).notifZaMoreApps = false;
            }

            // write takes the text first and the file name second. Storing a non-empty marker in
            // "loaderPrviPut" makes later launches take the loader path.
            if (read("loaderPrviPut").equals("")) {
                loaderPrviPut = true;
                write("ucitaoLoadeR", "loaderPrviPut");
            } else {
                loaderPrviPut = false;
            }

            // Writes "1" to the "rate" file on every launch.
            write("1", "rate");

            // These counters are created as "0" only when their files are missing, so values
            // stored on earlier runs are kept.
            if (read("rate_no_more").equals("")) {
                write("0", "rate_no_more");
            }

            if (read("broj_klikova").equals("")) {
                write("0", "broj_klikova");
            }

            if (read("tip_ciklusa").equals("")) {
                write("0", "tip_ciklusa");
            }
            super.onCreate(savedInstanceState);

            // The no-title feature has to be requested before setContentView; Android rejects
            // requestWindowFeature once content has been added.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            setContentView(R.layout.sound);
            vf = findViewById(R.id.ViewFlipper01);
            rl = findViewById(R.id.sve);
            loaderViewRL = findViewById(R.id.loaderViewRL);
            aktivna = findViewById(R.id.Button02);
            progresBarCekanjeNaUlazu = findViewById(R.id.pb1);
            // Starts loading the interstitial now, so it may be ready when continuE calls
            // ZoviSmartWallUlaz.
            ucitajReklameNapocetku();
            Toastuj("UCITAVAM REKLAME NA POCETKU");


            ((KlasaAplikacije) (getApplication())).ga = this;
            ((KlasaAplikacije) (getApplication())).zoviNaOnResume = false;
            ((KlasaAplikacije) (getApplication())).gaStop = false;
            ((KlasaAplikacije) (getApplication())).ssStop = true;
            ((KlasaAplikacije) (getApplication())).aaStop = true;
            ((KlasaAplikacije) (getApplication())).fStop = true;
            // A full-screen, non-cancelable splash over the layout; the delayed runnable below is
            // the only thing that dismisses it.
            final Dialog splashDijalog = new Dialog(GlavnaActivity.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            splashDijalog.setContentView(R.layout.prvi);
            splashDijalog.setTitle("");
            splashDijalog.setCancelable(false);
            splashDijalog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            splashDijalog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
            splashDijalog.show();

            // After 4500 ms the splash ends: a first launch shows the intro flipper and any other
            // launch shows the 3000 ms loader.
            new Handler().postDelayed(new Runnable() {
                // Showing splash screen with a timer.
                @Override
                public void run() {

                    if (GlavnaActivity.this.loaderPrviPut == true) {
                        vf.setVisibility(View.VISIBLE);
                        loaderViewRL.setVisibility(View.GONE);
                        // If the user never skips or swipes through the intro, the list replaces
                        // it after 300000 ms (five minutes).
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                rl.setVisibility(View.VISIBLE);
                                vf.setVisibility(View.GONE);
                            }
                        }, 300000);
                    } else {
                        PrikaziLoader(3000);
                    }
                    pocetak = System.currentTimeMillis();
                    splashDijalog.dismiss();

                }

            }, 4500);

            // Both skip buttons close the intro, reveal the list, note the time spent, and start a
            // 2000 ms loader.
            btnskip1 = findViewById(R.id.skip1);
            btnskip1.setOnClickListener(new Button.OnClickListener() {

                @Override
                public void onClick(View v) {
                    vf.setVisibility(View.GONE);
                    rl.setVisibility(View.VISIBLE);
                    kraj = System.currentTimeMillis();
                    proteklo = kraj - pocetak;
                    PrikaziLoader(2000);
                }
            });
            btnskip2 = findViewById(R.id.skip2);
            btnskip2.setOnClickListener(new Button.OnClickListener() {

                @Override
                public void onClick(View v) {
                    vf.setVisibility(View.GONE);
                    rl.setVisibility(View.VISIBLE);
                    kraj = System.currentTimeMillis();
                    proteklo = kraj - pocetak;
                    overridePendingTransition(R.anim.zoom_enter_back, R.anim.zoom_exit_back);
                    PrikaziLoader(2000);
                }
            });

            more = findViewById(R.id.button3);

            // Registers this instance for the interstitial's close listener, and sets the shared
            // ad counter to 1 for this session.
            instancaKlase = this;
            ((KlasaAplikacije) (getApplication())).brojacReklama = 1;

            // Resets the tap counter file to "0" on each creation; onListItemClick parses it with
            // Integer.valueOf, so it must always hold a number.
            write("0", "cbFile");

            // The timer id file is created as "0" when missing and wrapped back to "0" once it
            // passes 1000.
            String s = read("timerIntentId");
            if (s.equals("")) {
                write("0", "timerIntentId");
            } else {
                int broj = Integer.valueOf(s);
                if (broj > 1000) {
                    write("0", "timerIntentId");
                }

            }

            // Sizes the per-row arrays from stat.br_zvukova and looks up sound1…soundN by name;
            // getIdentifier returns 0 for a name that does not exist.
            br_zvukova = Integer.valueOf(stat.br_zvukova);
            zvuci = new int[br_zvukova];
            Napredovanje = new int[br_zvukova];
            pustaSe = new int[br_zvukova];
            for (int i = 0; i < br_zvukova; i++) {
                String imeZvuka = "sound" + Integer.toString(i + 1);
                int id = getResources().getIdentifier(imeZvuka, "raw", getPackageName());
                zvuci[i] = id;
                pustaSe[i] = 0;
            }

            // Releases any player left in the static field by an earlier instance before preparing
            // the first sound, so that only one player holds audio resources.
            if (MediaPlayerClass.globalniPlayer != null) {
                MediaPlayerClass.globalniPlayer.release();
            }
            MediaPlayerClass.globalniPlayer = null;
            MediaPlayerClass.globalniPlayer = MediaPlayer.create(getBaseContext(), zvuci[0]);

            // Names and lengths come from resource arrays that the adapter indexes by row, so each
            // needs at least br_zvukova entries.
            ImenaZvukova = getResources().getStringArray(R.array.sound_names);
            Duzine = getResources().getStringArray(R.array.duzine);
            this.audioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
            int maxVolume = this.audioManager
                    .getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            int currentVolume = this.audioManager
                    .getStreamVolume(AudioManager.STREAM_MUSIC);
            this.volControl = findViewById(R.id.volumebar);
            volControl.setMax(maxVolume);
            volControl.setProgress(currentVolume);
            // Dragging the slider sets the music stream volume directly; flags 0 means no system
            // volume panel is shown.
            volControl.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar arg0, int progress, boolean arg2) {

                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);

                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });


            tf = Typeface.createFromAsset(getAssets(), "fonts/kingthings.ttf");

            TextView tvTitle = findViewById(R.id.title);
            tvTitle.setSelected(true);
            flashBtn = findViewById(R.id.Button01);
            aboutBtn = findViewById(R.id.button2);
            bottom = findViewById(R.id.bottomBar);
            share = findViewById(R.id.sharebtn);

            imeAplikacije = getResources().getString(R.string.app_name);
            idAplikacije = stat.app_id;

            // Converts 50 dp to pixels. The bottom bar is set to that height only when all four
            // button labels are shorter than 12 characters.
            int pxFromDp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());

            if ((aktivna.getText().length() < 12 && aboutBtn.getText().length() < 12 && flashBtn.getText().length() < 12 && more.getText().length() < 12)) {
                bottom.getLayoutParams().height = pxFromDp;
            }

            share.setOnClickListener(new Button.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Shares the app name as the subject and a store link built from stat.app_id
                    // as the text.
                    share(imeAplikacije + " android app", "https://play.google.com/store/apps/details?id=" + idAplikacije);
                }
            });

            // Every entry, br_zvukova + 1 of them, holds the same play_btn drawable id.
            int pom = getResources().getIdentifier("play_btn", "drawable", getPackageName());
            slike = new int[br_zvukova + 1];
            for (int i = 0; i <= br_zvukova; i++) {

                slike[i] = pom;

            }

            pozadinskeSlikeNormal = new int[br_zvukova + 1];
            for (int i = 0; i < br_zvukova; i++) {
                String imenoSlike = "widget_normal_"
                        + Integer.toString(i + 1);
                int idSlike = getResources().getIdentifier(imenoSlike, "drawable", getPackageName());
                pozadinskeSlikeNormal[i] = idSlike;
            }

            if (MediaPlayerClass.globalniPlayer != null)
                MediaPlayerClass.globalniPlayer.release();
            MediaPlayerClass.globalniPlayer = MediaPlayer.create(getBaseContext(),
                    zvuci[0]);

            // Created only after every array that getView reads has been filled, because
            // setListAdapter can trigger the first bind.
            mAdapter = new AccessoriesAdapter(this);
            // Bind to our new adapter.
            setListAdapter(mAdapter);

            // startPlayProgressUpdater posts its one-second ticks on this handler, so it must
            // exist before any row can be tapped.
            updatebarHandler = new Handler();
        }


    }

    /**
     * Returns the whole content of a private app file as a string, or "" when the file is missing
     * or cannot be read; callers use "" to mean "not set yet".
     */
    public String read(String filename)

    {

        String result = "";

        try {

            FileInputStream fis = openFileInput(filename);

            // The buffer is sized from available(), and the loop reads until end of stream; the
            // bytes are decoded with the platform's default charset.
            byte buffer[] = new byte[fis.available()];

            while (fis.read(buffer) != -1) ;

            fis.close();

            result = result + (new String(buffer));

        } catch (FileNotFoundException e) {

            e.printStackTrace();

        } catch (IOException e) {

            e.printStackTrace();

        }

        return result;

    }

    /**
     * Overwrites the private file named by the second argument with the text's bytes; MODE_PRIVATE
     * without append replaces any earlier content.
     */
    public void write(String text, String filename)

    {

        try {

            FileOutputStream fos = openFileOutput(filename, Context.MODE_PRIVATE);

            fos.write(text.getBytes());

            fos.close();

        } catch (FileNotFoundException e) {

            e.printStackTrace();

        } catch (IOException e) {

            e.printStackTrace();

        }

    }

    /**
     * Starts, switches or stops sounds through the one static player and updates pustaSe,
     * Napredovanje and the row images to match. Example: with row 2 playing, tapping row 5
     * releases the player, starts sound 5, marks row 5 as playing and row 2 as not, and sets
     * trenutna to 5. Tapping row 2 again while it plays stops it and leaves an idle player on
     * sound 0, so the next tap takes the idle branch.
     */
    public void togglePlayback(int pozicija) {
        try {
            // Recreates an idle player on the first sound when an earlier release left the field
            // null.
            if (MediaPlayerClass.globalniPlayer == null) {
                MediaPlayerClass.globalniPlayer = MediaPlayer.create(getBaseContext(), zvuci[0]);
            }
            if (MediaPlayerClass.globalniPlayer != null) {
                if (MediaPlayerClass.globalniPlayer.isPlaying()) {
                    if (MediaPlayerClass.globalniPlayer != null) {
                        MediaPlayerClass.globalniPlayer.pause();

                        // A different row was tapped while a sound played, so the old player is
                        // replaced by one for the new row and started at once.
                        if (trenutna != pozicija) {
                            MediaPlayerClass.globalniPlayer.release();
                            MediaPlayerClass.globalniPlayer = null;
                            MediaPlayerClass.globalniPlayer = MediaPlayer
                                    .create(getBaseContext(), zvuci[pozicija]);
                            String imenoSlike = "widget_normal_"
                                    + Integer.toString(trenutna + 1);
                            int idSlike = getResources().getIdentifier(imenoSlike, "drawable", getPackageName());
                            pozadinskeSlikeNormal[trenutna] = idSlike;
                            pustaSe[trenutna] = 0;
                            pustaSe[pozicija] = 1;
                            Napredovanje[pozicija] = MediaPlayerClass.globalniPlayer
                                    .getCurrentPosition();
                            mAdapter.notifyDataSetChanged();
                            slikaPustenog = pozadinskeSlikeNormal[pozicija];
                            pozicijaPustenog = pozicija;
                            Log.i("Poruka", "Zapoceta animacija");
                            mAdapter.notifyDataSetChanged();
                            MediaPlayerClass.globalniPlayer.start();
                            startPlayProgressUpdater();
                            // When the sound ends by itself, the row saved in pozicijaPustenog
                            // gets back its saved image; startPlayProgressUpdater clears its
                            // playing flag on its next tick.
                            MediaPlayerClass.globalniPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                                @Override
                                public void onCompletion( MediaPlayer mp) {
                                    pozadinskeSlikeNormal[pozicijaPustenog] = slikaPustenog;
                                    mAdapter.notifyDataSetChanged();
                                }
                            });
                            trenutna = pozicija;
                        } else {
                            // The playing row was tapped again: its flag and image are reset and
                            // an idle player on sound 0 is left ready, so the row stops.
                            String imenoSlike = "widget_normal_"
                                    + Integer.toString(trenutna + 1);
                            int idSlike = getResources().getIdentifier(imenoSlike, "drawable", getPackageName());
                            pozadinskeSlikeNormal[trenutna] = idSlike;
                            pustaSe[trenutna] = 0;
                            mAdapter.notifyDataSetChanged();
                            MediaPlayerClass.globalniPlayer.release();
                            MediaPlayerClass.globalniPlayer = null;

                            MediaPlayerClass.globalniPlayer = MediaPlayer.create(getBaseContext(), zvuci[0]);
                        }
                    }
                } else {
                    if (MediaPlayerClass.globalniPlayer != null) {
                        // The idle player is released without start being called on it, and a
                        // fresh one is created for the tapped row.
                        MediaPlayerClass.globalniPlayer.release();
                        // Nothing is playing, so a player for the tapped row is created and
                        // started, and its row is marked as playing.
                        MediaPlayerClass.globalniPlayer = MediaPlayer.create(getBaseContext(), zvuci[pozicija]);
                        if (MediaPlayerClass.globalniPlayer != null) {
                            MediaPlayerClass.globalniPlayer.start();
                            startPlayProgressUpdater();
                            slikaPustenog = pozadinskeSlikeNormal[pozicija];
                            pozicijaPustenog = pozicija;
                            Log.i("Poruka", "Zapoceta animacija DRUGAAAAAAA");
                            pustaSe[pozicija] = 1;
                            Napredovanje[pozicija] = MediaPlayerClass.globalniPlayer.getCurrentPosition();
                            mAdapter.notifyDataSetChanged();


                            // This completion listener also clears the row's playing flag, so the
                            // row leaves progress mode as soon as the sound ends.
                            MediaPlayerClass.globalniPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                                @Override
                                public void onCompletion( MediaPlayer mp) {
                                    pozadinskeSlikeNormal[pozicijaPustenog] = slikaPustenog;
                                    pustaSe[pozicijaPustenog] = 0;
                                    mAdapter.notifyDataSetChanged();
                                }
                            });
                            trenutna = pozicija;
                        } else {
                            // MediaPlayer.create returned null for this row, so any player is
                            // released, the field is left null, and every row image is reset.
                            trenutna = 1;
                            MediaPlayerClass.globalniPlayer = MediaPlayer
                                    .create(getBaseContext(), zvuci[pozicija]);
                            if (MediaPlayerClass.globalniPlayer != null) {
                                MediaPlayerClass.globalniPlayer.release();
                            }
                            MediaPlayerClass.globalniPlayer = null;

                            pozadinskeSlikeNormal = new int[br_zvukova + 1];
                            for (int i = 0; i < br_zvukova + 1; i++) {
                                String imenoSlike = "widget_normal_"
                                        + Integer.toString(i + 1);
                                int idSlike = getResources().getIdentifier(imenoSlike, "drawable", getPackageName());
                                pozadinskeSlikeNormal[i] = idSlike;
                            }
                            mAdapter.notifyDataSetChanged();
                        }


                    }

                }

            } else {
                // No player could be created at the top of the method, so the same reset runs:
                // player null and all row images restored.
                trenutna = 1;
                MediaPlayerClass.globalniPlayer = MediaPlayer.create(getBaseContext(),
                        zvuci[pozicija]);
                if (MediaPlayerClass.globalniPlayer != null) {
                    MediaPlayerClass.globalniPlayer.release();

                }
                MediaPlayerClass.globalniPlayer = null;
                {
                    pozadinskeSlikeNormal = new int[br_zvukova + 1];
                    for (int i = 0; i < br_zvukova + 1; i++) {
                        String imenoSlike = "widget_normal_"
                                + Integer.toString(i + 1);
                        int idSlike = getResources().getIdentifier(imenoSlike, "drawable", getPackageName());
                        pozadinskeSlikeNormal[i] = idSlike;
                    }
                    mAdapter.notifyDataSetChanged();
                }

            }
        } catch (Exception ex) {
            // On any exception the player is dropped and all br_zvukova + 1 image slots are
            // rebuilt, so the list never keeps a stale playing image.
            if (MediaPlayerClass.globalniPlayer != null) {
                MediaPlayerClass.globalniPlayer.release();
                MediaPlayerClass.globalniPlayer = null;
            }

            for (int i = 0; i < br_zvukova + 1; i++) {
                String imenoSlike = "widget_normal_"
                        + Integer.toString(i + 1);
                int idSlike = getResources().getIdentifier(imenoSlike, "drawable", getPackageName());
                pozadinskeSlikeNormal[i] = idSlike;
            }
            mAdapter.notifyDataSetChanged();
        }

    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        // Adds one to the tap count kept in the cbFile file before passing the tap on to
        // togglePlayback.
        if (position <= br_zvukova) {
            int brojac = Integer.valueOf(read("cbFile"));
            brojac++;
            write(Integer.toString(brojac), "cbFile");
            togglePlayback(position);
        }
    }

    /**
     * Polls the shared player once per second while it plays, storing its position in milliseconds
     * for the trenutna row and redrawing the list so that the bar advances. When the player has
     * stopped, or is null, the row's progress and playing flag go back to 0, and the polling ends
     * because nothing is posted again.
     */
    public void startPlayProgressUpdater() {
        if (MediaPlayerClass.globalniPlayer != null) {
            Napredovanje[trenutna] = MediaPlayerClass.globalniPlayer.getCurrentPosition();
            if (MediaPlayerClass.globalniPlayer.isPlaying()) {
                Runnable notification = new Runnable() {
                    public void run() {

                        startPlayProgressUpdater();

                    }
                };
                updatebarHandler.postDelayed(notification, 1000);
                mAdapter.notifyDataSetChanged();
            } else {

                MediaPlayerClass.globalniPlayer.pause();
                Napredovanje[trenutna] = 0;

                pustaSe[trenutna] = 0;
                mAdapter.notifyDataSetChanged();
            }
        } else {
            Log.i("PORUKA", "TO JE BILA GRESKA");
            Napredovanje[trenutna] = 0;

            pustaSe[trenutna] = 0;
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Opens the system share chooser with a plain-text message; the second argument becomes the
     * message body.
     */
    public void share(String imeAplikacije, String idAplikacije) {
        Intent sharing = new Intent(Intent.ACTION_SEND);
        sharing.setType("text/plain");
        sharing.putExtra(Intent.EXTRA_SUBJECT, imeAplikacije);
        sharing.putExtra(Intent.EXTRA_TEXT, idAplikacije);
        startActivity(Intent.createChooser(sharing, "Share"));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Re-reads the music volume on every key press, so that the slider follows changes made
        // outside it, such as by hardware keys.
        int currentVolume = audioManager
                .getStreamVolume(AudioManager.STREAM_MUSIC);
        this.volControl.setProgress(currentVolume);

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

        // The same resync on every focus change, which covers volume changes made while another
        // window was in front.
        int currentVolume = audioManager
                .getStreamVolume(AudioManager.STREAM_MUSIC);
        this.volControl.setProgress(currentVolume);

        super.onWindowFocusChanged(hasFocus);
    }

    public void aboutApp(View v) {
        // Stops a playing sound through togglePlayback on its own row before opening the about
        // screen.
        if (MediaPlayerClass.globalniPlayer != null) {
            if (MediaPlayerClass.globalniPlayer.isPlaying()) {
                togglePlayback(trenutna);
            }

        }

        Intent i = new Intent(getApplicationContext(), AboutApp.class);
        startActivity(i);
        overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);

    }

    public void moreApps(View v) {
        String publisherId = stat.publisher_id;
        try {
            if (((KlasaAplikacije) (getApplication())).ga != null) {
                ((KlasaAplikacije) getApplication()).ga.write("promenjeo ikonu za notifikaciju", "notifZaMoreApps");
            }
            ((KlasaAplikacije) (getApplication())).notifZaMoreApps = false;
            // Opens a store search for the publisher's apps; when no app can handle the market URI
            // the exception path opens the store web page for the publisher instead.
            Uri marketUri = Uri.parse("market://search?q=pub:" + publisherId);
            Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
            startActivity(marketIntent);
        } catch (Exception ex) {
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=" + publisherId));
            startActivity(i);
        }
    }

    public void ucitajReklameNapocetku() {
        ucitajGoogleadMob(this);
    }

    @Override
    protected void onPause() {


        super.onPause();
    }

    public void ZoviSmartWallUlaz() {

        // Sets the shared ad counter to 2, then shows the interstitial if it has loaded, or starts
        // a new load so that it may be ready next time.
        Toastuj("REKLAME NA ULAZU");
        ((KlasaAplikacije) (getApplication())).brojacReklama = 2;

        {

                // Requires ucitajGoogleadMob to have run first, as it does in onCreate; otherwise
                // the static interstitial field is null.
                if (ad_mob_interstitialAd.isLoaded()) {
                    ad_mob_interstitialAd.show();
                } else {
                    ad_mob_interstitialAd.loadAd(new AdRequest.Builder().addTestDevice("99C3A374EED9101314A795D2ECBEBAC9").build());
                }
        }
    }

    public void setujDefaultStanje() {
        // Runs only while an activity is registered as ga in the application. It drops the player
        // and restores every row image.
        if (((KlasaAplikacije) (getApplication())).ga != null) {
            if (MediaPlayerClass.globalniPlayer != null) {
                MediaPlayerClass.globalniPlayer.release();
            }
            MediaPlayerClass.globalniPlayer = null;
            pozadinskeSlikeNormal = new int[br_zvukova + 1];
            for (int i = 0; i < br_zvukova + 1; i++) {
                String imenoSlike = "widget_normal_"
                        + Integer.toString(i + 1);
                int idSlike = getResources().getIdentifier(imenoSlike, "drawable", getPackageName());
                pozadinskeSlikeNormal[i] = idSlike;
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Creates a new interstitial on each call, chooses its unit id, starts loading it, and then
     * attaches the listeners.
     */
    public void ucitajGoogleadMob(Activity activity) {
        ad_mob_interstitialAd = new InterstitialAd(activity);

        // Values 0 to 79, or 80 out of 100, choose stat.adMob_Interstitial and the rest choose the
        // other unit id.
        int broj = new Random().nextInt(100);
        if (broj < 80) {
            ad_mob_interstitialAd.setAdUnitId(stat.adMob_Interstitial);
        } else {
            ad_mob_interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/1111111111");
        }
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("99C3A374EED9101314A795D2ECBEBAC9").build();
        ad_mob_interstitialAd.loadAd(adRequest);
        postaviListenereZaGoogleAdMob();
    }

    public void postaviListenereZaGoogleAdMob() {
        ad_mob_interstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClosed() {
                // Closing the ad finishes this activity only when a live instance exists and
                // pozvanOglazNaIzlazu is true; otherwise the user returns to the screen.
                if (GlavnaActivity.instancaKlase != null) {
                    if (pozvanOglazNaIzlazu) {
                        GlavnaActivity.instancaKlase.finish();
                    }
                }
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent touchevent) {
        // Turns a horizontal swipe on the intro into page changes: ACTION_DOWN records x, and
        // ACTION_UP compares it with the new x.
        switch (touchevent.getAction()) {
            // when user first touches the screen we get x and y coordinate
            case MotionEvent.ACTION_DOWN: {
                oldTouchValue = touchevent.getX();
                break;
            }
            case MotionEvent.ACTION_UP: {
                float currentX = touchevent.getX();

                // Handling left to right screen swap.
                if (oldTouchValue < currentX) {
                    // A left-to-right swipe goes back one page. From page 1 the counter would
                    // reach 0, so it is restored to 1 with no animation.
                    brojacZaSlider = brojacZaSlider - 1;
                    if (brojacZaSlider == 0) {
                        brojacZaSlider++;
                    } else {
                        vf.setInAnimation(inFromLeftAnimation());
                        vf.setOutAnimation(outToRightAnimation());
                        vf.showNext();
                    }
                }

                // Handling right to left screen swap.
                if (oldTouchValue > currentX) {
                    // A right-to-left swipe moves forward. For example, from page 1 the first
                    // swipe shows page 2, and the next reaches 3, which ends the intro by starting
                    // a 2000 ms loader.
                    brojacZaSlider = brojacZaSlider + 1;
                    if (brojacZaSlider == 3) {
                        kraj = System.currentTimeMillis();
                        proteklo = kraj - pocetak;
                        PrikaziLoader(2000);
                    } else {
                        vf.setInAnimation(inFromRightAnimation());
                        vf.setOutAnimation(outToLeftAnimation());
                        vf.showPrevious();
                    }
                }
                break;
            }
        }
        // Returning false reports the event as not consumed, so default handling still applies.
        return false;
    }

    /**
     * Slides the incoming view in from one full parent width to the right over 350 ms, speeding up
     * as it goes; it pairs with outToLeftAnimation.
     */
    public static Animation inFromRightAnimation() {

        Animation inFromRight = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, +1.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f);
        inFromRight.setDuration(350);
        inFromRight.setInterpolator(new AccelerateInterpolator());
        return inFromRight;
    }

    /**
     * Moves the outgoing view one full parent width to the left over the same 350 ms, so that both
     * views move together.
     */
    public static Animation outToLeftAnimation() {
        Animation outtoLeft = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, -1.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f);
        outtoLeft.setDuration(350);
        outtoLeft.setInterpolator(new AccelerateInterpolator());
        return outtoLeft;
    }

    /**
     * The mirror of inFromRightAnimation: the view enters from one parent width to the left; it
     * pairs with outToRightAnimation.
     */
    public static Animation inFromLeftAnimation() {
        Animation inFromLeft = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, -1.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f);
        inFromLeft.setDuration(350);
        inFromLeft.setInterpolator(new AccelerateInterpolator());
        return inFromLeft;
    }

    /**
     * Moves the outgoing view one parent width to the right, used together with
     * inFromLeftAnimation for backward swipes.
     */
    public static Animation outToRightAnimation() {
        Animation outtoRight = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, +1.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f);
        outtoRight.setDuration(350);
        outtoRight.setInterpolator(new AccelerateInterpolator());
        return outtoRight;
    }

    public void continuE(View v) {
        // Asks for the interstitial first, then reveals the list half a second later with the
        // loader and the intro hidden.
        ZoviSmartWallUlaz();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                rl.setVisibility(View.VISIBLE);
                loaderViewRL.setVisibility(View.GONE);
                vf.setVisibility(View.GONE);
            }
        }, 500);




    }

    /**
     * Runs the entry loader for trajanjeProgresa milliseconds. All three bars share one
     * elapsed-time counter, but their maxima differ; for 2000 ms they are 2000, 1700 and 1400, so
     * the bars fill at different moments. Half a second after the full time the continue button
     * appears and the tick loop is stopped.
     */
    private void PrikaziLoader(long trajanjeProgresa) {
        progresBarCekanjeNaUlazu.setMax((int) trajanjeProgresa);
        ProgressBar progresPrvi = findViewById(R.id.pb2);
        progresPrvi.setMax((int) (trajanjeProgresa * 0.85));
        ProgressBar progresDrugi = findViewById(R.id.pb3);
        progresDrugi.setMax((int) (trajanjeProgresa * 0.70));
        setujProgresVremenaCekanja();
        loaderViewRL.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                findViewById(R.id.continue_dialog_button).setVisibility(View.VISIBLE);
                // Cancels the tick stored last in loaderUlazuRunnable; each tick replaces that
                // field and the handler, so the latest pair is the one still pending.
                loaderUlazuHandler.removeCallbacks(loaderUlazuRunnable);
            }
        }, trajanjeProgresa + 500);
    }

    /**
     * Draws the elapsed time on all three bars, then schedules itself again after vremeZaDodavanje
     * (50) ms, adding 50 each time until PrikaziLoader removes the pending tick.
     */
    private void setujProgresVremenaCekanja() {
        progresBarCekanjeNaUlazu.setProgress(protekloVremeCekanajUlazniLoader);
        final ProgressBar progresPrvi = findViewById(R.id.pb2);
        progresPrvi.setProgress(protekloVremeCekanajUlazniLoader);
        final ProgressBar progresDrugi = findViewById(R.id.pb3);
        progresDrugi.setProgress(protekloVremeCekanajUlazniLoader);

        loaderUlazuRunnable = new Runnable() {
            @Override
            public void run() {
                protekloVremeCekanajUlazniLoader = protekloVremeCekanajUlazniLoader + vremeZaDodavanje;
                setujProgresVremenaCekanja();
            }
        };
        loaderUlazuHandler = new Handler();
        loaderUlazuHandler.postDelayed(loaderUlazuRunnable, vremeZaDodavanje);
    }

    public void Toastuj(String poruka) {
    }
}
