/*
 * Builds the survey window in code and shows it through DialogX. The rating bar writes the chosen
 * star count into a field that the submit button reads. The class passes itself to the presenter
 * as its ResultCallback, so the server's answer comes back to onSuccess or onFailure here.
 */
package com.eltenor.owner.feature.house.dialog;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.eltenor.owner.bean.house.PunitServiceEvaluate;
import com.eltenor.owner.house.view.ResultCallback;
import com.eltenor.owner.platform.user.UserManager;
import com.eltenor.owner.presenter.FeedbackPresenter;
import com.eltenor.owner.view.CustomRatingBar;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.meltevel.community.common.util.ToastUtils;

/**
 * The property service satisfaction survey: its title and question, a star rating and a submit
 * button. Submitting sends the rating through FeedbackPresenter (addPunitFeedBack); once the
 * server has stored it the window closes and the listener reloads the survey state, else the
 * server's message is shown.
 */
public class SatisfactionSurvey implements ResultCallback {

    public interface OnSubmitListener {
        void onSurveySubmitted();
    }

    private final AppCompatActivity activity;
    private final OnSubmitListener listener;
    private final CustomDialog dialog;
    /**
     * Star count from the rating bar. It stays 0 until the user picks a star, and submit sends
     * nothing while it is 0.
     */
    private int rating;

    public SatisfactionSurvey(AppCompatActivity activity, PunitServiceEvaluate evaluate, final OnSubmitListener listener) {
        this.activity = activity;
        this.listener = listener;
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        content.setBackgroundColor(Color.WHITE);
        // 16 dp converted to pixels and used on all four sides; at density 2.0 this gives 32 px.
        int padding = (int) (activity.getResources().getDisplayMetrics().density * 16);
        content.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(activity);
        // A null title falls back to a fixed default heading.
        title.setText(evaluate.getTitle() == null ? "满意度调查" : evaluate.getTitle());
        content.addView(title);
        // The question row is added only when there is content; without it the rating bar sits
        // right under the title.
        if (evaluate.getContent() != null) {
            TextView question = new TextView(activity);
            question.setText(evaluate.getContent());
            content.addView(question);
        }
        CustomRatingBar ratingBar = new CustomRatingBar(activity);
        ratingBar.setOnRatingChangeListener(count -> rating = count);
        content.addView(ratingBar);
        TextView submit = new TextView(activity);
        submit.setText("提交");
        submit.setPadding(padding, padding, padding, 0);
        submit.setOnClickListener(v -> {
            if (rating == 0) {
                ToastUtils.show("请选择满意度");
                return;
            }
            // Sends the punit id from UserManager, the survey's fbId unboxed to int and the
            // rating, and leaves the other arguments empty, null or 0. Each tap builds a new
            // presenter.
            new FeedbackPresenter(activity, this).submitFeedback(UserManager.getInstance().getPunitId(), null,
                    evaluate.getFbId().intValue(), rating, "", null, 0);
        });
        content.addView(submit);
        // The content view is complete before the dialog is built, so onBind has nothing left to
        // do.
        dialog = CustomDialog.build(new OnBindView<CustomDialog>(content) {
            @Override
            public void onBind(CustomDialog dialog, View v) {
            }
        }).setAlign(CustomDialog.ALIGN.CENTER).setMaskColor(Color.parseColor("#8D000000"));
    }

    public void show() {
        dialog.show(activity);
    }

    /** The server stored the answer. */
    @Override
    public void onSuccess(String data) {
        // The window is closed before the listener is told, so the survey state reloads with the
        // window already gone.
        dialog.dismiss();
        if (listener != null) {
            listener.onSurveySubmitted();
        }
    }

    @Override
    public void onFailure(String message) {
        // On failure the window stays open, so the user can submit again.
        ToastUtils.show(message);
    }
}
