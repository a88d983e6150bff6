/*
 * Reports foreground play time as a repeating heartbeat event, driven by an Android Handler and
 * lifecycle events. resume() queues a delayed message 19. handleMessage sends the event, adds the
 * played milliseconds to a running total, and queues the next message with a growing interval.
 * ON_PAUSE cancels the queued message and saves how much of the current interval is left. The next
 * resume() waits only that remainder and adds the paused span to pausedTime, so the pause is
 * subtracted from the next played duration. All state lives in the single instance held by
 * HeartbeatHolder.
 */
package com.priravex.avatorandroidsdk;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.priravex.base.log.LogEvents;
import com.priravex.base.log.EventLogger;
import com.priravex.base.util.AvatorStrings;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicLong;

public class HeartbeatHandler extends Handler implements LifecycleEventObserver {

    /**
     * Counts heartbeats sent so far; it is only read for log output.
     */
    public int sendCount = 0;
    // 心跳间隔(秒)：10、20、30，之后保持60
    public final int[] intervals = { 10, 20, 30, 60 };
    /**
     * Starts at 0, so the first heartbeat comes 10 s after the first resume; it rises by one per
     * send until maxIndex (3), giving delays of 10, 20, 30, 60, 60, ... seconds.
     */
    public int intervalIndex = 0;
    public final int maxIndex = intervals.length - 1;
    /**
     * Never reset, so each event carries the cumulative play time rather than the time since the
     * previous heartbeat.
     */
    public final AtomicLong totalSentMs = new AtomicLong(0);
    /**
     * Cleared after each send, so it only holds pauses inside the current interval.
     */
    public final AtomicLong pausedTime = new AtomicLong(0); // 暂停累积ms
    public volatile long startTime = 0;     // start运行基准，不重置
    public volatile long lastTickTime = 0; // 最近一次心跳发送的时间
    public volatile long pauseStart = 0;           // 0 = 不在暂停中
    public volatile long pendingDelay = 0;     // pause已算delay，缓存resume使用
    public volatile boolean running = false;        // running-pause状态

