// Stand-in for SimpleRatingBar's RotationRatingBar (not served by any registry): a row of five star images; a tap on
// the n-th star sets the rating to n.
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class RotationRatingBar extends LinearLayout {

    public interface OnRatingChangeListener {
        void onRatingChange(RotationRatingBar ratingBar, float rating, boolean fromUser);
    }

    private OnRatingChangeListener listener;

    public RotationRatingBar(Context context) {
        this(context, null);
    }

    public RotationRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 1; i <= 5; i++) {
            final int star = i;
            ImageView view = new ImageView(context);
            view.setImageResource(android.R.drawable.btn_star_big_off);
            view.setOnClickListener(v -> setRating(star, true));
            addView(view);
        }
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    public void setRating(float rating) {
        setRating(rating, false);
    }

    /**
     * A fractional rating lights the next star whole (2.5 lights three), and the rating goes to
     * the listener unclamped; SimpleRatingBar draws partial stars and keeps the rating within its
     * star count.
     */
    private void setRating(float rating, boolean fromUser) {
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageResource(
                    i < rating ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
        }
        if (listener != null) {
            listener.onRatingChange(this, rating, fromUser);
        }
    }
}
