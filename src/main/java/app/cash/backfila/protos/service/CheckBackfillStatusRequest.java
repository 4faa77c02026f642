/*
 * Defines an immutable protobuf message that carries one optional unsigned 64-bit backfill run id
 * in field 1. Any other fields it was decoded with are kept as raw unknown-field bytes. The nested
 * Builder gathers values and build() turns them into a new instance, while newBuilder() loads an
 * instance back into a Builder for edits. The static ADAPTER sizes, writes and reads the message,
 * using a Builder to accumulate values while decoding.
 */
package app.cash.backfila.protos.service;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.ReverseProtoWriter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class CheckBackfillStatusRequest extends
        Message<CheckBackfillStatusRequest, CheckBackfillStatusRequest.Builder> {
    public static final ProtoAdapter<CheckBackfillStatusRequest> ADAPTER = new ProtoAdapter_CheckBackfillStatusRequest();

    private static final long serialVersionUID = 0L;

    /**
     * Schema default only: the constructor stores what it is given, so an absent run id stays null
     * rather than becoming 0.
     */
    public static final Long DEFAULT_BACKFILL_RUN_ID = 0L;

    /**
     * Tag 1 is encoded as uint64; a null value means the field is absent, and the adapter then
     * writes nothing for it.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#UINT64"
    )
    public final Long backfill_run_id;

    public CheckBackfillStatusRequest(Long backfill_run_id) {
        this(backfill_run_id, ByteString.EMPTY);
    }

    public CheckBackfillStatusRequest(Long backfill_run_id, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.backfill_run_id = backfill_run_id;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.backfill_run_id = backfill_run_id;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof CheckBackfillStatusRequest)) return false;
        CheckBackfillStatusRequest o = (CheckBackfillStatusRequest) other;
        // Unknown fields take part in equality, so two requests with the same run id but different
        // unrecognised bytes are not equal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(backfill_run_id, o.backfill_run_id);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed;
        // caching holds because backfill_run_id is final.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (backfill_run_id != null ? backfill_run_id.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (backfill_run_id != null) builder.append(", backfill_run_id=").append(backfill_run_id);
        // Each present field is prefixed with ", ", and replacing the first two characters swaps
        // that separator for the class name. With id 5 this gives
        // CheckBackfillStatusRequest{backfill_run_id=5}; with no id, the replace on the empty
        // buffer gives CheckBackfillStatusRequest{}.
        return builder.replace(0, 2, "CheckBackfillStatusRequest{").append('}').toString();
    }

    public static final class Builder
            extends Message.Builder<CheckBackfillStatusRequest, Builder> {
        public Long backfill_run_id;

        public Builder() {
        }

        public Builder backfill_run_id(Long backfill_run_id) {
            this.backfill_run_id = backfill_run_id;
            return this;
        }

        @Override
        public CheckBackfillStatusRequest build() {
            return new CheckBackfillStatusRequest(backfill_run_id, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_CheckBackfillStatusRequest extends
            ProtoAdapter<CheckBackfillStatusRequest> {
        public ProtoAdapter_CheckBackfillStatusRequest() {
            super(FieldEncoding.LENGTH_DELIMITED, CheckBackfillStatusRequest.class, "type.googleapis.com/app.cash.backfila.protos.service.CheckBackfillStatusRequest", Syntax.PROTO_2, null, "app/cash/backfila/service.proto");
        }

        @Override
        public int encodedSize(CheckBackfillStatusRequest value) {
            int size = 0;
            // The size is the tagged field, which adds nothing for a null id, plus the raw unknown
            // bytes; it must match exactly what encode writes.
            size += ProtoAdapter.UINT64.encodedSizeWithTag(1, value.backfill_run_id);
            size += value.unknownFields().size();
            return size;
        }

        @Override
        public void encode(ProtoWriter writer, CheckBackfillStatusRequest value) throws IOException {
            ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.backfill_run_id);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public void encode(ReverseProtoWriter writer, CheckBackfillStatusRequest value) throws IOException {
            // ReverseProtoWriter fills its output from back to front, so writing unknown fields
            // first puts them after field 1, the same order as the forward encode.
            writer.writeBytes(value.unknownFields());
            ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.backfill_run_id);
        }

        @Override
        public CheckBackfillStatusRequest decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag returns -1 at the end of the bounds opened by beginMessage; if tag 1 appears
            // twice, the later id overwrites the earlier one.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1:
                        builder.backfill_run_id(ProtoAdapter.UINT64.decode(reader));
                        break;
                    default: {
                        reader.readUnknownField(tag);
                    }
                }
            }
            // The token from beginMessage closes the message and hands back the unknown fields
            // that readUnknownField buffered, so they are attached before build.
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        @Override
        public CheckBackfillStatusRequest redact(CheckBackfillStatusRequest value) {
            // Redaction only strips unknown fields; the run id is kept because it is not marked as
            // redacted.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
