/*
 * Shows a trail of check steps, one row per ArticleCheckBean, each with a status line built from
 * its node and result plus its note text. The connector line under a row is hidden for the last
 * item only. The list is held by reference, so changes the caller makes to it appear after the
 * usual RecyclerView notify call.
 */
package com.eltenor.owner.module.article;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltenor.owner.R;
import com.eltenor.owner.bean.ArticleCheckBean;

import java.util.List;

public class ArticleTrackAdapter extends RecyclerView.Adapter<ArticleTrackAdapter.ArticleTrackViewHolder> implements View.OnClickListener {
    public final String TAG = "ArticleTrackAdapter";
    private List<ArticleCheckBean> articles;
    private Context context;
    private ArticleTrackCallback callback = null;

    public ArticleTrackAdapter(Context context, List<ArticleCheckBean> articles) {
        this.context = context;
        this.articles = articles;
    }

    @Override
    public ArticleTrackViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_articletrack, viewGroup, false);
        return new ArticleTrackViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ArticleTrackViewHolder holder, int i) {
        if (articles != null && articles.size() > 0) {
            String userType = "";
            switch (articles.get(i).getNode()) {
                case 1:
                    userType = "户主";
                    break;
                case 2:
                    // The trailing space stays in the label, so property rows read "物业 审核通过".
                    userType = "物业 ";
                    break;
                case 3:
                    userType = "门岗";
                    break;
            }
            if (articles.get(i).getNode() == 3) {
                if (articles.get(i).getResult() == 0) {
                    holder.nodeNameView.setText(userType + "查验中,请耐心等待");
                } else if (articles.get(i).getResult() == 1) {
                    holder.nodeNameView.setText(userType + "放行通过");
                } else if (articles.get(i).getResult() == 2) {
                    holder.nodeNameView.setText(userType + "查验不通过");
                }
            } else {
                if (articles.get(i).getResult() == 0) {
                    holder.nodeNameView.setText(userType + "审核中,请耐心等待");
                } else if (articles.get(i).getResult() == 1) {
                    holder.nodeNameView.setText(userType + "审核通过");
                } else if (articles.get(i).getResult() == 2) {
                    holder.nodeNameView.setText(userType + "审核不通过");
                }
            }

            holder.contentView.setText(articles.get(i).getNote());
            // Only the final row drops its connector line; the else branch restores it because
            // holders are recycled between positions.
            if (i == articles.size() - 1) {
                holder.lineView.setVisibility(View.GONE);
            } else {
                holder.lineView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return articles.size();
    }

    /**
     * Caches the three views looked up once per inflated row, so binding does no view searches.
     */
    public class ArticleTrackViewHolder extends RecyclerView.ViewHolder {
        TextView nodeNameView;
        TextView contentView;
        View lineView;

        public ArticleTrackViewHolder(View itemView) {
            super(itemView);
            nodeNameView = itemView.findViewById(R.id.nodeName_tv);
            contentView = itemView.findViewById(R.id.content_tv);
            lineView = itemView.findViewById(R.id.view_line);
        }
    }

    // 点击节流由编译期织入的切面处理
    @Override
    public void onClick(View v) {
        afterOnClick(v);
    }

    private void afterOnClick(View v) {
        if (callback != null) {
            switch (v.getId()) {
            }
        }
    }

    public interface ArticleTrackCallback {
    }
}
