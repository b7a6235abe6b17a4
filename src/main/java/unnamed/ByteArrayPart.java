/*
 * A request part backed by a byte array. The constructor installs header and body writers, checks
 * the payload length against the content type and method, then marks the part ready.
 */
package unnamed;

public final class ByteArrayPart extends PartBase {
   private final byte[] payload;
   private final boolean ready;

   public ByteArrayPart(PartContext context, RequestInfo requestInfo, Headers headers, byte[] payload) {
      super(context);
      this.payload = payload;
      this.setHeaderWriter(new HeaderWriter(this, requestInfo));
      this.setBodyWriter(new BodyWriter(this, payload, headers));
      LengthChecks.check(ContentTypes.fromHeaders(headers), payload.length, requestInfo.getMethod());
      // Set after LengthChecks.check returns, so a check that throws leaves no constructed part.
      this.ready = true;
   }

   @Override
   protected boolean isReady() {
      return this.ready;
   }
}
