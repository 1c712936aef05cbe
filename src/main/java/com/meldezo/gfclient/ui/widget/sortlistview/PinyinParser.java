/*
 * Converts text one char at a time with pinyin4j, using a single shared format that the private
 * constructor sets up once. Each char contributes its first reading, or itself when it has none.
 */
package com.meldezo.gfclient.ui.widget.sortlistview;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Spells Chinese text in pinyin, e.g. "北京" as "beijing": lower case, no tones; other characters
 * stay as they are.
 */
public class PinyinParser {
	private static final PinyinParser instance = new PinyinParser();
	private final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

	private PinyinParser() {
		format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		// With WITH_V, ü is written as v, as in lv.
		format.setVCharType(HanyuPinyinVCharType.WITH_V);
	}

	public static PinyinParser getInstance() {
		return instance;
	}

	public String toPinyin(String text) {
		StringBuilder pinyin = new StringBuilder();
		for (char c : text.toCharArray()) {
			String[] readings = null;
			try {
				readings = PinyinHelper.toHanyuPinyinStringArray(c, format);
			} catch (BadHanyuPinyinOutputFormatCombination e) {
			}
			// A character with several readings keeps only the first, and an empty text gives an
			// empty string.
			pinyin.append(readings != null && readings.length > 0 ? readings[0] : String.valueOf(c));
		}
		return pinyin.toString();
	}
}
