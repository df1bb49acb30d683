/*
 * The README's library example, not part of the jar: pushes pages, given as pairs of arguments
 * "URL TEXT", into the queue folder that the program test.com.zenvatra.etdp.Queue reads.
 * After "mvn -B package": java -cp target/classes examples/PushPages.java URL TEXT [URL TEXT ...]
 */
import com.zenvatra.etdp.res.WebPageImpl;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import test.com.zenvatra.etdp.Queue;

public class PushPages {

	public static void main(String[] args) throws Exception {
		Queue q = new Queue();
		q.createQueue("D:/Lab/ETDP/corpus/semantic_queue");
		for (int i = 0; i + 1 < args.length; i += 2) {
			Map features = Collections.singletonMap("length", Integer.valueOf(args[i + 1].length()));
			q.pushWebPage(new WebPageImpl(new URL(args[i]), args[i + 1], features));
			System.out.println("pushed " + args[i]);
		}
	}
}
