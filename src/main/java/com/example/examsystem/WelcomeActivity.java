/*
 * Splash screen. onCreate places the first title a quarter of the way down the screen and starts
 * four animation sets: two titles sliding in from opposite sides, a white line that fades in and
 * then shrinks and slides away, and a swinging cartoon. It also schedules a Timer to open
 * SelectCourseActivity at 4200 ms. onPostCreate asks SystemUiHider to hide the system UI 100 ms
 * later through a Handler, onDestroy cancels the timer, and the back key opens the exit dialog.
 */
package com.example.examsystem;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.examsystem.util.ActivityManager;
import com.example.examsystem.util.SystemExitDialog;
import com.example.examsystem.util.SystemUiHider;
import com.example.examsystemshou.R;

import java.util.Timer;
import java.util.TimerTask;

public class WelcomeActivity extends Activity {
	
	/*初始化动画所需要的变量*/
	private TextView content1 = null;    
	private TextView content2 = null;
	private TextView whiteLine1 = null;
	private RelativeLayout.LayoutParams  lp1 = null;
	private RelativeLayout.LayoutParams  lp2 = null;
	private int height = 0;
	private ImageView cartoon = null;
	int version = Build.VERSION.SDK_INT;            //获取Android版本号
	
	/**
	 * A bitwise OR of two SystemUiHider flags, passed to getInstance so that both are requested at
	 * once.
	 */
	private static final int HIDER_FLAGS = SystemUiHider.FLAG_FULLSCREEN | SystemUiHider.FLAG_HIDE_NAVIGATION;

