/*
 * Drives the demo end to end: each test lays out project files in a fresh temporary workspace,
 * runs an action or the application through Main.run with that folder as -data, then checks the
 * captured console text and the files left on disk. run funnels standard output and error into one
 * buffer and records the exit code in exit. A few tests also read or write fixed absolute paths on
 * a D: drive, outside the temporary workspace.
 */
import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;
import org.eclipse.core.launcher.Main;
import org.eclipse.core.runtime.CoreException;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class JobsTest {
	/**
	 * Every test method gets its own empty folder as the workspace root, and JUnit deletes it
	 * afterwards.
	 */
	@Rule
	public TemporaryFolder workspace = new TemporaryFolder();
	/**
	 * Return code of the latest run call; each call overwrites it, so read it before running
	 * again.
	 */
	private int exit;

	/**
	 * Runs the launcher with -data pointing at the temporary workspace, followed by one option and
	 * id pair, and returns everything printed during the run.
	 */
	private String run(String option, String id) throws Exception {
		PrintStream out = System.out, err = System.err;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		// System.out has already been swapped at this point, so error output lands in the same
		// buffer, interleaved in the order it was written.
		System.setErr(System.out);
		try {
			exit = Main.run(new String[] { "-data", workspace.getRoot().getPath(), option, id });
		} finally {
			// The streams are restored even when Main.run throws, and the exception still reaches
			// the test.
			System.setOut(out);
			System.setErr(err);
		}
		return printed.toString();
	}

	/**
	 * For example, ArtifactEditDemo runs the action apidemo.actions.ArtifactEditDemo.
	 */
	private String action(String name) throws Exception {
		return run("-action", "apidemo.actions." + name);
	}

	private void write(String file, String text) throws IOException {
		Path path = workspace.getRoot().toPath().resolve(file);
		Files.createDirectories(path.getParent());
		Files.writeString(path, text);
	}

	private String read(String file) throws IOException {
		return Files.readString(workspace.getRoot().toPath().resolve(file));
	}

	@Test
	public void utilSaysHello() {
		assertEquals("Hello", ProjectUtils.util());
	}

	@Test
	public void artifactEditPrintsServletsThenSetsTheirDisplayNames() throws Exception {
		write("DemoWeb/.component", "root=WebContent");
		write("DemoWeb/WebContent/WEB-INF/web.xml", "<web-app><servlet><display-name>First</display-name><servlet-name>a</servlet-name></servlet>"
				+ "<servlet><display-name>Second</display-name><servlet-name>b</servlet-name></servlet></web-app>");
		String printed = action("ArtifactEditDemo");
		// (?s) lets .* cross line breaks. Both servlets must appear in document order, and the
		// label is matched as printed, Dispaly included.
		assertTrue(printed.matches("(?s).*Name=a\\s+Servlet Dispaly Name=First.*Name=b\\s+Servlet Dispaly Name=Second\\s*"));
		// Splitting on the new name gives 3 pieces when it occurs twice with text after the last,
		// so each of the two servlets was renamed.
		assertEquals(3, read("DemoWeb/WebContent/WEB-INF/web.xml").split("Servlet Demo Test").length);
		// A second run reads the web.xml the first run saved.
		assertTrue(action("ArtifactEditDemo").contains("Dispaly Name=Servlet Demo Test"));
	}

	@Test
	public void artifactEditWithoutWebXmlPrintsNothing() throws Exception {
		write("DemoWeb/.component", "root=WebContent");
		assertEquals("", action("ArtifactEditDemo"));
		assertEquals(0, exit);
	}

	@Test
	public void componentDemoPrintsReferencesAndPropertiesThenAddsUtil() throws Exception {
		write("DemoEAR/.component", "references=DemoWeb, Util /lib");
		write("DemoWeb/.component", "root=WebContent\nmeta.context-root=demo\nmeta.java-output-path=/build");
		write("DemoWeb/WebContent/index.html", "");
		String printed = action("ComponentAPIDemo");
		assertTrue(printed.startsWith("DemoWeb\nUtil\n"));
		assertTrue(printed.contains("Property Name=context-root Value=demo") && printed.contains("Name=java-output-path Value=/build"));
		assertFalse(printed.contains("Exception"));
		assertTrue(read("DemoWeb/.component").contains("references=Util /WEB-INF/lib"));
	}

	@Test
	public void componentDemoReportsMissingRootFolderAndStillAddsTheReference() throws Exception {
		write("DemoWeb/.component", "root=WebContent");
		// DemoWeb lacks its WebContent folder, so a CoreException is printed, yet the reference is
		// still added afterwards.
		assertTrue(action("ComponentAPIDemo").contains("CoreException"));
		assertTrue(read("DemoWeb/.component").contains("references=Util /WEB-INF/lib"));
	}

	@Test
	public void exportedEarImportsAsNewProject() throws Exception {
		write("DemoEAR/.component", "root=EarContent");
		write("DemoEAR/EarContent/META-INF/application.xml", "<application/>");
		write("DemoEAR/EarContent/Util.jar", "jar");
		// ImportDemo is expected to read Web1EAR.ear and create project Web1EAR, so the exported
		// DemoEAR.ear is moved there first. finally deletes the archive even when an assertion
		// fails.
		Path archive = Path.of("D:\\Download\\test\\Web1EAR.ear");
		try {
			assertEquals("", action("ExportDemo"));
			Files.move(Path.of("D:\\download\\test\\DemoEAR.ear"), archive);
			assertEquals("", action("ImportDemo"));
		} finally {
			Files.deleteIfExists(archive);
		}
		assertEquals("<application/>", read("Web1EAR/EarContent/META-INF/application.xml"));
		assertEquals("jar", read("Web1EAR/EarContent/Util.jar"));
	}

	@Test
	public void importWithoutArchiveFailsAndCreatesNothing() throws Exception {
		// The missing archive makes the import fail before anything is written into the workspace.
		assertTrue(action("ImportDemo").contains("ExecutionException"));
		assertEquals(0, workspace.getRoot().list().length);
	}

	private String facetDemo(String facets) throws Exception {
		// These are two runtime definitions of the same type. A null facets argument leaves
		// DemoEAR absent.
		write(".metadata/runtimes/jonas1.properties", "type=org.eclipse.jst.server.generic.jonas4");
		write(".metadata/runtimes/jonas2.properties", "type=org.eclipse.jst.server.generic.jonas4");
		if (facets != null) {
			write("DemoEAR/.facets", facets);
		}
		return action("ProjectFacetDemo").trim();
	}

	@Test
	public void facetDemoListsRuntimesSupportingEveryFacet() throws Exception {
		// The runtimes may be listed in either order, hence jonas[12] twice.
		assertTrue(facetDemo("jst.ear=1.4\njst.java=5.0").matches("Runtime supporting EAR project\\s+jonas[12]\\s+jonas[12]"));
	}

	@Test
	public void facetDemoLeavesOutRuntimesLackingAFacet() throws Exception {
		assertEquals("Runtime supporting EAR project", facetDemo("jst.ear=1.4\njst.web=3.0"));
	}

	@Test
	public void facetDemoWithoutProjectPrintsHeaderOnly() throws Exception {
		assertEquals("Runtime supporting EAR project", facetDemo(null));
	}

	@Test
	public void validationDemoDisablesAllValidation() throws Exception {
		write("DemoWeb/.validation", "manual=html, xml\nbuild=xml");
		assertEquals("", action("ValidationDemo"));
		assertTrue(read(".metadata/validation.properties").contains("disableAllValidation=true"));
	}

	@Test
	public void validationDemoWithoutProjectStillDisablesValidation() throws Exception {
		assertTrue(action("ValidationDemo").contains("InvocationTargetException"));
		assertTrue(read(".metadata/validation.properties").contains("disableAllValidation=true"));
	}

	@Test
	public void applicationCreatesWebProjectWithServletAndPublishesIt() throws Exception {
		assertTrue(run("-application", "apidemo.application").endsWith("Publishing...\n"));
		assertEquals(0, exit);
		assertTrue(read("WebTest1/WebContent/WEB-INF/web.xml").contains("<servlet-name>MyTestServlet</servlet-name>"));
		assertTrue(read("WebTest1/src/MyTestServlet.java").contains("class MyTestServlet"));
		assertTrue(Files.readString(Path.of("D:\\JOnAS-4.7.3/webapps/autoload/WebTest1/WEB-INF/web.xml")).contains("MyTestServlet"));
		assertTrue(read(".metadata/runtimes/org.eclipse.jst.server.generic.jonas4.properties").contains("jonasBase"));
	}

	@Test(expected = CoreException.class)
	public void applicationFailsWhenServerRejectsProject() throws Exception {
		// WebTest1 already exists with jst.web=3.0, and the test expects the resulting
		// CoreException to escape Main.run.
		write("WebTest1/.facets", "jst.web=3.0");
		run("-application", "apidemo.application");
	}

	@Test
	public void secondApplicationRunReportsTheExistingProject() throws Exception {
		run("-application", "apidemo.application");
		// The first run left WebTest1 behind, so creation is reported as printed text while the
		// run still exits with 0.
		assertTrue(run("-application", "apidemo.application").contains("ExecutionException: Project WebTest1 already exists"));
		assertEquals(0, exit);
	}
}
