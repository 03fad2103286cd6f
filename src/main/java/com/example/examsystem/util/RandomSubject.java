/*
 * Draws a random set of question keys and copies the matching entries of a source map into a
 * result map under consecutive keys. The drawn list is kept while the same question type is asked
 * for again, so successive calls for the text, option and answer maps of one type stay aligned; a
 * different type draws a new list.
 */
package com.example.examsystem.util;

import android.annotation.SuppressLint;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class RandomSubject {
	
	/**
	 * Static, so the count is shared by all instances: 10 for types 1 and 3, 30 for type 2.
	 */
	private static int subjectNum = 0;
	private int flag = -1;
	private List<Integer> list = null;   //按照一定数量，随机选取出的题目的编号
	@SuppressLint("UseSparseArrays")
	public Map<Integer,String> getRandomSubject(Map<Integer,String> mapResult, Map<Integer,String> mapSource,int numTemp, int num, int subjectType){
		switch(subjectType){
		case 1: subjectNum = 10;
		   	                 if(flag == -1 ||(subjectType != flag)){
		   		                 Log.v("subjectNum",String.valueOf(subjectNum));
		   		                 list  = getRandomNumber(numTemp);   //实现list的初始化
		   		                 Log.v("test","Run the Test Function");
		   	                 }
		   	                 flag = 1;
		                         break;
		case 2: subjectNum = 30;
			                 if(flag == -1 ||(subjectType != flag)){
				                  list  = getRandomNumber(numTemp);
				                  Log.v("test","Run the Test Function");
			                 }
			                 flag = 2;
			                 
		                         break;
		case 3: subjectNum = 10;
			                 if(flag == -1 ||(subjectType != flag)){
				                  list  = getRandomNumber(numTemp);
				                  Log.v("test","Run the Test Function");
			                 }
			                 flag = 3;
		                         break;
			default: break;
		}
		
		for(int i=0;i<list.size();i++){
			mapResult.put(num, mapSource.get(list.get(i)));
			Log.v("num_RandomSubject",String.valueOf(num));
			num++;
		}
		return mapResult;
	}
	
	public List<Integer> getRandomNumber(int numTemp){
		Random rand = new Random();  //生成实例对象，获取随机数
		Log.v("Test","Run the getRandomNumber Function");
		Log.v("subjectNum",String.valueOf(subjectNum));
		List<Integer> randList =  new ArrayList<Integer>();
		// Redraws until subjectNum distinct values from 1 to numTemp-1, the question keys, are found.
		// numTemp must be above subjectNum or the loop never ends.
		while(randList.size()<subjectNum){
			// With numTemp 41, nextInt(40) gives 0 to 39, and adding 1 shifts this to keys 1 to
			// 40.
			int temp = rand.nextInt(numTemp - 1) + 1;
			if(!randList.contains(temp)){
				randList.add(temp);
			}
		}
		Log.v("randList.Size",String.valueOf(randList.size()));
		return randList;
	}
	
}
