/*
 * Reads the META-INF/CONTRACT.MF entry of a jar, taken from the first argument or a default path,
 * through a jar: URL, then deletes the jar and prints whether deletion succeeded.
 */
package com.jd.blockchain.contract;

import java.io.File;
import java.io.InputStream;
import java.net.URL;

import org.apache.commons.io.IOUtils;

public class Test {

	private static final String CONTRACT_MF = "META-INF/CONTRACT.MF";

	public static String urlPath = "E:\\gitCode\\block\\jdchain\\source\\ledger\\ledger-model\\urls\\contract.jar";

	public static void main(String[] args) {
		if (args.length > 0) {
			urlPath = args[0];
		}
		File jarFile = new File(urlPath);
		readManifest(jarFile);
		System.out.println(jarFile.delete());
	}

	private static void readManifest(File jarFile) {
		try {
			// 如果 META-INF/CONTRACT.MF 不存在将抛出异常
			URL jarUrl = new URL("jar:file:" + jarFile.getPath() + "!/" + CONTRACT_MF);

			InputStream inputStream = jarUrl.openStream();
			if (inputStream == null) {
				throw new IllegalStateException(CONTRACT_MF + " IS NULL !!!");
			}
			try {
				IOUtils.toByteArray(inputStream);
			} finally {
				// Closing in finally runs whether or not reading fails.
				inputStream.close();
			}
		} catch (Exception e) {
			// Failures are only printed, so main still attempts deletion afterwards.
			e.printStackTrace();
		}
	}
}
