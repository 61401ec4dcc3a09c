/*
 * Star rating view made of a horizontal LinearLayout of maxCount equal-width cells, each a
 * FrameLayout holding one ImageView, with the first count stars drawn filled and the rest empty.
 * Every change goes through setCount, which clamps to 0..maxCount, redraws, and tells the listener
 * only when the value moves. onInterceptTouchEvent sends all touches to onTouchEvent, which maps
 * the pointer's x to a position on press, drag and release. Star clicks instead pass through
 * OnClickAspect and RatingBarClickClosure to onStarClicked.
 */
package com.eltenor.owner.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.eltenor.owner.aspect.OnClickAspect;

public class RatingBar extends FrameLayout implements View.OnClickListener{

    private static org.aspectj.lang.JoinPoint.StaticPart joinPoints;

    private static final String TAG = RatingBar.class.getSimpleName();

    static {
        initJoinPoints();
    }

    /**
     * Defaults hold when attrs is null; otherwise initAttributes overwrites maxCount, count, the
     * drawables, space and both rating flags from XML.
     */
    private int maxCount = 5;
    private int count = 0;
    private Drawable fillDrawable = null;
    private Drawable emptyDrawable = null;
    private OnRatingChangeListener changeListener = null;
    /**
     * Left margin in pixels, put on a cell whose star and left neighbour both show a drawable; see
     * updateStars.
     */
    private int space = 0;
    private boolean touchRating = true;
    private boolean clickRating = true;
    private ImageView[] stars = null;
    private LinearLayout container;
    private Context context;
    private float downX = 0 , downY = 0;

