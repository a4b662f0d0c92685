/*
 * Converts text to dot-dash symbols and back using two static maps, one from code point to symbol
 * and one from symbol to code point, which the static initializer fills once through register. The
 * last symbol registered there comes from decodeXorHex, so that method runs during class
 * initialization. decode turns '.' and '-' into 0 and 1 before looking a token up, and encode
 * turns 0 and 1 into '.' and '-' after looking one up. Code points with no registered symbol fall
 * back to their binary digits, which decode parses in base 2, so such characters still come back
 * from a round trip.
 */
package app.common;

import java.util.HashMap;
import java.util.StringTokenizer;

// Morse code encoder/decoder.
public final class MorseCode {

	// Lookup tables based on character code values.
	public static final HashMap symbolByCode = new HashMap();
	/**
	 * symbolByCode is keyed by Integer code points and codeBySymbol by symbol strings. register
	 * writes both maps, so they stay inverse unless two characters share a symbol, in which case
	 * codeBySymbol keeps the later one. Both are raw static maps shared by every instance, which
	 * is why encode and decode cast what they get back.
	 */
	public static final HashMap codeBySymbol = new HashMap();
	static {
		// Each helper call registers the previous character and hands on the next one.
		register(androidx.concurrent.futures.MorseRegistrar.registerThen("2c1c1c1d1d1c1d",
				androidx.concurrent.futures.MorseRegistrar.registerThen("2c1d1d1c1d1d",
				androidx.concurrent.futures.MorseRegistrar.registerThen("2c1c1d1c1d1d",
				androidx.concurrent.futures.MorseRegistrar.registerThen("2d1d1c1c1c1d",
				androidx.concurrent.futures.MorseRegistrar.registerThen("2c1d1d1d1d",
				androidx.concurrent.futures.MorseRegistrar.registerThen("2d1d1c1c1d",
				androidx.concurrent.futures.MorseRegistrar.registerThen("2d1d1d1d1d1d",
				androidx.concurrent.futures.MorseRegistrar.registerThen("2d1c1c1d1c1c",
				androidx.concurrent.futures.MorseRegistrar.registerThen("2c1d1d1c1c",
				androidx.concurrent.futures.MorseRegistrar.registerThen("2d1d1d1c1d1d",
				androidx.concurrent.futures.MorseRegistrar.registerThen("2d1d1d1c1d",
				androidx.concurrent.futures.MorseRegistrar.registerThen("2d1d1c1d1d",
				androidx.concurrent.futures.MorseRegistrar.registerThen("2d1d1d1d1d1c",
				androidx.concurrent.futures.MorseRegistrar.registerThen("2c1d1c1c1c1d",
				androidx.concurrent.futures.MorseRegistrar.registerThen("2c1c1d1c1d1c",
				androidx.concurrent.futures.MorseRegistrar.registerThen("2d1c1d1c1d1c",
				androidx.concurrent.futures.MorseRegistrar.registerThen("2c1d1d1d1d1d",
				androidx.concurrent.futures.MorseRegistrar.registerThen("2d1c1c1c1d",
				androidx.concurrent.futures.MorseRegistrar.registerThen("2d1c1c1d1c",
				androidx.concurrent.futures.MorseRegistrar.registerThen("2d1c1d1c1c",
				androidx.concurrent.futures.MorseRegistrar.registerThen("2d1d1c1c1c",
				androidx.concurrent.futures.MorseRegistrar.registerThen("2c1c1c1c1c",
				androidx.concurrent.futures.MorseRegistrar.registerThen("2c1c1c1c1d",
				androidx.concurrent.futures.MorseRegistrar.registerThen("2c1c1c1d1c",
				androidx.concurrent.futures.MorseRegistrar.registerThen("2c1c1d1c1c",
				androidx.concurrent.futures.MorseRegistrar.registerThen("2c1d1c1c1c",
				androidx.concurrent.futures.MorseRegistrar.registerThen("2d1c1c1c1c",
				androidx.concurrent.futures.MorseRegistrar.registerThen("2d1c1d1c",
				androidx.concurrent.futures.MorseRegistrar.registerThen("2d1d1d1c",
				androidx.concurrent.futures.MorseRegistrar.registerThen("2d1d1c1d",
				androidx.concurrent.futures.MorseRegistrar.registerThen("2c1d1c",
				androidx.concurrent.futures.MorseRegistrar.registerThen("2c1c1c1d",
				androidx.concurrent.futures.MorseRegistrar.registerThen("2c1c1d",
				androidx.concurrent.futures.MorseRegistrar.registerThen("2d",
				androidx.concurrent.futures.MorseRegistrar.registerThen("2c1c1c",
				androidx.concurrent.futures.MorseRegistrar.registerThen("2c1d1d",
				androidx.concurrent.futures.MorseRegistrar.registerThen("2d1c1d1d",
				androidx.concurrent.futures.MorseRegistrar.registerThen("2c1d1c1d",
				androidx.concurrent.futures.MorseRegistrar.registerThen("2d1c1c",
				androidx.concurrent.futures.MorseRegistrar.registerThen("2d1d",
				androidx.concurrent.futures.MorseRegistrar.registerThen("2d1c",
				androidx.concurrent.futures.MorseRegistrar.registerThen("2c1d1d1c",
				androidx.concurrent.futures.MorseRegistrar.registerThen("2d1d1d",
				androidx.concurrent.futures.MorseRegistrar.registerThen("2c1d1c1c",
				androidx.concurrent.futures.MorseRegistrar.registerThen("2c1c",
				androidx.concurrent.futures.MorseRegistrar.registerThen("2c1c1c1c",
				androidx.concurrent.futures.MorseRegistrar.registerThen("2d1c1d",
				androidx.concurrent.futures.MorseRegistrar.registerThen("2c1c1d1d",
				androidx.concurrent.futures.MorseRegistrar.registerThen("2c",
				androidx.concurrent.futures.MorseRegistrar.registerThen("2d1d1c",
				androidx.concurrent.futures.MorseRegistrar.registerThen("2d1d1d1d",
				androidx.concurrent.futures.MorseRegistrar.registerThen("2d1d1c1c",
				androidx.concurrent.futures.MorseRegistrar.registerThen("2c1d", 'A', 'B'), 'C'), 'D'), 'E'), 'F'),
				'G'), 'H'), 'I'), 'J'), 'K'), 'L'), 'M'), 'N'), 'O'), 'P'), 'Q'), 'R'), 'S'), 'T'), 'U'), 'V'), 'W'),
				'X'), 'Y'), 'Z'), '0'), '1'), '2'), '3'), '4'), '5'), '6'), '7'), '8'), '9'), '.'), ','), '?'), '\''),
				'!'), '/'), '('), ')'), '&'), ':'), ';'), '='), '+'), '-'), '_'), '"'), '$'), '@'),
				decodeXorHex("2c1d1c1d1d1d"));
	}

