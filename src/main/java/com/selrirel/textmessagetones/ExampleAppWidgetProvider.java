/*
 * Refreshes and cleans up the sound widgets. onUpdate rebuilds each listed widget's label, button
 * image and click broadcast from the position saved by the configuration screen. onDeleted removes
 * the saved rows for widgets the user took away and logs the table before and after.
 */
package com.selrirel.textmessagetones;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.RemoteViews;

import java.util.Arrays;

public class ExampleAppWidgetProvider extends AppWidgetProvider {

    private String[] ImenaZvukova; 
    int[] pozadinskeSlike;

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager,
            int[] appWidgetIds) {
        
    	ImenaZvukova = context.getResources().getStringArray(R.array.sound_names);

        

        final int N = appWidgetIds.length;
        int br_zvukova = Integer.valueOf(stat.br_zvukova);
        
        
        
        // Same drawable lookup as the configuration screen, so pozicija indexes both this array
        // and ImenaZvukova.
        pozadinskeSlike = new int[br_zvukova];

    	for (int i=0; i < br_zvukova; i++)
    	{
    		String idStr =  "widget_btn_states_" + Integer.toString(i+1);
    		int id =  context.getResources().getIdentifier(idStr, "drawable", context.getPackageName());
    		pozadinskeSlike[i] = id;
    		
    	}
        
        Log.i("ExampleWidget", "Updating widgets " +  Arrays.toString(appWidgetIds));
        
        DatabaseHandler db = new DatabaseHandler(context);
        
        //dobavljanje AppWidget IDjeva i vezivanje pritiska za dugme
        
        for (int i=0; i<N; i++) {
            
        	int appWidgetId = appWidgetIds[i];
        	DatabaseElement element =  db.getWidget(appWidgetId); 

        	
        	// A widget with no saved row is skipped and keeps whatever view it had.
        	if (element!=null){
        	
				RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget1);
				
				// The stored string is parsed back; a row saved as 3 labels the widget with
				// ImenaZvukova[3] and sends BR_ZVUKA 3.
				int pozicija = Integer.valueOf(element.getPozicija()); 
				
				//postavljanje teksta widgeta
				
				views.setTextViewText(R.id.widget1label, ImenaZvukova[pozicija]);
				
				
				Intent intent = new Intent(context, WidgetSoundPlayReceiver.class);
				
				intent.putExtra("BR_ZVUKA", pozicija);
            	// The widget id as the request code keeps one PendingIntent per widget, and
            	// FLAG_CANCEL_CURRENT replaces the previous one with the current extra.
            	views.setOnClickPendingIntent(R.id.button,PendingIntent.getBroadcast(context,appWidgetId, intent, PendingIntent.FLAG_CANCEL_CURRENT));
            	views.setImageViewResource(R.id.button, pozadinskeSlike[pozicija]);
            
            	
            	// Tell the AppWidgetManager to perform an update on the current app widget
            	appWidgetManager.updateAppWidget(appWidgetId, views);	
      
        	}
        }
        
    	db.close();

        
    }
    
    
    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);

    	DatabaseHandler db = new DatabaseHandler(context);
        final int N = appWidgetIds.length;
        
        //Brisanje widget IDjeva iz baze podataka
       
        Log.i("WidgetAction", "sadrzaj baze pre brisanja");
        for (DatabaseElement cn : db.getAllWidgets())       
        {
        
        	Log.d("WidgetAction: ", "Widget id: " + cn.getwidgetID() + " ,Position: " + cn.getPozicija() );

        } 
        
        for (int i=0; i<N; i++) {
            
        	Log.i("WidgetAction", "sadrzaj baze pre brisanja");
        	
        	// Only ids that still have a row are deleted; deleteWidget removes every row with that
        	// id.
        	if (db.getWidget(appWidgetIds[i])!= null)
        	{db.deleteWidget(appWidgetIds[i]);
        	 
        	  Log.i("WidgetAction" , "onDeleted widget with id: " + Integer.toString(appWidgetIds[i]));
        	
        	}
            
        	// The table is logged again after each id, not once at the end.
        	Log.i("WidgetAction", "sadrzaj baze posle brisanja");
            for (DatabaseElement cn : db.getAllWidgets())       
            {
            
            	Log.d("WidgetAction: ", "Widget id: " + cn.getwidgetID() + " ,Position: " + cn.getPozicija() );

            } 
        
        }
        db.close();
        
   		
    }
   
    
    
    
}
