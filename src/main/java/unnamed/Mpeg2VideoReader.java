package unnamed;

import android.util.Pair;

import com.google.android.exoplayer2.Format;

import java.util.Arrays;
import java.util.Collections;

/**
 * Parses a continuous ES stream of MPEG-2 video data and extracts the individual samples. Each sample
 * is accompanied by a sample timestamp.
 */
public final class Mpeg2VideoReader implements ElementaryStreamReader {

  // Frame rates indexed by frame_rate_code - 1.
  private static final double[] FRAME_RATES = {23.976023976023978, 24, 25, 29.97002997002997, 30, 50, 59.94005994005994, 60};

  private final TimestampAdjuster timestampAdjuster;
  private final boolean[] prefixFlags;
  private final SequenceHeaderBuffer sequenceHeaderBuffer;
  private final UserDataReader userDataReader;
  private final ParsableByteArray userDataParser;
  private long totalBytesRead;
  private TrackOutput output;

  private boolean hasGroupOfPictures;
  private boolean seenFirstPacketInUnit;
  private boolean seenSequenceHeader;
  private boolean sampleHasPicture;

  // Per packet timestamp state.
  private long pendingTimeUs;

  private long lastTimeUs;
  private long lastPictureStartBytes;
  private String formatId;
  private long frameDurationUs;

  /**
   * Creates a reader without user data parsing.
   */
  public Mpeg2VideoReader() {
    this(null);
  }

  Mpeg2VideoReader(TimestampAdjuster timestampAdjuster) {
    this.timestampAdjuster = timestampAdjuster;
    this.prefixFlags = new boolean[4];
    this.sequenceHeaderBuffer = new SequenceHeaderBuffer(128);
    if (timestampAdjuster != null) {
      // 178 is the MPEG-2 user_data start code. User data is parsed only when a timestampAdjuster
      // exists to consume it.
      this.userDataReader = new UserDataReader(178, 128);
      this.userDataParser = new ParsableByteArray();
    } else {
      userDataReader = null;
      userDataParser = null;
    }
    // This value marks a time as unknown throughout the reader.
    pendingTimeUs = -9223372036854775807L;
    lastTimeUs = -9223372036854775807L;
  }

