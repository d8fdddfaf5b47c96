/*
 * Runs a repeating java.util.Timer whose background task only posts an empty Message to a Handler.
 * The Handler calls the registered delegate's tickCounting on the thread whose Looper it was bound
 * to when this object was built, so ticks arrive there rather than on the timer thread.
 * startTimerTask replaces any running timer, stopTimerTask cancels it, and the delegate can be
 * swapped or cleared at any time.
 */
package com.share.wxmart.utils;

import android.os.Handler;
import android.os.Message;

import java.util.Timer;
import java.util.TimerTask;

/**
 * @description 自定义定时器类
 */
public class HMCustomTimer {

	private Timer cusTimer;
	private TimerTask cusTimerTask;
	private boolean isRunning = false;	//记录定时器任务是否正在运行
	private HMCustomTimerDelegate delegate;
	
	private Handler mHandler = new Handler(){
		@Override
		public void handleMessage(android.os.Message msg) {
			// The delegate check lets ticks that were already queued when unRegisDelegate ran
			// arrive without effect.
			if (msg != null && delegate != null) {
				delegate.tickCounting();
			}
		};
	};
	
	/*取消代理变量*/
	public void unRegisDelegate() {
		if (delegate != null) {
			delegate = null;
		}
	}
	
	/*注册代理变量*/
	public void regisDelegate( HMCustomTimerDelegate delegate ) {
		this.delegate = delegate;
	}
	
	/*开始定时器任务*/
	public void startTimerTask(int delay,int period) {
		// Negative values return early and leave any running timer untouched.
		if (delay < 0 || period < 0) {
			return;
		}
		stopTimerTask(); // a timer already running is cancelled, not left ticking
		cusTimer = new Timer();
		cusTimerTask = new TimerTask() {
			@Override
			public void run() {
				Message msg = new Message();
				mHandler.sendMessage(msg);
			}
		};
		cusTimer.schedule(cusTimerTask, delay, period);
		isRunning = true;
	}
	
	/*停止定时器任务*/
	public void stopTimerTask() {
		if (cusTimer != null && cusTimerTask != null) {
			cusTimerTask.cancel();
			cusTimer.cancel();
			cusTimerTask = null;
			cusTimer = null;
		}
		isRunning = false;
	}
	
	/*判断定时器在运行中*/
	public boolean isTimerRunning() {
		if (cusTimerTask != null && cusTimer != null) {
			return isRunning;
		}
		return false;
	}
	
	public interface HMCustomTimerDelegate {
		
		public void tickCounting();

	}

}
