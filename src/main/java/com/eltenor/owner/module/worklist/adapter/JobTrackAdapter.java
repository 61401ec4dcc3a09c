/*
 * Binds a list of ProcessBean entries into RecyclerView rows that show a node name, content, a
 * note and, when pictures exist, a thumbnail of the first picture with a picture count. Each bind
 * gives the thumbnail a new PhotoPreviewClickListener for that row, which calls openPhotoPreview
 * to route to the preview screen with the row's picture URLs. Clicks on the adapter itself go from
 * onClick through aspectThrottleClick, which drops repeated clicks on the same view within
 * OnClickAspect's interval, before reaching performClick. The static join point part is built in
 * the static initializer, so it exists before any onClick runs.
 */
package com.eltenor.owner.module.worklist.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.eltenor.owner.R;
import com.eltenor.owner.annotation.SkipThrottle;
import com.eltenor.owner.aspect.OnClickAspect;
import com.eltenor.owner.bean.ProcessBean;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

public class JobTrackAdapter extends RecyclerView.Adapter<JobTrackAdapter.JobTrackViewHolder> implements View.OnClickListener {
    /**
     * Static description of onClick, shared by every click; each onClick call combines it with
     * this adapter and the clicked view.
     */
    private static JoinPoint.StaticPart onClickJoinPoint;

    static {
        initJoinPoints();
    }

