/*
 * Tests that pin the wire behaviour of CheckBackfillStatusRequest, whose backfill_run_id is
 * written as tag 1. They cover byte-exact encoding, how unknown fields are kept and written back,
 * redaction, equality and toString. They also cover edge cases: uint64 overflow into a signed
 * Long, repeated tags, a missing field and truncated input. Every test that decodes goes through
 * the hex-based decode helper at the bottom.
 */
package app.cash.backfila.protos.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.Buffer;
import okio.ByteString;
import org.junit.jupiter.api.Test;

class CheckBackfillStatusRequestTest {
    @Test
    void roundTripsThroughBothWriters() throws IOException {
        CheckBackfillStatusRequest request = new CheckBackfillStatusRequest.Builder()
                .backfill_run_id(42L)
                .build();
        byte[] bytes = CheckBackfillStatusRequest.ADAPTER.encode(request);
        // Key byte 08 is field 1 with varint wire type, (1 << 3) | 0, and 2a is 42 as a one-byte
        // varint.
        assertEquals("082a", ByteString.of(bytes).hex());
        assertEquals(request, CheckBackfillStatusRequest.ADAPTER.decode(bytes));

        Buffer buffer = new Buffer();
        // The streaming ProtoWriter path must produce the same bytes as the byte-array encode.
        CheckBackfillStatusRequest.ADAPTER.encode(new ProtoWriter(buffer), request);
        assertEquals("082a", buffer.readByteString().hex());
    }

    @Test
    void keepsUnknownFieldsAndWritesThemBack() throws IOException {
        // The trailing 1007 is field 2 with varint 7, which this message does not declare.
        // Decoding keeps it as raw bytes, and encoding appends it after the known field.
        CheckBackfillStatusRequest request = decode("082a1007");
        assertEquals(42L, request.backfill_run_id);
        assertEquals("1007", request.unknownFields().hex());
        assertEquals("082a1007", CheckBackfillStatusRequest.ADAPTER.encodeByteString(request).hex());
    }

    @Test
    void redactDropsUnknownFieldsAndKeepsId() throws IOException {
        CheckBackfillStatusRequest redacted = CheckBackfillStatusRequest.ADAPTER.redact(decode("082a1007"));
        // With the unknown bytes stripped, the result equals a freshly built message holding only
        // the id.
        assertEquals(new CheckBackfillStatusRequest(42L), redacted);
        assertEquals(ByteString.EMPTY, redacted.unknownFields());
    }

    @Test
    void equalityHashCodeAndPrinting() throws IOException {
        CheckBackfillStatusRequest request = new CheckBackfillStatusRequest(42L);
        CheckBackfillStatusRequest decoded = decode("082a");
        assertEquals(request, decoded);
        assertEquals(request.hashCode(), decoded.hashCode());
        // Unknown fields take part in equals, so the extra 1007 makes the messages differ.
        assertNotEquals(request, decode("082a1007"));
        // newBuilder carries unknown fields over, so rebuilding keeps equality.
        assertEquals(decode("082a1007"), decode("082a1007").newBuilder().build());
        assertEquals("CheckBackfillStatusRequest{backfill_run_id=42}", request.toString());
        // A null field is left out of toString rather than printed as null.
        assertEquals("CheckBackfillStatusRequest{}", new CheckBackfillStatusRequest.Builder().build().toString());
    }

    @Test
    void wireRules() throws IOException {
        // uint64 2^64-1 is held in a signed Long.
        assertEquals(-1L, decode("08ffffffffffffffffff01").backfill_run_id);
        assertEquals("08ffffffffffffffffff01",
                CheckBackfillStatusRequest.ADAPTER.encodeByteString(new CheckBackfillStatusRequest(-1L)).hex());
        // A repeated tag 1 keeps the last value.
        assertEquals(7L, decode("082a0807").backfill_run_id);
        // A missing field stays null: the default is not applied.
        assertNull(decode("").backfill_run_id);
        // Truncated input fails.
        assertThrows(IOException.class, () -> decode("08"));
    }

    private static CheckBackfillStatusRequest decode(String hex) throws IOException {
        return CheckBackfillStatusRequest.ADAPTER.decode(ByteString.decodeHex(hex));
    }
}
