/*
 * Runs one quiz session. It loads the questions for one course chapter, or a randomly picked mixed
 * set for a course's last chapter entry, from the SQLite database into parallel maps keyed by
 * question number, then shows one question at a time. createContext redraws the question at foot
 * and sets up the answer buttons for its type: judgment, single choice or multiple choice. Each
 * pick is kept in mapChoose. The next button grades the pick: a right pick adds to count and moves
 * on, while a wrong one is recorded in mapResult and the correct answer is shown first. Graded
 * questions come back locked, with their right options green, and on the last question a dialog
 * can open ResultActivity with the percentage from getScore.
 */
package com.example.examsystem;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.example.examsystem.dbutil.DBMananger;
import com.example.examsystem.util.ActivityManager;
import com.example.examsystem.util.ListOperator;
import com.example.examsystem.util.RandomSubject;
import com.example.examsystem.util.SystemExitDialog;
import com.example.examsystemshou.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds all quiz state in fields for the life of the activity: the question maps filled once in
 * onCreate, and foot, count, mapChoose and mapResult, which change as the user moves through the
 * questions.
 */
@SuppressLint("UseSparseArrays") 
public class AnswerActivity extends Activity {
	
	private TextView type=null; //        type
	private TextView subject=null;  //    subject
	private TextView optionA=null;  //      optionA
	private TextView optionB=null;  //     optionB
	private TextView optionC=null;  //   optionC
	private TextView optionD=null;  //    optionD
	/**
	 * Shows the current pick: A or B for a judgment question, a letter for single choice, or the
	 * letter string built by ListOperator for multiple choice.
	 */
	private TextView choose=null;
	private TextView course_title=null;  //       courseTitle
	private TextView  chapter_title=null; //    chapterTitle
	private TextView  current_page=null;//  current subject
	private TextView sum_page=null;   //     sum
	private ImageButton butReturn=null; //   returnToFontPage
	private Button butA=null; //      selectA
	private Button butB=null; //      selectB
	private Button butC=null; //      selectC
	private Button butD=null; //       selectD
	private ImageButton butLast=null; //  last
	private ImageButton butNext=null; //    next
	private SQLiteDatabase stuDb=null; //  database
	/**
	 * Collects the letters picked on a multiple-choice question; createContext makes a new one on
	 * every redraw.
	 */
	private ListOperator mOperator=null; // ListOperator
	
	//use for database select or control
	private int course=-1;  // course
	/**
	 * The chapter index from the intent, -1 if the extra is absent; together with course it picks
	 * a mixed set or a chapter query, and the title labels.
	 */
	private int chapter=-1;  // chapter
	/**
	 * One past the highest question key. Both loaders leave it at the loaded count plus one, so
	 * num-1 is the total shown in sum_page, and foot==num-1 marks the last question.
	 */
	private int num=1; //    for hashmap
	/**
	 * Key of the question on screen, starting at 1. butLast lowers it, and the next button and the
	 * wrong-answer dialogs raise it.
	 */
	private int foot=1;  //for go on
	/**
	 * Right answers so far. It is raised at most once per question, guarded by butA.isEnabled() or
	 * by mapResult having no entry yet.
	 */
	private int count=0; // for right number
	/**
	 * Table name, chosen from course and put straight into the SQL text.
	 */
	private String table=null; //   table
	
	//use for datastruct
	private Map<Integer,String> mapSubject=null;
	/**
	 * These maps run in parallel, keyed by question number from 1 to num-1; one key gives a
	 * question's type, text, options A to D and standard answer.
	 */
	private Map<Integer,String> mapAnswer=null;
	private Map<Integer,String> mapA=null;
	private Map<Integer,String> mapB=null;
	private Map<Integer,String> mapC=null;
	private Map<Integer,String> mapD=null;
	private Map<Integer,String> mapType=null;
	/**
	 * The user's current pick per question: "1" or "0" for judgment A or B, a single letter for
	 * single choice, or ListOperator's string for multiple choice. A key is removed when the pick
	 * is cleared.
	 */
	private Map<Integer,String> mapChoose=null;
	/**
	 * Set when the next button grades a question. While a key is present, createContext shows that
	 * question locked and highlighted.
	 */
	private Map<Integer,String> mapResult=null;
	
	//use for Show Title
	private String  strCourse=null;
	/**
	 * Both are fields, so a chapter index with no matching case in setTitle keeps whatever label
	 * was there before (null at first).
	 */
	private String strChapter=null;
	
	// use for change text size
	private int width=0;
    
