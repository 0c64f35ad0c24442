package com.pelvazo.agent.util

import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

/**
 * Copies all bytes from [inputStream] to the stream.
 *
 * @param inputStream an [InputStream].
 * @param bufferSize  size of read buffer.
 * @throws IOException if an I/O error occurs.
 */
@Throws(IOException::class)
fun OutputStream.writeFrom(inputStream: InputStream, bufferSize: Int = 16384) {
    // One buffer is reused for the whole copy. Neither stream is closed here.
    val buffer = ByteArray(bufferSize)
    var bytes_read: Int
    while (true) {
        bytes_read = inputStream.read(buffer)
        // Only -1 ends the copy; a read of 0 writes nothing and loops.
        if (bytes_read >= 0) write(buffer, 0, bytes_read)
        else break
    }
}