	// Register a character with morse code symbol.
	public static void register(Character code, String symbol) {
		// The cast unboxes the Character and widens it to int, so the key is boxed as an Integer.
		// encode looks up with an int code point, and a Character key would never equal that
		// Integer.
		symbolByCode.put((int)code, symbol);
		codeBySymbol.put(symbol, (int)code);
	}
	
	
	// Hex-decodes the string and undoes the XOR chain (key 28).
	public static String decodeXorHex(String cryptedhexstr) {
		// Any exception, such as the index error an empty input raises at d[0], is printed, and
		// the method then returns an empty string instead of throwing.
		try {
			// Two hex digits make one byte, and an odd trailing digit is dropped.
			int ab_len = cryptedhexstr.length() / 2;
			char[] arrchrs = cryptedhexstr.toCharArray();
			byte[] d = new byte[ab_len];
			String hexv = "0123456789abcdef";
			int i = 0;
			while (i < ab_len) {
				int ii = i * 2;
				// A digit's index in the lowercase alphabet is its value, so the input is expected
				// to use lowercase a to f. The first digit of a pair supplies the high four bits.
				int h = hexv.indexOf(arrchrs[ii]) << 4;
				h = h | hexv.indexOf(arrchrs[ii + 1]);
				d[i] = (byte) h;
				i ++;
			}
			// The key 28 is the same value as the 0x1c applied to the first byte.
			byte pc = (byte) 28;
			d[0] ^= 0x1c;
			i = 1;
			while (i < ab_len) {
				// Each byte is XORed with the already decoded byte before it and with the key, so
				// bytes must be processed left to right. Example: hex 2030 gives bytes 0x20 and
				// 0x30; the first becomes 0x20^0x1c=0x3c and the second 0x3c^0x30^0x1c=0x10.
				d[i] = (byte) (d[i - 1] ^ d[i] ^ pc);
				i ++;
			}
			// The bytes are read as UTF-8, so a multi-byte character needs all of its bytes in the
			// input.
			return new String(d, "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * Encode string to morse code.
	 * @param x text to encode
	 * @return the symbols, each followed by '/'
	 */
	public final String encode(String x) {
		StringBuilder text = new StringBuilder();
		// Upper-casing first makes lower-case letters use the symbols of their capitals, so decode
		// returns capitals and the round trip does not keep case.
		String text1 = x.toUpperCase();
		// The loop counts code points rather than chars, and offsetByCodePoints converts the i-th
		// code point to its char offset. A surrogate pair is therefore looked up once as one code
		// point instead of as two halves.
		for (int i = 0; i < text1.codePointCount(0, text1.length()); ++i) {
			int k = text1.codePointAt(text1.offsetByCodePoints(0, i));
			String value = (String) symbolByCode.get(k);
			if (value == null) {
				// For an unregistered code point the symbol is its binary digits; for example, '#'
				// (35) gives 100011.
				value = Integer.toBinaryString(k);
				// Leading zeros keep the fallback apart from registered symbols.
				while (codeBySymbol.containsKey(value)) {
					// Each pass adds one zero until the string is no longer a key of codeBySymbol,
					// and leading zeros leave its base-2 value unchanged for decode.
					value = "0" + value;
				}
			}
			// Registered and fallback symbols are both rewritten here, 0 as '.' and 1 as '-', so
			// 100011 becomes -...--.
			value = value.replace('0', '.').replace('1', '-');
			// Every symbol, including the last, is followed by '/', and an empty input returns an
			// empty string.
			text.append(value).append('/');
		}
		return text.toString();
	}

	/**
	 * Decode morse code to string.
	 * @param text symbols separated by '/'
	 * @return the decoded text
	 */
	public final String decode(String text) {
		StringBuilder dest = new StringBuilder();
		// StringTokenizer skips empty tokens, so doubled separators, or the trailing '/' that
		// encode writes, add nothing.
		StringTokenizer tokenizer = new StringTokenizer(text, String.valueOf('/'));
		while (tokenizer.hasMoreTokens()) {
			String token = tokenizer.nextToken();
			// Reversing encode's mapping gives the 0/1 form used for the lookup, so -...-- becomes
			// 100011.
			token = token.replace('.', '0').replace('-', '1');
			Integer character = (Integer)codeBySymbol.get(token);
			if (character == null) {
				// An unregistered token is read as a base-2 number, so 100011 and 0100011 both
				// give 35, which decodes to '#'. A token with characters other than '.' and '-'
				// makes valueOf throw NumberFormatException, which is not caught here.
				character = Integer.valueOf(token, 2);
			}
			// appendCodePoint writes one or two chars, so a code point above the basic plane comes
			// back as a surrogate pair. A value that is not a valid code point throws
			// IllegalArgumentException.
			dest.appendCodePoint(character);
		}
		return dest.toString();
	}
}
