/*
 * Shows a bottom sheet where the user picks a star count and types a comment, and can switch to a
 * thanks view with an animation. A submitted flag that the submit listener reads makes one button
 * either hand the rating and text to OnSubmitListener or, after showThanksMode, close the sheet.
 * Both button clicks go through the shared click aspect, which proceeds by running a closure that
 * calls the matching static handleClick. The view is bound lazily, so the binding exists only once
 * the sheet has been shown.
 */
package com.eltenor.owner.bundle.dtd.ui.dialog;

import android.graphics.Color;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.eltenor.owner.aspect.OnClickAspect;
import com.eltenor.owner.base.widget.RatingBar;
import com.eltenor.owner.bundle.dtd.R;
import com.eltenor.owner.bundle.dtd.databinding.DtdDialogEvaluateBinding;
import com.kongzue.dialogx.dialogs.BottomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.meltevel.community.common.util.DensityUtils;
import com.meltevel.community.common.util.ViewUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class DtdEditEvaluateDialog extends BottomDialog {
    private AppCompatActivity activity;
    /**
     * Null until the sheet's view is bound, so showThanksMode must not run before the dialog is
     * shown.
     */
    DtdDialogEvaluateBinding binding;
    OnSubmitListener submitListener;
    /**
     * False means rating mode, where the button submits; true means thanks mode, where the button
     * closes the sheet.
     */
    boolean submitted = false;

    public DtdEditEvaluateDialog(AppCompatActivity activity) {
        this.activity = activity;
        setMaskColor(Color.parseColor("#8D000000"));
        setRadius(DensityUtils.dp2px(15.0F));
        setCustomView(new OnBindView<BottomDialog>(R.layout.dtd_dialog_evaluate) {
            @Override
            public void onBind(BottomDialog dialog, View rootView) {
                binding = DtdDialogEvaluateBinding.bind(rootView);
                initSubmitView();
                initListeners();
                // Called on every bind, so the sheet opens in rating mode with submitted cleared.
                showRatingMode();
                // Starts at 5 stars before the score text is first set, so the score label first
                // reads 5 with its unit suffix.
                binding.ratingBar.setCount(5);
                updateScoreText();
            }
        });
    }

    private void initListeners() {
        // Keeps the score text in step with each rating change; the counts passed in are ignored
        // and the bar is read again.
        binding.ratingBar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingCount, int RatingCount, int oldCount) {
                updateScoreText();
            }
        });
        // Submit and close listeners hold the dialog so their static handleClick methods can reach
        // its fields.
        binding.btnSubmit.setOnClickListener(new EvaluateSubmitListener(this));
        binding.ivClose.setOnClickListener(new EvaluateCloseListener(this));
    }

    private void initSubmitView() {
        ViewUtils.applyClickEffect(binding.btnSubmit);
    }

    private void showRatingMode() {
        submitted = false;
        binding.llRating.setVisibility(View.VISIBLE);
        binding.llThanks.setVisibility(View.GONE);
        binding.tvTitle.setText("请对本次服务评价");
        binding.btnSubmit.setText("提交");
    }

    private void updateScoreText() {
        // The text is the bar's current count followed by a fixed unit suffix.
        binding.tvScore.setText(binding.ratingBar.getCount() + "分");
    }

    /**
     * Nothing in this class calls it; once it runs, the submit button's next click dismisses the
     * sheet instead of submitting.
     */
    public void showThanksMode() {
        submitted = true;
        binding.llRating.setVisibility(View.GONE);
        binding.llThanks.setVisibility(View.VISIBLE);
        // Thanks animation starts each time this mode is entered.
        binding.animThanks.playAnimation();
        binding.tvTitle.setText("感谢您的评价");
        binding.btnSubmit.setText("关闭");
    }

    /**
     * Without a listener, submit clicks in rating mode do nothing.
     */
    public void setSubmitListener(OnSubmitListener submitListener) {
        this.submitListener = submitListener;
    }

    /**
     * Static nested listener that reaches the dialog's package-private fields through its own
     * reference, so the closure can use it.
     */
    static class EvaluateSubmitListener implements View.OnClickListener {
        final DtdEditEvaluateDialog dialog;

        EvaluateSubmitListener(DtdEditEvaluateDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            try {
                // Builds this click's join point from the static part set in the static
                // initializer, with the view as the argument.
                JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, v);
                // Proceeding runs EvaluateSubmitClosure, which unpacks this listener, the view and
                // the join point in this array order.
                OnClickAspect.getInstance().aroundClick(new EvaluateSubmitClosure(
                                new Object[]{this, v, joinPoint})
                        .linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                // Throwables from the advice escape unwrapped even though onClick declares none.
                throw sneakyThrow(throwable);
            }
        }

        /**
         * For example, with 4 stars and the text "ok", rating mode calls onSubmit(4, "ok"); after
         * showThanksMode the same click dismisses the sheet.
         */
        static final void handleClick(EvaluateSubmitListener r, View v, JoinPoint linkClosure) {
            if (r.dialog.submitted) {
                r.dialog.dismiss();
            } else if (null != r.dialog.submitListener) {
                r.dialog.submitListener.onSubmit(
                        r.dialog.binding.ratingBar.getCount(),
                        r.dialog.binding.etContent.getText().toString());
            }
        }

        // Rethrows whatever the advice throws without wrapping it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
            throw (T) throwable;
        }

        private static void ajc$preClinit() {
            Factory factory = new Factory("DtdEditEvaluateDialog.java", EvaluateSubmitListener.class);
            ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.eltenor.owner.bundle.dtd.ui.dialog.DtdEditEvaluateDialog$3", "android.view.View", "v", "", "void"), 69);
        }

        private static JoinPoint.StaticPart ajc$tjp_1;

        static {
            ajc$preClinit();
        }
    }

    /**
     * Close icon listener, routed through the click aspect in the same way as the submit listener.
     */
    static class EvaluateCloseListener implements View.OnClickListener {
        final DtdEditEvaluateDialog dialog;

        EvaluateCloseListener(DtdEditEvaluateDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            try {
                JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, v);
                // Proceeding runs EvaluateCloseClosure with this listener, the view and the join
                // point in this order.
                OnClickAspect.getInstance().aroundClick(new EvaluateCloseClosure(
                                new Object[]{this, v, joinPoint})
                        .linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                throw sneakyThrow(throwable);
            }
        }

        /**
         * Dismisses whatever the submitted flag is.
         */
        static final void handleClick(EvaluateCloseListener r, View v, JoinPoint linkClosure) {
            r.dialog.dismiss();
        }

        // Rethrows whatever the advice throws without wrapping it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
            throw (T) throwable;
        }

        private static void ajc$preClinit() {
            Factory factory = new Factory("DtdEditEvaluateDialog.java", EvaluateCloseListener.class);
            ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.eltenor.owner.bundle.dtd.ui.dialog.DtdEditEvaluateDialog$4", "android.view.View", "v", "", "void"), 81);
        }

        private static JoinPoint.StaticPart ajc$tjp_1;

        static {
            ajc$preClinit();
        }
    }

    /**
     * Receives the star count and the comment's current text, which may be empty.
     */
    public interface OnSubmitListener {
        void onSubmit(Integer count, String content);
    }
}
