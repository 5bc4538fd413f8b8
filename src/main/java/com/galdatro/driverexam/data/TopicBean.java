/*
 * Holds one exam question as LitePal stores it in a table and as fastjson fills it from JSON.
 * Extending LitePalSupport lets an instance be saved or queried through LitePal. Each field except
 * status maps to a column. The accessors only read and write fields, with no checks or conversion.
 */
package com.galdatro.driverexam.data;

import com.alibaba.fastjson.annotation.JSONField;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

public class TopicBean extends LitePalSupport {
	
	/**
	 * The JSON key id is read into topicId. LitePal indexes this column so lookups by topicId can
	 * use the index.
	 */
	@JSONField(name = "id")
	@Column(index = true)
	private int topicId;
	private String content_voice;
	private String pk;
	private int course;
	private String fields;
	private String img;
	private String skill_gif;
	private String skill_img;
	private String skill_voice;
	private int type;
	private String veh;
	/**
	 * Not stored as a column, so status lives only in memory. A row loaded from the database
	 * starts here with the int default 0.
	 */
	@Column(ignore = true)
	private int status;
	
	public String getContent_voice() {
		return content_voice;
	}
	
	public int getCourse() {
		return course;
	}
	
	public String getFields() {
		return fields;
	}
	
	public String getImg() {
		return img;
	}
	
	public String getPk() {
		return pk;
	}
	
	public String getSkill_gif() {
		return skill_gif;
	}
	
	public String getSkill_img() {
		return skill_img;
	}
	
	public String getSkill_voice() {
		return skill_voice;
	}
	
	public int getStatus() {
		return status;
	}
	
	public int getTopicId() {
		return topicId;
	}
	
	public int getType() {
		return type;
	}
	
	public String getVeh() {
		return veh;
	}
	
	public void setContent_voice(String content_voice) {
		this.content_voice = content_voice;
	}
	
	public void setCourse(int course) {
		this.course = course;
	}
	
	public void setFields(String fields) {
		this.fields = fields;
	}
	
	public void setImg(String img) {
		this.img = img;
	}
	
	public void setPk(String pk) {
		this.pk = pk;
	}
	
	public void setSkill_gif(String skill_gif) {
		this.skill_gif = skill_gif;
	}
	
	public void setSkill_img(String skill_img) {
		this.skill_img = skill_img;
	}
	
	public void setSkill_voice(String skill_voice) {
		this.skill_voice = skill_voice;
	}
	
	public void setStatus(int status) {
		this.status = status;
	}
	
	public void setTopicId(int topicId) {
		this.topicId = topicId;
	}
	
	public void setType(int type) {
		this.type = type;
	}
	
	public void setVeh(String veh) {
		this.veh = veh;
	}
}
