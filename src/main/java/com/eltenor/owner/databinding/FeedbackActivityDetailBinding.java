/*
 * Binds the feedback detail screen: rows for attachments and reply, an attachment list, a
 * pull-to-refresh container, five text views for type, content and dates, and a VoicePlayView.
 * inflate builds R.layout.feedback_activity_detail and passes the root to bind. bind fetches the
 * ten views in field order, stopping at the first one that is absent, and turns it into a
 * NullPointerException naming its id. The root must be a LinearLayout, and a returned binding
 * holds no nulls.
 */
package com.eltenor.owner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltenor.owner.R;
import com.eltenor.owner.view.VoicePlayView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds typed references to the views of R.layout.feedback_activity_detail.
 * The root must be a LinearLayout, and every listed view must be present.
 */
public final class FeedbackActivityDetailBinding implements ViewBinding {
    /**
     * Private; getRoot returns it typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * llAttach and rvAttach, and llReply with its two text fields, are separate lookups; finding a
     * row does not imply that its children are found.
     */
    @NonNull
    public final LinearLayout llAttach;

    @NonNull
    public final LinearLayout llReply;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvAttach;

    /**
     * Typed as TextView, so subclasses at these ids also bind.
     */
    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvCreateDate;

    @NonNull
    public final TextView tvReplyDate;

    @NonNull
    public final TextView tvReplyMsg;

    @NonNull
    public final TextView tvType;

    /**
     * Needs a VoicePlayView or a subclass at R.id.voiceView; any other view type there fails the
     * assignment with ClassCastException.
     */
    @NonNull
    public final VoicePlayView voiceView;

    /**
     * Private; bind calls it only once all ten lookups have returned views.
     */
    private FeedbackActivityDetailBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llAttach, @NonNull LinearLayout llReply,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvAttach,
            @NonNull TextView tvContent, @NonNull TextView tvCreateDate,
            @NonNull TextView tvReplyDate, @NonNull TextView tvReplyMsg, @NonNull TextView tvType,
            @NonNull VoicePlayView voiceView) {
        this.rootView = rootView;
        this.llAttach = llAttach;
        this.llReply = llReply;
        this.refreshLayout = refreshLayout;
        this.rvAttach = rvAttach;
        this.tvContent = tvContent;
        this.tvCreateDate = tvCreateDate;
        this.tvReplyDate = tvReplyDate;
        this.tvReplyMsg = tvReplyMsg;
        this.tvType = tvType;
        this.voiceView = voiceView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FeedbackActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is detached and gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FeedbackActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps attaching under the flag, so the root reaches bind the same way on
        // both paths.
        View root = inflater.inflate(R.layout.feedback_activity_detail, parent, false);
        // A true flag with a null parent throws NullPointerException in addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FeedbackActivityDetailBinding bind(@NonNull View rootView) {
        // The first view missing from the layout is named in the exception below.
        int id;
        // The ten lookups run in field order, and the first null ends them; with tvReplyDate
        // missing, id is R.id.tvReplyDate at the break, and tvReplyMsg, tvType and voiceView are
        // never searched.
        missingId: {
            id = R.id.llAttach;
            LinearLayout llAttach = ViewBindings.findChildViewById(rootView, id);
            if (llAttach == null) {
                break missingId;
            }

            id = R.id.llReply;
            LinearLayout llReply = ViewBindings.findChildViewById(rootView, id);
            if (llReply == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rvAttach;
            RecyclerView rvAttach = ViewBindings.findChildViewById(rootView, id);
            if (rvAttach == null) {
                break missingId;
            }

            id = R.id.tvContent;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvCreateDate;
            TextView tvCreateDate = ViewBindings.findChildViewById(rootView, id);
            if (tvCreateDate == null) {
                break missingId;
            }

            id = R.id.tvReplyDate;
            TextView tvReplyDate = ViewBindings.findChildViewById(rootView, id);
            if (tvReplyDate == null) {
                break missingId;
            }

            id = R.id.tvReplyMsg;
            TextView tvReplyMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvReplyMsg == null) {
                break missingId;
            }

            id = R.id.tvType;
            TextView tvType = ViewBindings.findChildViewById(rootView, id);
            if (tvType == null) {
                break missingId;
            }

            // Last lookup, so it is reported only when the other nine views are all present.
            id = R.id.voiceView;
            VoicePlayView voiceView = ViewBindings.findChildViewById(rootView, id);
            if (voiceView == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails this cast with ClassCastException.
            return new FeedbackActivityDetailBinding((LinearLayout) rootView, llAttach, llReply,
                    refreshLayout, rvAttach, tvContent, tvCreateDate, tvReplyDate, tvReplyMsg,
                    tvType, voiceView);
        }
        // The message gives the full package:type/entry name of the missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
