/*
 * Defines an immutable protobuf message reporting one optional backfill status in field 1, taken
 * from the nested Status enum, while unrecognised fields are kept as raw bytes. Builder
 * accumulates the status and build() creates the instance, and newBuilder() goes the other way for
 * edits. The outer ADAPTER encodes and decodes the message and hands the status value to
 * Status.ADAPTER. That adapter maps constants to and from their wire numbers through getValue and
 * fromValue. When decoding meets a status number the enum lacks, it keeps the number as an unknown
 * field instead of failing.
 */
package app.cash.backfila.protos.service;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.ReverseProtoWriter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class CheckBackfillStatusResponse extends
        Message<CheckBackfillStatusResponse, CheckBackfillStatusResponse.Builder> {
    public static final ProtoAdapter<CheckBackfillStatusResponse> ADAPTER = new ProtoAdapter_CheckBackfillStatusResponse();

    private static final long serialVersionUID = 0L;

    /**
     * Schema default only: the constructor stores what it is given, so a missing status stays null
     * rather than becoming PAUSED.
     */
    public static final CheckBackfillStatusResponse.Status DEFAULT_STATUS = CheckBackfillStatusResponse.Status.PAUSED;

    /**
     * Tag 1 is written through Status.ADAPTER as the constant's wire number; null means the status
     * is absent and nothing is written for it.
     */
    @WireField(
            tag = 1,
            adapter = "app.cash.backfila.protos.service.CheckBackfillStatusResponse$Status#ADAPTER"
    )
    public final CheckBackfillStatusResponse.Status status;

    public CheckBackfillStatusResponse(CheckBackfillStatusResponse.Status status) {
        this(status, ByteString.EMPTY);
    }

    public CheckBackfillStatusResponse(CheckBackfillStatusResponse.Status status,
            ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.status = status;
    }

    public CheckBackfillStatusResponse.Builder newBuilder() {
        CheckBackfillStatusResponse.Builder builder = new CheckBackfillStatusResponse.Builder();
        builder.status = status;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof CheckBackfillStatusResponse)) return false;
        CheckBackfillStatusResponse o = (CheckBackfillStatusResponse) other;
        // Unknown fields count toward equality. A response that decoded an unrecognised status
        // number, holding it as unknown bytes, differs from one that simply has no status.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(status, o.status);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, with 0 meaning not computed yet;
        // this works because status is final.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (status != null ? status.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (status != null) builder.append(", status=").append(status);
        // Present fields get a leading ", " that the replace turns into the class name. RUNNING
        // prints as CheckBackfillStatusResponse{status=RUNNING}, and a null status prints
        // CheckBackfillStatusResponse{}.
        return builder.replace(0, 2, "CheckBackfillStatusResponse{").append('}').toString();
    }

    public static final class Builder
            extends Message.Builder<CheckBackfillStatusResponse, CheckBackfillStatusResponse.Builder> {
        public CheckBackfillStatusResponse.Status status;

        public Builder() {
        }

        public CheckBackfillStatusResponse.Builder status(CheckBackfillStatusResponse.Status status) {
            this.status = status;
            return this;
        }

        @Override
        public CheckBackfillStatusResponse build() {
            return new CheckBackfillStatusResponse(status, super.buildUnknownFields());
        }
    }

    /**
     * Wire numbers start at 1, and getValue returns them for encoding; proto2 has no zero constant
     * here.
     */
    public enum Status implements WireEnum {
        PAUSED(1),
        RUNNING(2),
        COMPLETE(3);

        public static final ProtoAdapter<CheckBackfillStatusResponse.Status> ADAPTER = new ProtoAdapter_Status();

        private final int value;

        Status(int value) {
            this.value = value;
        }

        /**
         * Returns null for any number outside 1 to 3, such as 0 or 4; the enum adapter treats that
         * null as an unrecognised value.
         */
        public static CheckBackfillStatusResponse.Status fromValue(int value) {
            switch (value) {
                case 1: return PAUSED;
                case 2: return RUNNING;
                case 3: return COMPLETE;
                default: return null;
            }
        }

        @Override
        public int getValue() {
            return value;
        }

        /**
         * EnumAdapter writes each constant via getValue and calls fromValue on decode. A null
         * result makes it throw EnumConstantNotFoundException carrying the raw number.
         */
        private static final class ProtoAdapter_Status extends EnumAdapter<CheckBackfillStatusResponse.Status> {
            ProtoAdapter_Status() {
                super(CheckBackfillStatusResponse.Status.class, Syntax.PROTO_2, null);
            }

            @Override
            protected CheckBackfillStatusResponse.Status fromValue(int value) {
                return CheckBackfillStatusResponse.Status.fromValue(value);
            }
        }
    }

    private static final class ProtoAdapter_CheckBackfillStatusResponse extends
            ProtoAdapter<CheckBackfillStatusResponse> {
        public ProtoAdapter_CheckBackfillStatusResponse() {
            super(FieldEncoding.LENGTH_DELIMITED, CheckBackfillStatusResponse.class, "type.googleapis.com/app.cash.backfila.protos.service.CheckBackfillStatusResponse", Syntax.PROTO_2, null, "app/cash/backfila/service.proto");
        }

        @Override
        public int encodedSize(CheckBackfillStatusResponse value) {
            int size = 0;
            // The size is the tagged status, which adds nothing when null, plus the unknown bytes;
            // it must equal what encode writes.
            size += CheckBackfillStatusResponse.Status.ADAPTER.encodedSizeWithTag(1, value.status);
            size += value.unknownFields().size();
            return size;
        }

        @Override
        public void encode(ProtoWriter writer, CheckBackfillStatusResponse value) throws IOException {
            CheckBackfillStatusResponse.Status.ADAPTER.encodeWithTag(writer, 1, value.status);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public void encode(ReverseProtoWriter writer, CheckBackfillStatusResponse value) throws IOException {
            // ReverseProtoWriter builds output from the end backwards, so unknown bytes are
            // written first to land after field 1, the same order as the forward encode.
            writer.writeBytes(value.unknownFields());
            CheckBackfillStatusResponse.Status.ADAPTER.encodeWithTag(writer, 1, value.status);
        }

        @Override
        public CheckBackfillStatusResponse decode(ProtoReader reader) throws IOException {
            CheckBackfillStatusResponse.Builder builder = new CheckBackfillStatusResponse.Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1:
                        try {
                            // For example, wire value 7 makes Status.ADAPTER throw, status stays
                            // null, and 7 is stored under tag 1 as a varint, so re-encoding writes
                            // the same number back.
                            builder.status(CheckBackfillStatusResponse.Status.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            // Unrecognized enum values are kept as unknown fields.
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    default: {
                        // Tags other than 1 are buffered by the reader and come back through
                        // endMessageAndGetUnknownFields below.
                        reader.readUnknownField(tag);
                    }
                }
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        @Override
        public CheckBackfillStatusResponse redact(CheckBackfillStatusResponse value) {
            // Redaction clears all unknown fields, including any unrecognised status numbers saved
            // during decode; a recognised status is kept.
            CheckBackfillStatusResponse.Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
