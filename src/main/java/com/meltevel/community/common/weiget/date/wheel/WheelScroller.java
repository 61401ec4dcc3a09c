package com.meltevel.community.common.weiget.date.wheel;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.Scroller;

/**
 * Scroller class handles scrolling events and reports them to the wheel listener.
 */
public class WheelScroller {
    // Listener to wheel view
    private WheelScrollListener listener;

    // Messages
    private final int scrollMessage = 0;
    private final int justifyMessage = 1;
    
    // Context
    private Context context;
    
    // Fling detection
    private GestureDetector gestureDetector;
    private GestureDetector.SimpleOnGestureListener gestureListener;
    
    // Scrolling Instance
    private Scroller scroller;
    private int lastScrollY;
    private float lastTouchY;
    private boolean isScrolling;

    /**
     * Drives both animation phases. Each message advances the Scroller, reports the distance since
     * the last step, and re-posts the same message until the Scroller finishes. A finished scroll
     * phase hands over to justify; a finished justify phase ends the session.
     */
    private Handler scrollHandler = new Handler(){
        public void handleMessage(Message message) {
            scroller.computeScrollOffset();
            int currY = scroller.getCurrY();
            // The sign matches the drag deltas in onTouchEvent: going from lastScrollY 0 to currY
            // -30 reports +30.
            int delta = lastScrollY - currY;
            lastScrollY = currY;
            if (delta != 0) {
                listener.onScrollBy(delta);
            }
            
            // Check if scrolling is finished and the wheel is not still. If so
            // start justify message
            if (Math.abs(currY - scroller.getFinalY()) < 1) {
                currY = scroller.getFinalY();
                scroller.forceFinished(true);
            }
            if (!scroller.isFinished()) {
                scrollHandler.sendEmptyMessage(message.what);
            }
            else if (message.what == scrollMessage) {
                scheduleJustify();
            }
            else {
                stopScrolling();
            }
        }
    };

    /**
     * Constructor
     * @param context the current context
     * @param listener the scrolling listener
     */
    public WheelScroller(Context context, WheelScrollListener listener) {
        gestureListener = new GestureDetector.SimpleOnGestureListener() {
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Drag deltas come from ACTION_MOVE in onTouchEvent; this only consumes the
                // gesture.
                return true;
            }
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // The fling starts at 0, so lastScrollY must match or the first delta would
                // include the previous offset.
                lastScrollY = 0;
                // Bounds of plus/minus Integer.MAX_VALUE leave the fling effectively unclamped.
                scroller.fling(0, lastScrollY, 0, (int)-velocityY, 0, 0, -Integer.MAX_VALUE, Integer.MAX_VALUE);
                postMessage(scrollMessage);
                return true;
            }
        };
        
        this.gestureDetector = new GestureDetector(context, gestureListener);
        gestureDetector.setIsLongpressEnabled(false);
        this.scroller = new Scroller(context);
        this.listener = listener;
        this.context = context;
    }

    /**
     * Cancel any pending scroller messages
     */
    private void cancelPendingMessages(){
        scrollHandler.removeMessages(scrollMessage);
        scrollHandler.removeMessages(justifyMessage);
    }

    /**
     * onScrollSettled runs before the justify post. If the listener starts a scroll there,
     * postMessage drops that scrollMessage and the justify message animates it instead, so it ends
     * in stopScrolling rather than another justify.
     */
    private void scheduleJustify(){
        listener.onScrollSettled();
        postMessage(justifyMessage);
    }

    /**
     * Removing both kinds first keeps at most one message loop running.
     */
    private void postMessage(int what){
        cancelPendingMessages();
        scrollHandler.sendEmptyMessage(what);
    }

    private void startScrolling(){
        if (!isScrolling) {
            isScrolling = true;
            listener.onScrollStart();
        }
    }

    void stopScrolling(){
        if (isScrolling){
            listener.onScrollStop();
            isScrolling = false;
        }
    }

    /**
     * Set the the touch event. This method should be called by the view on 
     * the ACTION_DOWN, ACTION_MOVE, ACTION_UP events.
     * @param event the motion event
     * @return always true
     */
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:{
                lastTouchY = event.getY();
                // A new touch halts any fling or justify so the finger takes over at once.
                scroller.forceFinished(true);
                cancelPendingMessages();
                break;
            }
            case MotionEvent.ACTION_MOVE:{
                // lastTouchY moves only after a whole pixel is reported, so fractions accumulate:
                // moves of 0.4 then 0.7 yield 0, then 1.
                int delta = (int)(event.getY() - lastTouchY);
                if (delta != 0) {
                    startScrolling();
                    listener.onScrollBy(delta);
                    lastTouchY = event.getY();
                }
                break;
            }
        }
        // An UP the detector does not consume (no fling) justifies at once. After a fling, justify
        // follows when the fling's loop ends.
        if (!gestureDetector.onTouchEvent(event) && event.getAction() == MotionEvent.ACTION_UP) {
            scheduleJustify();
        }
        return true;
    }

    /**
     * Scroll the wheel
     * @param delta the scroll delta in pixels
     * @param time the time for the scrolling in mills
     */
	public void startScroll(int delta, int time){
        scroller.forceFinished(true);
        lastScrollY = 0;
        // A time of 0 falls back to 400 ms.
        scroller.startScroll(0, 0, 0, delta, time != 0 ? time : 400);
        postMessage(scrollMessage);
        startScrolling();
    }

    /** Cancels current scrolling */
    public void cancelScroll(){
    	// Pending messages stay queued. The next one sees the Scroller finished and proceeds to
    	// justify or stop.
    	scroller.forceFinished(true);
    }
    
    /**
     * Interface for wheel scrolling listener.
     */
    public interface WheelScrollListener{
        /**
         * Scrolling callback called when scrolling is performed.
         * @param delta the scrolling delta in pixels
         */
        void onScrollBy(int delta);

        /** Scrolling is started */
        void onScrollStart();
        /** Scrolling is ended */
        void onScrollStop();
        /** Scrolling has settled and the wheel is about to be justified */
        void onScrollSettled();
    }
}
