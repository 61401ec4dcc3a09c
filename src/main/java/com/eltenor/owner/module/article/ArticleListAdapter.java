/*
 * Binds Article records to item_article_detail rows that show the applicant, state, unit, time and
 * up to three action buttons. All three buttons use the adapter as their click listener. A click
 * goes from onClick to onClickAround, which throttles repeated clicks on the same view, and then
 * to onClickBody, which maps the button id to a ViewName and passes the row position from the
 * button's tag to the registered ItemClickListener. The list is held by reference, so the caller's
 * changes appear after notifyDataSetChanged.
 */
package com.eltenor.owner.module.article;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.media.FormatUtils;
import com.eltenor.owner.bean.Article;
import com.eltenor.owner.annotation.SkipThrottle;
import com.eltenor.owner.aspect.OnClickAspect;
import com.eltenor.owner.view.TextViewBorder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

import java.lang.reflect.Method;
import java.util.List;

public class ArticleListAdapter extends RecyclerView.Adapter<ArticleListAdapter.ArticleListViewHolder>  implements View.OnClickListener  {
    /**
     * Static description of the onClick method, built once in the static initializer; each click
     * wraps it with its target and argument into a new join point.
     */
    private static JoinPoint.StaticPart onClickStaticPart;
    public final String TAG = "ArticleListAdapter";
    private List<Article> dataList;
    private Context context;
    private ItemClickListener itemClickListener = null;
    /**
     * One constant per tappable button; onClickBody picks the constant by comparing the view id
     * with R.id.check_detail, releas_article and verify_article.
     */
    public enum ViewName {
        releas_article, verify_article, check_detail
    }

    static {
        initStaticParts();
    }

    public ArticleListAdapter(Context context, List<Article> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    private static void initStaticParts() {
        Factory factory = new Factory("ArticleListAdapter.java", ArticleListAdapter.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.eltenor.owner.module.article.ArticleListAdapter",
                        "android.view.View", "v", "", "void"), 119);
    }

    /**
     * 定义自己的item点击监听器
     */
    public interface ItemClickListener {
        public abstract void onItemClick(View view, ViewName viewName, int position);
    }

