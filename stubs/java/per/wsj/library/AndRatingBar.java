/*
 * Stand-in for AndRatingBar (per.wsj.library.AndRatingBar; the library is not served). The
 * platform's small star RatingBar, showing a rating (setRating) that the user cannot change.
 */
package per.wsj.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

public class AndRatingBar extends RatingBar {

    public AndRatingBar(Context context) {
        this(context, null);
    }

    public AndRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.ratingBarStyleSmall);
    }

    public AndRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setIsIndicator(true);
    }
}
