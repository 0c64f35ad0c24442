package com.pelvazo.agent.util

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

class StreamTest {
    @Test
    fun copiesInputLongerThanBuffer() {
        val data = ByteArray(1000) { it.toByte() }
        val out = ByteArrayOutputStream()

        out.writeFrom(ByteArrayInputStream(data), bufferSize = 64)

        assertArrayEquals(data, out.toByteArray())
    }

    @Test
    fun emptyInputWritesNothing() {
        val out = ByteArrayOutputStream()

        out.writeFrom(ByteArrayInputStream(ByteArray(0)))

        assertEquals(0, out.size())
    }
}