    @Override
    public void onClick(View v) {
        // The join point carries v as its only argument, and onClickAround hands those arguments
        // to findClickedView to find the view whose timestamp is checked.
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        onClickAround(this, v, joinPoint, OnClickAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * 按被点击的按钮分发到item点击监听器
     */
    private static final void onClickBody(ArticleListAdapter adapter, View v, JoinPoint joinPoint) {
        // The Integer tag is set in onBindViewHolder, so only bound buttons can be dispatched. A
        // click with no listener, or on a view with another id, does nothing.
        int position = (Integer) v.getTag();
        if (adapter.itemClickListener != null) {
            int id = v.getId();
            if (id == R.id.check_detail) {
                adapter.itemClickListener.onItemClick(v, ViewName.check_detail, position);
            } else if (id == R.id.releas_article) {
                adapter.itemClickListener.onItemClick(v, ViewName.releas_article, position);
            } else if (id == R.id.verify_article) {
                adapter.itemClickListener.onItemClick(v, ViewName.verify_article, position);
            }
        }
    }

    /**
     * 点击防抖：同一个View在间隔内的重复点击被忽略
     */
    private static final void onClickAround(ArticleListAdapter adapter, View v, JoinPoint joinPoint,
            OnClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // Decides in order: a method marked SkipThrottle runs at once; if no view is found among
        // the arguments the body runs; a first click records the time and runs; a click after
        // aspect.isIntervalElapsed reports the gap as over also records and runs; any other click
        // is dropped. The timestamp is kept on each view, so throttling is per button.
        boolean proceeded = false;
        try {
            Signature signature = proceedingJoinPoint.getSignature();
            if (signature instanceof MethodSignature) {
                Method method = ((MethodSignature) signature).getMethod();
                if (method != null && method.isAnnotationPresent(SkipThrottle.class)) {
                    OnClickAspect.getTagKey();
                    proceeded = true;
                    onClickBody(adapter, v, proceedingJoinPoint);
                    return;
                }
            }
            View clickedView = aspect.findClickedView(proceedingJoinPoint.getArgs());
            if (clickedView == null) {
                OnClickAspect.getTagKey();
                proceeded = true;
                onClickBody(adapter, v, proceedingJoinPoint);
                return;
            }
            // Tag key -7 only ever receives Long timestamps in this method, which the cast relies
            // on.
            Long lastClickTime = (Long) clickedView.getTag(-7);
            if (lastClickTime == null) {
                OnClickAspect.getTagKey();
                clickedView.setTag(-7, System.currentTimeMillis());
                proceeded = true;
                onClickBody(adapter, v, proceedingJoinPoint);
                return;
            }
            if (aspect.isIntervalElapsed(lastClickTime)) {
                OnClickAspect.getTagKey();
                clickedView.setTag(-7, System.currentTimeMillis());
                proceeded = true;
                onClickBody(adapter, v, proceedingJoinPoint);
                return;
            }
            // Reaching this point means the click came too soon and is dropped. The stored time is
            // left unchanged, so the interval is counted from the last accepted click.
            OnClickAspect.getTagKey();
            String message = "throttle the click event, view id = " + clickedView.getId();
        } catch (Throwable e) {
            e.printStackTrace();
            OnClickAspect.getTagKey();
            e.getMessage();
            // proceeded makes sure an exception thrown from inside onClickBody does not dispatch
            // the click a second time; the exception is only printed.
            if (!proceeded) {
                onClickBody(adapter, v, proceedingJoinPoint);
            }
        }
    }

    public class ArticleListViewHolder extends RecyclerView.ViewHolder  {
        TextView applyName;

        TextView releaseState;

        TextView currentPunit;

        TextView burName;

        TextView applyTime;

        TextViewBorder typeTag;

        TextView releaseButton;

        TextView verifyButton;

        TextView detailButton;


        public ArticleListViewHolder(View itemView) {
            super(itemView);
            applyName = (TextView) itemView.findViewById(R.id.apply_name);
            releaseState = (TextView) itemView.findViewById(R.id.releas_state);
            currentPunit = (TextView) itemView.findViewById(R.id.current_punit);
            burName = (TextView) itemView.findViewById(R.id.bur_name);
            applyTime = (TextView) itemView.findViewById(R.id.apply_time);
            typeTag = (TextViewBorder) itemView.findViewById(R.id.type_tv);

            releaseButton = (TextView) itemView.findViewById(R.id.releas_article);
            // Listeners are attached once per holder; the row a click belongs to is read later
            // from the tag that each bind refreshes.
            releaseButton.setOnClickListener(ArticleListAdapter.this);

            verifyButton = (TextView) itemView.findViewById(R.id.verify_article);
            verifyButton.setOnClickListener(ArticleListAdapter.this);

            detailButton = (TextView) itemView.findViewById(R.id.check_detail);
            detailButton.setOnClickListener(ArticleListAdapter.this);
        }
    }

    @Override
    public void onBindViewHolder(ArticleListViewHolder holder, int position) {
        if (dataList != null && dataList.size() > 0) {
            // Holders are recycled, so the position tags must be rewritten on every bind.
            holder.releaseButton.setTag(position);
            holder.verifyButton.setTag(position);
            holder.detailButton.setTag(position);
            // Text is set only when the value is non-empty and not the literal string "null";
            // otherwise the TextView keeps what it already showed.
            if(!TextUtils.isEmpty(dataList.get(position).regName) && !dataList.get(position).regName.equals("null")){
                holder.applyName.setText(dataList.get(position).regName);
            }
            holder.typeTag.setVisibility(View.VISIBLE);
            holder.typeTag.setText(dataList.get(position).ptypeStr);
            holder.typeTag.setBorderColor(context.getResources().getColor(R.color.yellow2));
            holder.releaseState.setText(dataList.get(position).checkResultStr);
            // In both branches curCheckResult 0, 1 and 2 choose the normal, green and red state
            // colours; any other value leaves the previous colour.
            if (dataList.get(position).curNode == 3){
                if(dataList.get(position).curCheckResult == 0 ){
                    holder.releaseState.setTextColor(context.getResources().getColor(R.color.state_normal));
                } else if(dataList.get(position).curCheckResult == 1){
                    holder.releaseState.setTextColor(context.getResources().getColor(R.color.state_green));
                } else if(dataList.get(position).curCheckResult == 2){
                    holder.releaseState.setTextColor(context.getResources().getColor(R.color.state_red));
                }
            }else {
                if(dataList.get(position).curCheckResult == 0 ){
                    holder.releaseState.setTextColor(context.getResources().getColor(R.color.state_normal));
                } else if(dataList.get(position).curCheckResult == 1){
                    holder.releaseState.setTextColor(context.getResources().getColor(R.color.state_green));
                } else if(dataList.get(position).curCheckResult == 2){
                    holder.releaseState.setTextColor(context.getResources().getColor(R.color.state_red));
                }
            }
            if(!TextUtils.isEmpty(dataList.get(position).unitName) && !dataList.get(position).unitName.equals("null")){
                holder.currentPunit.setText(dataList.get(position).unitName);
            }
            if(!TextUtils.isEmpty(dataList.get(position).burName) && !dataList.get(position).burName.equals("null")){
                holder.burName.setText(dataList.get(position).burName);
            }
            // A handlingDate of 0 means no time is shown; any other value is passed as a string to
            // FormatUtils for relative formatting.
            if(dataList.get(position).handlingDate != 0L){
                holder.applyTime.setText(FormatUtils.formatRelativeTimeFromString(String.valueOf(dataList.get(position).handlingDate)));
            }
            // A flag of exactly 1 shows the button; any other value makes it GONE, so it takes no
            // space. The detail button's visibility is never changed here.
            if(dataList.get(position).showQRBtn == 1){
                holder.releaseButton.setVisibility(View.VISIBLE);
            }else {
                holder.releaseButton.setVisibility(View.GONE);
            }
            if(dataList.get(position).showCheckBtn == 1){
                holder.verifyButton.setVisibility(View.VISIBLE);
            }else {
                holder.verifyButton.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public ArticleListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(context).inflate(R.layout.item_article_detail, parent, false);
        ArticleListViewHolder mViewHolder = new ArticleListViewHolder(mView);
        return mViewHolder;
    }

    @Override
    public int getItemCount() {
        // Requires a non-null list; its size is the row count.
        return dataList.size();
    }

    /**
     * 配置item的点击事件监听器
     */
    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
