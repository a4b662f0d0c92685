/*
 * Reads header lines from a buffered source until an empty line and adds each to a Headers builder
 * through addHeaderLenient. A line is split at its first colon after index 0 into name and value;
 * a line whose only colon is its first character gets an empty name and the rest as value, and a
 * line with no colon becomes a value with an empty name.
 */
package app.http.headers

import java.io.EOFException

import okhttp3.Headers

import okhttp3.internal.addHeaderLenient

import okio.BufferedSource

class HeadersReader(source: BufferedSource) {
    @JvmField
    val source: BufferedSource

    // Limit for each line read, reduced by the length of every line read (256 KiB at start)
    @JvmField
    var bytesLeft = 262144L

    @Throws(EOFException::class)
    fun readHeaders(): Headers {
        val builder = Headers.Builder()
        while (true) {
            // readUtf8LineStrict throws EOFException if no line end is found within bytesLeft
            // bytes.
            val s = source.readUtf8LineStrict(bytesLeft)
            bytesLeft -= s.length.toLong()
            if (s.length == 0) {
                break
            }
            // Searching from index 1 keeps a leading colon in the name, e.g. ":status: 200" gives
            // name ":status" and value " 200".
            val indexOf = s.indexOf(':', 1)
            if (indexOf != -1) {
                val substring = s.substring(0, indexOf)
                val substring2 = s.substring(indexOf + 1)
                addHeaderLenient(builder, substring, substring2)
            } else if (s[0] == ':') {
                val substring3 = s.substring(1)
                addHeaderLenient(builder, "", substring3)
            } else {
                addHeaderLenient(builder, "", s)
            }
        }
        return builder.build()
    }

    init {
        this.source = source
    }
}