    private int pressedPosition = 0;

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initAttributes(context, attrs);
    }

    public RatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initAttributes(context, attrs);
    }

    @Override
    public void setClickable(boolean clickable) {
        //Ignore clickable changes; the stars handle their own clicks.
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;//intercept all touch events so the bar handles them itself.
    }

    @Override
    public void onClick(View v) {
        try {
            org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(joinPoints, this, this, v);
            OnClickAspect aspectOf = OnClickAspect.getInstance();
            Object[] state = {this, v, joinPoint};
            //交给切面的环绕通知，由它执行 onStarClicked
            aspectOf.aroundClick(new RatingBarClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void onStarClicked(RatingBar ratingBar, View v, org.aspectj.lang.JoinPoint joinPoint) {
        // Tags are 0-based indices from createStars, so a click on the third star (tag 2) sets the
        // count to 3.
        ratingBar.setCount((Integer) v.getTag() + 1);
    }

    private static void initJoinPoints() {
        org.aspectj.runtime.reflect.Factory jp = new org.aspectj.runtime.reflect.Factory("RatingBar.java", RatingBar.class);
        joinPoints = jp.makeSJP(
                "method-execution"
                , jp.makeMethodSig("1", "onClick", "com.eltenor.owner.base.widget.RatingBar", "android.view.View", "v", "", "void")
                , 316);
    }

    //原样抛出，不包装
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private void createStars(int maxCount){
        if(this.container.getChildCount() > 0){
            this.container.removeAllViews();
        }

        this.stars = new ImageView[maxCount];

        for (int i = 0; i < this.stars.length; i++) {
            FrameLayout frameLayout = new FrameLayout(this.getContext());
            // Width 0 with weight 1 and height MATCH_PARENT (-1) gives every cell an equal share
            // of the width and the full height.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0,-1,1f);
            this.container.addView(frameLayout, layoutParams);

            this.stars[i] = new ImageView(this.getContext());
            ImageView star = this.stars[i];
            star.setOnClickListener(this);
            star.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

            star.setTag(i);

            FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(-1,-1, Gravity.CENTER);
            frameLayout.addView(star, frameLayoutParams);
        }

        // Drawables and margins are applied only once the stars array is full, since updateStars
        // walks all of it.
        this.updateStars();
    }

    private View getStarAt(int pos){
        // Returns the cell FrameLayout, not the ImageView, so getPositionFromEvent reads the
        // cell's bounds and margins.
        return this.container.getChildAt(pos);
    }

    private int getPositionFromEvent(MotionEvent ev){

        float pointerX = ev.getRawX();

        // The result is 1 plus the number of cells whose right edge lies left of the pointer. With
        // five 40px cells starting at screen x 0, x 95 passes 40 and 80 and gives 3; x 250 gives
        // 6, which setCount clamps to 5; with no stars it is 1.
        int pos = 1;
        for (int i = 0; i < this.getMaxCount(); i++) {
            //查看view是否在坐标里
            Rect rect = new Rect();
            View view = this.getStarAt(i);

            view.getGlobalVisibleRect(rect);
            ViewGroup.MarginLayoutParams mLayoutParams = (MarginLayoutParams) view.getLayoutParams();
            //x在该星的右侧
            if(pointerX > (rect.right + mLayoutParams.rightMargin)){
                pos++;
            }
        }

        return pos;
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        this.context = context;

        if(attrs != null){
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RatingBar);

            this.maxCount = a.getInteger(R.styleable.RatingBar_rb_max_count , 5);
            this.count = a.getInteger(R.styleable.RatingBar_rb_count , 0);
            this.fillDrawable = a.getDrawable(R.styleable.RatingBar_rb_fill);
            this.emptyDrawable = a.getDrawable(R.styleable.RatingBar_rb_empty);
            this.space = a.getDimensionPixelSize(R.styleable.RatingBar_rb_space , 0);
            this.clickRating = a.getBoolean(R.styleable.RatingBar_rb_click_rating , true);
            this.touchRating = a.getBoolean(R.styleable.RatingBar_rb_touch_rating , true);

            a.recycle();

            //最小0颗星
            this.maxCount = Math.max(0 , this.maxCount);
            // Clamped only on this XML path: rb_max_count 3 with rb_count 7 gives count 3, and a
            // negative max gives 0.
            this.count = Math.max(0 , Math.min(this.count , this.maxCount));
        }
        // The container must exist before createStars adds cells to it, and createStars then reads
        // the count and drawables set above.
        this.container = new LinearLayout(context);

        this.addView(this.container , new ViewGroup.LayoutParams(-1 , -1));

        this.createStars(this.maxCount);
    }

    private void updateStars(){

        for (int i = 0; i < this.stars.length; i++) {
            ImageView star = this.stars[i];

            //设置star为fill还是empty.
            star.setImageDrawable(i < this.count ? this.fillDrawable : emptyDrawable);
            //margin处理
            ViewParent parent = star.getParent();
            // Margins go on the star's parent cell, whose LinearLayout.LayoutParams extend
            // MarginLayoutParams, so the cast holds.
            ViewGroup viewGroup = (ViewGroup) parent;
            MarginLayoutParams layoutParams = (MarginLayoutParams) viewGroup.getLayoutParams();
            // With space 8 and both drawables set, star 0 gets no margin and stars 1 to 4 get 8px;
            // with emptyDrawable null and count 2, only star 1 gets 8px.
            if(star.getDrawable() != null && i-1 >= 0 && this.stars[i-1].getDrawable() != null ){
                layoutParams.setMargins(this.space, 0, 0, 0);
            }else{
                layoutParams.setMargins(0,0,0,0);
            }

            viewGroup.setLayoutParams(layoutParams);

        }

    }

    public int getCount() {
        return count;
    }

    public int getMaxCount(){
        return maxCount;
    }

    public void setCount(int count) {

        // On a five-star bar, setCount(9) stores 5 and setCount(-1) stores 0.
        count = Math.max(0 , Math.min(this.maxCount , count));

        // A no-op returns before redrawing, so the listener hears only real changes.
        if(count == this.count){
            return;
        }

        int old = this.count;
        this.count = count;

        this.updateStars();

        // Runs after count and the stars are updated, so getCount inside the callback returns the
        // new value.
        if(changeListener != null){
            changeListener.onRatingChanged(this, old , this.count);
        }
    }

    public void setOnRatingChangeListener(@Nullable OnRatingChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        int action = ev.getAction();
        switch (action){
            case MotionEvent.ACTION_UP:
                // A tap rates only if the release lands on the press position recorded at
                // ACTION_DOWN; releasing elsewhere keeps whatever a drag set.
                if(this.clickRating){
                    int pos = this.getPositionFromEvent(ev);
                    if (pos == this.pressedPosition){
                        this.setCount(pos);
                    }
                }

                break;
            case MotionEvent.ACTION_MOVE:
                if(this.touchRating){
                    // downX and downY are reset only when the rating is taken below, so this is the
                    // distance since the press or the last rated move. A drag rates each time it has
                    // gone the touch slop, however small its steps.
                    float dx = ev.getX() - this.downX;
                    float dy = ev.getY() - this.downY;
                    int distance = (int) Math.round(Math.sqrt(Math.pow(dx, 2) + Math.pow(dy,2)));
                    if(distance >= ViewConfiguration.getTouchSlop()){
                        this.setCount(this.getPositionFromEvent(ev));

                        this.downX = ev.getX();
                        this.downY = ev.getY();
                    }
                }

                break;
            case MotionEvent.ACTION_DOWN:
                this.downX = ev.getX();
                this.downY = ev.getY();

                this.pressedPosition = this.getPositionFromEvent(ev);

                // Returning true on ACTION_DOWN claims the gesture so later MOVE and UP events
                // come here.
                return true;
        }

        // MOVE, UP and every other action reach here; super runs its own handling and false is
        // returned.
        super.onTouchEvent(ev);

        return false;

    }

    public interface OnRatingChangeListener{
        void onRatingChanged(RatingBar ratingBar, int oldCount, int newCount);

    }
}
