/*
 * A timer task that, on each run, queues a message for one second later; the handler then scrolls
 * the ListView 5 pixels.
 */
package com.cyrotec.app.mass.user_auth.helper;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.ListView;

import com.cyrotec.app.mass.user_auth.viewEntity.TreasureCommentEntity;

import java.util.List;
import java.util.TimerTask;

/**
 * 定时任务
 */
public class TimeTaskScroll extends TimerTask {


    ListView listView;
    /**
     * A no-argument Handler binds to the creating thread's Looper, so the scroll runs there rather
     * than on the timer thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            listView.smoothScrollBy(5, 0);//5是像素
        }
    };

    public TimeTaskScroll(Context context, ListView lv, List<TreasureCommentEntity> mList) {
        super();
        listView = lv;
    }

    @Override
    public void run() {
        Message message = handler.obtainMessage();
        handler.sendMessageDelayed(message, 1000L);//1000是毫秒
    }
}
