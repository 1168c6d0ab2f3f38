/*
 * A text view that shows a whole-second counter, counting up or down, either as colon time or as a
 * Chinese-unit string inserted into a string resource. A weak-reference handler posts itself one
 * message per second. Each tick changes updateTime, redraws the text and schedules the next tick.
 * startTimer sets the base value and begins, and stopTimer halts and returns the elapsed seconds.
 * Detaching pauses the ticks and attaching resumes them while isTimerRuning stays set. When a
 * countdown reaches zero it stops and notifies the listener.
 */
package com.dravadex.norbedex.view.widget;

import android.content.Context;
import android.os.Message;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.norbedex.edu.YunApplation;
import com.norbedex.edu.util.WeakReferenceHandler;
import com.dravadex.norbedex.basemodule.util.StringUtils;

public class MyChronometer extends AppCompatTextView {
    /**
     * What code for the tick message. Pending ticks with this code are removed before a new one is
     * sent, which keeps a single tick queued.
     */
    private static final int MSG_UPDATE_TIME = 1000;
    /**
     * Set by setHintStrigId. It switches formatting to the unit style wrapped in that string
     * resource.
     */
    boolean customHint = false;
    private boolean isTimerRuning = false;

    private int hintStrigId;

    private boolean isTimerReduce;

    /**
     * The seconds currently shown. startTime keeps the base so stopTimer can compute the
     * difference.
     */
    private int updateTime;
    private int startTime;
    /**
     * The handler holds this view through a weak reference, and each tick runs on the handler's
     * thread.
     */
    WeakReferenceHandler handler = new WeakReferenceHandler<MyChronometer>(this){
        @Override
        protected void handleMessage(Message msg, MyChronometer outerClass) {
            if (msg.what == MSG_UPDATE_TIME) {
                // A tick still queued after stop does nothing.
                if (!isTimerRuning()) {
                    return;
                }

                if (isTimerReduce) {
                    // From 3 the ticks show 2, 1 and then 0. The next tick finds 0, stops and
                    // calls the listener. It then redraws 0 and posts another tick, which returns
                    // at the running check.
                    if (updateTime > 0) {
                        updateTime--;
                    } else {
                        stop();
                        if (timeReduceFinishListener != null) {
                            timeReduceFinishListener.onTimeReduceFinish();
                        }
                    }
                } else {
                    updateTime++;
                }

                updateTime(updateTime);

                // Clearing first stops ticks from doubling up when another path has already queued
                // one.
                handler.removeMessages(MSG_UPDATE_TIME);
                handler.sendEmptyMessageDelayed(MSG_UPDATE_TIME, 1000);
            }
        }
    };
    private TimeReduceFinishListener timeReduceFinishListener;


    public MyChronometer(Context context) {
        super(context);
    }

    public MyChronometer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyChronometer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes ticking after reattach. Time spent detached is not counted, because no ticks run
        // while detached.
        if (isTimerRuning) {
            handler.removeMessages(MSG_UPDATE_TIME);
            handler.sendEmptyMessageDelayed(MSG_UPDATE_TIME, 1000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops ticks while off screen. isTimerRuning stays true so a later attach can resume.
        handler.removeMessages(MSG_UPDATE_TIME);
        super.onDetachedFromWindow();
    }

    public void setHintStrigId(int id) {
        customHint = true;
        this.hintStrigId = id;
    }

    public void setOnTimeReduceFinishListener(TimeReduceFinishListener listener) {
        this.timeReduceFinishListener = listener;
    }

    public void setTimerReduce(boolean isTimerReduce) {
        this.isTimerReduce = isTimerReduce;
    }

    /**
     * Sets both the current and base values, shows the base at once and schedules the first tick
     * one second later.
     */
    public void startTimer(int baseSeconds) {
        this.updateTime = baseSeconds;
        startTime = baseSeconds;
        start();
    }

    public void start() {
        isTimerRuning = true;
        updateTime(updateTime);
        // No pending tick is removed here. If this is called while already running, the first tick
        // handled clears the extra message.
        handler.sendEmptyMessageDelayed(MSG_UPDATE_TIME, 1000);
    }

    /**
     * Returns the elapsed seconds in either direction. A countdown from 60 stopped at 45 gives 15,
     * and a count-up from 10 stopped at 25 also gives 15.
     */
    public int stopTimer() {
        stop();
        if (isTimerReduce) {
            return startTime - updateTime;
        } else {
            return updateTime - startTime;
        }
    }

    private void stop() {
        handler.removeMessages(MSG_UPDATE_TIME);
        isTimerRuning = false;
    }

    public boolean isTimerRuning() {
        return isTimerRuning;
    }

    private void updateTime(int secondTime) {
        String timeStr;
        if (customHint) {
            timeStr = secToTimeWithHint(secondTime);
            // The formatted duration is passed as the argument of the resource string looked up by
            // hintStrigId.
            timeStr = StringUtils.getStringByKey(YunApplation.context, hintStrigId, timeStr);
        } else {
            timeStr = secToTime(secondTime);
        }
        updateTime = secondTime;
        setText(timeStr);
    }

    /**
     * For 3725 seconds, minute is 62, so hour is 1, minute is 2 and second is 5, giving
     * "01时02分05秒". Under 60 seconds only the seconds part is shown, and zero or negative input
     * gives "00秒".
     */
    private String secToTimeWithHint(int time) {
        String timeStr;
        int hour = 0;
        int minute = 0;
        int second = 0;
        if (time <= 0)
            return "00秒";
        else {
            minute = time / 60;
            if (minute == 0) {
                second = time % 60;
                timeStr = unitFormat(second) + "秒";
            } else if (minute < 60) {
                second = time % 60;
                timeStr = unitFormat(minute) + "分" + unitFormat(second) + "秒";
            } else {
                hour = minute / 60;
                minute = minute % 60;
                second = time - hour * 3600 - minute * 60;

                timeStr = unitFormat(hour) + "时" + unitFormat(minute) + "分"
                        + unitFormat(second) + "秒";
            }
        }
        return timeStr;
    }

    /**
     * 75 gives "01:15" and 3725 gives "01:02:05". Values of 100 hours or more are capped at
     * "99:59:59", and zero or negative input gives "00:00".
     */
    private String secToTime(int time) {
        String timeStr = null;
        int hour = 0;
        int minute = 0;
        int second = 0;
        if (time <= 0)
            return "00:00";
        else {
            minute = time / 60;
            if (minute < 60) {
                second = time % 60;
                timeStr = unitFormat(minute) + ":" + unitFormat(second);
            } else {
                hour = minute / 60;
                if (hour > 99)
                    return "99:59:59";
                minute = minute % 60;
                second = time - hour * 3600 - minute * 60;
                timeStr = unitFormat(hour) + ":" + unitFormat(minute) + ":"
                        + unitFormat(second);
            }
        }
        return timeStr;
    }

    /**
     * Pads 0 to 9 with a leading zero. Negative values and values of two or more digits are
     * returned unchanged.
     */
    private String unitFormat(int i) {
        String retStr = null;
        if (i >= 0 && i < 10)
            retStr = "0" + Integer.toString(i);
        else
            retStr = "" + i;
        return retStr;
    }

    /**
     * Called from the tick handler once a countdown reaches zero.
     */
    public interface TimeReduceFinishListener {
        void onTimeReduceFinish();
    }
}
