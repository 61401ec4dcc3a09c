/*
 * Draws a vertical timeline in the left margin of a RecyclerView. Every visible row gets a hollow
 * circle joined to its neighbours by line segments, and rows that have data also get a date and
 * time written to the left of the circle. getItemOffsets reserves the space that onDraw paints
 * into, so both depend on leftOffset, topOffset and circleRadius, which the constructor sets once.
 * The stored list is indexed by adapter position and must stay aligned with the adapter's items.
 */
package com.eltenor.owner.module.article;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.eltenor.owner.R;
import com.eltenor.owner.bean.ArticleCheckBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ArticleDividerItemDecoration extends RecyclerView.ItemDecoration {

    private String className = ArticleDividerItemDecoration.class.getName();

    private Paint linePaint;//画刻度线

    private Paint circlePaint;//画标记圆点

    private Paint borderPaint;

    private int leftOffset;//item左边偏移量
    private int topOffset;//item上方偏移量

    private int circleRadius;

    private List<ArticleCheckBean> dataList;

    private Paint timePaint;

    private Paint datePaint;

    public ArticleDividerItemDecoration(Context context, List<ArticleCheckBean> dataList) {

        linePaint = new Paint();
        linePaint.setColor(context.getResources().getColor(R.color.color_999999));
        linePaint.setStrokeWidth(2);

        circlePaint = new Paint();
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setColor(context.getResources().getColor(R.color.color_face_state));
        circlePaint.setAntiAlias(false);
        circlePaint.setStrokeWidth(4);

        borderPaint = new Paint();
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(context.getResources().getColor(R.color.color_face_state));
        borderPaint.setAntiAlias(false);
        borderPaint.setStrokeWidth(4);

        timePaint = new Paint();
        timePaint.setColor(context.getResources().getColor(R.color.color_333333));
        timePaint.setTextSize(40);

        datePaint = new Paint();
        datePaint.setColor(context.getResources().getColor(R.color.color_999999));
        datePaint.setTextSize(45);

        // Fixed pixel sizes: a 350px left gutter for the line and text, a 50px gap above each row
        // and a 15px marker radius; none of them scale with screen density.
        leftOffset = 5 * 70;
        topOffset = 50;
        circleRadius = 15;
        this.dataList = dataList;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // The negative right inset lets each row reach 50px past the RecyclerView's right edge
        // instead of narrowing it.
        outRect.set(leftOffset,topOffset,-1*50,0); //(int left, int top, int right, int bottom)
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        if(null != dataList && dataList.size() > 0){
            final int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View view = parent.getChildAt(i);
                //点的圆心坐标
                float cx = view.getLeft() - leftOffset / 20;
                float cy = view.getTop() + topOffset - circleRadius;
                // 画原点 (cx,cy) 左边减去左偏移,top加上偏移位置,半径,paint
                c.drawCircle(cx, cy, circleRadius, circlePaint);
                // 画线
                c.drawLine(cx, view.getTop() - topOffset, cx, cy - circleRadius, linePaint);
                // 画线
                c.drawLine(cx, cy + circleRadius, cx, view.getBottom(), linePaint);
                // The upper segment runs from 50px above the row down to the circle's top, and the
                // lower one from the circle's bottom to the row's bottom, so consecutive rows form
                // one line broken only by each circle. Markers are drawn before this position
                // check, so rows outside dataList still get them.
                int position = parent.getChildAdapterPosition(view);
                if (position < 0 || position >= dataList.size()) {
                    continue;
                }

                // In integer maths 350 * 5 / 6 = 291, so the text starts 291px left of the row,
                // inside the gutter.
                float textBorderX = view.getLeft() - leftOffset * 5 / 6;
                // 画文字
                String dateTime =String.valueOf(dataList.get(position).getDate());
                // getDate is read as whole seconds since the epoch and must parse as a long; "0"
                // and empty values draw no text. For a row at top 100 the time baseline is y 140
                // and the date baseline is y 185, both formatted in the default time zone.
                if(!TextUtils.isEmpty(dateTime) && !dateTime.equals("0")){
                    SimpleDateFormat dataFormat = new SimpleDateFormat("yyyy-MM-dd");
                    SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
                    String date = dataFormat.format(new Date(Long.parseLong(dateTime) * 1000));
                    String time = timeFormat.format(new Date(Long.parseLong(dateTime) * 1000));
                    c.drawText(date, textBorderX, cy - circleRadius + 65, datePaint);
                    c.drawText(time, textBorderX, cy - circleRadius + 20, timePaint);
                }

            }
        }
    }
}
