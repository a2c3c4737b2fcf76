/*
 * Shows the about screen: credit lines built from parallel string arrays with clickable portfolio
 * and license links, plus privacy, share, back, home and more-apps controls. It registers itself
 * as the application's aa while it is alive. Its stop flag aaStop joins three other flags in the
 * application object: onStop checks all four after a delay, and onResume acts on the result.
 */
package com.selrirel.textmessagetones;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class AboutApp extends Activity {
	
	private int br_zvukova;
	
	private Button flashBtn, aktivna, home, more;
	Button backBtn, share;
	private RelativeLayout bottom;
	/**
	 * These are parallel arrays from resources: index i of Naziv, Portfolio, PortfolioLinks,
	 * Licence and LinkoviL together make the i-th credit line, so each must hold at least
	 * br_zvukova items.
	 */
	private String[] Naziv ;
	private String[] Portfolio;
	private String[] Licence;
	private String[] PortfolioLinks;
	private String[] LinkoviL;
	
	TextView tekst;
	String idAplikacije;
	String imeAplikacije;
	
	
	/**
	 * Clears the reference that onCreate stored, so the application no longer points at a
	 * destroyed activity.
	 */
	@Override
	protected void onDestroy() {
		
		((KlasaAplikacije)this.getApplication()).aa = null;
		super.onDestroy();
	}
	
	
	@Override
	protected void onStop() {
		
		((KlasaAplikacije)this.getApplication()).aaStop = true;
		aktivna.setBackgroundResource(R.drawable.about_btn);
		Handler handler = new Handler(); 
	    
		// After 300 ms, zoviNaOnResume becomes true only if gaStop, ssStop, aaStop and fStop are
		// all still set, so a stop followed within the delay by another flag being cleared does
		// not count; any exception in the check is swallowed.
		handler.postDelayed(new Runnable() {
			
		@Override
		public void run() {
			
			try {
			
			if (((KlasaAplikacije)(getApplication())).gaStop && ((KlasaAplikacije)(getApplication())).ssStop && ((KlasaAplikacije)(getApplication())).aaStop && ((KlasaAplikacije)(getApplication())).fStop) 
			{
				((KlasaAplikacije)(getApplication())).zoviNaOnResume = true;
			}
			
			}
			
			catch (Exception e) {
			}
		
		}
	    }, 300);
			
		super.onStop();
	}
	
	
	/**
	 * If zoviNaOnResume and istekoTimer are both true, zoviSmartWall clears istekoTimer,
	 * brojacReklama goes up by one and zoviNaOnResume is reset; if only zoviNaOnResume is true, it
	 * stays set for a later resume.
	 */
	@Override
	protected void onResume() {
		
		((KlasaAplikacije)this.getApplication()).aaStop = false;
		aktivna.setBackgroundResource(R.drawable.about_btn_active);
		
		if (((KlasaAplikacije)(getApplication())).notifZaMoreApps) {
			
			more.setBackgroundResource(R.drawable.more_apps_notif);
		}
		else
		{
			more.setBackgroundResource(R.drawable.more_apps_btn);
		}
		
		if (((KlasaAplikacije)(getApplication())).zoviNaOnResume){
			
			if (((KlasaAplikacije)(getApplication())).istekoTimer) {
				
				zoviSmartWall();
				((KlasaAplikacije)(getApplication())).brojacReklama++;
				((KlasaAplikacije)(getApplication())).zoviNaOnResume = false;
			}
			
			Log.i("testiranjeresume", "zove na on resume u glavnoj");
					
		}
		
		
		super.onResume();
	}
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about_app);
		
		
		TextView tv = findViewById(R.id.txtPrivacy);
		 
		// If no app handles the ACTION_VIEW for stat.ppolicy, the exception is only printed.
		tv.setOnClickListener( new View.OnClickListener() {
	 
			@Override
			public void onClick(View v) {
	 
				try {
					Intent browserIntent = new Intent(Intent.ACTION_VIEW, 
								Uri.parse(stat.ppolicy));
					startActivity(browserIntent);
	 
				} catch (Exception e) {
					e.printStackTrace();
				}
	 
			}
	 
		});
		
		
		((KlasaAplikacije)this.getApplication()).aa = this;
		
		br_zvukova = Integer.valueOf(stat.br_zvukova);
		
		backBtn = findViewById(R.id.backButton);
		flashBtn = findViewById(R.id.Button4);
		share = findViewById(R.id.sharebtn);
		aktivna = findViewById(R.id.button2);
		home = findViewById(R.id.shareBtnAA);		
		tekst = findViewById(R.id.TextViewC);
		bottom = findViewById(R.id.bottomBar);
		
		tekst.setMovementMethod( LinkMovementMethod.getInstance() );
		imeAplikacije = this.getResources().getString(R.string.app_name); 	
		idAplikacije = stat.app_id;
		
		// Clearing zoviNaOnResume right after this keeps the onResume that follows onCreate from
		// acting on a flag left by an earlier onStop.
		more = findViewById(R.id.button3);		
		((KlasaAplikacije)(getApplication())).zoviNaOnResume = false;
		
		
		//OBRADA DOGADJAJA//////////////////////////////////////////////////////////////
		
		
		share.setOnClickListener (new View.OnClickListener() {  
			public void onClick(View src) {
				
				 share(imeAplikacije + " android app", "https://play.google.com/store/apps/details?id=" + idAplikacije );
				
			}	
			});
		
		backBtn.setOnClickListener (new View.OnClickListener() {  
			public void onClick(View src) {
				
				onBackPressed();
				
			}	
			});
		
		
		// Starts GlavnaActivity without finishing this screen, unlike back, which finishes it
		// first.
		home.setOnClickListener (new View.OnClickListener() {  
			public void onClick(View src) {
				
				Intent i = new Intent(getApplicationContext(), GlavnaActivity.class);
				startActivity(i);
				overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
				
			}	
			});
		
		////////////////////////////////////////////////////////////////////////////////
		
		
		float pxFromDp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, this.getResources().getDisplayMetrics());
		
		
		// podesavanje visine donjeg singla
		
		if ( (home.getText().length() <12 && aktivna.getText().length() < 12) &&
				(flashBtn.getText().length() < 12 && more.getText().length() <12))
		{
			
			// The bar is fixed at 50 dp, converted to pixels for the screen density, only when all
			// four tab labels are shorter than 12 characters; at density 2.0 that is 100 px, and
			// any longer label keeps the layout's own height.
			bottom.getLayoutParams().height =(int)pxFromDp;		
		}
		
		
		Naziv = this.getResources().getStringArray(R.array.nazivi);
		Portfolio = this.getResources().getStringArray(R.array.portfolio);
		PortfolioLinks= this.getResources().getStringArray(R.array.portfoliolinks);
		Licence=this.getResources().getStringArray(R.array.licence);
		LinkoviL=this.getResources().getStringArray(R.array.linkovi);
		
		String x = "";
		
		// Each pass appends a dash, Naziv[i], an anchor to PortfolioLinks[i] labelled
		// Portfolio[i], an anchor to LinkoviL[i] labelled Licence[i] and two line breaks; with
		// br_zvukova at 0 the text is empty.
		for (int i = 0; i<br_zvukova;i++) {
		
			String link = "<a href=" + "\"" + PortfolioLinks[i] + "\"" + ">" + Portfolio[i] + "</a>";
			String link2 = "<a href=" + "\"" + LinkoviL[i] + "\"" +">" + Licence[i] + "</a>";
			
			x = x + "- " + Naziv[i] + " - " + link + " - " + link2 + "<br /><br />";
		}
		
		tekst.setText( fromHtml(x) );
		
	}
	
	/**
	 * Uses the flag-taking overload with legacy mode on API 24 and later, and the deprecated
	 * one-argument form before that.
	 */
	@SuppressWarnings("deprecation")
	public static Spanned fromHtml(String source){
	    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
	        return Html.fromHtml(source,Html.FROM_HTML_MODE_LEGACY);
	    } else {
	        return Html.fromHtml(source);
	    }
	}
	

	public void share(String subject,String body)   {
	    Intent intent = new Intent(Intent.ACTION_SEND);
	    intent.setType("text/plain");
	    intent.putExtra(Intent.EXTRA_SUBJECT, subject);
	    intent.putExtra(Intent.EXTRA_TEXT, body);
	    startActivity(Intent.createChooser(intent, "Share"));

	   }
	
	
	/**
	 * Clears notifZaMoreApps so the next onResume shows the plain icon, then opens the store
	 * search for stat.publisher_id; if any step in the try throws, such as no app for the market
	 * scheme, it opens the web developer page instead.
	 */
	public void moreApps(View v){
		
		final String pub_name= stat.publisher_id;
		
		try{
			
			if (((KlasaAplikacije)this.getApplication()).ga != null) {
				
				((KlasaAplikacije) this.getApplication()).ga.write("promenjeo ikonu za notifikaciju", 
						"notifZaMoreApps");
			}
			
			((KlasaAplikacije)(getApplication())).notifZaMoreApps = false;
			Uri uri=Uri.parse("market://search?q=pub:"+pub_name);
			Intent myAppLinks=new Intent(Intent.ACTION_VIEW,uri);
			startActivity(myAppLinks);
		}catch(Exception e){
		   
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id="+pub_name)));
		}
	}
	
	
	/**
	 * super.onBackPressed finishes this screen, then GlavnaActivity starts with the reverse zoom;
	 * the on-screen back button calls this too.
	 */
	@Override
	public void onBackPressed() {
	
		super.onBackPressed();
		
		Intent i = new Intent(getApplicationContext(), GlavnaActivity.class);
		startActivity(i);
		overridePendingTransition(R.anim.zoom_enter_back, R.anim.zoom_exit_back);
	}
	
	
	/**
	 * Only clears istekoTimer, so the branch in onResume waits until that flag is true again.
	 */
	public void zoviSmartWall() {
		
		((KlasaAplikacije)this.getApplication()).istekoTimer = false;
		
		}
}