    /**
     * running-pause生命周期
     * */
    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        Log.i("AvatorHeartbeat", String.format("onStateChanged - %s", event.name()));
        switch (event) {
            case ON_RESUME: this.resume(); break;
            case ON_PAUSE: {
                // Does nothing unless a heartbeat is scheduled, so a repeated ON_PAUSE cannot
                // overwrite pauseStart or pendingDelay.
                if (this.running) {
                    this.running = false;
                    this.removeMessages(19);
                    this.pauseStart = SystemClock.elapsedRealtime();
                    final long last = this.lastTickTime == 0 ? this.startTime : this.lastTickTime;
                    final long sendExp = this.pauseStart - last;
                    final int nowIdx = this.intervalIndex;
                    final long nowInterval = this.intervals[nowIdx] * 1000L;
                    final long pt = this.pausedTime.get();
                    // The remaining wait is the interval minus the time already run since the last
                    // tick; pausedTime is added back because that wall-clock gap includes earlier
                    // pauses in this interval. Example: a 20000 ms interval, last tick at 100000,
                    // pause at 112000 and no earlier pause give 8000 ms.
                    this.pendingDelay = Math.max(0, nowInterval - sendExp + pt);
                    final long remainExp = this.pauseStart - last + pt;
                    final long remainInterval = nowInterval - this.pendingDelay;
                    Log.i("AvatorHeartbeat", String.format("HeartBeat - pause[%d-%d] => %dms(+%d) = %d - [%d](%d - %d + %d)",
                            this.sendCount, nowIdx, this.pendingDelay, remainInterval,
                            nowInterval, remainExp, this.pauseStart, last, pt));
                }
                break;
            }
            default: break;
        }
    }

    /**
     * 单例
     * */
    public static final class HeartbeatHolder {
        /**
         * Created when HeartbeatHolder is first loaded; the no-argument Handler constructor binds
         * it to that thread's Looper, so that thread must have one, and every message is handled
         * there.
         */
        public static final HeartbeatHandler INSTANCE = new HeartbeatHandler();
    }

    /**
     * 私有构造函数，防止外部实例化
     * */
    private HeartbeatHandler() {
        super();
    }

    /**
     * 启动发起
     * */
    public final void resume() {
        // Returning early keeps a duplicate ON_RESUME from rescheduling and from adding pause time
        // twice.
        if (this.running) return;
        this.running = true;
        // Set once; it is the reference point only for the first heartbeat, while lastTickTime is
        // still 0.
        if (this.startTime == 0) {
            this.startTime = SystemClock.elapsedRealtime();
        }
        // Adds the paused span so handleMessage can subtract it from the wall time since the last
        // tick. Example: paused from 112000 to 117000 adds 5000.
        if (this.pauseStart != 0) {
            final long now = SystemClock.elapsedRealtime();
            this.pausedTime.addAndGet(now - this.pauseStart);
            this.pauseStart = 0;
        }
        // A saved remainder of 0 counts as none, so a heartbeat that was already due at pause time
        // waits a full interval after resume.
        final long delay = this.pendingDelay > 0
                ? this.pendingDelay
                : this.intervals[this.intervalIndex] * 1000L;
        if (this.pendingDelay > 0) {
            this.pendingDelay = 0;
        }
        // Removing first keeps at most one message 19 queued.
        this.removeMessages(19);
        this.sendEmptyMessageDelayed(19, delay);
        Log.i("AvatorHeartbeat", String.format("HeartBeat - resume[%d-%d] => %dms - %dms",
                this.sendCount, this.intervalIndex, this.pauseStart, delay));
    }

    /**
     * 发送心跳并安排下一次
     * */
    @Override
    public final void handleMessage(final Message msg) {
        // A message that arrives while paused is skipped because running is false.
        if (msg.what == 19 && this.running) {
            final long now = SystemClock.elapsedRealtime();
            final long paused = this.pausedTime.get();
            final long last = this.lastTickTime == 0 ? this.startTime : this.lastTickTime;
            // Continuing the example: firing at 125000 with 5000 ms paused and the last tick at
            // 100000 gives 20000 ms played.
            final long playedMs = Math.max(0, now - paused - last);
            final long total = this.totalSentMs.get();
            // This holds the new cumulative total after adding playedMs. It is reported in whole
            // seconds, truncated, so 20500 ms reports 20.
            final long newTotal = this.totalSentMs.addAndGet(playedMs);
            final int seconds = (int) (newTotal / 1E3); // 上报事件, 游戏时长S
            // @formatter:off
            Log.i("AvatorHeartbeat",
                    String.format("HeartBeat - send[%d-%d] => %dms = %d - %d - %d => %dms = %d + %d => %ds",
                            sendCount, intervalIndex, playedMs, now, paused, last, newTotal, total, playedMs, seconds));
            EventLogger.avatorlog(LogEvents.avatorNATIVE_HEARTBEAT, new HeartbeatPayload(seconds));
            // @formatter:on
            this.sendCount++;
            // Pauses are counted per interval, so they are cleared once this tick becomes the new
            // reference point.
            this.pausedTime.set(0);
            this.lastTickTime = now;
            if (this.intervalIndex < this.maxIndex) {
                this.intervalIndex++;
            }
            final long interval = this.intervals[this.intervalIndex] * 1000L;
            // @formatter:off
            Log.i("AvatorHeartbeat",
                    String.format("HeartBeat - next[%d-%d] - %dms",
                            this.sendCount, this.intervalIndex, interval));
            // @formatter:on
            this.removeMessages(19);
            this.sendEmptyMessageDelayed(19, interval);
            super.handleMessage(msg);
        }
    }

    /**
     * 呼吸参数
     * */
    public static final class HeartbeatPayload extends HashMap<String, String> {

        /**
         * Holds one entry: the cumulative seconds as a decimal string under
         * AvatorStrings.pass_time.
         */
        public HeartbeatPayload(final int seconds) {
            this.put(AvatorStrings.pass_time, Long.toString(seconds));
        }
    }
}
