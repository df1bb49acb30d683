package com.zenvatra.etdp.res;

import java.io.Serializable;
import java.net.URL;
import java.util.Map;

/**
 * Concrete implementation of the WebPage interface.
 * 
 *
 */
public class WebPageImpl implements WebPage, Serializable{

	/**
	 * Serializable is required because push writes the page with ObjectOutputStream and pop casts
	 * readObject back to WebPage.
	 */
	private String content = null;
	private Map mapFeatures = null;
	private URL url = null;
	
	/**
	 * Creates a WebPage, initialized from the given url and content,
	 * which are represented as String and URL objects.
	 *  
	 * @param url
	 * @param content
	 */
	public WebPageImpl(URL url, String content) {
		this.create(url, content, null);
	}
	
	/**
	 * Creates a WebPage, initialized from the given URL, 
	 * content and features Map.
	 * 
	 * @param url
	 * @param content
	 * @param portableMap
	 */
	public WebPageImpl(URL url, String content, Map portableMap) {
		this.create(url, content, portableMap);
	}
	
	
	/**
	 * Initialises the object from the given URL, content and feature
	 * map.
	 * 
	 * @param url
	 * @param content
	 * @param portableMap
	 */
	private void create(URL url, String content, Map portableMap) {
		this.url = url;
		this.content = content;
		// The map is stored as given, not copied. Its contents must be serializable, or push fails
		// with QueueException.
		this.mapFeatures = portableMap;
	}
	

	/**
	 * Returns WebPage content
	 */
	public String getContent() {
		return this.content;
	}


	/**
	 * Returns WebPage features map
	 */
	public Map getFeatures() {
		return this.mapFeatures;
	}


	/**
	 * Returns WebPage URL
	 */
	public URL getURL() {
		return this.url;
	}


	/**
	 * Sets WebPage features
	 */
	public void setFeatures(Map map) {
		this.mapFeatures = map;
	}


	/**
	 * Sets WebPage URL
	 */
	public void setURL(URL url) {
		this.url = url;
	}


	/**
	 * Sets WebPage content
	 */
	public void setContent(String content) {
		this.content = content;
	}

	
	/**
	 * Returns a string description of the web page.
	 */
	public String toString() {
		StringBuffer sb = new StringBuffer();
		// Null fields are printed as "null".
		sb.append(this.url).append("\n").append(this.mapFeatures).append("\n").append(this.content);
		return sb.toString();
	}
}
