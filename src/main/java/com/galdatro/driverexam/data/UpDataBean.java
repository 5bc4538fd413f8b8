/*
 * Plain holder for two ints, version and update, and a questions string. Its accessors neither
 * check nor convert the values.
 */
package com.galdatro.driverexam.data;

public class UpDataBean {
	
	private int version;
	private int update;
	private String questions;
	
	public String getQuestions() {
		return questions;
	}
	
	public int getUpdate() {
		return update;
	}
	
	public int getVersion() {
		return version;
	}
	
	public void setQuestions(String questions) {
		this.questions = questions;
	}
	
	public void setUpdate(int update) {
		this.update = update;
	}
	
	public void setVersion(int version) {
		this.version = version;
	}
}