	/**
	 * An instance of the {@link SystemUiHider} class to provide utilities for
	 * controlling the system UI.
	 */
	private SystemUiHider mSystemUiHider;
	private Timer timer = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.welcome);
		
		ActivityManager.getInstance().addActivity(this);  //将该Ativity加入到ActivityManager中管理，方便退出系统
		
		WindowManager wm = (WindowManager)WelcomeActivity.this.getSystemService(Context.WINDOW_SERVICE);
		// The height is in pixels; for example, a height of 1920 gives the top margin below as
		// 1920 * 1 / 4 = 480.
		height = wm.getDefaultDisplay().getHeight();
		content1 = (TextView) super.findViewById(R.id.fullscreen_content);
		content2 = (TextView) super.findViewById(R.id.fullscreen_content2);
		lp1 =  new RelativeLayout.LayoutParams (RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		lp1.setMargins(0, height * 1 / 4, 0, 0);   //设置边界位置参数，因为是相对布局，所以要全用屏幕的相对位置
		lp2=  new  RelativeLayout.LayoutParams (RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		
		
		content1.setLayoutParams(lp1);
		
		whiteLine1 = (TextView) super.findViewById(R.id.white_line1);
		cartoon = (ImageView) super.findViewById(R.id.cartoon);    
		
		// Passing true makes the interpolator set on the AnimationSet apply to every animation it
		// holds.
		AnimationSet setContent1 = new AnimationSet(true);	  //通过AnimationSet动画集合来处理多张静态图片的动态显示
		AnimationSet setContent2 = new AnimationSet(true);
		AnimationSet setWhiteLine = new AnimationSet(true);
		AnimationSet setCartoon = new AnimationSet(true);
		
		// Moves the view from one of its own widths to the left (-1.0) back to its laid-out
		// position, with y unchanged.
		TranslateAnimation translate1 = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
		translate1.setDuration(1200);                         //设置动画效果保持的时间
		setContent1.addAnimation(translate1);                 //设置相应动画
		setContent1.setInterpolator(new DecelerateInterpolator());   //设置插值器        
		content1.startAnimation(setContent1);                  //开始动画
		
		// Mirrors translate1, starting one of its own widths to the right and sliding back to
		// place.
		TranslateAnimation translate2 = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
		translate2.setDuration(1200);
		setContent2.addAnimation(translate2);
		setContent2.setInterpolator(new DecelerateInterpolator());         
		content2.startAnimation(setContent2);
		
		// The same AlphaAnimation object is added to both the white line set and the cartoon set.
		AlphaAnimation alpha = new AlphaAnimation(0.0f, 1.0f);
		alpha.setDuration(600);
		
		// Moves the line left by its own width. With a start offset of 3700 ms and a duration of
		// 600 ms, it runs from 3700 to 4300 ms.
		TranslateAnimation translate3 = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f,
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
		translate3.setDuration(600);
		translate3.setFillAfter(true);//保持位置
		translate3.setStartOffset(3700);
	
		// Keeps the x scale at 1 and shrinks y from 1 to 0 around a pivot at 10% of the width and
		// 50% of the height, running from 3500 to 4000 ms.
		ScaleAnimation scale = new  ScaleAnimation(1.0f, 1.0f, 1.0f, 0.0f, ScaleAnimation.RELATIVE_TO_SELF, 0.1f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
	    scale.setDuration(500);//设置动画持续时间 
	    scale.setStartOffset(3500);//执行前的等待时间 
	    scale.setFillAfter(true);
	    
	    
	    setWhiteLine.addAnimation(translate3);
	    setWhiteLine.addAnimation(alpha);
	    setWhiteLine.addAnimation(scale);
	    setWhiteLine.setInterpolator(new DecelerateInterpolator());
		whiteLine1.startAnimation(setWhiteLine);
		
		// Swings between -10 and 10 degrees about the view centre. Fifty repeats in REVERSE mode
		// give 51 passes of 400 ms, about 20.4 seconds in all.
		RotateAnimation rotate = new RotateAnimation(-10, 10, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		rotate.setDuration(400);
		rotate.setRepeatCount(50);
		rotate.setRepeatMode(Animation.REVERSE); 
		setCartoon.addAnimation(alpha);
		setCartoon.addAnimation(rotate);
		setCartoon.setInterpolator(new LinearInterpolator());
		cartoon.startAnimation(setCartoon);
		
		//设置页面跳转时间
		timer = new  Timer();    
		// run is called on the Timer's own thread, and this activity is not finished here, so it
		// stays in the back stack. onDestroy cancels the timer.
		TimerTask task = new  TimerTask(){
			Intent intent = new Intent(WelcomeActivity.this, SelectCourseActivity.class);
			@Override 
			 public void run() {
				 WelcomeActivity.this.startActivity(intent);
			 } 		 
		};
		// Runs once at 4200 ms, after the line's scale ends at 4000 ms and before its slide ends
		// at 4300 ms.
		timer.schedule(task, 4200);   
		
		// Set up an instance of SystemUiHider to control the system UI for
		// this activity.
		mSystemUiHider = SystemUiHider.getInstance(this, content1, HIDER_FLAGS);
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);

		// Trigger the initial hide() shortly after the activity has been
		// created, to briefly hint to the user that UI controls
		// are available.
		delayedHide(100);
	}

	@Override
	protected void onDestroy() {
		timer.cancel();
		super.onDestroy();
	}

	/**
	 * Created as the activity is constructed on the main thread, so the runnable posted to it runs
	 * there too.
	 */
	Handler mHideHandler = new Handler();
	Runnable mHideRunnable = new Runnable() {
		@Override
		public void run() {
			mSystemUiHider.hide();
		}
	};

	/**
	 * Schedules a call to hide() in [delay] milliseconds, canceling any
	 * previously scheduled calls.
	 */
	private void delayedHide(int delayMillis) {
		// Removing pending callbacks first keeps at most one hide queued, so a repeated call
		// restarts the delay instead of stacking hides.
		mHideHandler.removeCallbacks(mHideRunnable);
		mHideHandler.postDelayed(mHideRunnable, delayMillis);
	}
	
	//捕获返回按钮时
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		SystemExitDialog sed = new SystemExitDialog();  //弹出系统退出提示框
		// Only the back key opens the dialog, and every key returns false, so no key is reported
		// as handled here.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			sed.exitDialog(this);
		}
		return false;
	}
	

}