	/**
	 * Reads the screen width and the course and chapter extras, registers this activity, loads the
	 * questions, then draws question 1. The four pairs tested below are each course's last chapter
	 * index, which setTitle labels as comprehensive practice; they get a random mixed set, and any
	 * other pair loads one chapter.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before setContentView; after content is added Android
		// throws instead.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE); // remove the title
		super.setContentView(R.layout.answer);
		
		//use for judge the screen width
		WindowManager wm = (WindowManager) this  
                .getSystemService(Context.WINDOW_SERVICE); 
		 // Pixel width of the default display; createContext raises the text sizes when it is at
		 // least 720.
		 width = wm.getDefaultDisplay().getWidth();
		
		// get the value from intent
		Intent intent=getIntent();
		// Both extras default to -1, which matches no case in the table switches or in setTitle.
		course=intent.getIntExtra("course", -1);
		chapter=intent.getIntExtra("chapter", -1);
		Log.v("course", String.valueOf(course));
		Log.v("chapter", String.valueOf(chapter));
		
		// add the activity to Array
		ActivityManager aManager=ActivityManager.getInstance();
		aManager.addActivity(this);
		
		
		//for comprehensive course use 
		if((course==0)&(chapter==8)){
			Log.v("flag","0-8");
			table="marxism";
			getFinalSubject();
			createContext();
		}
		else if((course==1)&(chapter==15)){
			Log.v("flag", "1-15");
			table="mzdsxhzgteshzylltx";
		    getFinalSubject();
		    createContext();
		}
		else if((course==2)&(chapter==8)){
			Log.v("flag", "2-8");
		    table="sxddxyyfljc";
		   getFinalSubject();
		   createContext();
		}
		else if((course==3)&(chapter==7)){
			Log.v("flag", "3-7");
		    table="zgjdsgy";
		   getFinalSubject();
		   createContext();
		}
		else{
			// Any other course and chapter pair loads just that chapter's rows.
			getSubject();
		    createContext();
		}
	
	}
	
	
	// get the subject for comprehensive course
	 	public void getFinalSubject(){
	 	// Builds the mixed set in three passes for type values 1, 2 and 3, in that order. Each
	 	// pass reads every row of that type into temporary maps keyed from 1. It then passes each
	 	// parallel map to RandomSubject.getRandomSubject with numTemp, num and the type, and the
	 	// returned map replaces the field. After each pass num is reset to mapSubject's size plus
	 	// one, so the next pass is handed the next free key.
	 	RandomSubject rs=new RandomSubject();
	 	String tfSql=null; //       judge sql
	 	String chSql=null; //     choice sql
	 	String mulSql=null; //     multi sql
			// The database stays open through all three passes and is closed at the end of this
			// method; each cursor is closed after its pass.
			stuDb=DBMananger.openDatabase(this);
			mapSubject=new HashMap<Integer,String>();
			mapA=new HashMap<Integer, String>();
			mapB=new HashMap<Integer, String>();
			mapC=new HashMap<Integer, String>(); 
		    mapD=new HashMap<Integer, String>();
			mapType=new HashMap<Integer,String>(); 
			mapAnswer=new HashMap<Integer,String>();
			mapChoose=new HashMap<Integer,String>();
			mapResult=new HashMap<Integer,String>();
			
			//for random
			int numTemp=1;
			// The temporary maps are shared by all three passes. numTemp goes back to 1 before
			// each pass, so each pass writes its rows from key 1 upward.
			Map<Integer,String> mapSubjectTemp=new HashMap<Integer,String>();
			Map<Integer,String> mapATemp=new HashMap<Integer, String>();
			Map<Integer,String> mapBTemp=new HashMap<Integer, String>();
			Map<Integer,String> mapCTemp=new HashMap<Integer, String>(); 
		    Map<Integer,String> mapDTemp=new HashMap<Integer, String>();
			Map<Integer,String> mapTypeTemp=new HashMap<Integer,String>(); 
			Map<Integer,String> mapAnswerTemp=new HashMap<Integer,String>();
			 
			 
			//get the table
			switch(course){
			case 0:
				table="marxism";
				break;
			case 1:
				table="mzdsxhzgteshzylltx";
				break;
			case 2:
				table="sxddxyyfljc";
				break;
			case 3:
				table="zgjdsgy";
				break;
		    default:
		    	break;
			}
			// The three queries differ only in the type filter; each reads the same seven columns.
			tfSql="select type,subject,a,b,c,d,answer from "+table+" where type=1";
			chSql="select type,subject,a,b,c,d,answer from "+table+" where type=2";
			mulSql="select type,subject,a,b,c,d,answer from "+table+" where type=3";
			
			
			/*
			 * According to the judgement question ,choice question and multiple choice question,
			*get all data in each question, and store them into hashmap,
			*for comprehensive course, the questions of each type are picked randomly
			*/
			//First:Judgment question
			Cursor cursorTF=stuDb.rawQuery(tfSql, null);
			// On an empty result moveToFirst fails and isAfterLast is already true, so the loop
			// body never runs.
			cursorTF.moveToFirst();
			while(!cursorTF.isAfterLast()){
				String mType=cursorTF.getString(cursorTF.getColumnIndex("type")); //judgment type
				String subject=cursorTF.getString(cursorTF.getColumnIndex("subject")); //question
				String a=cursorTF.getString(cursorTF.getColumnIndex("a"));  //'true' in the judgement question
				String b=cursorTF.getString(cursorTF.getColumnIndex("b"));  //'false' in the jugemnt queston
				String c=cursorTF.getString(cursorTF.getColumnIndex("c"));
				String d=cursorTF.getString(cursorTF.getColumnIndex("d"));
				String answer=cursorTF.getString(cursorTF.getColumnIndex("answer")); //standard answer
				
				// Rows get keys 1, 2, 3 in cursor order; for example, 30 judgment rows fill keys 1
				// to 30 and leave numTemp at 31.
				mapTypeTemp.put(numTemp, mType);
				mapSubjectTemp.put(numTemp, subject);
				mapATemp.put(numTemp, a);
				Log.v("A", mapATemp.get(numTemp));
				mapBTemp.put(numTemp, b);
				mapCTemp.put(numTemp, c);
				mapDTemp.put(numTemp, d);
				mapAnswerTemp.put(numTemp, answer);	
				numTemp++;
				cursorTF.moveToNext();
			}
			Log.v("numTemp", String.valueOf(numTemp));
			// numTemp is one past the last temporary key, num is the next free key in the target
			// maps, and the last argument gives the question type.
			mapType=rs.getRandomSubject(mapType, mapTypeTemp, numTemp, num,1);
			mapSubject=rs.getRandomSubject(mapSubject, mapSubjectTemp, numTemp, num,1);
			Log.v("subjectContent", mapSubject.get(1));
			mapA=rs.getRandomSubject(mapA, mapATemp, numTemp, num,1);
			mapB=rs.getRandomSubject(mapB, mapBTemp, numTemp, num,1);
			mapC=rs.getRandomSubject(mapC, mapCTemp, numTemp, num,1);
			mapD=rs.getRandomSubject(mapD, mapDTemp, numTemp, num,1);
			mapAnswer=rs.getRandomSubject(mapAnswer, mapAnswerTemp, numTemp, num,1);
			// Size plus one keeps num one past the questions picked so far; for example, ten
			// picked entries give num 11.
			num=mapSubject.size();
			num++;
			Log.v("num_AnswerActivity,shoule be 11",String.valueOf(num));
			// Resets numTemp so the choice pass writes its rows from key 1 again.
			numTemp=1;
			cursorTF.close();
			
