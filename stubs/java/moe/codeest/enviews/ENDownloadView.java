/*
 * Stand-in for ENViews' loading indicator (moe.codeest.enviews.ENDownloadView; the library is not
 * served). A plain empty view: nothing is ever loading in the stand-in player, which keeps it
 * hidden. start() and reset() only keep whether it is running.
 */
package moe.codeest.enviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ENDownloadView extends View {

    private boolean running;

    public ENDownloadView(Context context) {
        this(context, null);
    }

    public ENDownloadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        running = true;
    }

    public void reset() {
        running = false;
    }

    public boolean isRunning() {
        return running;
    }
}
