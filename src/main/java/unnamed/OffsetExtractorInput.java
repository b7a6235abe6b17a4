package unnamed;

/**
 An {@link ExtractorInput} that wraps another {@link ExtractorInput} and offsets the values returned
 by {@link #getPosition}, {@link #getPeekPosition}, and {@link #getLength}.
*/
final class OffsetExtractorInput extends ForwardingExtractorInput {

  private final long offset;

  public OffsetExtractorInput(ExtractorInput input, long offset) {
    super(input);
    // An offset beyond the current position would make getPosition() negative from the start.
    Checks.checkArgument(input.getPosition() >= offset);
    this.offset = offset;
  }

  @Override
  public long getPeekPosition() {
    return super.getPeekPosition() - offset;
  }

  @Override
  public long getLength() {
    // Length and both positions shift by the same offset, so distances between them are unchanged.
    return super.getLength() - offset;
  }

  @Override
  public long getPosition() {
    return super.getPosition() - offset;
  }
}
