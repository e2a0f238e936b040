/*
 * Holds one piece of terms text, tagged with a Type of HEADER, HEADER_EDEALS or CONTENT, plus a
 * flag marking an extra link.
 */
package com.braravia.asiamalls.model;

public class Terms {
	public String content;
	
	public static enum Type {HEADER, HEADER_EDEALS, CONTENT;}
	
	public Type type;
	public boolean extraLink;

	/**
	 * Leaves extraLink false; use the three-argument form to set it.
	 */
	public Terms(String content, Type type){
		super();
		this.content = content;
		this.type = type;
	}
	
	public Terms(String content, Type type, boolean extraLink){
		super();
		this.content = content;
		this.type = type;
		this.extraLink = extraLink;
	}
	
	public String getContent() {
		return content;
	}

	public Type getType() {
		return type;
	}
	
	public boolean isExtraLink() {
		return extraLink;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setExtraLink(boolean extraLink) {
		this.extraLink = extraLink;
	}
	
	public void setType(Type type) {
		this.type = type;
	}
}
