/*
 * Serializable holder of a photo's id and server path; only the path has a getter.
 */
package com.kd.parents.entity;

import java.io.Serializable;

/**
 * 图库中的一张照片,url是服务器上的路径
 */
public class Image implements Serializable {
	private int id;
	private String url;

	public Image(int id, String url) {
		this.id = id;
		this.url = url;
	}

	public String getUrl() {
		return url;
	}
}
