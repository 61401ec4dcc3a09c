/*
 * Draws a vertical timeline beside a RecyclerView of ProcessBean entries. getItemOffsets pushes
 * every item right and down by fixed pixel insets to make room for it. For each attached child,
 * onDraw then paints a circle, connecting lines above and below it, and, when a time is present,
 * that entry's date and time to its left. The first attached child gets the highlighted circle
 * paint and the others get the normal one. The processes list is indexed by adapter position, so
 * it must line up item for item with the adapter's data.
 */
package com.eltenor.owner.module.worklist.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.eltenor.owner.R;
import com.eltenor.owner.bean.ProcessBean;
import com.eltenor.owner.dialog.Logger;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 进度信息
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private String tag = DividerItemDecoration.class.getName();
    private Paint linePaint;
    private Paint normalCirclePaint;
    private Paint selectedCirclePaint;
    private Paint timeTextPaint;
    private Paint dateTextPaint;
    private int leftOffset;
    private int topOffset;
    private int circleRadius;
    private List<ProcessBean> processes;

    /**
     * Text sizes, stroke widths and offsets are raw pixel values, not scaled by screen density.
     */
    public DividerItemDecoration(Context context, List<ProcessBean> processes) {
        linePaint = new Paint();
        linePaint.setColor(context.getResources().getColor(R.color.color_999999));
        linePaint.setStrokeWidth(2f);
        normalCirclePaint = new Paint();
        normalCirclePaint.setStyle(Paint.Style.STROKE);
        normalCirclePaint.setColor(context.getResources().getColor(R.color.color_999999));
        normalCirclePaint.setAntiAlias(false);
        normalCirclePaint.setStrokeWidth(4f);
        selectedCirclePaint = new Paint();
        selectedCirclePaint.setStyle(Paint.Style.STROKE);
        selectedCirclePaint.setColor(context.getResources().getColor(R.color.color_face_state));
        selectedCirclePaint.setAntiAlias(false);
        selectedCirclePaint.setStrokeWidth(4f);
        timeTextPaint = new Paint();
        timeTextPaint.setColor(context.getResources().getColor(R.color.color_333333));
        timeTextPaint.setTextSize(40f);
        dateTextPaint = new Paint();
        dateTextPaint.setColor(context.getResources().getColor(R.color.color_999999));
        dateTextPaint.setTextSize(45f);
        leftOffset = 350;
        topOffset = 50;
        circleRadius = 15;
        this.processes = processes;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Reserves 350 px on the left for the timeline and 50 px above each item. The right value
        // of -50 reserves no space and instead lets the item extend 50 px past its usual right
        // edge.
        outRect.set(leftOffset, topOffset, -50, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // Nothing at all is drawn while processes is null or empty, even if children are laid out.
        if (null != processes && processes.size() > 0) {
            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View view = parent.getChildAt(i);
                // Integer division gives 350 / 20 = 17, so each circle centre sits 17 px left of
                // its child's left edge, inside the 350 px gutter.
                float centerX = view.getLeft() - leftOffset / 20;
                // centerY is child top + 35, so the circle spans top + 20 to top + 50. The upper
                // line runs from top - 50, the previous child's bottom, down to top + 20, and the
                // lower line runs from top + 50 to this child's bottom, making the track
                // continuous.
                float centerY = (view.getTop() + topOffset) - circleRadius;
                if (i == 0) {
                    c.drawCircle(centerX, centerY, circleRadius, selectedCirclePaint);
                } else {
                    c.drawCircle(centerX, centerY, circleRadius, normalCirclePaint);
                }
                // 绘制上方连接线
                c.drawLine(centerX, view.getTop() - topOffset, centerX, centerY - circleRadius, linePaint);
                // 绘制下方连接线
                c.drawLine(centerX, centerY + circleRadius, centerX, view.getBottom(), linePaint);
                // 绘制文字
                int position = parent.getChildAdapterPosition(view);
                // A child being removed has no adapter position. Its circle and lines are still
                // drawn, but its text is skipped because there is no entry to read.
                if (position == RecyclerView.NO_POSITION) {
                    continue;
                }
                // 350 * 5 / 6 = 291 in integer arithmetic, so the text starts 291 px left of the
                // child, about 274 px left of the circle centre.
                float x = view.getLeft() - leftOffset * 5 / 6;
                String time = processes.get(position).getTime();
                // Both an empty time and "0" leave the entry without date or time text. Any other
                // value must parse as a long or parseLong throws.
                if (!TextUtils.isEmpty(time) && !time.equals("0")){
                    // The time is in seconds and is multiplied by 1000 for Date. Both strings use
                    // the default time zone and locale and are formatted anew on every draw pass.
                    String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date(Long.parseLong(time) * 1000));
                    String hour = new SimpleDateFormat("HH:mm").format(new Date(1000 * Long.parseLong(time)));
                    // Logs on every draw pass for each timed child, not just once per entry.
                    Logger.log(tag + "NodeName" + processes.get(position).getNodeName());
                    Logger.log(tag + "date" + date);
                    // The time baseline is centerY + 5, which is child top + 40. The date baseline
                    // is 45 px lower, at child top + 85.
                    Logger.log(tag + "time" + hour);
                    //绘制日期
                    c.drawText(date, x, centerY - circleRadius + 20 + 45, dateTextPaint);
                    //绘制时间
                    c.drawText(hour, x, centerY - circleRadius + 20, timeTextPaint);
                }
            }
        }
    }
}
