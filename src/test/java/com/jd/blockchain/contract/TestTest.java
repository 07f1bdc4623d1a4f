/*
 * Checks that Test.main, given a jar path, prints true and deletes the jar in both cases, and
 * writes a message naming CONTRACT.MF to standard error when that entry is missing.
 */
package com.jd.blockchain.contract;

import static org.junit.Assert.*;

import java.io.*;
import java.util.jar.*;

import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

public class TestTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Builds a jar with one empty entry, captures both console streams around Test.main, restores
	 * them, then returns the captured error text.
	 */
	private String run(String entry) throws Exception {
		File jar = folder.newFile("contract.jar");
		// Closing the stream finishes the jar file before main opens it.
		try (JarOutputStream out = new JarOutputStream(new FileOutputStream(jar))) {
			out.putNextEntry(new JarEntry(entry));
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream(), err = new ByteArrayOutputStream();
		PrintStream stdout = System.out, stderr = System.err;
		System.setOut(new PrintStream(out, true));
		System.setErr(new PrintStream(err, true));
		Test.main(new String[] { jar.getPath() });
		System.setOut(stdout);
		System.setErr(stderr);
		// Trimming ignores a trailing line break.
		assertEquals("true", out.toString().trim());
		assertFalse(jar.exists());
		return err.toString();
	}

	@org.junit.Test
	public void readsManifestAndDeletesJar() throws Exception {
		// Empty error output means the manifest entry was read without complaint.
		assertEquals("", run("META-INF/CONTRACT.MF"));
	}

	@org.junit.Test
	public void missingManifestIsPrintedAndJarStillDeleted() throws Exception {
		assertTrue(run("other.txt").contains("CONTRACT.MF"));
	}
}
