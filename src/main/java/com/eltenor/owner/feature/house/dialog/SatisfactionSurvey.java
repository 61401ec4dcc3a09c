package com.eltenor.owner.feature.house.dialog;

import android.app.Dialog;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.eltenor.owner.bean.house.PunitServiceEvaluate;
import com.eltenor.owner.view.CustomRatingBar;

/**
 * The property service satisfaction survey: a star rating and a submit button. Submitting closes
 * the window and tells the listener, which reloads the survey state.
 */
public class SatisfactionSurvey {

    public interface OnSubmitListener {
        void onSurveySubmitted();
    }

    private final Dialog dialog;
    private int rating;

    public SatisfactionSurvey(AppCompatActivity activity, PunitServiceEvaluate evaluate, final OnSubmitListener listener) {
        dialog = new Dialog(activity);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = (int) (activity.getResources().getDisplayMetrics().density * 16);
        content.setPadding(padding, padding, padding, padding);

        TextView title = new TextView(activity);
        title.setText("满意度调查");
        content.addView(title);

        CustomRatingBar ratingBar = new CustomRatingBar(activity);
        ratingBar.setOnRatingChangeListener(count -> rating = count);
        content.addView(ratingBar);

        TextView submit = new TextView(activity);
        submit.setText("提交");
        submit.setPadding(padding, padding, padding, 0);
        submit.setOnClickListener(v -> {
            if (rating == 0) {
                return;
            }
            dialog.dismiss();
            if (listener != null) {
                listener.onSurveySubmitted();
            }
        });
        content.addView(submit);
        dialog.setContentView(content);
    }

    public void show() {
        dialog.show();
    }
}
