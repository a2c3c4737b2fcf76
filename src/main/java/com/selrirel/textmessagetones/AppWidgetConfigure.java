/*
 * Lets the user pick which sound a newly added widget plays. onCreate reads the widget id from the
 * launching intent and prepares the sound names and button drawables, and the list shows one row
 * per sound. Tapping a row builds the widget's view and wires its button to broadcast the chosen
 * position to WidgetSoundPlayReceiver. It then saves the widget id and position in the database,
 * returns RESULT_OK with the id and finishes.
 */
package com.selrirel.textmessagetones;

import android.app.ListActivity;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RemoteViews;
import android.widget.TextView;

public class AppWidgetConfigure extends ListActivity {
	
	/**
	 * Stays 0 if the intent has no extras, and becomes INVALID_APPWIDGET_ID if the extras lack the
	 * id.
	 */
	private  int mAppWidgetId;
	private AccessoriesAdapter mAdapter;
	private int br_zvukova;
	/**
	 * Drawable ids for widget_btn_states_1 up to widget_btn_states_N, indexed like ImenaZvukova;
	 * getIdentifier gives 0 for a missing name.
	 */
	private int[] pozadinskeSlike;
	private String[] ImenaZvukova; 

	@Override
	public void onCreate(Bundle savedInstanceState) {
		
	
		super.onCreate(savedInstanceState);
		
		ImenaZvukova = this.getResources().getStringArray(R.array.sound_names);

		
		// intent koji pokrece activity
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        
        br_zvukova = Integer.valueOf(stat.br_zvukova);
        
        
        
        if (extras != null) {
	         mAppWidgetId = extras.getInt(
	                 AppWidgetManager.EXTRA_APPWIDGET_ID, 
	                 AppWidgetManager.INVALID_APPWIDGET_ID);
	     }
        
        
        
    	pozadinskeSlike = new int[br_zvukova];
    	
    	for (int i=0; i < br_zvukova; i++)
    	{
    		String idStr =  "widget_btn_states_" + Integer.toString(i+1);
    		int id =  this.getResources().getIdentifier(idStr, "drawable", this.getPackageName());
    		pozadinskeSlike[i] = id;
    		
    	}
        
		
		mAdapter = new AccessoriesAdapter();  
		setListAdapter(mAdapter);
		
		
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
	    // Prepare the result, which is the widget ID passed to this activity
	    // by the incoming Intent
		
		
		final AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(getApplicationContext());
		
		// Builds the same layout, label, image and click intent that
		// ExampleAppWidgetProvider.onUpdate rebuilds later from the saved row, so the two must
		// stay in step.
		RemoteViews updatedViews = new RemoteViews(getApplicationContext().getPackageName(),
            R.layout.widget1);
		
		//postavljanje teksta dugmeta
		updatedViews.setTextViewText(R.id.widget1label, ImenaZvukova[position]);
		
	    
		Intent intent = new Intent(getApplicationContext(), WidgetSoundPlayReceiver.class);
		
		intent.putExtra("BR_ZVUKA", position);
		// Using mAppWidgetId as the request code gives each widget its own PendingIntent, since
		// intents that differ only in extras would match; FLAG_CANCEL_CURRENT drops any earlier
		// one for that code so the new BR_ZVUKA is used.
		updatedViews.setOnClickPendingIntent(R.id.button, 
	    		PendingIntent.getBroadcast(getApplicationContext(), mAppWidgetId, intent,
	    		PendingIntent.FLAG_CANCEL_CURRENT));
	    
		updatedViews.setImageViewResource(R.id.button, pozadinskeSlike[position]);
		
		appWidgetManager.updateAppWidget(mAppWidgetId, updatedViews);
		
		Log.i("UP", "Widget id u configuration activit-iju= " + Integer.toString(mAppWidgetId));
		
	    // If the user leaves without tapping a row, no result is set and the activity returns
	    // RESULT_CANCELED by default.
	    Intent resultValue = new Intent();
	    resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, mAppWidgetId);
	    setResult(RESULT_OK, resultValue);
	    
	    // Both values are stored as decimal strings; onUpdate looks the row up by widget id and
	    // parses the position back.
	    DatabaseHandler db = new DatabaseHandler(this);
	    
	    //Inserting widget
	    db.addWidget(new DatabaseElement(Integer.toString(mAppWidgetId), Integer.toString(position)));
	    db.close();
	    Log.i("WidgetAction" , "Widget created with id: " + Integer.toString(mAppWidgetId));
	    
	    finish();
	}

	/**
	 * Shows br_zvukova rows; getView inflates a row only when no recycled view is offered and
	 * caches its two child views in the tag, so reused rows skip findViewById.
	 */
	private class AccessoriesAdapter extends BaseAdapter {

	    @Override
	    public int getCount() {
            return br_zvukova;
	    }

	    @Override
	    public String getItem(int index) {
            return ImenaZvukova[index];
	    }

	    @Override
	    public long getItemId(int index) {
            return index;
	    }

	    @Override
	    public View getView(int index, View convertView, ViewGroup viewGroup) {
            AccessoriesViewHolder holder;
            if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.widget_list_item, viewGroup, false);

            holder = new AccessoriesViewHolder();
            holder.content = convertView.findViewById(R.id.widget_list_item_name);
            holder.pozadinskaSlika = convertView.findViewById(R.id.imageView2);
            convertView.setTag(holder);
            } else {
                holder = (AccessoriesViewHolder)convertView.getTag();
            }

            holder.content.setText(ImenaZvukova[index]);
            holder.pozadinskaSlika.setImageResource(pozadinskeSlike[index]);
            return convertView;
	    }

	}

	private static class AccessoriesViewHolder {
        public TextView content;
        public ImageView pozadinskaSlika;
     }
	
}
