// Stands in for outside code: the Tiny library's WeChat template message.
package com.welrefen.Tiny.wechat.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.LinkedHashMap;
import java.util.Map;

/** A WeChat template message; fastjson writes it in the form WeChat's send API takes. */
public class TemplateData {

	private String touser;
	private String templateId;
	private String url;
	private TemplateDataItem data;

	public TemplateData(String touser, String templateId) {
		this.touser = touser;
		this.templateId = templateId;
	}

	public String getTouser() {
		return touser;
	}

	@JSONField(name = "template_id")
	public String getTemplateId() {
		return templateId;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public TemplateDataItem getData() {
		return data;
	}

	public void setData(TemplateDataItem data) {
		this.data = data;
	}

	/** The message's fields by name, each {"value": ..., "color": ...}. */
	public class TemplateDataItem extends LinkedHashMap<String, Map<String, String>> {

		private static final long serialVersionUID = 1L;

		public void addItem(String name, String value) {
			addItem(name, value, null);
		}

		public void addItem(String name, String value, String color) {
			Map<String, String> item = new LinkedHashMap<String, String>();
			item.put("value", value);
			if (color != null) {
				item.put("color", color);
			}
			put(name, item);
		}
	}
}
