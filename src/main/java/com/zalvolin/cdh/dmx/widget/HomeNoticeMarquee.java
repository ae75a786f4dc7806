/*
 * startRolling sets the slide animations from orientation and runs roll, which shows the next
 * record and reposts itself. setDataArray swaps the list and restarts from its first item at the
 * next roll. stopRolling cancels the pending post.
 */
package com.zalvolin.cdh.dmx.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.zalvolin.cdh.dmx.network.bean.GameRecordInfo;

import java.util.List;

/**
 * Shows one catch "xx 抓到了 yy" at a time and rolls to the next every 3 s;
 * orientation 1 rolls up, 0 rolls in from the right.
 */
public class HomeNoticeMarquee extends TextSwitcher {
    /**
     * Read when startRolling builds the animations, so a change takes effect only at the next
     * start.
     */
    public int orientation;
    private List<GameRecordInfo> data;
    /**
     * Keeps growing and is wrapped by the modulo: with 3 records the items shown are 0, 1, 2, 0, 1
     * and so on.
     */
    private int index;
    private final Runnable roll = new Runnable() {
        @Override
        public void run() {
            // An empty or missing list ends the loop, since nothing is reposted; startRolling must
            // be called again once data arrives.
            if (data == null || data.isEmpty()) return;
            GameRecordInfo item = data.get(index++ % data.size());
            setText(item.nick_name + " 抓到了 " + item.doll_name);
            postDelayed(this, 3000);
        }
    };

    public HomeNoticeMarquee(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The switcher takes its two TextViews from this factory and alternates between them;
        // single line keeps each notice on one row.
        setFactory(new ViewFactory() {
            @Override
            public View makeView() {
                TextView tv = new TextView(getContext());
                tv.setSingleLine();
                return tv;
            }
        });
    }

    private Animation slide(float from, float to) {
        int s = Animation.RELATIVE_TO_SELF;
        // Values are fractions of the view's own size. Orientation 1 moves along Y and any other
        // value along X; the incoming text goes from 1 to 0 and the outgoing from 0 to -1.
        Animation a = orientation == 1
                ? new TranslateAnimation(s, 0, s, 0, s, from, s, to)
                : new TranslateAnimation(s, from, s, to, s, 0, s, 0);
        // The 500 ms slide ends well inside the 3 s interval between rolls.
        a.setDuration(500);
        return a;
    }

    public void setDataArray(List<GameRecordInfo> data) {
        this.data = data;
        // Does not restart rolling; the next roll shows the new list's first item.
        index = 0;
    }

    public void startRolling() {
        // Cancels any pending roll first, so repeated starts don't run two loops at double speed.
        removeCallbacks(roll);
        setInAnimation(slide(1, 0));
        setOutAnimation(slide(0, -1));
        roll.run();
    }

    public void stopRolling() {
        removeCallbacks(roll);
    }
}
