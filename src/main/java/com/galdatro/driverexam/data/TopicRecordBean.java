/*
 * Stores one answer outcome per question through LitePal. Each record links a topicId to a type, a
 * result and the answer given.
 */
package com.galdatro.driverexam.data;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

public class TopicRecordBean extends LitePalSupport {

	/**
	 * Indexed so records can be found by question id.
	 */
	@Column(index = true)
	private int topicId;

	private int type;

	private int result;
	private String answer;


	/**
	 * Short form for when only the outcome matters. Here type stays 0 and answer stays null until
	 * they are set.
	 */
	public TopicRecordBean(int topicId, int result) {
		this.topicId = topicId;
		this.result = result;
	}

	public TopicRecordBean(int topicId, int type, int result, String answer) {
		this.topicId = topicId;
		this.type = type;
		this.result = result;
		this.answer = answer;
	}

	public String getAnswer() {
		return answer;
	}

	public int getResult() {
		return result;
	}

	public int getTopicId() {
		return topicId;
	}

	public int getType() {
		return type;
	}

	public void setAnswer(String answer) {
		this.answer = answer;
	}

	public void setResult(int result) {
		this.result = result;
	}

	public void setTopicId(int topicId) {
		this.topicId = topicId;
	}

	public void setType(int type) {
		this.type = type;
	}
}
