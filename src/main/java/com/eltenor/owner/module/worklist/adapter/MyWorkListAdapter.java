/*
 * Shows a list of WorkBean menu entries, each row a name and an icon loaded with Glide, and
 * reports taps to an OnMenuClickListener. Each holder registers the adapter as the click listener
 * of its ll_menu layout, and onBindViewHolder stores the row position in that layout's tag. A tap
 * flows from onClick through aspectThrottleClick, which drops repeated taps on the same view
 * within OnClickAspect's interval, into performMenuClick, which reads the tagged position and
 * calls the listener with ViewName.LLMENU. With no listener set, taps pass the throttle and then
 * do nothing.
 */
package com.eltenor.owner.module.worklist.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.eltenor.owner.R;
import com.eltenor.owner.annotation.SkipThrottle;
import com.eltenor.owner.aspect.OnClickAspect;
import com.eltenor.owner.base.architecture.config.AppConfig;
import com.eltenor.owner.bean.WorkBean;

import java.lang.reflect.Method;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

public class MyWorkListAdapter extends RecyclerView.Adapter<MyWorkListAdapter.WorkListViewHolder> implements View.OnClickListener {
    /**
     * The caller's list, held by reference; getItemCount and onBindViewHolder read it on every
     * call, so it must be non-null.
     */
    private List<WorkBean> items;
    private Context context;
    private static JoinPoint.StaticPart onClickJoinPoint;

    static {
        initJoinPoints();
    }
    public enum ViewName {
        LLMENU
    }

    public interface OnMenuClickListener {

        void onMenuItemClick(View menu, ViewName itemView, int position);
    }

    /**
     * May stay null; performMenuClick checks it before calling.
     */
    private OnMenuClickListener listener;

    public MyWorkListAdapter(Context context, List<WorkBean> items) {
        this.context = context;
        this.items = items;
    }

    public void setOnMenuClickListener(OnMenuClickListener listener) {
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

    private final static void performMenuClick(MyWorkListAdapter adapter, View v, JoinPoint joinPoint) {
        // The position comes from the tag written in onBindViewHolder; it is unboxed before the
        // listener check, so a view without an Integer tag throws here and the throttle's catch
        // block logs it without calling again.
        int position = (Integer) v.getTag();
        if (adapter.listener != null) {
            int id = v.getId();
            switch (id) {
                // Only ll_menu is dispatched; any other id falls through to default and is
                // ignored.
                case R.id.ll_menu:
                    adapter.listener.onMenuItemClick(v, ViewName.LLMENU, position);
                    break;

                default:
                    break;
            }
        }
    }

    private static void initJoinPoints() {
        Factory builder = new Factory("MyWorkListAdapter.java", MyWorkListAdapter.class);
        onClickJoinPoint = builder
                .makeSJP("method-execution",
                        builder.makeMethodSig("1", "onClick",
                                "com.eltenor.owner.module.worklist.adapter.MyWorkListAdapter",
                                "android.view.View",
                                "v", "",
                                "void"),
                        74);
    }

    // Click throttling around onClick: repeated clicks on the same view within the interval are dropped
    private final static void aspectThrottleClick(MyWorkListAdapter adapter, View v, JoinPoint joinPoint, OnClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // Set just before performMenuClick, so the catch block calls the listener only when the
        // failure came before it.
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
                        performMenuClick(adapter, v, proceedingJoinPoint);
                        return;
                    }
                }
            }

            // With no view found among the join point's arguments there is nothing to stamp, so
            // the tap goes through unthrottled.
            final View clickedView = aspect.findClickedView(proceedingJoinPoint.getArgs());
            if (clickedView == null) {
                OnClickAspect.getTagKey();
                proceeded = true;
                performMenuClick(adapter, v, proceedingJoinPoint);
                return;
            }

            // tag key -7 holds the time of the last accepted click
            Long lastClickTime = (Long) clickedView.getTag(-7);
            // First tap on this view: stamp the time and let it through.
            if (lastClickTime == null) {
                OnClickAspect.getTagKey();
                clickedView.setTag(-7, System.currentTimeMillis());
                proceeded = true;
                performMenuClick(adapter, v, proceedingJoinPoint);
                return;
            }

            // A tap inside the interval is dropped and the stamp is not updated, so the window
            // counts from the last accepted tap, e.g. accepted at 1000 ms, a tap at 1300 ms inside
            // the interval is dropped and the tag keeps 1000.
            if (!aspect.isIntervalElapsed(lastClickTime)) {
                OnClickAspect.getTagKey();
                String log = "throttle the click event, view id = " + clickedView.getId();
                return;
            }

            // Interval elapsed: restamp, then deliver the tap.
            OnClickAspect.getTagKey();
            clickedView.setTag(-7, System.currentTimeMillis());
            proceeded = true;
            performMenuClick(adapter, v, proceedingJoinPoint);
        } catch (final Throwable e) {
            // A failure in the throttle still delivers the click. A Throwable thrown from the
            // listener also lands here; the listener is called only if it had not run yet.
            e.printStackTrace();
            OnClickAspect.getTagKey();
            e.getMessage();
            if (!proceeded) {
                performMenuClick(adapter, v, proceedingJoinPoint);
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
    public void onBindViewHolder(WorkListViewHolder holder, int position) {

        if (items != null && items.size() > 0) {
            // The icon loads from its URL with the app logo as placeholder until it arrives.
            holder.menuTextView.setText(items.get(position).getName());
            Glide.with(context)
                    .load(items.get(position).getIconUrl())
                    .placeholder(AppConfig.getAppLogo())
                    .into(holder.menuIconView);
            // Rewritten on each bind, so a recycled layout reports the position of the row it now
            // shows.
            holder.menuLayout.setTag(position);

        }
    }

    // 返回条目的总数
    @Override
    public int getItemCount() {
        return items.size();
    }

    // 创建 ViewHolder，将 item 的 XML 布局转成对象
    @Override
    public WorkListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false; RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_worklist, parent, false);
        WorkListViewHolder holder = new WorkListViewHolder(view);
        return holder;
    }

    // 复用的 ViewHolder，在 item 出现的时候才会创建
    public class WorkListViewHolder extends RecyclerView.ViewHolder {
        LinearLayout menuLayout;
        ImageView menuIconView;
        TextView menuTextView;

        public WorkListViewHolder(View itemView) {
            super(itemView);
            menuLayout = (LinearLayout) itemView.findViewById(R.id.ll_menu);
            // Registered once per holder rather than per bind; the row is identified at click time
            // through the tag, not a captured position.
            menuLayout.setOnClickListener(MyWorkListAdapter.this);
            menuIconView = (ImageView) itemView.findViewById(R.id.menu_iv);
            menuTextView = (TextView) itemView.findViewById(R.id.menu_tv);
        }
    }
}