    public interface JobTrackListener{
    }
    private JobTrackListener listener = null;
    /**
     * Package-private so PhotoPreviewClickListener can read a row's pictures by position; the
     * adapter keeps the caller's list by reference, not a copy.
     */
    List<ProcessBean> items;
    private Context context;
    public  final String tag = "JobTrackAdapter";
    public JobTrackAdapter(Context context, List<ProcessBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onClick(View v) {
        // Wraps this call, with this adapter as target and v as the only argument, so the throttle
        // can read the method signature and the clicked view from one object.
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
        OnClickAspect aspect = OnClickAspect.getInstance();
        aspectThrottleClick(this, v, joinPoint, aspect, (ProceedingJoinPoint) joinPoint);

    }

    private final static void performClick(JobTrackAdapter adapter, View v, JoinPoint joinPoint) {
        if (adapter.listener != null) {
            int id = v.getId();
            switch (id) {
                default:
                    break;
            }
        }
    }

    private static void initJoinPoints() {
        // Describes onClick as a public method (modifier "1") taking one View named v and
        // returning void.
        Factory builder = new Factory("JobTrackAdapter.java", JobTrackAdapter.class);
        onClickJoinPoint = builder
                .makeSJP("method-execution",
                        builder.makeMethodSig("1", "onClick",
                                "com.eltenor.owner.module.worklist.adapter.JobTrackAdapter",
                                "android.view.View",
                                "v", "",
                                "void"),
                        110);
    }

    // Click throttling around onClick: repeated clicks on the same view within the interval are dropped
    private final static void aspectThrottleClick(JobTrackAdapter adapter, View v, JoinPoint joinPoint, OnClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // Set just before the handler runs, so the catch block can tell a failure in the throttle
        // from one in the handler and never runs the handler twice.
        boolean proceeded = false;
        try {
            Signature methodSignature = proceedingJoinPoint.getSignature();

            // A method annotated with SkipThrottle bypasses the timing check, and its click always
            // proceeds.
            if (methodSignature instanceof MethodSignature) {
                MethodSignature codeSignature = (MethodSignature) methodSignature;

                Method method = codeSignature.getMethod();
                if (method != null) {
                    boolean shouldSkip = method.isAnnotationPresent(SkipThrottle.class);
                    if (shouldSkip) {
                        OnClickAspect.getTagKey();
                        proceeded = true;
                        performClick(adapter, v, proceedingJoinPoint);
                        return;
                    }
                }
            }

            // When no view is found among the join point's arguments there is nothing to stamp, so
            // the click proceeds without throttling.
            final View clickedView = aspect.findClickedView(proceedingJoinPoint.getArgs());
            if (clickedView == null) {
                OnClickAspect.getTagKey();
                proceeded = true;
                performClick(adapter, v, proceedingJoinPoint);
                return;
            }

            // tag key -7 holds the time of the last accepted click
            Long lastClickTime = (Long) clickedView.getTag(-7);
            // First click on this view: stamp the current time and let it through.
            if (lastClickTime == null) {
                OnClickAspect.getTagKey();
                clickedView.setTag(-7, System.currentTimeMillis());
                proceeded = true;
                performClick(adapter, v, proceedingJoinPoint);
                return;
            }

            // Inside the interval the click is dropped and the stamp is left as it was, so the
            // window runs from the last accepted click; e.g. accepted at 1000 ms, a tap at 1200 ms
            // that is still inside the interval is dropped and the tag keeps 1000.
            if (!aspect.isIntervalElapsed(lastClickTime)) {
                OnClickAspect.getTagKey();
                String log = "throttle the click event, view id = " + clickedView.getId();
                return;
            }

            // Interval elapsed: restamp before running the handler, so the next window is measured
            // from this accepted click.
            OnClickAspect.getTagKey();
            clickedView.setTag(-7, System.currentTimeMillis());
            proceeded = true;
            performClick(adapter, v, proceedingJoinPoint);
        } catch (final Throwable e) {
            // A failure in the throttle never drops the click; the handler is still called below.
            // A Throwable thrown by the handler itself also ends up here; the handler runs only if
            // it had not run yet.
            e.printStackTrace();
            OnClickAspect.getTagKey();
            e.getMessage();
            if (!proceeded) {
                performClick(adapter, v, proceedingJoinPoint);
            }
        }
    }

    /**
     * Passes the URL list under "url" and the starting index under "position" to the preview
     * route, navigating with the adapter's context.
     */
    protected void openPhotoPreview(int position, ArrayList<String> urls) {
        ARouter.getInstance().build("/App/ActivityCommonPhotoPreview")
                .withSerializable("url", urls)
                .withInt("position", position)
                .navigation(this.context);
    }

    /**
     * 绑定每个条目
     *
     * @param holder
     * @param position 当前条目的位置
     */
    @Override
    public void onBindViewHolder(JobTrackViewHolder holder, final int position) {
        // Guards against a null or empty list; with an empty list getItemCount returns 0 and no
        // row is bound anyway.
        if (items != null && items.size() > 0) {
            // A new listener on every bind carries this row's position, so a reused holder stops
            // pointing at the row it showed before.
            holder.imageView.setOnClickListener(new PhotoPreviewClickListener(this,position));
            // Empty values and the literal string "null" are skipped. The TextView is cleared so a
            // reused holder does not keep the previous row's text.
            if (!TextUtils.isEmpty(items.get(position).getNodeName()) && !items.get(position).getNodeName().equals("null")){
                holder.nodeNameView.setText(items.get(position).getNodeName());
            } else {
                holder.nodeNameView.setText("");
            }
            if (!TextUtils.isEmpty(items.get(position).getContent()) && !items.get(position).getContent().equals("null")){
                holder.contentView.setText(items.get(position).getContent());
            } else {
                holder.contentView.setText("");
            }
            // The note is shown as returned, without the empty and "null" filtering applied to the
            // two fields above.
            holder.noteView.setText(items.get(position).getNote());
            // Only the first picture is loaded as the thumbnail, while the count covers all of
            // them, e.g. three URLs give "共3张,点击可查看"; with no pictures the block is hidden.
            if (items.get(position).getPicList() != null && items.get(position).getPicList().size() > 0) {
                holder.imagesLayout.setVisibility(View.VISIBLE);
                holder.countView.setText("共" + items.get(position).getPicList().size() + "张,点击可查看");
                Glide.with(context)
                        .load(items.get(position).getPicList().get(0))
                        .placeholder(R.mipmap.camera)
                        .into(holder.imageView);
            } else {
                holder.imagesLayout.setVisibility(View.GONE);
            }
            // 最后一条遮住最下边的虚线
            if (position == items.size() - 1) {
                holder.lineView.setVisibility(View.GONE);
            } else {
                // Set back to visible because a holder reused from the last row would otherwise
                // keep the line hidden.
                holder.lineView.setVisibility(View.VISIBLE);
            }

        }
    }

    // 返回条目的总数
    @Override
    public int getItemCount() {
        // Counts the caller's list directly, so the list must be non-null and changes to it need a
        // notify call on the adapter.
        return items.size();
    }

    // 创建 ViewHolder，将 item 的 XML 布局转成对象
    @Override
    public JobTrackViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself, while the
        // parent still supplies the layout parameters.
        View view = LayoutInflater.from(context).inflate(R.layout.item_jobdetail, parent, false);
        JobTrackViewHolder holder = new JobTrackViewHolder(view);
        return holder;
    }

    // 复用的 ViewHolder，在 item 出现的时候才会创建
    public class JobTrackViewHolder extends RecyclerView.ViewHolder {
        TextView nodeNameView, contentView, noteView, countView;
        ImageView imageView;
        LinearLayout imagesLayout;
        View lineView;

        public JobTrackViewHolder(View itemView) {
            super(itemView);
            // Views are looked up once per holder and reused for every later bind.
            nodeNameView = (TextView) itemView.findViewById(R.id.nodeName_tv);
            contentView = (TextView) itemView.findViewById(R.id.content_tv);
            noteView = (TextView) itemView.findViewById(R.id.tips_tv);
            imageView = (ImageView) itemView.findViewById(R.id.img_iv);
            imagesLayout = (LinearLayout) itemView.findViewById(R.id.ll_images);
            countView = (TextView) itemView.findViewById(R.id.count_tv);
            lineView = itemView.findViewById(R.id.view_line);
        }
    }
}
