package ZenleNix.Process;

import android.content.Context;
import android.os.AsyncTask;

/**
 * Runs onDoing on a worker thread, then onTaskComplete on the main thread. Callers only queue
 * Volley requests in onDoing, so onTaskComplete runs before any response arrives.
 */
public abstract class ProgressAsyncTask extends AsyncTask<Void, Void, Void> {
    private Context context;

    public ProgressAsyncTask(Context context) {
        this.context = context;
    }

    public abstract void onDoing();

    public abstract void onTaskComplete(Void result);

    @Override
    protected Void doInBackground(Void... params) {
        onDoing();
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        onTaskComplete(result);
    }
}
