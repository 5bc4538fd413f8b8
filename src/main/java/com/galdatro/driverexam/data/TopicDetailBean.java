/*
 * Carries the full content of one question: the prompt, up to eight choices c_a to c_h, the
 * answer, a tip text and a voice reference. Every field is a String, including course and type,
 * which TopicBean keeps as int, so code comparing the two must convert. The class has no
 * persistence and no logic; the accessors read and write fields unchanged.
 */
package com.galdatro.driverexam.data;

public class TopicDetailBean {
	
	private String course;
	private String type;
	private String veh;
	private String skill_txt;
	private String content;
	private String content_voice;
	/**
	 * Each choice field holds one option. A question with fewer options leaves the unused fields
	 * null, unless the source sets them.
	 */
	private String c_a;
	private String c_b;
	private String c_c;
	private String c_d;
	private String c_e;
	private String c_f;
	private String c_g;
	private String c_h;
	/**
	 * Kept as received, with no check against the choice fields.
	 */
	private String answer;
	
	public String getAnswer() {
		return answer;
	}
	
	public String getC_a() {
		return c_a;
	}
	
	public String getC_b() {
		return c_b;
	}
	
	public String getC_c() {
		return c_c;
	}
	
	public String getC_d() {
		return c_d;
	}
	
	public String getC_e() {
		return c_e;
	}
	
	public String getC_f() {
		return c_f;
	}
	
	public String getC_g() {
		return c_g;
	}
	
	public String getC_h() {
		return c_h;
	}
	
	public String getContent() {
		return content;
	}
	
	public String getContent_voice() {
		return content_voice;
	}
	
	public String getCourse() {
		return course;
	}
	
	public String getSkill_txt() {
		return skill_txt;
	}
	
	public String getType() {
		return type;
	}
	
	public String getVeh() {
		return veh;
	}
	
	public void setAnswer(String answer) {
		this.answer = answer;
	}
	
	public void setC_a(String c_a) {
		this.c_a = c_a;
	}
	
	public void setC_b(String c_b) {
		this.c_b = c_b;
	}
	
	public void setC_c(String c_c) {
		this.c_c = c_c;
	}
	
	public void setC_d(String c_d) {
		this.c_d = c_d;
	}
	
	public void setC_e(String c_e) {
		this.c_e = c_e;
	}
	
	public void setC_f(String c_f) {
		this.c_f = c_f;
	}
	
	public void setC_g(String c_g) {
		this.c_g = c_g;
	}
	
	public void setC_h(String c_h) {
		this.c_h = c_h;
	}
	
	public void setContent(String content) {
		this.content = content;
	}
	
	public void setContent_voice(String content_voice) {
		this.content_voice = content_voice;
	}
	
	public void setCourse(String course) {
		this.course = course;
	}
	
	public void setSkill_txt(String skill_txt) {
		this.skill_txt = skill_txt;
	}
	
	public void setType(String type) {
		this.type = type;
	}
	
	public void setVeh(String veh) {
		this.veh = veh;
	}
}