  @Override
  public void consume(ParsableByteArray data) {
    Checks.checkStateNotNull(output);
    int offset = data.getPosition();
    int limit = data.getLimit();
    byte[] dataArray = data.getData();
    // Pass the data to the output.
    totalBytesRead += data.bytesLeft();
    output.sampleData(data, data.bytesLeft());
    // Scan the appended data, processing NAL units as they are encountered
    while (true) {
      int startCodeOffset = NalUnitUtil.findNalUnit(dataArray, offset, limit, prefixFlags);
      if (startCodeOffset == limit) {
        // We've scanned to the end of the data without finding the start of another NAL unit.
        if (!seenSequenceHeader) {
          sequenceHeaderBuffer.append(dataArray, offset, limit);
        }
        if (userDataReader != null) {
          userDataReader.append(dataArray, offset, limit);
        }
        return;
      }

      // We've found a start code; read its value.
      int startCodeValue = data.getData()[startCodeOffset + 3] & 0xFF;
      int lengthToStartCode = startCodeOffset - offset;
      int bytesWrittenPastStartCode = limit - startCodeOffset;

      if (!seenSequenceHeader) {
        if (lengthToStartCode > 0) {
          sequenceHeaderBuffer.append(dataArray, offset, startCodeOffset);
        }
        // A negative distance means the prefix began in the previous chunk. Those prefix bytes
        // were already appended and are trimmed.
        int bytesPastStartCode = lengthToStartCode < 0 ? -lengthToStartCode : 0;
        if (sequenceHeaderBuffer.onStartCode(startCodeValue, bytesPastStartCode)) {
          // Bytes 4 to 7 hold size, aspect and frame rate, so fewer than 8 bytes cannot be parsed.
          if (sequenceHeaderBuffer.length < 8) {
            // The sequence header is too short to be parsed; wait for the next one.
            sequenceHeaderBuffer.reset();
            sequenceHeaderBuffer.onStartCode(startCodeValue, 0);
          } else {
            // Parse the sequence header data to extract format information.
            Pair<Format, Long> result =
                parseSequenceHeader(
                    sequenceHeaderBuffer, Checks.checkNotNull(formatId));
            output.format(result.first);
            frameDurationUs = result.second;
            seenSequenceHeader = true;
          }
        }
      }

      // User data parsing.
      if (userDataReader != null) {
        int bytesPastStartCode = 0;
        if (lengthToStartCode > 0) {
          userDataReader.append(dataArray, offset, startCodeOffset);
        } else {
          bytesPastStartCode = -lengthToStartCode;
        }

        if (userDataReader.isCompleted(bytesPastStartCode)) {
          int unescapedLength =
              NalUnitUtil.unescapeStream(userDataReader.data, userDataReader.length);
          Util.castNonNull(userDataParser).reset(userDataReader.data, unescapedLength);
          Util.castNonNull(timestampAdjuster).consume(lastTimeUs, userDataParser);
        }

        // Indicate that we're about to start reading a new user data unit.
        if (startCodeValue == 178
            && data.getData()[startCodeOffset + 2] == 0x01) {
          userDataReader.onStartCode(startCodeValue);
        }
      }

      // Picture or sequence header start code.
      if (startCodeValue == 0
          || startCodeValue == 179) {
        // If we have the size of the previous sample, we can output it.
        if (sampleHasPicture && seenSequenceHeader && lastTimeUs != -9223372036854775807L) {
          int flags = hasGroupOfPictures ? 1 : 0;
          // Example: totalBytesRead 1000, the picture started at 400, and 100 bytes were written
          // past the start code. That gives size 500 with offset 100.
          int size = (int) (totalBytesRead - lastPictureStartBytes) - bytesWrittenPastStartCode;
          output.sampleMetadata(lastTimeUs, flags, size, bytesWrittenPastStartCode, null);
        }
        // A sequence header that follows another without a picture in between does not open a new
        // sample.
        if (!seenFirstPacketInUnit || sampleHasPicture) {
          // We've started a new sample.
          lastPictureStartBytes = totalBytesRead - bytesWrittenPastStartCode;
          // The PES time wins. Otherwise the time is extrapolated, e.g. 1,000,000 plus 40,000 at
          // 25 fps. It stays unknown if nothing is known.
          lastTimeUs = pendingTimeUs != -9223372036854775807L ? pendingTimeUs : (lastTimeUs != -9223372036854775807L ? lastTimeUs + frameDurationUs : -9223372036854775807L);
          hasGroupOfPictures = false;
          pendingTimeUs = -9223372036854775807L;
          seenFirstPacketInUnit = true;
        }
        sampleHasPicture = startCodeValue == 0;
      } else if (startCodeValue == 184) {
        // Group of pictures start code.
        hasGroupOfPictures = true;
      }
      // Skipping the prefix keeps findNalUnit from returning the same start code again.
      offset = startCodeOffset + 3;
    }
  }

  @Override
  public void seek() {
    NalUnitUtil.clearPrefixFlags(prefixFlags);
    sequenceHeaderBuffer.reset();
    if (userDataReader != null) {
      userDataReader.reset();
    }
    // seenSequenceHeader is kept, so the format is not output again after a seek.
    totalBytesRead = 0;
    seenFirstPacketInUnit = false;
    lastTimeUs = -9223372036854775807L;
    pendingTimeUs = -9223372036854775807L;
  }

  @Override
  public void createTracks(ExtractorOutput extractorOutput, TsPayloadReader.TrackIdGenerator idGenerator) {
    idGenerator.generateNewId();
    formatId = idGenerator.getFormatId();
    // Video track.
    output = extractorOutput.track(idGenerator.getTrackId(), 2);
    if (timestampAdjuster != null) {
      timestampAdjuster.createTracks(extractorOutput, idGenerator);
    }
  }

  @Override
  public void packetFinished() {
    // Do nothing.
  }

  @Override
  public void packetStarted(long pesTimeUs, int flags) {
    pendingTimeUs = pesTimeUs;
  }

