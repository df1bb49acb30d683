/*
 * Runs the Queue program end to end against its fixed folder. The test empties the folder, pushes
 * three pages through Queue, and captures standard output while main runs. It then expects the
 * printed size 3, followed by pages 1 and 2 in that order, each as URL, feature map and content,
 * with one file left behind.
 */
package test.com.zenvatra.etdp;

import static org.junit.jupiter.api.Assertions.*;

import com.zenvatra.etdp.queue.PageQueueFileBasedImpl;
import com.zenvatra.etdp.res.WebPageImpl;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * Runs the program as a user does. Surefire's working folder is target/, so the program's
 * relative queue folder is made there.
 */
public class QueueTest {

	private static final String PATH = "D:/Lab/ETDP/corpus/semantic_queue";

	@Test
	public void mainPrintsSizeAndPopsTheTwoOldestPages() throws Exception {
		// Pages left by earlier runs would change the printed size of 3, so the folder is emptied
		// first.
		new PageQueueFileBasedImpl(PATH).reset();
		Queue q = new Queue();
		q.createQueue(PATH);
		for (int i = 1; i <= 3; i++) {
			Map features = new HashMap();
			features.put("index", Integer.valueOf(i));
			q.pushWebPage(new WebPageImpl(new URL("http://example.org/" + i), "content " + i, features));
		}

		// The finally block restores the real stream even if main throws, so later tests still
		// print normally.
		PrintStream stdout = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true));
		try {
			Queue.main(new String[0]);
		} finally {
			System.setOut(stdout);
		}

		String printed = out.toString();
		assertTrue(printed.startsWith("3" + System.lineSeparator()), printed);
		// The index must be greater than 0 because the size line comes first, and the two blocks
		// must appear oldest first.
		int first = printed.indexOf("http://example.org/1\n{index=1}\ncontent 1");
		int second = printed.indexOf("http://example.org/2\n{index=2}\ncontent 2");
		assertTrue(first > 0 && second > first, printed);
		assertFalse(printed.contains("content 3"), printed);
		// Only page 3 is still stored, because main popped the other two.
		assertEquals(1, new File(PATH).list().length);
	}
}
