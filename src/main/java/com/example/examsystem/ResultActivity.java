/*
 * Shows the exam result. onCreate reads an integer "score" extra and finds the views, then
 * setState maps the score to a rating text and a face image. The restart button opens
 * SelectCourseActivity so a new course can be chosen. The exit button and the back key both open
 * the SystemExitDialog, and the activity registers itself with ActivityManager so that the exit
 * can reach it.
 */
package com.example.examsystem;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examsystem.util.ActivityManager;
import com.example.examsystem.util.SystemExitDialog;
import com.example.examsystemshou.R;

public class ResultActivity extends Activity {
	private TextView txScore = null;   //用于显示分数
	private TextView txState = null;   //用于显示状态（优、良、差）
	private Button butRestart = null;  //用于重新选科目进行测试
	private Button butExit = null;     //退出系统
	private ImageView ivExpression = null;   //显示表情
	private int score = 0;   //分数
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.requestWindowFeature(Window.FEATURE_NO_TITLE); //隐藏标题栏
		super.setContentView(R.layout.result); 
		
		ActivityManager.getInstance().addActivity(this);   //将该Ativity加入到ActivityManager中管理，方便退出系统
		
		// Falls back to -1 when the caller sends no "score" extra, and setState then treats it as
		// below 60.
		score = getIntent().getIntExtra("score", -1);
		txScore = (TextView) super.findViewById(R.id.score);   //获取分数显示控件
		txState = (TextView) super.findViewById(R.id.state);   //获取状态显示控件
		butRestart = (Button) super.findViewById(R.id.button_restart);   //点击重新选择科目开始测试
		butExit = (Button) super.findViewById(R.id.button_exit);   	     //退出系统
		ivExpression = (ImageView) super.findViewById(R.id.expression);  //获取表情显示图
		// Must run after the findViewById calls above, because setState writes to txScore, txState
		// and ivExpression.
		this.setState();  //设置分数显示状态和表情图
		
		//重新选择科目开始测试
		butRestart.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(ResultActivity.this, SelectCourseActivity.class);
				ResultActivity.this.startActivity(intent);
			}

		});
		
		//退出系统
		butExit.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				SystemExitDialog sed = new SystemExitDialog();  //弹出系统退出提示框
				sed.exitDialog(ResultActivity.this);
			}
			
		});
	}
	
	/**
	 * The bands are tested from the top: 80 and above, then below 60, then everything else, so 60
	 * to 79 land in the last branch. For example, 75 fails both tests and gets the middle text and
	 * image, 60 does too, and 59 gets the lowest.
	 */
	public void setState(){
		txScore.setText(String.valueOf(score));   //设置分数显示框
		if(score >= 80){
			txState.setText(this.getResources().getString(R.string.textview_score_state_1));   //设置分数显示状态为“优”
			ivExpression.setImageResource(R.drawable.excellent);    //设置表情
		}
		else if(score < 60){
			txState.setText(this.getResources().getString(R.string.textview_score_state_3));   //设置分数显示状态为“差”	
			ivExpression.setImageResource(R.drawable.bad);          //设置表情	
		}
		else{
			txState.setText(this.getResources().getString(R.string.textview_score_state_2));	//设置分数显示状态为“良”
			ivExpression.setImageResource(R.drawable.good); 	 //设置表情
		}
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