  /**
   * Parses the sequence header from the provided {@link SequenceHeaderBuffer}.
   *
   * @return A pair consisting of the parsed {@link Format} and the frame duration in
   *     microseconds (computed based on the frame rate, 0 if unknown).
   */
  private static Pair<Format, Long> parseSequenceHeader(
      SequenceHeaderBuffer sequenceHeaderBuffer, String formatId) {
    byte[] sequenceHeaderBytes =
        Arrays.copyOf(sequenceHeaderBuffer.data, sequenceHeaderBuffer.length);

    // Width is 12 bits: byte 4 and the high nibble of byte 5. Height is the low nibble of byte 5
    // and byte 6. For example, 2D 02 40 gives 720 by 576.
    int width = sequenceHeaderBytes[4] & 0xFF;
    width = (width << 4) | ((sequenceHeaderBytes[5] & 0xFF) >> 4);

    int height = ((sequenceHeaderBytes[5] & 0x0F) << 8) + (sequenceHeaderBytes[6] & 0xFF);

    float pixelWidthHeightRatio;
    // Use aspect_ratio_information.
    switch (sequenceHeaderBytes[7] >> 4) {
      case 2:
        pixelWidthHeightRatio = height * 4 / (width * 3f);
        break;
      case 3:
        pixelWidthHeightRatio = height * 16 / (width * 9f);
        break;
      case 4:
        pixelWidthHeightRatio = height * 121 / (width * 100f);
        break;
      case 1:
      default:
        pixelWidthHeightRatio = 1;
        break;
    }

    Format format =
        new Format.Builder()
            .U(formatId)
            .g0("video/mpeg2")
            .n0(width)
            .S(height)
            .c0(pixelWidthHeightRatio)
            .setInitializationData(Collections.singletonList(sequenceHeaderBytes))
            .build();

    // Use frame_rate_code.
    int frameRateCode = (sequenceHeaderBytes[7] & 0x0F) - 1;
    long frameDurationUs = 0;

    if (frameRateCode >= 0 && frameRateCode < FRAME_RATES.length) {
      double frameRate = FRAME_RATES[frameRateCode];

      // start of sequence_extension
      int extStartIndex = sequenceHeaderBuffer.extensionStart;
      // Rate is scaled by (n+1)/(d+1) from extension byte 9. For example, 25 fps with n=1 and d=0
      // gives 50.
      if (extStartIndex >= 0 && extStartIndex + 9 < sequenceHeaderBytes.length) {
        // frame_rate_extension_n
        int frameRateExtensionN = (sequenceHeaderBytes[extStartIndex + 9] & 0x60) >> 5;
        // frame_rate_extension_d
        int frameRateExtensionD = sequenceHeaderBytes[extStartIndex + 9] & 0x1F;

        if (frameRateExtensionN != frameRateExtensionD) {
          frameRate *= (frameRateExtensionN + 1.0) / (frameRateExtensionD + 1);
        }
      }
      // For example, 25 fps gives 40,000 microseconds.
      frameDurationUs = (long) (1E06 / frameRate);
    }

    return Pair.create(format, frameDurationUs);
  }

  /** Buffer that can be used to store the 'sequence_header()' and the optional 'sequence_extension()'. */
  private static final class SequenceHeaderBuffer {

    private static final byte[] START_CODE = {0x00, 0x00, 0x01};
    public int length;
    public int extensionStart;
    public byte[] data;
    private boolean isFilling;

    public SequenceHeaderBuffer(int initialCapacity) {
      data = new byte[initialCapacity];
    }

    public void append(byte[] sampleData, int startOffset, int limitOffset) {
      // Bytes outside a sequence header are dropped, including the prefix appended by onStartCode.
      if (!isFilling) {
        return;
      }

      int readLength = limitOffset - startOffset;
      if (data.length < length + readLength) {
        // The buffer grows to twice the needed size, so repeated small appends rarely copy.
        data = Arrays.copyOf(data, (length + readLength) * 2);
      }

      System.arraycopy(sampleData, startOffset, data, length, readLength);
      length += readLength;
    }

    /**
     * Returns true once the sequence header, plus at most one extension, is complete. Prefix bytes
     * that belong to this start code are removed first.
     */
    public boolean onStartCode(int startCodeValue, int bytesAlreadyPassed) {
      if (isFilling) {
        // Check if the current start code begins the first extension.
        length -= bytesAlreadyPassed;
        // A value of 0 means no extension yet. The header itself starts at 0, so a real extension
        // never does.
        if (extensionStart == 0 && startCodeValue == 181) {
          extensionStart = length;
          append(START_CODE, 0, START_CODE.length);
          return false;
        }
        // We've reached the end of the current sequence_header()
        isFilling = false;
        return true;
      } else {
        // Start filling at a sequence header start code.
        if (startCodeValue == 179) {
          isFilling = true;
        }
        // The value byte is not appended here. It arrives with the next data, so byte 3 holds the
        // start code value.
        append(START_CODE, 0, START_CODE.length);
        return false;
      }
    }

    public void reset() {
      isFilling = false;
      length = 0;
      extensionStart = 0;
    }
  }
}
