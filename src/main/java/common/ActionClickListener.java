package common;

import java.nio.charset.Charset;

/**
 * The IPTV list's initial-letters helper: spells a channel name with the initial letter of each
 * Chinese character, so that the list can be grouped and sorted by letter.
 */
public final class ActionClickListener {
    public static final ActionClickListener INSTANCE = new ActionClickListener();

    // GB2312 orders its first-level characters by their reading: each entry is the area/position
    // code (area * 100 + position) of the first character read with the letter of the same index.
    private static final int[] LETTER_STARTS = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106, 3212, 3472, 3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249};
    private static final char[] LETTERS = {'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'j', 'k', 'l', 'm', 'n', 'o', 'p', 'q', 'r', 's', 't', 'w', 'x', 'y', 'z'};
    // One past the last first-level character.
    private static final int LETTERS_END = 5590;

    private ActionClickListener() {
    }

    public String getSpelling(String text) {
        StringBuilder spelling = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            spelling.append(getInitial(text.charAt(i)));
        }
        return spelling.toString();
    }

    // A character outside GB2312's first level (letters, digits, rarer characters) stays as it is.
    private static char getInitial(char c) {
        if (c < 0x80) {
            return c;
        }
        byte[] bytes = String.valueOf(c).getBytes(Charset.forName("GB2312"));
        if (bytes.length != 2) {
            return c;
        }
        int code = ((bytes[0] & 0xff) - 160) * 100 + ((bytes[1] & 0xff) - 160);
        if (code < LETTER_STARTS[0] || code >= LETTERS_END) {
            return c;
        }
        int letter = LETTER_STARTS.length - 1;
        while (code < LETTER_STARTS[letter]) {
            letter--;
        }
        return LETTERS[letter];
    }
}
