/*
 * Tests that pin the wire behaviour of CheckBackfillStatusResponse, whose status enum is written
 * as tag 1. The encoded numbers seen here are PAUSED 1, RUNNING 2 and COMPLETE 3. The tests check
 * round trips through both writers and the handling of unknown enum numbers and unknown fields.
 * They also cover redaction, equality, toString, repeated tags, a missing field and truncation,
 * all decoded through the shared hex helper.
 */
package app.cash.backfila.protos.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import app.cash.backfila.protos.service.CheckBackfillStatusResponse.Status;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.Buffer;
import okio.ByteString;
import org.junit.jupiter.api.Test;

class CheckBackfillStatusResponseTest {
    @Test
    void roundTripsThroughBothWriters() throws IOException {
        CheckBackfillStatusResponse response = new CheckBackfillStatusResponse.Builder()
                .status(Status.COMPLETE)
                .build();
        byte[] bytes = CheckBackfillStatusResponse.ADAPTER.encode(response);
        // 08 is the tag-1 varint key and 03 is COMPLETE's number.
        assertEquals("0803", ByteString.of(bytes).hex());
        assertEquals(response, CheckBackfillStatusResponse.ADAPTER.decode(bytes));

        Buffer buffer = new Buffer();
        CheckBackfillStatusResponse.ADAPTER.encode(new ProtoWriter(buffer), response);
        assertEquals("0803", buffer.readByteString().hex());
    }

    @Test
    void keepsUnknownStatusNumberAndWritesItBack() throws IOException {
        // 9 matches no Status constant, so status stays null and the whole tag-1 entry is kept in
        // unknownFields. That lets re-encoding reproduce the input exactly.
        CheckBackfillStatusResponse unknown = decode("0809");
        assertNull(unknown.status);
        assertEquals("0809", unknown.unknownFields().hex());
        assertEquals("0809", CheckBackfillStatusResponse.ADAPTER.encodeByteString(unknown).hex());

        // An unknown value after a known one does not clear the known status; only the 0809 entry
        // goes to unknownFields. Encoding writes the known field first and then the unknown bytes,
        // which gives back 08020809 here.
        CheckBackfillStatusResponse knownThenUnknown = decode("08020809");
        assertEquals(Status.RUNNING, knownThenUnknown.status);
        assertEquals("0809", knownThenUnknown.unknownFields().hex());
        assertEquals("08020809", CheckBackfillStatusResponse.ADAPTER.encodeByteString(knownThenUnknown).hex());
    }

    @Test
    void redactDropsUnknownFieldsAndKeepsStatus() throws IOException {
        // 1007 is an undeclared field 2. Redaction drops it and keeps RUNNING.
        CheckBackfillStatusResponse redacted = CheckBackfillStatusResponse.ADAPTER.redact(decode("08021007"));
        assertEquals(new CheckBackfillStatusResponse(Status.RUNNING), redacted);
        assertEquals(ByteString.EMPTY, redacted.unknownFields());
    }

    @Test
    void equalityHashCodeAndPrinting() throws IOException {
        CheckBackfillStatusResponse response = new CheckBackfillStatusResponse(Status.PAUSED);
        CheckBackfillStatusResponse decoded = decode("0801");
        assertEquals(response, decoded);
        assertEquals(response.hashCode(), decoded.hashCode());
        // The trailing unknown 0809 is part of equality, so this message differs from plain
        // PAUSED.
        assertNotEquals(response, decode("08010809"));
        assertEquals(decode("08010809"), decode("08010809").newBuilder().build());
        assertEquals("CheckBackfillStatusResponse{status=PAUSED}", response.toString());
        assertEquals("CheckBackfillStatusResponse{}", new CheckBackfillStatusResponse.Builder().build().toString());
    }

    @Test
    void wireRules() throws IOException {
        // A repeated tag 1 keeps the last value.
        assertEquals(Status.COMPLETE, decode("08010803").status);
        // A missing field stays null: the default is not applied.
        assertNull(decode("").status);
        // Truncated input fails.
        assertThrows(IOException.class, () -> decode("08"));
    }

    private static CheckBackfillStatusResponse decode(String hex) throws IOException {
        return CheckBackfillStatusResponse.ADAPTER.decode(ByteString.decodeHex(hex));
    }
}
