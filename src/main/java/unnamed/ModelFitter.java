/*
 * Keeps one LaplaceApproximation unit per entry of an initial distribution and revises a weight
 * vector, current, as observations arrive. update feeds each observation to every unit,
 * re-optimizes the units, and recomputes current from their log-likelihoods.
 * computeConfidenceInterval interpolates bands from quantile points and takes per-column estimates
 * either from spectrum magnitudes or by bisection on a kernel integral. It rounds and clamps those
 * estimates and returns the grid point where the integrated spectrum peaks. The scaler is shared
 * state: update feeds it, and the integration reads its scale.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import kotlin.ranges.IntProgression;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public class ModelFitter {
    /**
     * Holds one unit per index of the initial row; index i here pairs with index i of current.
     */
    private final List<LaplaceApproximation> units;
    /**
     * Shared by every unit. update feeds it each observation's x, and computeConfidenceInterval
     * passes its scale to the integrator.
     */
    private final Scaler scaler;
    private final ComponentTable factory;
    /**
     * Lower end of the bisection search interval, fixed at -10 by the constructor.
     */
    private final double lowerBound;
    /**
     * The row fetched at construction. update always builds the Gram matrix from this row, never
     * from current.
     */
    private final Distribution initial;
    /**
     * Upper end of the bisection search interval, fixed at 100 by the constructor.
     */
    private final double upperBound;
    /**
     * Starts equal to the initial row and is replaced by each update. Its indices decide which
     * units are fed and optimized.
     */
    private Distribution current;
    /**
     * Collects each observation passed to update, in arrival order.
     */
    private List<Observation> updates = new ArrayList<Observation>();

    /**
     * Fetches the row for the given dimension and sex. For each of its indices, it pairs the
     * factory's cached kernel and extra component at that index with the shared scaler to form one
     * unit.
     */
    public ModelFitter(int dimension, Sex sex, double scaleFactor) {
        this.units = new ArrayList<LaplaceApproximation>();
        this.scaler = new Scaler(scaleFactor);
        this.factory = new ComponentTable();
        this.upperBound = 100.0;
        this.lowerBound = -10.0;
        Distribution seed = this.factory.getRow(dimension, sex);
        this.initial = seed;
        this.current = seed;

        // The progression is inclusive at both ends; when first exceeds last the row is empty and
        // units stays empty.
        IntProgression indices = this.initial.indices();
        int first = indices.getFirst();
        int last = indices.getLast();
        if (first <= last) {
            for (int column = first; ; column++) {
                Gaussian kernel = (Gaussian) this.factory.getCache().get(column);
                DistributionComponent component = (DistributionComponent) this.factory.getExtras().get(column);
                LaplaceApproximation unit = new LaplaceApproximation(kernel, this.scaler, component);
                this.units.add(unit);
                // The loop has no condition of its own, so it exits here once the last inclusive
                // index has been handled.
                if (column == last) {
                    return;
                }
            }
        }
    }

    /**
     * Static entry to the private bisection, so that PeakLookup can call it with the enclosing
     * fitter.
     */
    public static final double evaluateAt(ModelFitter fitter, SpectrumCalculator spectrum, int column,
                                          double target) {
        return fitter.solveBisection(spectrum, column, target);
    }

    /**
     * Returns the dot product of weights with a vector whose element i is Probability.clamp of
     * sqrt(2) times (tau minus real part i) times imaginary part i, shifted through Ops.offset
     * with 0.5. solveBisection assumes this value rises with tau.
     */
    private final double computeKernelIntegral(
            double tau,
            Distribution realParts,
            Distribution weights,
            Distribution imaginaryParts
    ) {
        // Resolves the element type by matching the Double class against each supported kind. A
        // non-complex class that matches nothing logs a warning, and the method returns 0.0
        // without computing.
        DataType.Companion companion = DataType.Companion;
        ClassRef valueClass = Reflection.getOrCreateKotlinClass(Double.class);
        DataType dataType;
        if (Intrinsics.areEqual(valueClass, Reflection.getOrCreateKotlinClass(byte.class))) {
            dataType = DataType.ByteDataType;
        } else if (Intrinsics.areEqual(valueClass, Reflection.getOrCreateKotlinClass(short.class))) {
            dataType = DataType.ShortDataType;
        } else if (Intrinsics.areEqual(valueClass, Reflection.getOrCreateKotlinClass(int.class))) {
            dataType = DataType.IntDataType;
        } else if (Intrinsics.areEqual(valueClass, Reflection.getOrCreateKotlinClass(long.class))) {
            dataType = DataType.LongDataType;
        } else if (Intrinsics.areEqual(valueClass, Reflection.getOrCreateKotlinClass(float.class))) {
            dataType = DataType.FloatDataType;
        } else if (Intrinsics.areEqual(valueClass, Reflection.getOrCreateKotlinClass(double.class))) {
            dataType = DataType.DoubleDataType;
        } else if (Intrinsics.areEqual(valueClass, Reflection.getOrCreateKotlinClass(ComplexFloat.class))) {
            dataType = DataType.ComplexFloatDataType;
        } else {
            if (!Intrinsics.areEqual(valueClass, Reflection.getOrCreateKotlinClass(ComplexNumber.class))
                    && !Intrinsics.areEqual(valueClass, Reflection.getOrCreateKotlinClass(ComplexAlt.class))
                    && !Intrinsics.areEqual(valueClass, Reflection.getOrCreateKotlinClass(PackedComplex.class))) {
                Log.warn("One of the primitive types was expected, got ", valueClass.describe());
                return 0.0;
            }
            dataType = DataType.ComplexDoubleDataType;
        }

        // Element i becomes tau minus real part i. With tau 2 and real parts [1, 3], this gives
        // [1, -1].
        DataBuffer shifted = BufferFactory.create(realParts.getSize(), dataType);
        Iterator it = realParts.iterator();
        int index = 0;
        while (it.hasNext()) {
            shifted.set(index, tau - ((Number) it.next()).doubleValue());
            index++;
        }

        // Multiplies element-wise by the imaginary parts, then by sqrt(2). For example, [1, -1]
        // with imaginary parts [1, 1] becomes about [1.414, -1.414].
        NdArray scaled = Ops.scalarMultiply(Ops.hadamard(Ops.toNdArray(new Distribution(shifted, 0, realParts.shape(), null,
                realParts.strides(), null, 42, null)), imaginaryParts), Math.sqrt(2.0));

        DataType.Companion cdfCompanion = DataType.Companion;
        ClassRef cdfClass = Reflection.getOrCreateKotlinClass(Double.class);
        DataType cdfType;
        if (Intrinsics.areEqual(cdfClass, Reflection.getOrCreateKotlinClass(byte.class))) {
            cdfType = DataType.ByteDataType;
        } else if (Intrinsics.areEqual(cdfClass, Reflection.getOrCreateKotlinClass(short.class))) {
            cdfType = DataType.ShortDataType;
        } else if (Intrinsics.areEqual(cdfClass, Reflection.getOrCreateKotlinClass(int.class))) {
            cdfType = DataType.IntDataType;
        } else if (Intrinsics.areEqual(cdfClass, Reflection.getOrCreateKotlinClass(long.class))) {
            cdfType = DataType.LongDataType;
        } else if (Intrinsics.areEqual(cdfClass, Reflection.getOrCreateKotlinClass(float.class))) {
            cdfType = DataType.FloatDataType;
        } else if (Intrinsics.areEqual(cdfClass, Reflection.getOrCreateKotlinClass(double.class))) {
            cdfType = DataType.DoubleDataType;
        } else if (Intrinsics.areEqual(cdfClass, Reflection.getOrCreateKotlinClass(ComplexFloat.class))) {
            cdfType = DataType.ComplexFloatDataType;
        } else {
            if (!Intrinsics.areEqual(cdfClass, Reflection.getOrCreateKotlinClass(ComplexNumber.class))
                    && !Intrinsics.areEqual(cdfClass, Reflection.getOrCreateKotlinClass(ComplexAlt.class))
                    && !Intrinsics.areEqual(cdfClass, Reflection.getOrCreateKotlinClass(PackedComplex.class))) {
                Log.warn("One of the primitive types was expected, got ", cdfClass.describe());
                return 0.0;
            }
            cdfType = DataType.ComplexDoubleDataType;
        }

        // Each scaled value passes through Probability.clamp into a fresh buffer that keeps the
        // shape and strides of scaled.
        DataBuffer cdf = BufferFactory.create(scaled.getSize(), cdfType);
        Iterator cdfIterator = scaled.iterator();
        int cdfIndex = 0;
        while (cdfIterator.hasNext()) {
            double value = ((Number) cdfIterator.next()).doubleValue();
            cdf.set(cdfIndex, Probability.INSTANCE.clamp(value));
            cdfIndex++;
        }

        Distribution humpNormalized = new Distribution(cdf, 0, scaled.shape(), null, scaled.strides(), null, 42, null);
        // The weights and the clamped vector must have the same length for the dot product.
        return Reductions.dot(weights, Ops.offset(humpNormalized, 0.5)).doubleValue();
    }

    /**
     * Returns the mean and spread at target by interpolating between the two points that bracket
     * it, with each x mapped through scaledSine. The points must be sorted by ascending x, or the
     * bracket search picks the wrong pair.
     */
    private final QuantilePoint interpolateQuantile(
            List<QuantilePoint> data,
            double target
    ) {
        int dimension = data.size();
        Defaults defaults = Defaults.INSTANCE;
        PointValueLookup lookup = new PointValueLookup(data);
        // An empty list is rejected through ApiGuard, and the method returns null.
        if (dimension > 0) {
            DataType.Companion companion = DataType.Companion;
            ClassRef valueClass = Reflection.getOrCreateKotlinClass(Double.class);
            DataType dataType;
            if (Intrinsics.areEqual(valueClass, Reflection.getOrCreateKotlinClass(byte.class))) {
                dataType = DataType.ByteDataType;
            } else if (Intrinsics.areEqual(valueClass, Reflection.getOrCreateKotlinClass(short.class))) {
                dataType = DataType.ShortDataType;
            } else if (Intrinsics.areEqual(valueClass, Reflection.getOrCreateKotlinClass(int.class))) {
                dataType = DataType.IntDataType;
            } else if (Intrinsics.areEqual(valueClass, Reflection.getOrCreateKotlinClass(long.class))) {
                dataType = DataType.LongDataType;
            } else if (Intrinsics.areEqual(valueClass, Reflection.getOrCreateKotlinClass(float.class))) {
                dataType = DataType.FloatDataType;
            } else if (Intrinsics.areEqual(valueClass, Reflection.getOrCreateKotlinClass(double.class))) {
                dataType = DataType.DoubleDataType;
            } else if (Intrinsics.areEqual(valueClass, Reflection.getOrCreateKotlinClass(ComplexFloat.class))) {
                dataType = DataType.ComplexFloatDataType;
            } else {
                if (!Intrinsics.areEqual(valueClass, Reflection.getOrCreateKotlinClass(ComplexNumber.class))
                        && !Intrinsics.areEqual(valueClass, Reflection.getOrCreateKotlinClass(ComplexAlt.class))
                        && !Intrinsics.areEqual(valueClass, Reflection.getOrCreateKotlinClass(PackedComplex.class))) {
                    Log.warn("One of the primitive types was expected, got ", valueClass.describe());
                    return null;
                }
                dataType = DataType.ComplexDoubleDataType;
            }

            int[] shape = {dimension};
            // Fills a vector with each point's x, read through PointValueLookup.
            DataBuffer buffer = BufferFactory.createInitialized(dimension, dataType, lookup);
            Distribution calculated = new Distribution(buffer, 0, shape, null, VectorStrides.DEFAULT, null, 42, null);

            // First point whose x lies above the target, or -1 when there is none.
            int index = 0;
            while (true) {
                if (index >= dimension) {
                    index = -1;
                    break;
                }
                if (ArrayAccessors.getDouble(calculated, index) > target) {
                    break;
                }
                index++;
            }

            // No x exceeds the target, so index moves past the end, which selects the last point
            // below.
            if (index == -1) {
                index = dimension;
            }

            // The target lies below the first x, so the first point's mean and spread are reused
            // as they are, with no extrapolation.
            if (index == 0) {
                return new QuantilePoint(target, ((QuantilePoint) data.get(0)).getMean(),
                        ((QuantilePoint) data.get(0)).getSpread());
            }

            int lastIndex = dimension - 1;
            // The target is at or above the last x, so the last point's mean and spread are
            // reused.
            if (index > lastIndex) {
                return new QuantilePoint(target,
                        ((QuantilePoint) data.get(lastIndex)).getMean(),
                        ((QuantilePoint) data.get(lastIndex)).getSpread());
            }

            MathFunctions math = MathFunctions.INSTANCE;
            // The blend weight is (s(target) - s(low)) / (s(high) - s(low)), with s meaning
            // scaledSine. For example, a weight of 0.25 with means 2 and 6 gives a mean of 3.
            double scaledTarget = math.scaledSine(target);
            int previous = index - 1;
            double scaledLow = math.scaledSine(((QuantilePoint) data.get(previous)).getX());
            double scaledHigh = math.scaledSine(((QuantilePoint) data.get(index)).getX());
            double lowMean = ((QuantilePoint) data.get(previous)).getMean();
            double meanDelta = ((QuantilePoint) data.get(index)).getMean() - lowMean;
            double offset = scaledTarget - scaledLow;
            double span = scaledHigh - scaledLow;
            double lowSpread = ((QuantilePoint) data.get(previous)).getSpread();
            // The spread is blended with the same weight as the mean.
            double derivedSpread = lowSpread + (((QuantilePoint) data.get(index)).getSpread() - lowSpread) * offset / span;
            return new QuantilePoint(target, lowMean + meanDelta * offset / span, derivedSpread);
        }
        ApiGuard.reject("Dimension must be positive.");
        return null;
    }

    /**
     * Finds the tau at which computeKernelIntegral meets target. The integral is weighted by the
     * normalized basis and uses column index of every real-part and imaginary-part row.
     */
    private final double solveBisection(SpectrumCalculator spectrum, int index, double target) {
        Distribution basis = spectrum.getNormalized();
        int dim = basis.getSize();
        MathFunctions math = MathFunctions.INSTANCE;
        Distribution realVec = math.createVector(dim);
        Distribution imagVec = math.createVector(dim);

        // Row r contributes entry index of its real-part and imaginary-part arrays, so both
        // vectors hold one value per basis row.
        for (int row = 0; row < dim; row++) {
            ArrayAccessors.setDouble(realVec, row, ArrayAccessors.getDouble((NdArray) spectrum.getRealParts().get(row), index));
            ArrayAccessors.setDouble(imagVec, row, ArrayAccessors.getDouble((NdArray) spectrum.getImaginaryParts().get(row), index));
        }

        double upper = this.upperBound;
        double lower = this.lowerBound;
        // With bounds -10 and 100, the search starts at 45 with a step of 27.5. The steps sum to
        // less than 55, so tau always stays strictly inside (-10, 100).
        double step = (upper - lower) / 4.0;
        double tau = (upper + lower) / 2.0;

        // Fixed number of halving steps towards the value whose integral matches the target.
        for (int iterations = 0; iterations < 20; iterations++) {
            // A value above the target means tau is too large under the rising-integral
            // assumption, so tau moves down.
            if (this.computeKernelIntegral(tau, realVec, basis, imagVec) > target) {
                tau -= step;
            } else {
                tau += step;
            }
            // The last move is 27.5 / 2^19, about 5.2e-5, which bounds how closely the result
            // matches the target.
            step /= 2.0;
        }

        return tau;
    }

    /**
     * Returns the live list itself, so callers see later changes and can alter the fitter's units.
     */
    public final List<LaplaceApproximation> getUnits() {
        return this.units;
    }

    public final Distribution getCurrent() {
        return this.current;
    }

    /**
     * Rounds each per-column estimate and clamps it into the band interpolated from quantileBands
     * at that grid value. It then integrates and returns the grid value at the peak together with
     * the clamped estimate there.
     */
    public ConfidenceInterval computeConfidenceInterval(Distribution grid,
                                                        final double peakTarget,
                                                        List<QuantilePoint> quantileBands) {
        // The spectrum is built from this fitter and the grid, and PeakLookup below reuses it.
        final SpectrumCalculator spectrum = new SpectrumCalculator(this, grid);
        Iterable gridValues = Stats.asIterable(grid);
        ArrayList bands = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(gridValues, 10));
        // Builds one band per grid value, so bands line up index for index with the grid.
        for (Number q : (Iterable<Number>) gridValues) {
            bands.add(this.interpolateQuantile(quantileBands, q.doubleValue()));
        }

        int size = grid.getSize();
        MathFunctions math = MathFunctions.INSTANCE;
        // These locals shadow the bisection bound fields. Each band's mean becomes the lower limit
        // and its spread the upper limit.
        Distribution lowerBound = math.createVector(size);
        Distribution upperBound = math.createVector(size);
        for (int i = 0; i < size; i++) {
            ArrayAccessors.setDouble(lowerBound, i, ((QuantilePoint) bands.get(i)).getMean());
            ArrayAccessors.setDouble(upperBound, i, ((QuantilePoint) bands.get(i)).getSpread());
        }

        NdArray estimates;
        // A peak target of exactly 0.0 takes the spectrum magnitudes directly and skips bisection
        // entirely.
        if (peakTarget == 0.0) {
            estimates = spectrum.getMagnitudes();
        } else {
            Defaults defaults = Defaults.INSTANCE;
            // Maps each grid index to a bisection solve on that column of the spectrum, aimed at
            // peakTarget.
            final class PeakLookup extends Lambda implements Function1 {
                PeakLookup() {
                    super(1);
                }

                public final Double peakAt(int index) {
                    return ModelFitter.evaluateAt(ModelFitter.this, spectrum, index, peakTarget);
                }

                @Override
                public Object invoke(Object o) {
                    return peakAt(((Number) o).intValue());
                }
            }
            PeakLookup lookup = new PeakLookup();
            // An empty grid is rejected through ApiGuard, and the method returns null.
            if (size <= 0) {
                ApiGuard.reject("Dimension must be positive.");
                return null;
            }

            DataType.Companion companion = DataType.Companion;
            ClassRef valueClass = Reflection.getOrCreateKotlinClass(Double.class);
            DataType dataType;
            if (Intrinsics.areEqual(valueClass, Reflection.getOrCreateKotlinClass(byte.class))) {
                dataType = DataType.ByteDataType;
            } else if (Intrinsics.areEqual(valueClass, Reflection.getOrCreateKotlinClass(short.class))) {
                dataType = DataType.ShortDataType;
            } else if (Intrinsics.areEqual(valueClass, Reflection.getOrCreateKotlinClass(int.class))) {
                dataType = DataType.IntDataType;
            } else if (Intrinsics.areEqual(valueClass, Reflection.getOrCreateKotlinClass(long.class))) {
                dataType = DataType.LongDataType;
            } else if (Intrinsics.areEqual(valueClass, Reflection.getOrCreateKotlinClass(float.class))) {
                dataType = DataType.FloatDataType;
            } else if (Intrinsics.areEqual(valueClass, Reflection.getOrCreateKotlinClass(double.class))) {
                dataType = DataType.DoubleDataType;
            } else if (Intrinsics.areEqual(valueClass, Reflection.getOrCreateKotlinClass(ComplexFloat.class))) {
                dataType = DataType.ComplexFloatDataType;
            } else {
                if (!Intrinsics.areEqual(valueClass, Reflection.getOrCreateKotlinClass(ComplexNumber.class))
                        && !Intrinsics.areEqual(valueClass, Reflection.getOrCreateKotlinClass(ComplexAlt.class))
                        && !Intrinsics.areEqual(valueClass, Reflection.getOrCreateKotlinClass(PackedComplex.class))) {
                    Log.warn("One of the primitive types was expected, got ", valueClass.describe());
                    return null;
                }
                dataType = DataType.ComplexDoubleDataType;
            }

            int[] shape = {size};
            // Fills the estimate vector index by index through PeakLookup, running one bisection
            // per entry.
            DataBuffer buffer = BufferFactory.createInitialized(size, dataType, lookup);
            estimates = new Distribution(buffer, 0, shape, null, VectorStrides.DEFAULT, null, 42, null);
        }

        // Uses the same type dispatch as the earlier steps. An unmatched class here, and in each
        // later dispatch, makes the method return null.
        DataType.Companion roundingCompanion = DataType.Companion;
        ClassRef roundingClass = Reflection.getOrCreateKotlinClass(Double.class);
        DataType roundingType;
        if (Intrinsics.areEqual(roundingClass, Reflection.getOrCreateKotlinClass(byte.class))) {
            roundingType = DataType.ByteDataType;
        } else if (Intrinsics.areEqual(roundingClass, Reflection.getOrCreateKotlinClass(short.class))) {
            roundingType = DataType.ShortDataType;
        } else if (Intrinsics.areEqual(roundingClass, Reflection.getOrCreateKotlinClass(int.class))) {
            roundingType = DataType.IntDataType;
        } else if (Intrinsics.areEqual(roundingClass, Reflection.getOrCreateKotlinClass(long.class))) {
            roundingType = DataType.LongDataType;
        } else if (Intrinsics.areEqual(roundingClass, Reflection.getOrCreateKotlinClass(float.class))) {
            roundingType = DataType.FloatDataType;
        } else if (Intrinsics.areEqual(roundingClass, Reflection.getOrCreateKotlinClass(double.class))) {
            roundingType = DataType.DoubleDataType;
        } else if (Intrinsics.areEqual(roundingClass, Reflection.getOrCreateKotlinClass(ComplexFloat.class))) {
            roundingType = DataType.ComplexFloatDataType;
        } else {
            if (!Intrinsics.areEqual(roundingClass, Reflection.getOrCreateKotlinClass(ComplexNumber.class))
                    && !Intrinsics.areEqual(roundingClass, Reflection.getOrCreateKotlinClass(ComplexAlt.class))
                    && !Intrinsics.areEqual(roundingClass, Reflection.getOrCreateKotlinClass(PackedComplex.class))) {
                Log.warn("One of the primitive types was expected, got ", roundingClass.describe());
                return null;
            }
            roundingType = DataType.ComplexDoubleDataType;
        }

        DataBuffer roundedBuffer = BufferFactory.create(estimates.getSize(), roundingType);
        int position = 0;
        for (Iterator it = estimates.iterator(); it.hasNext();) {
            Number number = (Number) it.next();
            // Math.rint rounds to the nearest integer with ties to even, so 2.5 becomes 2 and 3.5
            // becomes 4.
            roundedBuffer.set(position, Math.rint(number.doubleValue()));
            position++;
        }
        NdArray rounded = new Distribution(roundedBuffer, 0, estimates.shape(), null, estimates.strides(), null, 42, null);

        DataType.Companion clampCompanion = DataType.Companion;
        ClassRef clampClass = Reflection.getOrCreateKotlinClass(Double.class);
        DataType clampType;
        if (Intrinsics.areEqual(clampClass, Reflection.getOrCreateKotlinClass(byte.class))) {
            clampType = DataType.ByteDataType;
        } else if (Intrinsics.areEqual(clampClass, Reflection.getOrCreateKotlinClass(short.class))) {
            clampType = DataType.ShortDataType;
        } else if (Intrinsics.areEqual(clampClass, Reflection.getOrCreateKotlinClass(int.class))) {
            clampType = DataType.IntDataType;
        } else if (Intrinsics.areEqual(clampClass, Reflection.getOrCreateKotlinClass(long.class))) {
            clampType = DataType.LongDataType;
        } else if (Intrinsics.areEqual(clampClass, Reflection.getOrCreateKotlinClass(float.class))) {
            clampType = DataType.FloatDataType;
        } else if (Intrinsics.areEqual(clampClass, Reflection.getOrCreateKotlinClass(double.class))) {
            clampType = DataType.DoubleDataType;
        } else if (Intrinsics.areEqual(clampClass, Reflection.getOrCreateKotlinClass(ComplexFloat.class))) {
            clampType = DataType.ComplexFloatDataType;
        } else {
            if (!Intrinsics.areEqual(clampClass, Reflection.getOrCreateKotlinClass(ComplexNumber.class))
                    && !Intrinsics.areEqual(clampClass, Reflection.getOrCreateKotlinClass(ComplexAlt.class))
                    && !Intrinsics.areEqual(clampClass, Reflection.getOrCreateKotlinClass(PackedComplex.class))) {
                Log.warn("One of the primitive types was expected, got ", clampClass.describe());
                return null;
            }
            clampType = DataType.ComplexDoubleDataType;
        }

        // Keep each rounded estimate inside its interpolated band.
        DataBuffer clampedBuffer = BufferFactory.create(rounded.getSize(), clampType);
        int clampIndex = 0;
        for (Iterator it = rounded.iterator(); it.hasNext();) {
            double value = ((Number) it.next()).doubleValue();
            // The lower limit is tested first. So 7 in [3, 5] becomes 5, but when a band's lower
            // limit exceeds its upper, any value below the lower limit ends at that lower limit.
            if (value < ArrayAccessors.getDouble(lowerBound, clampIndex)) {
                value = ArrayAccessors.getDouble(lowerBound, clampIndex);
            } else if (value > ArrayAccessors.getDouble(upperBound, clampIndex)) {
                value = ArrayAccessors.getDouble(upperBound, clampIndex);
            }
            clampedBuffer.set(clampIndex, value);
            clampIndex++;
        }
        // The clamped values form a one-dimensional vector with default strides, used both in the
        // integration and in the returned interval.
        Distribution basisDist = new Distribution(clampedBuffer, 0, rounded.shape(), null, VectorStrides.DEFAULT, null, 42, null);

        Integrator integrator = Integrator.INSTANCE;
        Distribution magnitudes = spectrum.getMagnitudes();
        NdArray powers = spectrum.getPowers();

        DataType.Companion powerCompanion = DataType.Companion;
        ClassRef powerClass = Reflection.getOrCreateKotlinClass(Double.class);
        DataType powerType;
        if (Intrinsics.areEqual(powerClass, Reflection.getOrCreateKotlinClass(byte.class))) {
            powerType = DataType.ByteDataType;
        } else if (Intrinsics.areEqual(powerClass, Reflection.getOrCreateKotlinClass(short.class))) {
            powerType = DataType.ShortDataType;
        } else if (Intrinsics.areEqual(powerClass, Reflection.getOrCreateKotlinClass(int.class))) {
            powerType = DataType.IntDataType;
        } else if (Intrinsics.areEqual(powerClass, Reflection.getOrCreateKotlinClass(long.class))) {
            powerType = DataType.LongDataType;
        } else if (Intrinsics.areEqual(powerClass, Reflection.getOrCreateKotlinClass(float.class))) {
            powerType = DataType.FloatDataType;
        } else if (Intrinsics.areEqual(powerClass, Reflection.getOrCreateKotlinClass(double.class))) {
            powerType = DataType.DoubleDataType;
        } else if (Intrinsics.areEqual(powerClass, Reflection.getOrCreateKotlinClass(ComplexFloat.class))) {
            powerType = DataType.ComplexFloatDataType;
        } else {
            if (!Intrinsics.areEqual(powerClass, Reflection.getOrCreateKotlinClass(ComplexNumber.class))
                    && !Intrinsics.areEqual(powerClass, Reflection.getOrCreateKotlinClass(ComplexAlt.class))
                    && !Intrinsics.areEqual(powerClass, Reflection.getOrCreateKotlinClass(PackedComplex.class))) {
                Log.warn("One of the primitive types was expected, got ", powerClass.describe());
                return null;
            }
            powerType = DataType.ComplexDoubleDataType;
        }

        DataBuffer squaredBuffer = BufferFactory.create(powers.getSize(), powerType);
        int powerIndex = 0;
        for (Iterator it = powers.iterator(); it.hasNext();) {
            Number number = (Number) it.next();
            // Each power is squared element-wise before integration; for example, 3 becomes 9.
            squaredBuffer.set(powerIndex, Math.pow(number.doubleValue(), 2.0));
            powerIndex++;
        }

        Distribution squaredBasis = new Distribution(squaredBuffer, 0, powers.shape(), null, powers.strides(), null, 42, null);
        // Integrates the magnitudes against the squared powers and the clamped estimates at the
        // scaler's current scale. Earlier update calls, which change the scaler, therefore change
        // this result.
        Distribution integrated = integrator.integrate(magnitudes, squaredBasis, basisDist,
                this.scaler.getScale());
        // requireNonNull throws NullPointerException when no maximum is returned, instead of
        // letting a null value reach the index lookup.
        Number maxValue = Stats.maxValue(integrated);
        Objects.requireNonNull(maxValue);
        int maxIdx = Stats.indexOf(integrated, maxValue);
        // Pairs the grid value at the peak index with the clamped estimate at that same index.
        return new ConfidenceInterval(ArrayAccessors.getDouble(grid, maxIdx), ArrayAccessors.getDouble(basisDist, maxIdx));
    }

    /**
     * Adds one observation to every unit, re-optimizes them, and then recomputes current from
     * their log-likelihoods through the Gram matrix of the initial row.
     */
    public void update(Observation observation) {
        this.updates.add(observation);
        // The scaler sees the sample's x before any unit is updated.
        this.scaler.observe(observation.sample().getX());

        IntProgression indices = this.current.indices();
        int first = indices.getFirst();
        int last = indices.getLast();
        // Each unit at an index of current receives the sample's y, counted as +1.0 for an upper
        // observation and -1.0 otherwise.
        if (first <= last) {
            for (int column = first; ; column++) {
                ((LaplaceApproximation) this.units.get(column)).addObservation(observation.sample().getY(),
                        observation.isUpper() ? 1.0 : -1.0);
                if (column == last) {
                    break;
                }
            }
        }

        // Optimization starts only after every unit has received the new observation.
        IntProgression optimizeIndices = this.current.indices();
        int optimizeFirst = optimizeIndices.getFirst();
        int optimizeLast = optimizeIndices.getLast();
        if (optimizeFirst <= optimizeLast) {
            for (int column = optimizeFirst; ; column++) {
                ((LaplaceApproximation) this.units.get(column)).optimize();
                if (column == optimizeLast) {
                    break;
                }
            }
        }

        // Log-likelihoods are read after optimization. The vector is sized by current, so units
        // must not outnumber its entries.
        Distribution weightVector = MathFunctions.INSTANCE.createVector(this.current.getSize());
        int unitCount = this.units.size();
        for (int i = 0; i < unitCount; i++) {
            ArrayAccessors.setDouble(weightVector, i, ((LaplaceApproximation) this.units.get(i)).getLogLikelihood());
        }

        // Multiplying the Gram matrix of the initial row by the log-likelihoods, then normalizing,
        // gives the raw new weights.
        NdArray matForm = Normalizer.normalize(Ops.matmul(Kernels.gram(this.initial), weightVector));

        DataType.Companion companion = DataType.Companion;
        ClassRef valueClass = Reflection.getOrCreateKotlinClass(Double.class);
        DataType dataType;
        if (Intrinsics.areEqual(valueClass, Reflection.getOrCreateKotlinClass(byte.class))) {
            dataType = DataType.ByteDataType;
        } else if (Intrinsics.areEqual(valueClass, Reflection.getOrCreateKotlinClass(short.class))) {
            dataType = DataType.ShortDataType;
        } else if (Intrinsics.areEqual(valueClass, Reflection.getOrCreateKotlinClass(int.class))) {
            dataType = DataType.IntDataType;
        } else if (Intrinsics.areEqual(valueClass, Reflection.getOrCreateKotlinClass(long.class))) {
            dataType = DataType.LongDataType;
        } else if (Intrinsics.areEqual(valueClass, Reflection.getOrCreateKotlinClass(float.class))) {
            dataType = DataType.FloatDataType;
        } else if (Intrinsics.areEqual(valueClass, Reflection.getOrCreateKotlinClass(double.class))) {
            dataType = DataType.DoubleDataType;
        } else if (Intrinsics.areEqual(valueClass, Reflection.getOrCreateKotlinClass(ComplexFloat.class))) {
            dataType = DataType.ComplexFloatDataType;
        } else {
            if (!Intrinsics.areEqual(valueClass, Reflection.getOrCreateKotlinClass(ComplexNumber.class))
                    && !Intrinsics.areEqual(valueClass, Reflection.getOrCreateKotlinClass(ComplexAlt.class))
                    && !Intrinsics.areEqual(valueClass, Reflection.getOrCreateKotlinClass(PackedComplex.class))) {
                Log.warn("One of the primitive types was expected, got ", valueClass.describe());
                return;
            }
            dataType = DataType.ComplexDoubleDataType;
        }

        DataBuffer buffer = BufferFactory.create(matForm.getSize(), dataType);
        int index = 0;
        for (Iterator it = matForm.iterator(); it.hasNext();) {
            double value = ((Number) it.next()).doubleValue();
            // NaN entries become 0.0 so they do not carry into current or the next update.
            if (Double.isNaN(value)) {
                value = 0.0;
            }
            buffer.set(index, value);
            index++;
        }

        Distribution weights = new Distribution(buffer, 0, matForm.shape(), null, matForm.strides(), null, 42, null);
        // current becomes the weights scaled by their own norm, and the next update iterates over
        // its indices.
        this.current = Ops.scalarMultiply(weights, Stats.norm(weights));
    }
}
