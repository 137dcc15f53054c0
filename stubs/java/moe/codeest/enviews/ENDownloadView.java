/*
 * Stand-in for ENViews' loading indicator (moe.codeest.enviews.ENDownloadView; the library is not
 * served). A plain empty view: nothing is ever loading in the stand-in player, which keeps it
 * hidden.
 */
package moe.codeest.enviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ENDownloadView extends View {

    public ENDownloadView(Context context) {
        this(context, null);
    }

    public ENDownloadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
