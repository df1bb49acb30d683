package com.zenvatra.etdp.queue;

import com.zenvatra.etdp.res.WebPage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

/**
 * It implements functional interface of a queue structure to hold WebPage
 * objects prior to being processed. Implementation defines functionality on
 * top of basic filesystem. firstly try to pop pages older than the last page
 * in the queue now
 * 
 *
 */

public class PageQueueFileBasedImpl implements PageQueue {

	private File queueFolder = null;
	
	/**
	 * Sorted snapshot of the folder listing. pop drains it before listing the folder again, so
	 * pages pushed meanwhile wait until every older snapshot entry is popped.
	 */
	private ArrayList fileList = new ArrayList();
	

	/**
	 * PageQueueFileBasedImpl constructor
	 * @throws QueueException 
	 */
	public PageQueueFileBasedImpl(String queuePath) throws QueueException {
		this.queueFolder = new File(queuePath);
		
		// mkdirs' result is not checked here; the isDirectory test below throws if creation failed
		// or the path is a plain file.
		if (!queueFolder.exists()) {
			queueFolder.mkdirs();
		}
		
		if (!queueFolder.isDirectory()) {
			throw new QueueException("The Page Queue path should be a folder! Path is: " +
					queuePath);
		}
	}

	
	/**
	 * It writes the web page in a new file in the folder which represents the Queue.
	 * The new file name is the timestamp of the system, or the next free number
	 * when a file of that name exists, so no page is overwritten.
	 * @param webPage
	 * @throws QueueException
	 */
	public synchronized void push(WebPage webPage) throws QueueException {
		File page = null;
		ObjectOutputStream oos = null;
		try {
			// The name is the millisecond clock plus ".page", e.g. 1000.page; while that name is
			// taken, the next number is claimed. FileLexComparator's length-then-text order relies
			// on this digit-only name.
			long name = (new Date()).getTime();
			while (!new File(this.queueFolder, name + ".page").createNewFile()) {
				name++;
			}
			page = new File(this.queueFolder, name + ".page");
			oos = new ObjectOutputStream(new FileOutputStream(page));
			oos.writeObject(webPage);
			oos.close();
		} catch(Exception e) {
			// A page that is not fully written is closed and removed, so pop never meets it.
			try {
				if (oos != null) {
					oos.close();
				}
			} catch(IOException ioe) {
				ioe.printStackTrace();
			}
			if (page != null) {
				page.delete();
			}
			throw new QueueException("Cannot push WebPage to PageQueue because of: " 
					+ e.getMessage(), e);
		}
	}


	/**
	 * It deletes and return the file with smallest timestamp.
	 * @return the WebPage
	 * @throws QueueException
	 */
	public synchronized WebPage pop() throws QueueException {
		if (fileList.size() == 0) {
			File[] fileArray = null;
			
			try {
				fileArray = this.queueFolder.listFiles(); 
			} catch(Exception e) {
				throw new QueueException("Cannot pop web page because of: " + e.getMessage(), e);
			}
			
			// An empty folder throws rather than returning null, so callers should check isEmpty
			// first.
			if (fileArray.length == 0) {
				throw new QueueException("Page Queue is Empty. Cannot pop. Please retry later.");
			}
			
			fileList = new ArrayList(Arrays.asList(fileArray));
			Collections.sort(fileList, new FileLexComparator());
		}
		
		// The head is the oldest timestamp. It leaves the snapshot before reading, so a failed
		// read is never retried from the snapshot.
		File f = (File) fileList.get(0);
		fileList.remove(0);

		System.out.println(f.toString());
		
		ObjectInputStream ois = null;
		try {
			ois = new ObjectInputStream(new FileInputStream(f));
			WebPage wp = (WebPage) ois.readObject();
			ois.close();
			if (!f.delete()) {
				throw new QueueException("Cannot delete page from queue after pop.");
			} 
			return wp;
		} catch(Exception e) {
			// On any failure the file is still deleted so one bad entry cannot block the queue.
			// The message reports whether deletion worked.
			String strStatus = " is deleted.";
			
			try {
				if (ois != null) {
					ois.close();
				}
			} catch(IOException ioe2) {
				e.printStackTrace();
			}
			
			if (!f.delete()) {
				strStatus = " is NOT deleted. Please consider manual removal.";
			} 
		
			throw new QueueException("Cannot pop web page because of: " + e.getMessage() + 
					"\n The file " + f.getAbsolutePath() + strStatus, e);
		}
	}


	/**
	 * @return the size of the queue
	 */
	public int size() throws QueueException {
		try {
			// Counts every folder entry, including snapshot files not yet popped, since they stay
			// on disk until popped.
			String[] list = queueFolder.list();
			return list.length;
		} catch (Exception e) {
			throw new QueueException("Cannot get the size of the queue because of: " + 
					e.getMessage(), e);
		}
	}
	
	
	public synchronized void reset() throws QueueException {
		boolean success = true;
		
		try {
			File f;
			File[] files = queueFolder.listFiles();
			for (int i = 0; i < files.length; i++) {
				f = files[i];
				// Deletion continues after a failure; the failure is reported only once every file
				// has been tried.
				success &= f.delete();
			}
			
			// The snapshot is dropped so pop cannot return files just deleted.
			fileList = new ArrayList();
		} catch(RuntimeException rex) {
			throw new QueueRuntimeException("Cannot reset page queue because of:" + 
					rex.getMessage(), rex);
		}
			
		if (!success) {
			throw new QueueException("Could not reset the document queue. There are leftovers.");
		}
	}


	public synchronized boolean isEmpty() throws QueueException {
		// The snapshot is checked first to avoid listing the folder.
		if (fileList.size() > 0) {
			return false;
		}
		
		if (size() > 0) {
			return false;
		}
		
		return true;
	}	
}
