/*
 * Runs pmdparser end to end in a separate JVM, with its working directory at a/b inside a
 * temporary folder, and checks the CommitResult.txt it writes there against two PMD XML reports
 * placed in that folder's PMDResult.
 */
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class pmdparserTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void writesViolationCountOfEachCommit() throws Exception {
		File reports = tmp.newFolder("PMDResult");
		File work = tmp.newFolder("a", "b");
		String v = "<violation beginline=\"3\" rule=\"UnusedLocalVariable\" priority=\"3\">\nAvoid unused local variables.\n</violation>\n";
		Files.writeString(new File(reports, "test1.xml").toPath(), "<?xml version=\"1.0\"?>\n<pmd version=\"6.55.0\">\n<file name=\"A.java\">\n" + v + v + v + "</file>\n</pmd>\n");
		Files.writeString(new File(reports, "test2.xml").toPath(), "<?xml version=\"1.0\"?>\n<pmd version=\"6.55.0\">\n</pmd>\n");
		// The exit code is ignored, so a failing run shows up only as a missing or wrong result
		// file.
		new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"), "pmdparser").directory(work).start().waitFor();
		// test1.xml holds three violations and test2.xml none, giving "commit1 3" and "commit2 0".
		assertEquals(Arrays.asList("commit1 3", "commit2 0"), Files.readAllLines(new File(work, "CommitResult.txt").toPath()));
	}
}
