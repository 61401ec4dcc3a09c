/*
 * Shows ArticleItemDataBean entries as name and count rows built from item_article_mx. The adapter
 * is also a click listener and uses the same throttled path as ArticleListAdapter: onClick builds
 * a join point, onClickAround filters repeated clicks with a per-view timestamp, then calls
 * onClickBody.
 */
package com.eltenor.owner.module.article;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltenor.owner.R;
import com.eltenor.owner.bean.ArticleItemDataBean;
import com.eltenor.owner.annotation.SkipThrottle;
import com.eltenor.owner.aspect.OnClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

import java.lang.reflect.Method;
import java.util.List;

public class ArticleMXAdapter extends RecyclerView.Adapter<ArticleMXAdapter.ArticleMXHolder>  implements View.OnClickListener  {
    /**
     * Built once in the static initializer and reused by every onClick call to form that click's
     * join point.
     */
    private static JoinPoint.StaticPart onClickStaticPart;
    public final String TAG = "ArticleMXAdapter";
    private List<ArticleItemDataBean> dataList;
    private Context context;
    private ItemClickListenerStub itemClickListener = null;

    static {
        initStaticParts();
    }

    public ArticleMXAdapter(Context context, List<ArticleItemDataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    private static void initStaticParts() {
        Factory factory = new Factory("ArticleMXAdapter.java", ArticleMXAdapter.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.eltenor.owner.module.article.ArticleMXAdapter",
                        "android.view.View", "v", "", "void"), 72);
    }

    /**
     * 定义自己的item点击监听器
     */
    public interface ItemClickListenerStub {
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        // v becomes the join point's only argument, which findClickedView later inspects.
        onClickAround(this, v, joinPoint, OnClickAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    private static final void onClickBody(ArticleMXAdapter adapter, View v, JoinPoint joinPoint) {
        if (adapter.itemClickListener != null) {
            v.getId();
        }
    }

    /**
     * 点击防抖：同一个View在间隔内的重复点击被忽略
     */
    private static final void onClickAround(ArticleMXAdapter adapter, View v, JoinPoint joinPoint,
            OnClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // Same order as ArticleListAdapter: a SkipThrottle method runs directly; if no view is
        // found, or the view has no timestamp yet, or aspect.isIntervalElapsed reports the gap as
        // over, the body runs and the time is recorded where a view exists; any other click is
        // dropped.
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
            // Only Long timestamps are stored under tag key -7 here, which the cast relies on.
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
            OnClickAspect.getTagKey();
            String message = "throttle the click event, view id = " + clickedView.getId();
        } catch (Throwable e) {
            e.printStackTrace();
            OnClickAspect.getTagKey();
            e.getMessage();
            // proceeded stops a second dispatch when the exception came from inside onClickBody
            // itself.
            if (!proceeded) {
                onClickBody(adapter, v, proceedingJoinPoint);
            }
        }
    }

    public class ArticleMXHolder extends RecyclerView.ViewHolder  {
        TextView nameView;

        TextView countView;

        public ArticleMXHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            countView = (TextView) itemView.findViewById(R.id.tv_count);

        }
    }

    @Override
    public void onBindViewHolder(ArticleMXHolder holder, int position) {
        // Returns early on a null or empty list, although getItemCount already keeps position
        // within range.
        if (dataList != null && dataList.size() > 0) {
            holder.nameView.setText(dataList.get(position).getName());
            // Concatenating with "" turns the count into a String, so setText treats it as text;
            // an int argument would pick the resource-id overload instead.
            holder.countView.setText(""+dataList.get(position).getCount());
        }
    }

    @Override
    public ArticleMXHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(context).inflate(R.layout.item_article_mx, parent, false);
        ArticleMXHolder mViewHolder = new ArticleMXHolder(mView);
        return mViewHolder;
    }

    @Override
    public int getItemCount() {
        // Requires a non-null list; its size is the number of rows.
        return dataList.size();
    }

}
