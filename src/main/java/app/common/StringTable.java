/*
 * Maps the lower-cased ending of a string, from its last separator onward, to a value, using a
 * table of key and value pairs that decodeString builds when the class is initialized. lookup
 * finds the last separator and takes the suffix including it. It then scans every row for an exact
 * key match and returns the matched value, or else a default. decodeString turns lowercase hex
 * into bytes, undoes a chained XOR and reads the result as UTF-8, and it produces both the table
 * and the separator and default used in lookup.
 */
package app.common;

/**
 * Static table mapping decoded keys to decoded values.
 */
public final class StringTable {
	/**
	 * Each row holds a key in column 0 and its value in column 1, and many keys share a value.
	 * Every key except the last begins with hex 6d, the same text lookup decodes as its separator,
	 * and the first output byte depends only on the first input byte. Each of those keys therefore
	 * starts with the separator, as the suffix does. Keys must be lower case to match, because
	 * lookup lower-cases its input.
	 */
	public static final String[][] entries = { { decodeString("6d357c3f"),
		decodeString("353725292268347c3f28") }, { decodeString("6d673933"),
		decodeString("223928342d222a3d352e2969713022626727223e352e256276392a20222e2a60643b392329373b") },
		{ decodeString("6d673a3d"),
			decodeString("3537252922687f7d683676643a3d") }, { decodeString("6d673f37"),
			decodeString("3537252922687f7d68362d37252922") },
		{ decodeString("6d64232f"),
			decodeString("223928342d222a3d352e296968243f393971762f2e3f2c24") },
		{ decodeString("6d642735"),
			decodeString("2a2c242e2a62652735") },
		{ decodeString("6d65"), decodeString("3739352473773425202f") },
		{ decodeString("6d6527253a28"), decodeString("223928342d222a3d352e296968243f393971762f2e3f2c24") },
		{ decodeString("6d65242920"), decodeString("3739352473773425202f") },
		{ decodeString("6d653b28"), decodeString("3739352473773425202f") },
		{ decodeString("6d622324"), decodeString("223928342d222a3d352e29696a362c30353e") },
		{ decodeString("6d62232433"), decodeString("223928342d222a3d352e29696a362c30353e") },
		{ decodeString("6d633535"), decodeString("223928342d222a3d352e296968243f393971762f2e3f2c24") },
		{ decodeString("6d612627"),
			decodeString("2a2c242e2a62602627") },
		{ decodeString("6d613b3d3b"), decodeString("223928342d222a3d352e29697f7d623b3d3b") },
		{ decodeString("6d6135"), decodeString("223928342d222a3d352e29697f7d62353b31") },
		{ decodeString("6d6e"), decodeString("3739352473773425202f") },
		{ decodeString("6d6e3431"),
			decodeString("37393524736f343129") },
		{ decodeString("6d6e343129"),
			decodeString("37393524736f343129") },

		{ decodeString("6d6c233b"),
			decodeString("223928342d222a3d352e29696d233f3f64643b392329373b") },
		{ decodeString("6d6c233f3f"), decodeString("3739352473773425202f") },
		{ decodeString("6d6c323d2a"), decodeString("2a2c242e2a626d323d2a") },
		{ decodeString("6d6c323f"),
			decodeString("2a2c242e2a626d323d2a") },
		{ decodeString("6d6c31"), decodeString("223928342d222a3d352e29697f7d6f233f3f3a383933312c") },
		{ decodeString("6d6a2b20"), decodeString("3739352473773425202f") },
		{ decodeString("6d6b766e"),
			decodeString("223c39252e687f7d68353d2a3a2f36") },
		{ decodeString("6d6b717d"),
			decodeString("223c39252e686a356c7d6469253d31") },
		{ decodeString("6d6b717e"),
			decodeString("223c39252e686a356c7d6469253d31") },
		{ decodeString("6d6b716c"), decodeString("223c39252e686a356c7d6469253d31") },
		{ decodeString("6d6b7169"), decodeString("353725292268713022626b353d2a3a2f36") },
		{ decodeString("6d6b716a"),
			decodeString("3537252922687f7d68716a") },
		{ decodeString("6d6b2a31"), decodeString("353725292268762c34222037352c20") },
		{ decodeString("6d6b356a"), decodeString("223c39252e687f7d68353d2a") },
		{ decodeString("6d6b356b"), decodeString("223c39252e687f7d68353d2a") },
		{ decodeString("6d6b356c"), decodeString("3537252922686a356c") },
		{ decodeString("6d6b353b"), decodeString("223928342d222a3d352e2969713022626b35372f353368652e3f2e352727222a3d39") },
		{ decodeString("6d6b353d"), decodeString("3537252922686a353d2a") },
		{ decodeString("6d6b353d2a"), decodeString("3537252922686a353d2a") },
		{ decodeString("6d6b353f"), decodeString("3537252922686a353d2a") },
		{ decodeString("6d6b353f7b"), decodeString("3537252922686a356c") },
		{ decodeString("6d6b353f2e"), decodeString("223c39252e686a353d2a") },
		{ decodeString("6d6b363c"), decodeString("223928342d222a3d352e2969713022626b36766a3229302b282c") },
		{ decodeString("6d692028"), decodeString("223c39252e68682028") },
		{ decodeString("6d763c2a"), decodeString("223928342d222a3d352e2969773c2a") },
		{ decodeString("6d763621"),
			decodeString("2a2c242e2a62773621") },
		{ decodeString("6d76282b"), decodeString("223928342d222a3d352e2969713022626b36767537303a3f2a372e2f32") },
		{ decodeString("6d76282c"), decodeString("223928342d222a3d352e2969713022626b36767537303a3f2a372e2f32") },
		{ decodeString("6d762a3537"), decodeString("3739352473773425202f") },
		{ decodeString("6d743b3b"), decodeString("223928342d222a3d352e29697f7d773b3b7766242a352a3f3e283e29") },
		{ decodeString("6d7439"),
			decodeString("3739352473773425202f") },
		{ decodeString("6d7437333c"), decodeString("223c39252e687f7d75366b773f2c25253c39252e") },
		{ decodeString("6d742e3a"), decodeString("223928342d222a3d352e2969752e3a") },
		{ decodeString("6d7533"), decodeString("3739352473773425202f") },
		{ decodeString("6d723d3b"), decodeString("223928342d222a3d352e29697f7d713d3b") },
		{ decodeString("6d723b35"), decodeString("223928342d222a3d352e29697f7d66242a352a3f3e283e29") },
		{ decodeString("6d722424"), decodeString("3739352473773425202f") },
		{ decodeString("6d713e3f"), decodeString("223c39252e687f7d723e3f") },
		{ decodeString("6d713224"), decodeString("223c39252e687f7d683676723224") },
		{ decodeString("6d713233"), decodeString("223c39252e687f7d683676723233") },
		{ decodeString("6d712f2b"), decodeString("223928342d222a3d352e2969713022626b36767230353130") },
		{ decodeString("6d7e3d29"), decodeString("3739352473773425202f") },
		{ decodeString("6d7e3c37"), decodeString("223928342d222a3d352e2969713022626b36766035332e21") },
		{ decodeString("6d7e3c3723"), decodeString("223928342d222a3d352e2969713022626b36766035332e21") },
		{ decodeString("6d7c"), decodeString("223928342d222a3d352e29697f7d66242a352a3f3e28") },
		{ decodeString("6d7c3b31"), decodeString("223928342d222a3d352e29697d3b31")},
		{ "", decodeString("692d2d") } };

	
	
	
	/* Hex-decodes the string and undoes the XOR chain (first byte 0x43, then key 40). */
	public static String decodeString(String cryptedhexstr) {
		// Exceptions, including the out-of-bounds error an empty input causes at d[0], are printed
		// and turned into an empty result.
		try {
			// Each pair of lowercase hex digits becomes one byte, and with an odd length the last
			// digit is ignored.
			int ab_len = cryptedhexstr.length() / 2;
			char[] arrchrs = cryptedhexstr.toCharArray();
			byte[] d = new byte[ab_len];
			String hexv = "0123456789abcdef";
			int i = 0;
			while (i < ab_len) {
				int ii = i * 2;
				// The high digit is shifted into the upper four bits and the low digit is ORed
				// into the lower four, so hex 6d gives byte 0x6d.
				int h = hexv.indexOf(arrchrs[ii]) << 4;
				h = h | hexv.indexOf(arrchrs[ii + 1]);
				d[i] = (byte) h;
				i ++;
			}
			// Unlike decodeXorHex in MorseCode, the first byte is XORed with 0x43 and the chain
			// with 40 (0x28), so the two decoders are not interchangeable.
			byte pc = (byte) 40;
			d[0] ^= 0x43;
			i = 1;
			while (i < ab_len) {
				// Each byte is combined with the previous decoded byte and the key, so the output
				// at position i depends on every input byte up to i. Example: bytes 0x50 0x10 give
				// 0x50^0x43=0x13, then 0x13^0x10^0x28=0x2b.
				d[i] = (byte) (d[i - 1] ^ d[i] ^ pc);
				i ++;
			}
			// Byte sequences that are not valid UTF-8 become replacement characters rather than
			// causing an exception.
			return new String(d, "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * Return the value mapped to the lower-cased suffix that starts at the
	 * last separator, or the default value if there is no match.
	 * 
	 * @param internal string whose suffix is looked up
	 * @return the mapped value or the default value
	 */
	public static String lookup(String internal) {
		// The default is decoded again on every call from the same hex as the last row's value. It
		// is returned when there is no separator or no matching key.
		String dl_temp = decodeString("692d2d");
		// Because lastIndexOf finds the final separator, only the text after it is matched when a
		// string has several separators.
		int t = internal.lastIndexOf(decodeString("6d"));
		if (t < 0) {
			return dl_temp;
		}
		// The substring starts at the separator itself, so the suffix includes it, matching how
		// the keys are stored.
		internal = internal.substring(t, internal.length());
		// toLowerCase without a locale uses the default locale.
		internal = internal.toLowerCase();
		if (internal == null || "".equals(internal)) {
			return dl_temp;
		}
		// The scan does not stop at a match, so if a key appeared in more than one row, the later
		// row's value would be returned.
		for (int i = 0; i < entries.length; i++) {
			if (internal.equals(entries[i][0])) {
				dl_temp = entries[i][1];
			}
		}
		return dl_temp;
	}
}
