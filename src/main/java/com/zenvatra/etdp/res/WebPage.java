package com.zenvatra.etdp.res;

import java.net.URL;
import java.util.Map;

/**
 * Interface, describing what a Web Page is.
 * 
 *
 */
public interface WebPage {

	/**
	 * Sets the document features
	 * @param map
	 */
	public void setFeatures(Map map);
	
	/**
	 * Returns the document features as a map
	 * @return
	 */
	public Map getFeatures();
	
	/**
	 * Sets the url (page source)
	 * @param url
	 */
	public void setURL(URL url);

	/**
	 * Returns the url (page source) 
	 * @return
	 */
	public URL getURL();
	
	/**
	 * Sets the content for the page from a string.
	 * @param content
	 */
	public void setContent(String content);
	
	/**
	 * Gets the page content as a String.
	 * @return
	 */
	public String getContent();

}
