/*
 * A Runnable whose every run simply calls DetailFragment.continueProgress for the fragment it was
 * built with.
 */
package app.reader;

public class ProgressUpdater implements Runnable{

    public final DetailFragment activity;

    // Constructor
    public ProgressUpdater(DetailFragment activity) {

        this.activity=activity;
    }

    @Override
    public void run() {
        DetailFragment.continueProgress(activity);
    }
}
