/*
 * An alternative course selection screen that fills a GridView from R.drawable by reflection, with
 * one grid cell per drawable whose name starts with "num". Tapping cell 0 to 3 starts
 * SelectChacpterActivity with course "0" to "3". The back key opens the exit dialog.
 */
package com.example.examsystem;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import com.example.examsystem.util.ActivityManager;
import com.example.examsystem.util.SystemExitDialog;
import com.example.examsystemshou.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectCourseActivity1 extends Activity {
	private GridView myGridView = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {	
		super.onCreate(savedInstanceState);
		super.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.select_course_adapter);
		ActivityManager.getInstance().addActivity(this);
		
		// Runs after setContentView, because initAdapter looks up myGridView in the inflated
		// layout.
		this.initAdapter();
	}
	
	public void initAdapter(){
		// Java does not fix the order of getDeclaredFields. So the order of the num images in the
		// grid, and thus which image sits at position 0, follows that order rather than the names.
		Field[] fields = R.drawable.class.getDeclaredFields();
		List<Map<String, Object>> myList = new ArrayList<Map<String, Object>>();
		for(int i = 0; i < fields.length; i++){
			if(fields[i].getName().startsWith("num")){
				Map<String, Object> map = new HashMap<String, Object>();
				try {
					// A static field, so getInt ignores the class argument and reads the resource
					// id.
					map.put("imageItem", fields[i].getInt(R.drawable.class));
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				}	
				myList.add(map);
			}	
		}
		
		SimpleAdapter simpleAdapter = new SimpleAdapter(this,
				myList,	
				R.layout.grid_layout,      //自定义GridView布局
				new String[] {"imageItem", "textItem"},  //从myList获取的数据的key值
				new int[] {R.id.myImageView,R.id.myText});        //自定义GridView布局中对应的控件ID
		
		myGridView = (GridView) findViewById(R.id.myGridView);
		myGridView.setAdapter(simpleAdapter);
		myGridView.setOnItemClickListener(new OnItemClickListenerImpl());
	}
	
	private class OnItemClickListenerImpl implements OnItemClickListener{

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			Intent intent = new Intent(SelectCourseActivity1.this, SelectChacpterActivity.class);
			// Positions above 3 match no case and start nothing. For example, a fifth num drawable
			// would give a cell at position 4 that does nothing when tapped.
			switch(position){
			case 0:
				intent.putExtra("course", "0");
				SelectCourseActivity1.this.startActivity(intent);	
				break;
			case 1:
				intent.putExtra("course", "1");
				SelectCourseActivity1.this.startActivity(intent);	
				break;
			case 2:
				intent.putExtra("course", "2");
				SelectCourseActivity1.this.startActivity(intent);	
				break;
			case 3:
				intent.putExtra("course", "3");
				SelectCourseActivity1.this.startActivity(intent);	
				break;
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		SystemExitDialog sed = new SystemExitDialog();
		if(keyCode == KeyEvent.KEYCODE_BACK){
			// Only the back key opens the dialog, and every key returns false, so no key is
			// reported as handled here.
			sed.exitDialog(this);
		}
		return false;
	}

	
}
