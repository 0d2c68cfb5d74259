/*
 * Keeps the application instance and the values other screens read, and runs the full-screen lock.
 * A lock is an overlay view with a one-second countdown, added through WindowManager, that ends
 * when the timer runs out or when the supervision password is entered. showLockView runs a single
 * lock. startTimeTask chains locks and rests through the main-thread handler: each lock's end runs
 * its after-callback, which schedules the next lock after the rest. lockBinding marks whether a
 * lock is showing, and each end adds to the saved lock count and total locked milliseconds, then
 * tells the listener.
 */
package com.daltenix.eleven.common;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.blankj.utilcode.util.ToastUtils;
import com.daltenix.eleven.databinding.DialogSupervisionBinding;
import com.daltenix.eleven.databinding.ViewLockBinding;
import com.daltenix.eleven.ui.mime.tools.net.LockCountListener;
import com.daltenix.eleven.ui.mime.tools.net.PermissionActivity;
import com.daltenix.eleven.utils.SharedPreferencesFactory;
import com.taijinbv.ctvlbg.R;
import com.viterbi.common.base.VTBApplication;

import java.util.Locale;

/** The application: the base library's application with the values the screens read, and the screen lock. */
public class App extends VTBApplication {
    /**
     * Set in onCreate, so it stays null until the application has been created.
     */
    private static App instance;
    /** Distribution channel handed to the ad service and to the privacy page. */
    public static String channelType = "official";
    /** Privacy notes added to the privacy page. */
    public static String appPrivacy = "本应用的测量、换算和网络工具只在本机处理数据，不上传您的个人信息。";

    /**
     * Bound to the main looper. It holds only the pending rest delays, which startTimeTask clears
     * with removeCallbacksAndMessages(null).
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LockCountListener lockCountListener;
    private ViewLockBinding lockBinding;
    /**
     * Cancelled in unlock, so an early unlock never lets onFinish unlock a second time.
     */
    private CountDownTimer lockTimer;
    /**
     * Replaced on every lock that shows; the task chain's callback lives here until the lock ends.
     */
    private Runnable afterLock;
    /**
     * Taken from elapsedRealtime, so the locked time added in unlock does not change when the wall
     * clock is set.
     */
    private long lockStart;
    private TextToSpeech tts;
    /**
     * Task minutes for a lock and a rest, and the locks still to run; startTimeTask overwrites all
     * three.
     */
    private int taskLock, taskRest, taskLoops;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /** Told the current counts at once, then each time a lock ends and the counters grow; null stops it. */
    public void setLockCountListener(LockCountListener listener) {
        lockCountListener = listener;
        if (listener != null) listener.updateLockCount();
    }

    /** Locks the screen for the KEY_LOCK_TIME minutes chosen in LockTimeDialog. */
    public void showLockView() {
        // Minutes are multiplied by a long literal, so the product is long and cannot overflow
        // int. The default of 0 gives 0 ms, which lock ignores.
        lock(SharedPreferencesFactory.getInteger(this, "KEY_LOCK_TIME", 0) * 60_000L, null);
    }

    /** Locks lockTime minutes, then rests xiuxiTime minutes, loopCount locks in all; each lock speaks KEY_LANGUAGE. */
    public void startTimeTask(int lockTime, int xiuxiTime, int loopCount) {
        // Drops any rest still waiting from an earlier task, so two chains never run at once.
        handler.removeCallbacksAndMessages(null);
        taskLock = lockTime;
        taskRest = xiuxiTime;
        taskLoops = loopCount;
        nextTaskLock();
    }

    private void nextTaskLock() {
        // Post-decrement: with loopCount 3 the checks see 3, 2 and 1 and lock three times, and the
        // fourth call sees 0 and stops. If lock returns without showing (a lock already up, zero
        // minutes, no overlay permission), the callback is never stored and the chain ends.
        if (taskLoops-- <= 0) return;
        speak(SharedPreferencesFactory.getString(this, "KEY_LANGUAGE", ""));
        lock(taskLock * 60_000L, () -> handler.postDelayed(this::nextTaskLock, taskRest * 60_000L));
    }

