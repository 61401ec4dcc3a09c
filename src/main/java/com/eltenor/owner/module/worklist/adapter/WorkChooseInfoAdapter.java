/*
 * Lists ChooseInfoBean.InfoBean entries by name and reports a tap on a row to an
 * OnChooseClickListener with that row's position. Each holder registers the adapter as the click
 * listener of its ll_choose layout once, and every bind writes the current position into that
 * layout's tag. A tap runs onClick, then aspectThrottleClick, which drops repeated taps on the
 * same view within OnClickAspect's interval, then performChooseClick, which reads the tag and
 * calls the listener with ViewName.LLCHOOSE.
 */
package com.eltenor.owner.module.worklist.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltenor.owner.R;
import com.eltenor.owner.annotation.SkipThrottle;
import com.eltenor.owner.aspect.OnClickAspect;
import com.eltenor.owner.bean.ChooseInfoBean;

import java.lang.reflect.Method;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

public class WorkChooseInfoAdapter extends RecyclerView.Adapter<WorkChooseInfoAdapter.WorkChooseInfoViewHolder> implements View.OnClickListener {
    /**
     * The caller's list, held by reference; it must be non-null because getItemCount reads its
     * size directly.
     */
    private List<ChooseInfoBean.InfoBean> items;
    private Context context;
    private static JoinPoint.StaticPart onClickJoinPoint;

    static {
        initJoinPoints();
    }

    public enum ViewName {
        LLCHOOSE
    }

    public interface OnChooseClickListener {

        void onChooseItemClick(View choose, ViewName itemView, int position);
    }

    /**
     * May stay null; taps then pass the throttle and are ignored.
     */
    private OnChooseClickListener listener;

    public WorkChooseInfoAdapter(Context context, List<ChooseInfoBean.InfoBean> items) {
        this.context = context;
        this.items = items;
    }

    public void setOnChooseClickListener(OnChooseClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Wraps the call, with this adapter as target and v as argument, so the throttle can read
        // the signature and the clicked view.
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
        OnClickAspect aspect = OnClickAspect.getInstance();
        aspectThrottleClick(this, v, joinPoint, aspect, (ProceedingJoinPoint) joinPoint);

    }

    private final static void performChooseClick(WorkChooseInfoAdapter adapter, View v, JoinPoint joinPoint) {
        // Unboxes the tag written in onBindViewHolder before the listener check, so a view lacking
        // an Integer tag throws here and the throttle's catch block logs it.
        int position = (Integer) v.getTag();
        if (adapter.listener != null) {
            int id = v.getId();
            switch (id) {
                // Only ll_choose is dispatched; any other id is ignored.
                case R.id.ll_choose:
                    adapter.listener.onChooseItemClick(v, ViewName.LLCHOOSE, position);
                    break;

                default:
                    break;
            }
        }
    }

    private static void initJoinPoints() {
        Factory builder = new Factory("WorkChooseInfoAdapter.java", WorkChooseInfoAdapter.class);
        onClickJoinPoint = builder
                .makeSJP("method-execution",
                        builder.makeMethodSig("1", "onClick",
                                "com.eltenor.owner.module.worklist.adapter.WorkChooseInfoAdapter",
                                "android.view.View",
                                "v", "",
                                "void"),
                        70);
    }

    // Click throttling around onClick: repeated clicks on the same view within the interval are dropped
    private final static void aspectThrottleClick(WorkChooseInfoAdapter adapter, View v, JoinPoint joinPoint, OnClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // Set just before performChooseClick, so the catch block delivers the choice only when the
        // failure came before the listener ran.
        boolean proceeded = false;
        try {
            Signature methodSignature = proceedingJoinPoint.getSignature();

            if (methodSignature instanceof MethodSignature) {
                MethodSignature codeSignature = (MethodSignature) methodSignature;

                Method method = codeSignature.getMethod();
                if (method != null) {
                    boolean shouldSkip = method.isAnnotationPresent(SkipThrottle.class);
                    if (shouldSkip) {
                        OnClickAspect.getTagKey();
                        proceeded = true;
                        performChooseClick(adapter, v, proceedingJoinPoint);
                        return;
                    }
                }
            }

            // With no view found among the join point's arguments there is nothing to stamp, so
            // the tap passes unthrottled.
            final View clickedView = aspect.findClickedView(proceedingJoinPoint.getArgs());
            if (clickedView == null) {
                OnClickAspect.getTagKey();
                proceeded = true;
                performChooseClick(adapter, v, proceedingJoinPoint);
                return;
            }

            // tag key -7 holds the time of the last accepted click
            Long lastClickTime = (Long) clickedView.getTag(-7);
            // First tap on this row's view: stamp the time and deliver it.
            if (lastClickTime == null) {
                OnClickAspect.getTagKey();
                clickedView.setTag(-7, System.currentTimeMillis());
                proceeded = true;
                performChooseClick(adapter, v, proceedingJoinPoint);
                return;
            }

            // A tap inside the interval is dropped without updating the stamp, e.g. accepted at
            // 2000 ms, a tap at 2100 ms inside the interval is dropped and the tag keeps 2000.
            if (!aspect.isIntervalElapsed(lastClickTime)) {
                OnClickAspect.getTagKey();
                String log = "throttle the click event, view id = " + clickedView.getId();
                return;
            }

            // Interval elapsed: restamp, then deliver the choice.
            OnClickAspect.getTagKey();
            clickedView.setTag(-7, System.currentTimeMillis());
            proceeded = true;
            performChooseClick(adapter, v, proceedingJoinPoint);
        } catch (final Throwable e) {
            // A failure in the throttle still delivers the choice. A Throwable thrown from the
            // listener also lands here; the listener is called only if it had not run yet.
            e.printStackTrace();
            OnClickAspect.getTagKey();
            e.getMessage();
            if (!proceeded) {
                performChooseClick(adapter, v, proceedingJoinPoint);
            }
        }
    }

    /**
     * 绑定每个条目
     *
     * @param holder
     * @param position 当前条目的位置
     */
    @Override
    public void onBindViewHolder(WorkChooseInfoViewHolder holder, int position) {

        if (items != null && items.size() > 0) {
            // The tag is the only link from a tapped layout back to its row, so it is rewritten on
            // every bind for recycled holders.
            holder.chooseLayout.setTag(position);
            holder.nameView.setText(items.get(position).getName());
        }
    }

    // 返回条目的总数
    @Override
    public int getItemCount() {
        // Counts the caller's list directly; changes to it need a notify call on the adapter.
        return items.size();
    }

    // 创建 ViewHolder，将 item 的 XML 布局转成对象
    @Override
    public WorkChooseInfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_chooseinfo, parent, false);
        WorkChooseInfoViewHolder holder = new WorkChooseInfoViewHolder(view);
        return holder;
    }

    // 复用的 ViewHolder，在 item 出现的时候才会创建
    public class WorkChooseInfoViewHolder extends RecyclerView.ViewHolder {
        LinearLayout chooseLayout;
        TextView nameView;

        public WorkChooseInfoViewHolder(View itemView) {
            super(itemView);
            chooseLayout = (LinearLayout) itemView.findViewById(R.id.ll_choose);
            // Registered once per holder; the tapped row is identified through the tag at click
            // time.
            chooseLayout.setOnClickListener(WorkChooseInfoAdapter.this);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}
