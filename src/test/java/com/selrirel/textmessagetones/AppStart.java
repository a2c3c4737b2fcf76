package com.selrirel.textmessagetones;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app on Robolectric, its host, as the launcher does, goes past the splash, tutorial
 * and loader, and prints what the main screen shows. Run: mvn -B -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        GlavnaActivity ga = Phone.openList().get();
        System.out.println(((TextView) ga.findViewById(R.id.title)).getText());
        ListView list = ga.getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // A null convertView makes the adapter build every row afresh, so rows off screen are
            // printed as well.
            View row = list.getAdapter().getView(i, null, list);
            System.out.println("  " + ((TextView) row.findViewById(R.id.content)).getText()
                    + "  " + ((TextView) row.findViewById(R.id.duzina)).getText());
        }
        // The four bar buttons, printed in this array's order on one line, each in brackets.
        int[] bar = {R.id.Button02, R.id.Button01, R.id.button2, R.id.button3};
        StringBuilder labels = new StringBuilder();
        for (int id : bar) labels.append("[").append(((TextView) ga.findViewById(id)).getText()).append("] ");
        System.out.println(labels.toString().trim());
    }
}
