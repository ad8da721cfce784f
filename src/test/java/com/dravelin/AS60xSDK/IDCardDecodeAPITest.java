/*
 * Tests both card-photo savers: each writes photo.bmp into the directory it is given.
 */
package com.dravelin.AS60xSDK;

import static org.junit.Assert.*;

import android.content.ContextWrapper;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class IDCardDecodeAPITest {

	@Test
	public void savesPhotoOfCardData() throws Exception {
		// Each pair gives a record length and the index of the byte marked 7, which should appear
		// at bitmap offset 54.
		for (int[] c : new int[][] { { 1295, 270 }, { 2321, 272 } }) {
			byte[] data = new byte[c[0]];
			data[c[1]] = 7;
			String dir = "target/card" + c[0];
			assertTrue(IDCardDecodeAPI.FCV_SaveCardPictoBmp(new ContextWrapper(null), data, dir));
			byte[] bmp = Files.readAllBytes(new File(dir, "photo.bmp").toPath());
			assertEquals(38862, bmp.length);
			assertEquals(7, bmp[54]);
		}
	}

	@Test
	public void savesPhotoOfRawWlt() {
		assertTrue(IDCardDecodeAPI.FCV_SaveCardPictoBmp(new byte[1024], "target/wlt"));
		assertTrue(new File("target/wlt/photo.bmp").exists());
		// Saving fails when the target path is an existing file rather than a directory.
		assertFalse(IDCardDecodeAPI.FCV_SaveCardPictoBmp(new byte[1024], "pom.xml"));
	}
}
