/*
 * Builds one request and one response from the two arguments, then runs each through its Wire
 * ADAPTER: encode to a byte array, print that array as hex, and decode the same array back for
 * printing. The two messages are handled separately and share no state.
 */
import app.cash.backfila.protos.service.CheckBackfillStatusRequest;
import app.cash.backfila.protos.service.CheckBackfillStatusResponse;

import java.io.IOException;

import okio.ByteString;

/**
 * Builds a request and a response from the command line, e.g. "42 RUNNING", encodes each, prints
 * the bytes as hex and prints the messages decoded back from them.
 */
public final class CheckStatusExample {
    public static void main(String[] args) throws IOException {
        // Exactly two arguments are required; anything else prints the usage line and exits with
        // status 2.
        if (args.length != 2) {
            System.err.println("usage: CheckStatusExample <run id> <PAUSED|RUNNING|COMPLETE>");
            System.exit(2);
        }
        CheckBackfillStatusRequest request = new CheckBackfillStatusRequest.Builder()
                .backfill_run_id(Long.parseUnsignedLong(args[0]))
                .build();
        CheckBackfillStatusResponse response = new CheckBackfillStatusResponse.Builder()
                .status(CheckBackfillStatusResponse.Status.valueOf(args[1]))
                .build();

        byte[] requestBytes = CheckBackfillStatusRequest.ADAPTER.encode(request);
        System.out.println("request bytes:  " + ByteString.of(requestBytes).hex());
        System.out.println("request:        " + CheckBackfillStatusRequest.ADAPTER.decode(requestBytes));

        byte[] responseBytes = CheckBackfillStatusResponse.ADAPTER.encode(response);
        System.out.println("response bytes: " + ByteString.of(responseBytes).hex());
        System.out.println("response:       " + CheckBackfillStatusResponse.ADAPTER.decode(responseBytes));
    }
}
