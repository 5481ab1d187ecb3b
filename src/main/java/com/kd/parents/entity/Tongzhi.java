/*
 * Holds one notice as set at construction. The read flag is a string and parent_id is an int. Only
 * the content and creation time have getters, and there are no setters.
 */
package com.kd.parents.entity;

/**
 * 发给家长的一条通知
 */
public class Tongzhi {
	private int id;
	private String message_type;
	private String message_content;
	private String created_at;
	private String is_read;
	private String updated_at;
	private int parent_id;

	public Tongzhi(int id, String message_type, String message_content, String created_at, String is_read,
			String updated_at, int parent_id) {
		this.id = id;
		this.message_type = message_type;
		this.message_content = message_content;
		this.created_at = created_at;
		this.is_read = is_read;
		this.updated_at = updated_at;
		this.parent_id = parent_id;
	}

	public String getMessage_content() {
		return message_content;
	}

	public String getCreated_at() {
		return created_at;
	}
}
