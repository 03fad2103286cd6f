/*
 * Collects the option letters picked for a multiple-choice question and joins them into a sorted
 * string; separately splits a stored answer string into single characters.
 */
package com.example.examsystem.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class ListOperator {
	private List<String> mList = new ArrayList<String>();
	private List<String> mAnswer = new ArrayList<String>();
	public void addValue(String option) {
		mList.add(option);
	}

	public String getList() {
		// Sorting makes the order of picks irrelevant: picking "C" then "A" gives "AC".
		Collections.sort(mList);
		StringBuffer sb = new StringBuffer();
		for(String temp:mList)
			sb.append(temp);
		return sb.toString();
	}
	public void deleteValue(String option){
		Iterator<String> itr = mList.iterator();
		while(itr.hasNext()){
			if(itr.next().equals(option))
				itr.remove();
		}
	}
	public boolean isIncludeElement(String option){
		Iterator<String> iter = mList.iterator();
		boolean flag = false;
		while(iter.hasNext()){
			if(iter.next().equals(option))
				flag = true;
		}
		return flag;
	}
	/**
	 * Characters go into one list kept across calls, so a second call appends to the first result.
	 */
	public List<String> getMultiAnswer(String multiAnswer){
		for(int i=0;i<multiAnswer.length();i++){
			mAnswer.add(multiAnswer.substring(i,i+1));
		}
		return mAnswer;
	}
}
