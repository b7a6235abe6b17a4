package unnamed

import com.britetix.audiosceneclassifier.resources.YamnetLabelTable
import java.security.MessageDigest
import java.util.Locale

/**
 * YAMNet implementation.
 *
 * ### Model
 * The .tflite model at [modelPath] must produce one tensor of shape [1, 521] of class scores.
 * The number of input samples is taken from the model once it has been loaded.
 *
 * ### Integrity
 * Before the model is first used, its bytes are hashed (SHA-256) and compared against the
 * expected hash read from the text file at [hashPath]. A mismatch is fatal: [classify] throws.
 *
 * ### Labels
 * The CSV `assets/yamnet_class_map.csv` maps each class index (0-520) to a mid and a
 * display name.
 */
public class YamnetClassifier internal constructor(
    private val assetReader: AssetReader,
    private val modelPath: String,
    private val hashPath: String,
    private val interpreterFactory: InferenceEngineFactory,
    private val digestProvider: () -> MessageDigest,
) : AudioClassifier {

    public constructor(
        dispatcher: AssetReader,
        datasetPath: String = "yamnet_521.tflite",
        modelHashPath: String = "yamnet_sha256.txt",
    ) : this(
        assetReader = dispatcher,
        modelPath = datasetPath,
        hashPath = modelHashPath,
        interpreterFactory = DefaultInferenceEngineFactory,
        digestProvider = { MessageDigest.getInstance("SHA-256") },
    )
    private var engine: InferenceEngine? = null
    private var labels: List<AudioLabel> = buildPlaceholderLabels()

    /** Number of input samples; replaced by the model's own value once it is loaded. */
    @Volatile
    private var inputSize: Int = 15600

    override val expectedInputSize: Int
        get() = inputSize

    /**
     * Returns at once when an engine exists, so hashing and label loading run only on the first
     * successful load. A failed check throws before the engine is stored, so the next call tries
     * again.
     */
    private suspend fun load() {
        if (engine != null) {
            return
        }

        val modelBytes = assetReader.readBytes(modelPath)
        // Whitespace and case are normalized so that a trailing newline or upper-case hex in the
        // file still matches the lowercase hex from sha256Hex.
        val expectedHash = assetReader.readBytes(hashPath)
            .decodeToString()
            .trim()
            .lowercase(Locale.ROOT)
        val actualHash = sha256Hex(modelBytes)

        // A blank hash file fails here with its own message instead of being compared.
        check(expectedHash.isNotBlank()) {
            "Expected hash file '$hashPath' is empty"
        }
        check(actualHash == expectedHash) {
            "Model SHA-256 mismatch for '$modelPath': " +
                "expected=$expectedHash actual=$actualHash"
        }

        labels = loadLabels()
        // The engine is stored last, after labels and inputSize are set, so a non-null engine
        // means both are ready for classify.
        val engine = interpreterFactory.create(modelBytes)
        inputSize = engine.inputSize()
        this.engine = engine
    }

    /**
     * Load the YAMNet class map from `assets/yamnet_class_map.csv`.
     *
     * We enforce exactly 521 rows and contiguous indices 0..520 before trusting the table
     * as a 1-to-1 mapping onto the model's output indices.
     */
    private suspend fun loadLabels(): List<AudioLabel> {
        val table = YamnetLabelTable(assetReader.readBytes("assets/yamnet_class_map.csv"))
        check(table.rowCount == 521) {
            "Expected 521 label rows, got ${table.rowCount}"
        }
        check(table.hasContiguousIndices) {
            "YAMNet label table indices must be contiguous 0..520"
        }
        return (0 until 521).map { index ->
            val row = checkNotNull(table.rowAt(index)) {
                "Missing YAMNet label entry for class index $index"
            }
            AudioLabel(row.index, row.mid, row.displayName)
        }
    }

    /**
     * Used until the first load replaces them. Index i gets mid "/m/i".
     */
    private fun buildPlaceholderLabels(): List<AudioLabel> =
        List(521) { i -> AudioLabel(i, "/m/$i", "YAMNet class $i") }

    /**
     * Each byte becomes two lowercase hex digits, negative bytes included, so a 32-byte digest
     * gives a 64-character string.
     */
    private fun sha256Hex(bytes: ByteArray): String =
        digestProvider()
            .digest(bytes)
            .joinToString("") { byte: Byte -> "%02x".format(byte) }

    override suspend fun classify(audio: FloatArray): List<ClassScore> {
        load()

        // This is checked after load(), because the first load may change expectedInputSize from
        // 15600 to the model's own value.
        require(audio.size == expectedInputSize) { "Expected $expectedInputSize samples, got ${audio.size}" }
        val engine = checkNotNull(this.engine) { "Inference engine not initialized" }

        val output = engine.run(audio)
        check(output.size == 521) {
            "Expected output tensor shape ${expectedShape.contentToString()}, " +
                "but got ${intArrayOf(1, output.size).contentToString()}"
        }

        // Score i is paired with labels[i]. loadLabels returns 521 labels ordered by index, which
        // matches the 521-long output checked above.
        return output.mapIndexedTo(ArrayList(output.size)) { i, score ->
            ClassScore(label = labels[i], score = score)
        }
    }

    public companion object {
        private val expectedShape = intArrayOf(1, 521)
    }
}