			//Second :Choice question
			Cursor cursorChoice=stuDb.rawQuery(chSql, null);
			cursorChoice.moveToFirst();
			while(!cursorChoice.isAfterLast()){
				String mType=cursorChoice.getString(cursorChoice.getColumnIndex("type")); //judgment type
				String subject=cursorChoice.getString(cursorChoice.getColumnIndex("subject")); //question
				String a=cursorChoice.getString(cursorChoice.getColumnIndex("a"));
				String b=cursorChoice.getString(cursorChoice.getColumnIndex("b"));
				String c=cursorChoice.getString(cursorChoice.getColumnIndex("c"));
				String d=cursorChoice.getString(cursorChoice.getColumnIndex("d"));
				String answer=cursorChoice.getString(cursorChoice.getColumnIndex("answer")); //standard answer
				
				mapTypeTemp.put(numTemp, mType);
				mapSubjectTemp.put(numTemp, subject);
				mapATemp.put(numTemp, a);
				mapBTemp.put(numTemp, b);
				mapCTemp.put(numTemp, c);
				mapDTemp.put(numTemp, d);
				mapAnswerTemp.put(numTemp, answer);	
				numTemp++;
				cursorChoice.moveToNext();
			}
			// Same calls as the judgment pass, now with type 2 and with num after the judgment
			// questions.
			mapType=rs.getRandomSubject(mapType, mapTypeTemp, numTemp, num,2);
			mapSubject=rs.getRandomSubject(mapSubject, mapSubjectTemp, numTemp, num,2);
			mapA=rs.getRandomSubject(mapA, mapATemp, numTemp, num,2);
			mapB=rs.getRandomSubject(mapB, mapBTemp, numTemp, num,2);
			mapC=rs.getRandomSubject(mapC, mapCTemp, numTemp, num,2);
			mapD=rs.getRandomSubject(mapD, mapDTemp, numTemp, num,2);
			mapAnswer=rs.getRandomSubject(mapAnswer, mapAnswerTemp, numTemp, num,2);
			// num now counts the judgment and single-choice entries, plus one.
			num=mapSubject.size();
			num++;
			numTemp=1;
			cursorChoice.close();
			
