// Stand-in for the SmileRating view library, which no package registry serves: a row of five
// plain faces, "Terrible" to "Great". getRating() is the face the user tapped, 1 to 5 (0 before a tap).
package com.hsalf.smilerating;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SmileRating extends LinearLayout {
    private static final String[] FACES = {"Terrible", "Bad", "Okay", "Good", "Great"};
    private int rating;

    public SmileRating(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < FACES.length; i++) {
            final int face = i + 1;
            TextView view = new TextView(context);
            view.setText(FACES[i]);
            view.setGravity(Gravity.CENTER);
            view.setPadding(8, 24, 8, 24);
            view.setBackgroundColor(Color.LTGRAY);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(face);
                }
            });
            addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    private void select(int face) {
        rating = face;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setBackgroundColor(i + 1 == face ? Color.rgb(255, 193, 7) : Color.LTGRAY);
        }
    }

    public int getRating() {
        return rating;
    }
}
