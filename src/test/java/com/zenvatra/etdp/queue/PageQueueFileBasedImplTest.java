/*
 * Checks the file-based page queue against a fresh temporary folder, where each pushed page
 * becomes one file that pop reads and deletes. The tests cover oldest-first order, size and
 * isEmpty tracking, the empty-queue error, a corrupt file, reset, how the constructor handles the
 * folder path, and FileLexComparator's ordering of file names.
 */
package com.zenvatra.etdp.queue;

import static org.junit.jupiter.api.Assertions.*;

import com.zenvatra.etdp.res.WebPage;
import com.zenvatra.etdp.res.WebPageImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class PageQueueFileBasedImplTest {

	/**
	 * JUnit supplies a new, empty folder for each test and removes it afterwards, so every queue
	 * starts with no pages.
	 */
	@TempDir
	File dir;

	/**
	 * The URL, content and "index" feature all derive from i, so a popped page can be checked
	 * field by field against a freshly built page(i).
	 */
	private static WebPage page(int i) throws Exception {
		Map features = new HashMap();
		features.put("index", Integer.valueOf(i));
		return new WebPageImpl(new URL("http://example.org/" + i), "content " + i, features);
	}

	@Test
	public void pagesPushedWithoutPauseComeBackOldestFirst() throws Exception {
		PageQueue queue = new PageQueueFileBasedImpl(dir.getPath());
		assertTrue(queue.isEmpty());
		for (int i = 0; i < 5; i++) {
			queue.push(page(i));
		}
		assertEquals(5, queue.size());
		for (int i = 0; i < 5; i++) {
			assertFalse(queue.isEmpty());
			WebPage wp = queue.pop();
			assertEquals(new URL("http://example.org/" + i), wp.getURL());
			assertEquals("content " + i, wp.getContent());
			assertEquals(page(i).getFeatures(), wp.getFeatures());
			// Each pop removes exactly one file; after popping page 0, four files remain.
			assertEquals(4 - i, dir.list().length);
			assertEquals(4 - i, queue.size());
		}
		assertTrue(queue.isEmpty());
	}

	@Test
	public void popOnEmptyQueueThrows() throws Exception {
		PageQueue queue = new PageQueueFileBasedImpl(dir.getPath());
		QueueException e = assertThrows(QueueException.class, queue::pop);
		assertTrue(e.getMessage().startsWith("Page Queue is Empty"));
	}

	@Test
	public void popOfBadFileThrowsAndDeletesIt() throws Exception {
		// The name fits the queue's numbered ".page" pattern, so pop takes it as a page, fails to
		// read it, and must delete it.
		File bad = new File(dir, "1000.page");
		FileOutputStream out = new FileOutputStream(bad);
		out.write("not a serialized page".getBytes());
		out.close();
		PageQueue queue = new PageQueueFileBasedImpl(dir.getPath());
		QueueException e = assertThrows(QueueException.class, queue::pop);
		assertTrue(e.getMessage().endsWith(bad.getAbsolutePath() + " is deleted."), e.getMessage());
		assertFalse(bad.exists());
	}

	@Test
	public void resetEmptiesFolderAndDropsSnapshot() throws Exception {
		PageQueue queue = new PageQueueFileBasedImpl(dir.getPath());
		queue.push(page(0));
		queue.push(page(1));
		queue.pop();
		// Reset comes after a pop while one page is still stored; afterwards pop must report an
		// empty queue, so no page listed before the reset may still be returned.
		queue.reset();
		assertEquals(0, dir.list().length);
		assertTrue(queue.isEmpty());
		QueueException e = assertThrows(QueueException.class, queue::pop);
		assertTrue(e.getMessage().startsWith("Page Queue is Empty"), e.getMessage());
	}

	@Test
	public void constructorCreatesMissingFolderAndRejectsPlainFile() throws Exception {
		// None of the parent folders exist yet, so the constructor must create every level.
		File nested = new File(dir, "a/b/queue");
		new PageQueueFileBasedImpl(nested.getPath());
		assertTrue(nested.isDirectory());

		File plain = new File(dir, "plain");
		plain.createNewFile();
		// An existing plain file at the path is rejected with an exception, not used as the
		// folder.
		assertThrows(QueueException.class, () -> new PageQueueFileBasedImpl(plain.getPath()));
	}

	@Test
	public void comparatorOrdersByLengthThenTextAndRejectsNonFiles() {
		FileLexComparator c = new FileLexComparator();
		// 999 sorts before 1000 because the shorter name comes first, although "9" is greater than
		// "1" as text. Equal lengths such as 1001 and 1000 fall back to text order, so numbered
		// names sort numerically.
		assertTrue(c.compare(new File(dir, "999.page"), new File(dir, "1000.page")) < 0);
		assertTrue(c.compare(new File(dir, "1001.page"), new File(dir, "1000.page")) > 0);
		assertThrows(QueueRuntimeException.class, () -> c.compare("999.page", new File(dir, "1000.page")));
	}
}
