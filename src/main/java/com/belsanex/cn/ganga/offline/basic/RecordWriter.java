/*
 * Implements IRecordWriter on ByteArrayOutputStream, reading and moving its protected count field
 * to give the length and to overwrite earlier bytes.
 */
package com.belsanex.cn.ganga.offline.basic;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

class RecordWriter extends ByteArrayOutputStream implements IRecordWriter {
	/**
	 * Writes as many of value's low-order bytes as bytes says, high first: writeN(0x0102, 2)
	 * writes 01 02, and higher bits are dropped.
	 */
	private void writeN(long value, int bytes) {
		for (int i = bytes - 1; i >= 0; i--) {
			write((int) (value >>> (8 * i)));
		}
	}

	public void writeI16(int value) {
		writeN(value, 2);
	}

	public void writeI32(int value) {
		writeN(value, 4);
	}

	public void writeU32(long value) {
		writeN(value, 4);
	}

	public void writeI64(long value) {
		writeN(value, 8);
	}

	public void writeUTF8WithLength(String value, int lengthBytes) {
		byte[] b = value.getBytes(StandardCharsets.UTF_8);
		writeN(b.length, lengthBytes);
		write(b, 0, b.length);
	}

	public void writeI32At(int value, int offset) {
		// Pulling count back makes writeI32 land at offset, and restoring it keeps the end; offset
		// plus 4 must not pass the end, or the bytes past it are lost.
		int end = count;
		count = offset;
		writeI32(value);
		count = end;
	}

	public int getLength() {
		return count;
	}
}
