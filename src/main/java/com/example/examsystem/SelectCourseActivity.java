/*
 * Course selection screen with four image buttons, each as wide as the screen and 335/500 of that
 * in height. Each button opens SelectChacpterActivity with its course number "0" to "3" as a
 * string extra. Each also has a touch listener that resets its background on release and lets the
 * touch pass on to the click listener. The back key opens the exit dialog. getRandomPic scans
 * R.drawable by reflection and sets a randomly chosen "rand" drawable as a TextView background.
 */
package com.example.examsystem;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.examsystem.util.ActivityManager;
import com.example.examsystem.util.SystemExitDialog;
import com.example.examsystemshou.R;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * Silences the lint hint about a HashMap with Integer keys, which getRandomPic uses.
 */
@SuppressLint("UseSparseArrays")
public class SelectCourseActivity extends Activity {
	private ImageView course1 = null;
	private ImageView course2 = null;
	private ImageView course3 = null;
	private ImageView course4 = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.requestWindowFeature(Window.FEATURE_NO_TITLE);  // 隐藏标题栏
		setContentView(R.layout.select_course);
		
		WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);  //得到系统服务
		// Display.getWidth is in pixels, and it feeds the button sizes below.
		int width = wm.getDefaultDisplay().getWidth();           //获得屏幕的宽度
		
		ActivityManager.getInstance().addActivity(this);  //将该Ativity加入到ActivityManager中管理，方便退出系统
		
		course1 = (ImageView) super.findViewById(R.id.course1);   //得到第一个选择科目的按钮
		course2 = (ImageView) super.findViewById(R.id.course2);   //得到第二个选择科目的按钮
		course3 = (ImageView) super.findViewById(R.id.course3);   //得到第三个选择科目的按钮
		course4 = (ImageView) super.findViewById(R.id.course4);   //得到第四个选择科目的按钮
		
		//获取四个按钮的位置参数，然后设置按钮位置
		LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(width, width * 335 / 500);  //设置第一个按钮的大小
		course1.setLayoutParams(lp1);
		LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(width, width * 335 / 500);  //设置第二个按钮的大小
		course2.setLayoutParams(lp2);
		LinearLayout.LayoutParams lp3 = new LinearLayout.LayoutParams(width, width * 335 / 500);  //设置第三个按钮的大小
		course3.setLayoutParams(lp3);
		LinearLayout.LayoutParams lp4 = new LinearLayout.LayoutParams(width, width * 335 / 500);  //设置第四个按钮的大小
		course4.setLayoutParams(lp4);
		
		
		//结束触摸动作时恢复按钮的边框效果
		course1.setOnTouchListener(new OnTouchListener(){
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Returning false leaves the event unconsumed, so the click listener set below
				// still fires on the same tap.
				if(event.getAction() == MotionEvent.ACTION_UP)
					v.setBackgroundResource(R.drawable.num1);
				return false;
			}
		});
		course2.setOnTouchListener(new OnTouchListener(){
			@Override
			public boolean onTouch(View v, MotionEvent event) {  //当结束动作时边框效果变回
				if(event.getAction() == MotionEvent.ACTION_UP)
					v.setBackgroundResource(R.drawable.num2);
				return false;
			}
		});
		course3.setOnTouchListener(new OnTouchListener(){
			@Override
			public boolean onTouch(View v, MotionEvent event) {          //当结束动作时边框效果变回
				if(event.getAction() == MotionEvent.ACTION_UP)
					v.setBackgroundResource(R.drawable.num3);
				return false;
			}
		});
		course4.setOnTouchListener(new OnTouchListener(){
			@Override
			public boolean onTouch(View v, MotionEvent event) { //当结束动作时边框效果变回
				if(event.getAction() == MotionEvent.ACTION_UP)
					v.setBackgroundResource(R.drawable.num4);	
				return false;
			}
		});
		
		//设置选科目监听器，分别进入各科目的章节选择界面，并传递一个科目编号值
		course1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SelectCourseActivity.this, SelectChacpterActivity.class);
				// Sent as a String, which SelectChacpterActivity parses with Integer.parseInt to
				// pick the chapter list.
				intent.putExtra("course", "0");
				SelectCourseActivity.this.startActivity(intent);	
			}
		});
		
		course2.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SelectCourseActivity.this, SelectChacpterActivity.class);
				intent.putExtra("course", "1");
				SelectCourseActivity.this.startActivity(intent);			
			}
		});
		
		course3.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SelectCourseActivity.this, SelectChacpterActivity.class);
				intent.putExtra("course", "2");
				SelectCourseActivity.this.startActivity(intent);		
			}
		});
		
		course4.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SelectCourseActivity.this, SelectChacpterActivity.class);
				intent.putExtra("course", "3");
				SelectCourseActivity.this.startActivity(intent);			
			}
		});

	}
	
	
	/**
	 * 利用反射获取本地随机图片的信息，即动态获取R中有关的ID
	 * @param textView
	 */
	public void getRandomPic(TextView textView){
		// Reads every declared field of R.drawable and keeps the ids whose names start with "rand"
		// under keys 1, 2, 3 and so on. It then draws one key at random and uses that drawable.
		// The order follows getDeclaredFields, which Java does not fix. With no matching field,
		// nextInt(0) throws IllegalArgumentException.
		Field[] fields = R.drawable.class.getDeclaredFields();
		Map<Integer, Object> randPic = new HashMap<Integer, Object>();
		
		//获取所有本地随机图片的信息
		int foot = 1;
		for(int i = 0; i < fields.length; i++){
			if(fields[i].getName().startsWith("rand")){
				try {
					// The drawable ids are static fields, so getInt ignores its object argument
					// and returns the resource id.
					randPic.put(foot, fields[i].getInt(R.drawable.class));
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				}
				foot++;
			}
		}
		
		//随机选取其中一张图片，显示给用户
		Random rand = new Random();
		// nextInt(n) + 1 covers 1 to n inclusive, matching the keys set by foot. For example, with
		// three matching fields it yields 1, 2 or 3.
		int numPic = rand.nextInt(randPic.size()) + 1;
		// Walks keys 1 to size and sets the background only where the key equals numPic, so one
		// drawable is applied per call.
		for(int i = 1; i < randPic.size() + 1; i++){
			if(numPic == i)
				textView.setBackgroundResource((Integer)randPic.get(i));
		}
	}
	
	//捕获手机事件
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		SystemExitDialog sed = new SystemExitDialog();
		// Only the back key opens the dialog, and every key returns false, so no key is reported
		// as handled here.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			sed.exitDialog(this);   //弹出系统退出提示框
		}
		return false;
	}
	
}
