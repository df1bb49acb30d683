/*
 * Declares a queue that holds WebPage objects until they are processed, where every operation can
 * fail with QueueException.
 */
package com.zenvatra.etdp.queue;

import com.zenvatra.etdp.res.WebPage;

/**
 * The queue interface.
 * 
 *
 */

public interface PageQueue {

    public void push(WebPage webPage) throws QueueException;

    public WebPage pop() throws QueueException;

    public int size() throws QueueException;

    public boolean isEmpty() throws QueueException;
    
    public void reset() throws QueueException;

}
