/*
 * Wraps a PageQueue in a small driver whose main opens a folder-based queue, prints its size, then
 * pops and prints two pages.
 */
package test.com.zenvatra.etdp;

import com.zenvatra.etdp.queue.PageQueue;
import com.zenvatra.etdp.queue.PageQueueFileBasedImpl;
import com.zenvatra.etdp.queue.QueueException;
import com.zenvatra.etdp.res.WebPage;

public class Queue {

	private PageQueue queue;
	
	public Queue() {
		this.queue = null;
	}
	
	public void createQueue(String queuePath) throws QueueException {
		this.queue = new PageQueueFileBasedImpl(queuePath);
	}

	/**
	 * createQueue must run first, since the queue field starts as null.
	 */
	public void pushWebPage(WebPage wp) throws QueueException {
		this.queue.push(wp);
	}
	
	public static void main(String[] args) {
		try {
			Queue q = new Queue();
			q.createQueue("D:/Lab/ETDP/corpus/semantic_queue");
			
			System.out.println(q.queue.size());
			
			WebPage wp = null;
			// If this pop fails, wp stays null and the next print throws, which the outer catch
			// reports.
			try {
				wp = q.queue.pop();
			} catch(Exception ex) {
				ex.printStackTrace();
			}
			System.out.println(wp.toString());

			wp = q.queue.pop();
			System.out.println(wp.toString());
				
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
}