    private void speak(String text) {
        // An empty KEY_LANGUAGE speaks nothing. The engine is made on the first call and reused
        // after that.
        if (text.isEmpty()) return;
        if (tts != null) {
            tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, "lock");
            return;
        }
        tts = new TextToSpeech(this, status -> {
            // The first text is spoken only once the engine reports SUCCESS in its init callback.
            if (status == TextToSpeech.SUCCESS) tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, "lock");
        });
    }

    private static int overlayType() {
        // From API 26 overlays must use TYPE_APPLICATION_OVERLAY; older versions take TYPE_PHONE.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
    }

    /** Covers the screen with view_lock for millis (none while one shows); needs the overlay permission. */
    private void lock(long millis, Runnable after) {
        // Only one lock at a time, and a zero or negative duration does nothing.
        if (lockBinding != null || millis <= 0) return;
        if (!Settings.canDrawOverlays(this)) {
            ToastUtils.showShort("请先开启悬浮窗权限");
            // Started from the application context, so FLAG_ACTIVITY_NEW_TASK is needed.
            startActivity(new Intent(this, PermissionActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return;
        }
        // The application context has no activity theme, so the app theme is wrapped in so the
        // lock view inflates styled.
        Context themed = new ContextThemeWrapper(this, R.style.AppTheme);
        ViewLockBinding binding = ViewLockBinding.inflate(LayoutInflater.from(themed));
        // The password is read once here, so changing it during a lock does not affect that lock.
        String password = SharedPreferencesFactory.getString(this, "KEY_PASSWORD", "");
        binding.setTimeCount(timeLeft(millis));
        binding.setOnClickListener(v -> showSupervision(themed, password));
        binding.tvUnlock.setVisibility(password.isEmpty() ? View.GONE : View.VISIBLE);
        ((WindowManager) getSystemService(WINDOW_SERVICE)).addView(binding.getRoot(), new WindowManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, overlayType(), 0, PixelFormat.OPAQUE));
        // Set only after addView has succeeded; the guard above and unlock both depend on it.
        lockBinding = binding;
        afterLock = after;
        lockStart = SystemClock.elapsedRealtime();
        lockTimer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long left) {
                binding.setTimeCount(timeLeft(left));
            }

            @Override
            public void onFinish() {
                unlock();
            }
        }.start();
    }

    private static String timeLeft(long millis) {
        // Rounds up to whole seconds, so the label never shows 00:00 early. For example, 61,500 ms
        // becomes 62 s, shown as "01:02".
        long s = (millis + 999) / 1000;
        return String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }

    /** Asks for the supervision password; only the right one unlocks early. */
    private void showSupervision(Context themed, String password) {
        Dialog dialog = new Dialog(themed);
        DialogSupervisionBinding b = DialogSupervisionBinding.inflate(LayoutInflater.from(dialog.getContext()));
        dialog.setContentView(b.getRoot());
        // A Dialog from a non-activity context has no window token, so it takes the overlay type
        // to appear above the lock.
        dialog.getWindow().setType(overlayType());
        b.setOnClickListener(v -> {
            // Both dialog buttons come here: any button but btn_confirm just dismisses, and a
            // wrong password keeps the dialog open.
            boolean confirm = v.getId() == R.id.btn_confirm;
            if (confirm && !password.equals(b.editPassword.getText().toString())) {
                ToastUtils.showShort("密码错误，请重新输入");
                return;
            }
            dialog.dismiss();
            // The timer may already have ended the lock while the dialog was open, so unlock runs
            // only if a lock is still showing.
            if (confirm && lockBinding != null) unlock();
        });
        dialog.show();
    }

    /** Removes the lock view and adds this lock to KEY_LOCK_COUNT and KEY_LOCK_TIME_COUNT. */
    private void unlock() {
        lockTimer.cancel();
        ((WindowManager) getSystemService(WINDOW_SERVICE)).removeView(lockBinding.getRoot());
        lockBinding = null;
        SharedPreferencesFactory.saveInteger(this, "KEY_LOCK_COUNT", SharedPreferencesFactory.getInteger(this, "KEY_LOCK_COUNT", 0) + 1);
        // Adds the time actually elapsed, so an early unlock counts less than the chosen minutes.
        SharedPreferencesFactory.saveLong(this, "KEY_LOCK_TIME_COUNT",
                SharedPreferencesFactory.getLong(this, "KEY_LOCK_TIME_COUNT", 0L) + SystemClock.elapsedRealtime() - lockStart);
        if (lockCountListener != null) lockCountListener.updateLockCount();
        // Runs last, after the counters are saved; in a task this schedules the next lock.
        if (afterLock != null) afterLock.run();
    }
}
