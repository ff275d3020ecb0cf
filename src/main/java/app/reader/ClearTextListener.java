/*
 * Empties the activity's search field on click; setText also notifies any TextWatcher registered
 * on that field.
 */
package app.reader;

import android.view.View;

import com.veltatra.sdahymnal.MainActivity;

public class ClearTextListener implements View.OnClickListener {

    public final MainActivity activity;

    public ClearTextListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.searchEditText.setText("");
    }
}
