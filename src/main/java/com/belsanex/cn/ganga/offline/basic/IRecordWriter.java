/*
 * Appends fixed-width integers and length-prefixed strings to one growing byte record; writeI32At
 * overwrites four bytes already written, such as a length known only at the end.
 */
package com.belsanex.cn.ganga.offline.basic;

/**
 * Writes a pay record, big-endian throughout.
 */
public interface IRecordWriter {
	void writeI16(int value);

	void writeI32(int value);

	void writeU32(long value);

	void writeI64(long value);

	// The UTF-8 bytes, preceded by their count in lengthBytes bytes.
	void writeUTF8WithLength(String value, int lengthBytes);

	void writeI32At(int value, int offset);

	int getLength();

	byte[] toByteArray();
}
