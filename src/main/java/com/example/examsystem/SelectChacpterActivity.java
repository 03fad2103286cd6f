/*
 * Lists the chapters of one course and opens AnswerActivity for the chapter that is tapped.
 * onCreate parses the "course" string extra and copies it as an int into a reusable intent. It
 * then picks one of four chapter-name arrays by that number and shows it in a ListView built in
 * code. A tap adds the row position as "chapter" and starts that intent.
 */
package com.example.examsystem;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.example.examsystem.util.ActivityManager;

public class SelectChacpterActivity extends Activity {
	
	/*初始化每一科目的章节名 */
	private String[] data0 = {"序章", "第一章", "第二章", "第三章", "第四章", "第五章", "第六章", "第七章", "综合练习"};
    private String[] data1 = {"第一章", "第二章", "第三章", "第四章", "第五章", "第六章", "第七章", "第八章", "第九章", "第十章",
    		"第十一章", "第十二章", "第十三章", "第十四章", "第十五章", "综合练习"};
    private String[] data2 = {"序章", "第一章", "第二章", "第三章", "第四章", "第五章", "第六章", "第七章", "综合练习"};
    private String[] data3 = {"第一章", "第二章", "第三章", "第四章", "第五章", "第六章", "第七章", "综合练习"};
    
	private ListView listView = null;
	private ArrayAdapter<String> arrayAdapter = null;
	/**
	 * Built once in onCreate and reused by every tap, so each tap overwrites the previous
	 * "chapter" value before starting.
	 */
	private Intent intentTransfer  = null;   //显示在下一个Activity显示答案（传入相关参数）
	
    /**告诉操作系统要做什么，在需要的时候调用该Activity，调用时执行其中的代码*/
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
		super.requestWindowFeature(Window.FEATURE_NO_TITLE);   //没有标题栏
		
		ActivityManager.getInstance().addActivity(this);  //将该Ativity加入到ActivityManager中管理，方便退出系统
		
		listView = new ListView(this);  //初始化章节的列表项（根据选中科目初始化相关的章节）
		Intent intent = getIntent(); 
		intentTransfer = new Intent(this, AnswerActivity.class);
		// The extra must be a decimal string such as "0", because parseInt throws
		// NumberFormatException on null or other text.
		intentTransfer.putExtra("course", Integer.parseInt(intent.getStringExtra("course")));   //显示在下一个Activity显示答案（传入相关参数）
		   
        // Only 0 to 3 match a case; any other number leaves the list without an adapter, so it
        // shows no rows.
        switch(Integer.parseInt(intent.getStringExtra("course"))){           
        case 0:
        	arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, data0);
        	listView.setAdapter(arrayAdapter);       
            break;
        case 1:
        	arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, data1);
        	listView.setAdapter(arrayAdapter);      	
            break;
        case 2:
        	arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, data2);
        	listView.setAdapter(arrayAdapter);    
        	break;
        case 3:
        	arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, data3);
        	listView.setAdapter(arrayAdapter);
        	break;
        }
        super.setContentView(listView);
        
        //当选中某一章节时开始下一个Activiry显示答案
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The position is the index into the shown array. In course 1, position 0 is 第一章
				// and position 15 is 综合练习, while in course 0 position 0 is 序章.
				intentTransfer.putExtra("chapter", position);    //传入当前章节
				SelectChacpterActivity.this.startActivity(intentTransfer);
			}
        	
        });

	}

	   
}
