/*
 * Lazily created singleton that maps single characters using a pair table read from the classpath
 * resource /assets/ts.tab. The resource is read as UTF-8 characters taken two at a time, building
 * a forward map (first to second) and a reverse map (second to first). convert and convertChar use
 * only the reverse map and leave characters that are not in the table unchanged.
 */
package com.lorderen.freereader.reading.utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChineseConverter {

	private static ChineseConverter instance;

	private Map<Character, Character> reverseTable;
	private Map<Character, Character> forwardTable;

	private ChineseConverter() throws IOException {
		reverseTable = new HashMap<Character, Character>();
		forwardTable = new HashMap<Character, Character>();

		List<Character> list = loadConversionTable();
		// Pairs sit at (even, odd) positions; if a character appears in more than one pair, the
		// later pair wins in that map.
		for (int i = 0; i < list.size(); i += 2) {
			forwardTable.put(list.get(i), list.get(i + 1));
			reverseTable.put(list.get(i + 1), list.get(i));
		}
	}

	/**
	 * The first call reads the whole table and throws IOException if that fails; later calls
	 * return the same instance. The null check takes no lock.
	 */
	public static ChineseConverter getInstance() throws IOException {
		if (instance == null) {
			instance = new ChineseConverter();
		}
		return instance;
	}

	private List<Character> readCharacters(String file, String encoding)
			throws IOException {
		List<Character> list = new ArrayList<Character>();
		BufferedReader is = new BufferedReader(new InputStreamReader(getClass()
				.getResourceAsStream(file), encoding));
		int i;
		// read returns one UTF-16 unit at a time, so a character outside the Basic Multilingual
		// Plane becomes two list entries.
		while ((i = is.read()) != -1) {
			list.add((char) i);
		}
		is.close();
		return list;
	}

	private List<Character> loadConversionTable() throws IOException {
		List<Character> list = readCharacters("/assets/ts.tab", "UTF-8");
		// An odd count means the last pair is incomplete; that is reported as a RuntimeException
		// rather than an IOException.
		if (list.size() % 2 != 0) {
			throw new RuntimeException(
					"The conversion table may be damaged or not exists");
		}
		return list;
	}

	public Character convertChar(char toConvert) {
		return (reverseTable.get(toConvert) == null) ? toConvert : reverseTable
				.get(toConvert);
	}

	/**
	 * The output has the same length as the input, because each char maps to exactly one char.
	 */
	public String convert(String sourceString) {
		char[] inputCharArray = new char[sourceString.length()];

		for (int i = 0; i < sourceString.length(); i++) {
			inputCharArray[i] = convertChar(sourceString.charAt(i));
		}

		String outputString = new String(inputCharArray);
		return outputString;
	}
}