			//Third: Mulitp choice question
			Cursor cursorMul=stuDb.rawQuery(mulSql, null);
			cursorMul.moveToFirst();
			while(!cursorMul.isAfterLast()){
				String mType=cursorMul.getString(cursorMul.getColumnIndex("type")); //judgment type
				String subject=cursorMul.getString(cursorMul.getColumnIndex("subject")); //question
				String a=cursorMul.getString(cursorMul.getColumnIndex("a"));
				String b=cursorMul.getString(cursorMul.getColumnIndex("b"));
				String c=cursorMul.getString(cursorMul.getColumnIndex("c"));
				String d=cursorMul.getString(cursorMul.getColumnIndex("d"));
				String answer=cursorMul.getString(cursorMul.getColumnIndex("answer")); //standard answer
				
				mapTypeTemp.put(numTemp, mType);
				mapSubjectTemp.put(numTemp, subject);
				mapATemp.put(numTemp, a);
				mapBTemp.put(numTemp, b);
				mapCTemp.put(numTemp, c);
				mapDTemp.put(numTemp, d);
				mapAnswerTemp.put(numTemp, answer);	
				numTemp++;
				cursorMul.moveToNext();
			}
			// Last pass, type 3; after it num-1 is the size of the whole mixed set.
			mapType=rs.getRandomSubject(mapType, mapTypeTemp, numTemp, num,3);
			mapSubject=rs.getRandomSubject(mapSubject, mapSubjectTemp, numTemp, num,3);
			Log.v("subjectContent", mapSubject.get(1));
			mapA=rs.getRandomSubject(mapA, mapATemp, numTemp, num,3);
			mapB=rs.getRandomSubject(mapB, mapBTemp, numTemp, num,3);
			mapC=rs.getRandomSubject(mapC, mapCTemp, numTemp, num,3);
			mapD=rs.getRandomSubject(mapD, mapDTemp, numTemp, num,3);
			mapAnswer=rs.getRandomSubject(mapAnswer, mapAnswerTemp, numTemp, num,3);
			num=mapSubject.size();
			num++;
			cursorMul.close();
			// Closed only after the last cursor is closed.
			stuDb.close();
	 	}
	
	
	
	// get the subject for normal chapter
	@SuppressLint("UseSparseArrays") 
	private void getSubject(){
		// Loads every row of one chapter into the parallel maps in cursor order, with types mixed.
		// Keys start at the current num (1 on the first load) and rise by one per row, so n rows
		// leave num at n+1.
		stuDb=DBMananger.openDatabase(this);
		mapSubject=new HashMap<Integer,String>();
		mapA=new HashMap<Integer, String>();
		mapB=new HashMap<Integer, String>();
		mapC=new HashMap<Integer, String>(); 
	    mapD=new HashMap<Integer, String>();
		mapType=new HashMap<Integer,String>(); 
		mapAnswer=new HashMap<Integer,String>();
		// No picks and no results yet, so createContext shows every question as open.
		mapChoose=new HashMap<Integer,String>();
		mapResult=new HashMap<Integer,String>();
		
		// For courses 1 and 3 the query uses the chapter index plus one; for example, an extra of
		// 0 selects rows with chapter=1. The field keeps the index, which setTitle reads.
		int dbChapter=chapter;
		if(course==1 || course==3){
			dbChapter++;
		}
		//get the table
		switch(course){
		case 0:
			table="marxism";
			break;
		case 1:
			table="mzdsxhzgteshzylltx";
			break;
		case 2:
			table="sxddxyyfljc";
			break;
		case 3:
			table="zgjdsgy";
			break;
	    default:
	    	break;
		}
		//get the value of database according to table and chapter
		String sql="select type,subject,a,b,c,d,answer from "+table+" where chapter="+dbChapter;
		Cursor cursor=stuDb.rawQuery(sql, null);
		// With no rows num stays 1, and createContext's Integer.parseInt(mapType.get(1)) gets null
		// and throws NumberFormatException.
		cursor.moveToFirst();
		while(!cursor.isAfterLast()){
			String mType=cursor.getString(cursor.getColumnIndex("type")); //judgment type
			String subject=cursor.getString(cursor.getColumnIndex("subject")); //question
			String a=cursor.getString(cursor.getColumnIndex("a"));
			String b=cursor.getString(cursor.getColumnIndex("b"));
			String c=cursor.getString(cursor.getColumnIndex("c"));
			String d=cursor.getString(cursor.getColumnIndex("d"));
			String answer=cursor.getString(cursor.getColumnIndex("answer")); //standard answer
			
			// All maps use the same num key so one key reads back a whole question.
			mapType.put(num, mType);
			mapSubject.put(num, subject);
			mapA.put(num, a);
			mapB.put(num, b);
			mapC.put(num, c);
			mapD.put(num, d);
			mapAnswer.put(num, answer);
			num++;
			cursor.moveToNext(); 
		}
		cursor.close();
		stuDb.close();
	}
		
	/**
	 * Redraws the screen for question foot. Navigation and several dialog buttons call it again.
	 * Each call finds the views again, replaces the listeners on every button and clears the
	 * option backgrounds. It then shows either a graded question, locked with its right options
	 * green, or an open one whose buttons write picks into mapChoose.
	 */
	public void createContext(){
		// A new ListOperator on each redraw means a multiple-choice question starts with an empty
		// letter list, even when mapChoose still holds an earlier string for it.
		mOperator=new ListOperator();
	    current_page=(TextView)super.findViewById(R.id.current_page);
		sum_page=(TextView)super.findViewById(R.id.sum_page);
		choose=(TextView)super.findViewById(R.id.textview_choose);
		
		butLast=(ImageButton)super.findViewById(R.id.button_last);
	    butNext=(ImageButton)super.findViewById(R.id.button_next);
		butLast.setOnTouchListener(new android.view.View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Swaps to the pressed image on down and back on up. Returning false leaves the
				// event unconsumed, so the click listener still runs.
				if(event.getAction()==MotionEvent.ACTION_DOWN){
	          		v.setBackgroundResource(R.drawable.last_but1);
		         }else if(event.getAction()==MotionEvent.ACTION_UP){
		        	 v.setBackgroundResource(R.drawable.last_but);
		         }
		         return false;
			}
		});
		butNext.setOnTouchListener(new android.view.View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction()==MotionEvent.ACTION_DOWN){
	          		v.setBackgroundResource(R.drawable.next_but1);
		         }else if(event.getAction()==MotionEvent.ACTION_UP){
		        	 v.setBackgroundResource(R.drawable.next_but);
		         }
		         return false;
			}
		});
		
		
		butReturn=(ImageButton)super.findViewById(R.id.butReturn);
		// Asks for confirmation before leaving for the course list.
		butReturn.setOnClickListener(new OnClickListener() {	
			@Override
			public void onClick(View v) {
			    AlertDialog dialog=new AlertDialog.Builder(AnswerActivity.this).setTitle(getResources().getString(R.string.AlertTitle))
			    .setMessage(getResources().getString(R.string.dialog_return_message))
			    .setNegativeButton(getResources().getString(R.string.dialog_button_cancel),
			    		new DialogInterface.OnClickListener() {
							
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						}).setPositiveButton(getResources().getString(R.string.dialog_button_confirm),
								new DialogInterface.OnClickListener() {
									
									@Override
									public void onClick(DialogInterface dialog, int which) {
										dialog.dismiss();
										// Starts SelectCourseActivity; this activity is not
										// finished here.
										Intent intent=new Intent(AnswerActivity.this,SelectCourseActivity.class);
										AnswerActivity.this.startActivity(intent);
							
									}
								}).create();
			      dialog.show();
			}
		});
		// Same pressed and released image swap as the arrow buttons, with false returned so the
		// click still fires.
		butReturn.setOnTouchListener(new android.view.View.OnTouchListener() {	
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction()==MotionEvent.ACTION_DOWN){
	          		v.setBackgroundResource(R.drawable.return_but);
		         }else if(event.getAction()==MotionEvent.ACTION_UP){
		        	 v.setBackgroundResource(R.drawable.return_but1);
		         }
		         return false;
			}
		});
		// butLast is hidden and disabled when foot is below 2, so this step can't take foot below
		// 1.
		butLast.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
			   foot--;
			   createContext();
			}
		});
		butNext.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				//Judge the answer is empty or not
					if(mapChoose.get(foot)==null){
						emptyMessage();
					}
					else if(mapChoose.get(foot).equals(mapAnswer.get(foot).trim()) || !butA.isEnabled()){
						// On the last question the dialog decides between staying and opening the
						// result screen.
						if(foot==num-1){
							AlertDialog dialogLast=new AlertDialog.Builder(AnswerActivity.this).setTitle(getResources().getString(R.string.AlertTitle))
									.setMessage(getResources().getString(R.string.last_subject_message))
									.setNegativeButton(getResources().getString(R.string.dialog_button_cancel),
											new DialogInterface.OnClickListener() {
												
												@Override
												public void onClick(DialogInterface dialog, int which) {
													// Cancelling grades the choice, adds one to count if
													// it is right and not graded before, and redraws the
													// same question. Because a result is now present,
													// all answer buttons come back disabled.
													if(mapResult.get(foot)==null && mapChoose.get(foot).equals(mapAnswer.get(foot).trim())){
														count++;
													}
													mapResult.put(foot, mapChoose.get(foot));
													createContext();
												}
											}).setPositiveButton(getResources().getString(R.string.dialog_button_confirm), 
													new DialogInterface.OnClickListener() {
														
														@Override
														public void onClick(DialogInterface dialog, int which) {
															// Confirming on the last question adds one to
															// count if the choice is right and not graded
															// before, records it, and opens ResultActivity
															// with the percentage from getScore.
															if(mapResult.get(foot)==null && mapChoose.get(foot).equals(mapAnswer.get(foot).trim())){
																count++;
															}
															mapResult.put(foot, mapChoose.get(foot));
															Intent intent=new Intent(AnswerActivity.this,ResultActivity.class);
															intent.putExtra("score", getScore());
															AnswerActivity.this.startActivity(intent);
														}
													}).create();
							  dialogLast.show();
						}else{	
							  // count rises only while the buttons are enabled. For example, a
							  // right pick on question 3 adds one; going back to question 3 and
							  // pressing next again finds the buttons disabled and adds nothing.
							  mapResult.put(foot, mapChoose.get(foot));
							  if(butA.isEnabled()){
								  count++;
						          Log.v("count", String.valueOf(count));
							  }
							  Log.v("result", String.valueOf(mapResult.get(foot)));
							  foot++;
							 createContext();
						}
					}
					else if(!mapChoose.get(foot).equals(mapAnswer.get(foot).trim()) && butA.isEnabled()){
						// The result is stored before the dialog opens and count is left
						// unchanged, so the question shows as graded when redrawn.
						mapResult.put(foot, mapChoose.get(foot));
						showWrongMessage();
						Log.v("result", String.valueOf(mapResult.get(foot)));
					}
				
				
			}
		});
		type=(TextView) super.findViewById(R.id.textview_type);
		subject=(TextView) super.findViewById(R.id.textview_subject);
		optionA=(TextView) super.findViewById(R.id.textview_a);
		
		optionB=(TextView) super.findViewById(R.id.textview_b);
		optionC=(TextView) super.findViewById(R.id.textview_c);
		optionD=(TextView) super.findViewById(R.id.textview_d);
		
		//reset the background of the options to transparent
		optionA.setBackgroundColor(android.graphics.Color.argb(0, 0, 255, 0));
		optionB.setBackgroundColor(android.graphics.Color.argb(0, 0, 255, 0));
		optionC.setBackgroundColor(android.graphics.Color.argb(0, 0, 255, 0));
		optionD.setBackgroundColor(android.graphics.Color.argb(0, 0, 255, 0));
		
		// setTextSize with a bare number uses scaled pixels.
		if(width>=720){
			Log.v("width", String.valueOf(width));
			subject.setTextSize(24);
			optionA.setTextSize(20);
			optionB.setTextSize(20);
			optionC.setTextSize(20);
			optionD.setTextSize(20);
		}
		Log.v("width", String.valueOf(width));
		
		
		butA=(Button) super.findViewById(R.id.button_A);
		butB=(Button) super.findViewById(R.id.button_B);
		butC=(Button) super.findViewById(R.id.button_C);
		butD=(Button) super.findViewById(R.id.button_D);
		
		// Shows the position as foot out of num-1.
		current_page.setText(String.valueOf(foot));
		sum_page.setText(String.valueOf(num-1));
		
		// Runs on every redraw, though course and chapter don't change during the activity.
		setTitle();
		
		
		
		//Show the answer
		if(mapChoose.get(foot)==null){
			choose.setText("");
		}
		else if(mapType.get(foot).trim().equals("0")){
			  if(Integer.parseInt(mapChoose.get(foot))==0){
			    choose.setText("B");
			  }
			  else if(Integer.parseInt(mapChoose.get(foot))==1){
                choose.setText("A");
			  }
		}
		else{
			choose.setText(String.valueOf(mapChoose.get(foot)));
		}
		
		
		//Judge the value of foot ,to decide the last button visible or not
		if(foot<2){
		  butLast.setVisibility(View.INVISIBLE);
		  butLast.setEnabled(false);
		}
		else{
			butLast.setEnabled(true);
			butLast.setVisibility(View.VISIBLE);
		}
		
		
		/*
		 * if this subject has a result ,turn the background of the correct answer green
		 */
		if(mapResult.get(foot)!=null) 
		{	
			// Graded question: highlight the right options, fill in the texts, and show the pick
			// without allowing changes.
			turnGreen();
			// The type text must parse as an integer; values other than 1, 2 and 3 fill nothing
			// in.
			switch(Integer.parseInt(mapType.get(foot))){
			case 1:
				type.setText("判断题");
				subject.setText(String.valueOf(foot)+"、"+mapSubject.get(foot));
				optionA.setText("A、"+"对");
				optionB.setText("B、"+"错");
				// A judgment question uses only A and B, so the C and D rows and buttons are
				// hidden.
				optionC.setVisibility(View.INVISIBLE);
				optionD.setVisibility(View.INVISIBLE);
			    butC.setVisibility(View.INVISIBLE);
				butD.setVisibility(View.INVISIBLE);
				butA.setEnabled(false);
			    butB.setEnabled(false);
			    butC.setEnabled(false);
			    butD.setEnabled(false);
			    
			    // Judgment picks are stored as "1" for A and "0" for B, and are shown as letters.
			    if(Integer.parseInt(mapChoose.get(foot))==0){
			    	choose.setText("B");
			    }
			    else if(Integer.parseInt(mapChoose.get(foot))==1){
			    	choose.setText("A");
			    }
			    break;
			case 2:
				type.setText("单选题");
				subject.setText(String.valueOf(foot)+"、"+mapSubject.get(foot));
				optionA.setText("A、"+mapA.get(foot));
				optionB.setText("B、"+mapB.get(foot));
				optionC.setText("C、"+mapC.get(foot));
				optionD.setText("D、"+mapD.get(foot));
				butC.setVisibility(View.VISIBLE);
				butD.setVisibility(View.VISIBLE);
				optionC.setVisibility(View.VISIBLE);
				optionD.setVisibility(View.VISIBLE);
				butA.setEnabled(false);
			    butB.setEnabled(false);
			    butC.setEnabled(false);
			    butD.setEnabled(false);
			    choose.setText(mapChoose.get(foot));
				break;
			case 3:
				type.setText("多选题");
				subject.setText(String.valueOf(foot)+"、"+mapSubject.get(foot));
				optionA.setText("A、"+mapA.get(foot));
				optionB.setText("B、"+mapB.get(foot));
				optionC.setText("C、"+mapC.get(foot));
				optionD.setText("D、"+mapD.get(foot));
				butC.setVisibility(View.VISIBLE);
				butD.setVisibility(View.VISIBLE);
				butC.setEnabled(true);
				butD.setEnabled(true);
				optionC.setVisibility(View.VISIBLE);
				optionD.setVisibility(View.VISIBLE);
				butA.setEnabled(false);
			    butB.setEnabled(false);
			    butC.setEnabled(false);
			    butD.setEnabled(false);
			    choose.setText(mapChoose.get(foot));
				break;
		     default:
			    break;
			}
			///not operate more
			butA.setEnabled(false);
		    butB.setEnabled(false);
		    butC.setEnabled(false);
		    butD.setEnabled(false);
		}
		else{
			// Open question: enable the buttons that fit its type and set their pick handlers.
			switch(Integer.parseInt(mapType.get(foot))){
			case 1:
				type.setText("判断题");
				subject.setText(String.valueOf(foot)+"、"+mapSubject.get(foot));
				optionA.setText("A、"+"对");
				optionB.setText("B、"+"错");
				optionC.setVisibility(View.INVISIBLE);
				optionD.setVisibility(View.INVISIBLE);
				butC.setVisibility(View.INVISIBLE);
				butD.setVisibility(View.INVISIBLE);
				// C and D are also disabled, so a hidden button can't be pressed.
				butC.setEnabled(false);
				butD.setEnabled(false);
				butA.setEnabled(true);
			    butB.setEnabled(true);
			    //Show the answer who user select
			    if(mapChoose.get(foot)!=null && mapChoose.get(foot).equals("0")){
					choose.setText("B");
				}
				else if(mapChoose.get(foot)!=null && mapChoose.get(foot).equals("1")){
					choose.setText("A");
				}
			    
			     // A toggles. With no pick or "0", the pick becomes "1"; with "1" already stored,
			     // the pick is removed. For example, tapping A twice leaves no pick.
			     butA.setOnClickListener(new OnClickListener() {
						public void onClick(View v) { 
							if(mapChoose.get(foot)!=null && mapChoose.get(foot).equals("0")){
								mapChoose.put(foot, String.valueOf(1));
								choose.setText("A");
							}
							else if(mapChoose.get(foot)!=null && mapChoose.get(foot).equals("1")){
								mapChoose.remove(foot);
								choose.setText("");
							}
							else if(mapChoose.get(foot)==null){
								mapChoose.put(foot, String.valueOf(1));
								choose.setText("A");
							}
						}
					});
					// Mirrors A with "0": it switches from "1", clears an existing "0", or sets
					// "0" when empty.
					butB.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							if(mapChoose.get(foot)!=null && mapChoose.get(foot).equals("1")){
								mapChoose.put(foot,String.valueOf(0));
								choose.setText("B");
							}
							else if(mapChoose.get(foot)!=null && mapChoose.get(foot).equals("0")){
								mapChoose.remove(foot);
								choose.setText("");
							}
							else if(mapChoose.get(foot)==null){
								mapChoose.put(foot, String.valueOf(0));
								choose.setText("B");
							}
						}
					});
			    break;
			case 2:
				type.setText("单选题");
				subject.setText(String.valueOf(foot)+"、"+mapSubject.get(foot));
				optionA.setText("A、"+mapA.get(foot));
				optionB.setText("B、"+mapB.get(foot));
				optionC.setText("C、"+mapC.get(foot));
				optionD.setText("D、"+mapD.get(foot));
				optionC.setVisibility(View.VISIBLE);
				optionD.setVisibility(View.VISIBLE);
				butC.setVisibility(View.VISIBLE);
				butD.setVisibility(View.VISIBLE);
			    butA.setEnabled(true);
			    butB.setEnabled(true);
			    butC.setEnabled(true);
			    butD.setEnabled(true);
			     
			     // Single choice holds one letter. Another letter is replaced, and the same letter
			     // clears the pick; for example, "B" then A gives "A", and A again removes it.
			     butA.setOnClickListener(new OnClickListener() {
						public void onClick(View arg0) {
							if(mapChoose.get(foot)!=null && 
									(mapChoose.get(foot).equals("B") || mapChoose.get(foot).equals("C") ||
											mapChoose.get(foot).equals("D"))){
								mapChoose.put(foot, "A");
								choose.setText("A");
							}
							else if(mapChoose.get(foot)!=null && mapChoose.get(foot).equals("A")){
								mapChoose.remove(foot);
								choose.setText("");
							}
							else if(mapChoose.get(foot)==null){
								mapChoose.put(foot, "A");
								choose.setText("A");
							}
							
						}
					});
					butB.setOnClickListener(new OnClickListener() {
						public void onClick(View arg0) {
	    					if(mapChoose.get(foot)!=null && 
									(mapChoose.get(foot).equals("A") || mapChoose.get(foot).equals("C") ||
											mapChoose.get(foot).equals("D"))){
								mapChoose.put(foot, "B");
								choose.setText("B");
							}
							else if(mapChoose.get(foot)!=null && mapChoose.get(foot).equals("B")){
								mapChoose.remove(foot);
								choose.setText("");
							}
							else if(mapChoose.get(foot)==null){
								mapChoose.put(foot, "B");
								choose.setText("B");
							}
	        
						}
					});
		            butC.setOnClickListener(new OnClickListener() {
					
					
					public void onClick(View arg0) {
						if(mapChoose.get(foot)!=null && 
								(mapChoose.get(foot).equals("B") || mapChoose.get(foot).equals("A") ||
										mapChoose.get(foot).equals("D"))){
							mapChoose.put(foot, "C");
							choose.setText("C");
						}
						else if(mapChoose.get(foot)!=null && mapChoose.get(foot).equals("C")){
							mapChoose.remove(foot);
							choose.setText("");
						}
						else if(mapChoose.get(foot)==null){
							mapChoose.put(foot, "C");
							choose.setText("C");
						}
					}
				});
				butD.setOnClickListener(new OnClickListener() {
					
					
					public void onClick(View arg0) {
						if(mapChoose.get(foot)!=null && 
								(mapChoose.get(foot).equals("B") || mapChoose.get(foot).equals("C") ||
										mapChoose.get(foot).equals("A"))){
							mapChoose.put(foot, "D");
							choose.setText("D");
						}
						else if(mapChoose.get(foot)!=null && mapChoose.get(foot).equals("D")){
							mapChoose.remove(foot);
							choose.setText("");
						}
						else if(mapChoose.get(foot)==null){
							mapChoose.put(foot, "D");
							choose.setText("D");
						}
					    
					}
				});
				break;
			case 3:
				type.setText("多选题");
				subject.setText(String.valueOf(foot)+"、"+mapSubject.get(foot));
				optionA.setText("A、"+mapA.get(foot));
				optionB.setText("B、"+mapB.get(foot));
				optionC.setText("C、"+mapC.get(foot));
				optionD.setText("D、"+mapD.get(foot));
				optionC.setVisibility(View.VISIBLE);
				optionD.setVisibility(View.VISIBLE);
				butC.setVisibility(View.VISIBLE);
				butD.setVisibility(View.VISIBLE);
			    butA.setEnabled(true);
			    butB.setEnabled(true);
			    butC.setEnabled(true);
			    butD.setEnabled(true);
			    
			    
			    //A、B、C、D toggle their letter in the selected answer
			    butA.setOnClickListener(new OnClickListener() {
			    	String temp="A";
					public void onClick(View arg0) {
						if(mOperator.isIncludeElement(temp)==true){
							mOperator.deleteValue(temp);
							mapChoose.put(foot, mOperator.getList());
							choose.setText(mOperator.getList());
						}
						else{
							mOperator.addValue(temp);
				        	mapChoose.put(foot, mOperator.getList());
							choose.setText(mOperator.getList());
						}
						
					}
				});
				butB.setOnClickListener(new OnClickListener() {
					String temp="B";
					public void onClick(View arg0) {
						if(mOperator.isIncludeElement(temp)==true){
							mOperator.deleteValue(temp);
							mapChoose.put(foot, mOperator.getList());
							choose.setText(mOperator.getList());
						}
						else{
							mOperator.addValue(temp);
				        	mapChoose.put(foot, mOperator.getList());
							choose.setText(mOperator.getList());
						}
						
					}
				});
		        butC.setOnClickListener(new OnClickListener() {
					String temp="C";
					public void onClick(View arg0) {
						if(mOperator.isIncludeElement(temp)==true){
							mOperator.deleteValue(temp);
							mapChoose.put(foot, mOperator.getList());
							choose.setText(mOperator.getList());
						}
						else{
							mOperator.addValue(temp);
				        	mapChoose.put(foot, mOperator.getList());
							choose.setText(mOperator.getList());
						}
						
					}
				});
				butD.setOnClickListener(new OnClickListener() {
					String temp="D";
					public void onClick(View arg0) {
						if(mOperator.isIncludeElement(temp)==true){
							mOperator.deleteValue(temp);
							mapChoose.put(foot, mOperator.getList());
							choose.setText(mOperator.getList());
						}
						else{
							mOperator.addValue(temp);
				        	mapChoose.put(foot, mOperator.getList());
							choose.setText(mOperator.getList());
						}
						
					}
				});
				break;
			default:
				break;
			}
		}
	}
	/**
	 * The button handler does nothing else; AlertDialog closes itself when one of its buttons is
	 * pressed.
	 */
	private void emptyMessage(){
		AlertDialog dialog=new AlertDialog.Builder(AnswerActivity.this).setTitle(getResources().getString(R.string.AlertTitle)).
				setMessage(getResources().getString(R.string.EmptyMessage)).
				setNeutralButton(getResources().getString(R.string.button_confirm), 
						new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
			
					}
				}).create();
		     dialog.show();
	}
	/**
	 * Called after a wrong pick has been recorded in mapResult. It shows the correct answer, then
	 * either moves to the next question or, on the last one, offers the result screen. Judgment
	 * answer 1 is shown as A and 0 as B; other judgment answer values show no dialog. Other types
	 * show the stored answer text.
	 */
	private void showWrongMessage(){
		if(Integer.parseInt(mapType.get(foot))==1){
			if(Integer.parseInt(mapAnswer.get(foot).trim())==1){
				AlertDialog dialog=new AlertDialog.Builder(AnswerActivity.this).setTitle(getResources().getString(R.string.AlertTitle)).
						setMessage(getResources().getString(R.string.wrong_message)+"A").
						setNeutralButton(getResources().getString(R.string.button_confirm), 
								new DialogInterface.OnClickListener() {
							
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// On the last question, cancel redraws it and confirm opens the
								// result screen.
								if(foot==num-1){
									AlertDialog dialogLast=new AlertDialog.Builder(AnswerActivity.this).setTitle(getResources().getString(R.string.AlertTitle))
											.setMessage(getResources().getString(R.string.last_subject_message))
											.setNegativeButton(getResources().getString(R.string.dialog_button_cancel),
													new DialogInterface.OnClickListener() {
														
														@Override
														public void onClick(DialogInterface dialog, int which) {
															// foot now has a result, so the redraw shows the
															// question locked with its right options green.
															createContext();
														}
													}).setPositiveButton(getResources().getString(R.string.dialog_button_confirm), 
															new DialogInterface.OnClickListener() {
																
																@Override
																public void onClick(DialogInterface dialog, int which) {
																	Intent intent=new Intent(AnswerActivity.this,ResultActivity.class);
																	intent.putExtra("score", getScore());
																	AnswerActivity.this.startActivity(intent);
																	
																}
															}).create();
									  dialogLast.show();
								}
								else{
									// Not the last question, so move on and draw the next one.
									foot++;
									createContext();
								}
							}
						}).create();
			     dialog.show();
			}
			else if(Integer.parseInt(mapAnswer.get(foot).trim())==0){
				AlertDialog dialog=new AlertDialog.Builder(AnswerActivity.this).setTitle(getResources().getString(R.string.AlertTitle)).
						setMessage(getResources().getString(R.string.wrong_message)+"B").
						setNeutralButton(getResources().getString(R.string.button_confirm), 
								new DialogInterface.OnClickListener() {
							
							@Override
							public void onClick(DialogInterface dialog, int which) {
								if(foot==num-1){
									AlertDialog dialogLast=new AlertDialog.Builder(AnswerActivity.this).setTitle(getResources().getString(R.string.AlertTitle))
											.setMessage(getResources().getString(R.string.last_subject_message))
											.setNegativeButton(getResources().getString(R.string.dialog_button_cancel),
													new DialogInterface.OnClickListener() {
														
														@Override
														public void onClick(DialogInterface dialog, int which) {
															createContext();
														}
													}).setPositiveButton(getResources().getString(R.string.dialog_button_confirm), 
															new DialogInterface.OnClickListener() {
																
																@Override
																public void onClick(DialogInterface dialog, int which) {
																	Intent intent=new Intent(AnswerActivity.this,ResultActivity.class);
																	intent.putExtra("score", getScore());
																	AnswerActivity.this.startActivity(intent);
																	
																}
															}).create();
									  dialogLast.show();
								}
								else{
									foot++;
									createContext();
								}
							}
						}).create();
			     dialog.show();
			}
		}		
		else{
			// For single and multiple choice the stored answer is appended as is, for example
			// "ACD".
			AlertDialog dialog=new AlertDialog.Builder(AnswerActivity.this).setTitle(getResources().getString(R.string.AlertTitle)).
					setMessage(getResources().getString(R.string.wrong_message)+mapAnswer.get(foot)).
					setNeutralButton(getResources().getString(R.string.button_confirm), 
							new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							if(foot==num-1){
								AlertDialog dialogLast=new AlertDialog.Builder(AnswerActivity.this).setTitle(getResources().getString(R.string.AlertTitle))
										.setMessage(getResources().getString(R.string.last_subject_message))
										.setNegativeButton(getResources().getString(R.string.dialog_button_cancel),
												new DialogInterface.OnClickListener() {
													
													@Override
													public void onClick(DialogInterface dialog, int which) {
														createContext();
													}
												}).setPositiveButton(getResources().getString(R.string.dialog_button_confirm), 
														new DialogInterface.OnClickListener() {
															
															@Override
															public void onClick(DialogInterface dialog, int which) {
																Intent intent=new Intent(AnswerActivity.this,ResultActivity.class);
																intent.putExtra("score", getScore());
																AnswerActivity.this.startActivity(intent);
																
															}
														}).create();
								  dialogLast.show();
							}
							else{
								foot++;
								createContext();
							}
							
						}
					}).create();
		     dialog.show();
		}
		
	}
	
	
		/**
		 * Colors the rows of the correct options green when question foot has a result, and
		 * otherwise makes all four rows transparent. In the graded case it only adds color, so it
		 * relies on createContext having cleared the backgrounds just before; createContext calls
		 * it only when a result exists.
		 */
		public void turnGreen(){
		List<String> list=new ArrayList<String>();
		if(mapResult.get(foot)!=null){
			switch(Integer.parseInt(mapType.get(foot))){
			case 1:
				//judge ,choose the the correct answer to turn its background green
				if(Integer.parseInt(mapAnswer.get(foot).trim())==1){
					optionA.setBackgroundColor(Color.parseColor("#99b638"));
				}
				else if(Integer.parseInt(mapAnswer.get(foot).trim())==0){
					optionB.setBackgroundColor(Color.parseColor("#99b638"));
				}
				break;
			case 2:
				if(mapAnswer.get(foot).trim().equals("A")){
					optionA.setBackgroundColor(Color.parseColor("#99b638"));
				}
				else if(mapAnswer.get(foot).trim().equals("B")){
					optionB.setBackgroundColor(Color.parseColor("#99b638"));
				}
				else if(mapAnswer.get(foot).trim().equals("C")){
					optionC.setBackgroundColor(Color.parseColor("#99b638"));
				}
				else if(mapAnswer.get(foot).trim().equals("D")){
					optionD.setBackgroundColor(Color.parseColor("#99b638"));
				}
				break;
			case 3:
				// Marks each letter from A to D in the list that getMultiAnswer returns for the
				// trimmed answer; entries that match no option are skipped.
				list=mOperator.getMultiAnswer(mapAnswer.get(foot).trim());
				Log.v("进入3", mapAnswer.get(foot).trim());
				for(String temp:list){
					if(temp.equals("A")){
						optionA.setBackgroundColor(Color.parseColor("#99b638"));
					}
					else if(temp.equals("B")){
						optionB.setBackgroundColor(Color.parseColor("#99b638"));
					}
					else if(temp.equals("C")){
						optionC.setBackgroundColor(Color.parseColor("#99b638"));
					}
					else if(temp.equals("D")){
						optionD.setBackgroundColor(Color.parseColor("#99b638"));
					}
				}
				break;
			default:
				break;
			}
		}
		
		//no one answer
		else{
			//operate previous the background default
				optionA.setBackgroundColor(android.graphics.Color.argb(0, 0, 255, 0));
		        optionB.setBackgroundColor(android.graphics.Color.argb(0, 0, 255, 0));
		        optionC.setBackgroundColor(android.graphics.Color.argb(0, 0, 255, 0));
		        optionD.setBackgroundColor(android.graphics.Color.argb(0, 0, 255, 0));
			
		}
		
		
		
	}
	/**
	 * Percentage of correct answers: count/(num-1), rounded half up to two places, times 100. For
	 * example, 7 of 9 gives 0.78 and 78, and 2 of 3 gives 0.67 and 67. With no questions the
	 * divisor is 0 and divide throws ArithmeticException.
	 */
	public int getScore(){
		BigDecimal  rightNum=new BigDecimal(count);
		// num is one past the number of subjects
		BigDecimal sumNum=new BigDecimal(num-1);
		BigDecimal mulNum=new BigDecimal(100);
		// Dividing to two places with half-up rounding, then times 100, gives a whole number that
		// intValue keeps; for example 1 of 3 gives 0.33, then 33.
		int temp=rightNum.divide(sumNum,2, RoundingMode.HALF_UP).multiply(mulNum).intValue();
		Log.v("temp", String.valueOf(temp));
		return temp;
	}
	
	/**
	 * The back key shows the exit dialog from SystemExitDialog. Every key returns false without
	 * calling super.onKeyDown.
	 */
	public boolean onKeyDown(int keyCode,KeyEvent event){
		SystemExitDialog sed=new SystemExitDialog();
		if(keyCode==KeyEvent.KEYCODE_BACK){
		   sed.exitDialog(this);
		}
		return false;
	}
	
	
	//set the title of course and chapter
	public void setTitle(){
		// Fills the course and chapter labels from the index fields.
		course_title=(TextView) super.findViewById(R.id.course_title);
		chapter_title=(TextView) super.findViewById(R.id.chapter_title);
		
		// Courses 0 and 2 start with an intro label at index 0, so index n is chapter n. Courses 1
		// and 3 start at chapter one at index 0, which fits the chapter plus one that getSubject
		// queries for them. Each course's last index is the comprehensive-practice label, as
		// routed in onCreate.
		switch(course){
		case 0:
			strCourse="马克思主义基本原理概论";
			switch(chapter){
			case 0:
				strChapter="绪论";
				break;
			case 1:
				strChapter="第一章";
				break;
			case 2:
				strChapter="第二章";
				break;
			case 3:
				strChapter="第三章";
				break;
			case 4:
				strChapter="第四章";
				break;
			case 5:
				strChapter="第五章";
				break;
			case 6:
				strChapter="第六章";
				break;
			case 7:
				strChapter="第七章";
				break;
			case 8:
				strChapter="综合练习";
				break;
			default:
				break;
			}
			break;
		case 1:
			strCourse="毛概";
			switch(chapter){
			case 0:
				strChapter="第一章";
				break;
			case 1:
				strChapter="第二章";
				break;
			case 2:
				strChapter="第三章";
				break;
			case 3:
				strChapter="第四章";
				break;
			case 4:
				strChapter="第五章";
				break;
			case 5:
				strChapter="第六章";
				break;
			case 6:
				strChapter="第七章";
				break;
			case 7:
				strChapter="第八章";
				break;
			case 8:
				strChapter="第九章";
				break;
			case 9:
				strChapter="第十章";
				break;
			case 10:
				strChapter="第十一章";
				break;
			case 11:
				strChapter="第十二章";
				break;
			case 12:
				strChapter="第十三章";
				break;
			case 13:
				strChapter="第十四章";
				break;
			case 14:
				strChapter="第十五章";
				break;
			case 15:
				strChapter="综合练习";
				break;
			default:
				break;
			}
			break;
		case 2:
			strCourse="思想道德修养与法律基础";
			switch(chapter){
			case 0:
				strChapter="绪论";
				break;
			case 1:
				strChapter="第一章";
				break;
			case 2:
				strChapter="第二章";
				break;
			case 3:
				strChapter="第三章";
				break;
			case 4:
				strChapter="第四章";
				break;
			case 5:
				strChapter="第五章";
				break;
			case 6:
				strChapter="第六章";
				break;
			case 7:
				strChapter="第七章";
				break;
			case 8:
				strChapter="综合练习";
				break;
			default:
				break;
			}
			break;
		case 3:
			strCourse="中国近现代史纲要";
			switch(chapter){
			case 0:
				strChapter="第一章";
				break;
			case 1:
				strChapter="第二章";
				break;
			case 2:
				strChapter="第三章";
				break;
			case 3:
				strChapter="第四章";
				break;
			case 4:
				strChapter="第五章";
				break;
			case 5:
				strChapter="第六章";
				break;
			case 6:
				strChapter="第七章";
				break;
			case 7:
				strChapter="综合练习";
				break;
			default:
				break;
			}
			break;
			default:
				break;
		}
		// For a course outside 0 to 3, strCourse and strChapter keep their earlier values.
		course_title.setText(strCourse);
		chapter_title.setText(strChapter);
	}

}
